// Plain stand-in for Minecraft's InterpolationHandler: client-side easing of an entity toward its last server position.
package net.minecraft.world.entity;

public class InterpolationHandler {
    public InterpolationHandler(Entity entity, int steps) {
    }

    /** Eases toward positions sent by the server; no positions reach a client in the stand-in. */
    public void interpolate() {
    }
}
