/*
 * Entry point for the shared (non-client) side: onInitialize loads the config and then starts each
 * game system in a fixed sequence of static initialize calls, and id builds identifiers in the
 * mod's namespace for the rest of the code.
 */
package com.ixsato.abyssalfrontier;

import com.ixsato.abyssalfrontier.command.ModCommands;
import com.ixsato.abyssalfrontier.config.AbyssalFrontierConfig;
import com.ixsato.abyssalfrontier.data.ModAttachments;
import com.ixsato.abyssalfrontier.entity.ModEntities;
import com.ixsato.abyssalfrontier.entity.RiftjawEncounterSystem;
import com.ixsato.abyssalfrontier.item.ModCreativeModeTabs;
import com.ixsato.abyssalfrontier.item.ModItems;
import com.ixsato.abyssalfrontier.pressure.PressureSystem;
import com.ixsato.abyssalfrontier.world.ModWorldGeneration;

import net.fabricmc.api.ModInitializer;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AbyssalFrontier implements ModInitializer {
    public static final String MOD_ID = "abyssal_frontier";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        // Config is loaded before any system starts, so a later initializer that reads
        // AbyssalFrontierConfig.get() sees the loaded values.
        AbyssalFrontierConfig.load();
        ModAttachments.initialize();
        ModEntities.initialize();
        ModItems.initialize();
        ModCreativeModeTabs.initialize();
        ModWorldGeneration.initialize();
        ModCommands.initialize();
        PressureSystem.initialize();
        RiftjawEncounterSystem.initialize();
        LOGGER.info("Abyssal Frontier initialized. The deep is waiting.");
    }

    /**
     * Prefixes a path with MOD_ID, so id("copperfin_hud") yields the identifier
     * abyssal_frontier:copperfin_hud.
     */
    public static Identifier id(String path) {
        return Identifier.fromNamespaceAndPath(MOD_ID, path);
    }
}
