// Plain stand-in for Minecraft's Bootstrap: registers the vanilla content before any mod's entrypoint runs.
package net.minecraft.server;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Items;

public final class Bootstrap {
    private Bootstrap() {
    }

    /** Loading Items registers the vanilla items under their minecraft ids. */
    public static void bootStrap() {
        BuiltInRegistries.ITEM.getKey(Items.AIR);
    }
}
