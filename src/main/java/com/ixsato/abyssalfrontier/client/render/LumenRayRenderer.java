/*
 * Builds the Lumen Ray's renderer on DeepCreatureRenderer: the body model is baked from BODY_LAYER
 * with a 0.6 shadow radius and the lumen_ray texture, and a second model baked from GLOW_LAYER is
 * added as a full-bright layer with its own glow texture. Both layer locations share one model id
 * and differ only in their main and glow names.
 */
package com.ixsato.abyssalfrontier.client.render;

import com.ixsato.abyssalfrontier.AbyssalFrontier;
import com.ixsato.abyssalfrontier.client.model.LumenRayGlowModel;
import com.ixsato.abyssalfrontier.client.model.LumenRayModel;
import com.ixsato.abyssalfrontier.entity.LumenRayEntity;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.renderer.entity.EntityRendererProvider;

/**
 * Draws the Lumen Ray with its flapping body model and the wing glow strips as a layer.
 */
public final class LumenRayRenderer extends DeepCreatureRenderer<LumenRayEntity, LumenRayModel> {
    public static final ModelLayerLocation BODY_LAYER = new ModelLayerLocation(AbyssalFrontier.id("lumen_ray"), "main");
    public static final ModelLayerLocation GLOW_LAYER = new ModelLayerLocation(AbyssalFrontier.id("lumen_ray"), "glow");

    public LumenRayRenderer(EntityRendererProvider.Context context) {
        super(context, new LumenRayModel(context.bakeLayer(BODY_LAYER)), 0.6F, AbyssalFrontier.id("textures/entity/lumen_ray.png"));
        addGlowLayer(new LumenRayGlowModel(context.bakeLayer(GLOW_LAYER)), AbyssalFrontier.id("textures/entity/lumen_ray_glow.png"));
    }
}
