/*
 * Converts a height relative to sea level into a depth in blocks, a pressure in atmospheres and a
 * band.
 */
package com.ixsato.abyssalfrontier.pressure;

public final class PressureModel {
    private static final double BLOCKS_PER_ATMOSPHERE = 10.0;

    private PressureModel() {
    }

    public static PressureReading sample(int seaLevel, double entityY, boolean submerged) {
        if (!submerged) {
            return new PressureReading(false, 0, 1.0, PressureBand.SURFACE);
        }

        // Rounds fractional depth down and clamps it to zero above sea level; sea level 63 and Y
        // 20.5 give depth 42.
        int depth = Math.max(0, (int) Math.floor(seaLevel - entityY));
        // Each 10 blocks adds one atmosphere, so depth 42 gives 5.2 atmospheres and band MIDNIGHT.
        double atmospheres = 1.0 + depth / BLOCKS_PER_ATMOSPHERE;
        return new PressureReading(true, depth, atmospheres, bandForDepth(depth));
    }

    private static PressureBand bandForDepth(int depth) {
        if (depth >= 64) {
            return PressureBand.ABYSSAL;
        }

        if (depth >= 36) {
            return PressureBand.MIDNIGHT;
        }

        if (depth >= 16) {
            return PressureBand.TWILIGHT;
        }

        return PressureBand.SURFACE;
    }
}
