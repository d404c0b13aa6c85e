/*
 * Builds the Riftjaw Leviathan's renderer on DeepCreatureRenderer: the body model is baked from
 * BODY_LAYER with its texture and a 2.0 shadow radius, four times the isopod's, and a glow model
 * baked from GLOW_LAYER is added through addGlowLayer with its own texture. That glow layer is
 * posed from the same render state as the body and drawn at full brightness over it.
 */
package com.ixsato.abyssalfrontier.client.render;

import com.ixsato.abyssalfrontier.AbyssalFrontier;
import com.ixsato.abyssalfrontier.client.model.RiftjawGlowModel;
import com.ixsato.abyssalfrontier.client.model.RiftjawLeviathanModel;
import com.ixsato.abyssalfrontier.entity.RiftjawLeviathanEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the Riftjaw Leviathan with its body model and the eye and back glow as a layer.
 */
public final class RiftjawLeviathanRenderer extends DeepCreatureRenderer<RiftjawLeviathanEntity, RiftjawLeviathanModel> {
    public static final ModelLayerLocation BODY_LAYER = new ModelLayerLocation(AbyssalFrontier.id("riftjaw_leviathan"), "main");
    public static final ModelLayerLocation GLOW_LAYER = new ModelLayerLocation(AbyssalFrontier.id("riftjaw_leviathan"), "glow");

    public RiftjawLeviathanRenderer(EntityRendererProvider.Context context) {
        super(context, new RiftjawLeviathanModel(context.bakeLayer(BODY_LAYER)), 2.0F, AbyssalFrontier.id("textures/entity/riftjaw_leviathan.png"));
        addGlowLayer(new RiftjawGlowModel(context.bakeLayer(GLOW_LAYER)), AbyssalFrontier.id("textures/entity/riftjaw_leviathan_glow.png"));
    }
}
