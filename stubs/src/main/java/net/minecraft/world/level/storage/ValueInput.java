// Plain stand-in for Minecraft's ValueInput: named values read when something is loaded.
package net.minecraft.world.level.storage;

import java.util.Map;
import java.util.Optional;

public class ValueInput {
    private final Map<String, Object> values;

    ValueInput(Map<String, Object> values) {
        this.values = values;
    }

    private <T> T read(String key, Class<T> type, T fallback) {
        Object value = values.get(key);
        // Needs the exact boxed type: an Integer read through getDoubleOr gives the fallback,
        // unlike Minecraft, where numbers convert.
        return type.isInstance(value) ? type.cast(value) : fallback;
    }

    public int getIntOr(String key, int fallback) { return read(key, Integer.class, fallback); }
    public float getFloatOr(String key, float fallback) { return read(key, Float.class, fallback); }
    public double getDoubleOr(String key, double fallback) { return read(key, Double.class, fallback); }
    public boolean getBooleanOr(String key, boolean fallback) { return read(key, Boolean.class, fallback); }
    public String getStringOr(String key, String fallback) { return read(key, String.class, fallback); }

    public Optional<ValueInput> child(String key) {
        return Optional.ofNullable(read(key, ValueOutput.class, null)).map(ValueOutput::asInput);
    }
}
