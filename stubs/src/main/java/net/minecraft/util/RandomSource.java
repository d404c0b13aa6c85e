// Plain stand-in for RandomSource: a seedable random number source.
package net.minecraft.util;

import java.util.Random;

/**
 * Six draws only, over java.util.Random; the game's interface also has setSeed, fork and
 * nextGaussian.
 */
public interface RandomSource {
    static RandomSource create() {
        return wrap(new Random());
    }

    static RandomSource create(long seed) {
        return wrap(new Random(seed));
    }

    private static RandomSource wrap(Random random) {
        return new RandomSource() {
            @Override public int nextInt(int bound) { return random.nextInt(bound); }
            @Override public int nextInt() { return random.nextInt(); }
            @Override public long nextLong() { return random.nextLong(); }
            @Override public float nextFloat() { return random.nextFloat(); }
            @Override public double nextDouble() { return random.nextDouble(); }
            @Override public boolean nextBoolean() { return random.nextBoolean(); }
        };
    }

    int nextInt(int bound);

    int nextInt();

    long nextLong();

    float nextFloat();

    double nextDouble();

    boolean nextBoolean();
}
