package com.ixsato.abyssalfrontier.world;

/**
 * Pure shape maths for the trench: how wide the shaft is at a given depth-below-floor and which
 * positions fall inside an organic (non-perfect) boundary.
 */
public final class TrenchGeometry {
    /**
     * TARGET_DEPTH is measured below sea level, MIN_OCEAN_DEPTH is water depth, and
     * MIN_CARVE_DEPTH is the distance from floor to bottom.
     */
    public static final int TARGET_DEPTH = 92;
    public static final int MAX_RADIUS = 7;
    public static final int MIN_OCEAN_DEPTH = 12;
    public static final int MIN_CARVE_DEPTH = 36;

    private TrenchGeometry() {
    }

    /**
     * The shaft narrows 6 → 5 → 4 going down, then widens back to 6 from 70 below the floor.
     * MAX_RADIUS must stay at least the largest radius plus the noise.
     */
    public static int radiusAtDepth(int depthBelowFloor) {
        if (depthBelowFloor < 10) {
            return 6;
        }
        if (depthBelowFloor < 38) {
            return 5;
        }
        if (depthBelowFloor < 70) {
            return 4;
        }
        return 6;
    }

    /** Deterministic per-position noise in [-0.5, 0.5) so the shaft wall shimmers instead of cutting cleanly. */
    public static double boundaryNoise(long seed, int x, int y, int z) {
        long mixed = seed;
        mixed ^= x * 0x9E3779B97F4A7C15L;
        mixed ^= y * 0xC2B2AE3D27D4EB4FL;
        mixed ^= z * 0x165667919E3779B9L;
        mixed ^= mixed >>> 30;
        mixed *= 0xBF58476D1CE4E5B9L;
        mixed ^= mixed >>> 27;
        mixed *= 0x94D049BB133111EBL;
        mixed ^= mixed >>> 31;
        // The top 53 bits times 2^-53 lie in [0, 1), and subtracting 0.5 shifts them to [-0.5,
        // 0.5).
        return (mixed >>> 11) * (1.0 / (1L << 53)) - 0.5;
    }

    public static boolean isInterior(long seed, int centerX, int y, int centerZ, int x, int z, int depthBelowFloor) {
        double dx = x - centerX;
        double dz = z - centerZ;
        double distance = Math.sqrt(dx * dx + dz * dz);
        // Scaling by 1.35 moves the edge by at most ±0.675 blocks.
        double boundary = radiusAtDepth(depthBelowFloor) + boundaryNoise(seed, x, y, z) * 1.35;
        return distance <= boundary;
    }
}
