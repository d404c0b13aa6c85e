/*
 * Runs a persistent water boss that chases one owning player until that player climbs to within
 * ESCAPE_DEPTH_METERS of sea level. On each server tick, aiStep finds the owner and picks a phase
 * from the depth via RiftjawPursuitPhase. It then drains the boss bar with RiftjawPursuitModel,
 * steers velocity toward the player, and fires bites and sonar pulses on cooldowns; travel applies
 * that velocity with drag. On escape the entity switches to a timed retreat, grants the reward
 * once through grantReward (also reachable from die), and removes itself. Owner, starting depth,
 * retreat timer and reward flag are saved, while cooldowns and phase restart from their field
 * defaults after loading.
 */
package com.ixsato.abyssalfrontier.entity;

import com.ixsato.abyssalfrontier.config.AbyssalFrontierConfig;
import com.ixsato.abyssalfrontier.data.ModAttachments;
import com.ixsato.abyssalfrontier.item.ModItems;

import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerBossEvent;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.BossEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.fish.WaterAnimal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public final class RiftjawLeviathanEntity extends WaterAnimal {
    /**
     * Depth counts blocks below sea level (sea level minus the player's block Y), so escape
     * happens once the player is at most 18 blocks under it; RiftjawPursuitModel reads this same
     * constant.
     */
    public static final int ESCAPE_DEPTH_METERS = 18;
    /**
     * Length of the retreat in ticks; tickRetreat also divides by it to drain the bar, so changing
     * it rescales both.
     */
    private static final int RETREAT_DURATION_TICKS = 55;

    /**
     * Each instance gets a fresh random id, so every loaded entity shows its own bar; viewers are
     * added and dropped by the seen-by-player hooks below.
     */
    private final ServerBossEvent bossEvent = new ServerBossEvent(UUID.randomUUID(), Component.translatable("boss.abyssal_frontier.riftjaw"), BossEvent.BossBarColor.PURPLE, BossEvent.BossBarOverlay.NOTCHED_10);

    private UUID ownerId;
    /**
     * Default used until setPursuitTarget or a load replaces it; both of those paths floor it at
     * 38.
     */
    private int startingDepth = 90;
    private int attackCooldown;
    /**
     * Starts at 45, so the first sonar pulse fires 45 ticks in; later pulses use the current
     * phase's interval.
     */
    private int sonarCooldown = 45;
    /**
     * Counts consecutive ticks without a reachable owner; it is reset to zero on any tick the
     * owner is found alive in this level.
     */
    private int ownerMissingTicks;
    private int retreatTicks;
    /**
     * Guards grantReward so the escape path and die cannot both pay out; it is saved so a reload
     * does not reset it.
     */
    private boolean rewardGranted;
    /**
     * Not saved; starts as LOCKING, whose color matches the bar's initial purple, so no phase
     * warning fires unless the first computed phase differs.
     */
    private RiftjawPursuitPhase pursuitPhase = RiftjawPursuitPhase.LOCKING;

    /**
     * Persistence is required so ordinary mob despawning does not remove the boss;
     * requiresCustomPersistence also returns true.
     */
    public RiftjawLeviathanEntity(EntityType<? extends RiftjawLeviathanEntity> type, Level level) {
        super(type, level);
        this.bossEvent.setDarkenScreen(true);
        this.bossEvent.setCreateWorldFog(true);
        this.setPersistenceRequired();
    }

    public static AttributeSupplier.Builder createAttributes() {
        return Mob.createMobAttributes()
                .add(Attributes.MAX_HEALTH, 180.0d)
                .add(Attributes.ARMOR, 8.0d)
                .add(Attributes.ATTACK_DAMAGE, 6.0d)
                .add(Attributes.MOVEMENT_SPEED, 0.38d)
                .add(Attributes.FOLLOW_RANGE, 128.0d)
                .add(Attributes.KNOCKBACK_RESISTANCE, 0.90d);
    }

    /**
     * Binds the chase to a player and records how deep they start. The 38 floor keeps the progress
     * range at least 20 blocks: with sea level 63, a player at Y 3 gives 60, while one at Y 40
     * gives 23 and is raised to 38.
     */
    public void setPursuitTarget(ServerPlayer player) {
        this.ownerId = player.getUUID();
        this.startingDepth = Math.max(38, player.level().getSeaLevel() - player.getBlockY());
        this.bossEvent.setProgress(1.0f);
    }

    public UUID getOwnerId() {
        return ownerId;
    }

    @Override
    protected void registerGoals() {
        // Pursuit behavior is scripted directly in aiStep.
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        return new WaterBoundPathNavigation(this, level);
    }

    /**
     * In water the entity moves by its own velocity, ignoring input, then keeps 93% of it per
     * tick, or 98% while retreating so the dive carries further; out of water the inherited
     * movement is used.
     */
    @Override
    public void travel(Vec3 input) {
        if (this.isInWater()) {
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(this.retreatTicks > 0 ? 0.98d : 0.93d));
        } else {
            super.travel(input);
        }
    }

    /**
     * The client side only spawns bubbles. On the server, cooldowns tick down before the owner
     * check, so they still expire while the owner is missing. A missing or dead owner pauses
     * everything and, after more than 300 consecutive ticks, removes the boss with no reward. A
     * running retreat takes over completely, so depth, phase and attacks are not updated during
     * it.
     */
    @Override
    public void aiStep() {
        super.aiStep();
        if (!(this.level() instanceof ServerLevel level)) {
            this.spawnClientTrail();
            return;
        }

        if (this.attackCooldown > 0) {
            this.attackCooldown--;
        }
        if (this.sonarCooldown > 0) {
            this.sonarCooldown--;
        }

        ServerPlayer owner = this.findOwner(level);
        if (owner == null || !owner.isAlive()) {
            this.ownerMissingTicks++;
            if (this.ownerMissingTicks > 300) {
                this.bossEvent.removeAllPlayers();
                this.discard();
            }
            return;
        }
        this.ownerMissingTicks = 0;

        if (this.retreatTicks > 0) {
            this.tickRetreat(level, owner);
            return;
        }

        // Floored at 0, so a player above sea level reads as depth 0 and counts as escaped.
        int depth = Math.max(0, level.getSeaLevel() - owner.getBlockY());
        this.updatePursuitPhase(level, owner, depth);
        float ascentProgress = RiftjawPursuitModel.ascentProgress(depth, this.startingDepth);
        // The bar shrinks as the player ascends; the 0.02 floor keeps a sliver visible until
        // escape refills it.
        this.bossEvent.setProgress(Math.max(0.02f, ascentProgress));
        // The title showing phase, depth and escape depth is refreshed every 10 ticks rather than
        // every tick.
        if (this.tickCount % 10 == 0) {
            this.bossEvent.setName(Component.translatable("boss.abyssal_frontier.riftjaw_depth", Component.translatable(this.pursuitPhase.translationKey()), depth, ESCAPE_DEPTH_METERS));
        }
        if (RiftjawPursuitModel.hasEscaped(depth)) {
            this.beginRetreat(level, owner);
            return;
        }

        Vec3 target = owner.position().add(0.0d, 0.35d, 0.0d);
        Vec3 offset = target.subtract(this.position());
        double distance = offset.length();
        if (distance > 0.01d) {
            Vec3 direction = offset.scale(1.0d / distance);
            double desiredSpeed = RiftjawPursuitModel.desiredChaseSpeed(distance);
            Vec3 desired = direction.scale(desiredSpeed);
            // Blends 58% of the current velocity with 42% of the desired one to smooth turns; from
            // rest with a desired speed of 0.34, the first tick gives 0.1428 toward the player.
            this.setDeltaMovement(this.getDeltaMovement().scale(0.58d).add(desired.scale(0.42d)));
            // Yaw comes from the horizontal components shifted by 90 degrees to the game's
            // convention; pitch is the vertical angle negated, so climbing gives negative pitch.
            this.setYRot((float) (Mth.atan2(direction.z, direction.x) * Mth.RAD_TO_DEG) - 90.0f);
            this.setXRot((float) (-(Mth.atan2(direction.y, Math.sqrt(direction.x * direction.x + direction.z * direction.z)) * Mth.RAD_TO_DEG)));
        }

        // Bite cooldown comes from the phase, so bites quicken as the player rises: 32, then 27,
        // then 23 ticks.
        if (distance < 4.8d && this.attackCooldown == 0) {
            this.attackOwner(level, owner, offset);
        }

        if (this.sonarCooldown == 0) {
            this.emitSonarPulse(level, owner);
            // The next interval is read from the phase at pulse time: 88, 68 or 52 ticks.
            this.sonarCooldown = this.pursuitPhase.sonarCooldownTicks();
        }
    }

    /**
     * Acts only on a change of phase, so the recolor, warning and heartbeat happen once per
     * transition rather than every tick.
     */
    private void updatePursuitPhase(ServerLevel level, ServerPlayer owner, int depth) {
        RiftjawPursuitPhase nextPhase = RiftjawPursuitPhase.forDepth(depth);
        if (nextPhase == this.pursuitPhase) {
            return;
        }
        this.pursuitPhase = nextPhase;
        this.bossEvent.setColor(this.pursuitPhase.bossBarColor());
        owner.sendOverlayMessage(Component.translatable("warning.abyssal_frontier.riftjaw.phase", Component.translatable(this.pursuitPhase.translationKey())).withStyle(ChatFormatting.BOLD));
        level.playSound(null, owner.blockPosition(), SoundEvents.WARDEN_HEARTBEAT, SoundSource.HOSTILE, 1.25f, 0.72f);
    }

    /**
     * A player riding a Copperfin takes no direct damage, because the hull absorbs a fixed 9
     * instead; otherwise the player takes 5 scaled by the config multiplier, for example 7.5 at
     * 1.5.
     */
    private void attackOwner(ServerLevel level, ServerPlayer owner, Vec3 offset) {
        this.attackCooldown = this.pursuitPhase.attackCooldownTicks();
        if (owner.getVehicle() instanceof CopperfinEntity copperfin) {
            copperfin.damageHull(9.0f);
        } else {
            owner.hurtServer(level, this.damageSources().mobAttack(this), (float) (5.0d * AbyssalFrontierConfig.get().riftjawDamageMultiplier));
        }

        // Knockback follows the leviathan-to-player offset, shoving the player along the bite's
        // direction; a near-zero offset falls back to a small upward push, and the vertical part
        // is at least 0.18 either way.
        Vec3 push = offset.lengthSqr() < 0.001d ? new Vec3(0.0d, 0.2d, 0.0d) : offset.normalize().scale(0.72d);
        owner.push(push.x, Math.max(0.18d, push.y), push.z);
        level.playSound(null, owner.blockPosition(), SoundEvents.WARDEN_ATTACK_IMPACT, SoundSource.HOSTILE, 1.1f, 0.55f);
        level.sendParticles(ParticleTypes.BUBBLE_POP, owner.getX(), owner.getY() + 0.6d, owner.getZ(), 32, 1.10d, 0.70d, 1.10d, 0.13d);
    }

    /**
     * Warning only, with no damage: draws 18 sonic-boom particles 0.9 apart toward the owner, a
     * line about 16.2 blocks long, plus sound and overlay text.
     */
    private void emitSonarPulse(ServerLevel level, ServerPlayer owner) {
        level.playSound(null, this.blockPosition(), SoundEvents.WARDEN_SONIC_BOOM, SoundSource.HOSTILE, 1.45f, 0.52f);
        Vec3 direction = owner.position().subtract(this.position()).normalize();
        for (int step = 1; step <= 18; step++) {
            Vec3 point = this.position().add(direction.scale(step * 0.90d));
            level.sendParticles(ParticleTypes.SONIC_BOOM, point.x, point.y + 0.5d, point.z, 1, 0.0d, 0.0d, 0.0d, 0.0d);
        }
        owner.sendOverlayMessage(Component.translatable("warning.abyssal_frontier.riftjaw.sonar").withStyle(ChatFormatting.DARK_PURPLE, ChatFormatting.BOLD));
    }

    /**
     * Setting retreatTicks is what switches aiStep into tickRetreat from the next tick; the bar is
     * refilled, turned blue and renamed for the countdown.
     */
    private void beginRetreat(ServerLevel level, ServerPlayer owner) {
        this.retreatTicks = RETREAT_DURATION_TICKS;
        this.bossEvent.setName(Component.translatable("boss.abyssal_frontier.riftjaw_retreat"));
        this.bossEvent.setColor(BossEvent.BossBarColor.BLUE);
        this.bossEvent.setProgress(1.0f);
        owner.sendOverlayMessage(Component.translatable("message.abyssal_frontier.riftjaw.escaped").withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD));
        level.playSound(null, owner.blockPosition(), SoundEvents.CONDUIT_ACTIVATE, SoundSource.PLAYERS, 1.0f, 0.72f);
    }

    /**
     * Progress drains from 54/55 on the first tick to 0 on the last. The owner must still be found
     * each tick, because aiStep checks for the owner before the retreat; a vanished owner stalls
     * the countdown and can lead to removal without reward.
     */
    private void tickRetreat(ServerLevel level, ServerPlayer owner) {
        this.retreatTicks--;
        this.bossEvent.setProgress(Math.max(0.0f, this.retreatTicks / (float) RETREAT_DURATION_TICKS));
        Vec3 away = this.position().subtract(owner.position());
        if (away.lengthSqr() < 0.01d) {
            away = new Vec3(0.0d, -1.0d, 0.0d);
        }
        // The away vector is normalized, given a -0.55 drop and normalized again, then set
        // directly as a 0.52-speed velocity each tick; a zero away vector is replaced by straight
        // down first.
        Vec3 direction = away.normalize().add(0.0d, -0.55d, 0.0d).normalize();
        this.setDeltaMovement(direction.scale(0.52d));
        if (this.retreatTicks <= 0) {
            // The reward is paid before removal, so the owner still receives it although the
            // entity is discarded in the same tick.
            this.grantReward(level, owner);
            this.bossEvent.removeAllPlayers();
            this.discard();
        }
    }

    /**
     * Sets the player's escape attachment and hands over one tooth, dropping it at the player if
     * the inventory refuses it.
     */
    private void grantReward(ServerLevel level, ServerPlayer owner) {
        if (this.rewardGranted) {
            return;
        }
        this.rewardGranted = true;
        owner.setAttached(ModAttachments.RIFTJAW_ESCAPED, true);
        ItemStack reward = new ItemStack(ModItems.RIFTJAW_TOOTH);
        if (!owner.getInventory().add(reward)) {
            owner.drop(reward, false);
        }
        owner.sendSystemMessage(Component.translatable("message.abyssal_frontier.riftjaw.reward").withStyle(ChatFormatting.GOLD));
        level.sendParticles(ParticleTypes.END_ROD, owner.getX(), owner.getY() + 1.0d, owner.getZ(), 24, 0.70d, 0.70d, 0.70d, 0.04d);
    }

    /**
     * Client-only bubbles every second tick while in water, skipped when the reduced-particles
     * setting is on.
     */
    private void spawnClientTrail() {
        if (!this.isInWater() || AbyssalFrontierConfig.get().reducedParticles) {
            return;
        }
        if (this.tickCount % 2 != 0) {
            return;
        }
        for (int index = 0; index < 3; index++) {
            this.level().addParticle(ParticleTypes.BUBBLE, this.getRandomX(2.0d), this.getRandomY(), this.getRandomZ(2.0d), 0.0d, 0.02d, 0.0d);
        }
    }

    /**
     * Killing the boss also pays out, but only if the owner is online in the same level at that
     * moment; grantReward's flag stops a double reward.
     */
    @Override
    public void die(DamageSource source) {
        if (this.level() instanceof ServerLevel level && this.ownerId != null) {
            ServerPlayer owner = this.findOwner(level);
            if (owner != null) {
                this.grantReward(level, owner);
            }
        }
        this.bossEvent.removeAllPlayers();
        super.die(source);
    }

    /**
     * An owner in another level returns null, so aiStep counts it as missing.
     */
    private ServerPlayer findOwner(ServerLevel level) {
        if (this.ownerId == null) {
            return null;
        }
        ServerPlayer owner = level.getServer().getPlayerList().getPlayer(this.ownerId);
        return owner != null && owner.level() == level ? owner : null;
    }

    @Override
    public void startSeenByPlayer(ServerPlayer player) {
        // Bar visibility follows entity tracking, so players see the bar only while the entity is
        // tracked for them.
        super.startSeenByPlayer(player);
        this.bossEvent.addPlayer(player);
    }

    @Override
    public void stopSeenByPlayer(ServerPlayer player) {
        super.stopSeenByPlayer(player);
        this.bossEvent.removePlayer(player);
    }

    @Override
    public boolean requiresCustomPersistence() {
        return true;
    }

    @Override
    protected SoundEvent getAmbientSound() {
        return SoundEvents.WARDEN_AMBIENT;
    }

    @Override
    protected SoundEvent getHurtSound(DamageSource source) {
        return SoundEvents.WARDEN_HURT;
    }

    @Override
    protected SoundEvent getDeathSound() {
        return SoundEvents.WARDEN_DEATH;
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        if (this.ownerId != null) {
            output.putString("Owner", this.ownerId.toString());
        }
        output.putInt("StartingDepth", this.startingDepth);
        output.putInt("RetreatTicks", this.retreatTicks);
        output.putBoolean("RewardGranted", this.rewardGranted);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // An unparsable owner string leaves the boss ownerless, so it removes itself after the
        // missing-owner delay. Starting depth gets the same 38 floor as setPursuitTarget, and
        // negative retreat timers clamp to 0.
        String owner = input.getStringOr("Owner", "");
        try {
            this.ownerId = owner.isEmpty() ? null : UUID.fromString(owner);
        } catch (IllegalArgumentException ignored) {
            this.ownerId = null;
        }
        this.startingDepth = Math.max(38, input.getIntOr("StartingDepth", 90));
        this.retreatTicks = Math.max(0, input.getIntOr("RetreatTicks", 0));
        this.rewardGranted = input.getBooleanOr("RewardGranted", false);
    }
}
