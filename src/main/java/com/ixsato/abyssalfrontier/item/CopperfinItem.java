/*
 * Places a Copperfin entity where the player's line of sight hits a block or fluid. On the server
 * it also consumes one item. The use method raytraces, creates the entity, positions and faces it,
 * and checks that the space is free. Only after all of that does it spawn the entity, so every
 * failed check returns before the stack is touched.
 */
package com.ixsato.abyssalfrontier.item;

import com.ixsato.abyssalfrontier.entity.CopperfinEntity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public final class CopperfinItem extends Item {
	/**
	 * Entity type supplied at registration and used to create each placed Copperfin.
	 */
	private final EntityType<CopperfinEntity> entityType;

	public CopperfinItem(EntityType<CopperfinEntity> entityType, Properties properties) {
		super(properties);
		this.entityType = entityType;
	}

	@Override
	public InteractionResult use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		// Fluid.ANY lets the ray stop at water surfaces as well as solid blocks; a MISS means
		// nothing was targeted, so the use passes.
		BlockHitResult hit = getPlayerPOVHitResult(level, player, ClipContext.Fluid.ANY);
		if (hit.getType() == HitResult.Type.MISS) {
			return InteractionResult.PASS;
		}

		CopperfinEntity copperfin = entityType.create(level, EntitySpawnReason.SPAWN_ITEM_USE);
		if (copperfin == null) {
			return InteractionResult.FAIL;
		}

		Vec3 location = hit.getLocation();
		// The 0.15 block lift raises the hull off the hit surface, and the collision check below
		// tests this lifted box.
		copperfin.setPos(location.x, location.y + 0.15D, location.z);
		copperfin.setYRot(player.getYRot());
		if (!level.noCollision(copperfin, copperfin.getBoundingBox())) {
			return InteractionResult.FAIL;
		}

		// The client still returns SUCCESS but neither spawns nor consumes; only the server adds
		// the entity and removes one item.
		if (!level.isClientSide()) {
			if (level instanceof ServerLevel serverLevel) {
				// Applies the stack's default entity configuration to the new entity before it is
				// added to the world.
				EntityType.createDefaultStackConfig(level, stack, player).apply(copperfin);
				serverLevel.addFreshEntity(copperfin);
				serverLevel.gameEvent(player, GameEvent.ENTITY_PLACE, location);
			}
			stack.consume(1, player);
		}

		player.awardStat(Stats.ITEM_USED.get(this));
		return InteractionResult.SUCCESS;
	}
}
