/*
 * Maps the owner's depth to a chase phase that sets bite and sonar cooldowns, boss bar color and
 * the translated name; phases get faster as the player nears the surface.
 */
package com.ixsato.abyssalfrontier.entity;

import net.minecraft.world.BossEvent;

public enum RiftjawPursuitPhase {
    LOCKING(60, 32, 88, BossEvent.BossBarColor.PURPLE, "locking"),
    HUNTING(35, 27, 68, BossEvent.BossBarColor.RED, "hunting"),
    FRENZY(Integer.MIN_VALUE, 23, 52, BossEvent.BossBarColor.YELLOW, "frenzy");

    private final int minimumDepth;
    private final int attackCooldownTicks;
    private final int sonarCooldownTicks;
    private final BossEvent.BossBarColor bossBarColor;
    private final String translationSuffix;

    RiftjawPursuitPhase(int minimumDepth, int attackCooldownTicks, int sonarCooldownTicks, BossEvent.BossBarColor bossBarColor, String translationSuffix) {
        this.minimumDepth = minimumDepth;
        this.attackCooldownTicks = attackCooldownTicks;
        this.sonarCooldownTicks = sonarCooldownTicks;
        this.bossBarColor = bossBarColor;
        this.translationSuffix = translationSuffix;
    }

    /**
     * Checks phases in declaration order and returns the first whose threshold the depth exceeds:
     * 61 and deeper is LOCKING, 36 to 60 is HUNTING, and everything else is FRENZY, so the order
     * of the constants matters.
     */
    public static RiftjawPursuitPhase forDepth(int depthMeters) {
        for (RiftjawPursuitPhase phase : values()) {
            if (depthMeters > phase.minimumDepth) {
                return phase;
            }
        }
        return FRENZY;
    }

    public int attackCooldownTicks() {
        return this.attackCooldownTicks;
    }

    public int sonarCooldownTicks() {
        return this.sonarCooldownTicks;
    }

    public BossEvent.BossBarColor bossBarColor() {
        return this.bossBarColor;
    }

    public String translationKey() {
        // For example, HUNTING yields phase.abyssal_frontier.riftjaw.hunting.
        return "phase.abyssal_frontier.riftjaw." + this.translationSuffix;
    }
}
