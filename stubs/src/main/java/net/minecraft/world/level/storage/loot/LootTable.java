// Plain stand-in for Minecraft's LootTable: pools of weighted item entries with rolls and counts, read from data.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class LootTable {
    private final List<Pool> pools;

    private LootTable(List<Pool> pools) {
        this.pools = pools;
    }

    public List<ItemStack> getRandomItems(RandomSource random) {
        List<ItemStack> items = new ArrayList<>();
        for (Pool pool : pools) {
            int rolls = pool.rolls.roll(random);
            int totalWeight = pool.entries.stream().mapToInt(Entry::weight).sum();
            for (int roll = 0; roll < rolls && totalWeight > 0; roll++) {
                int pick = random.nextInt(totalWeight);
                for (Entry entry : pool.entries) {
                    pick -= entry.weight;
                    if (pick < 0) {
                        items.add(new ItemStack(entry.item, entry.count.roll(random)));
                        break;
                    }
                }
            }
        }
        return items;
    }

    /**
     * Only each entry's name and weight, and its set_count functions, are read here. Entry types,
     * conditions, bonus_rolls and every other function that Minecraft's loot tables apply are
     * ignored by this stub.
     */
    public static LootTable fromJson(JsonObject json) {
        List<Pool> pools = new ArrayList<>();
        for (JsonElement poolElement : json.getAsJsonArray("pools")) {
            JsonObject pool = poolElement.getAsJsonObject();
            List<Entry> entries = new ArrayList<>();
            for (JsonElement entryElement : pool.getAsJsonArray("entries")) {
                JsonObject entry = entryElement.getAsJsonObject();
                Identifier id = Identifier.parse(entry.get("name").getAsString());
                Item item = BuiltInRegistries.ITEM.getValue(id);
                if (item == null) {
                    throw new IllegalStateException("Unknown item in loot table: " + id);
                }
                Range count = new Range(1, 1);
                if (entry.has("functions")) {
                    for (JsonElement function : entry.getAsJsonArray("functions")) {
                        if (function.getAsJsonObject().get("function").getAsString().endsWith("set_count")) {
                            count = Range.fromJson(function.getAsJsonObject().get("count"));
                        }
                    }
                }
                entries.add(new Entry(item, entry.has("weight") ? entry.get("weight").getAsInt() : 1, count));
            }
            pools.add(new Pool(Range.fromJson(pool.get("rolls")), entries));
        }
        return new LootTable(pools);
    }

    private record Pool(Range rolls, List<Entry> entries) {
    }

    private record Entry(Item item, int weight, Range count) {
    }

    private record Range(int min, int max) {
        int roll(RandomSource random) {
            return min + random.nextInt(max - min + 1);
        }

        /**
         * Only a plain integer or a min/max object is read here, whereas Minecraft's number
         * providers also allow other kinds, such as binomial.
         */
        static Range fromJson(JsonElement json) {
            if (json.isJsonPrimitive()) {
                return new Range(json.getAsInt(), json.getAsInt());
            }
            JsonObject range = json.getAsJsonObject();
            return new Range(range.get("min").getAsInt(), range.get("max").getAsInt());
        }
    }
}
