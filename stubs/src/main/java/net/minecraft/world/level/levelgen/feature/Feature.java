// Plain stand-in for Minecraft's Feature: code that places something in the world.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    protected Feature(Codec<FC> configCodec) {
    }

    public abstract boolean place(FeaturePlaceContext<FC> context);
}
