/*
 * An item whose isFoil override makes every stack render with the enchantment glint.
 */
package com.ixsato.abyssalfrontier.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class SignalCoreItem extends Item {
	public SignalCoreItem(Properties properties) {
		super(properties);
	}

	@Override
	public boolean isFoil(ItemStack stack) {
		return true;
	}
}
