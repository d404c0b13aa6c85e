/*
 * Tests how the config is read from and written to a JSON file and how its values are checked
 * while parsing. load(path) writes defaults when the file is missing and replaces the shared
 * instance that get() returns. parse(reader) builds an instance from JSON text on its own, and the
 * tests use it to check defaults, clamping and fallback values.
 */
package com.ixsato.abyssalfrontier.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AbyssalFrontierConfigTest {
    @Test
    void missingFileIsWrittenWithDefaultsAndMalformedFileIsLeftAlone(@TempDir Path directory) throws Exception {
        // The nested directory does not exist yet, so load has to create it before writing.
        Path path = directory.resolve("nested").resolve("abyssal-frontier.json");
        AbyssalFrontierConfig.load(path);
        // Reading the written file back through parse shows the defaults survive a write and a
        // read.
        AbyssalFrontierConfig written = AbyssalFrontierConfig.parse(Files.newBufferedReader(path));
        assertTrue(written.enablePressureDamage && written.enableRiftjawEncounter && written.enableAmbientCreatureSpawns);
        assertTrue(written.showDepthHud && written.showCopperfinHud);
        assertFalse(written.highContrastHud || written.reducedMotion || written.reducedParticles);
        assertEquals(1.0, written.pressureDamageMultiplier);

        // A truncated object that cannot be parsed.
        Files.writeString(path, "{\"pressureDamageMultiplier\": 3,");
        AbyssalFrontierConfig previous = AbyssalFrontierConfig.get();
        AbyssalFrontierConfig.load(path);
        // The malformed file is left as it was, not overwritten with defaults.
        assertEquals("{\"pressureDamageMultiplier\": 3,", Files.readString(path));
        // get() still moves to a new instance, and its multiplier is the default 1.0, not the 3
        // from the broken file.
        assertNotSame(previous, AbyssalFrontierConfig.get());
        assertEquals(1.0, AbyssalFrontierConfig.get().pressureDamageMultiplier);
    }

    @Test
    void multipliersAreClampedAndNonFiniteValuesReset() {
        AbyssalFrontierConfig loaded = AbyssalFrontierConfig.parse(new StringReader(
            "{\"pressureDamageMultiplier\": 25, \"riftjawDamageMultiplier\": -2, \"showDepthHud\": false}"));
        // 25 is clamped down to 10 and -2 up to 0, keeping multipliers within 0 to 10. Keys left
        // out keep their defaults, as showCopperfinHud does.
        assertEquals(10.0, loaded.pressureDamageMultiplier);
        assertEquals(0.0, loaded.riftjawDamageMultiplier);
        assertFalse(loaded.showDepthHud);
        assertTrue(loaded.showCopperfinHud);
        // NaN is reset to 1.0 rather than clamped, and empty text gives all defaults.
        assertEquals(1.0, AbyssalFrontierConfig.parse(new StringReader("{\"pressureDamageMultiplier\": NaN}")).pressureDamageMultiplier);
        assertEquals(1.0, AbyssalFrontierConfig.parse(new StringReader("")).riftjawDamageMultiplier);
    }
}
