/*
 * Reports depth information on use, and all of the work happens on the server. Underwater, it
 * shows depth, pressure and a pressure band taken from PressureModel. Out of water on a
 * ServerLevel, it asks TrenchLocator for a nearby loaded signal and reports its distance and
 * compass direction, or reports that none was found. A non-submerged reading on a level that is
 * not a ServerLevel falls through to the reading branch.
 */
package com.ixsato.abyssalfrontier.item;

import com.ixsato.abyssalfrontier.pressure.PressureModel;
import com.ixsato.abyssalfrontier.pressure.PressureReading;
import com.ixsato.abyssalfrontier.world.TrenchLocator;

import java.util.Locale;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;

public final class DepthGaugeItem extends Item {
	public DepthGaugeItem(Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult use(Level level, Player user, InteractionHand hand) {
		if (level.isClientSide()) {
			return InteractionResult.SUCCESS;
		}

		// The submerged flag of this reading picks the branch: locator search when dry, pressure
		// report when submerged.
		PressureReading reading = PressureModel.sample(level.getSeaLevel(), user.getY(), user.isUnderWater());
		if (!reading.submerged() && level instanceof ServerLevel serverLevel) {
			Optional<BlockPos> signal = TrenchLocator.nearestLoaded(serverLevel, user.blockPosition(), 16);
			if (signal.isPresent()) {
				BlockPos center = signal.get();
				// Straight-line distance in blocks, rounded: a center 30 blocks east and 40 north
				// of the user gives sqrt(2500) = 50.
				int distance = (int) Math.round(Math.sqrt(center.distSqr(user.blockPosition())));
				// The returned direction string is spliced into a translation key, so it has to
				// match a direction.abyssal_frontier.* entry.
				String direction = TrenchLocator.compassDirection(user.blockPosition(), center);
				user.sendSystemMessage(Component.translatable(
						"message.abyssal_frontier.depth_gauge.signal",
						distance,
						Component.translatable("direction.abyssal_frontier." + direction)
				).withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD));
			} else {
				user.sendSystemMessage(Component.translatable("message.abyssal_frontier.depth_gauge.no_signal")
						.withStyle(ChatFormatting.GRAY));
			}
			return InteractionResult.SUCCESS;
		}

		Component band = Component.translatable(reading.band().translationKey())
				.withStyle(reading.band().color());
		// Locale.ROOT keeps a dot as the decimal separator whatever the server locale; 3.46
		// atmospheres prints as 3.5.
		String pressure = String.format(Locale.ROOT, "%.1f", reading.atmospheres());
		user.sendSystemMessage(Component.translatable(
				"message.abyssal_frontier.depth_gauge.reading",
				reading.depthBlocks(),
				pressure,
				band
		).withStyle(ChatFormatting.AQUA));
		return InteractionResult.SUCCESS;
	}
}
