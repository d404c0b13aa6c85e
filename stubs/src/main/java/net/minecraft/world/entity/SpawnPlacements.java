// Plain stand-in for Minecraft's SpawnPlacements: runs an entity type's registered spawn rule.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;

public final class SpawnPlacements {
    private SpawnPlacements() {
    }

    /** True when the type has no rule, as the game does. */
    public static <T extends Entity> boolean checkSpawnRules(EntityType<T> type, LevelAccessor level, EntitySpawnReason reason,
                                                              BlockPos pos, RandomSource random) {
        return type.spawnPredicate == null || type.spawnPredicate.test(type, level, reason, pos, random);
    }

    @FunctionalInterface
    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, LevelAccessor level, EntitySpawnReason reason, BlockPos pos, RandomSource random);
    }
}
