// Plain stand-in for WrappedGoal: a goal with its priority.
package net.minecraft.world.entity.ai.goal;

public final class WrappedGoal {
    private final int priority;
    private final Goal goal;

    WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    @Override
    public String toString() {
        return priority + " " + goal;
    }
}
