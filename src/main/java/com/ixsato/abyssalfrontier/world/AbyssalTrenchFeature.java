/*
 * Generates a deep shaft below the deep-ocean floor, with a small salvage station at its bottom
 * and a marker buoy at the surface. place snaps the origin to the chunk's centre column and
 * returns false for spots that are not deep ocean or are too shallow. It then runs four builders
 * in order: carve the shaft, lay the floor disc, build the station on that floor, then raise the
 * buoy. The builders share one mutable cursor and the derived centre and heights, and later
 * builders overwrite earlier blocks where they overlap. Last, it stamps the packed centre onto the
 * chunk so TrenchLocator can find the trench later.
 */
package com.ixsato.abyssalfrontier.world;

import com.ixsato.abyssalfrontier.AbyssalFrontier;
import com.ixsato.abyssalfrontier.data.ModAttachments;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BarrelBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.storage.loot.LootTable;

public final class AbyssalTrenchFeature extends Feature<NoneFeatureConfiguration> {
    /**
     * Flag value passed to every setBlock in this class except the barrel's, which uses 3.
     */
    private static final int PLACE_FLAGS = 18;
    /**
     * Loot table id set on the station barrel, together with a per-barrel seed.
     */
    private static final ResourceKey<LootTable> CACHE_LOOT = ResourceKey.create(Registries.LOOT_TABLE, AbyssalFrontier.id("chests/abyssal_cache"));

    public AbyssalTrenchFeature(Codec<NoneFeatureConfiguration> codec) {
        super(codec);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        // Masking off the low four bits snaps to the chunk's minimum block, and +8 picks its
        // middle column. For example, origin x 37 gives 32+8=40 and x -5 gives -16+8=-8, so every
        // origin in one chunk yields the same centre.
        int centerX = (context.origin().getX() & ~0xF) + 8;
        int centerZ = (context.origin().getZ() & ~0xF) + 8;
        int seaLevel = level.getSeaLevel();
        BlockPos surfaceCenter = new BlockPos(centerX, seaLevel, centerZ);

        // The biome is sampled at sea level above the centre column; failing here returns false
        // before any block is written.
        if (!level.getBiome(surfaceCenter).is(BiomeTags.IS_DEEP_OCEAN)) {
            return false;
        }

        // OCEAN_FLOOR_WG gives the Y just above the top solid block, so subtracting one gives the
        // floor block itself.
        int oceanFloorY = level.getHeight(Heightmap.Types.OCEAN_FLOOR_WG, centerX, centerZ) - 1;
        // Water must be at least MIN_OCEAN_DEPTH (12) deep at the centre.
        if (seaLevel - oceanFloorY < TrenchGeometry.MIN_OCEAN_DEPTH) {
            return false;
        }

        // The bottom aims TARGET_DEPTH below sea level but stays 8 above the world's minimum Y.
        // With sea level 63 and min Y -64 it is max(-56, -29) = -29, so the floor must be at Y 7
        // or higher to leave MIN_CARVE_DEPTH (36) of carving.
        int bottomY = Math.max(level.getMinY() + 8, seaLevel - TrenchGeometry.TARGET_DEPTH);
        if (oceanFloorY - bottomY < TrenchGeometry.MIN_CARVE_DEPTH) {
            return false;
        }

        var random = context.random();
        // Mixing the world seed with the packed floor-centre position makes the boundary noise
        // repeat for the same spot in the same world, independent of the feature's random source.
        long shapeSeed = level.getSeed() ^ BlockPos.asLong(centerX, oceanFloorY, centerZ);
        BlockPos.MutableBlockPos cursor = new BlockPos.MutableBlockPos();

        // The floor and station are written after carving so the shaft water does not replace
        // them, and the buoy comes last so its chain replaces whatever shaft or shell block sits
        // in its column.
        carveShaft(level, centerX, centerZ, oceanFloorY, bottomY, shapeSeed, cursor);
        buildFloor(level, centerX, centerZ, bottomY, cursor);
        buildSalvageStation(level, centerX, centerZ, bottomY, random, cursor);
        buildSurveyBuoy(level, centerX, centerZ, oceanFloorY, seaLevel, cursor);

        // The stored centre uses sea level as its Y and goes on the chunk containing it, which is
        // the chunk the origin was snapped into; markUnsaved flags that chunk so the attachment is
        // saved with it.
        BlockPos center = new BlockPos(centerX, seaLevel, centerZ);
        ChunkAccess chunk = level.getChunk(center);
        chunk.setAttached(ModAttachments.ABYSSAL_TRENCH_CENTER, center.asLong());
        chunk.markUnsaved();
        return true;
    }

