// Plain stand-in for Minecraft's Items: the vanilla items the mod names, registered under minecraft ids.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;

/**
 * Only three items are registered here; Minecraft's Items holds every vanilla item.
 */
public final class Items {
    public static final Item AIR = register("air");
    public static final Item GLOW_BERRIES = register("glow_berries");
    public static final Item DRIED_KELP = register("dried_kelp");

    private Items() {
    }

    private static Item register(String path) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(path));
        return Registry.register(BuiltInRegistries.ITEM, key, new Item(new Item.Properties().setId(key)));
    }
}
