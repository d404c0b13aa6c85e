/*
 * Counts how many bathysuit pieces an entity wears, one per armor slot, and reports whether the
 * full set is on.
 */
package com.ixsato.abyssalfrontier.item;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;

public final class DivingGear {
	public static final int PIECE_COUNT = 4;

	private DivingGear() {
	}

	/**
	 * Each slot is tested only against its own piece, so the result runs from 0 to PIECE_COUNT.
	 */
	public static int countWornPieces(LivingEntity entity) {
		int pieces = 0;
		pieces += entity.getItemBySlot(EquipmentSlot.HEAD).is(ModItems.BATHYSUIT_HELMET) ? 1 : 0;
		pieces += entity.getItemBySlot(EquipmentSlot.CHEST).is(ModItems.BATHYSUIT_CHESTPLATE) ? 1 : 0;
		pieces += entity.getItemBySlot(EquipmentSlot.LEGS).is(ModItems.BATHYSUIT_LEGGINGS) ? 1 : 0;
		pieces += entity.getItemBySlot(EquipmentSlot.FEET).is(ModItems.BATHYSUIT_BOOTS) ? 1 : 0;
		return pieces;
	}

	public static boolean isComplete(LivingEntity entity) {
		return countWornPieces(entity) == PIECE_COUNT;
	}
}
