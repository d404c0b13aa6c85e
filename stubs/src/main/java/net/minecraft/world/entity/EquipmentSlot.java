// Plain stand-in for EquipmentSlot: hand and armour slots with their kind.
package net.minecraft.world.entity;

import java.util.Locale;

/**
 * Slots lack the game's index, count limit and filter flag.
 */
public enum EquipmentSlot {
    MAINHAND(Type.HAND), OFFHAND(Type.HAND),
    FEET(Type.HUMANOID_ARMOR), LEGS(Type.HUMANOID_ARMOR), CHEST(Type.HUMANOID_ARMOR), HEAD(Type.HUMANOID_ARMOR),
    BODY(Type.ANIMAL_ARMOR);

    private final Type type;

    EquipmentSlot(Type type) {
        this.type = type;
    }

    public Type getType() {
        return type;
    }

    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }

    public enum Type {
        HAND, HUMANOID_ARMOR, ANIMAL_ARMOR
    }
}
