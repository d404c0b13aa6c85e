// Plain stand-in for Minecraft's BarrelBlockEntity: a barrel's loot table and seed.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Unlike Minecraft's barrel, this stub has no slots to fill.
 */
public class BarrelBlockEntity extends BlockEntity {
    private ResourceKey<LootTable> lootTable;
    private long lootTableSeed;

    public BarrelBlockEntity(BlockPos pos) {
        super(pos);
    }

    public ResourceKey<LootTable> getLootTable() { return lootTable; }
    public void setLootTable(ResourceKey<LootTable> lootTable) { this.lootTable = lootTable; }
    public long getLootTableSeed() { return lootTableSeed; }
    public void setLootTableSeed(long seed) { this.lootTableSeed = seed; }
}
