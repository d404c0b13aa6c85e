/*
 * Drives the Copperfin submersible through its item, piloting, pressure warnings, damage, plating,
 * storage, saving and HUD, mostly by running host commands and reading the lines they print.
 * Heights are turned into depth with the sea surface at 63, so y 40 is 23 blocks deep and y -58 is
 * 121. The last test calls the CopperfinSystems rules directly with worked numbers. spawn, held,
 * copperfins and drops are small helpers the tests share.
 */
package com.ixsato.abyssalfrontier.entity;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixsato.abyssalfrontier.config.AbyssalFrontierConfig;
import com.ixsato.abyssalfrontier.item.ModItems;
import com.ixsato.abyssalfrontier.pressure.PressureRisk;

import example.HostExample;

import java.util.List;
import java.util.stream.IntStream;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.ValueOutput;
import org.junit.jupiter.api.Test;

class CopperfinTest {
    private final HostExample host = new HostExample();

    @Test
    void itemPlacesACopperfinOnlyWhereItFits() {
        // The player looks straight down (pitch 90) from y 64, so using the item hits the block
        // below.
        host.run("tp 0.5 64 0.5 0 90");
        host.run("hold abyssal_frontier:copperfin 2");
        assertTrue(host.run("use").contains("use: SUCCESS"));
        // The hull is placed at y 64.15, just above the surface that was hit, and one of the two
        // items is used up.
        assertEquals(64.15, copperfins().get(0).getY(), 1.0E-3);
        assertEquals(1, held().getCount());

        host.run("tp 0.5 64 0.5 0 0");
        // At pitch 0 the player looks level, so the item hits no block and use passes without
        // placing anything.
        assertTrue(host.run("use").contains("use: PASS"));
        // A block beside the hit leaves no room for the hull.
        host.run("tp 10.5 64 0.5 0 90");
        host.level.setBlock(new BlockPos(11, 65, 0), Blocks.STONE.defaultBlockState(), 3);
        // FAIL, unlike PASS, means a target was found but the copperfin did not fit; the item is
        // kept and no second copperfin exists.
        assertTrue(host.run("use").contains("use: FAIL"));
        assertEquals(1, held().getCount());
        assertEquals(1, copperfins().size());
    }

    @Test
    void pilotSteersAndIsSupplied() {
        CopperfinEntity sub = spawn(40);
        // Interacting with an empty hand mounts the player as pilot.
        assertTrue(host.run("interact " + sub.getId()).contains("interact: SUCCESS"));
        assertEquals(sub, host.player.getVehicle());
        ServerPlayer other = new ServerPlayer(host.server, host.level, "Other");
        // With the seat taken, a second player's interaction passes.
        assertEquals(InteractionResult.PASS, sub.interact(other, InteractionHand.MAIN_HAND, sub.position()));

        host.run("input forward");
        // The first ten ticks get the sub moving. Speed and z are sampled after them, so the next
        // ten ticks show further acceleration.
        host.run("tick 10");
        float speed = sub.getPilotSpeed();
        double z = sub.getZ();
        List<String> lines = host.run("tick 10");
        // Yaw 0 points along +Z, so forward thrust changes only z and x stays at 0.5.
        assertTrue(sub.getZ() > z && sub.getPilotSpeed() > speed && sub.getX() == 0.5);
        // Air starts at 3600, and each of the 20 piloted ticks under water took one: 3600 − 20 =
        // 3580.
        assertEquals(3580, sub.getAirTicks());
        assertTrue(sub.isHeadlightsOn());
        // During these ticks the pilot receives short night vision and water breathing effects, of
        // 30 and 35 ticks.
        assertTrue(lines.containsAll(List.of("effect: minecraft:night_vision for 30 ticks", "effect: minecraft:water_breathing for 35 ticks")));

        host.run("input left");
        host.run("tick");
        // The sub turns 2.6 degrees per tick: one tick left gives -2.6, then two ticks right give
        // -2.6 + 5.2 = 2.6.
        assertEquals(-2.6F, sub.getYRot(), 1.0E-4);
        host.run("input right");
        host.run("tick 2");
        assertEquals(2.6F, sub.getYRot(), 1.0E-4);
        double y = sub.getY();
        host.run("input jump");
        host.run("tick 10");
        // Jump input raises the sub and sprint input lowers it.
        assertTrue(sub.getY() > y);
        y = sub.getY();
        host.run("input sprint");
        host.run("tick 20");
        assertTrue(sub.getY() < y);

        host.run("dismount");
        int air = sub.getAirTicks();
        host.run("tick");
        // Without a pilot, air refills by four per tick.
        assertEquals(air + 4, sub.getAirTicks());
    }

