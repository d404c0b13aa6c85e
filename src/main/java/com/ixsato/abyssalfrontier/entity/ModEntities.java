/*
 * Registers the mod's four entity types as static fields in the built-in entity type registry,
 * each with a ResourceKey built from the mod's id helper. The three mobs built with
 * FabricEntityType.Builder.createMob also get default attributes. The two water-ambient mobs also
 * get a spawn placement that defers to their checkSpawnRules. The registrations run when the class
 * is initialized, and initialize triggers that.
 */
package com.ixsato.abyssalfrontier.entity;

import com.ixsato.abyssalfrontier.AbyssalFrontier;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityType;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;

public final class ModEntities {
    /**
     * Declared above its type so the key is already set when the static initializer reaches build.
     */
    public static final ResourceKey<EntityType<?>> COPPERFIN_KEY = ResourceKey.create(
        Registries.ENTITY_TYPE,
        AbyssalFrontier.id("copperfin")
    );
    public static final EntityType<CopperfinEntity> COPPERFIN = Registry.register(
        BuiltInRegistries.ENTITY_TYPE,
        COPPERFIN_KEY,
        EntityType.Builder.of(CopperfinEntity::new, MobCategory.MISC)
            .sized(2.15F, 1.45F)
            .passengerAttachments(new Vec3(0.0, -0.22, 0.0))
            .clientTrackingRange(12)
            .updateInterval(1)
            .build(COPPERFIN_KEY)
    );

    public static final ResourceKey<EntityType<?>> LUMEN_RAY_KEY = ResourceKey.create(
        Registries.ENTITY_TYPE,
        AbyssalFrontier.id("lumen_ray")
    );
    public static final EntityType<LumenRayEntity> LUMEN_RAY = Registry.register(
        BuiltInRegistries.ENTITY_TYPE,
        LUMEN_RAY_KEY,
        FabricEntityType.Builder
            .createMob(
                LumenRayEntity::new,
                MobCategory.WATER_AMBIENT,
                builder -> builder
                    .defaultAttributes(LumenRayEntity::createAttributes)
                    .spawnPlacement(SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, LumenRayEntity::checkSpawnRules)
            )
            .sized(1.65F, 0.55F)
            .clientTrackingRange(10)
            .updateInterval(2)
            .build(LUMEN_RAY_KEY)
    );

    public static final ResourceKey<EntityType<?>> BRINEBACK_ISOPOD_KEY = ResourceKey.create(
        Registries.ENTITY_TYPE,
        AbyssalFrontier.id("brineback_isopod")
    );
    public static final EntityType<BrinebackIsopodEntity> BRINEBACK_ISOPOD = Registry.register(
        BuiltInRegistries.ENTITY_TYPE,
        BRINEBACK_ISOPOD_KEY,
        FabricEntityType.Builder
            .createMob(
                BrinebackIsopodEntity::new,
                MobCategory.WATER_AMBIENT,
                builder -> builder
                    .defaultAttributes(BrinebackIsopodEntity::createAttributes)
                    .spawnPlacement(SpawnPlacementTypes.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, BrinebackIsopodEntity::checkSpawnRules)
            )
            .sized(1.15F, 0.48F)
            .clientTrackingRange(8)
            .updateInterval(3)
            .build(BRINEBACK_ISOPOD_KEY)
    );

    public static final ResourceKey<EntityType<?>> RIFTJAW_LEVIATHAN_KEY = ResourceKey.create(
        Registries.ENTITY_TYPE,
        AbyssalFrontier.id("riftjaw_leviathan")
    );
    public static final EntityType<RiftjawLeviathanEntity> RIFTJAW_LEVIATHAN = Registry.register(
        BuiltInRegistries.ENTITY_TYPE,
        RIFTJAW_LEVIATHAN_KEY,
        FabricEntityType.Builder
            .createMob(
                RiftjawLeviathanEntity::new,
                MobCategory.MONSTER,
                builder -> builder.defaultAttributes(RiftjawLeviathanEntity::createAttributes)
            )
            .sized(4.6F, 2.35F)
            .clientTrackingRange(16)
            .updateInterval(1)
            .build(RIFTJAW_LEVIATHAN_KEY)
    );

    private ModEntities() {
    }

    /**
     * The body is empty; calling it forces class initialization, which runs the registrations
     * above in declaration order.
     */
    public static void initialize() {
    }
}
