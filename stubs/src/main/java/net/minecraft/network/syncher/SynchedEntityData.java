// Plain stand-in for Minecraft's SynchedEntityData: an entity's defined values, read and written by accessor.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

/**
 * Ids come from one counter shared by every class, where the game numbers them per class
 * hierarchy.
 */
public class SynchedEntityData {
    private static int nextId;
    private final Map<Integer, Object> values;

    private SynchedEntityData(Map<Integer, Object> values) {
        this.values = values;
    }

    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>(nextId++, serializer);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        if (!values.containsKey(accessor.id())) {
            throw new IllegalStateException("Synched value " + accessor.id() + " was never defined");
        }
        return (T) values.get(accessor.id());
    }

    /**
     * Stores the value without telling the entity, unlike the game, which calls
     * onSyncedDataUpdated on a change.
     */
    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        get(accessor);
        values.put(accessor.id(), value);
    }

    public static class Builder {
        private final Map<Integer, Object> values = new HashMap<>();

        public Builder(Object entity) {
        }

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            if (values.putIfAbsent(accessor.id(), value) != null) {
                throw new IllegalArgumentException("Synched value " + accessor.id() + " is defined twice");
            }
            return this;
        }

        public SynchedEntityData build() { return new SynchedEntityData(values); }
    }
}
