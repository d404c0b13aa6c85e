// Plain stand-in for ArmorMaterial: an armour material's name, durability unit and defense per piece.
package net.minecraft.world.item.equipment;

import java.util.Map;

public record ArmorMaterial(String name, int durability, Map<ArmorType, Integer> defense) {
}
