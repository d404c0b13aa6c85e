package com.ixsato.abyssalfrontier.world;

import com.ixsato.abyssalfrontier.data.ModAttachments;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

public final class TrenchLocator {
    private TrenchLocator() {
    }

    /**
     * Finds the closest abyssal trench to {@code origin} among chunks that are already loaded,
     * by reading the chunk attachment stamped at placement. Only loaded chunks are inspected, so
     * no chunk is generated and the world is never touched.
     */
    public static Optional<BlockPos> nearestLoaded(ServerLevel level, BlockPos origin, int chunkRadius) {
        // This scans a (2r+1)² square of chunks. Radius 0 checks only the origin chunk, and a
        // negative radius checks none, giving an empty result.
        ChunkPos originChunk = ChunkPos.containing(origin);
        BlockPos nearest = null;
        double nearestDistanceSquared = Double.MAX_VALUE;
        for (int chunkX = originChunk.x() - chunkRadius; chunkX <= originChunk.x() + chunkRadius; chunkX++) {
            for (int chunkZ = originChunk.z() - chunkRadius; chunkZ <= originChunk.z() + chunkRadius; chunkZ++) {
                // getChunkNow returns null for chunks that are not fully loaded instead of loading
                // them.
                LevelChunk chunk = level.getChunkSource().getChunkNow(chunkX, chunkZ);
                if (chunk == null) {
                    continue;
                }
                Long packedCenter = chunk.getAttached(ModAttachments.ABYSSAL_TRENCH_CENTER);
                if (packedCenter == null) {
                    continue;
                }
                BlockPos center = BlockPos.of(packedCenter);
                // Distance includes Y, and stamped centers sit at sea level, so the origin's
                // height affects the ranking. On ties, the first chunk scanned wins.
                double distanceSquared = center.distSqr(origin);
                if (distanceSquared < nearestDistanceSquared) {
                    nearestDistanceSquared = distanceSquared;
                    nearest = center;
                }
            }
        }
        return Optional.ofNullable(nearest);
    }

    /** Cardinal/ordinal label for the horizontal direction from {@code origin} to {@code target}. */
    public static String compassDirection(BlockPos origin, BlockPos target) {
        // +X is east and +Z is south, so 90° means south. Rounding gives -4..4 and &7 folds the
        // negatives, e.g. dx=0, dz=-10 gives -90°, then -2, then 6, which is north. Equal
        // positions give east.
        double angle = Math.toDegrees(Math.atan2(target.getZ() - origin.getZ(), target.getX() - origin.getX()));
        int octant = ((int) Math.round(angle / 45.0)) & 7;
        return switch (octant) {
            case 0 -> "east";
            case 1 -> "southeast";
            case 2 -> "south";
            case 3 -> "southwest";
            case 4 -> "west";
            case 5 -> "northwest";
            case 6 -> "north";
            default -> "northeast";
        };
    }
}
