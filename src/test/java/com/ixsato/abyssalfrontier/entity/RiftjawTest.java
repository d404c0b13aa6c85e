/*
 * Plays through the Riftjaw encounter. Carrying the signal core under water wakes a Riftjaw owned
 * by that player, which gives chase until the player rises to 18 blocks deep and then rewards one
 * tooth. The tests drive this with host commands and server ticks, watch the action bar and chat
 * lines, and read the player's RIFTJAW_ESCAPED and RIFTJAW_TRIGGERED attachments. The last test
 * checks RiftjawPursuitModel and RiftjawPursuitPhase with worked numbers; arm, riftjaws and teeth
 * are shared helpers.
 */
package com.ixsato.abyssalfrontier.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixsato.abyssalfrontier.config.AbyssalFrontierConfig;
import com.ixsato.abyssalfrontier.data.ModAttachments;
import com.ixsato.abyssalfrontier.item.ModItems;

import example.HostExample;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class RiftjawTest {
    /**
     * Shown when there is no open water for the Riftjaw to appear in.
     */
    private static final String OPEN_WATER = "action bar: The core hums, but there is no open water here";
    private final HostExample host = new HostExample();

    @Test
    void chaseEndsInEscapeAndOneTooth() {
        arm();
        // The Riftjaw wakes twenty ticks after arming, and the message names the 18-block escape
        // depth.
        assertTrue(host.run("tick 20").contains("action bar: The Riftjaw has awakened! Rise to 18 blocks deep to escape!"));
        RiftjawLeviathanEntity riftjaw = riftjaws().get(0);
        assertEquals(host.player.getUUID(), riftjaw.getOwnerId());
        // It appears at least 14 blocks behind the player along z, in water.
        assertTrue(host.player.getZ() - riftjaw.getZ() >= 14.0 && riftjaw.isInWater());
        host.run("tick 20");
        // There is still only one after more ticks, so no second Riftjaw is spawned while one
        // hunts.
        assertEquals(1, riftjaws().size());
        host.run("tick 80");
        // A hundred ticks into the chase it has bitten the player, who has no sub between them.
        assertTrue(host.player.getHealth() < 20.0F);

        host.run("tp 0.5 50 0.5");
        // y 50 is 13 deep, within 18, so the next tick counts as an escape.
        assertTrue(host.run("tick").contains("action bar: You escaped the Riftjaw!"));
        assertFalse(host.run("tick 54").contains("chat: You received a Riftjaw Tooth"));
        // The tooth arrives 55 ticks after the escape: 54 are not enough, the 55th gives it, and
        // the Riftjaw is removed then.
        assertTrue(host.run("tick").contains("chat: You received a Riftjaw Tooth"));
        assertTrue(riftjaw.isRemoved() && riftjaws().isEmpty());
        assertEquals(Boolean.TRUE, host.player.getAttached(ModAttachments.RIFTJAW_ESCAPED));
        // Killing the removed Riftjaw now adds no second tooth.
        riftjaw.die(host.level.damageSources().playerAttack(host.player));
        assertEquals(1, teeth());

        host.run("tp 0.5 30 0.5");
        // With the escape recorded, going back to depth with the core wakes nothing.
        host.run("tick 40");
        assertTrue(riftjaws().isEmpty());
    }

    @Test
    void leavesWhenItsOwnerIsGoneAndReturnsToBiteTheHull() {
        arm();
        CopperfinEntity sub = ModEntities.COPPERFIN.create(host.level, EntitySpawnReason.COMMAND);
        sub.setPos(0.5, 30.0, 0.5);
        host.level.addFreshEntity(sub);
        host.player.startRiding(sub);
        host.run("tick 20");
        RiftjawLeviathanEntity first = riftjaws().get(0);
        // Taking the player off the server's list leaves the Riftjaw without a reachable owner.
        host.server.getPlayerList().getPlayers().remove(host.player);
        host.run("tick 300");
        // It lingers 300 ticks without its owner and is removed on the 301st, with no tooth given
        // and no escape recorded.
        assertFalse(first.isRemoved());
        host.run("tick");
        assertTrue(first.isRemoved());
        assertEquals(0, teeth());
        assertNull(host.player.getAttached(ModAttachments.RIFTJAW_ESCAPED));

        host.server.getPlayerList().getPlayers().add(host.player);
        // Back on the list, the still-armed player wakes it again within 19 ticks, with a
        // different message for its return.
        assertTrue(host.run("tick 19").contains("action bar: The Riftjaw returns! Rise to 18 blocks deep to escape!"));
        // Ticks until the first bite lands on the hull, up to 200.
        for (int tick = 0; tick < 200 && sub.getHullIntegrity() == 100.0F; tick++) {
            host.server.tickServer();
        }
        // The piloted sub takes the bite: the hull loses 9 and the player keeps full health of 20.
        assertEquals(91.0F, sub.getHullIntegrity());
        assertEquals(20.0F, host.player.getHealth());
    }

    @Test
    void noOpenWaterOnlyWarnsEveryHundredTicks() {
        arm();
        // Fills x -4 to 4, z -27 to -13 and y 25 to 32 with stone, the region behind the player
        // where the Riftjaw would appear 14 or more blocks away.
        for (int x = -4; x <= 4; x++) {
            for (int z = -27; z <= -13; z++) {
                for (int y = 25; y <= 32; y++) {
                    host.level.setBlock(new BlockPos(x, y, z), Blocks.STONE.defaultBlockState(), 3);
                }
            }
        }
        // The warning first shows on the 100th tick and not before, and no Riftjaw appears.
        assertFalse(host.run("tick 99").contains(OPEN_WATER));
        assertTrue(host.run("tick").contains(OPEN_WATER));
        assertTrue(riftjaws().isEmpty());
    }

    @Test
    void killingItRewardsOnce() {
        arm();
        host.run("tick 20");
        RiftjawLeviathanEntity riftjaw = riftjaws().get(0);
        // A single hit of 200 kills it and gives the tooth at once.
        assertTrue(host.run("attack " + riftjaw.getId() + " 200").contains("chat: You received a Riftjaw Tooth"));
        // A later death call gives no second tooth, and the kill sets the escape flag just as
        // escaping does.
        riftjaw.die(host.level.damageSources().playerAttack(host.player));
        assertEquals(1, teeth());
        assertEquals(Boolean.TRUE, host.player.getAttached(ModAttachments.RIFTJAW_ESCAPED));
        host.run("tick 60");
        // No new Riftjaw wakes afterwards, even though the player stays armed at depth.
        assertTrue(riftjaws().isEmpty());
    }

    @Test
    void disabledEncounterWakesNothing() {
        AbyssalFrontierConfig config = AbyssalFrontierConfig.get();
        boolean enabled = config.enableRiftjawEncounter;
        // Set on the shared config and restored in the finally block, because other tests read the
        // same instance.
        config.enableRiftjawEncounter = false;
        try {
            arm();
            host.run("tick 40");
            assertTrue(riftjaws().isEmpty());
            // Nothing is marked as triggered, so the encounter never started.
            assertNull(host.player.getAttached(ModAttachments.RIFTJAW_TRIGGERED));
        } finally {
            config.enableRiftjawEncounter = enabled;
        }
    }

    @Test
    void pursuitRules() {
        // Depth 18 counts as escaped and 19 does not.
        assertTrue(RiftjawPursuitModel.hasEscaped(18));
        assertFalse(RiftjawPursuitModel.hasEscaped(19));
        // 32/65 equals (50 − 18) / (83 − 18). Values past either end come out as 1 or 0, as 90
        // against 83 and 10 against 38 show, and (20, 18) gives 1.
        assertEquals(32.0F / 65.0F, RiftjawPursuitModel.ascentProgress(50, 83), 1.0E-6F);
        assertEquals(List.of(1.0F, 0.0F, 1.0F), List.of(RiftjawPursuitModel.ascentProgress(90, 83),
            RiftjawPursuitModel.ascentProgress(10, 38), RiftjawPursuitModel.ascentProgress(20, 18)));
        // Chase speed steps up from 0.34 to 0.48 once depth is past 18.
        assertEquals(List.of(0.34, 0.48), List.of(RiftjawPursuitModel.desiredChaseSpeed(18.0), RiftjawPursuitModel.desiredChaseSpeed(18.01)));
        // Phases by depth: above 60 is LOCKING, 36 to 60 HUNTING, and 35 or shallower FRENZY, down
        // to Integer.MIN_VALUE.
        assertEquals(List.of(RiftjawPursuitPhase.LOCKING, RiftjawPursuitPhase.HUNTING, RiftjawPursuitPhase.HUNTING,
                RiftjawPursuitPhase.FRENZY, RiftjawPursuitPhase.FRENZY, RiftjawPursuitPhase.FRENZY, RiftjawPursuitPhase.FRENZY),
            IntStream.of(61, 60, 36, 35, 19, 18, Integer.MIN_VALUE).mapToObj(RiftjawPursuitPhase::forDepth).toList());
    }

    // The kit keeps pressure off; the core under water at depth 33 wakes the Riftjaw.
    private void arm() {
        // The kit comes first, so the suit is already worn when the player reaches depth.
        host.run("/abyssalfrontier kit");
        host.run("give abyssal_frontier:abyssal_signal_core");
        host.run("tp 0.5 30 0.5");
    }

    private List<RiftjawLeviathanEntity> riftjaws() {
        // Every Riftjaw in the level, whether hunting or lingering.
        return host.level.getAllEntities().stream().filter(RiftjawLeviathanEntity.class::isInstance)
            .map(RiftjawLeviathanEntity.class::cast).toList();
    }

    private int teeth() {
        // Counts teeth across main inventory slots 0 to 35.
        return IntStream.range(0, 36).map(slot -> host.player.getInventory().getItem(slot).is(ModItems.RIFTJAW_TOOTH)
            ? host.player.getInventory().getItem(slot).getCount() : 0).sum();
    }
}