    private static void carveShaft(
        WorldGenLevel level,
        int centerX,
        int centerZ,
        int oceanFloorY,
        int bottomY,
        long shapeSeed,
        BlockPos.MutableBlockPos cursor
    ) {
        // Runs from one above the floor disc up to two blocks above the ocean floor. For the top
        // rows depthBelowFloor clamps to 0, so they take the surface radius and raise a rim of
        // shell above the seabed.
        for (int y = bottomY + 1; y <= oceanFloorY + 2; y++) {
            int depthBelowFloor = Math.max(0, oceanFloorY - y);
            int radius = TrenchGeometry.radiusAtDepth(depthBelowFloor);
            // Scans the full MAX_RADIUS square on each layer, because the shell ring reaches past
            // the nominal radius.
            for (int dx = -TrenchGeometry.MAX_RADIUS; dx <= TrenchGeometry.MAX_RADIUS; dx++) {
                for (int dz = -TrenchGeometry.MAX_RADIUS; dz <= TrenchGeometry.MAX_RADIUS; dz++) {
                    int x = centerX + dx;
                    int z = centerZ + dz;
                    cursor.set(x, y, z);
                    // Interior cells become water; the noise moves the edge by up to about 0.675
                    // in either direction.
                    if (TrenchGeometry.isInterior(shapeSeed, centerX, y, centerZ, x, z, depthBelowFloor)) {
                        level.setBlock(cursor, Blocks.WATER.defaultBlockState(), PLACE_FLAGS);
                        continue;
                    }
                    // Cells outside the noisy edge but within radius + 1.6 become wall, and cells
                    // further out are left untouched. For example, at radius 5 a cell at distance
                    // 6 is never interior (the edge reaches at most 5.675) but is shell, since 6
                    // <= 6.6.
                    double distance = Math.sqrt((double) dx * dx + (double) dz * dz);
                    if (distance <= radius + 1.6) {
                        level.setBlock(cursor, shellState(seaLevelDepth(level, y), x, y, z), PLACE_FLAGS);
                    }
                }
            }
        }
    }

    /**
     * Depth below sea level, clamped to 0 above it; shellState bands the wall material by this
     * value rather than by depth below the floor.
     */
    private static int seaLevelDepth(WorldGenLevel level, int y) {
        return Math.max(0, level.getSeaLevel() - y);
    }

    private static BlockState shellState(int depth, int x, int y, int z) {
        // floorMod keeps the hash in 0..16 even for negative coordinates, so 4 or 5 cells in 17
        // get the accent block. For example, (0, 0, 1) hashes to 0 and gives tuff in the top band.
        int variation = Math.floorMod(x * 31 + y * 13 + z * 17, 17);
        if (depth < 36) {
            return variation < 4 ? Blocks.TUFF.defaultBlockState() : Blocks.DEEPSLATE.defaultBlockState();
        }
        if (depth < 64) {
            return variation < 5 ? Blocks.BASALT.defaultBlockState() : Blocks.DEEPSLATE_TILES.defaultBlockState();
        }
        return variation < 4 ? Blocks.SCULK.defaultBlockState() : Blocks.REINFORCED_DEEPSLATE.defaultBlockState();
    }

    private static void buildFloor(
        WorldGenLevel level,
        int centerX,
        int centerZ,
        int bottomY,
        BlockPos.MutableBlockPos cursor
    ) {
        // Fills a disc of radius sqrt(38), about 6.16, at the bottom Y: dx 6, dz 1 gives 37 and is
        // kept, while dx 6, dz 2 gives 40 and is skipped.
        for (int dx = -6; dx <= 6; dx++) {
            for (int dz = -6; dz <= 6; dz++) {
                if (dx * dx + dz * dz > 38) {
                    continue;
                }
                cursor.set(centerX + dx, bottomY, centerZ + dz);
                // Three residues out of 13 give sculk; the rest give reinforced deepslate.
                BlockState state = Math.floorMod(dx * 7 + dz * 11, 13) < 3
                    ? Blocks.SCULK.defaultBlockState()
                    : Blocks.REINFORCED_DEEPSLATE.defaultBlockState();
                level.setBlock(cursor, state, PLACE_FLAGS);
            }
        }

        level.setBlock(new BlockPos(centerX - 4, bottomY + 1, centerZ), Blocks.SOUL_SAND.defaultBlockState(), PLACE_FLAGS);
        level.setBlock(new BlockPos(centerX + 4, bottomY + 1, centerZ), Blocks.MAGMA_BLOCK.defaultBlockState(), PLACE_FLAGS);
    }

