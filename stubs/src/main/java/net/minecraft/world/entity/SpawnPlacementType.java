// Plain stand-in for SpawnPlacementType: where a natural spawn may be placed.
package net.minecraft.world.entity;

public interface SpawnPlacementType {
}
