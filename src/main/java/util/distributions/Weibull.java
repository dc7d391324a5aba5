package util.distributions;

import cern.jet.random.AbstractContinousDistribution;

import util.IMGZRandom;

/**
 * implements a Weibull distribution
 *
 */
public class Weibull extends AbstractContinousDistribution {

    /**
     * beta is the scale and alpha the shape, matching the factory's choice of beta from the mean.
     */
    private double beta;
    private double alpha;
    private IMGZRandom ran;

    public Weibull(double alpha, double beta, IMGZRandom ran) {
        this.ran = ran;
        this.alpha = alpha;
        this.beta = beta;
    }

    /**
     * generates a value drawn from the Weibull distribution
     * @return value 
     */
    @Override
    public double nextDouble() {
        // Inverse CDF sampling: solving u = 1-exp(-(x/beta)^alpha) for x gives
        // beta*(-ln(1-u))^(1/alpha).
        return beta * Math.pow(-Math.log(1.0 - ran.nextDouble()), 1.0 / alpha);
    }
    
    /**
     * returns the cumulative distribution function
     * @param x value
     * @return cdf(x) 
     */
    public double cdf(double x) {
        // For x<=0 with non-integer alpha, pow can return NaN.
        return 1.0 - Math.exp(-Math.pow(x / beta, alpha));
    }
    
    /**
     * returns the probability distribution function
     * at position x
     *
     * @param x value
     */
    public double pdf(double x) {
        // At x=0 with alpha<1 the term x^(alpha-1) is infinite.
        return alpha*Math.pow(beta, -alpha)*Math.pow(x, alpha-1)*
                Math.exp(-Math.pow(x/beta, alpha));
    }

}
