// Plain stand-in for net.minecraft.client.renderer.entity.state.EntityRenderState: the per-frame values every renderer fills.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.util.LightCoordsUtil;
import net.minecraft.world.entity.EntityType;

public class EntityRenderState {
    public EntityType<?> entityType;
    public double x;
    public double y;
    public double z;
    public float ageInTicks;
    public int lightCoords = LightCoordsUtil.FULL_BRIGHT;
    public int outlineColor;
}
