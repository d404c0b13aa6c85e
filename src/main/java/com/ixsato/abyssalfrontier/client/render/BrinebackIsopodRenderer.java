package com.ixsato.abyssalfrontier.client.render;

import com.ixsato.abyssalfrontier.AbyssalFrontier;
import com.ixsato.abyssalfrontier.client.model.BrinebackIsopodModel;
import com.ixsato.abyssalfrontier.entity.BrinebackIsopodEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.Identifier;

/**
 * Draws the Brineback Isopod with its body model; it has no glow layer.
 */
public final class BrinebackIsopodRenderer extends MobRenderer<BrinebackIsopodEntity, DeepCreatureRenderState, BrinebackIsopodModel> {
    public static final ModelLayerLocation BODY_LAYER = new ModelLayerLocation(AbyssalFrontier.id("brineback_isopod"), "main");
    private static final Identifier TEXTURE = AbyssalFrontier.id("textures/entity/brineback_isopod.png");

    public BrinebackIsopodRenderer(EntityRendererProvider.Context context) {
        super(context, new BrinebackIsopodModel(context.bakeLayer(BODY_LAYER)), 0.5F);
    }

    @Override
    public DeepCreatureRenderState createRenderState() {
        return new DeepCreatureRenderState();
    }

    @Override
    public void extractRenderState(BrinebackIsopodEntity entity, DeepCreatureRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.yRot = entity.getYRot(partialTick);
        state.xRot = entity.getXRot(partialTick);
    }

    @Override
    public Identifier getTextureLocation(DeepCreatureRenderState state) {
        return TEXTURE;
    }
}
