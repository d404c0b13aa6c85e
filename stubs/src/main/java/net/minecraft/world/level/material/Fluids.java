// Plain stand-in for Minecraft's Fluids: the empty fluid and water.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.FluidTags;

public final class Fluids {
    public static final Fluid EMPTY = new Fluid(Identifier.withDefaultNamespace("empty"), Set.of());
    public static final Fluid WATER = new Fluid(Identifier.withDefaultNamespace("water"), Set.of(FluidTags.WATER));

    private Fluids() {
    }
}
