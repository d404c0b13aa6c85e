/*
 * Builds the leviathan and animates a two-segment tail, a pair of side fins and a jaw from
 * ageInTicks. tail_tip is a child of tail_root, so its yaw stacks on top of the root's. One shared
 * swim wave, scaled down when reducedMotion is set, drives the tail root and the fins. The tail
 * tip and jaw use their own unscaled waves.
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

public final class RiftjawLeviathanModel extends EntityModel<DeepCreatureRenderState> {
    private final ModelPart jaw;
    private final ModelPart tailRoot;
    private final ModelPart tailTip;
    private final ModelPart leftFin;
    private final ModelPart rightFin;

    public RiftjawLeviathanModel(ModelPart root) {
        super(root);
        this.jaw = root.getChild("jaw");
        this.tailRoot = root.getChild("tail_root");
        // tail_tip is registered under tail_root in createBodyLayer, so it must be fetched from
        // that part, not from the model root.
        this.tailTip = this.tailRoot.getChild("tail_tip");
        this.leftFin = root.getChild("left_fin");
        this.rightFin = root.getChild("right_fin");
    }

    @Override
    public void setupAnim(DeepCreatureRenderState renderState) {
        super.setupAnim(renderState);
        boolean reducedMotion = AbyssalFrontierConfig.get().reducedMotion;
        // With reduced motion, the shared swim wave runs at 35% of full strength.
        float amplitude = reducedMotion ? 0.35F : 1.0F;
        float swim = Mth.sin(renderState.ageInTicks * 0.18F) * amplitude;
        this.tailRoot.yRot = swim * 0.24F;
        // The 0.9 rad phase offset makes the tip trail the root by 5 ticks (0.9/0.18). Its 0.38
        // amplitude does not scale with reducedMotion, and it adds to the parent's yaw.
        this.tailTip.yRot = Mth.sin(renderState.ageInTicks * 0.18F - 0.9F) * 0.38F;
        // The fins rest at ±0.18 and swing ±0.07 times the amplitude. The opposite signs keep the
        // left and right fins mirrored.
        this.leftFin.zRot = -0.18F + swim * 0.07F;
        this.rightFin.zRot = 0.18F - swim * 0.07F;
        // Since sin+1 stays within 0..2, xRot always lies between 0.14 and 0.28 rad, with a period
        // of about 57 ticks.
        this.jaw.xRot = 0.14F + (Mth.sin(renderState.ageInTicks * 0.11F) + 1.0F) * 0.07F;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        root.addOrReplaceChild("body", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-7.0F, -6.0F, -2.0F, 14.0F, 12.0F, 22.0F)
                .texOffs(0, 36).addBox(-8.0F, -5.5F, -15.0F, 16.0F, 9.0F, 14.0F)
                .texOffs(62, 0).addBox(-6.5F, -7.5F, -11.0F, 13.0F, 3.0F, 10.0F)
                .texOffs(62, 16).addBox(-1.5F, -11.0F, 3.0F, 3.0F, 5.0F, 12.0F), PartPose.ZERO);

        // The pivot at y=3 is the hinge, and the boxes hang from local y 0 downward, so xRot tilts
        // the jaw about its upper edge.
        root.addOrReplaceChild("jaw", CubeListBuilder.create()
                .texOffs(0, 62).addBox(-7.5F, 0.0F, -14.5F, 15.0F, 3.5F, 13.0F)
                .texOffs(58, 34).addBox(-6.5F, -1.0F, -15.5F, 13.0F, 1.0F, 2.0F), PartPose.offset(0.0F, 3.0F, 0.0F));

        root.addOrReplaceChild("left_fin", CubeListBuilder.create()
                .texOffs(0, 82).addBox(0.0F, -0.7F, -3.0F, 18.0F, 1.4F, 12.0F), PartPose.offset(6.0F, 2.0F, 4.0F));
        root.addOrReplaceChild("right_fin", CubeListBuilder.create()
                .texOffs(0, 82).mirror().addBox(-18.0F, -0.7F, -3.0F, 18.0F, 1.4F, 12.0F), PartPose.offset(-6.0F, 2.0F, 4.0F));

        // The pivot at z=19 sits inside the body, which ends at z=20, and the segment runs 18
        // units back.
        PartDefinition tailRoot = root.addOrReplaceChild("tail_root", CubeListBuilder.create()
                .texOffs(62, 42).addBox(-5.0F, -4.0F, 0.0F, 10.0F, 8.0F, 18.0F), PartPose.offset(0.0F, 0.0F, 19.0F));
        // The tip pivots at local z 17, which is 36 in body space. Its vertical fin, 22 tall,
        // extends the model to about z 57.
        tailRoot.addOrReplaceChild("tail_tip", CubeListBuilder.create()
                .texOffs(62, 70).addBox(-3.0F, -2.5F, 0.0F, 6.0F, 5.0F, 17.0F)
                .texOffs(64, 94).addBox(-1.0F, -11.0F, 12.0F, 2.0F, 22.0F, 9.0F), PartPose.offset(0.0F, 0.0F, 17.0F));
        return LayerDefinition.create(mesh, 128, 128);
    }
}
