// Plain stand-in for Holder: a value, optionally with its registry key.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public interface Holder<T> {
    T value();

    /** Asks the held value; in this stand-in only a Biome keeps its own tags. */
    @SuppressWarnings("unchecked")
    default boolean is(TagKey<T> tag) {
        return value() instanceof Biome biome && biome.is((TagKey<Biome>) (TagKey<?>) tag);
    }

    static <T> Holder<T> direct(T value) {
        return new Direct<>(value);
    }

    record Direct<T>(T value) implements Holder<T> {
    }

    record Reference<T>(ResourceKey<T> key, T value) implements Holder<T> {
        public static <T> Reference<T> of(ResourceKey<T> key, T value) {
            return new Reference<>(key, value);
        }
    }
}
