/*
 * Adjusts vertical speed: an idle ray sinks 0.006 faster, and near the surface speed is capped at
 * -0.03, so an idle 0.01 becomes 0.004 and then -0.03.
 */
package com.ixsato.abyssalfrontier.entity;

/** Vertical-motion policy for a drifting Lumen Ray. */
public final class LumenRayMotion {
    static final double IDLE_DESCENT = 0.006;
    static final double SURFACE_ESCAPE_SPEED = -0.03;

    private LumenRayMotion() {
    }

    public static double stabilizedVerticalVelocity(
        double currentVelocity,
        boolean navigationDone,
        boolean nearSurface
    ) {
        double stabilized = navigationDone ? currentVelocity - IDLE_DESCENT : currentVelocity;
        return nearSurface ? Math.min(stabilized, SURFACE_ESCAPE_SPEED) : stabilized;
    }
}
