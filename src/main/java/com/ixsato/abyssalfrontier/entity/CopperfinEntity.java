/*
 * Implements a one-seat rideable submarine that also holds a nine-slot chest. Each server tick it
 * drains or refills its onboard air and gives the pilot breathing and night-vision effects. It
 * then turns the pilot's last client input into thrust, moves, applies drag and speed caps, and
 * rates depth pressure against the hull. Hull, air, headlights, pilot speed and reinforcement live
 * in synced entity data: only the server writes them, and clients interpolate position and spawn
 * bubble trails. Pressure and attack damage both pass through damageHull, which breaches the craft
 * at zero integrity, ejecting the rider and spilling the cargo.
 */
package com.ixsato.abyssalfrontier.entity;

import com.ixsato.abyssalfrontier.config.AbyssalFrontierConfig;
import com.ixsato.abyssalfrontier.item.DivingGear;
import com.ixsato.abyssalfrontier.item.ModItems;
import com.ixsato.abyssalfrontier.pressure.PressureModel;
import com.ixsato.abyssalfrontier.pressure.PressureReading;
import com.ixsato.abyssalfrontier.pressure.PressureRisk;

import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.core.NonNullList;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.HasCustomInventoryScreen;
import net.minecraft.world.entity.InterpolationHandler;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Input;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.vehicle.ContainerEntity;
import net.minecraft.world.entity.vehicle.VehicleEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.phys.Vec3;

/**
 * Acts as its own Container through ContainerEntity's chest-vehicle helpers, so the same object is
 * passed as both entity and inventory to menus and to Containers.dropContents.
 */
