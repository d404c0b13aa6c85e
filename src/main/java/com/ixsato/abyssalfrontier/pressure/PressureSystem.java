/*
 * Applies water pressure to players on each server tick once initialize has registered the
 * handler. Creative players, spectators, players not underwater and players protected by a ridden
 * CopperfinEntity are skipped. For everyone else it samples depth, evaluates worn diving gear,
 * refreshes water breathing, announces risk changes, repeats warnings and deals crushing damage.
 * LAST_RISK keeps each player's previous risk between ticks, so only transitions trigger an
 * announcement.
 */
package com.ixsato.abyssalfrontier.pressure;

import com.ixsato.abyssalfrontier.config.AbyssalFrontierConfig;
import com.ixsato.abyssalfrontier.entity.CopperfinEntity;
import com.ixsato.abyssalfrontier.item.DivingGear;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public final class PressureSystem {
    private static final int WARNING_INTERVAL_TICKS = 40;
    private static final int AIR_REFRESH_INTERVAL_TICKS = 20;
    /**
     * A missing entry means the player was exempt or out of the water on the last tick, so the
     * next sample is treated as a change from null.
     */
    private static final Map<UUID, PressureRisk> LAST_RISK = new HashMap<>();

    private PressureSystem() {
    }

    public static void initialize() {
        ServerTickEvents.END_SERVER_TICK.register(PressureSystem::tick);
    }

    private static void tick(MinecraftServer server) {
        int tick = server.getTickCount();
        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            tickPlayer(player, tick);
        }
    }

    private static void tickPlayer(ServerPlayer player, int tick) {
        UUID playerId = player.getUUID();
        // Removing the entry here makes re-entering the water start again from null.
        if (player.isCreative() || player.isSpectator() || !player.isUnderWater()) {
            LAST_RISK.remove(playerId);
            return;
        }

        if (player.getVehicle() instanceof CopperfinEntity copperfin && copperfin.protects(player)) {
            LAST_RISK.remove(playerId);
            return;
        }

        int wornPieces = DivingGear.countWornPieces(player);
        // Submerged is passed as true because isUnderWater was just checked.
        PressureReading reading = PressureModel.sample(player.level().getSeaLevel(), player.getY(), true);
        PressureExposure exposure = PressureProtection.evaluate(reading, wornPieces);

        // A full suit gets 35 ticks of water breathing every 20 ticks. The effect therefore never
        // lapses while all pieces are worn, and it ends within 35 ticks of removing one.
        if (wornPieces == DivingGear.PIECE_COUNT && tick % AIR_REFRESH_INTERVAL_TICKS == 0) {
            player.addEffect(new MobEffectInstance(
                MobEffects.WATER_BREATHING,
                AIR_REFRESH_INTERVAL_TICKS * 2 - 5,
                0,
                true,
                false,
                true
            ));
        }

        // put returns the old value, so storing the new risk and reading the previous one take a
        // single map operation.
        PressureRisk previousRisk = LAST_RISK.put(playerId, exposure.risk());
        if (previousRisk != exposure.risk()) {
            onRiskChanged(player, exposure, previousRisk);
        }

        if (exposure.risk() != PressureRisk.SAFE && tick % WARNING_INTERVAL_TICKS == 0) {
            player.sendOverlayMessage(warningFor(exposure));
        }

        // causesDamage is checked first, so the modulo never runs with the zero interval of SAFE
        // or STRAIN. For example, DANGER at multiplier 1.5 deals 3.0 on each tick divisible by 40.
        if (AbyssalFrontierConfig.get().enablePressureDamage
            && exposure.risk().causesDamage()
            && tick % exposure.risk().damageIntervalTicks() == 0) {
            player.hurtServer(
                player.level(),
                ModDamageTypes.crushingPressure(player.level()),
                (float) (exposure.risk().damage() * AbyssalFrontierConfig.get().pressureDamageMultiplier)
            );
        }
    }

    private static void onRiskChanged(ServerPlayer player, PressureExposure exposure, PressureRisk previousRisk) {
        // Returning to SAFE from a harmful level plays the stable message and a sound. A first
        // sample of SAFE, with previous null, stays silent.
        if (exposure.risk() == PressureRisk.SAFE) {
            if (previousRisk != null && previousRisk != PressureRisk.SAFE) {
                player.sendOverlayMessage(Component.translatable("warning.abyssal_frontier.pressure.stable")
                    .withStyle(ChatFormatting.AQUA));
                player.playSound(SoundEvents.CONDUIT_ACTIVATE, 0.35F, 1.35F);
            }
            return;
        }

        player.sendOverlayMessage(warningFor(exposure));
        float pitch = switch (exposure.risk()) {
            case STRAIN -> 1.20F;
            case DANGER -> 0.90F;
            case CRITICAL -> 0.65F;
            // This case cannot be reached after the early return, but the switch must cover every
            // constant.
            case SAFE -> 1.00F;
        };
        player.playSound(SoundEvents.COPPER_BULB_TURN_OFF, 0.65F, pitch);
    }

    /**
     * Builds the bold, coloured overlay text, passing the current depth and the safe depth as the
     * translation's two arguments.
     */
    private static Component warningFor(PressureExposure exposure) {
        String key = switch (exposure.risk()) {
            case SAFE -> "warning.abyssal_frontier.pressure.stable";
            case STRAIN -> "warning.abyssal_frontier.pressure.strain";
            case DANGER -> "warning.abyssal_frontier.pressure.danger";
            case CRITICAL -> "warning.abyssal_frontier.pressure.critical";
        };

        ChatFormatting color = switch (exposure.risk()) {
            case SAFE -> ChatFormatting.AQUA;
            case STRAIN -> ChatFormatting.YELLOW;
            case DANGER -> ChatFormatting.GOLD;
            case CRITICAL -> ChatFormatting.RED;
        };

        return Component.translatable(
            key,
            exposure.reading().depthBlocks(),
            exposure.safeDepth()
        ).withStyle(color, ChatFormatting.BOLD);
    }
}
