package util.distributions;

/**
 * Implementations scale their mean by the argument, so one instance can serve intervals of
 * differing length.
 */
public interface DiscreteDistribution {

    /**
     * Draws with the mean the distribution was built with.
     */
    int nextInt();
    
    /**
     * draws a random number akin to staically sampled time interval, mean is mean*x
     * number should only be used once for the same distribution, use nextCount for x number of samples
     * @param x parameter to scale mean
     * @return random number
     */
    int nextInt(double x);

    /**
     * for n samples, returns the sum of all n random numbers, mean is mean*dt
     *
     * @param dt = time (in year) is needed, when x is time dependent
     * @param n = number of samples
     * @return total count
     */
    int nextCount(double dt, int n);

    /**
     * calculates the average of n random numbers, mean is mean*dt
     *
     * @param dt = time (in year) is needed, when x is time dependent
     * @param n number of samples
     * @return average number
     */
    double avgCount(double dt, int n);
    
}
