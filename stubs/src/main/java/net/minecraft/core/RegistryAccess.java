// Plain stand-in for Minecraft's RegistryAccess: data-driven registries read from data/<ns>/<registry>/<path>.json on the classpath.
package net.minecraft.core;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.storage.loot.LootTable;

/**
 * Reads each entry on first use from the classpath file data/<namespace>/<registry
 * path>/<path>.json, so minecraft:x in worldgen/placed_feature comes from
 * data/minecraft/worldgen/placed_feature/x.json. It keeps the result in one cache for all lookups,
 * keyed by resource key, where the game uses registries loaded with the world. Only damage types,
 * configured and placed features, and loot tables have parsers, and any other registry throws.
 */
public class RegistryAccess {
    private final Map<ResourceKey<?>, Holder.Reference<?>> loaded = new HashMap<>();

    public <T> Lookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registry) {
        BiFunction<RegistryAccess, JsonObject, ?> parser = parserFor(registry);
        if (parser == null) {
            throw new IllegalStateException("Missing registry: " + registry);
        }
        return new Lookup<>(registry, parser);
    }

    private static BiFunction<RegistryAccess, JsonObject, ?> parserFor(ResourceKey<?> registry) {
        if (registry.equals(Registries.DAMAGE_TYPE)) {
            return (access, json) -> new DamageType(json.get("message_id").getAsString(),
                json.has("scaling") ? json.get("scaling").getAsString() : "never", json.get("exhaustion").getAsFloat());
        }
        if (registry.equals(Registries.CONFIGURED_FEATURE)) {
            return (access, json) -> ConfiguredFeature.fromJson(json);
        }
        if (registry.equals(Registries.PLACED_FEATURE)) {
            return PlacedFeature::fromJson;
        }
        if (registry.equals(Registries.LOOT_TABLE)) {
            return (access, json) -> LootTable.fromJson(json);
        }
        return null;
    }

    public final class Lookup<T> {
        private final ResourceKey<? extends Registry<? extends T>> registry;
        private final BiFunction<RegistryAccess, JsonObject, ?> parser;

        private Lookup(ResourceKey<? extends Registry<? extends T>> registry, BiFunction<RegistryAccess, JsonObject, ?> parser) {
            this.registry = registry;
            this.parser = parser;
        }

        /** Reads and caches the entry's data file; throws when there is none. */
        @SuppressWarnings("unchecked")
        public Holder.Reference<T> getOrThrow(ResourceKey<T> key) {
            Holder.Reference<?> cached = loaded.get(key);
            if (cached != null) {
                return (Holder.Reference<T>) cached;
            }
            Identifier id = key.identifier();
            String path = "data/" + id.getNamespace() + "/" + registry.identifier().getPath() + "/" + id.getPath() + ".json";
            try (InputStream stream = RegistryAccess.class.getClassLoader().getResourceAsStream(path)) {
                if (stream == null) {
                    throw new IllegalStateException("Missing key in " + registry.identifier() + ": " + id);
                }
                JsonObject json = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
                T value = (T) parser.apply(RegistryAccess.this, json);
                Holder.Reference<T> reference = Holder.Reference.of(key, value);
                loaded.put(key, reference);
                return reference;
            } catch (java.io.IOException exception) {
                throw new IllegalStateException("Could not read " + path, exception);
            }
        }
    }
}
