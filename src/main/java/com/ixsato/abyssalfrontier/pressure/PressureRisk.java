/*
 * Risk levels ordered by how far depth exceeds the safe depth, each with a message key, a HUD
 * colour, a damage period in ticks and the damage per hit.
 */
package com.ixsato.abyssalfrontier.pressure;

public enum PressureRisk {
    SAFE("pressure_risk.abyssal_frontier.safe", 0xFF65D98B, 0, 0.0F),
    STRAIN("pressure_risk.abyssal_frontier.strain", 0xFFF2C14E, 0, 0.0F),
    /**
     * DANGER deals 2.0 every 40 ticks and CRITICAL 4.0 every 20, so CRITICAL hurts four times as
     * fast before the config multiplier.
     */
    DANGER("pressure_risk.abyssal_frontier.danger", 0xFFFF8C42, 40, 2.0F),
    CRITICAL("pressure_risk.abyssal_frontier.critical", 0xFFFF4D6D, 20, 4.0F);

    private final String translationKey;
    private final int hudColor;
    private final int damageIntervalTicks;
    private final float damage;

    PressureRisk(String translationKey, int hudColor, int damageIntervalTicks, float damage) {
        this.translationKey = translationKey;
        this.hudColor = hudColor;
        this.damageIntervalTicks = damageIntervalTicks;
        this.damage = damage;
    }

    public String translationKey() {
        return this.translationKey;
    }

    public int hudColor() {
        return this.hudColor;
    }

    public int damageIntervalTicks() {
        return this.damageIntervalTicks;
    }

    public float damage() {
        return this.damage;
    }

    /**
     * SAFE and STRAIN have zero intervals, so this returns false for them.
     */
    public boolean causesDamage() {
        return this.damageIntervalTicks > 0 && this.damage > 0.0F;
    }
}
