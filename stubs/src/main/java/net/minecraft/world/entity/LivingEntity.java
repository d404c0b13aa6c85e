// Plain stand-in for Minecraft's LivingEntity: health, death, effects, equipment and simple travel.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    public int deathTime;
    public float xxa, yya, zza;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier defaults = type.getDefaultAttributes();
        this.attributes = defaults != null ? defaults : AttributeSupplier.builder().add(Attributes.MAX_HEALTH, 20.0).build();
        this.health = getMaxHealth();
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    public double getAttributeValue(Holder<net.minecraft.world.entity.ai.attributes.Attribute> attribute) {
        return attributes.getValue(attribute);
    }

    public float getMaxHealth() { return (float) getAttributeValue(Attributes.MAX_HEALTH); }
    public float getHealth() { return health; }
    public void setHealth(float health) { this.health = Math.max(0.0F, Math.min(getMaxHealth(), health)); }
    public boolean isDeadOrDying() { return health <= 0.0F; }

    @Override
    public boolean isAlive() { return super.isAlive() && !isDeadOrDying(); }

    @Override
    public void tick() {
        super.tick();
        if (isDeadOrDying()) {
            // Removed twenty ticks after death, as the game does; players stay until they respawn.
            if (++deathTime >= 20 && !(this instanceof net.minecraft.world.entity.player.Player)) {
                discard();
            }
            return;
        }
        aiStep();
    }

    @Override
    public void baseTick() {
        super.baseTick();
        for (MobEffectInstance effect : new ArrayList<>(effects.values())) {
            if (!effect.tickDown()) {
                effects.remove(effect.getEffect());
            }
        }
    }

    public void aiStep() {
        travel(new Vec3(xxa, yya, zza));
    }

    /** Swims with water drag, or falls with gravity and air drag. */
    public void travel(Vec3 input) {
        // Speeds and drag are fixed here: 0.1 on land with 0.91 air drag. The game scales land
        // movement by the speed attribute and by the friction of the block underfoot.
        if (isInWater()) {
            moveRelative(0.02F, input);
            move(MoverType.SELF, getDeltaMovement());
            setDeltaMovement(getDeltaMovement().scale(0.8).add(0.0, -0.005, 0.0));
        } else {
            moveRelative(0.1F, input);
            move(MoverType.SELF, getDeltaMovement());
            Vec3 velocity = getDeltaMovement();
            setDeltaMovement(velocity.x * 0.91, (velocity.y - 0.08) * 0.98, velocity.z * 0.91);
        }
    }

    public void moveRelative(float speed, Vec3 input) {
        double length = input.lengthSqr();
        if (length < 1.0E-7) {
            return;
        }
        Vec3 scaled = (length > 1.0 ? input.normalize() : input).scale(speed);
        double radians = getYRot() * Math.PI / 180.0;
        double sin = Math.sin(radians), cos = Math.cos(radians);
        setDeltaMovement(getDeltaMovement().add(scaled.x * cos - scaled.z * sin, scaled.y, scaled.z * cos + scaled.x * sin));
    }

    public boolean isEffectiveAi() { return !level().isClientSide(); }

    @Override
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        // There are no invulnerability ticks, armour, knockback or hurt animation here, so
        // repeated hits in one tick all count; the game ignores most hits during the short
        // invulnerable time after one.
        if (isInvulnerableToBase(source) || isDeadOrDying() || amount <= 0.0F) {
            return false;
        }
        setHealth(health - amount);
        level.report(String.format(java.util.Locale.ROOT, "damage: %s took %.1f (%s), health %.1f",
            getName().getString(), amount, source.getMsgId(), health));
        SoundEvent sound = getHurtSound(source);
        if (sound != null) {
            playSound(sound, 1.0F, 1.0F);
        }
        if (isDeadOrDying()) {
            die(source);
        }
        return true;
    }

    /**
     * No loot or experience is dropped in this stub, unlike the game, whose die drops death loot.
     */
    public void die(DamageSource source) {
        // Vanilla death messages are not in the stand-in's lang files; those name the damage type instead.
        String message = source.getLocalizedDeathMessage(this).getString();
        level().report("death: " + (message.startsWith("death.attack.") ? getName().getString() + " died (" + source.getMsgId() + ")" : message));
        SoundEvent sound = getDeathSound();
        if (sound != null) {
            playSound(sound, 1.0F, 1.0F);
        }
    }

    protected SoundEvent getHurtSound(DamageSource source) { return null; }
    protected SoundEvent getDeathSound() { return null; }

    public boolean hasInfiniteMaterials() { return false; }

    // Effects.
    public boolean addEffect(MobEffectInstance effect) {
        // A new instance replaces the old one whole unless the old one is at least as strong and
        // as long: with amplifier 1 for 100 ticks, amplifier 0 for 200 ticks replaces it. The game
        // merges the two and keeps the weaker one as a hidden effect, and calls an update hook
        // instead of re-adding.
        MobEffectInstance previous = effects.get(effect.getEffect());
        if (previous != null && previous.getAmplifier() >= effect.getAmplifier() && previous.getDuration() >= effect.getDuration()) {
            return false;
        }
        effects.put(effect.getEffect(), effect);
        if (previous == null) {
            onEffectAdded(effect, null);
        }
        return true;
    }

    protected void onEffectAdded(MobEffectInstance effect, Entity source) {
    }

    public MobEffectInstance getEffect(Holder<MobEffect> effect) { return effects.get(effect); }
    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }

    // Equipment.
    public ItemStack getItemBySlot(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.EMPTY); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack getItemInHand(InteractionHand hand) {
        return getItemBySlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        setItemSlot(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        output.putFloat("Health", health);
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        setHealth(input.getFloatOr("Health", getMaxHealth()));
    }
}
