// Plain stand-in for Minecraft's LevelChunk: a loaded chunk.
package net.minecraft.world.level.chunk;

public class LevelChunk extends ChunkAccess {
}
