/*
 * Keeps one shared configuration object that load() replaces as a whole, and get() returns
 * whichever object was set last. When the file is missing, defaults are used and also written to
 * disk. When the file cannot be read or parsed, defaults are used in memory only. Parsed values go
 * through sanitize, which bounds both damage multipliers to 0–10.
 */
package com.ixsato.abyssalfrontier.config;

import com.ixsato.abyssalfrontier.AbyssalFrontier;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/** Simple JSON configuration loaded from Fabric's configuration directory. */
public final class AbyssalFrontierConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Starts with defaults, so get() returns usable values even before load() runs.
     */
    private static AbyssalFrontierConfig instance = new AbyssalFrontierConfig();

    public boolean enablePressureDamage = true;
    public double pressureDamageMultiplier = 1.0D;
    public boolean enableRiftjawEncounter = true;
    public double riftjawDamageMultiplier = 1.0D;
    public boolean enableAmbientCreatureSpawns = true;
    public boolean showDepthHud = true;
    public boolean showCopperfinHud = true;
    /**
     * These flags have no initializer, so they default to false.
     */
    public boolean highContrastHud;
    public boolean reducedMotion;
    public boolean reducedParticles;

    public static void load() {
        Path path = FabricLoader.getInstance().getConfigDir().resolve("abyssal-frontier.json");
        load(path);
    }

    /**
     * Package-private so that a path other than the Fabric config directory can be passed in.
     */
    static void load(Path path) {
        if (!Files.exists(path)) {
            instance = new AbyssalFrontierConfig();
            writeDefaults(path, instance);
            return;
        }
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            instance = parse(reader);
        } catch (IOException | JsonParseException exception) {
            instance = new AbyssalFrontierConfig();
            AbyssalFrontier.LOGGER.error(
                    "Could not read {}. Defaults will be used; the invalid file was left untouched.",
                    path,
                    exception);
        }
    }

    public static AbyssalFrontierConfig get() {
        return instance;
    }

    static AbyssalFrontierConfig parse(Reader reader) {
        // Gson returns null for an empty document, which maps to fresh defaults. Keys missing from
        // the file keep their field initializers, because Gson builds the object through its
        // no-argument constructor.
        AbyssalFrontierConfig loaded = GSON.fromJson(reader, AbyssalFrontierConfig.class);
        if (loaded == null) {
            return new AbyssalFrontierConfig();
        }
        return loaded.sanitize();
    }

    private AbyssalFrontierConfig sanitize() {
        pressureDamageMultiplier = clamp(pressureDamageMultiplier, 0.0D, 10.0D);
        riftjawDamageMultiplier = clamp(riftjawDamageMultiplier, 0.0D, 10.0D);
        return this;
    }

    /**
     * Non-finite input such as NaN or infinity becomes the neutral 1.0 instead of a bound.
     * Otherwise, 25 becomes 10, -3 becomes 0, and 2.5 stays 2.5.
     */
    private static double clamp(double value, double minimum, double maximum) {
        if (!Double.isFinite(value)) {
            return 1.0D;
        }
        return Math.max(minimum, Math.min(maximum, value));
    }

    private static void writeDefaults(Path path, AbyssalFrontierConfig defaults) {
        try {
            // Creates the config directory first, in case it does not exist yet.
            Files.createDirectories(path.getParent());
            try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
                GSON.toJson(defaults, writer);
            }
        } catch (IOException exception) {
            AbyssalFrontier.LOGGER.error("Could not create default configuration at {}.", path, exception);
        }
    }
}
