/*
 * Drives a HostExample game host through text commands and compares the lines it reports, checking
 * pressure end to end: action-bar warnings, sounds and crushing damage during server ticks, config
 * switches, the bathysuit kit with its water breathing, and the depth HUD. The third test calls
 * PressureModel, PressureProtection and the PressureReading and PressureExposure records directly
 * to pin band and risk boundaries and constructor checks. Steps inside a test build on each other,
 * because the host keeps the player's position, equipment and the server tick count. Config fields
 * changed through AbyssalFrontierConfig.get() are reset in finally blocks so other tests see the
 * defaults.
 */
package com.ixsato.abyssalfrontier.pressure;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixsato.abyssalfrontier.config.AbyssalFrontierConfig;
import com.ixsato.abyssalfrontier.item.ModItems;

import example.HostExample;

import java.util.List;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import org.junit.jupiter.api.Test;

class PressureTest {
    /**
     * At y 40 with no suit the diver is 23 blocks deep against an unprotected safe depth of 15, an
     * overload of 8 that riskForOverload maps to STRAIN; CRITICAL below is y -10, 73 deep,
     * overload 58.
     */
    private static final String STRAIN = "action bar: Pressure strain: 23 blocks deep, safe to 15";
    private static final String CRITICAL = "action bar: CRITICAL PRESSURE! 73 blocks deep, safe to 15. Ascend!";
    private static final String NOTHING = "abyssal_frontier:pressure_hud: nothing drawn";

    private static String damage(String amount, String health) {
        return "damage: Diver took " + amount + " (abyssal_frontier.crushing_pressure), health " + health;
    }

