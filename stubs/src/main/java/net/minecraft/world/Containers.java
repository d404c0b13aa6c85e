// Plain stand-in for Minecraft's Containers: drops a container's contents into the world.
package net.minecraft.world;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public final class Containers {
    private Containers() {
    }

    public static void dropContents(Level level, Entity at, Container container) {
        for (int slot = 0; slot < container.getContainerSize(); slot++) {
            ItemStack stack = container.getItem(slot);
            if (!stack.isEmpty()) {
                // Drops a copy of each whole stack at the entity's spot and leaves the slot
                // filled; Minecraft splits it out in random pieces.
                level.addFreshEntity(new ItemEntity(level, at.getX(), at.getY(), at.getZ(), stack.copy()));
            }
        }
    }
}
