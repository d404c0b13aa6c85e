// Plain stand-in for PanicGoal: flee at a speed after being hurt (recorded only).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends Goal {
    private final double speed;

    public PanicGoal(PathfinderMob mob, double speed) {
        this.speed = speed;
    }

    @Override
    public String toString() {
        return super.toString() + "(speed " + speed + ")";
    }
}
