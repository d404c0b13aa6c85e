/*
 * Builds the mod's creative inventory tab, with the Depth Gauge as its icon and the mod items in a
 * fixed listed order. The tab object is built when the class loads. It only enters the creative
 * tab registry when initialize is called.
 */
package com.ixsato.abyssalfrontier.item;

import com.ixsato.abyssalfrontier.AbyssalFrontier;

import net.fabricmc.fabric.api.creativetab.v1.FabricCreativeModeTab;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;

public final class ModCreativeModeTabs {
	/**
	 * Registry key under the mod's namespace with the path abyssal_frontier.
	 */
	private static final ResourceKey<CreativeModeTab> ABYSSAL_FRONTIER_TAB_KEY =
			ResourceKey.create(BuiltInRegistries.CREATIVE_MODE_TAB.key(), AbyssalFrontier.id("abyssal_frontier"));
	private static final CreativeModeTab ABYSSAL_FRONTIER_TAB = FabricCreativeModeTab.builder()
			.icon(() -> new ItemStack(ModItems.DEPTH_GAUGE))
			.title(Component.translatable("creativeTab.abyssal_frontier"))
			.displayItems((parameters, output) -> {
				output.accept(ModItems.SURVEY_JOURNAL);
				output.accept(ModItems.COPPERFIN);
				output.accept(ModItems.ABYSSAL_SIGNAL_CORE);
				output.accept(ModItems.REINFORCED_HULL_PLATING);
				output.accept(ModItems.RIFTJAW_TOOTH);
				output.accept(ModItems.LUMINOUS_MEMBRANE);
				output.accept(ModItems.BRINEBACK_PLATE);
				output.accept(ModItems.DEPTH_GAUGE);
				output.accept(ModItems.BATHYSUIT_HELMET);
				output.accept(ModItems.BATHYSUIT_CHESTPLATE);
				output.accept(ModItems.BATHYSUIT_LEGGINGS);
				output.accept(ModItems.BATHYSUIT_BOOTS);
			})
			.build();

	private ModCreativeModeTabs() {
	}

	/**
	 * Must be called once during startup, while the creative tab registry still accepts entries.
	 */
	public static void initialize() {
		Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, ABYSSAL_FRONTIER_TAB_KEY, ABYSSAL_FRONTIER_TAB);
	}
}
