// Plain stand-in for Minecraft's CommandSourceStack: who runs a command, their permissions, and where feedback goes.
package net.minecraft.commands;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.permissions.PermissionSet;

public class CommandSourceStack {
    private final ServerPlayer player;

    public CommandSourceStack(ServerPlayer player) {
        this.player = player;
    }

    public PermissionSet permissions() { return player.permissions(); }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null) {
            throw CommandSyntaxException.simple("A player is required to run this command here");
        }
        return player;
    }

    /**
     * Ignores broadcastToOps and tells only the player, while the game also tells operators when
     * the flag is set.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToOps) {
        player.sendSystemMessage(message.get());
    }

    public void sendFailure(Component message) {
        player.sendSystemMessage(message.withStyle(ChatFormatting.RED));
    }
}
