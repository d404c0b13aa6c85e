// Plain stand-in for SoundEvents: the sounds the mod plays.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public final class SoundEvents {
    public static final SoundEvent AMETHYST_BLOCK_CHIME = sound("block.amethyst_block.chime");
    public static final SoundEvent ANVIL_USE = sound("block.anvil.use");
    public static final SoundEvent ARMADILLO_SCUTE_DROP = sound("entity.armadillo.scute_drop");
    public static final SoundEvent AXOLOTL_DEATH = sound("entity.axolotl.death");
    public static final SoundEvent AXOLOTL_HURT = sound("entity.axolotl.hurt");
    public static final SoundEvent AXOLOTL_IDLE_WATER = sound("entity.axolotl.idle_water");
    public static final SoundEvent CONDUIT_ACTIVATE = sound("block.conduit.activate");
    public static final SoundEvent CONDUIT_DEACTIVATE = sound("block.conduit.deactivate");
    public static final SoundEvent COPPER_BULB_TURN_OFF = sound("block.copper_bulb.turn_off");
    public static final SoundEvent COPPER_GOLEM_SPIN = sound("entity.copper_golem.spin");
    public static final SoundEvent TURTLE_AMBIENT_LAND = sound("entity.turtle.ambient_land");
    public static final SoundEvent TURTLE_DEATH = sound("entity.turtle.death");
    public static final SoundEvent TURTLE_HURT = sound("entity.turtle.hurt");
    public static final SoundEvent WARDEN_AMBIENT = sound("entity.warden.ambient");
    public static final SoundEvent WARDEN_ATTACK_IMPACT = sound("entity.warden.attack_impact");
    public static final SoundEvent WARDEN_DEATH = sound("entity.warden.death");
    public static final SoundEvent WARDEN_EMERGE = sound("entity.warden.emerge");
    public static final SoundEvent WARDEN_HEARTBEAT = sound("entity.warden.heartbeat");
    public static final SoundEvent WARDEN_HURT = sound("entity.warden.hurt");
    public static final SoundEvent WARDEN_SONIC_BOOM = sound("entity.warden.sonic_boom");

    private SoundEvents() {
    }

    /**
     * Builds a bare record under the minecraft namespace; unlike Minecraft, nothing is put in the
     * sound event registry.
     */
    private static SoundEvent sound(String path) {
        return new SoundEvent(Identifier.withDefaultNamespace(path));
    }
}
