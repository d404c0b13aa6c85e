/*
 * Client-side startup that ties each entity type to its renderer and starts the two HUD overlays.
 * Each model layer is registered with a factory method reference that builds its geometry.
 * Copperfin, lumen ray and riftjaw each get a body layer and a glow layer, while the isopod gets
 * only a body layer. Every entity's layers are registered before EntityRenderers.register for that
 * entity. The HUD initializers run last and attach the depth panel and the copperfin panel to the
 * HUD.
 */
package com.ixsato.abyssalfrontier.client;

import com.ixsato.abyssalfrontier.client.hud.CopperfinHud;
import com.ixsato.abyssalfrontier.client.hud.PressureHud;
import com.ixsato.abyssalfrontier.client.model.BrinebackIsopodModel;
import com.ixsato.abyssalfrontier.client.model.CopperfinGlowModel;
import com.ixsato.abyssalfrontier.client.model.CopperfinModel;
import com.ixsato.abyssalfrontier.client.model.LumenRayGlowModel;
import com.ixsato.abyssalfrontier.client.model.LumenRayModel;
import com.ixsato.abyssalfrontier.client.model.RiftjawGlowModel;
import com.ixsato.abyssalfrontier.client.model.RiftjawLeviathanModel;
import com.ixsato.abyssalfrontier.client.render.BrinebackIsopodRenderer;
import com.ixsato.abyssalfrontier.client.render.CopperfinRenderer;
import com.ixsato.abyssalfrontier.client.render.LumenRayRenderer;
import com.ixsato.abyssalfrontier.client.render.RiftjawLeviathanRenderer;
import com.ixsato.abyssalfrontier.entity.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.ModelLayerRegistry;
import net.minecraft.client.renderer.entity.EntityRenderers;

public final class AbyssalFrontierClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Layer ids come from the renderer's constants, so the renderer that looks them up and the
        // registration here use the same id.
        ModelLayerRegistry.registerModelLayer(CopperfinRenderer.BODY_LAYER, CopperfinModel::createBodyLayer);
        ModelLayerRegistry.registerModelLayer(CopperfinRenderer.GLOW_LAYER, CopperfinGlowModel::createGlowLayer);
        EntityRenderers.register(ModEntities.COPPERFIN, CopperfinRenderer::new);
        ModelLayerRegistry.registerModelLayer(LumenRayRenderer.BODY_LAYER, LumenRayModel::createBodyLayer);
        ModelLayerRegistry.registerModelLayer(LumenRayRenderer.GLOW_LAYER, LumenRayGlowModel::createGlowLayer);
        // The isopod has only a body layer, unlike the other three creatures, which each pair a
        // body layer with a glow layer.
        ModelLayerRegistry.registerModelLayer(
            BrinebackIsopodRenderer.BODY_LAYER,
            BrinebackIsopodModel::createBodyLayer
        );
        EntityRenderers.register(ModEntities.LUMEN_RAY, LumenRayRenderer::new);
        EntityRenderers.register(ModEntities.BRINEBACK_ISOPOD, BrinebackIsopodRenderer::new);
        ModelLayerRegistry.registerModelLayer(
            RiftjawLeviathanRenderer.BODY_LAYER,
            RiftjawLeviathanModel::createBodyLayer
        );
        ModelLayerRegistry.registerModelLayer(
            RiftjawLeviathanRenderer.GLOW_LAYER,
            RiftjawGlowModel::createGlowLayer
        );
        EntityRenderers.register(ModEntities.RIFTJAW_LEVIATHAN, RiftjawLeviathanRenderer::new);
        // Both HUD panels are registered before chat, so the panel from PressureHud sits top-left
        // and the one from CopperfinHud sits top-right without overlapping.
        PressureHud.initialize();
        CopperfinHud.initialize();
    }
}
