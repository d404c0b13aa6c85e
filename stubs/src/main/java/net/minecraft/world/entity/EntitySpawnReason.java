// Plain stand-in for Minecraft's EntitySpawnReason: why an entity was created.
package net.minecraft.world.entity;

public enum EntitySpawnReason { NATURAL, CHUNK_GENERATION, SPAWNER, COMMAND, SPAWN_ITEM_USE, TRIGGERED, EVENT, LOAD }
