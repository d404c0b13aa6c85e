// Plain stand-in for Minecraft's FluidState: the fluid in one block.
package net.minecraft.world.level.material;

import net.minecraft.tags.TagKey;

public final class FluidState {
    private final Fluid fluid;

    FluidState(Fluid fluid) {
        this.fluid = fluid;
    }

    public Fluid getType() { return fluid; }
    public boolean is(TagKey<Fluid> tag) { return fluid.is(tag); }
    public boolean isEmpty() { return fluid == Fluids.EMPTY; }
}
