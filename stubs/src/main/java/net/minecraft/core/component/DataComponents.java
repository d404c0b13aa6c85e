// Plain stand-in for DataComponents: the item components the mod and the item stand-in set.
package net.minecraft.core.component;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.item.equipment.Equippable;

/**
 * Three components only, unregistered, unlike the game, which registers every one.
 */
public final class DataComponents {
    public static final DataComponentType<ItemLore> LORE = new DataComponentType<>(Identifier.withDefaultNamespace("lore"));
    public static final DataComponentType<WrittenBookContent> WRITTEN_BOOK_CONTENT =
            new DataComponentType<>(Identifier.withDefaultNamespace("written_book_content"));
    public static final DataComponentType<Equippable> EQUIPPABLE = new DataComponentType<>(Identifier.withDefaultNamespace("equippable"));

    private DataComponents() {
    }
}
