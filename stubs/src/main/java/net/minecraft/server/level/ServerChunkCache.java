// Plain stand-in for Minecraft's ServerChunkCache: the level's loaded chunks.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.chunk.LevelChunk;

public class ServerChunkCache {
    private final Map<Long, LevelChunk> loaded = new HashMap<>();

    /** Null for a chunk nothing has read or written yet; never loads one. */
    public LevelChunk getChunkNow(int chunkX, int chunkZ) {
        return loaded.get(new ChunkPos(chunkX, chunkZ).toLong());
    }

    LevelChunk load(ChunkPos pos) {
        return loaded.computeIfAbsent(pos.toLong(), key -> new LevelChunk());
    }
}
