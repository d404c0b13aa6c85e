// Plain stand-in for Goal: an AI goal; the stand-in only records goals and never runs them.
package net.minecraft.world.entity.ai.goal;

public abstract class Goal {
    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
