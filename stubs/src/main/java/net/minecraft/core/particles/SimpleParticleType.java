// Plain stand-in for SimpleParticleType: a particle with no options beyond its id.
package net.minecraft.core.particles;

import net.minecraft.resources.Identifier;

public final class SimpleParticleType implements ParticleOptions {
    private final Identifier id;

    SimpleParticleType(String path) {
        this.id = Identifier.withDefaultNamespace(path);
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
