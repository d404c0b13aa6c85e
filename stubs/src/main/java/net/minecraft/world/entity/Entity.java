// Plain stand-in for Minecraft's Entity: position, motion, block collision, riding, synched data, attachments and saving.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId;

    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private final EntityType<?> type;
    private final Level level;
    private final int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    private final List<Entity> passengers = new ArrayList<>();
    private Entity vehicle;
    private double x, y, z;
    private float yRot, xRot;
    public float yRotO, xRotO;
    private Vec3 deltaMovement = Vec3.ZERO;
    public int tickCount;
    public boolean horizontalCollision;
    public boolean verticalCollision;
    public boolean hurtMarked;
    private boolean onGround;
    private boolean removed;
    private boolean shiftKeyDown;
    public double fallDistance;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder(this);
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected abstract void defineSynchedData(SynchedEntityData.Builder builder);

    protected abstract void readAdditionalSaveData(ValueInput input);

    protected abstract void addAdditionalSaveData(ValueOutput output);

    public EntityType<?> getType() { return type; }
    public Level level() { return level; }
    public int getId() { return id; }
    public UUID getUUID() { return uuid; }

    public void tick() {
        baseTick();
    }

    /**
     * In this stub, baseTick only clears fall distance in water, whereas the game's baseTick also
     * handles fire, air supply, portals and more.
     */
    public void baseTick() {
        if (isInWater()) {
            resetFallDistance();
        }
    }

    /** Called by the level before each tick, so the render state can interpolate from last tick. */
    public void setOldPosAndRot() {
        yRotO = yRot;
        xRotO = xRot;
    }

    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
    public int getBlockY() { return Mth.floor(y); }
    public Vec3 position() { return new Vec3(x, y, z); }
    public BlockPos blockPosition() { return BlockPos.containing(x, y, z); }
    public double getEyeY() { return y + type.eyeHeight(); }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float getYRot() { return yRot; }
    public float getXRot() { return xRot; }
    public float getYRot(float partialTick) { return partialTick == 1.0F ? yRot : Mth.rotLerp(partialTick, yRotO, yRot); }
    public float getXRot(float partialTick) { return partialTick == 1.0F ? xRot : Mth.lerp(partialTick, xRotO, xRot); }
    public void setYRot(float yRot) { this.yRot = yRot; }
    public void setXRot(float xRot) { this.xRot = Mth.clamp(xRot, -90.0F, 90.0F); }

    public Direction getDirection() { return Direction.fromYRot(yRot); }

    public Vec3 getLookAngle() {
        float pitch = xRot * Mth.DEG_TO_RAD;
        float yaw = -yRot * Mth.DEG_TO_RAD;
        float horizontal = Mth.cos(pitch);
        return new Vec3(Mth.sin(yaw) * horizontal, -Mth.sin(pitch), Mth.cos(yaw) * horizontal);
    }

    public Vec3 getDeltaMovement() { return deltaMovement; }
    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }
    public void setDeltaMovement(double x, double y, double z) { this.deltaMovement = new Vec3(x, y, z); }

    public void push(double dx, double dy, double dz) {
        setDeltaMovement(deltaMovement.add(dx, dy, dz));
        hurtMarked = true;
    }

    public AABB getBoundingBox() {
        double half = type.width() / 2.0;
        return new AABB(x - half, y, z - half, x + half, y + type.height(), z + half);
    }

    /** Adds the movement axis by axis (y, x, z), stopping each at the first solid block face. */
    public void move(MoverType moverType, Vec3 movement) {
        double dy = clampAxis(1, movement.y);
        y += dy;
        double dx = clampAxis(0, movement.x);
        x += dx;
        double dz = clampAxis(2, movement.z);
        z += dz;
        horizontalCollision = dx != movement.x || dz != movement.z;
        verticalCollision = dy != movement.y;
        onGround = verticalCollision && movement.y < 0.0 || onSolidBlock();
    }

    /**
     * Here collision only stops a move at whole-block boundaries, so a box either snaps to the
     * face or does not move on that axis; the game collides against the actual block shapes and
     * lets entities step up onto low blocks.
     */
    private double clampAxis(int axis, double distance) {
        if (distance == 0.0 || level.noCollision(this, shifted(axis, distance))) {
            return distance;
        }
        AABB box = getBoundingBox();
        double min = axis == 0 ? box.minX : axis == 1 ? box.minY : box.minZ;
        double max = axis == 0 ? box.maxX : axis == 1 ? box.maxY : box.maxZ;
        double allowed = distance > 0 ? Math.floor(max + distance) - max : Math.ceil(min + distance) - min;
        if (allowed * distance <= 0.0 || !level.noCollision(this, shifted(axis, allowed))) {
            return 0.0;
        }
        return allowed;
    }

    private AABB shifted(int axis, double distance) {
        return getBoundingBox().move(axis == 0 ? distance : 0, axis == 1 ? distance : 0, axis == 2 ? distance : 0);
    }

    private boolean onSolidBlock() {
        return !level.getBlockState(BlockPos.containing(x, y - 0.01, z)).getCollisionShape(level, blockPosition()).isEmpty();
    }

    public boolean onGround() { return onGround; }

    public boolean isInWater() { return level.getFluidState(blockPosition()).is(FluidTags.WATER); }

    public boolean isUnderWater() { return level.getFluidState(BlockPos.containing(x, getEyeY(), z)).is(FluidTags.WATER); }

    public void resetFallDistance() { fallDistance = 0.0; }

    /** Fire, cobwebs and the like: no block of the stand-in has an effect on entities. */
    public void applyEffectsFromBlocks() {
    }

    public double getRandomX(double scale) { return x + (2.0 * random.nextDouble() - 1.0) * type.width() / 2.0 * scale; }
    public double getRandomY() { return y + type.height() * random.nextDouble(); }
    public double getRandomZ(double scale) { return z + (2.0 * random.nextDouble() - 1.0) * type.width() / 2.0 * scale; }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, x, y, z, sound, getSoundSource(), volume, pitch);
    }

    public net.minecraft.sounds.SoundSource getSoundSource() { return net.minecraft.sounds.SoundSource.NEUTRAL; }

    public DamageSources damageSources() { return level.damageSources(); }

    public InteractionResult interact(Player player, InteractionHand hand, Vec3 hitLocation) { return InteractionResult.PASS; }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) { return false; }

    /**
     * Only removal makes an entity invulnerable in this stub; the game also checks the
     * invulnerable flag, creative-mode players and fire or fall immunity.
     */
    public boolean isInvulnerableToBase(DamageSource source) { return removed; }

    public void markHurt() { hurtMarked = true; }

    public boolean isPickable() { return false; }
    public boolean canBeCollidedWith(Entity entity) { return false; }
    public boolean isPushable() { return false; }
    public boolean isClientAuthoritative() { return false; }
    protected boolean isLocalClientAuthoritative() { return false; }
    public InterpolationHandler getInterpolation() { return null; }
    public boolean isAlive() { return !removed; }
    public boolean isRemoved() { return removed; }

    public void discard() {
        ejectPassengers();
        stopRiding();
        removed = true;
    }

    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public Component getName() { return Component.translatable(type.getDescriptionId()); }
    public Component getDisplayName() { return getName(); }

    public ItemEntity spawnAtLocation(ServerLevel level, ItemStack stack) {
        if (stack.isEmpty()) {
            return null;
        }
        // No pickup delay is set on the dropped item here, unlike the game, which gives it a
        // default delay before it can be picked up.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    // Riding.
    public Entity getVehicle() { return vehicle; }
    public List<Entity> getPassengers() { return List.copyOf(passengers); }
    public Entity getFirstPassenger() { return passengers.isEmpty() ? null : passengers.get(0); }
    public boolean hasPassenger(Entity entity) { return passengers.contains(entity); }
    public net.minecraft.world.entity.LivingEntity getControllingPassenger() { return null; }
    protected boolean canAddPassenger(Entity passenger) { return passengers.isEmpty(); }
    protected boolean couldAcceptPassenger() { return true; }

    public boolean startRiding(Entity newVehicle) {
        if (newVehicle == this || newVehicle.isRemoved() || vehicle == newVehicle || !newVehicle.canAddPassenger(this)) {
            return false;
        }
        stopRiding();
        vehicle = newVehicle;
        newVehicle.passengers.add(this);
        newVehicle.positionRider(this);
        return true;
    }

    public void stopRiding() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public void ejectPassengers() {
        for (Entity passenger : getPassengers()) {
            passenger.stopRiding();
        }
    }

    /** Seats a rider at the vehicle's passenger attachment point, turned with the vehicle's yaw. */
    public void positionRider(Entity passenger) {
        Vec3 attachment = type.passengerAttachment();
        double radians = yRot * Mth.DEG_TO_RAD;
        double offsetX = attachment.x * Math.cos(radians) - attachment.z * Math.sin(radians);
        double offsetZ = attachment.x * Math.sin(radians) + attachment.z * Math.cos(radians);
        passenger.setPos(x + offsetX, y + attachment.y, z + offsetZ);
    }

    public void startSeenByPlayer(ServerPlayer player) {
    }

    public void stopSeenByPlayer(ServerPlayer player) {
    }

    // Attachments.
    @SuppressWarnings("unchecked")
    public <A> A getAttached(AttachmentType<A> attachment) { return (A) attachments.get(attachment); }

    @SuppressWarnings("unchecked")
    public <A> A setAttached(AttachmentType<A> attachment, A value) {
        return (A) (value == null ? attachments.remove(attachment) : attachments.put(attachment, value));
    }

    // Saving.
    public void saveWithoutId(ValueOutput output) {
        // This stub writes position and rotation under separate keys and the UUID as a string; the
        // game writes Pos and Rotation lists and an int-array UUID, and also saves motion, fall
        // distance and other fields.
        output.putString("UUID", uuid.toString());
        output.putDouble("X", x);
        output.putDouble("Y", y);
        output.putDouble("Z", z);
        output.putFloat("Yaw", yRot);
        output.putFloat("Pitch", xRot);
        addAdditionalSaveData(output);
    }

    public void load(ValueInput input) {
        uuid = UUID.fromString(input.getStringOr("UUID", uuid.toString()));
        setPos(input.getDoubleOr("X", x), input.getDoubleOr("Y", y), input.getDoubleOr("Z", z));
        setYRot(input.getFloatOr("Yaw", yRot));
        setXRot(input.getFloatOr("Pitch", xRot));
        readAdditionalSaveData(input);
    }
}
