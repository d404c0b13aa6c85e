// Plain stand-in for Minecraft's EntityType: an entity kind's factory, size, category, attributes and spawn rule.
package net.minecraft.world.entity;

import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = Builder.<Player>of(null, MobCategory.MISC).sized(0.6F, 1.8F).eyeHeight(1.62F)
        .build(ResourceKey.create(net.minecraft.core.registries.Registries.ENTITY_TYPE, Identifier.withDefaultNamespace("player")));
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>of(null, MobCategory.MISC).sized(0.25F, 0.25F)
        .build(ResourceKey.create(net.minecraft.core.registries.Registries.ENTITY_TYPE, Identifier.withDefaultNamespace("item")));

    private final EntityFactory<T> factory;
    private final float width;
    private final float height;
    private final float eyeHeight;
    private final Vec3 passengerAttachment;
    private final Identifier id;
    private final Supplier<AttributeSupplier.Builder> defaultAttributes;
    final SpawnPlacements.SpawnPredicate<T> spawnPredicate;

    private EntityType(Builder<T> builder, Identifier id) {
        this.factory = builder.factory;
        this.width = builder.width;
        this.height = builder.height;
        this.eyeHeight = builder.eyeHeight < 0 ? builder.height * 0.85F : builder.eyeHeight;
        this.passengerAttachment = builder.passengerAttachment != null ? builder.passengerAttachment : new Vec3(0, builder.height, 0);
        this.id = id;
        this.defaultAttributes = builder.defaultAttributes;
        this.spawnPredicate = builder.spawnPredicate;
    }

    public T create(Level level, EntitySpawnReason reason) {
        return factory == null ? null : factory.create(this, level);
    }

    /** The stand-in's stacks carry no entity data or custom name, so nothing is applied. */
    public static <T extends Entity> UnaryOperator<T> createDefaultStackConfig(Level level, ItemStack stack, Player player) {
        return entity -> entity;
    }

    public float width() { return width; }
    public float height() { return height; }
    public float eyeHeight() { return eyeHeight; }
    public Vec3 passengerAttachment() { return passengerAttachment; }
    public AttributeSupplier getDefaultAttributes() { return defaultAttributes == null ? null : defaultAttributes.get().build(); }
    public String getDescriptionId() { return "entity." + id.getNamespace() + "." + id.getPath(); }

    @Override
    public String toString() { return id.toString(); }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
            private float width = 0.6F;
        private float height = 1.8F;
        private float eyeHeight = -1.0F;
        private Vec3 passengerAttachment;
        private Supplier<AttributeSupplier.Builder> defaultAttributes;
        private SpawnPlacements.SpawnPredicate<T> spawnPredicate;

        /**
         * The mob category is ignored in this stub; the game's builder keeps it on the built type.
         */
        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }

        public Builder<T> sized(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder<T> eyeHeight(float eyeHeight) {
            this.eyeHeight = eyeHeight;
            return this;
        }

        /**
         * Only the first attachment point is kept here, so every rider sits at the same spot; the
         * game keeps one point per passenger.
         */
        public Builder<T> passengerAttachments(Vec3... attachments) {
            this.passengerAttachment = attachments[0];
            return this;
        }

        /**
         * Tracking range and update interval are ignored in this stub, unlike the game, which
         * stores them on the type.
         */
        public Builder<T> clientTrackingRange(int range) { return this; }

        public Builder<T> updateInterval(int interval) { return this; }

        /** Used by Fabric's mob builder to hand on default attributes and the spawn rule. */
        public Builder<T> mobSettings(Supplier<AttributeSupplier.Builder> attributes, SpawnPlacementType placement,
                                      Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate) {
            this.defaultAttributes = attributes;
            this.spawnPredicate = predicate;
            return this;
        }

        public EntityType<T> build(ResourceKey<EntityType<?>> key) {
            return new EntityType<>(this, key.identifier());
        }
    }
}
