/*
 * Creates and registers the mod items when the class loads, each through register. That method
 * sets the item's id on its properties, builds the item with a factory and adds it to the item
 * registry. Every item except the survey journal carries a lore component of styled translatable
 * tooltip lines. The four bathysuit pieces share a copper armor helper, and the journal carries a
 * prebuilt written book. Static field order is registration order, and calling the empty
 * initialize is what loads the class and triggers all of this.
 */
package com.ixsato.abyssalfrontier.item;

import com.ixsato.abyssalfrontier.entity.CopperfinSystems;
import com.ixsato.abyssalfrontier.entity.ModEntities;
import com.ixsato.abyssalfrontier.pressure.PressureProtection;

import java.util.List;
import java.util.function.Function;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.network.Filterable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.WrittenBookItem;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.WrittenBookContent;
import net.minecraft.world.item.equipment.ArmorMaterials;
import net.minecraft.world.item.equipment.ArmorType;

public final class ModItems {
	/**
	 * DepthGaugeItem receives properties that already carry its id; the stack size is one, with a
	 * single gray lore line.
	 */
	public static final Item DEPTH_GAUGE = register(
			ModItemIds.DEPTH_GAUGE,
			DepthGaugeItem::new,
			new Item.Properties()
					.stacksTo(1)
					.rarity(Rarity.UNCOMMON)
					.component(DataComponents.LORE, new ItemLore(List.of(
							Component.translatable("itemTooltip.abyssal_frontier.depth_gauge")
									.withStyle(ChatFormatting.GRAY)
					)))
	);
	/**
	 * The bathysuit pieces differ only in key, armor slot and first tooltip key; DivingGear checks
	 * these four fields slot by slot.
	 */
	public static final Item BATHYSUIT_HELMET = registerBathysuitPiece(
			ModItemIds.BATHYSUIT_HELMET,
			ArmorType.HELMET,
			"itemTooltip.abyssal_frontier.bathysuit_helmet"
	);
	public static final Item BATHYSUIT_CHESTPLATE = registerBathysuitPiece(
			ModItemIds.BATHYSUIT_CHESTPLATE,
			ArmorType.CHESTPLATE,
			"itemTooltip.abyssal_frontier.bathysuit_chestplate"
	);
	public static final Item BATHYSUIT_LEGGINGS = registerBathysuitPiece(
			ModItemIds.BATHYSUIT_LEGGINGS,
			ArmorType.LEGGINGS,
			"itemTooltip.abyssal_frontier.bathysuit_leggings"
	);
	public static final Item BATHYSUIT_BOOTS = registerBathysuitPiece(
			ModItemIds.BATHYSUIT_BOOTS,
			ArmorType.BOOTS,
			"itemTooltip.abyssal_frontier.bathysuit_boots"
	);
	/**
	 * Reading ModEntities.COPPERFIN inside the factory loads ModEntities if needed, so the entity
	 * type exists when the item is built; the hull rating constant is baked into the lore as a
	 * translation argument at that moment.
	 */
	public static final Item COPPERFIN = register(
			ModItemIds.COPPERFIN,
			properties -> new CopperfinItem(ModEntities.COPPERFIN, properties),
			new Item.Properties()
					.stacksTo(1)
					.rarity(Rarity.RARE)
					.component(DataComponents.LORE, new ItemLore(List.of(
							Component.translatable("itemTooltip.abyssal_frontier.copperfin")
									.withStyle(ChatFormatting.GRAY),
							Component.translatable("itemTooltip.abyssal_frontier.copperfin_rating", CopperfinSystems.HULL_RATING_METERS)
									.withStyle(ChatFormatting.AQUA),
							Component.translatable("itemTooltip.abyssal_frontier.copperfin_controls")
									.withStyle(ChatFormatting.DARK_AQUA)
					)))
	);
	/**
	 * SignalCoreItem renders every stack with the enchantment glint.
	 */
	public static final Item ABYSSAL_SIGNAL_CORE = register(
			ModItemIds.ABYSSAL_SIGNAL_CORE,
			SignalCoreItem::new,
			new Item.Properties()
					.stacksTo(1)
					.rarity(Rarity.EPIC)
					.component(DataComponents.LORE, new ItemLore(List.of(
							Component.translatable("itemTooltip.abyssal_frontier.abyssal_signal_core")
									.withStyle(ChatFormatting.AQUA),
							Component.translatable("itemTooltip.abyssal_frontier.abyssal_signal_core_warning")
									.withStyle(ChatFormatting.DARK_PURPLE)
					)))
	);
	/**
	 * Plain items with no behavior of their own; only rarity and lore set the membrane, plate and
	 * tooth apart.
	 */
	public static final Item LUMINOUS_MEMBRANE = register(
			ModItemIds.LUMINOUS_MEMBRANE,
			Item::new,
			new Item.Properties()
					.rarity(Rarity.RARE)
					.component(DataComponents.LORE, new ItemLore(List.of(
							Component.translatable("itemTooltip.abyssal_frontier.luminous_membrane")
									.withStyle(ChatFormatting.AQUA)
					)))
	);
	public static final Item BRINEBACK_PLATE = register(
			ModItemIds.BRINEBACK_PLATE,
			Item::new,
			new Item.Properties()
					.rarity(Rarity.UNCOMMON)
					.component(DataComponents.LORE, new ItemLore(List.of(
							Component.translatable("itemTooltip.abyssal_frontier.brineback_plate")
									.withStyle(ChatFormatting.GRAY)
					)))
	);
	/**
	 * Stacks to one, unlike the other crafting materials, and its lore carries the reinforced hull
	 * rating constant.
	 */
	public static final Item REINFORCED_HULL_PLATING = register(
			ModItemIds.REINFORCED_HULL_PLATING,
			Item::new,
			new Item.Properties()
					.stacksTo(1)
					.rarity(Rarity.EPIC)
					.component(DataComponents.LORE, new ItemLore(List.of(
							Component.translatable("itemTooltip.abyssal_frontier.reinforced_hull_plating")
									.withStyle(ChatFormatting.AQUA),
							Component.translatable("itemTooltip.abyssal_frontier.reinforced_hull_rating", CopperfinSystems.REINFORCED_HULL_RATING_METERS)
									.withStyle(ChatFormatting.GOLD)
					)))
	);
	public static final Item RIFTJAW_TOOTH = register(
			ModItemIds.RIFTJAW_TOOTH,
			Item::new,
			new Item.Properties()
					.rarity(Rarity.EPIC)
					.component(DataComponents.LORE, new ItemLore(List.of(
							Component.translatable("itemTooltip.abyssal_frontier.riftjaw_tooth")
									.withStyle(ChatFormatting.DARK_PURPLE)
					)))
	);
	/**
	 * Uses the vanilla written book item with prebuilt content, so the journal opens as a finished
	 * book.
	 */
	public static final Item SURVEY_JOURNAL = register(
			ModItemIds.SURVEY_JOURNAL,
			WrittenBookItem::new,
			new Item.Properties()
					.stacksTo(1)
					.rarity(Rarity.UNCOMMON)
					.component(DataComponents.WRITTEN_BOOK_CONTENT, createSurveyJournal())
	);