public final class CopperfinEntity extends VehicleEntity implements HasCustomInventoryScreen, ContainerEntity {
    /**
     * Synced values are written only on the server side of tick and interaction code; the getters
     * below read them on either side.
     */
    private static final EntityDataAccessor<Float> HULL_INTEGRITY = SynchedEntityData.defineId(CopperfinEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Integer> AIR_TICKS = SynchedEntityData.defineId(CopperfinEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Boolean> HEADLIGHTS = SynchedEntityData.defineId(CopperfinEntity.class, EntityDataSerializers.BOOLEAN);
    /**
     * Horizontal speed measured at the end of each server tick; clients read it to decide whether
     * to draw the propeller trail.
     */
    private static final EntityDataAccessor<Float> PILOT_SPEED = SynchedEntityData.defineId(CopperfinEntity.class, EntityDataSerializers.FLOAT);
    private static final EntityDataAccessor<Boolean> REINFORCED = SynchedEntityData.defineId(CopperfinEntity.class, EntityDataSerializers.BOOLEAN);
    private static final int STORAGE_SIZE = 9;
    /**
     * Velocity added per tick in blocks per tick; with the submerged drag of 0.90, full forward
     * thrust settles where v = (v + 0.026) * 0.9, about 0.234, below the 0.28 cap.
     */
    private static final double FORWARD_ACCELERATION = 0.026D;
    private static final double REVERSE_ACCELERATION = 0.014D;
    private static final double VERTICAL_ACCELERATION = 0.022D;
    /**
     * The horizontal cap applies to the X/Z magnitude, not to each axis separately; see
     * limitVelocity.
     */
    private static final double MAX_FORWARD_SPEED = 0.28D;
    private static final double MAX_VERTICAL_SPEED = 0.15D;
    /**
     * Degrees of yaw per tick while a turn key is held.
     */
    private static final float TURN_RATE = 2.6F;
    /**
     * Outlasts the 20-tick refresh period so water breathing overlaps instead of lapsing between
     * renewals.
     */
    private static final int FULL_BREATH_REFRESH_TICKS = 35;

    /**
     * Smooths client-side position toward server updates over 3 steps, since the server alone
     * computes movement.
     */
    private final InterpolationHandler interpolation = new InterpolationHandler(this, 3);
    private NonNullList<ItemStack> itemStacks = NonNullList.withSize(STORAGE_SIZE, ItemStack.EMPTY);
    /**
     * Loot table key and seed back the ContainerEntity accessors at the end of the class.
     */
    private ResourceKey<LootTable> lootTable;
    private long lootTableSeed;
    /**
     * Not saved, so after a reload it is SAFE again and the next non-safe reading repeats its
     * warning.
     */
    private PressureRisk lastPressureRisk = PressureRisk.SAFE;

    public CopperfinEntity(EntityType<? extends CopperfinEntity> entityType, Level level) {
        super(entityType, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // A new craft starts with an unreinforced full hull of 100 and full air of 3600 ticks.
        builder.define(HULL_INTEGRITY, CopperfinSystems.MAX_HULL_INTEGRITY);
        builder.define(AIR_TICKS, CopperfinSystems.MAX_AIR_TICKS);
        builder.define(HEADLIGHTS, false);
        builder.define(PILOT_SPEED, 0.0F);
        builder.define(REINFORCED, false);
    }

    @Override
    public void tick() {
        super.tick();
        decayDamageAnimation();

        // Clients only smooth position and draw bubbles; all physics and state changes below run
        // on the server.
        if (level().isClientSide()) {
            interpolation.interpolate();
            spawnPropellerTrail();
            return;
        }

        LivingEntity pilot = getControllingPassenger();
        boolean occupied = pilot != null;
        boolean submerged = isInWater();
        // Headlights follow state each tick: lit only while someone rides and the craft is in
        // water.
        setHeadlightsOn(occupied && submerged);
        // Air drains 1 per tick while occupied underwater and refills 4 per tick otherwise.
        setAirTicks(CopperfinSystems.tickAir(getAirTicks(), submerged, occupied));

        // Only a player pilot supplies input; any other living rider, or none, leaves the craft to
        // idle physics.
        if (pilot instanceof ServerPlayer serverPlayer) {
            applyPilotSystems(serverPlayer);
            applyPilotInput(serverPlayer.getLastClientInput());
        } else {
            applyIdlePhysics(submerged);
        }

        // Movement runs before finishMovement so drag and the collision slowdown see this tick's
        // horizontalCollision result.
        this.move(MoverType.SELF, getDeltaMovement());
        this.applyEffectsFromBlocks();
        finishMovement(submerged);
        updatePressureHull();
    }

    /**
     * Winds down the hurt wobble and damage shake set by damageHull by one step per tick, never
     * below zero.
     */
    private void decayDamageAnimation() {
        if (getHurtTime() > 0) {
            setHurtTime(getHurtTime() - 1);
        }
        if (getDamage() > 0.0F) {
            setDamage(Math.max(0.0F, getDamage() - 1.0F));
        }
    }

    private void applyPilotSystems(ServerPlayer pilot) {
        // A 30-tick effect renewed every 20 ticks keeps night vision steady while the headlights
        // stay on.
        if (isHeadlightsOn() && this.tickCount % 20 == 0) {
            pilot.addEffect(new MobEffectInstance(MobEffects.NIGHT_VISION, 30, 0, true, false, true));
        }

        // Stored air gives breathing; once it reaches 0, only a pilot wearing every diving gear
        // piece keeps it.
        if (getAirTicks() > 0 && this.tickCount % 20 == 0) {
            pilot.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, FULL_BREATH_REFRESH_TICKS, 0, true, false, true));
        } else if (getAirTicks() == 0 && DivingGear.countWornPieces(pilot) == DivingGear.PIECE_COUNT && this.tickCount % 20 == 0) {
            pilot.addEffect(new MobEffectInstance(MobEffects.WATER_BREATHING, FULL_BREATH_REFRESH_TICKS, 0, true, false, true));
        }
    }

    private void applyPilotInput(Input input) {
        // Right gives +1 and left gives -1, so holding both cancels; one key turns 2.6 degrees per
        // tick.
        float turn = (input.right() ? 1.0F : 0.0F) - (input.left() ? 1.0F : 0.0F);
        if (turn != 0.0F) {
            setYRot(getYRot() + turn * TURN_RATE);
        }

        double thrust = 0.0D;
        if (input.forward()) {
            thrust += FORWARD_ACCELERATION;
        }
        if (input.backward()) {
            thrust -= REVERSE_ACCELERATION;
        }

        // The thrust direction is (-sin yaw, cos yaw): yaw 0 pushes toward +Z, yaw 90 pushes
        // toward -X; reverse thrust is weaker than forward.
        double radians = this.getYRot() * Mth.DEG_TO_RAD;
        Vec3 velocity = getDeltaMovement();
        velocity = velocity.add(-Math.sin(radians) * thrust, 0.0D, Math.cos(radians) * thrust);

        double verticalThrust = 0.0D;
        // Jump rises and sprint sinks by the same amount, so holding both gives no vertical
        // thrust.
        if (input.jump()) {
            verticalThrust += VERTICAL_ACCELERATION;
        }
        if (input.sprint()) {
            verticalThrust -= VERTICAL_ACCELERATION;
        }

        velocity = velocity.add(0.0D, verticalThrust, 0.0D);
        setDeltaMovement(limitVelocity(velocity));
    }

    private void applyIdlePhysics(boolean submerged) {
        Vec3 velocity = getDeltaMovement();
        // Slight buoyancy: with vertical drag 0.82, an idle submerged craft drifts up at about
        // 0.016 per tick.
        if (submerged) {
            velocity = velocity.add(0.0D, 0.0035D, 0.0D);
        } else if (!this.onGround()) {
            // Out of water and airborne it falls; on the ground, vertical velocity is left as is.
            velocity = velocity.add(0.0D, -0.04D, 0.0D);
        }
        setDeltaMovement(limitVelocity(velocity));
    }

    private void finishMovement(boolean submerged) {
        Vec3 velocity = getDeltaMovement();
        // Water damps horizontal speed less than air but vertical speed more: 0.90/0.82 submerged
        // against 0.78/0.96 out of water.
        double horizontalDrag = submerged ? 0.90D : 0.78D;
        double verticalDrag = submerged ? 0.82D : 0.96D;
        // Adds gravity whenever the craft is out of water and airborne, whether or not it is
        // piloted.
        if (!submerged && !this.onGround()) {
            velocity = velocity.add(0.0D, -0.04D, 0.0D);
        }
        if (this.horizontalCollision) {
            // Hitting a wall keeps only a quarter of horizontal velocity before drag.
            velocity = new Vec3(velocity.x * 0.25D, velocity.y, velocity.z * 0.25D);
        }

        velocity = new Vec3(velocity.x * horizontalDrag, velocity.y * verticalDrag, velocity.z * horizontalDrag);
        setDeltaMovement(limitVelocity(velocity));

        // Measured from the dragged velocity before the cap is applied.
        float speed = (float) Math.sqrt(velocity.x * velocity.x + velocity.z * velocity.z);
        this.entityData.set(PILOT_SPEED, speed);
        if (submerged) {
            // Water resets the fall distance, so surfacing and then dropping starts a fresh fall.
            this.resetFallDistance();
        }
        // Motor sound plays at most once every 24 ticks, and only while moving faster than 0.035.
        if (speed > 0.035F && this.tickCount % 24 == 0) {
            level().playSound(null, getX(), getY(), getZ(), SoundEvents.COPPER_GOLEM_SPIN, SoundSource.NEUTRAL, 0.22F, 1.45F);
        }
    }

    /**
     * Scales X and Z together to keep the heading, then clamps Y on its own; (0.3, 0.2, 0.4) has
     * horizontal speed 0.5, is scaled by 0.56 to (0.168, 0.15, 0.224).
     */
    private static Vec3 limitVelocity(Vec3 velocity) {
        double horizontal = Math.sqrt(velocity.x * velocity.x + velocity.z * velocity.z);
        if (horizontal > MAX_FORWARD_SPEED) {
            double scale = MAX_FORWARD_SPEED / horizontal;
            velocity = new Vec3(velocity.x * scale, velocity.y, velocity.z * scale);
        }
        return new Vec3(velocity.x, Mth.clamp(velocity.y, -MAX_VERTICAL_SPEED, MAX_VERTICAL_SPEED), velocity.z);
    }

    private void spawnPropellerTrail() {
        // Bubbles appear only in water, with full particles enabled, above 0.025 speed and on even
        // ticks.
        if (!isInWater() || AbyssalFrontierConfig.get().reducedParticles || getPilotSpeed() < 0.025F || this.tickCount % 2 != 0) {
            return;
        }
        double radians = getYRot() * Mth.DEG_TO_RAD;
        // The rear point lies 1.25 blocks opposite the forward vector used for thrust.
        double rearX = getX() + Math.sin(radians) * 1.25D;
        double rearZ = getZ() - Math.cos(radians) * 1.25D;
        // Each pass adds two bubbles jittered up to ±0.09 per axis, drifting backward and slightly
        // upward.
        for (int index = 0; index < 2; index++) {
            level().addParticle(
                    ParticleTypes.BUBBLE,
                    rearX + (random.nextDouble() - 0.5D) * 0.18D,
                    getY() + 0.45D + (random.nextDouble() - 0.5D) * 0.18D,
                    rearZ + (random.nextDouble() - 0.5D) * 0.18D,
                    Math.sin(radians) * 0.03D,
                    0.015D,
                    -Math.cos(radians) * 0.03D
            );
        }
    }

    private void updatePressureHull() {
        PressureReading reading = PressureModel.sample(level().getSeaLevel(), getY(), isInWater());
        // Depth in blocks is treated as meters by CopperfinSystems, which also applies the
        // reinforced rating.
        PressureRisk risk = CopperfinSystems.pressureRisk(reading.depthBlocks(), reading.submerged(), isReinforced());
        // The pilot is warned only when the risk level changes, not on every tick at the same
        // level.
        if (risk != lastPressureRisk) {
            onPressureRiskChanged(risk, reading.depthBlocks());
            lastPressureRisk = risk;
        }

        // The damage interval is read only for risks that cause damage; pressure damage is also
        // skipped when config disables it.
        if (!AbyssalFrontierConfig.get().enablePressureDamage || !risk.causesDamage() || this.tickCount % risk.damageIntervalTicks() != 0) {
            return;
        }
        // CRITICAL hits for 4.0 and any other damaging level for 1.5, both scaled by the config
        // multiplier.
        float baseDamage = risk == PressureRisk.CRITICAL ? 4.0F : 1.5F;
        damageHull((float) (baseDamage * AbyssalFrontierConfig.get().pressureDamageMultiplier));
    }

    private void onPressureRiskChanged(PressureRisk risk, int depth) {
        // Without a player pilot, the risk still changes but no message is sent.
        if (!(getControllingPassenger() instanceof ServerPlayer pilot)) {
            return;
        }
        if (risk == PressureRisk.SAFE) {
            pilot.sendOverlayMessage(Component.translatable("warning.abyssal_frontier.copperfin.stable").withStyle(ChatFormatting.AQUA));
            pilot.playSound(SoundEvents.CONDUIT_ACTIVATE, 0.4F, 1.4F);
            return;
        }

        // STRAIN is yellow, DANGER gold, and any other non-safe level red.
        ChatFormatting color = risk == PressureRisk.STRAIN ? ChatFormatting.YELLOW
                : risk == PressureRisk.DANGER ? ChatFormatting.GOLD : ChatFormatting.RED;
        // The key ends in the lowercased risk name, e.g. STRAIN gives
        // "warning.abyssal_frontier.copperfin.strain", formatted with depth and hull rating.
        pilot.sendOverlayMessage(Component.translatable(
                "warning.abyssal_frontier.copperfin." + risk.name().toLowerCase(Locale.ROOT),
                depth,
                getHullRating()
        ).withStyle(color, ChatFormatting.BOLD));
        pilot.playSound(SoundEvents.COPPER_BULB_TURN_OFF, 0.7F, risk == PressureRisk.CRITICAL ? 0.6F : 0.9F);
    }

    /**
     * Every hull damage path ends here; non-positive amounts and client calls do nothing, and the
     * setter clamps integrity at 0.
     */
    public void damageHull(float amount) {
        if (amount <= 0.0F || level().isClientSide()) {
            return;
        }
        setHullIntegrity(getHullIntegrity() - amount);
        // Flips the wobble direction on each hit so repeated hits rock the craft both ways.
        setHurtDir(-getHurtDir());
        setHurtTime(10);
        // Shake grows by twice the damage, capped at 30, and decayDamageAnimation lowers it by 1
        // per tick.
        setDamage(Math.min(30.0F, getDamage() + amount * 2.0F));
        markHurt();
        if (getHullIntegrity() <= 0.0F && level() instanceof ServerLevel serverLevel) {
            breach(serverLevel);
        }
    }

    private void breach(ServerLevel serverLevel) {
        // Guards against breaching an already removed craft.
        if (this.isRemoved()) {
            return;
        }
        if (getControllingPassenger() instanceof ServerPlayer pilot) {
            pilot.sendOverlayMessage(Component.translatable("warning.abyssal_frontier.copperfin.breach").withStyle(ChatFormatting.RED, ChatFormatting.BOLD));
            pilot.playSound(SoundEvents.CONDUIT_DEACTIVATE, 1.0F, 0.55F);
        }
        // Riders leave first, then cargo is dropped and cleared so it is not kept as well, then
        // destroy removes the craft and drops the Copperfin item.
        ejectPassengers();
        Containers.dropContents(serverLevel, this, this);
        clearContent();
        this.destroy(serverLevel, getDropItem());
    }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (this.isRemoved()) {
            return false;
        }
        // Creative-mode players remove the craft outright, spilling cargo but dropping no vehicle
        // item.
        if (this.isInvulnerableToBase(source)) {
            return false;
        }
        if (source.getEntity() instanceof Player player && player.getAbilities().instabuild) {
            Containers.dropContents(level, this, this);
            clearContent();
            this.discard();
            return true;
        }
        // Attacks hit the hull 7.5 times harder, with at least 1, e.g. 2 damage takes 15
        // integrity.
        damageHull(Math.max(1.0F, amount * 7.5F));
        return true;
    }

