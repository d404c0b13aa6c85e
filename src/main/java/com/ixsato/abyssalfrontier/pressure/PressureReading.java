/*
 * One pressure sample from PressureModel. The constructor rejects negative depth and pressure
 * below one atmosphere, the value returned at the surface.
 */
package com.ixsato.abyssalfrontier.pressure;

public record PressureReading(
    boolean submerged,
    int depthBlocks,
    double atmospheres,
    PressureBand band
) {
    public PressureReading {
        if (depthBlocks < 0) {
            throw new IllegalArgumentException("Depth cannot be negative");
        }

        if (atmospheres < 1.0) {
            throw new IllegalArgumentException("Pressure cannot be below one atmosphere");
        }
    }
}