    @Test
    void diverFeelsPressureThroughTheServerTick() {
        HostExample host = new HostExample();
        AbyssalFrontierConfig config = AbyssalFrontierConfig.get();
        host.run("tp 0.5 40 0.5");
        // The turn-off sound comes with the first report at this risk level; the next 39 ticks
        // repeat the strain line without it.
        assertEquals(List.of("ticked 1 (server tick 1)", STRAIN, "sound: minecraft:block.copper_bulb.turn_off"), host.run("tick"));
        assertEquals(List.of("ticked 39 (server tick 40)", STRAIN), host.run("tick 39"));

        host.run("floor -50");
        host.run("tp 0.5 -10 0.5");
        // Going from strain to critical brings the sound back, and each critical report here
        // carries one crushing-damage hit of 4.0, taking health from 20 to 16.
        assertEquals(List.of("ticked 20 (server tick 60)", CRITICAL, "sound: minecraft:block.copper_bulb.turn_off",
            damage("4.0", "16.0")), host.run("tick 20"));
        // Saved so the finally block can put the multiplier back whatever the assertions do.
        double multiplier = config.pressureDamageMultiplier;
        try {
            config.pressureDamageMultiplier = 0.5;
            // With the multiplier at 0.5 the hit is 4.0 × 0.5 = 2.0, so health goes from 16 to 14,
            // and no sound plays because the risk stayed critical.
            assertEquals(List.of("ticked 20 (server tick 80)", CRITICAL, damage("2.0", "14.0")), host.run("tick 20"));
            config.enablePressureDamage = false;
            // Turning damage off silences the whole report, not only the damage: no action bar and
            // no sound either.
            assertEquals(List.of("ticked 20 (server tick 100)"), host.run("tick 20"));
        } finally {
            config.pressureDamageMultiplier = multiplier;
            // Reset to true rather than to a saved value, so this test assumes damage is on by
            // default.
            config.enablePressureDamage = true;
        }

        host.run("/abyssalfrontier kit");
        assertEquals(List.of("ticked 20 (server tick 120)", "action bar: Pressure stable", "sound: minecraft:block.conduit.activate",
            "effect: minecraft:water_breathing for 35 ticks"), host.run("tick 20"));
        // After 19 ticks the 35-tick effect has 35 - 19 = 16 left.
        host.run("tick 19");
        assertEquals(16, host.player.getEffect(MobEffects.WATER_BREATHING).getDuration());
        host.run("tick");
        // The twentieth tick's check tops the effect back up to 35, so while protected it is
        // renewed every 20 ticks before it can run out.
        assertEquals(35, host.player.getEffect(MobEffects.WATER_BREATHING).getDuration());

        // Without the suit, neither creative mode nor a Copperfin's hull lets the pressure through.
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            // Clearing all four armour slots strips the kit, so later checks see an unprotected
            // diver.
            host.player.setItemSlot(slot, ItemStack.EMPTY);
        }
        host.run("gamemode creative");
        assertEquals(List.of("ticked 40 (server tick 180)"), host.run("tick 40"));
        host.run("gamemode survival");
        host.run("summon abyssal_frontier:copperfin 0.5 -10 0.5");
        assertEquals(List.of("riding"), host.run("ride 1"));
        List<String> ridden = host.run("tick 40");
        // Confirms the diver is still under water while riding, so the missing action-bar and
        // damage lines come from the mount and not from surfacing.
        assertTrue(host.player.isUnderWater());
        assertTrue(ridden.stream().noneMatch(line -> line.startsWith("action bar") || line.startsWith("damage")), ridden.toString());
    }

    @Test
    void hudShowsTheDiversPressureWithAGaugeUnderWater() {
        HostExample host = new HostExample();
        AbyssalFrontierConfig config = AbyssalFrontierConfig.get();
        // Two suit pieces raise the safe depth the HUD shows from the unprotected 15 to 47 m.
        host.player.setItemSlot(EquipmentSlot.HEAD, new ItemStack(ModItems.BATHYSUIT_HELMET));
        host.player.setItemSlot(EquipmentSlot.CHEST, new ItemStack(ModItems.BATHYSUIT_CHESTPLATE));
        host.run("tp 0.5 40 0.5");
        // Being submerged is not enough: nothing is drawn until the depth gauge is in the
        // inventory.
        assertEquals(NOTHING, host.run("hud").get(0));
        host.run("give abyssal_frontier:depth_gauge");
        List<String> hud = host.run("hud");
        assertEquals("abyssal_frontier:pressure_hud: ", hud.get(0));
        // At 23 m the diver is in the Twilight band, the second of four bands, and two of the four
        // gauge segments carry its colour while the other two are dark.
        assertTrue(hud.containsAll(List.of("  text 43,19 #FF2DB6C4 shadow \"Twilight Zone\"", "  text 43,31 #FFE7F7FA shadow \"23 m | 3.3 atm\"",
            "  text 20,43 #FF65D98B shadow \"Safe | safe to 47 m\"", "  fill 133,21 to 136,27 #FF2DB6C4", "  fill 138,21 to 141,27 #FF2DB6C4",
            "  fill 143,21 to 146,27 #FF25343D", "  fill 148,21 to 151,27 #FF25343D", "  fill 46,60 to 79,63 #A02DB6C4",
            "  fill 125,60 to 152,63 #A09B5DE5")), hud.toString());
        // Only the marker's position is fixed here, because its colour changes; under high
        // contrast it becomes opaque white.
        assertTrue(hud.stream().anyMatch(line -> line.startsWith("  fill 57,57 to 59,66 #")), hud.toString());
        try {
            config.highContrastHud = true;
            assertTrue(host.run("hud").containsAll(List.of("  text 43,19 #FF00FFF0 shadow \"Twilight Zone\"",
                "  fill 133,21 to 136,27 #FF00FFF0", "  fill 57,57 to 59,66 #FFFFFFFF")));
            // Switching the depth HUD off removes the whole layer, even with the gauge carried.
            config.showDepthHud = false;
            assertEquals(NOTHING, host.run("hud").get(0));
        } finally {
            config.highContrastHud = false;
            config.showDepthHud = true;
        }
        host.run("tp 0.5 64 0.5");
        // At y 64 the diver is out of the water, so the layer draws nothing even with the gauge
        // and suit.
        assertEquals(NOTHING, host.run("hud").get(0));
    }

    // Depth, bands and risks at their boundaries, and the records' validation.
    @Test
    void pressureRules() {
        // The fractional depth 63 - 40.5 = 22.5 comes out as 22 whole blocks.
        assertEquals(22, PressureModel.sample(63, 40.5, true).depthBlocks());
        // A position above the surface level gives depth 0, not a negative one.
        assertEquals(0, PressureModel.sample(63, 70.0, true).depthBlocks());
        // With the submerged flag false the reading is the surface reading whatever the y.
        assertEquals(new PressureReading(false, 0, 1.0, PressureBand.SURFACE), PressureModel.sample(63, 0.0, false));
        // Boundaries in depth: SURFACE up to 15, TWILIGHT 16 to 35, MIDNIGHT 36 to 63, ABYSSAL
        // from 64.
        assertEquals(PressureBand.SURFACE, PressureModel.sample(63, 48.0, true).band());
        assertEquals(PressureBand.TWILIGHT, PressureModel.sample(63, 47.0, true).band());
        assertEquals(PressureBand.TWILIGHT, PressureModel.sample(63, 28.0, true).band());
        assertEquals(PressureBand.MIDNIGHT, PressureModel.sample(63, 27.0, true).band());
        assertEquals(PressureBand.MIDNIGHT, PressureModel.sample(63, 0.0, true).band());
        assertEquals(PressureBand.ABYSSAL, PressureModel.sample(63, -1.0, true).band());

        // Overload maps to risk as 0 SAFE, 1 to 8 STRAIN, 9 to 24 DANGER, 25 and up CRITICAL; a
        // negative overload is rejected.
        assertEquals(List.of(PressureRisk.SAFE, PressureRisk.STRAIN, PressureRisk.STRAIN, PressureRisk.DANGER, PressureRisk.DANGER,
            PressureRisk.CRITICAL), List.of(0, 1, 8, 9, 24, 25).stream().map(PressureProtection::riskForOverload).toList());
        assertThrows(IllegalArgumentException.class, () -> PressureProtection.riskForOverload(-1));
        PressureExposure exposure = PressureProtection.evaluate(PressureModel.sample(63, 23.0, true), 1);
        // Depth is 63 - 23 = 40; protection 1 gives a safe depth of 31, leaving an overload of 40
        // - 31 = 9, the first DANGER value.
        assertEquals(List.of(31, 9, PressureRisk.DANGER), List.of(exposure.safeDepth(), exposure.overloadDepth(), exposure.risk()));
        assertEquals(79, PressureProtection.evaluate(exposure.reading(), 7).safeDepth());
        // A reading whose submerged flag is false yields no overload even at 90 blocks with no
        // protection.
        assertEquals(0, PressureProtection.evaluate(new PressureReading(false, 90, 10.0, PressureBand.ABYSSAL), 0).overloadDepth());

        // Depth below 0 and pressure below 1.0 are both refused by the reading's constructor.
        assertThrows(IllegalArgumentException.class, () -> new PressureReading(true, -1, 1.0, PressureBand.SURFACE));
        assertThrows(IllegalArgumentException.class, () -> new PressureReading(true, 0, 0.9, PressureBand.SURFACE));
        PressureReading reading = exposure.reading();
        // All values here are non-negative yet still rejected, so the exposure checks more than
        // signs.
        assertThrows(IllegalArgumentException.class, () -> new PressureExposure(reading, 5, 0, 0, PressureRisk.SAFE));
        assertThrows(IllegalArgumentException.class, () -> new PressureExposure(reading, -1, 0, 0, PressureRisk.SAFE));
        assertThrows(IllegalArgumentException.class, () -> new PressureExposure(reading, 0, -1, 0, PressureRisk.SAFE));
        assertThrows(IllegalArgumentException.class, () -> new PressureExposure(reading, 0, 0, -1, PressureRisk.SAFE));
    }
}
