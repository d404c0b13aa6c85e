/*
 * Mutable holder for one frame's Copperfin drawing values: yaw, hurt direction and timers,
 * propeller angle, turn lean and headlight state.
 */
package com.ixsato.abyssalfrontier.client.render;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public final class CopperfinRenderState extends EntityRenderState {
    public float yRot;
    public int hurtDir;
    public float hurtTime;
    public float damageTime;
    public float propellerAngle;
    public float turnLean;
    public boolean headlightsOn;
}
