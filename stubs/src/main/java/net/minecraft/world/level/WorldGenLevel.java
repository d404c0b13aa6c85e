// Plain stand-in for Minecraft's WorldGenLevel: what a feature reads and writes while it generates.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;

public interface WorldGenLevel extends LevelAccessor {
    long getSeed();

    int getMinY();

    int getHeight(Heightmap.Types type, int x, int z);

    boolean setBlock(BlockPos pos, BlockState state, int flags);

    BlockEntity getBlockEntity(BlockPos pos);

    ChunkAccess getChunk(BlockPos pos);
}
