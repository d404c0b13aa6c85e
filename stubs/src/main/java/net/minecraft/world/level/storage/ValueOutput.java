// Plain stand-in for Minecraft's ValueOutput: named values written when something is saved.
package net.minecraft.world.level.storage;

import java.util.LinkedHashMap;
import java.util.Map;

public class ValueOutput {
    final Map<String, Object> values = new LinkedHashMap<>();

    public void putInt(String key, int value) { values.put(key, value); }
    public void putFloat(String key, float value) { values.put(key, value); }
    public void putDouble(String key, double value) { values.put(key, value); }
    public void putBoolean(String key, boolean value) { values.put(key, value); }
    public void putString(String key, String value) { values.put(key, value); }

    public ValueOutput child(String key) {
        ValueOutput child = new ValueOutput();
        values.put(key, child);
        return child;
    }

    /** Reads back what was written, as loading does. */
    public ValueInput asInput() { return new ValueInput(values); }

    @Override
    public String toString() { return values.toString(); }
}
