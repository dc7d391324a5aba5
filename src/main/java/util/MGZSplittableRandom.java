/*
 * Wraps java.util.SplittableRandom so one seeded stream serves two roles: Colt's RandomEngine,
 * through the inherited base class, and commons-math's RandomGenerator, through the interface.
 * Every draw goes to the current SplittableRandom, and each setSeed overload replaces that
 * generator.
 */
package util;

import cern.jet.random.engine.RandomEngine;

import java.util.SplittableRandom;

import org.apache.commons.math3.random.RandomGenerator;

/**
 * The random number generator of the simulation, backed by java.util.SplittableRandom. It serves
 * Colt's distributions (as a RandomEngine) and commons-math's (as a RandomGenerator).
 *
 */
public class MGZSplittableRandom extends RandomEngine implements IMGZRandom, RandomGenerator {

    /**
     * Replaced, not reseeded, by each setSeed call, so a given seed always restarts the same
     * sequence.
     */
    private SplittableRandom random;

    public MGZSplittableRandom(long seed) {
        setSeed(seed);
    }

    @Override
    public void setSeed(long seed) {
        random = new SplittableRandom(seed);
    }

    @Override
    public void setSeed(int seed) {
        setSeed((long) seed);
    }

    @Override
    public void setSeed(int[] seed) {
        // Folds the array into one long as s = 31*s + x; for example {1, 2} gives 31*1 + 2 = 33.
        // Arrays with the same elements in the same order give the same seed, and an empty array
        // gives 0.
        long s = 0;
        for (int x : seed) {
            s = 31 * s + x;
        }
        setSeed(s);
    }

    /**
     * uniformly distributed in [0,1)
     */
    @Override
    public double nextDouble() {
        return random.nextDouble();
    }

    @Override
    public double nextExp(double mean) {
        // The generator's exponential has mean 1, so multiplying by mean scales the draw to the
        // asked mean.
        return mean * random.nextExponential();
    }

    @Override
    public int nextInt() {
        return random.nextInt();
    }

    @Override
    public int nextInt(int n) {
        return random.nextInt(n);
    }

    @Override
    public long nextLong() {
        return random.nextLong();
    }

    @Override
    public float nextFloat() {
        return random.nextFloat();
    }

    @Override
    public boolean nextBoolean() {
        return random.nextBoolean();
    }

    @Override
    public void nextBytes(byte[] bytes) {
        random.nextBytes(bytes);
    }

    @Override
    public double nextGaussian() {
        return random.nextGaussian();
    }
}
