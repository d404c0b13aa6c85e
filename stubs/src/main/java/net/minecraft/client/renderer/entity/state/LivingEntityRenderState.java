// Plain stand-in for net.minecraft.client.renderer.entity.state.LivingEntityRenderState: body yaw and head angles.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    public float bodyRot;
    public float yRot;
    public float xRot;
}
