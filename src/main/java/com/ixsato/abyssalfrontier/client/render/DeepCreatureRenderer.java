/*
 * Base for mob renderers whose models animate from DeepCreatureRenderState: it creates that state,
 * adds partial-tick yaw and pitch after MobRenderer's own extraction, and returns one fixed
 * texture for every state. A subclass passes its baked model, shadow radius and texture to the
 * constructor, then may call addGlowLayer to stack a full-bright model over the body.
 */
package com.ixsato.abyssalfrontier.client.render;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.client.renderer.entity.layers.RenderLayer;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.LightCoordsUtil;
import net.minecraft.world.entity.Mob;

/**
 * Shared by the three creature renderers: copies yaw and pitch into DeepCreatureRenderState and
 * can draw a glow model over the body.
 */
abstract class DeepCreatureRenderer<T extends Mob, M extends EntityModel<DeepCreatureRenderState>>
        extends MobRenderer<T, DeepCreatureRenderState, M> {
    private final Identifier texture;

    DeepCreatureRenderer(EntityRendererProvider.Context context, M model, float shadowRadius, Identifier texture) {
        super(context, model, shadowRadius);
        this.texture = texture;
    }

    /**
     * The glow model is posed on its own and drawn at full brightness over the body.
     */
    protected void addGlowLayer(EntityModel<DeepCreatureRenderState> glow, Identifier glowTexture) {
        // The anonymous layer keeps the glow model and texture. It poses the glow from the same
        // state on every submit, so it follows the body's animation, and it uses FULL_BRIGHT in
        // place of the lightCoords it receives, so world light never dims it.
        this.addLayer(new RenderLayer<>(this) {
            @Override
            public void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords,
                    DeepCreatureRenderState state, float yRot, float xRot) {
                glow.setupAnim(state);
                collector.submitModel(glow, state, poseStack, glow.renderType(glowTexture),
                        LightCoordsUtil.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, state.outlineColor, null);
            }
        });
    }

    @Override
    public DeepCreatureRenderState createRenderState() {
        return new DeepCreatureRenderState();
    }

    @Override
    public void extractRenderState(T entity, DeepCreatureRenderState state, float partialTick) {
        // The base extraction runs first; the yaw and pitch set here are interpolated with
        // partialTick for the models to read.
        super.extractRenderState(entity, state, partialTick);
        state.yRot = entity.getYRot(partialTick);
        state.xRot = entity.getXRot(partialTick);
    }

    @Override
    public Identifier getTextureLocation(DeepCreatureRenderState state) {
        // The same texture for every state, as set in the constructor.
        return texture;
    }
}
