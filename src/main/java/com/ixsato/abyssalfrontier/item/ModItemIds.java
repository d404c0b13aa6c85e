/*
 * Holds a registry key for each mod item, each built from the mod namespace and a fixed path.
 * ModItems passes these keys both to the item properties and to the registry.
 */
package com.ixsato.abyssalfrontier.item;

import com.ixsato.abyssalfrontier.AbyssalFrontier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.Item;

public final class ModItemIds {
	public static final ResourceKey<Item> DEPTH_GAUGE = create("depth_gauge");
	public static final ResourceKey<Item> BATHYSUIT_HELMET = create("bathysuit_helmet");
	public static final ResourceKey<Item> BATHYSUIT_CHESTPLATE = create("bathysuit_chestplate");
	public static final ResourceKey<Item> BATHYSUIT_LEGGINGS = create("bathysuit_leggings");
	public static final ResourceKey<Item> BATHYSUIT_BOOTS = create("bathysuit_boots");
	public static final ResourceKey<Item> COPPERFIN = create("copperfin");
	public static final ResourceKey<Item> ABYSSAL_SIGNAL_CORE = create("abyssal_signal_core");
	public static final ResourceKey<Item> LUMINOUS_MEMBRANE = create("luminous_membrane");
	public static final ResourceKey<Item> BRINEBACK_PLATE = create("brineback_plate");
	public static final ResourceKey<Item> REINFORCED_HULL_PLATING = create("reinforced_hull_plating");
	public static final ResourceKey<Item> RIFTJAW_TOOTH = create("riftjaw_tooth");
	public static final ResourceKey<Item> SURVEY_JOURNAL = create("survey_journal");

	private ModItemIds() {
	}

	/**
	 * Pairs the item registry key with AbyssalFrontier.id(path), so the path doubles as the item's
	 * identifier; "depth_gauge" becomes the Depth Gauge's id.
	 */
	private static ResourceKey<Item> create(String path) {
		return ResourceKey.create(Registries.ITEM, AbyssalFrontier.id(path));
	}
}
