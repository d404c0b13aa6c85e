/*
 * Runs the /abyssalfrontier command as the host's player and checks its two subcommands. Each test
 * makes its own HostExample, switches operator status with op and deop, and reads results back
 * through the inv and entities listings and the chat lines each run returns. kit is checked for
 * handing out the gauge and suit and for being repeatable without duplicating anything.
 * submersible is checked for where it places a Copperfin and when it refuses, and the last test
 * walks the branches for a taken armour slot.
 */
package com.ixsato.abyssalfrontier.command;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixsato.abyssalfrontier.entity.CopperfinEntity;
import com.ixsato.abyssalfrontier.item.ModItems;

import example.HostExample;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class ModCommandsTest {
    /**
     * This is the reply to every successful kit run; 79 is the depth the message reports for the
     * full suit.
     */
    private static final String KIT = "chat: Abyssal kit received. Safe depth with the full suit: 79 blocks";

    @Test
    void kitGivesOneGaugeAndWearsTheSuitOnce() {
        HostExample host = new HostExample();
        host.run("deop");
        // Without operator status the command is not recognised at all, and nothing is handed out,
        // as the empty head slot shows.
        assertEquals(List.of("chat: Unknown command: abyssalfrontier"), host.run("/abyssalfrontier kit"));
        assertEquals("head: empty", host.run("inv").get(0));

        host.run("op");
        assertEquals(List.of(KIT), host.run("/abyssalfrontier kit"));
        List<String> inventory = host.run("inv");
        assertEquals(List.of("slot 0: 1 abyssal_frontier:depth_gauge (held)", "head: 1 abyssal_frontier:bathysuit_helmet",
            "chest: 1 abyssal_frontier:bathysuit_chestplate", "legs: 1 abyssal_frontier:bathysuit_leggings",
            "feet: 1 abyssal_frontier:bathysuit_boots", "offhand: empty"), inventory.subList(0, 6));
        // A second run repeats the message but leaves the inventory exactly as it was after the
        // first, so pieces already worn or carried are not given twice.
        assertEquals(List.of(KIT), host.run("/abyssalfrontier kit"));
        assertEquals(inventory, host.run("inv"));
    }

    @Test
    void submersibleSpawnsAheadOrReportsBlocked() {
        HostExample host = new HostExample();
        assertEquals(List.of("chat: Copperfin spawned. Hull rating: 120 blocks"), host.run("/abyssalfrontier submersible"));
        assertTrue(host.run("entities").get(0).contains("abyssal_frontier:copperfin at 0.50 63.20 3.50"));

        host.run("tp 0.5 10 0.5");
        // At y 10 the command reports no room and spawns nothing.
        assertEquals(List.of("chat: No room for a Copperfin there"), host.run("/abyssalfrontier submersible"));
        host.run("deop");
        host.run("tp 0.5 64 0.5");
        assertEquals(List.of("chat: Unknown command: abyssalfrontier"), host.run("/abyssalfrontier submersible"));
        // Only the first call spawned a copperfin; the blocked run and the run without permission
        // added none.
        assertEquals(1, host.level.getAllEntities().stream().filter(entity -> entity instanceof CopperfinEntity).count());
    }

    // A taken armour slot sends the piece to the inventory, or drops it when that is full; a carried piece is skipped.
    @Test
    void equipOrGiveBranches() {
        HostExample host = new HostExample();
        host.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DRIED_KELP));
        host.run("give abyssal_frontier:bathysuit_chestplate");
        host.run("/abyssalfrontier kit");
        // The chestplate already carried stays in slot 0 and the chest slot stays empty. The
        // helmet, kept off the head by the kelp, goes to the first free slot after the gauge.
        assertEquals(List.of("slot 0: 1 abyssal_frontier:bathysuit_chestplate (held)", "slot 1: 1 abyssal_frontier:depth_gauge",
            "slot 2: 1 abyssal_frontier:bathysuit_helmet", "head: 1 minecraft:dried_kelp", "chest: empty",
            "legs: 1 abyssal_frontier:bathysuit_leggings", "feet: 1 abyssal_frontier:bathysuit_boots"), host.run("inv").subList(0, 7));

        HostExample full = new HostExample();
        full.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(Items.DRIED_KELP));
        // Slots 0 to 35 are the main inventory and hotbar, all filled here with full stacks of
        // kelp.
        for (int slot = 0; slot < 36; slot++) {
            full.player.getInventory().setItem(slot, new ItemStack(Items.DRIED_KELP, 64));
        }
        List<String> lines = full.run("/abyssalfrontier kit");
        // With no free slot the helmet is dropped at the player's block. The chestplate is not
        // carried this time, so it is worn.
        assertEquals(List.of("drop: 1 abyssal_frontier:bathysuit_helmet at 0 65 0", KIT), lines);
        assertEquals(ModItems.BATHYSUIT_CHESTPLATE, item(full, EquipmentSlot.CHEST));
        assertEquals(Items.DRIED_KELP, item(full, EquipmentSlot.HEAD));
    }

    private static Item item(HostExample host, EquipmentSlot slot) {
        return host.player.getItemBySlot(slot).getItem();
    }
}