	private ModItems() {
	}

	/**
	 * Title, author, generation 0 (an original copy) and six pages; the final true flags the
	 * content as already resolved, since the pages are literal text.
	 */
	private static WrittenBookContent createSurveyJournal() {
		return new WrittenBookContent(
				Filterable.passThrough("Abyssal Field Notes"),
				"Frontier Expedition Guild",
				0,
				List.of(
						page("ABYSSAL FRONTIER\n\n",
								"Your expedition:\n\n1. Gear up.\n2. Survey deep ocean.\n3. Follow a buoy.\n4. Recover the core.\n5. Escape upward.\n6. Reinforce Copperfin."),
						page("PRESSURE\n\n",
								"Bathysuit pieces raise safe depth. The full set recirculates air.\n\nCopperfin: one pilot, nine salvage slots, lights, and 3 minutes of air.\n\nSpace: rise\nCtrl: dive"),
						page("FINDING A TRENCH\n\n",
								"Use a Depth Gauge above water in a deep ocean. It points to loaded abyssal signals.\n\nA copper-yellow buoy marks the trench. Descend its center shaft."),
						page("DEEP WILDLIFE\n\n",
								"Lumen Rays accept glow berries and shed Luminous Membrane.\n\nFeed Brineback Isopods dried kelp for Brineback Plates.\n\nNo hunting required."),
						page("THE SIGNAL CORE\n\n",
								"Recover the broadcasting Signal Core from the floor cache.\n\nCarry it into open water and the Riftjaw may answer.\n\nKeep ascending. Rise past 18 m."),
						page("FINAL UPGRADE\n\n",
								"Craft Reinforced Hull Plating with the core, tooth, membrane, two plates, and three copper blocks.\n\nUse it on a deployed Copperfin. Hull rating: 120 m to 180 m.")
				),
				true
		);
	}

	/**
	 * Each page is one component: a bold dark aqua title followed by black body text; passThrough
	 * stores the same text for the filtered and unfiltered views.
	 */
	private static Filterable<Component> page(String title, String body) {
		Component content = Component.literal(title)
				.withStyle(ChatFormatting.DARK_AQUA, ChatFormatting.BOLD)
				.append(Component.literal(body).withStyle(ChatFormatting.BLACK));
		return Filterable.passThrough(content);
	}

	/**
	 * The copper armor material supplies the armor stats; the pressure rating line shows
	 * PressureProtection.DEPTH_PER_PIECE, the value for a single piece.
	 */
	private static Item registerBathysuitPiece(ResourceKey<Item> itemKey, ArmorType armorType, String tooltipKey) {
		return register(
				itemKey,
				Item::new,
				new Item.Properties()
						.rarity(Rarity.UNCOMMON)
						.humanoidArmor(ArmorMaterials.COPPER, armorType)
						.component(DataComponents.LORE, new ItemLore(List.of(
								Component.translatable(tooltipKey).withStyle(ChatFormatting.GRAY),
								Component.translatable("itemTooltip.abyssal_frontier.pressure_rating", PressureProtection.DEPTH_PER_PIECE)
										.withStyle(ChatFormatting.AQUA),
								Component.translatable("itemTooltip.abyssal_frontier.bathysuit_set_bonus")
										.withStyle(ChatFormatting.DARK_AQUA)
						)))
		);
	}

	private static <T extends Item> T register(
			ResourceKey<Item> itemKey,
			Function<Item.Properties, T> itemFactory,
			Item.Properties properties
	) {
		// The id is set on the properties before the factory runs, since the Item constructor
		// reads its properties; using the same key for registration keeps the two matched.
		T item = itemFactory.apply(properties.setId(itemKey));
		Registry.register(BuiltInRegistries.ITEM, itemKey, item);
		return item;
	}

	/**
	 * Has no body: calling it loads the class, which runs every static initializer above and so
	 * registers all items.
	 */
	public static void initialize() {
	}
}
