// Plain stand-in for ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

/**
 * Six particles only, unregistered, unlike the game, which registers every type.
 */
public final class ParticleTypes {
    public static final SimpleParticleType BUBBLE = new SimpleParticleType("bubble");
    public static final SimpleParticleType BUBBLE_POP = new SimpleParticleType("bubble_pop");
    public static final SimpleParticleType ELECTRIC_SPARK = new SimpleParticleType("electric_spark");
    public static final SimpleParticleType END_ROD = new SimpleParticleType("end_rod");
    public static final SimpleParticleType SONIC_BOOM = new SimpleParticleType("sonic_boom");
    public static final SimpleParticleType WAX_OFF = new SimpleParticleType("wax_off");

    private ParticleTypes() {
    }
}
