package util.distributions;

/**
 * dummy class which rounds the mean and returns a constant number
 *
 */
public class DiscreteConstantDistribution implements DiscreteDistribution {

    private int m;

    public DiscreteConstantDistribution(double mean) {
        // Math.round rounds halves up, so 2.5 gives 3 and -2.5 gives -2.
        this.m = (int) Math.round(mean);
    }

    /**
     * returns discretized mean, independent of random number stream
     * @return floor(mean + 0.5)
     */
    @Override
    public int nextInt() {
        return m;
    }

    /**
     * returns discretized mean, independent of parameter and of random number stream
     * @return floor(mean + 0.5)
     */
    @Override
    public int nextInt(double x) {
        return m;
    }

    /**
     * for n samples, returns the discretized mean times n
     *
     * @param n = number of samples
     * @return floor(mean + 0.5) * n
     */
    @Override
    public int nextCount(double mean, int n) {
        // The mean argument is ignored, so the total is fixed by the rounded constructor mean.
        return n * m;
    }

    /**
     * calculates the average of n random numbers
     *
     * @param n number of samples
     * @return average number
     */
    @Override
    public double avgCount(double mean, int n) {
        // Every sample equals m, so the average is m for any n.
        return m;
    }

}
