// Plain stand-in for LookAtPlayerGoal: look at nearby entities of a type (recorded only).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Class<? extends LivingEntity> lookAtType;
    private final float distance;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float distance) {
        this.lookAtType = lookAtType;
        this.distance = distance;
    }

    @Override
    public String toString() {
        return super.toString() + "(" + lookAtType.getSimpleName() + ", distance " + distance + ")";
    }
}
