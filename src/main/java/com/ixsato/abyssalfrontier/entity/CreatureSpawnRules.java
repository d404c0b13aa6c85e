/*
 * Decides whether a block Y lies deep enough below sea level for the LUMEN_RAY and BRINEBACK
 * spawns; sea level 63 and Y 39 give depth 24, which passes the first check but not the second.
 */
package com.ixsato.abyssalfrontier.entity;

public final class CreatureSpawnRules {
    public static final int LUMEN_RAY_MINIMUM_DEPTH = 24;
    public static final int BRINEBACK_MINIMUM_DEPTH = 28;

    private CreatureSpawnRules() {
    }

    public static boolean isLumenRayDepth(int blockY, int seaLevel) {
        return seaLevel - blockY >= LUMEN_RAY_MINIMUM_DEPTH;
    }

    public static boolean isBrinebackDepth(int blockY, int seaLevel) {
        return seaLevel - blockY >= BRINEBACK_MINIMUM_DEPTH;
    }
}
