package util;

/**
 * To pass time and value as one function value
 *
 */
public class TimeAndValue {

    /**
     * Both fields are final, so a pair cannot change after construction; time is in years.
     */
    public final double time;
    public final double value;

    /**
     * constructor
     * @param time in years
     * @param value
     */
    public TimeAndValue(double time, double value) {
        this.time = time;
        this.value = value;
    }
}
