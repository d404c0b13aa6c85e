// Plain stand-in for Minecraft's BlockEntity: data attached to one placed block.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public abstract class BlockEntity {
    private final BlockPos pos;

    protected BlockEntity(BlockPos pos) {
        this.pos = pos.immutable();
    }

    public BlockPos getBlockPos() { return pos; }
    /** Marks the block for saving; the stand-in does not save worlds. */
    public void setChanged() {
    }
}
