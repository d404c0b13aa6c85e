// Plain stand-in for SmoothSwimmingMoveControl: swimming movement limits (kept, not run).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

/**
 * Only keeps its limits for printing; the game's control steers the mob each tick.
 */
public class SmoothSwimmingMoveControl extends MoveControl {
    private final int maxTurnX;
    private final int maxTurnY;
    private final float waterSpeed;
    private final float landSpeed;
    private final boolean gravity;

    public SmoothSwimmingMoveControl(Mob mob, int maxTurnX, int maxTurnY, float waterSpeed, float landSpeed, boolean gravity) {
        super(mob);
        this.maxTurnX = maxTurnX;
        this.maxTurnY = maxTurnY;
        this.waterSpeed = waterSpeed;
        this.landSpeed = landSpeed;
        this.gravity = gravity;
    }

    @Override
    public String toString() {
        return "SmoothSwimmingMoveControl(turn " + maxTurnX + "/" + maxTurnY + ", speed " + waterSpeed + "/" + landSpeed + ", gravity " + gravity + ")";
    }
}
