// Plain stand-in for Fabric's FabricEntityType: entity type builders that also set a mob's attributes and spawn rule.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.level.levelgen.Heightmap;

public final class FabricEntityType {
    private FabricEntityType() {
    }

    public static final class Builder {
        private Builder() {
        }

        public static <T extends net.minecraft.world.entity.Mob> EntityType.Builder<T> createMob(
                EntityType.EntityFactory<T> factory, MobCategory category, UnaryOperator<Mob<T>> settings) {
            Mob<T> mob = settings.apply(new Mob<>());
            return EntityType.Builder.of(factory, category)
                .mobSettings(mob.defaultAttributes, mob.spawnPlacementType, mob.spawnHeightmap, mob.spawnPredicate);
        }

        public static final class Mob<T extends net.minecraft.world.entity.Mob> {
            private Supplier<AttributeSupplier.Builder> defaultAttributes;
            private SpawnPlacementType spawnPlacementType;
            private Heightmap.Types spawnHeightmap;
            private SpawnPlacements.SpawnPredicate<T> spawnPredicate;

            private Mob() {
            }

            public Mob<T> defaultAttributes(Supplier<AttributeSupplier.Builder> attributes) {
                this.defaultAttributes = attributes;
                return this;
            }

            public Mob<T> spawnPlacement(SpawnPlacementType type, Heightmap.Types heightmap, SpawnPlacements.SpawnPredicate<T> predicate) {
                this.spawnPlacementType = type;
                this.spawnHeightmap = heightmap;
                this.spawnPredicate = predicate;
                return this;
            }
        }
    }
}
