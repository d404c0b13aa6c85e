// Plain stand-in for Minecraft's LevelAccessor: what spawn rules read of a level.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface LevelAccessor extends BlockGetter {
    int getSeaLevel();

    Holder<Biome> getBiome(BlockPos pos);
}
