package util.distributions;

import cern.jet.random.AbstractContinousDistribution;
import cern.jet.random.Normal;

import util.MGZSplittableRandom;

/**
 * implements a log normal distribution
 *
 */
public class LogNormal extends AbstractContinousDistribution {

    /**
     * The mean and standard deviation apply to log(X), not to X.
     */
    private final Normal normaldist;

    public LogNormal(double mean, double standardDeviation, MGZSplittableRandom ran) {
        normaldist = new Normal(mean, standardDeviation, ran);
    }
        
    /**
     * exponential of normal distribution
     *
     * @return exp(X) where X is normal distributed
     */
    @Override
    public double nextDouble() {
        // The result is always positive.
        return Math.exp(normaldist.nextDouble());
    }
}
