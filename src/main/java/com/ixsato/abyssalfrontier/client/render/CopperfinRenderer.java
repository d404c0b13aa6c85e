package com.ixsato.abyssalfrontier.client.render;

import com.ixsato.abyssalfrontier.AbyssalFrontier;
import com.ixsato.abyssalfrontier.client.model.CopperfinGlowModel;
import com.ixsato.abyssalfrontier.client.model.CopperfinModel;
import com.ixsato.abyssalfrontier.entity.CopperfinEntity;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.state.level.CameraRenderState;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.Identifier;
import net.minecraft.util.LightCoordsUtil;
import net.minecraft.util.Mth;

/**
 * Draws the Copperfin hull turned to its yaw and rocked by hits, plus the lamp and canopy glow
 * while the headlights are on.
 */
public final class CopperfinRenderer extends EntityRenderer<CopperfinEntity, CopperfinRenderState> {
    public static final ModelLayerLocation BODY_LAYER = new ModelLayerLocation(AbyssalFrontier.id("copperfin"), "main");
    public static final ModelLayerLocation GLOW_LAYER = new ModelLayerLocation(AbyssalFrontier.id("copperfin"), "glow");
    private static final Identifier TEXTURE = AbyssalFrontier.id("textures/entity/copperfin.png");
    private static final Identifier GLOW_TEXTURE = AbyssalFrontier.id("textures/entity/copperfin_glow.png");
    // Radians of propeller turn per tick for each block per tick of speed; the 0.234 cruise
    // speed spins it about 0.75 rad per tick.
    private static final float PROPELLER_RATE = 3.2F;
    private static final float FULL_TURN = (float) (Math.PI * 2.0);
    // Degrees per tick the hull yaws at full rudder (CopperfinEntity's turn rate).
    private static final float MAX_TURN_PER_TICK = 2.6F;

    private final CopperfinModel model;
    private final CopperfinGlowModel glowModel;

    public CopperfinRenderer(EntityRendererProvider.Context context) {
        super(context);
        this.shadowRadius = 1.1F;
        this.model = new CopperfinModel(context.bakeLayer(BODY_LAYER));
        this.glowModel = new CopperfinGlowModel(context.bakeLayer(GLOW_LAYER));
    }

    @Override
    public CopperfinRenderState createRenderState() {
        return new CopperfinRenderState();
    }

    @Override
    public void extractRenderState(CopperfinEntity copperfin, CopperfinRenderState state, float partialTick) {
        super.extractRenderState(copperfin, state, partialTick);
        state.yRot = copperfin.getYRot(partialTick);
        state.hurtDir = copperfin.getHurtDir();
        state.hurtTime = copperfin.getHurtTime() - partialTick;
        state.damageTime = Math.max(0.0F, copperfin.getDamage() - partialTick);
        // The spin rate follows the synced speed, so an idle hull's propeller stands still.
        state.propellerAngle = state.ageInTicks * copperfin.getPilotSpeed() * PROPELLER_RATE % FULL_TURN;
        // Last tick's yaw change as a fraction of full rudder, -1 (hard left) to 1 (hard right).
        float yawChange = Mth.wrapDegrees(copperfin.getYRot() - copperfin.yRotO);
        state.turnLean = Mth.clamp(yawChange / MAX_TURN_PER_TICK, -1.0F, 1.0F);
        state.headlightsOn = copperfin.isHeadlightsOn();
    }

    @Override
    public void submit(CopperfinRenderState state, PoseStack poseStack, SubmitNodeCollector collector, CameraRenderState camera) {
        poseStack.pushPose();
        // The keel and ballast bottoms sit at model y 6, so this lifts them onto the entity's feet.
        poseStack.translate(0.0F, 0.375F, 0.0F);
        poseStack.mulPose(Axis.YP.rotationDegrees(180.0F - state.yRot));
        if (state.hurtTime > 0.0F) {
            // A hit rolls the hull about its long axis, fading with hurtTime and scaled by damage.
            float roll = Mth.sin(state.hurtTime) * state.hurtTime * state.damageTime / 10.0F * state.hurtDir;
            poseStack.mulPose(Axis.ZP.rotationDegrees(roll));
        }
        // Model space is y-down with the bow at -z.
        poseStack.scale(-1.0F, -1.0F, 1.0F);
        this.model.setupAnim(state);
        collector.submitModel(this.model, state, poseStack, this.model.renderType(TEXTURE),
                state.lightCoords, OverlayTexture.NO_OVERLAY, state.outlineColor, null);
        if (state.headlightsOn) {
            // The glow boxes share the body's pose and draw at full brightness.
            this.glowModel.setupAnim(state);
            collector.submitModel(this.glowModel, state, poseStack, this.glowModel.renderType(GLOW_TEXTURE),
                    LightCoordsUtil.FULL_BRIGHT, OverlayTexture.NO_OVERLAY, state.outlineColor, null);
        }
        poseStack.popPose();
        super.submit(state, poseStack, collector, camera);
    }
}
