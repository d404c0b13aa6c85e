// Plain stand-in for RandomSwimmingGoal: wander through water now and then (recorded only).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class RandomSwimmingGoal extends Goal {
    private final double speed;
    private final int interval;

    public RandomSwimmingGoal(PathfinderMob mob, double speed, int interval) {
        this.speed = speed;
        this.interval = interval;
    }

    @Override
    public String toString() {
        return super.toString() + "(speed " + speed + ", interval " + interval + ")";
    }
}
