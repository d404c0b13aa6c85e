/*
 * Builds the Copperfin vessel body and animates its two moving parts from CopperfinRenderState.
 * createBodyLayer lays out hull, canopy, ballast pods, fins, lamps, propeller and rudder on a
 * 128x128 texture. Only the propeller and rudder get pivots away from the origin, so they turn
 * about the stern rather than the model centre. setupAnim writes propellerAngle straight into the
 * propeller's Z rotation and scales turnLean into rudder yaw. The model applies no smoothing or
 * wrapping of its own to either value.
 */
package com.ixsato.abyssalfrontier.client.model;

import com.ixsato.abyssalfrontier.client.render.CopperfinRenderState;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;

public final class CopperfinModel extends EntityModel<CopperfinRenderState> {
    private final ModelPart propeller;
    private final ModelPart rudder;

    public CopperfinModel(ModelPart root) {
        super(root);
        this.propeller = root.getChild("propeller");
        this.rudder = root.getChild("rudder");
    }

    @Override
    public void setupAnim(CopperfinRenderState renderState) {
        super.setupAnim(renderState);
        // The angle is used as given, in radians, so the propeller spins however propellerAngle
        // advances between frames.
        this.propeller.zRot = renderState.propellerAngle;
        // For example, a turnLean of 1.0 yields 0.28 rad (about 16 degrees) of rudder yaw, and
        // -1.0 swings it the same amount the other way.
        this.rudder.yRot = renderState.turnLean * 0.28F;
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();

        // Four boxes run the hull from z -25 to 23: a nose cap at -25..-21, a bow at -21..-15, the
        // main body at -15..15 and a stern block at 15..23.
        root.addOrReplaceChild("hull", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-9.0F, -6.0F, -15.0F, 18.0F, 12.0F, 30.0F)
                .texOffs(0, 44).addBox(-7.0F, -5.0F, -21.0F, 14.0F, 10.0F, 6.0F)
                .texOffs(46, 44).addBox(-4.0F, -3.0F, -25.0F, 8.0F, 6.0F, 4.0F)
                .texOffs(0, 64).addBox(-6.0F, -5.0F, 15.0F, 12.0F, 10.0F, 8.0F), PartPose.ZERO);

        root.addOrReplaceChild("canopy", CubeListBuilder.create()
                .texOffs(42, 64).addBox(-6.0F, -11.0F, -7.0F, 12.0F, 5.0F, 14.0F)
                .texOffs(98, 42).addBox(-6.2F, -10.0F, -5.0F, 1.0F, 3.0F, 10.0F)
                .texOffs(98, 42).mirror().addBox(5.2F, -10.0F, -5.0F, 1.0F, 3.0F, 10.0F)
                .texOffs(98, 56).addBox(-4.0F, -10.0F, -7.2F, 8.0F, 3.0F, 1.0F), PartPose.ZERO);

        root.addOrReplaceChild("ballast_left", CubeListBuilder.create()
                .texOffs(0, 88).addBox(-14.0F, -4.0F, -10.0F, 4.0F, 8.0F, 20.0F)
                .texOffs(88, 0).addBox(-12.0F, 4.0F, -8.0F, 1.0F, 2.0F, 16.0F), PartPose.ZERO);

        root.addOrReplaceChild("ballast_right", CubeListBuilder.create()
                .texOffs(0, 88).mirror().addBox(10.0F, -4.0F, -10.0F, 4.0F, 8.0F, 20.0F)
                .texOffs(88, 0).mirror().addBox(11.0F, 4.0F, -8.0F, 1.0F, 2.0F, 16.0F), PartPose.ZERO);

        root.addOrReplaceChild("fins", CubeListBuilder.create()
                .texOffs(88, 20).addBox(-16.0F, 1.0F, 6.0F, 7.0F, 1.0F, 10.0F)
                .texOffs(88, 20).mirror().addBox(9.0F, 1.0F, 6.0F, 7.0F, 1.0F, 10.0F)
                .texOffs(76, 0).addBox(-1.0F, -12.0F, 11.0F, 2.0F, 7.0F, 11.0F), PartPose.ZERO);

        // CopperfinGlowModel overlays these two boxes with copies enlarged by 0.1 per side, so
        // changing their size or position here needs the same change there.
        root.addOrReplaceChild("lamps", CubeListBuilder.create()
                .texOffs(98, 62).addBox(-7.0F, -2.5F, -24.0F, 4.0F, 4.0F, 3.0F)
                .texOffs(98, 62).mirror().addBox(3.0F, -2.5F, -24.0F, 4.0F, 4.0F, 3.0F), PartPose.ZERO);

        // The two crossed 18-unit blades and the hub are centred on the part origin, so zRot spins
        // them about their own middle. The offset of 25 puts the hub at z 23..27, flush against
        // the stern block's end.
        root.addOrReplaceChild("propeller", CubeListBuilder.create()
                .texOffs(88, 88).addBox(-1.0F, -9.0F, -1.0F, 2.0F, 18.0F, 2.0F)
                .texOffs(88, 88).addBox(-9.0F, -1.0F, -1.0F, 18.0F, 2.0F, 2.0F)
                .texOffs(80, 76).addBox(-2.0F, -2.0F, -2.0F, 4.0F, 4.0F, 4.0F),
                PartPose.offset(0.0F, 0.0F, 25.0F));

        // The pivot at z=18 lies inside the stern block. The fin spans local z -1..6, which is z
        // 17..24 in body space, so yaw swings its trailing edge out past the stern.
        root.addOrReplaceChild("rudder", CubeListBuilder.create()
                .texOffs(110, 31).addBox(-1.0F, -7.0F, -1.0F, 2.0F, 14.0F, 7.0F),
                PartPose.offset(0.0F, 0.0F, 18.0F));

        return LayerDefinition.create(mesh, 128, 128);
    }
}
