// Plain stand-in for Minecraft's BlockEntity: data attached to one placed block.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;

public abstract class BlockEntity {
    private final BlockPos pos;
    private boolean changed;

    protected BlockEntity(BlockPos pos) {
        this.pos = pos.immutable();
    }

    public BlockPos getBlockPos() { return pos; }
    public void setChanged() { changed = true; }
    public boolean isChanged() { return changed; }
}
