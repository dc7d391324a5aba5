package util;

import cern.jet.random.engine.RandomGenerator;

/**
 * adds some random functions
 *
 */
public interface IMGZRandom extends RandomGenerator {

    /**
     * returns a uniformly distributed random number between 0 and 1
     *
     * @return
     */
    public double nextDouble();

    /**
     * returns a random number with the exponential distribution 
     * @param mean mean of distribution
     * @return random number drawn from the exponential distribution
     */
    public double nextExp(double mean);

}
