// Plain stand-in for Minecraft's ServerPlayer: the server's view of the player: game mode, permissions, input, boss bars.
package net.minecraft.server.level;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.permissions.PermissionSet;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final Set<ServerBossEvent> bossEvents = new LinkedHashSet<>();
    private GameType gameMode = GameType.SURVIVAL;
    private int permissionLevel;
    private Input lastClientInput = Input.EMPTY;

    public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
        super(level, name);
        this.server = server;
    }

    @Override
    public ServerLevel level() { return (ServerLevel) super.level(); }

    public MinecraftServer getServer() { return server; }

    /**
     * Always returns true, where Minecraft returns false when the mode is unchanged; only the
     * instabuild, invulnerable and mayfly abilities change here.
     */
    public boolean setGameMode(GameType gameMode) {
        this.gameMode = gameMode;
        getAbilities().instabuild = gameMode == GameType.CREATIVE;
        getAbilities().invulnerable = gameMode == GameType.CREATIVE || gameMode == GameType.SPECTATOR;
        getAbilities().mayfly = getAbilities().invulnerable;
        return true;
    }

    public GameType gameMode() { return gameMode; }

    @Override
    public boolean isCreative() { return gameMode == GameType.CREATIVE; }

    @Override
    public boolean isSpectator() { return gameMode == GameType.SPECTATOR; }

    /** Level 2 and up is gamemaster; operators get 4. */
    public void setPermissionLevel(int permissionLevel) { this.permissionLevel = permissionLevel; }

    public PermissionSet permissions() { return permission -> permissionLevel >= permission.level(); }

    public CommandSourceStack createCommandSourceStack() { return new CommandSourceStack(this); }

    public Input getLastClientInput() { return lastClientInput; }
    public void setLastClientInput(Input input) { this.lastClientInput = input; }

    public Set<ServerBossEvent> getBossEvents() { return bossEvents; }

    /** The client moves a player; the server does not simulate its travel. */
    @Override
    public void travel(Vec3 input) {
    }

    @Override
    protected void onEffectAdded(MobEffectInstance effect, Entity source) {
        // Only logs the effect; the superclass hook and the client packet of Minecraft's version
        // are skipped.
        level().report("effect: " + effect.getEffect().value().id() + " for " + effect.getDuration() + " ticks");
    }

    @Override
    public void die(DamageSource source) {
        super.die(source);
        stopRiding();
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putString("GameMode", gameMode.name());
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        setGameMode(GameType.valueOf(input.getStringOr("GameMode", "SURVIVAL")));
    }
}
