// Plain stand-in for Minecraft's InterpolationHandler: client-side easing of an entity toward its last server position.
package net.minecraft.world.entity;

import net.minecraft.world.phys.Vec3;

public class InterpolationHandler {
    private final Entity entity;
    private final int steps;
    private Vec3 target;
    private int remaining;

    public InterpolationHandler(Entity entity, int steps) {
        this.entity = entity;
        this.steps = steps;
    }

    public void interpolateTo(Vec3 position) {
        target = position;
        remaining = steps;
    }

    public void interpolate() {
        if (remaining <= 0) {
            return;
        }
        Vec3 step = target.subtract(entity.position()).scale(1.0 / remaining--);
        Vec3 next = entity.position().add(step);
        entity.setPos(next.x, next.y, next.z);
    }
}
