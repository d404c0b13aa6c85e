// Plain stand-in for PathNavigation: a mob's path follower; the stand-in never builds a path.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;

public abstract class PathNavigation {
    protected final Mob mob;
    protected final Level level;

    public PathNavigation(Mob mob, Level level) {
        this.mob = mob;
        this.level = level;
    }

    /** No path is ever built, so there is never one in progress. */
    public boolean isDone() {
        return true;
    }
}
