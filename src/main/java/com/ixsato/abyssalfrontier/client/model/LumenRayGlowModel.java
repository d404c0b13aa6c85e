/*
 * Emissive overlay for the ray: a static body_glow plus two glow strips that have to flap in step
 * with LumenRayModel's wings. To stay aligned, it repeats that model's wing formula and its pivot
 * offsets of (±2.75, 0, -1) exactly. Any change to amplitude, frequency, rest angle or pivot has
 * to be made in both files. It draws translucent emissive on a 32x16 texture.
 */
package com.ixsato.abyssalfrontier.client.model;

import com.ixsato.abyssalfrontier.client.render.DeepCreatureRenderState;
import com.ixsato.abyssalfrontier.config.AbyssalFrontierConfig;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.renderer.rendertype.RenderTypes;
import net.minecraft.util.Mth;

public final class LumenRayGlowModel extends EntityModel<DeepCreatureRenderState> {
    private final ModelPart leftGlow;
    private final ModelPart rightGlow;

    public LumenRayGlowModel(ModelPart root) {
        super(root, RenderTypes::entityTranslucentEmissive);
        this.leftGlow = root.getChild("left_glow");
        this.rightGlow = root.getChild("right_glow");
    }

    @Override
    public void setupAnim(DeepCreatureRenderState renderState) {
        super.setupAnim(renderState);
        // The config is read on every frame, so toggling reducedMotion takes effect on the next
        // render without rebuilding the model.
        float flapAmplitude = AbyssalFrontierConfig.get().reducedMotion ? 0.08F : 0.24F;
        float wingAngle = Mth.sin(renderState.ageInTicks * 0.16F) * flapAmplitude;
        // For example, at a sine peak with full motion, the left strip gets -0.08 - 0.24 = -0.32
        // and the right gets 0.32. Negating the whole expression mirrors the two sides.
        this.leftGlow.zRot = -0.08F - wingAngle;
        this.rightGlow.zRot = 0.08F + wingAngle;
    }

    public static LayerDefinition createGlowLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        root.addOrReplaceChild("body_glow", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-3.05F, -1.25F, -5.8F, 6.1F, 2.5F, 5.0F)
                .texOffs(19, 0).addBox(-2.55F, -1.6F, -9.05F, 5.1F, 3.1F, 1.0F), PartPose.ZERO);
        // The strip spans local x 1..9.5, inside the wing's 0..10, and is 1.0 thick against the
        // wing's 0.9, so it stands slightly proud of both wing faces.
        root.addOrReplaceChild("left_glow", CubeListBuilder.create()
                .texOffs(0, 10).addBox(1.0F, -0.5F, -3.5F, 8.5F, 1.0F, 1.2F),
                PartPose.offset(2.75F, 0.0F, -1.0F));
        root.addOrReplaceChild("right_glow", CubeListBuilder.create()
                .texOffs(0, 10).mirror().addBox(-9.5F, -0.5F, -3.5F, 8.5F, 1.0F, 1.2F),
                PartPose.offset(-2.75F, 0.0F, -1.0F));
        return LayerDefinition.create(mesh, 32, 16);
    }
}
