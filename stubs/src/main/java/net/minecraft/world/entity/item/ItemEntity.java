// Plain stand-in for Minecraft's ItemEntity: a dropped stack lying in the world.
package net.minecraft.world.entity.item;

import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public class ItemEntity extends Entity {
    private final ItemStack stack;

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        super(EntityType.ITEM, level);
        this.stack = stack;
        // Only the position is set; the game also gives a new item entity a small random motion.
        setPos(x, y, z);
    }

    public ItemStack getItem() { return stack; }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
    }

    /**
     * Saves the stack as text and loads nothing back, unlike the game, which restores the whole
     * stack.
     */
    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putString("Item", stack.toString());
    }
}
