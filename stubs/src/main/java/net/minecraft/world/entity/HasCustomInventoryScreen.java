// Plain stand-in for Minecraft's HasCustomInventoryScreen: an entity with its own inventory screen.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;

public interface HasCustomInventoryScreen {
    void openCustomInventoryScreen(Player player);
}