    @Override
    public InteractionResult interact(Player player, InteractionHand hand, Vec3 hitLocation) {
        ItemStack held = player.getItemInHand(hand);
        // Hull plating is handled before any other interaction, so it never mounts the player or
        // opens storage.
        if (held.is(ModItems.REINFORCED_HULL_PLATING)) {
            if (isReinforced()) {
                if (!level().isClientSide()) {
                    player.sendOverlayMessage(Component.translatable("message.abyssal_frontier.copperfin.already_reinforced").withStyle(ChatFormatting.GRAY));
                }
                return InteractionResult.SUCCESS;
            }
            // Only the server applies the upgrade; the client returns SUCCESS so the hand swing
            // still shows.
            if (level() instanceof ServerLevel serverLevel) {
                setReinforced(true);
                // Refills the hull to the new reinforced maximum of 150.
                setHullIntegrity(getMaxHullIntegrity());
                held.consume(1, player);
                serverLevel.sendParticles(ParticleTypes.ELECTRIC_SPARK, getX(), getY() + 0.55D, getZ(), 28, 1.1D, 0.55D, 1.1D, 0.04D);
                serverLevel.playSound(null, blockPosition(), SoundEvents.ANVIL_USE, SoundSource.BLOCKS, 0.8F, 1.25F);
                player.sendOverlayMessage(Component.translatable("message.abyssal_frontier.copperfin.reinforced", getHullRating())
                        .withStyle(ChatFormatting.AQUA, ChatFormatting.BOLD));
            }
            return InteractionResult.SUCCESS;
        }

        // Parent vehicle handling gets first chance and its consuming results win.
        InteractionResult parentResult = super.interact(player, hand, hitLocation);
        if (parentResult.consumesAction()) {
            return parentResult;
        }
        // Sneak-use opens the nine-slot storage instead of boarding.
        if (player.isSecondaryUseActive()) {
            return interactWithContainerVehicle(player);
        }
        if (!couldAcceptPassenger()) {
            return InteractionResult.PASS;
        }
        // The client assumes boarding works; the server may still refuse it.
        if (!level().isClientSide() && !player.startRiding(this)) {
            return InteractionResult.PASS;
        }
        player.playSound(SoundEvents.CONDUIT_ACTIVATE, 0.45F, 1.35F);
        return InteractionResult.SUCCESS;
    }

