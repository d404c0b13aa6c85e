/*
 * Exercises the abyssal trench through HostExample: placing it, the chunk attachment that stores
 * its centre, the blocks it builds, the loot barrel at its floor, the depth gauge's locate-or-read
 * behaviour, and the feature and spawns added to deep ocean biomes. The last test calls
 * TrenchGeometry and TrenchLocator directly for shaft radius, interior tests, noise range and
 * compass labels. BiomeModifications in the stubs keeps additions in static lists, so calling
 * ModWorldGeneration.initialize again appends entries; the config test therefore measures counts
 * before and after rather than absolute sizes.
 */
package com.ixsato.abyssalfrontier.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixsato.abyssalfrontier.config.AbyssalFrontierConfig;
import com.ixsato.abyssalfrontier.data.ModAttachments;

import example.HostExample;

import java.util.List;
import java.util.Optional;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.biome.Biome;
import org.junit.jupiter.api.Test;

class TrenchTest {
    /**
     * The biome value the stub BiomeModifications is queried with.
     */
    private static final Biome DEEP = HostExample.DEEP_OCEAN.value();

    @Test
    void placedFeatureBuildsAndStampsTheTrench() {
        HostExample host = new HostExample();
        assertEquals("trench placed", host.run("trench 40 40").get(0));
        BlockPos center = new BlockPos(40, 63, 40);
        // A trench at x 40, z 40 lies in chunk 2, 2 (40 >> 4 = 2), and that chunk stores the
        // centre at sea level as BlockPos.asLong.
        assertEquals(center.asLong(), host.level.getChunkSource().getChunkNow(2, 2).getAttached(ModAttachments.ABYSSAL_TRENCH_CENTER));
        // The 16 is not a block radius: the centre lies about 57 blocks from the origin, as the
        // gauge test reports, and is still found.
        assertEquals(Optional.of(center), TrenchLocator.nearestLoaded(host.level, new BlockPos(0, 64, 0), 16));
        // The cache barrel sits 90 blocks below the centre's y of 63, at y -27, one block south of
        // the shaft's axis.
        assertEquals(List.of("40 -27 41: minecraft:barrel with loot table abyssal_frontier:chests/abyssal_cache"), host.run("block 40 -27 41"));
        assertEquals(List.of("40 -10 40: minecraft:water"), host.run("block 40 -10 40"));
        assertEquals(List.of("loot: 1 abyssal_frontier:abyssal_signal_core"), host.run("loot 40 -27 41"));
        // Looting moves the signal core into the player's first slot as the held item.
        assertEquals("slot 0: 1 abyssal_frontier:abyssal_signal_core (held)", host.run("inv").get(0));
        // The buoy stands at x 46, six blocks east of the centre, which matches radiusAtDepth(0) =
        // 6; its chain runs from y 25 up to the surface at 63 and carries lantern, copper and rod
        // above.
        assertEquals(List.of("46 25 40: minecraft:iron_chain"), host.run("block 46 25 40"));
        assertEquals(List.of("46 63 40: minecraft:iron_chain"), host.run("block 46 63 40"));
        assertEquals(List.of("46 64 40: minecraft:sea_lantern"), host.run("block 46 64 40"));
        assertEquals(List.of("46 65 40: minecraft:waxed_copper_block"), host.run("block 46 65 40"));
        assertEquals(List.of("46 66 40: minecraft:lightning_rod"), host.run("block 46 66 40"));
        assertEquals(List.of("46 64 41: minecraft:yellow_concrete"), host.run("block 46 64 41"));

        host.run("biome plains");
        assertEquals(List.of("nothing placed"), host.run("trench 200 200"));
        // Chunk 12, 12 (200 >> 4) gets no attachment when no trench is placed.
        assertNull(host.level.getChunkSource().getChunkNow(12, 12).getAttached(ModAttachments.ABYSSAL_TRENCH_CENTER));
        host.run("biome deep_ocean");
        host.run("floor 55");
        // Even in deep ocean, raising the floor to y 55 keeps the trench from being placed.
        assertEquals(List.of("nothing placed"), host.run("trench 300 300"));
    }

