package com.ixsato.abyssalfrontier.client.render;

import com.ixsato.abyssalfrontier.AbyssalFrontier;
import com.ixsato.abyssalfrontier.client.model.LumenRayGlowModel;
import com.ixsato.abyssalfrontier.client.model.LumenRayModel;
import com.ixsato.abyssalfrontier.entity.LumenRayEntity;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.LightCoordsUtil;

/**
 * Draws the Lumen Ray with its flapping body model and the wing glow strips as a layer.
 */
public final class LumenRayRenderer extends MobRenderer<LumenRayEntity, DeepCreatureRenderState, LumenRayModel> {
    public static final ModelLayerLocation BODY_LAYER = new ModelLayerLocation(AbyssalFrontier.id("lumen_ray"), "main");
    public static final ModelLayerLocation GLOW_LAYER = new ModelLayerLocation(AbyssalFrontier.id("lumen_ray"), "glow");
    private static final Identifier TEXTURE = AbyssalFrontier.id("textures/entity/lumen_ray.png");
    private static final Identifier GLOW_TEXTURE = AbyssalFrontier.id("textures/entity/lumen_ray_glow.png");

    public LumenRayRenderer(EntityRendererProvider.Context context) {
        super(context, new LumenRayModel(context.bakeLayer(BODY_LAYER)), 0.6F);
        LumenRayGlowModel glow = new LumenRayGlowModel(context.bakeLayer(GLOW_LAYER));
        // The glow model is posed on its own and drawn at full brightness over the body.
        this.addLayer(new RenderLayer<>(this) {
            @Override
            public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords,
                    DeepCreatureRenderState state, float yRot, float xRot) {
                glow.setupAnim(state);
                collector.submitModel(glow, state, poseStack, glow.renderType(GLOW_TEXTURE),
                        LightCoordsUtil.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, state.outlineColor, null);
            }
        });
    }

    @Override
    public DeepCreatureRenderState createRenderState() {
        return new DeepCreatureRenderState();
    }

    @Override
    public void extractRenderState(LumenRayEntity entity, DeepCreatureRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        state.yRot = entity.getYRot(partialTick);
        state.xRot = entity.getXRot(partialTick);
    }

    @Override
    public Identifier getTextureLocation(DeepCreatureRenderState state) {
        return TEXTURE;
    }
}
