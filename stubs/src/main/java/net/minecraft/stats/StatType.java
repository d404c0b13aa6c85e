// Plain stand-in for StatType: a kind of statistic, one Stat per value.
package net.minecraft.stats;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class StatType<T> {
    private final Identifier id;
    private final Map<T, Stat<T>> stats = new IdentityHashMap<>();

    StatType(Identifier id) {
        this.id = id;
    }

    public Stat<T> get(T value) {
        return stats.computeIfAbsent(value, v -> new Stat<>(this, v));
    }

    @Override
    public String toString() {
        return id.toString();
    }
}