    @Test
    void hullWarnsPastItsRating() {
        // The floor is lowered so the sub at y -58 sits in water 121 blocks deep.
        host.run("floor -60");
        CopperfinEntity sub = spawn(-58);
        host.player.startRiding(sub);
        // 121 is one past the 120 rating, the first depth that strains the hull.
        assertTrue(host.run("tick").contains("action bar: Hull strain: 121 blocks deep, rated for 120"));
        sub.setPos(0.5, 0, 0.5);
        // At y 0, which is 63 deep and within the rating, the action bar reports stable pressure.
        assertTrue(host.run("tick").contains("action bar: Hull pressure stable"));
        sub.setReinforced(true);
        sub.setPos(0.5, -58, 0.5);
        // The reinforced rating of 180 covers 121, so no strain message appears.
        assertFalse(host.run("tick").stream().anyMatch(line -> line.contains("Hull strain")));
    }

    @Test
    void hitsCostHullAndABreachEjectsThePilot() {
        CopperfinEntity sub = spawn(40);
        sub.setItem(0, new ItemStack(ModItems.DEPTH_GAUGE));
        host.run("attack " + sub.getId() + " 2");
        // A hit of 2 takes 15 hull, from 100 to 85, while a hit of 0.1 still takes 1, from 85 to
        // 84.
        assertEquals(85.0F, sub.getHullIntegrity());
        host.run("attack " + sub.getId() + " 0.1");
        assertEquals(84.0F, sub.getHullIntegrity());
        host.player.startRiding(sub);
        // A hit of 20 while piloted breaches the hull: the pilot is dismounted, the entity is
        // removed, and its storage and the copperfin item drop.
        List<String> lines = host.run("attack " + sub.getId() + " 20");
        assertTrue(lines.contains("action bar: Hull breach! The Copperfin is lost"));
        assertTrue(sub.isRemoved());
        assertNull(host.player.getVehicle());
        // Stored items drop before the copperfin item itself.
        assertEquals(List.of("drop: 1 abyssal_frontier:depth_gauge", "drop: 1 abyssal_frontier:copperfin"), drops(lines));

        CopperfinEntity other = spawn(40);
        other.setItem(4, new ItemStack(ModItems.DEPTH_GAUGE));
        // In creative mode one hit removes the sub and only its stored item drops, with no
        // copperfin item.
        host.run("gamemode creative");
        lines = host.run("attack " + other.getId() + " 1");
        assertTrue(other.isRemoved());
        assertEquals(List.of("drop: 1 abyssal_frontier:depth_gauge"), drops(lines));
    }

    @Test
    void platingReinforcesOnceAndSneakingOpensStorage() {
        CopperfinEntity sub = spawn(40);
        // The hull drops from 100 to 70 before the plating is applied.
        sub.damageHull(30.0F);
        host.run("hold abyssal_frontier:reinforced_hull_plating 2");
        assertTrue(host.run("interact " + sub.getId()).contains("action bar: Hull reinforced! Rating now 180 blocks"));
        // Reinforcing raises the maximum to 150 and repairs the hull up to it, so the 30 damage is
        // gone; one plating is consumed.
        assertEquals(150.0F, sub.getHullIntegrity());
        assertEquals(180, sub.getHullRating());
        assertEquals(1, held().getCount());
        // A second plating is refused and kept. Neither interaction mounted the player, because
        // the held plating takes the interaction.
        assertTrue(host.run("interact " + sub.getId()).contains("action bar: This Copperfin is already reinforced"));
        assertEquals(1, held().getCount());
        assertNull(host.player.getVehicle());

        host.run("hold abyssal_frontier:depth_gauge");
        // Sneaking with another item held opens the sub's nine-slot storage instead of mounting.
        assertTrue(host.run("interact " + sub.getId() + " sneak").contains("menu: Copperfin (minecraft:generic_9x1)"));
        assertNull(host.player.getVehicle());
    }

    @Test
    void stateSurvivesSaveAndLoad() {
        CopperfinEntity sub = spawn(40);
        sub.setReinforced(true);
        sub.setHullIntegrity(140.0F);
        sub.setItem(3, new ItemStack(ModItems.RIFTJAW_TOOTH, 2));
        host.player.startRiding(sub);
        // One piloted tick brings air to 3599, which is saved along with the rest.
        host.run("tick");
        ValueOutput saved = new ValueOutput();
        sub.saveWithoutId(saved);
        CopperfinEntity copy = ModEntities.COPPERFIN.create(host.level, EntitySpawnReason.LOAD);
        // LOAD creates a blank sub, and load restores hull, air, lights, plating and storage from
        // the saved output.
        copy.load(saved.asInput());
        assertEquals(List.of(140.0F, 3599, true, true, "2 abyssal_frontier:riftjaw_tooth"),
            List.of(copy.getHullIntegrity(), copy.getAirTicks(), copy.isHeadlightsOn(), copy.isReinforced(), copy.getItem(3).toString()));
    }

