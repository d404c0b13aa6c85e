/*
 * Builds every entity renderer the game knows, renders one entity of each mod type into a
 * SubmitNodeStorage, and compares the recorded model submits by model class, texture file, posed
 * parts and light level. spawn places an entity in the shared host level, render turns it into
 * submits, and names reduces those submits to comparable strings. Both tests share the static host
 * and renderer map, which are set up once before them.
 */
package com.ixsato.abyssalfrontier.client.render;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ixsato.abyssalfrontier.entity.CopperfinEntity;
import com.ixsato.abyssalfrontier.entity.ModEntities;
import com.mojang.blaze3d.vertex.PoseStack;

import example.HostExample;

import java.util.List;
import java.util.Map;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.SubmitNodeStorage.ModelSubmit;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.util.LightCoordsUtil;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Input;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Renders one entity of each of the mod's four types through the providers AbyssalFrontierClient
 * registered, and checks which models were submitted with which textures.
 */
class EntityRenderersTest {
    private static HostExample host;
    /**
     * Keyed by entity type and filled once; render looks up the renderer for an entity's own type
     * here.
     */
    private static Map<EntityType<?>, EntityRenderer<?, ?>> renderers;

    @BeforeAll
    static void loadMod() {
        // The host runs both entrypoints from fabric.mod.json once, then makes the world and player.
        host = new HostExample();
        // Only the vanilla model set is passed in, so the mod's renderers must be reachable
        // through EntityRenderers once the host has run the client entrypoint.
        renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(EntityModelSet.vanilla()));
    }

    @Test
    void creaturesSubmitTheirBodyAndGlowModels() {
        List<ModelSubmit> ray = render(spawn(ModEntities.LUMEN_RAY));
        assertEquals(List.of("LumenRayModel lumen_ray.png", "LumenRayGlowModel lumen_ray_glow.png"), names(ray));
        // posedParts holds entries of the form name(rotation...); an idle copperfin lists none, so
        // a left_wing entry shows the wing was animated.
        assertTrue(ray.get(0).posedParts().stream().anyMatch(part -> part.startsWith("left_wing(")), ray.get(0).toString());
        // The second submit is the glow layer, drawn at full brightness whatever the surrounding
        // light.
        assertEquals(LightCoordsUtil.FULL_BRIGHT, ray.get(1).lightCoords());

        // The isopod has no glow layer, so it produces exactly one submit.
        assertEquals(List.of("BrinebackIsopodModel brineback_isopod.png"), names(render(spawn(ModEntities.BRINEBACK_ISOPOD))));

        List<ModelSubmit> riftjaw = render(spawn(ModEntities.RIFTJAW_LEVIATHAN));
        assertEquals(List.of("RiftjawLeviathanModel riftjaw_leviathan.png", "RiftjawGlowModel riftjaw_leviathan_glow.png"),
            names(riftjaw));
        // Nested parts are named by path, here the tail tip under the tail root.
        assertTrue(riftjaw.get(0).posedParts().stream().anyMatch(part -> part.startsWith("tail_root/tail_tip(")));
        assertEquals(LightCoordsUtil.FULL_BRIGHT, riftjaw.get(1).lightCoords());
    }

    @Test
    void copperfinGlowsOnlyWhilePilotedInWater() {
        CopperfinEntity copperfin = spawn(ModEntities.COPPERFIN);
        // After one tick an unpiloted copperfin draws its body only, with no posed parts and no
        // glow.
        host.server.tickServer();
        List<ModelSubmit> idle = render(copperfin);
        assertEquals(List.of("CopperfinModel copperfin.png"), names(idle));
        assertEquals(List.of(), idle.get(0).posedParts());

        // A pilot holding forward under water turns the headlights on and spins the propeller.
        assertTrue(host.player.startRiding(copperfin));
        // The Input record's first flag is forward; backward, left, right, jump, shift and sprint
        // stay off.
        host.player.setLastClientInput(new Input(true, false, false, false, false, false, false));
        // Ten ticks of forward input are enough here for the glow layer and a propeller rotation
        // to appear.
        for (int tick = 0; tick < 10; tick++) {
            host.server.tickServer();
        }
        List<ModelSubmit> piloted = render(copperfin);
        assertEquals(List.of("CopperfinModel copperfin.png", "CopperfinGlowModel copperfin_glow.png"), names(piloted));
        assertTrue(piloted.get(0).posedParts().stream().anyMatch(part -> part.startsWith("propeller(zRot=")),
            piloted.get(0).toString());
        assertEquals(LightCoordsUtil.FULL_BRIGHT, piloted.get(1).lightCoords());
        // Dismounting frees the shared player, since the host and its entities are static across
        // both tests.
        host.player.stopRiding();
    }

    // Creates the entity 23 blocks under the sea surface, in open water.
    private static <T extends Entity> T spawn(EntityType<T> type) {
        T entity = type.create(host.level, EntitySpawnReason.COMMAND);
        entity.setPos(0.5, 40.0, 0.5);
        host.level.addFreshEntity(entity);
        return entity;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Entity, S extends EntityRenderState> List<ModelSubmit> render(Entity entity) {
        // The map's wildcard types are narrowed to the method's type parameters so
        // createRenderState and submit can be called together. The renderer is the one registered
        // for this entity's own type, so the cast matches.
        EntityRenderer<T, S> renderer = (EntityRenderer<T, S>) renderers.get(entity.getType());
        SubmitNodeStorage storage = new SubmitNodeStorage();
        // Uses partial tick 0.5, a fresh PoseStack and a default camera state. submit records its
        // work into storage, which collects it for inspection.
        renderer.submit(renderer.createRenderState((T) entity, 0.5F), new PoseStack(), storage, new CameraRenderState());
        return storage.getModelSubmits();
    }

    // Each submit as its model class and texture file name.
    private static List<String> names(List<ModelSubmit> submits) {
        // Stripping "textures/entity/" turns "textures/entity/lumen_ray.png" into "lumen_ray.png".
        // The model's string form gives the class names seen in the expected lists.
        return submits.stream()
            .map(submit -> submit.model() + " " + submit.renderType().texture().getPath().replace("textures/entity/", ""))
            .toList();
    }
}
