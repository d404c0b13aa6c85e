// Plain stand-in for Minecraft's Equippable component: the slot an item is worn in and the armour material it shows.
package net.minecraft.world.item.equipment;

import net.minecraft.world.entity.EquipmentSlot;

public record Equippable(EquipmentSlot slot, ArmorMaterial material) {
}
