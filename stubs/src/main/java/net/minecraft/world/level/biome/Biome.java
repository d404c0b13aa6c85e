// Plain stand-in for Minecraft's Biome: an id and the biome tags it belongs to.
package net.minecraft.world.level.biome;

import java.util.Set;

import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;

public final class Biome {
    private final Identifier id;
    private final Set<TagKey<Biome>> tags;

    public Biome(Identifier id, Set<TagKey<Biome>> tags) {
        this.id = id;
        this.tags = tags;
    }

    public boolean is(TagKey<Biome> tag) { return tags.contains(tag); }

    @Override
    public String toString() { return id.toString(); }
}
