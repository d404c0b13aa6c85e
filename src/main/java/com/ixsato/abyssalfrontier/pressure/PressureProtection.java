/*
 * Turns a reading and a worn-piece count into an exposure. Each suit piece extends the safe depth,
 * and the depth beyond that limit selects the risk level.
 */
package com.ixsato.abyssalfrontier.pressure;

public final class PressureProtection {
    public static final int BASE_SAFE_DEPTH = 15;
    public static final int DEPTH_PER_PIECE = 16;
    public static final int STRAIN_GRACE_DEPTH = 8;
    public static final int DANGER_GRACE_DEPTH = 24;

    private PressureProtection() {
    }

    public static PressureExposure evaluate(PressureReading reading, int wornPieces) {
        // Clamped to 0–4, so the range check in the exposure constructor cannot fail from here.
        int pieces = Math.max(0, Math.min(4, wornPieces));
        int safeDepth = BASE_SAFE_DEPTH + pieces * DEPTH_PER_PIECE;
        // Out of water the overload is 0, giving SAFE. With two pieces the safe depth is 47, so at
        // depth 60 the overload is 13; that is over 8 but not over 24, giving DANGER.
        int overloadDepth = reading.submerged() ? Math.max(0, reading.depthBlocks() - safeDepth) : 0;
        return new PressureExposure(reading, pieces, safeDepth, overloadDepth, riskForOverload(overloadDepth));
    }

    public static PressureRisk riskForOverload(int overloadDepth) {
        if (overloadDepth < 0) {
            throw new IllegalArgumentException("Pressure overload cannot be negative");
        }

        if (overloadDepth == 0) {
            return PressureRisk.SAFE;
        }

        if (overloadDepth <= STRAIN_GRACE_DEPTH) {
            return PressureRisk.STRAIN;
        }

        if (overloadDepth <= DANGER_GRACE_DEPTH) {
            return PressureRisk.DANGER;
        }

        return PressureRisk.CRITICAL;
    }
}
