/*
 * A deep-ocean water mob that swims with its own in-water movement, gives off client-side
 * particles, and trades a luminous membrane for glow berries on a cooldown. The constructor
 * installs smooth swimming controls, and registerGoals and createNavigation keep its pathing in
 * water. travel passes vertical velocity through LumenRayMotion after each move. The harvest
 * cooldown is the only per-entity state: mobInteract sets it on the server, aiStep counts it down,
 * and the save methods persist it.
 */
package com.ixsato.abyssalfrontier.entity;

import com.ixsato.abyssalfrontier.config.AbyssalFrontierConfig;
import com.ixsato.abyssalfrontier.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BiomeTags;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.fish.WaterAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public final class LumenRayEntity extends WaterAnimal {
    /**
     * 4800 ticks, which at the game's 20 ticks per second is four minutes between harvests.
     */
    private static final int HARVEST_COOLDOWN_TICKS = 20 * 60 * 4;
    /**
     * Ticks left before the next harvest; zero or less allows one.
     */
    private int harvestCooldown;

    public LumenRayEntity(EntityType<? extends LumenRayEntity> entityType, Level level) {
        super(entityType, level);
        // Uses turn limits of 85 and 10 and a 0.12 in-water speed factor; false stops this control
        // from applying gravity.
        this.moveControl = new SmoothSwimmingMoveControl(this, 85, 10, 0.12F, 0.08F, false);
        this.lookControl = new SmoothSwimmingLookControl(this, 12);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
            .add(Attributes.MAX_HEALTH, 14.0)
            .add(Attributes.MOVEMENT_SPEED, 0.22)
            .add(Attributes.FOLLOW_RANGE, 16.0);
    }

    /**
     * Spawns only at Lumen Ray depth in deep-ocean biomes, with water at the
     * spawn position and the block above it.
     */
    public static boolean checkSpawnRules(
        EntityType<? extends LumenRayEntity> type,
        LevelAccessor level,
        EntitySpawnReason reason,
        BlockPos pos,
        RandomSource random
    ) {
        // The depth check runs first and short-circuits the fluid and biome lookups.
        return CreatureSpawnRules.isLumenRayDepth(pos.getY(), level.getSeaLevel())
            && level.getFluidState(pos).is(FluidTags.WATER)
            && level.getFluidState(pos.above()).is(FluidTags.WATER)
            && level.getBiome(pos).is(BiomeTags.IS_DEEP_OCEAN);
    }

    @Override
    protected void registerGoals() {
        // Lower numbers take priority, so panicking at 1.35 times speed after being hurt overrides
        // wandering and looking around.
        goalSelector.addGoal(0, new PanicGoal(this, 1.35));
        goalSelector.addGoal(1, new RandomSwimmingGoal(this, 1.0, 18));
        goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 7.0F));
        goalSelector.addGoal(3, new RandomLookAroundGoal(this));
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    public void travel(Vec3 movementInput) {
        // Only steers this way when it has effective AI and is in water; otherwise vanilla travel
        // takes over.
        if (this.isEffectiveAi() && this.isInWater()) {
            this.moveRelative(0.018F, movementInput);
            this.move(MoverType.SELF, this.getDeltaMovement());
            // All three axes decay by 9% per tick, so with no input a speed of 0.1 becomes 0.091
            // and then about 0.083.
            Vec3 velocity = this.getDeltaMovement().scale(0.91);
            // True when the block two above the ray is not water, which makes LumenRayMotion force
            // a downward speed.
            boolean nearSurface = !this.level().getFluidState(this.blockPosition().above(2)).is(FluidTags.WATER);
            this.setDeltaMovement(velocity.x, LumenRayMotion.stabilizedVerticalVelocity(
                velocity.y, this.getNavigation().isDone(), nearSurface), velocity.z);
            return;
        }
        super.travel(movementInput);
    }

    @Override
    public void aiStep() {
        super.aiStep();
        if (this.harvestCooldown > 0) {
            this.harvestCooldown--;
        }

        // Client only: one particle every fifth tick while the ray is in water, skipped when the
        // config's reducedParticles flag is set.
        if (this.level().isClientSide() && !AbyssalFrontierConfig.get().reducedParticles && this.isInWater() && this.tickCount % 5 == 0) {
            this.level().addParticle(
                ParticleTypes.END_ROD,
                this.getRandomX(0.8),
                this.getRandomY(),
                this.getRandomZ(0.8),
                0.0,
                0.002,
                0.0
            );
        }
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        // On the client this branch still returns SUCCESS when its local cooldown is zero. Only
        // the server, whose level is a ServerLevel, consumes the berry, resets the cooldown and
        // gives the reward.
        if (held.is(Items.GLOW_BERRIES) && this.harvestCooldown <= 0) {
            if (this.level() instanceof ServerLevel serverLevel) {
                held.consume(1, player);
                this.harvestCooldown = HARVEST_COOLDOWN_TICKS;
                ItemStack reward = new ItemStack(ModItems.LUMINOUS_MEMBRANE);
                // If the inventory cannot take the membrane, the player drops it instead.
                if (!player.getInventory().add(reward)) {
                    player.drop(reward, false);
                }
                serverLevel.sendParticles(ParticleTypes.END_ROD, this.getX(), this.getY() + 0.2, this.getZ(), 14, 0.65, 0.18, 0.65, 0.02);
                this.playSound(SoundEvents.AMETHYST_BLOCK_CHIME, 0.9F, 1.45F);
            }
            return InteractionResult.SUCCESS;
        }
        // Reached when the player holds something other than glow berries or the cooldown is still
        // running.
        return super.mobInteract(player, hand);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.AXOLOTL_IDLE_WATER;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.AXOLOTL_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.AXOLOTL_DEATH;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("HarvestCooldown", this.harvestCooldown);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing key reads as 0 and a negative stored value is clamped to 0, so a loaded ray
        // never starts with a negative cooldown.
        this.harvestCooldown = Math.max(0, input.getIntOr("HarvestCooldown", 0));
    }
}
