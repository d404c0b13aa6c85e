// Plain stand-in for net.minecraft.client.Minecraft: the one client with the player, level and font the host points it at.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public Player player;
    public Level level;
    public final Font font = new Font();

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }
}
