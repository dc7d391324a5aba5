package util.distributions;

import cern.jet.random.AbstractDiscreteDistribution;
import cern.jet.random.Gamma;
import cern.jet.random.Poisson;

import demography.World;

import util.MGZSplittableRandom;

/**
 * negative binomial distribution
 *
 */
public class NegBinomialDistribution extends AbstractDiscreteDistribution implements DiscreteDistribution {

    /**
     * Poisson is built with mean 1 and is only called with explicit means, so that value is never
     * used.
     */
    private Poisson poisson;
    private Gamma gammadist;
    private double m;

    /**
     *
     * @param ran random number generator
     * @param mean mean of the distribution
     * @param p first parameter is supposed to be k with k>0
     */
    public NegBinomialDistribution(MGZSplittableRandom ran, double mean, double... p) {
        this.m = mean;
        // The mixing below draws a Gamma rate and then a Poisson count, which yields a negative
        // binomial.
        this.poisson = new Poisson(1., ran);    // one repetition
        // Shape k and rate k/m give a Gamma mean of m, so the mixed count has mean m; m must be
        // nonzero.
        this.gammadist = new Gamma(p[0], p[0] / m, ran); // parameters (k, k/m)
    }

    /**
     * uses a random number stream from World
     * @param mean mean of the distribution
     * @param p first parameter is supposed to be k with k>0
     */
    public NegBinomialDistribution(double mean, double... p) {
        this(World.instance.ran, mean, p);
    }

    /**
     * returns a number drawn from a negative binomial distribution with
     * parameters mean and k
     * 
     * @return random number
     */
    @Override
    public int nextInt() {
        return this.poisson.nextInt(this.gammadist.nextDouble());
    }

    /**
     * returns a number drawn from a negative binomial distribution with
     * parameters mean=x*mean and k (k without scaling)
     * @param x parameter to scale mean
     * @return random number
     */
    @Override
    public int nextInt(double x) {
        // Scaling the Gamma draw by x/m shifts the mean to x while k stays unchanged.
        return this.poisson.nextInt(x / m * this.gammadist.nextDouble());
    }

    /**
     * for n samples, returns the sum of all n random numbers
     *
     * @param n = number of samples
     * @return total count
     */
    @Override
    public int nextCount(double mean, int n) {
        // A mean of zero or below returns 0 without consuming random numbers.
        if (mean > 0.0) {
            int count = 0;
            double x;
            for (int i = 0; i < n; i++) {
                // Each sample draws its own Gamma rate, so the samples are independent and not
                // tied to a shared rate.
                x = mean / m * this.gammadist.nextDouble();
                count += this.poisson.nextInt(x);
            }
            return count;
        }
        return 0;
    }

    /**
     * calculates the average of n random numbers
     *
     * @param n number of samples
     * @return average number
     */
    @Override
    public double avgCount(double mean, int n) {
        // For n=0 this is 0/0, which gives NaN.
        return nextCount(mean, n) / ((double) n);
    }
}
