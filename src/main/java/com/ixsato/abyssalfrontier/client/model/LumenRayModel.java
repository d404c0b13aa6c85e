/*
 * Builds the ray body and animates flapping wings and a swaying tail from ageInTicks. Wing swing
 * shrinks when the reducedMotion config flag is set. The wings hinge at x=±2.75 near the body's
 * sides, and the tail hinges at z=5.5 near the rear. LumenRayGlowModel copies the wing formula and
 * pivots, so the two files must change together.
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
import net.minecraft.util.Mth;

public final class LumenRayModel extends EntityModel<DeepCreatureRenderState> {
    private final ModelPart leftWing;
    private final ModelPart rightWing;
    private final ModelPart tail;

    public LumenRayModel(ModelPart root) {
        super(root);
        this.leftWing = root.getChild("left_wing");
        this.rightWing = root.getChild("right_wing");
        this.tail = root.getChild("tail");
    }

    @Override
    public void setupAnim(DeepCreatureRenderState renderState) {
        super.setupAnim(renderState);
        // Reduced motion cuts the flap to one third of its normal size. The tail sway below does
        // not depend on this flag.
        float flapAmplitude = AbyssalFrontierConfig.get().reducedMotion ? 0.08F : 0.24F;
        // The period is 2π/0.16, about 39 ticks.
        float wingAngle = Mth.sin(renderState.ageInTicks * 0.16F) * flapAmplitude;
        // The ±0.08 term keeps the wings tilted even when the sine is zero. With full motion the
        // left wing ranges over -0.32..0.16 rad and the right over -0.16..0.32.
        this.leftWing.zRot = -0.08F - wingAngle;
        this.rightWing.zRot = 0.08F + wingAngle;
        // The tail has a period of about 52 ticks and a peak of 0.22 rad, applied whatever the
        // reducedMotion setting.
        this.tail.yRot = Mth.sin(renderState.ageInTicks * 0.12F) * 0.22F;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-3.0F, -1.2F, -6.0F, 6.0F, 2.4F, 12.0F)
                .texOffs(0, 16).addBox(-2.5F, -1.55F, -9.0F, 5.0F, 3.0F, 3.0F)
                .texOffs(18, 16).addBox(-1.5F, -0.8F, -10.5F, 3.0F, 1.5F, 2.0F), PartPose.ZERO);

        // The inner edge sits at local x=0, right on the hinge. The tip box reaches x=12, which is
        // 14.75 in body space.
        root.addOrReplaceChild("left_wing", CubeListBuilder.create()
                .texOffs(0, 24).addBox(0.0F, -0.45F, -4.0F, 10.0F, 0.9F, 9.0F)
                .texOffs(0, 35).addBox(7.0F, -0.35F, -1.0F, 5.0F, 0.7F, 5.0F),
                PartPose.offset(2.75F, 0.0F, -1.0F));
        root.addOrReplaceChild("right_wing", CubeListBuilder.create()
                .texOffs(0, 24).mirror().addBox(-10.0F, -0.45F, -4.0F, 10.0F, 0.9F, 9.0F)
                .texOffs(0, 35).mirror().addBox(-12.0F, -0.35F, -1.0F, 5.0F, 0.7F, 5.0F),
                PartPose.offset(-2.75F, 0.0F, -1.0F));

        // The segment spans local z 0..11 and the tip spans 10..17, overlapping by one unit. Both
        // belong to this one part, so they bend together, and the tail ends at body z 22.5.
        root.addOrReplaceChild("tail", CubeListBuilder.create()
                .texOffs(32, 0).addBox(-1.0F, -0.55F, 0.0F, 2.0F, 1.1F, 11.0F)
                .texOffs(32, 14).addBox(-0.5F, -0.35F, 10.0F, 1.0F, 0.7F, 7.0F),
                PartPose.offset(0.0F, 0.0F, 5.5F));
        return LayerDefinition.create(mesh, 64, 64);
    }
}
