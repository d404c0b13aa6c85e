// Plain stand-in for net.minecraft.client.renderer.entity.layers.RenderLayer: an extra submit over a living renderer's pose.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.renderer.SubmitNodeCollector;
import net.minecraft.client.renderer.entity.RenderLayerParent;
import net.minecraft.client.renderer.entity.state.EntityRenderState;

/**
 * The constructor drops its renderer, while the game's layer keeps it as its parent and offers
 * getParentModel.
 */
public abstract class RenderLayer<S extends EntityRenderState, M extends EntityModel<? super S>> {
    public RenderLayer(RenderLayerParent<S, M> renderer) {
    }

    public abstract void submit(PoseStack poseStack, SubmitNodeCollector collector, int lightCoords,
            S state, float yRot, float xRot);
}
