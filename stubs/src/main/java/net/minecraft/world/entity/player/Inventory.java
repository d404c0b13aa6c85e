// Plain stand-in for Minecraft's Inventory: 36 slots, the selected one being the main hand.
package net.minecraft.world.entity.player;

import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public static final int SIZE = 36;
    private final NonNullList<ItemStack> items = NonNullList.withSize(SIZE, ItemStack.EMPTY);
    private final Player player;
    private int selected;

    public Inventory(Player player) {
        this.player = player;
    }

    public int getContainerSize() { return SIZE; }
    public ItemStack getItem(int slot) { return items.get(slot); }
    public void setItem(int slot, ItemStack stack) { items.set(slot, stack); }
    public ItemStack getSelectedItem() { return items.get(selected); }
    public int getSelectedSlot() { return selected; }

    /** Looks through the 36 slots, the armour and the off hand. */
    public boolean contains(Predicate<ItemStack> predicate) {
        for (ItemStack stack : items) {
            if (!stack.isEmpty() && predicate.test(stack)) {
                return true;
            }
        }
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET, EquipmentSlot.OFFHAND}) {
            ItemStack stack = player.getItemBySlot(slot);
            if (!stack.isEmpty() && predicate.test(stack)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tops up stacks of the same item, then fills empty slots, up to the item's stack size. The
     * stack keeps what did not fit; false when that is anything.
     */
    public boolean add(ItemStack stack) {
        if (stack.isEmpty()) {
            return false;
        }
        for (int pass = 0; pass < 2 && !stack.isEmpty(); pass++) {
            for (int slot = 0; slot < SIZE && !stack.isEmpty(); slot++) {
                ItemStack present = items.get(slot);
                if (pass == 0 && !present.isEmpty() && ItemStack.isSameItemSameComponents(present, stack)) {
                    int moved = Math.min(stack.getCount(), present.getMaxStackSize() - present.getCount());
                    present.grow(moved);
                    stack.shrink(moved);
                } else if (pass == 1 && present.isEmpty()) {
                    int moved = Math.min(stack.getCount(), stack.getMaxStackSize());
                    items.set(slot, stack.split(moved));
                }
            }
        }
        return stack.isEmpty();
    }
}
