// Plain stand-in for Minecraft's ConfiguredFeature: a registered feature with its configuration, read from data.
package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
        return feature.place(new FeaturePlaceContext<>(level, random, origin, config));
    }

    /** Only configuration-less features are read; their "type" names the registered feature. */
    @SuppressWarnings("unchecked")
    public static ConfiguredFeature<?, ?> fromJson(JsonObject json) {
        Identifier type = Identifier.parse(json.get("type").getAsString());
        Feature<NoneFeatureConfiguration> feature = (Feature<NoneFeatureConfiguration>) BuiltInRegistries.FEATURE.getValue(type);
        if (feature == null) {
            throw new IllegalStateException("Unknown feature type " + type);
        }
        // Any "config" object in the JSON goes unread, unlike Minecraft's codec, which decodes the
        // configuration each feature type declares.
        return new ConfiguredFeature<>(feature, NoneFeatureConfiguration.INSTANCE);
    }
}
