// Plain stand-in for SpawnPlacementTypes: the named placement types.
package net.minecraft.world.entity;

/**
 * Bare named markers; the game's placement types also test spawn positions.
 */
public final class SpawnPlacementTypes {
    public static final SpawnPlacementType IN_WATER = named("in_water");
    public static final SpawnPlacementType ON_GROUND = named("on_ground");

    private SpawnPlacementTypes() {
    }

    private static SpawnPlacementType named(String name) {
        return new SpawnPlacementType() {
            @Override
            public String toString() {
                return name;
            }
        };
    }
}
