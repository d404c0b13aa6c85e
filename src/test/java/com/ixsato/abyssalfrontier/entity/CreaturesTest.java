/*
 * Checks the two ambient creatures that shed a crafting item when fed: the Lumen Ray for glow
 * berries and the Brineback Isopod for dried kelp. Feeding goes through the host's interact
 * command, and cooldowns are checked both by ticking and by saving and reloading the entity. Spawn
 * placement is checked through spawncheck, and the last test passes worked numbers to
 * CreatureSpawnRules and LumenRayMotion directly.
 */
package com.ixsato.abyssalfrontier.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixsato.abyssalfrontier.item.ModItems;

import example.HostExample;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueOutput;
import org.junit.jupiter.api.Test;

class CreaturesTest {
    private final HostExample host = new HostExample();

    @Test
    void lumenRayShedsAMembraneForGlowBerries() {
        String interact = "interact " + summon(ModEntities.LUMEN_RAY, 30).getId();
        host.run("hold minecraft:glow_berries 2");
        // A fed ray takes one berry, gives one membrane and plays a chime.
        assertTrue(host.run(interact).containsAll(List.of("interact: SUCCESS", "sound: minecraft:block.amethyst_block.chime")));
        assertEquals(List.of(1, 1), List.of(held().getCount(), count(ModItems.LUMINOUS_MEMBRANE)));
        // While the cooldown runs, feeding passes and costs nothing.
        assertTrue(host.run(interact).contains("interact: PASS"));
        // The cooldown lasts 4800 ticks: after 4799 feeding still passes, and the 4800th tick
        // allows it again.
        host.run("tick 4799");
        assertTrue(host.run(interact).contains("interact: PASS"));
        host.run("tick");
        assertTrue(host.run(interact).contains("interact: SUCCESS"));
        // The second berry is used, leaving the hand empty, and a second membrane arrives.
        assertEquals(List.of(true, 2), List.of(held().isEmpty(), count(ModItems.LUMINOUS_MEMBRANE)));
    }

    @Test
    void isopodShedsAPlateForDriedKelpDroppedWhenFull() {
        String interact = "interact " + summon(ModEntities.BRINEBACK_ISOPOD, 25).getId();
        host.run("hold minecraft:dried_kelp 3");
        List<String> lines = host.run(interact);
        // Each feeding takes one kelp, here 3 down to 2.
        assertTrue(lines.containsAll(List.of("interact: SUCCESS", "sound: minecraft:entity.armadillo.scute_drop")));
        assertEquals(List.of(2, 1), List.of(held().getCount(), count(ModItems.BRINEBACK_PLATE)));
        assertTrue(host.run(interact).contains("interact: PASS"));
        host.run("tick 4800");
        // A full inventory drops the plate.
        IntStream.range(1, 36).forEach(slot -> host.player.getInventory().setItem(slot, new ItemStack(ModItems.DEPTH_GAUGE)));
        lines = host.run(interact);
        assertTrue(lines.contains("interact: SUCCESS") && lines.stream().anyMatch(line -> line.startsWith("drop: 1 abyssal_frontier:brineback_plate")));
        // The kelp is still consumed, 2 down to 1, even though the plate fell to the ground.
        assertEquals(1, held().getCount());
    }

    @Test
    void spawnRulesAsRegistered() {
        // A ray may spawn at y 30 but not at y 50. Stone placed just above the spot also refuses
        // it.
        assertTrue(spawns("lumen_ray 0 30 0"));
        assertFalse(spawns("lumen_ray 0 50 0"));
        host.level.setBlock(new BlockPos(0, 31, 0), Blocks.STONE.defaultBlockState(), 3);
        assertFalse(spawns("lumen_ray 0 30 0"));
        // The isopod is allowed at y 25 but refused at 30 and at 24.
        assertTrue(spawns("brineback_isopod 0 25 0"));
        assertFalse(spawns("brineback_isopod 0 30 0"));
        assertFalse(spawns("brineback_isopod 0 24 0"));
        host.run("floor 35");
        // With the floor raised to 35, y 36 fails the isopod's height rule, as
        // isBrinebackDepth(36, 63) below shows.
        assertFalse(spawns("brineback_isopod 0 36 0"));
        host.run("floor 24");
        // In a plains biome both creatures are refused, even at heights that passed before.
        host.run("biome plains");
        assertFalse(spawns("lumen_ray 0 28 0"));
        assertFalse(spawns("brineback_isopod 0 25 0"));
    }

    @Test
    void cooldownSurvivesSaveAndLoad() {
        // PASS after reloading means the cooldown set by feeding was saved and restored.
        assertEquals(InteractionResult.PASS, feedAndReload(ModEntities.LUMEN_RAY, 30, "minecraft:glow_berries"));
        assertEquals(InteractionResult.PASS, feedAndReload(ModEntities.BRINEBACK_ISOPOD, 25, "minecraft:dried_kelp"));
    }

    @Test
    void depthAndMotionRules() {
        // With 63 as the second argument, the ray's cutoff falls between 39 and 40 and the
        // isopod's between 35 and 36.
        assertEquals(List.of(true, false, true, false), List.of(CreatureSpawnRules.isLumenRayDepth(39, 63),
            CreatureSpawnRules.isLumenRayDepth(40, 63), CreatureSpawnRules.isBrinebackDepth(35, 63), CreatureSpawnRules.isBrinebackDepth(36, 63)));
        // With the last flag true, upward or slow drift becomes -0.03 while faster sinking such as
        // -0.05 is kept. With both flags false the velocity passes through unchanged.
        assertEquals(List.of(-0.03, -0.03, -0.05, 0.1), List.of(LumenRayMotion.stabilizedVerticalVelocity(0.01, false, true),
            LumenRayMotion.stabilizedVerticalVelocity(0.01, true, true), LumenRayMotion.stabilizedVerticalVelocity(-0.05, false, true),
            LumenRayMotion.stabilizedVerticalVelocity(0.1, false, false)));
        // With the middle flag true and the last false, 0.1 is damped to 0.094.
        assertEquals(0.094, LumenRayMotion.stabilizedVerticalVelocity(0.1, true, false), 1.0E-9);
    }

    /**
     * Feeds the creature once, saves it, loads the data into a fresh entity and tries feeding
     * again with the remaining food.
     */
    private InteractionResult feedAndReload(EntityType<?> type, int y, String food) {
        Entity fed = summon(type, y);
        host.run("hold " + food + " 2");
        host.run("interact " + fed.getId());
        ValueOutput saved = new ValueOutput();
        fed.saveWithoutId(saved);
        Entity copy = type.create(host.level, EntitySpawnReason.LOAD);
        copy.load(saved.asInput());
        return copy.interact(host.player, InteractionHand.MAIN_HAND, copy.position());
    }

    private Entity summon(EntityType<?> type, int y) {
        Entity entity = type.create(host.level, EntitySpawnReason.COMMAND);
        entity.setPos(0.5, y, 0.5);
        host.level.addFreshEntity(entity);
        return entity;
    }

    private boolean spawns(String typeAndPos) {
        // spawncheck prints "spawn allowed" for a permitted spot.
        return host.run("spawncheck abyssal_frontier:" + typeAndPos).contains("spawn allowed");
    }

    private ItemStack held() {
        return host.player.getItemInHand(InteractionHand.MAIN_HAND);
    }

    private int count(Item item) {
        // Sums only main inventory slots 0 to 35, leaving out armour and offhand.
        return IntStream.range(0, 36).map(slot -> host.player.getInventory().getItem(slot).is(item)
            ? host.player.getInventory().getItem(slot).getCount() : 0).sum();
    }
}