    @Override
    protected boolean canAddPassenger(Entity passenger) {
        // Only one passenger at a time, who then always becomes the controlling passenger.
        return getPassengers().isEmpty();
    }

    @Override
    public LivingEntity getControllingPassenger() {
        // A non-living first passenger gives no controller, so the craft idles.
        Entity passenger = getFirstPassenger();
        return passenger instanceof LivingEntity living ? living : null;
    }

    /**
     * Neither side lets the client move the craft; the server drives it from the pilot's last
     * input.
     */
    @Override
    protected boolean isLocalClientAuthoritative() { return false; }

    @Override
    public boolean isClientAuthoritative() { return false; }

    @Override
    public InterpolationHandler getInterpolation() { return interpolation; }

    @Override
    public boolean isPickable() { return true; }

    @Override
    public boolean canBeCollidedWith(Entity entity) { return true; }

    @Override
    public boolean isPushable() { return true; }

    @Override
    protected Item getDropItem() { return ModItems.COPPERFIN; }

    /**
     * Reports whether a passenger is still shielded: the craft is present, its hull above 0, and
     * the passenger aboard.
     */
    public boolean protects(Entity passenger) { return !this.isRemoved() && getHullIntegrity() > 0.0F && hasPassenger(passenger); }

    public float getHullIntegrity() { return this.entityData.get(HULL_INTEGRITY); }
    public float getHullPercent() { return CopperfinSystems.hullFraction(getHullIntegrity(), isReinforced()); }
    /**
     * Clamps to [0, max], and the max depends on reinforcement, so reinforcement must be set
     * before integrity.
     */
    public void setHullIntegrity(float value) { this.entityData.set(HULL_INTEGRITY, Mth.clamp(value, 0.0F, getMaxHullIntegrity())); }
    public boolean isReinforced() { return this.entityData.get(REINFORCED); }
    public void setReinforced(boolean reinforced) { this.entityData.set(REINFORCED, reinforced); }
    public int getHullRating() { return CopperfinSystems.hullRating(isReinforced()); }
    public float getMaxHullIntegrity() { return CopperfinSystems.maxHullIntegrity(isReinforced()); }
    public int getAirTicks() { return this.entityData.get(AIR_TICKS); }
    public void setAirTicks(int value) { this.entityData.set(AIR_TICKS, Mth.clamp(value, 0, CopperfinSystems.MAX_AIR_TICKS)); }
    public boolean isHeadlightsOn() { return this.entityData.get(HEADLIGHTS); }
    private void setHeadlightsOn(boolean enabled) { this.entityData.set(HEADLIGHTS, enabled); }
    public float getPilotSpeed() { return this.entityData.get(PILOT_SPEED); }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putFloat("HullIntegrity", getHullIntegrity());
        output.putInt("AirTicks", getAirTicks());
        output.putBoolean("Headlights", isHeadlightsOn());
        output.putBoolean("Reinforced", isReinforced());
        addChestVehicleSaveData(output);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        // Reinforced is restored first so a saved integrity above 100 is not clamped to the
        // unreinforced maximum.
        setReinforced(input.getBooleanOr("Reinforced", false));
        setHullIntegrity(input.getFloatOr("HullIntegrity", getMaxHullIntegrity()));
        setAirTicks(input.getIntOr("AirTicks", CopperfinSystems.MAX_AIR_TICKS));
        setHeadlightsOn(input.getBooleanOr("Headlights", false));
        readChestVehicleSaveData(input);
    }

    @Override
    public void openCustomInventoryScreen(Player player) { player.openMenu(this); }
    @Override
    public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
        // One row of nine slots matches STORAGE_SIZE.
        return new ChestMenu(MenuType.GENERIC_9x1, containerId, inventory, this, 1);
    }
    @Override public int getContainerSize() { return STORAGE_SIZE; }
    @Override public boolean isEmpty() { return isChestVehicleEmpty(); }
    @Override public ItemStack getItem(int slot) { return getChestVehicleItem(slot); }
    @Override public ItemStack removeItem(int slot, int amount) { return removeChestVehicleItem(slot, amount); }
    @Override public ItemStack removeItemNoUpdate(int slot) { return removeChestVehicleItemNoUpdate(slot); }
    @Override public void setItem(int slot, ItemStack stack) { setChestVehicleItem(slot, stack); }
    @Override public void setChanged() {}
    @Override public boolean stillValid(Player player) { return isChestVehicleStillValid(player); }
    @Override public void clearContent() { clearChestVehicleContent(); }
    @Override public ResourceKey<LootTable> getContainerLootTable() { return lootTable; }
    @Override public void setContainerLootTable(ResourceKey<LootTable> lootTable) { this.lootTable = lootTable; }
    @Override public long getContainerLootTableSeed() { return lootTableSeed; }
    @Override public void setContainerLootTableSeed(long seed) { this.lootTableSeed = seed; }
    @Override public NonNullList<ItemStack> getItemStacks() { return itemStacks; }
    /**
     * Replaces the list with a fresh empty nine-slot list rather than clearing the old one.
     */
    @Override public void clearItemStacks() { itemStacks = NonNullList.withSize(STORAGE_SIZE, ItemStack.EMPTY); }
}
