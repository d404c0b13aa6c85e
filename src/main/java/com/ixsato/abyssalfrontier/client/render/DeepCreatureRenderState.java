package com.ixsato.abyssalfrontier.client.render;

import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;

/** Render data for deep creatures; yaw and pitch carry the body orientation. */
public final class DeepCreatureRenderState extends LivingEntityRenderState {
    /**
     * These are copied from the entity each frame so the model never reads the live entity.
     */
    public float yRot;
    public float xRot;
}
