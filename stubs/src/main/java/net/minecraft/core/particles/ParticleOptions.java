// Plain stand-in for ParticleOptions: a particle to show; toString gives its id.
package net.minecraft.core.particles;

public interface ParticleOptions {
}
