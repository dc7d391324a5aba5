/*
 * Builds continuous random distributions from an XML distribution description. The numeric code
 * picks the type, and the stored mean and first parameter are converted into the parameters each
 * class expects. Draws come from the generator passed in, or from the world's shared generator
 * through the one-argument overload.
 */
package util.distributions;

import cern.jet.random.AbstractContinousDistribution;
import cern.jet.random.Beta;
import cern.jet.random.Exponential;
import cern.jet.random.Normal;
import cern.jet.random.Uniform;
import cern.jet.stat.Gamma;

import demography.World;

import util.MGZSplittableRandom;

import xml.ContinuousDistribution;

public class ContinuousDistributionFactory {

    /**
     * Returns null for a null description or an unknown code; code 0 ignores the generator and
     * code 1 reads only min and max.
     */
    public static AbstractContinousDistribution createContinuousDistribution(final MGZSplittableRandom rng, 
                                                                             final ContinuousDistribution dist) {
        if (dist == null) return null;
        switch (dist.getDistNr()) {
            case 0: // constant
                return new Constant(dist.getMean());
            case 1:  // uniform
                return new Uniform(dist.getMin(), dist.getMax(), rng);
            case 2: { // exponential
                double rate = 1.0 / dist.getMean();
                return new Exponential(rate, rng);
            }
            case 3: { // Weibull
                double alpha = dist.getP1();
                double mean = dist.getMean();
                // The scale is chosen so that the Weibull mean equals the given mean: shape 1 and
                // mean 2 give Gamma(1)=1 and scale 2.
                double beta = alpha * mean / Gamma.gamma(1.0 / alpha);
                return new Weibull(alpha, beta, rng);
            }
            case 4: {  //Gamma distribution
                double alpha = dist.getP1();
                // The rate is chosen so that shape over rate is the mean: shape 2 and mean 4 give
                // rate 0.5.
                double beta = alpha / dist.getMean();
                return new cern.jet.random.Gamma(alpha, beta, rng);
            }
            case 5: { // Beta distribution
                double alpha = dist.getP1();
                double mean = dist.getMean();
                // The second shape makes alpha/(alpha+beta) equal the mean: alpha 2 and mean 0.25
                // give beta 6.
                double beta = alpha * (1. / mean - 1.);
                return new Beta(alpha, beta, rng);    
            }
            case 6: {  //Normal
                double mean = dist.getMean();
                double standardDev = dist.getP1();
                return new Normal(mean, standardDev, rng);
            }
            case 7: { //LogNormal
                // Mean and P1 are the parameters of the underlying normal, not of the log-normal
                // values.
                return new LogNormal(dist.getMean(), dist.getP1(), rng);
            }
            default:
                return null;
        }
    }
    
    public static AbstractContinousDistribution createContinuousDistribution(final ContinuousDistribution dist) {
        return createContinuousDistribution(World.instance.ran, dist);
    }
}
