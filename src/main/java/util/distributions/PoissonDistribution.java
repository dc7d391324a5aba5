package util.distributions;

import cern.jet.random.AbstractDiscreteDistribution;
import cern.jet.random.Poisson;

import demography.World;

import util.MGZSplittableRandom;

/**
 * implements a Poisson distribution
 *
 */
public class PoissonDistribution extends AbstractDiscreteDistribution implements DiscreteDistribution {

    private final Poisson poisson;

    public PoissonDistribution(MGZSplittableRandom ran, double mean) {
        // The constructor mean is used only by nextInt(); the other methods pass their own mean.
        this.poisson = new Poisson(mean, ran);
    }
    
    public PoissonDistribution(double mean) {
        this(World.instance.ran, mean);
    }

    /**
     * returns a number drawn from a Poisson distribution
     *
     * @return random number
     */
    @Override
    public int nextInt() {
        return this.poisson.nextInt();
    }

    /**
     * returns a number drawn from a Poisson distribution
     * with mean=x
     * @param x parameter to scale mean
     * @return random number
     */
    @Override
    public int nextInt(double x) {
        // The x argument replaces the constructor mean; it does not scale it.
        return this.poisson.nextInt(x);
    }

    /**
     * for n samples, returns the sum of all n random numbers
     *
     * @param n = number of samples
     * @return total count
     */
    @Override
    public int nextCount(double mean, int n) {
        int count = 0;
        for (int i = 0; i < n; i++) {
            // Each call draws independently with the given mean, so the sum has mean n*mean.
            count += this.poisson.nextInt(mean);
        }
        return count;
    }

    /**
     * calculates the average of n random numbers
     *
     * @param n number of samples
     * @return average number
     */
    @Override
    public double avgCount(double mean, int n) {
        // This repeats the loop in nextCount, so each call consumes n new draws from the stream.
        int count = 0;
        for (int i = 0; i < n; i++) {
            count += this.poisson.nextInt(mean);
        }
        // For n=0 this is 0/0, which gives NaN.
        return count / ((double) n);
    }
}
