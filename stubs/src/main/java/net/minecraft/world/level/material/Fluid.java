// Plain stand-in for Minecraft's Fluid: a fluid kind with its tags.
package net.minecraft.world.level.material;

import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public class Fluid {
    private final Identifier id;
    private final Set<TagKey<Fluid>> tags;
    /**
     * One state per fluid here; Minecraft's flowing fluids have several states.
     */
    private final FluidState defaultState = new FluidState(this);

    public Fluid(Identifier id, Set<TagKey<Fluid>> tags) {
        this.id = id;
        this.tags = tags;
    }

    public FluidState defaultFluidState() { return defaultState; }
    public boolean is(TagKey<Fluid> tag) { return tags.contains(tag); }

    @Override
    public String toString() { return id.toString(); }
}
