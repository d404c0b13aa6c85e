/*
 * Keeps the Copperfin's hull, pressure and air rules as static functions over plain values, which
 * CopperfinEntity calls each tick with its synced state. Reinforcement raises both the safe depth
 * rating, from 120 to 180, and the maximum integrity, from 100 to 150.
 */
package com.ixsato.abyssalfrontier.entity;

import com.ixsato.abyssalfrontier.pressure.PressureProtection;
import com.ixsato.abyssalfrontier.pressure.PressureRisk;

/**
 * Pure Copperfin hull, pressure, and life-support math that does not touch the game.
 */
public final class CopperfinSystems {
    public static final int HULL_RATING_METERS = 120;
    public static final int REINFORCED_HULL_RATING_METERS = 180;
    public static final float MAX_HULL_INTEGRITY = 100.0F;
    public static final float REINFORCED_MAX_HULL_INTEGRITY = 150.0F;
    public static final int MAX_AIR_TICKS = 3_600;

    private CopperfinSystems() {
    }

    /**
     * The two-argument overloads assume an unreinforced hull.
     */
    public static PressureRisk pressureRisk(int depthMeters, boolean submerged) {
        return pressureRisk(depthMeters, submerged, false);
    }

    public static PressureRisk pressureRisk(int depthMeters, boolean submerged, boolean reinforced) {
        int overload = overloadDepth(depthMeters, submerged, reinforced);
        return PressureProtection.riskForOverload(overload);
    }

    public static int overloadDepth(int depthMeters, boolean submerged) {
        return overloadDepth(depthMeters, submerged, false);
    }

    /**
     * Out of water or above the rating there is no overload; depth 150 gives 30 unreinforced and 0
     * reinforced.
     */
    public static int overloadDepth(int depthMeters, boolean submerged, boolean reinforced) {
        if (!submerged) {
            return 0;
        }
        return Math.max(0, depthMeters - hullRating(reinforced));
    }

    public static int hullRating(boolean reinforced) {
        return reinforced ? REINFORCED_HULL_RATING_METERS : HULL_RATING_METERS;
    }

    public static float maxHullIntegrity(boolean reinforced) {
        return reinforced ? REINFORCED_MAX_HULL_INTEGRITY : MAX_HULL_INTEGRITY;
    }

    public static float hullFraction(float hullIntegrity, boolean reinforced) {
        float maximum = maxHullIntegrity(reinforced);
        return Math.max(0.0F, Math.min(1.0F, hullIntegrity / maximum));
    }

    /**
     * Clamps first so out-of-range input still returns a valid count; draining 1 per tick empties
     * full air in 3600 ticks, and refilling 4 per tick restores it from empty in 900.
     */
    public static int tickAir(int currentAirTicks, boolean submerged, boolean occupied) {
        int clamped = Math.max(0, Math.min(MAX_AIR_TICKS, currentAirTicks));
        if (submerged && occupied) {
            return Math.max(0, clamped - 1);
        }

        return Math.min(MAX_AIR_TICKS, clamped + 4);
    }
}
