/*
 * Spawns a Riftjaw leviathan to chase players who carry an abyssal signal core deep underwater,
 * checked once per second from the server tick event that initialize registers. For each online
 * player, tryStartOrRestore applies its gates and skips anyone who already has an owned leviathan
 * nearby. It then asks findSpawn for a water pocket behind the player. Two player attachments hold
 * the progress: RIFTJAW_TRIGGERED picks the first-time or returning warning, and while
 * RIFTJAW_ESCAPED is true the player is skipped.
 */
package com.ixsato.abyssalfrontier.entity;

import com.ixsato.abyssalfrontier.config.AbyssalFrontierConfig;
import com.ixsato.abyssalfrontier.data.ModAttachments;
import com.ixsato.abyssalfrontier.item.ModItems;

import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public final class RiftjawEncounterSystem {
    private static final int CHECK_INTERVAL_TICKS = 20;

    private RiftjawEncounterSystem() {
    }

    public static void initialize() {
        ServerTickEvents.END_SERVER_TICK.register(RiftjawEncounterSystem::tick);
    }

    private static void tick(MinecraftServer server) {
        if (!AbyssalFrontierConfig.get().enableRiftjawEncounter) {
            return;
        }
        // Runs only on every 20th server tick, so the per-player search below happens once a
        // second.
        if (server.getTickCount() % CHECK_INTERVAL_TICKS != 0) {
            return;
        }

        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            tryStartOrRestore(player);
        }
    }

    private static void tryStartOrRestore(ServerPlayer player) {
        if (player.isCreative() && !player.isUnderWater()) {
            return;
        }
        if (Boolean.TRUE.equals(player.getAttached(ModAttachments.RIFTJAW_ESCAPED))) {
            return;
        }

        boolean hasSignalCore = player.getInventory().contains(stack -> stack.is(ModItems.ABYSSAL_SIGNAL_CORE));
        if (!hasSignalCore) {
            return;
        }

        ServerLevel level = player.level();
        // Depth below sea level in blocks: a sea level of 63 and a player at Y 20 give 43, which
        // must exceed ESCAPE_DEPTH_METERS.
        int waterDepth = level.getSeaLevel() - player.getBlockY();
        if (!player.isUnderWater() || waterDepth <= RiftjawLeviathanEntity.ESCAPE_DEPTH_METERS) {
            return;
        }

        UUID playerId = player.getUUID();
        // Only leviathans within 128 blocks whose owner id matches this player count as active, so
        // one farther away does not block a new spawn.
        AABB search = player.getBoundingBox().inflate(128.0);
        boolean active = !level.getEntitiesOfClass(RiftjawLeviathanEntity.class, search,
            entity -> playerId.equals(entity.getOwnerId())).isEmpty();
        if (active) {
            return;
        }

        BlockPos spawnPos = findSpawn(level, player);
        if (spawnPos == null) {
            // The open-water warning is shown only when the server's tick count is a multiple of
            // 100, every fifth check.
            if (level.getServer().getTickCount() % 100 == 0) {
                player.sendOverlayMessage(Component.translatable("warning.abyssal_frontier.riftjaw.open_water")
                    .withStyle(ChatFormatting.DARK_AQUA));
            }
            return;
        }

        RiftjawLeviathanEntity riftjaw = ModEntities.RIFTJAW_LEVIATHAN.create(level, EntitySpawnReason.TRIGGERED);
        if (riftjaw == null) {
            return;
        }
        // Centers the leviathan on the block and lifts it 0.2, inside the water pocket that
        // findSpawn checked.
        riftjaw.setPos(spawnPos.getX() + 0.5, spawnPos.getY() + 0.2, spawnPos.getZ() + 0.5);
        riftjaw.setPursuitTarget(player);
        level.addFreshEntity(riftjaw);

        // Read before the flag is set, so only a player's first spawn shows the awakened message
        // and later ones show returned.
        boolean firstAwakening = !Boolean.TRUE.equals(player.getAttached(ModAttachments.RIFTJAW_TRIGGERED));
        player.setAttached(ModAttachments.RIFTJAW_TRIGGERED, true);
        player.sendOverlayMessage(Component.translatable(
                firstAwakening ? "warning.abyssal_frontier.riftjaw.awakened" : "warning.abyssal_frontier.riftjaw.returned",
                RiftjawLeviathanEntity.ESCAPE_DEPTH_METERS)
            .withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD));
        player.playSound(SoundEvents.WARDEN_EMERGE, 1.0F, 0.55F);
    }

    private static BlockPos findSpawn(ServerLevel level, ServerPlayer player) {
        Vec3 look = player.getLookAngle();
        // Horizontal part of the look vector. Looking nearly straight up or down leaves it under
        // 0.1 long, so +Z is used instead. side is this direction turned 90 degrees.
        Vec3 back = new Vec3(look.x, 0.0, look.z);
        if (back.lengthSqr() < 0.01) {
            back = new Vec3(0.0, 0.0, 1.0);
        }
        back = back.normalize();
        Vec3 side = new Vec3(-back.z, 0.0, back.x);

        for (int attempt = 0; attempt < 10; attempt++) {
            // Candidates lie behind the player, from 14 up to 26.6 blocks back, offset -4, 0 and
            // +4 sideways in turn; attempt 2, for example, is 16.8 back and 4 to the side.
            double distance = 14.0 + attempt * 1.4;
            double sideways = (attempt % 3 - 1) * 4.0;
            Vec3 candidate = player.position()
                .subtract(back.scale(distance))
                .add(side.scale(sideways));

            // Probes eight heights from two above the player to five below. A hit needs water in
            // the block and in both vertical neighbours; if all 80 probes fail, the result is
            // null.
            for (int yOffset = 2; yOffset >= -5; yOffset--) {
                BlockPos pos = BlockPos.containing(candidate.x, player.getY() + yOffset, candidate.z);
                if (level.getFluidState(pos).is(FluidTags.WATER)
                    && level.getFluidState(pos.above()).is(FluidTags.WATER)
                    && level.getFluidState(pos.below()).is(FluidTags.WATER)) {
                    return pos;
                }
            }
        }
        return null;
    }
}
