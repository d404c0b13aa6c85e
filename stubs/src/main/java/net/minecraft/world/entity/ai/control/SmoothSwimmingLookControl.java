// Plain stand-in for SmoothSwimmingLookControl: swimming head-turn limit (kept, not run).
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class SmoothSwimmingLookControl extends LookControl {
    private final int maxYRot;

    public SmoothSwimmingLookControl(Mob mob, int maxYRot) {
        super(mob);
        this.maxYRot = maxYRot;
    }

    @Override
    public String toString() {
        return "SmoothSwimmingLookControl(max yaw " + maxYRot + ")";
    }
}
