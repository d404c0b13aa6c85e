// Plain stand-in for Minecraft's ContainerEntity: shared storage behaviour of entities that carry items.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootTable;

public interface ContainerEntity extends Container, MenuProvider {
    ResourceKey<LootTable> getContainerLootTable();
    void setContainerLootTable(ResourceKey<LootTable> lootTable);
    long getContainerLootTableSeed();
    void setContainerLootTableSeed(long seed);
    NonNullList<ItemStack> getItemStacks();
    void clearItemStacks();
    boolean isRemoved();

    /**
     * Only each stack's id and count are written, never a loot table or seed, while the game saves
     * the loot table when one is set.
     */
    default void addChestVehicleSaveData(ValueOutput output) {
        ValueOutput items = output.child("Items");
        NonNullList<ItemStack> stacks = getItemStacks();
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (!stacks.get(slot).isEmpty()) {
                ValueOutput entry = items.child(Integer.toString(slot));
                entry.putString("id", BuiltInRegistries.ITEM.getKey(stacks.get(slot).getItem()).toString());
                entry.putInt("count", stacks.get(slot).getCount());
            }
        }
    }

    default void readChestVehicleSaveData(ValueInput input) {
        clearItemStacks();
        input.child("Items").ifPresent(items -> {
            for (int slot = 0; slot < getItemStacks().size(); slot++) {
                int index = slot;
                items.child(Integer.toString(slot)).ifPresent(entry -> {
                    Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.getStringOr("id", "air")));
                    if (item != null) {
                        getItemStacks().set(index, new ItemStack(item, entry.getIntOr("count", 1)));
                    }
                });
            }
        });
    }

    default boolean isChestVehicleEmpty() { return getItemStacks().stream().allMatch(ItemStack::isEmpty); }
    /**
     * Loot tables are never rolled here before slots are read, unlike the game.
     */
    default ItemStack getChestVehicleItem(int slot) { return getItemStacks().get(slot); }

    default ItemStack removeChestVehicleItem(int slot, int amount) {
        ItemStack stack = getItemStacks().get(slot);
        return stack.isEmpty() ? ItemStack.EMPTY : stack.split(amount);
    }

    default ItemStack removeChestVehicleItemNoUpdate(int slot) {
        ItemStack stack = getItemStacks().get(slot);
        getItemStacks().set(slot, ItemStack.EMPTY);
        return stack;
    }

    default void setChestVehicleItem(int slot, ItemStack stack) { getItemStacks().set(slot, stack); }
    /**
     * Only removal is checked here; the game also requires the player to be within reach.
     */
    default boolean isChestVehicleStillValid(Player player) { return !isRemoved(); }
    default void clearChestVehicleContent() { clearItemStacks(); }

    default InteractionResult interactWithContainerVehicle(Player player) {
        player.openMenu(this);
        return InteractionResult.SUCCESS;
    }
}
