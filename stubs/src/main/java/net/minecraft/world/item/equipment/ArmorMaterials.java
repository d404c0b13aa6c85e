// Plain stand-in for ArmorMaterials: the armour materials the mod uses.
package net.minecraft.world.item.equipment;

import java.util.Map;

public final class ArmorMaterials {
    public static final ArmorMaterial COPPER = new ArmorMaterial("copper", 11,
            Map.of(ArmorType.HELMET, 2, ArmorType.CHESTPLATE, 4, ArmorType.LEGGINGS, 3, ArmorType.BOOTS, 1));

    private ArmorMaterials() {
    }
}