    private static void buildSalvageStation(
        WorldGenLevel level,
        int centerX,
        int centerZ,
        int bottomY,
        RandomSource random,
        BlockPos.MutableBlockPos cursor
    ) {
        // The station floor lies one block above the floor disc and spans dx -4..4 and dz -3..3.
        int stationY = bottomY + 1;
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                cursor.set(centerX + dx, stationY, centerZ + dz);
                BlockState floor = Math.floorMod(dx * 5 + dz * 3, 7) == 0
                    ? Blocks.CUT_COPPER.weathering().exposed().defaultBlockState()
                    : Blocks.POLISHED_DEEPSLATE.defaultBlockState();
                level.setBlock(cursor, floor, PLACE_FLAGS);
            }
        }

        // Long walls run at z -3 and z +3. On the +3 side, the cells at dx 2 with dy 1 and 2 are
        // skipped, leaving a one-wide, two-high opening; the shifted offset gives that wall a
        // different glass pattern.
        for (int dx = -4; dx <= 4; dx++) {
            for (int dy = 1; dy <= 3; dy++) {
                placeStationWall(level, new BlockPos(centerX + dx, stationY + dy, centerZ - 3), dx, dy);
                if (dx != 2 || dy > 2) {
                    placeStationWall(level, new BlockPos(centerX + dx, stationY + dy, centerZ + 3), dx + 1, dy);
                }
            }
        }

        // Short walls at x -4 and x +4 cover only dz -2..2, because the long walls already hold
        // the corners; the +4 side leaves an opening at dz -1 for dy 1 and 2.
        for (int dz = -2; dz <= 2; dz++) {
            for (int dy = 1; dy <= 3; dy++) {
                placeStationWall(level, new BlockPos(centerX - 4, stationY + dy, centerZ + dz), dz, dy);
                if (dz != -1 || dy > 2) {
                    placeStationWall(level, new BlockPos(centerX + 4, stationY + dy, centerZ + dz), dz + 2, dy);
                }
            }
        }

        // The roof sits one block above the walls; cells whose hash is divisible by 6 stay open.
        for (int dx = -4; dx <= 4; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                if (Math.floorMod(dx * 11 + dz * 7, 6) != 0) {
                    level.setBlock(new BlockPos(centerX + dx, stationY + 4, centerZ + dz), Blocks.CUT_COPPER.waxed().unaffected().defaultBlockState(), PLACE_FLAGS);
                }
            }
        }

        // Lanterns sit at opposite inner corners, at mid height.
        for (BlockPos light : new BlockPos[] {new BlockPos(centerX - 3, stationY + 2, centerZ - 2), new BlockPos(centerX + 3, stationY + 2, centerZ + 2)}) {
            level.setBlock(light, Blocks.SEA_LANTERN.defaultBlockState(), PLACE_FLAGS);
        }

        // The barrel is placed first so its block entity exists. The loot table and a seed from
        // the feature random are set only if that entity is a barrel, and setChanged marks it for
        // saving.
        BlockPos barrelPos = new BlockPos(centerX, stationY + 1, centerZ + 1);
        level.setBlock(barrelPos, Blocks.BARREL.defaultBlockState(), 3);
        if (level.getBlockEntity(barrelPos) instanceof BarrelBlockEntity barrel) {
            barrel.setLootTable(CACHE_LOOT);
            barrel.setLootTableSeed(random.nextLong());
            barrel.setChanged();
        }
    }

    private static void placeStationWall(WorldGenLevel level, BlockPos pos, int offset, int height) {
        // Two residues out of 9 give tinted glass, so roughly two cells in nine become windows.
        BlockState state = Math.floorMod(offset * 7 + height * 5, 9) < 2
            ? Blocks.TINTED_GLASS.defaultBlockState()
            : Blocks.CUT_COPPER.weathering().weathered().defaultBlockState();
        level.setBlock(pos, state, PLACE_FLAGS);
    }

    private static void buildSurveyBuoy(
        WorldGenLevel level,
        int centerX,
        int centerZ,
        int oceanFloorY,
        int seaLevel,
        BlockPos.MutableBlockPos cursor
    ) {
        // The buoy stands six blocks east of the centre, and its chain fills every block from just
        // above the ocean floor up to sea level.
        int buoyX = centerX + 6;
        for (int y = oceanFloorY + 1; y <= seaLevel; y++) {
            cursor.set(buoyX, y, centerZ);
            level.setBlock(cursor, Blocks.IRON_CHAIN.defaultBlockState(), PLACE_FLAGS);
        }

        // Above the water, a lantern, a copper block and a lightning rod are stacked, with four
        // yellow concrete arms at the lantern's level.
        level.setBlock(new BlockPos(buoyX, seaLevel + 1, centerZ), Blocks.SEA_LANTERN.defaultBlockState(), PLACE_FLAGS);
        level.setBlock(new BlockPos(buoyX, seaLevel + 2, centerZ), Blocks.COPPER_BLOCK.waxed().unaffected().defaultBlockState(), PLACE_FLAGS);
        level.setBlock(new BlockPos(buoyX, seaLevel + 3, centerZ), Blocks.LIGHTNING_ROD.weathering().unaffected().defaultBlockState(), PLACE_FLAGS);
        for (int[] arm : new int[][] {{1, 0}, {-1, 0}, {0, 1}, {0, -1}}) {
            level.setBlock(new BlockPos(buoyX + arm[0], seaLevel + 1, centerZ + arm[1]), Blocks.CONCRETE.yellow().defaultBlockState(), PLACE_FLAGS);
        }
    }
}
