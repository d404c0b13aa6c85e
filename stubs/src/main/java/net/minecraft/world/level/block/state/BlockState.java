// Plain stand-in for Minecraft's BlockState: a block's state (the stand-in keeps one per block).
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.VoxelShape;

public final class BlockState {
    private final Block block;

    public BlockState(Block block) {
        this.block = block;
    }

    public Block getBlock() { return block; }
    public boolean is(Block other) { return block == other; }
    public FluidState getFluidState() { return block.getFluid().defaultFluidState(); }

    /**
     * Gives a full cube for any solid block, ignoring level and pos, unlike Minecraft.
     */
    public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
        return block.isSolid() ? VoxelShape.BLOCK : VoxelShape.EMPTY;
    }

    @Override
    public String toString() { return block.toString(); }
}
