/*
 * Pure math for the chase: the escape test, the boss-bar ascent fraction and the chase speed, all
 * measured against the entity's escape depth.
 */
package com.ixsato.abyssalfrontier.entity;

public final class RiftjawPursuitModel {
    private RiftjawPursuitModel() {
    }

    public static boolean hasEscaped(int depthMeters) {
        return depthMeters <= RiftjawLeviathanEntity.ESCAPE_DEPTH_METERS;
    }

    public static float ascentProgress(int depthMeters, int startingDepthMeters) {
        // With a starting depth of 90 the range is 72, so depth 54 yields 0.5; results clamp to
        // 0..1.
        int range = Math.max(1, startingDepthMeters - RiftjawLeviathanEntity.ESCAPE_DEPTH_METERS);
        float progress = (float) (depthMeters - RiftjawLeviathanEntity.ESCAPE_DEPTH_METERS) / range;
        return Math.max(0.0f, Math.min(1.0f, progress));
    }

    public static double desiredChaseSpeed(double distance) {
        return distance > 18.0d ? 0.48d : 0.34d;
    }
}
