/*
 * Emissive overlay for the Riftjaw: one static "glow" part with two small patches on the head
 * front and a wide flat sheet on the back. It draws translucent emissive on a 32x32 texture. It
 * has no setupAnim override, so nothing on it follows the jaw, fins or tail.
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
import net.minecraft.client.renderer.rendertype.RenderTypes;

public final class RiftjawGlowModel extends EntityModel<DeepCreatureRenderState> {
    public RiftjawGlowModel(ModelPart root) {
        super(root, RenderTypes::entityTranslucentEmissive);
    }

    public static LayerDefinition createGlowLayer() {
        MeshDefinition mesh = new MeshDefinition();
        PartDefinition root = mesh.getRoot();
        // The sheet spans y -6.1..-5.1, so its lower face is level with the body's top at y=-6. It
        // is 0.1 wider on each side than the 14-wide body box and covers z 1..17.
        root.addOrReplaceChild("glow", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-6.8F, -5.9F, -15.2F, 3.0F, 2.0F, 1.0F)
                .texOffs(0, 0).mirror().addBox(3.8F, -5.9F, -15.2F, 3.0F, 2.0F, 1.0F)
                .texOffs(0, 5).addBox(-7.1F, -6.1F, 1.0F, 14.2F, 1.0F, 16.0F), PartPose.ZERO);
        return LayerDefinition.create(mesh, 32, 32);
    }
}
