// Part of the host example: hands a feature the world while counting the blocks it sets, for the trench verb.
package example;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;

/**
 * Wraps a ServerLevel as a WorldGenLevel so that a feature placed through it writes via setBlock
 * here, where each write is tallied before being passed on. Every read method forwards to the
 * wrapped level, so the feature sees the real world.
 */
final class CountingLevel implements WorldGenLevel {
    private final ServerLevel level;
    /**
     * Keyed by the block state's string form, so two states of one block with different properties
     * count apart; each value is the number of setBlock calls that named that state.
     */
    private final Map<String, Integer> counts = new HashMap<>();

    CountingLevel(ServerLevel level) {
        this.level = level;
    }

    /**
     * Returns the live map, not a copy; HostExample.trench copies it into a TreeMap to print it in
     * sorted order.
     */
    Map<String, Integer> counts() { return counts; }

    @Override
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // merge starts a new key at 1 and adds 1 to an existing one. The count is taken whatever
        // the wrapped setBlock returns, so a write the level refuses is still counted.
        counts.merge(state.toString(), 1, Integer::sum);
        return level.setBlock(pos, state, flags);
    }

    /**
     * These overrides forward unchanged and count nothing, so the feature reads the real seed,
     * heights, block entities, chunks, biomes, blocks and fluids.
     */
    @Override public long getSeed() { return level.getSeed(); }
    @Override public int getMinY() { return level.getMinY(); }
    @Override public int getHeight(Heightmap.Types type, int x, int z) { return level.getHeight(type, x, z); }
    @Override public BlockEntity getBlockEntity(BlockPos pos) { return level.getBlockEntity(pos); }
    @Override public ChunkAccess getChunk(BlockPos pos) { return level.getChunk(pos); }
    @Override public int getSeaLevel() { return level.getSeaLevel(); }
    @Override public Holder<Biome> getBiome(BlockPos pos) { return level.getBiome(pos); }
    @Override public BlockState getBlockState(BlockPos pos) { return level.getBlockState(pos); }
    @Override public FluidState getFluidState(BlockPos pos) { return level.getFluidState(pos); }
}
