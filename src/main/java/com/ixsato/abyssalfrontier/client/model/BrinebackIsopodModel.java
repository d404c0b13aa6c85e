/*
 * Builds a segmented shell creature mesh and animates it each frame from the shared
 * DeepCreatureRenderState. createBodyLayer defines three root parts (shell, antennae, legs) on a
 * 64x64 texture. The constructor needs a root that holds children named "antennae" and "legs",
 * because it fetches them by name. setupAnim uses only ageInTicks: it sways the antennae around Y
 * and rocks every leg box together around Z, and it leaves the shell static.
 */
package com.ixsato.abyssalfrontier.client.model;

import com.ixsato.abyssalfrontier.client.render.DeepCreatureRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.util.Mth;

public final class BrinebackIsopodModel extends EntityModel<DeepCreatureRenderState> {
    private final ModelPart antennae;
    private final ModelPart legs;

    public BrinebackIsopodModel(ModelPart root) {
        super(root);
        this.antennae = root.getChild("antennae");
        this.legs = root.getChild("legs");
    }

    @Override
    public void setupAnim(DeepCreatureRenderState renderState) {
        super.setupAnim(renderState);
        // The sine period is 2π/0.09, about 70 ticks, and the peak sway is 0.18 rad, roughly 10
        // degrees.
        this.antennae.yRot = Mth.sin(renderState.ageInTicks * 0.09F) * 0.18F;
        // This ripple is much faster, with a period of about 11.4 ticks. All eight leg boxes
        // belong to one part, so they tilt as a unit by at most 0.07 rad rather than stepping one
        // by one.
        this.legs.zRot = Mth.sin(renderState.ageInTicks * 0.55F) * 0.07F;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        CubeListBuilder shell = CubeListBuilder.create()
                .texOffs(0, 0).addBox(-4.0F, -2.0F, -6.0F, 8.0F, 4.0F, 4.0F)
                .texOffs(0, 9).addBox(-4.5F, -2.3F, -2.5F, 9.0F, 4.6F, 4.0F)
                .texOffs(0, 19).addBox(-4.3F, -2.2F, 1.0F, 8.6F, 4.4F, 4.0F)
                .texOffs(0, 28).addBox(-3.7F, -1.9F, 4.5F, 7.4F, 3.8F, 3.5F)
                .texOffs(30, 0).addBox(-3.2F, -1.6F, -8.0F, 6.4F, 3.2F, 2.5F);
        root.addOrReplaceChild("shell", shell, PartPose.ZERO);

        root.addOrReplaceChild("antennae", CubeListBuilder.create()
                .texOffs(30, 7).addBox(-3.2F, -0.5F, -8.5F, 1.0F, 1.0F, 7.0F)
                .texOffs(30, 7).mirror().addBox(2.2F, -0.5F, -8.5F, 1.0F, 1.0F, 7.0F), PartPose.ZERO);

        CubeListBuilder legs = CubeListBuilder.create();
        // There are four pairs spaced 3.2 units apart, so z is -4.5, -1.3, 1.9 and 5.1. Each pair
        // has a left box spanning x -7..-4 and a mirrored right box spanning x 4..7.
        for (int pair = 0; pair < 4; pair++) {
            float z = -4.5F + pair * 3.2F;
            legs.texOffs(28, 18).addBox(-7.0F, 1.0F, z, 3.0F, 0.7F, 1.0F);
            legs.texOffs(28, 18).mirror().addBox(4.0F, 1.0F, z, 3.0F, 0.7F, 1.0F);
        }
        root.addOrReplaceChild("legs", legs, PartPose.ZERO);
        return LayerDefinition.create(mesh, 64, 64);
    }
}
