package util.distributions;

import cern.jet.random.AbstractContinousDistribution;

/**
 * constant distribution
 *
 */
public class Constant extends AbstractContinousDistribution {

    /**
     * This distribution never draws from a random stream.
     */
    private double value;

    /**
     * distribution that always returns the given value
     */
    public Constant(double value) {
        // Callers get this value back on every draw, which lets a fixed value be used where a
        // distribution is expected.
        this.value = value;
    }

    /**
     * returns a constant value
     *
     * @return constant value
     */
    @Override
    public double nextDouble() {
        return value;
    }
}