    @Test
    void depthGaugeLocatesTheTrenchOrReadsTheDepth() {
        HostExample host = new HostExample();
        host.run("hold abyssal_frontier:depth_gauge");
        host.run("trench 40 40");
        // Southeast means positive x and z, as trenchRules' compass checks show.
        assertEquals(List.of("use: SUCCESS", "chat: Abyssal signal: 57 blocks to the southeast"), host.run("use"));
        host.run("tp 600 64 600");
        // From 600, 600 the trench at 40, 40 is out of range.
        assertEquals(List.of("use: SUCCESS", "chat: No abyssal signal nearby"), host.run("use"));
        host.run("tp 0.5 40 0.5");
        // Submerged, the gauge reads depth instead of locating, though the trench at 40, 40 is
        // within range of this position.
        assertEquals(List.of("use: SUCCESS", "chat: Depth 23 blocks | 3.3 atm | Twilight Zone"), host.run("use"));
    }

    @Test
    void deepOceanGetsTheTrenchAndSpawnsUnlessTurnedOff() {
        HostExample host = new HostExample();
        assertEquals(List.of("biome minecraft:deep_ocean, added:", "  feature abyssal_frontier:abyssal_trench, step local_modifications",
            "  spawn abyssal_frontier:lumen_ray, water_ambient, weight 7, groups of 1-3",
            "  spawn abyssal_frontier:brineback_isopod, water_ambient, weight 5, groups of 1-2"), host.run("biome deep_ocean"));
        assertEquals(List.of("biome minecraft:plains: nothing added"), host.run("biome plains"));
        // Snapshots taken before initialising again, because the stub's static lists only grow.
        List<BiomeModifications.FeatureAddition> features = BiomeModifications.featuresFor(DEEP);
        List<BiomeModifications.SpawnAddition> spawns = BiomeModifications.spawnsFor(DEEP);
        AbyssalFrontierConfig config = AbyssalFrontierConfig.get();
        try {
            config.enableAmbientCreatureSpawns = false;
            ModWorldGeneration.initialize();
            // With ambient spawns off, initialising again adds one more trench feature but no
            // spawns.
            assertEquals(features.size() + 1, BiomeModifications.featuresFor(DEEP).size());
            assertEquals(spawns.size(), BiomeModifications.spawnsFor(DEEP).size());
        } finally {
            config.enableAmbientCreatureSpawns = true;
        }
    }

    // Shaft radius, interior, noise range and compass labels.
    @Test
    void trenchRules() {
        // Radius is 6 for depths 0 to 9, 5 for 10 to 37, 4 for 38 to 69, and 6 again from 70.
        assertEquals(List.of(6, 6, 5, 5, 4, 4, 6), List.of(0, 9, 10, 37, 38, 69, 70).stream().map(TrenchGeometry::radiusAtDepth).toList());
        assertTrue(TrenchGeometry.isInterior(26L, 40, 0, 40, 40, 40, 50));
        // Offsets of 3 and 5 from the centre's x of 40 straddle radius 4 at depth 50, and the
        // cases at depth 0 with offsets 5 and 7 straddle radius 6.
        assertTrue(TrenchGeometry.isInterior(26L, 40, 0, 40, 43, 40, 50));
        assertFalse(TrenchGeometry.isInterior(26L, 40, 0, 40, 45, 40, 50));
        assertTrue(TrenchGeometry.isInterior(26L, 40, 0, 40, 40, 45, 0));
        assertFalse(TrenchGeometry.isInterior(26L, 40, 0, 40, 40, 47, 0));
        for (int x = -50; x < 50; x++) {
            double noise = TrenchGeometry.boundaryNoise(26L, x, x * 7, -x);
            // Across these varied coordinates the noise stays in the half-open range from -0.5 to
            // 0.5.
            assertTrue(noise >= -0.5 && noise < 0.5, String.valueOf(noise));
        }
        BlockPos origin = new BlockPos(0, 64, 0);
        // Labels run clockwise from east with positive z as south; a target at the origin itself
        // falls back to east.
        assertEquals(List.of("east", "southeast", "south", "southwest", "west", "northwest", "north", "northeast", "east"),
            List.of(new BlockPos(9, 0, 0), new BlockPos(9, 0, 9), new BlockPos(0, 0, 9), new BlockPos(-9, 0, 9), new BlockPos(-9, 0, 0),
                new BlockPos(-9, 0, -9), new BlockPos(0, 0, -9), new BlockPos(9, 0, -9), origin).stream()
                .map(target -> TrenchLocator.compassDirection(origin, target)).toList());
    }
}
