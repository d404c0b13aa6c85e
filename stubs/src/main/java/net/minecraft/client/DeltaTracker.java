// Plain stand-in for net.minecraft.client.DeltaTracker: the partial tick a frame is drawn at.
package net.minecraft.client;

public interface DeltaTracker {
    DeltaTracker ONE = ignoreFrozenGame -> 1.0F;

    float getGameTimeDeltaPartialTick(boolean ignoreFrozenGame);
}
