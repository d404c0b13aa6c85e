// Plain stand-in for BiomeTags: the biome tag the mod checks.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.biome.Biome;

public final class BiomeTags {
    public static final TagKey<Biome> IS_DEEP_OCEAN = TagKey.create(Registries.BIOME, Identifier.withDefaultNamespace("is_deep_ocean"));

    private BiomeTags() {
    }
}
