// Plain stand-in for Minecraft's VehicleEntity: a rideable entity with a hurt wobble that breaks into its item.
package net.minecraft.world.entity.vehicle;

import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class VehicleEntity extends Entity {
    private static final EntityDataAccessor<Integer> DATA_ID_HURT = SynchedEntityData.defineId(VehicleEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Integer> DATA_ID_HURTDIR = SynchedEntityData.defineId(VehicleEntity.class, EntityDataSerializers.INT);
    private static final EntityDataAccessor<Float> DATA_ID_DAMAGE = SynchedEntityData.defineId(VehicleEntity.class, EntityDataSerializers.FLOAT);

    protected VehicleEntity(EntityType<?> type, Level level) {
        super(type, level);
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        builder.define(DATA_ID_HURT, 0);
        builder.define(DATA_ID_HURTDIR, 1);
        builder.define(DATA_ID_DAMAGE, 0.0F);
    }

    protected abstract Item getDropItem();

    /** Removes the vehicle and drops the given item where it was. */
    public void destroy(ServerLevel level, Item dropItem) {
        // Discards and always drops a plain stack; the game kills the vehicle, honours the entity
        // drops game rule and copies the custom name onto the item.
        discard();
        spawnAtLocation(level, new ItemStack(dropItem));
    }

    public void setHurtTime(int hurtTime) { entityData.set(DATA_ID_HURT, hurtTime); }
    public int getHurtTime() { return entityData.get(DATA_ID_HURT); }
    public void setHurtDir(int hurtDir) { entityData.set(DATA_ID_HURTDIR, hurtDir); }
    public int getHurtDir() { return entityData.get(DATA_ID_HURTDIR); }
    public void setDamage(float damage) { entityData.set(DATA_ID_DAMAGE, damage); }
    public float getDamage() { return entityData.get(DATA_ID_DAMAGE); }
}
