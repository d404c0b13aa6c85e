/*
 * Defines an emissive overlay mesh for the Copperfin: one static "glow" part with no animation.
 * Its boxes follow the lamp and canopy-strip boxes of CopperfinModel, grown by 0.1 on each side,
 * so the glowing faces sit just outside the base faces instead of coinciding with them.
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
import net.minecraft.client.renderer.rendertype.RenderTypes;

public final class CopperfinGlowModel extends EntityModel<CopperfinRenderState> {
    public CopperfinGlowModel(ModelPart root) {
        // The render type factory passed here replaces the default, so the whole layer draws as
        // translucent emissive.
        super(root, RenderTypes::entityTranslucentEmissive);
    }

    public static LayerDefinition createGlowLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // For example, the base left lamp spans x -7..-3 and this box spans -7.1..-2.9. The same
        // rule holds for the canopy side and front strips, so moving those parts in CopperfinModel
        // means moving these boxes too.
        root.addOrReplaceChild("glow", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-7.1F, -2.6F, -24.1F, 4.2F, 4.2F, 3.2F)
                .texOffs(0, 0).mirror().addBox(2.9F, -2.6F, -24.1F, 4.2F, 4.2F, 3.2F)
                .texOffs(0, 16).addBox(-6.3F, -10.1F, -5.0F, 1.1F, 3.1F, 10.0F)
                .texOffs(0, 16).mirror().addBox(5.2F, -10.1F, -5.0F, 1.1F, 3.1F, 10.0F)
                .texOffs(24, 16).addBox(-4.0F, -10.1F, -7.3F, 8.0F, 3.1F, 1.1F), PartPose.ZERO);
        // This layer has its own 64x32 texture, so its UV offsets are independent of the 128x128
        // body texture.
        return LayerDefinition.create(mesh, 64, 32);
    }
}
