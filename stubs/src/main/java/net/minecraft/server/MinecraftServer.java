// Plain stand-in for Minecraft's MinecraftServer: the tick counter, the player list, the one level and the commands.
package net.minecraft.server;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.Commands;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.biome.Biome;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final ServerLevel overworld;
    private final Commands commands;
    private int tickCount;

    /** Command registration fires here, as the game builds its commands when the server starts. */
    public MinecraftServer(long seed, Holder<Biome> biome) {
        this.overworld = new ServerLevel(this, seed, biome);
        this.commands = new Commands(Commands.CommandSelection.INTEGRATED, new CommandBuildContext() {
        });
    }

    public int getTickCount() { return tickCount; }
    public PlayerList getPlayerList() { return playerList; }
    public ServerLevel overworld() { return overworld; }
    public Commands getCommands() { return commands; }

    /** One server tick: the level, then the end-of-tick listeners. */
    public void tickServer() {
        tickCount++;
        overworld.tick();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
