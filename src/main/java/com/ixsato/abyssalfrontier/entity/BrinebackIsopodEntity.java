/*
 * Passive water mob made of four pieces: a spawn predicate, custom swimming physics, a feeding
 * interaction and a persisted cooldown. The harvest cooldown is the state they share. mobInteract
 * sets it after a successful feed, aiStep counts it down every tick, and the save methods carry it
 * across unloads. Feeding one dried kelp while the cooldown is zero yields a brineback plate, plus
 * particles and a sound.
 */
package com.ixsato.abyssalfrontier.entity;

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

/** Passive deep-sea isopod that yields a plate when fed dried kelp, then needs a cooldown. */
public final class BrinebackIsopodEntity extends WaterAnimal {
    /**
     * 20 ticks × 60 × 4 = 4800 ticks, which is four minutes at twenty ticks per second.
     */
    private static final int HARVEST_COOLDOWN_TICKS = 20 * 60 * 4;

    /**
     * Remaining ticks before the next harvest; zero or below means feeding is allowed.
     */
    private int harvestCooldown;

    public BrinebackIsopodEntity(EntityType<? extends BrinebackIsopodEntity> entityType, Level level) {
        super(entityType, level);
        // Slow, smooth turning for a sluggish swimmer: yaw turns up to 65, pitch up to 8, and
        // speed modifiers of 0.08 in water and 0.05 outside.
        this.moveControl = new SmoothSwimmingMoveControl(this, 65, 8, 0.08F, 0.05F, false);
        this.lookControl = new SmoothSwimmingLookControl(this, 8);
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 18.0D)
                .add(Attributes.ARMOR, 5.0D)
                .add(Attributes.MOVEMENT_SPEED, 0.14D)
                .add(Attributes.FOLLOW_RANGE, 12.0D);
    }

    public static boolean checkSpawnRules(
            EntityType<? extends BrinebackIsopodEntity> type,
            LevelAccessor level,
            EntitySpawnReason reason,
            BlockPos pos,
            RandomSource random) {
        // All four conditions must hold: the depth band check, water at the spawn position, a
        // block with a non-empty collision shape underneath, and a deep-ocean biome. The depth
        // check comes first, so most failures end before any block lookups.
        return CreatureSpawnRules.isBrinebackDepth(pos.getY(), level.getSeaLevel())
                && level.getFluidState(pos).is(FluidTags.WATER)
                && !level.getBlockState(pos.below())
                .getCollisionShape(level, pos.below())
                .isEmpty()
                && level.getBiome(pos).is(BiomeTags.IS_DEEP_OCEAN);
    }

    @Override
    protected void registerGoals() {
        // A lower number means higher priority, so panicking when hurt overrides wandering and
        // looking around.
        this.goalSelector.addGoal(0, new PanicGoal(this, 1.15D));
        // Wanders at 0.62 speed, with 34 as the interval for picking a new swim target.
        this.goalSelector.addGoal(1, new RandomSwimmingGoal(this, 0.62D, 34));
        this.goalSelector.addGoal(2, new LookAtPlayerGoal(this, Player.class, 5.0F));
        this.goalSelector.addGoal(3, new RandomLookAroundGoal(this));
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    @Override
    public void travel(Vec3 movementInput) {
        // Custom physics run only while the AI is effective and the body is in water. Otherwise
        // vanilla travel handles movement, for example when the isopod is stranded on land.
        if (this.isEffectiveAi() && this.isInWater()) {
            this.moveRelative(0.012F, movementInput);
            this.move(MoverType.SELF, this.getDeltaMovement());
            // Each tick keeps 78% of the velocity, so a speed of 0.1 drops to 0.078 and then about
            // 0.061.
            Vec3 velocity = this.getDeltaMovement().scale(0.78D);
            // Sinks only while water lies below, so it settles onto the floor instead of pressing
            // into it. With both the drag and this pull, free fall levels off near 0.018 / 0.22 ≈
            // 0.082 blocks per tick downward.
            if (this.level().getFluidState(this.blockPosition().below()).is(FluidTags.WATER)) {
                velocity = velocity.add(0.0D, -0.018D, 0.0D);
            }
            this.setDeltaMovement(velocity);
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
    }

    @Override
    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack held = player.getItemInHand(hand);
        // Returns SUCCESS on both sides, but the kelp use, cooldown, reward and effects happen
        // only on the server.
        if (held.is(Items.DRIED_KELP) && this.harvestCooldown <= 0) {
            if (this.level() instanceof ServerLevel serverLevel) {
                held.consume(1, player);
                this.harvestCooldown = HARVEST_COOLDOWN_TICKS;
                ItemStack reward = new ItemStack(ModItems.BRINEBACK_PLATE);
                // Falls back to dropping the plate at the player when the inventory has no room.
                if (!player.getInventory().add(reward)) {
                    player.drop(reward, false);
                }
                // Ten wax-off particles spread 0.45 horizontally and 0.12 vertically, just above
                // the body.
                serverLevel.sendParticles(
                        ParticleTypes.WAX_OFF,
                        this.getX(),
                        this.getY() + 0.2D,
                        this.getZ(),
                        10,
                        0.45D,
                        0.12D,
                        0.45D,
                        0.03D);
                this.playSound(SoundEvents.ARMADILLO_SCUTE_DROP, 0.85F, 0.72F);
            }
            return InteractionResult.SUCCESS;
        }
        return super.mobInteract(player, hand);
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.TURTLE_AMBIENT_LAND;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return SoundEvents.TURTLE_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.TURTLE_DEATH;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        // Saved so that a pending cooldown survives chunk unloads and restarts.
        output.putInt("HarvestCooldown", this.harvestCooldown);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // A missing key reads as 0, meaning ready, and a negative stored value is raised to 0.
        this.harvestCooldown = Math.max(0, input.getIntOr("HarvestCooldown", 0));
    }
}
