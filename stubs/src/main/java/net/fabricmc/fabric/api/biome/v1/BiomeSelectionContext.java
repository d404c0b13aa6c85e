// Plain stand-in for Fabric's BiomeSelectionContext: the biome a modification is asked about.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public record BiomeSelectionContext(Biome biome) {
    public boolean hasTag(TagKey<Biome> tag) { return biome.is(tag); }
}
