/*
 * Result of PressureProtection.evaluate: a reading combined with suit coverage, the resulting safe
 * and overload depths, and the chosen risk.
 */
package com.ixsato.abyssalfrontier.pressure;

public record PressureExposure(
    PressureReading reading,
    int wornPieces,
    int safeDepth,
    int overloadDepth,
    PressureRisk risk
) {
    public PressureExposure {
        // This range matches the 0–4 clamp applied in evaluate.
        if (wornPieces < 0 || wornPieces > 4) {
            throw new IllegalArgumentException("Bathysuit piece count must be between zero and four");
        }

        if (safeDepth < 0 || overloadDepth < 0) {
            throw new IllegalArgumentException("Pressure depth values cannot be negative");
        }
    }
}