    @Test
    void hudShowsOnlyWhileRiding() {
        CopperfinEntity sub = spawn(40);
        host.player.startRiding(sub);
        host.run("tick");
        List<String> texts = host.run("hud").stream().filter(line -> line.contains("\""))
            .map(line -> line.substring(line.indexOf('"') + 1, line.lastIndexOf('"'))).toList();
        // y 40 reads as 23 deep. 3599 ticks of air at 20 ticks per second is just under 180
        // seconds, shown as 2:59.
        assertEquals(List.of("COPPERFIN", "23 m | 3.3 atm | 0.0 b/s", "Hull 100/100 | Rating 120 m", "Air 2:59 | Lights On",
            "W/S thrust | A/D turn", "Space rise | Ctrl dive | Shift exit"), texts);

        AbyssalFrontierConfig config = AbyssalFrontierConfig.get();
        boolean shown = config.showCopperfinHud;
        // Flipping the shared config changes the next hud run. The finally block puts the value
        // back because other tests use the same instance.
        config.showCopperfinHud = false;
        try {
            assertTrue(host.run("hud").contains("abyssal_frontier:copperfin_hud: nothing drawn"));
        } finally {
            config.showCopperfinHud = shown;
        }
        host.run("dismount");
        // After dismounting, the layer draws nothing even with the HUD enabled.
        assertTrue(host.run("hud").contains("abyssal_frontier:copperfin_hud: nothing drawn"));
    }

    @Test
    void systemRules() {
        assertEquals(List.of(120, 180), List.of(CopperfinSystems.hullRating(false), CopperfinSystems.hullRating(true)));
        // Damaging risks lie below this world's bottom (126 deep at most); dry is safe.
        assertEquals(PressureRisk.SAFE, CopperfinSystems.pressureRisk(150, false));
        // With the 120 rating, depths up to 120 are SAFE, 121 to 128 STRAIN, 129 to 144 DANGER and
        // 145 onward CRITICAL.
        assertEquals(List.of(PressureRisk.SAFE, PressureRisk.STRAIN, PressureRisk.STRAIN, PressureRisk.DANGER, PressureRisk.DANGER,
            PressureRisk.CRITICAL), IntStream.of(120, 121, 128, 129, 144, 145).mapToObj(depth -> CopperfinSystems.pressureRisk(depth, true)).toList());
        // The extra flag selects the reinforced rating: 180 is SAFE, and 189, nine past it, is
        // already DANGER, just as 129 is for the plain rating.
        assertEquals(List.of(PressureRisk.SAFE, PressureRisk.DANGER), List.of(CopperfinSystems.pressureRisk(180, true, true),
            CopperfinSystems.pressureRisk(189, true, true)));
        // The result is the fraction of maximum hull: 75 of 150 when reinforced is 0.5, 150
        // against a plain 100 caps at 1, and negative values floor at 0.
        assertEquals(List.of(0.5F, 1.0F, 0.0F), List.of(CopperfinSystems.hullFraction(75.0F, true),
            CopperfinSystems.hullFraction(150.0F, false), CopperfinSystems.hullFraction(-5.0F, false)));
        // Air falls by one only when both flags are true and otherwise refills by four, staying
        // within 0 to 3600. So 3598 refills to 3600, -3 stays at 0, 5000 drains to 3599, and 10
        // with either flag false becomes 14.
        assertEquals(List.of(3600, 0, 3599, 14, 14), List.of(CopperfinSystems.tickAir(3598, false, true),
            CopperfinSystems.tickAir(-3, true, true), CopperfinSystems.tickAir(5000, true, true),
            CopperfinSystems.tickAir(10, true, false), CopperfinSystems.tickAir(10, false, true)));
    }

    private CopperfinEntity spawn(double y) {
        CopperfinEntity sub = ModEntities.COPPERFIN.create(host.level, EntitySpawnReason.COMMAND);
        sub.setPos(0.5, y, 0.5);
        host.level.addFreshEntity(sub);
        return sub;
    }

    private ItemStack held() {
        return host.player.getItemInHand(InteractionHand.MAIN_HAND);
    }

    private List<CopperfinEntity> copperfins() {
        return host.level.getAllEntities().stream().filter(CopperfinEntity.class::isInstance).map(CopperfinEntity.class::cast).toList();
    }

    private static List<String> drops(List<String> lines) {
        // Keeps only drop lines and cuts off the trailing position, so only item and count are
        // compared.
        return lines.stream().filter(line -> line.startsWith("drop: ")).map(line -> line.replaceAll(" at .*", "")).toList();
    }
}
