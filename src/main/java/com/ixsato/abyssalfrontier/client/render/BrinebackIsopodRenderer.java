/*
 * Hands DeepCreatureRenderer the Brineback Isopod's body model baked from BODY_LAYER, a 0.5 shadow
 * radius and its texture, and leaves render-state extraction and texture lookup to that base.
 * Unlike the Lumen Ray and Riftjaw Leviathan renderers, it never calls addGlowLayer, so only the
 * lit body is drawn.
 */
package com.ixsato.abyssalfrontier.client.render;

import com.ixsato.abyssalfrontier.AbyssalFrontier;
import com.ixsato.abyssalfrontier.client.model.BrinebackIsopodModel;
import com.ixsato.abyssalfrontier.entity.BrinebackIsopodEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the Brineback Isopod with its body model; it has no glow layer.
 */
public final class BrinebackIsopodRenderer extends DeepCreatureRenderer<BrinebackIsopodEntity, BrinebackIsopodModel> {
    public static final ModelLayerLocation BODY_LAYER = new ModelLayerLocation(AbyssalFrontier.id("brineback_isopod"), "main");

    public BrinebackIsopodRenderer(EntityRendererProvider.Context context) {
        super(context, new BrinebackIsopodModel(context.bakeLayer(BODY_LAYER)), 0.5F, AbyssalFrontier.id("textures/entity/brineback_isopod.png"));
    }
}
