// Plain stand-in for Stats: the statistic types the mod awards.
package net.minecraft.stats;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public final class Stats {
    public static final StatType<Item> ITEM_USED = new StatType<>(Identifier.withDefaultNamespace("used"));

    private Stats() {
    }
}
