// Plain stand-in for Minecraft's Block: an id, solidity, its fluid and one default state.
package net.minecraft.world.level.block;

import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.Fluids;

public class Block {
    private final Identifier id;
    private final boolean solid;
    private final Fluid fluid;
    /**
     * One state per block here; Minecraft gives a block with properties one state per combination.
     */
    private final BlockState defaultState = new BlockState(this);

    public Block(Identifier id, boolean solid, Fluid fluid) {
        this.id = id;
        this.solid = solid;
        this.fluid = fluid;
    }

    public Block(String path) {
        this(Identifier.withDefaultNamespace(path), true, Fluids.EMPTY);
    }

    public BlockState defaultBlockState() { return defaultState; }
    public boolean isSolid() { return solid; }
    public Fluid getFluid() { return fluid; }

    @Override
    public String toString() { return id.toString(); }
}
