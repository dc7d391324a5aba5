/*
 * Builds a discrete distribution from a numeric code: 0 is constant, 5 is Poisson, 6 is negative
 * binomial, and any other code yields null. The random types draw from the world's shared
 * generator.
 */
package util.distributions;

import demography.World;

public class DiscreteDistributionFactory {

    public static DiscreteDistribution createDiscreteDistribution(final int nr, final double mean,
            final double... p) {
        switch (nr) {
            case 0: // dummy class: Constant distribution
                return new DiscreteConstantDistribution(mean);
            case 5: {  //Poisson distribution
                return new PoissonDistribution(World.instance.ran, mean);
            }
            case 6: {  //Negative binomial distribution
                // Takes k from p[0], so p must hold at least one value; from XML that value is P1.
                return new NegBinomialDistribution(World.instance.ran, mean, new double[]{p[0]});
            }
            default:
                return null;
        }
    }
    
    public static DiscreteDistribution createDiscreteDistribution(final xml.DiscreteDistribution dist) {
        return createDiscreteDistribution(dist.getDistNr(), dist.getMean(), dist.getP1(), dist.getP2());
    }
}
