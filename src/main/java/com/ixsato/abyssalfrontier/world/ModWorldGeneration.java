/*
 * Registers the trench feature and, through Fabric's biome modification API, adds it and two
 * ambient water spawns to deep-ocean biomes. The feature is registered when the class loads.
 * initialize then adds the placed feature, whose key shares the feature's id, and returns before
 * the spawns when the config turns ambient creature spawns off.
 */
package com.ixsato.abyssalfrontier.world;

import com.ixsato.abyssalfrontier.AbyssalFrontier;
import com.ixsato.abyssalfrontier.config.AbyssalFrontierConfig;
import com.ixsato.abyssalfrontier.entity.ModEntities;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class ModWorldGeneration {
    /**
     * Registered in the static initializer, so loading this class is enough to put the feature
     * into the registry.
     */
    public static final Feature<NoneFeatureConfiguration> ABYSSAL_TRENCH = Registry.register(
        BuiltInRegistries.FEATURE,
        AbyssalFrontier.id("abyssal_trench"),
        new AbyssalTrenchFeature(NoneFeatureConfiguration.CODEC)
    );

    /**
     * This is only a key; placement settings come from the placed-feature entry with this id.
     */
    public static final ResourceKey<PlacedFeature> ABYSSAL_TRENCH_PLACED = ResourceKey.create(
        Registries.PLACED_FEATURE,
        AbyssalFrontier.id("abyssal_trench")
    );

    private ModWorldGeneration() {
    }

    public static void initialize() {
        // Added to every deep-ocean biome regardless of config, matching the biome check in
        // AbyssalTrenchFeature.place.
        BiomeModifications.addFeature(
            BiomeSelectors.tag(BiomeTags.IS_DEEP_OCEAN),
            GenerationStep.Decoration.LOCAL_MODIFICATIONS,
            ABYSSAL_TRENCH_PLACED
        );

        if (!AbyssalFrontierConfig.get().enableAmbientCreatureSpawns) {
            return;
        }

        // The numbers are spawn weight 7 with groups of 1 to 3; the isopod below uses weight 5
        // with groups of 1 to 2.
        BiomeModifications.addSpawn(
            BiomeSelectors.tag(BiomeTags.IS_DEEP_OCEAN),
            MobCategory.WATER_AMBIENT,
            ModEntities.LUMEN_RAY,
            7,
            1,
            3
        );
        BiomeModifications.addSpawn(
            BiomeSelectors.tag(BiomeTags.IS_DEEP_OCEAN),
            MobCategory.WATER_AMBIENT,
            ModEntities.BRINEBACK_ISOPOD,
            5,
            1,
            2
        );
    }
}
