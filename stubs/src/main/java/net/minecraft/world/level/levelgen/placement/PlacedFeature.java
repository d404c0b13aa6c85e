// Plain stand-in for Minecraft's PlacedFeature: a configured feature and its placement, read from data.
package net.minecraft.world.level.levelgen.placement;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<String> placement) {
    /**
     * Places the configured feature at the origin. The placement modifiers (rarity, spread,
     * biome) steer natural chunk generation, which the stand-in does not run; they are kept only
     * as read.
     */
    public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
        return feature.value().place(level, random, origin);
    }

    public static PlacedFeature fromJson(RegistryAccess access, JsonObject json) {
        ResourceKey<ConfiguredFeature<?, ?>> key = ResourceKey.create(Registries.CONFIGURED_FEATURE,
            Identifier.parse(json.get("feature").getAsString()));
        List<String> placement = new ArrayList<>();
        if (json.has("placement")) {
            for (JsonElement modifier : json.getAsJsonArray("placement")) {
                placement.add(modifier.getAsJsonObject().get("type").getAsString());
            }
        }
        return new PlacedFeature(access.lookupOrThrow(Registries.CONFIGURED_FEATURE).getOrThrow(key), placement);
    }
}
