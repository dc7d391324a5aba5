package util;

/**
 * Time scale is year 
 *
 */
public class TimeUtils {

    /**
     * All constants are fractions of a year, the time unit used throughout; a month is exactly one
     * twelfth of a year.
     */
    public static final double MONTH = 1. / 12.;
    public static final double WEEK = 7. / 365.25;
    /**
     * Days use the 365.25-day year, the same divisor parseYear uses.
     */
    public static final double DAY = 1. / 365.25;
    public static final double HOUR = 1. / 8766;

    public static final double SEC = 1 / (24. * 3600 * 365.25);
    /**
     * Stands in for an unbounded time while staying a finite double.
     */
    public static final double INF = 1e300;

    /**
     * calculates month between 1 and 12 based on t in year
     * 
     * @param t in years
     * @return month between 1 and 12
     */
    public static int month(double t) {
        // The cast truncates toward zero, e.g. t=1.5 gives 18 % 12 = 6, so month 7; a negative t
        // can give a result of 0 or below.
        int m = ((int) (12 * t)) % 12;
        return 1 + m;
    }

    /**
     * parses a String for a time interval and returns the time in years
     * @param s String specifying a time interval of the form: d m y s, number and
     * then the time unit in words with at least first letter
     * @return time interval in years
     * @throws NumberFormatException 
     */
    public static double parseYear(String s) {
        // A leading space yields an empty first token, which, like an empty string, makes
        // parseDouble throw.
        final String[] ss = s.split("\\s+");
        final double x = Double.parseDouble(ss[0]);
        if (ss.length > 1) {
            // Only the first letter counts, so 'm' always means months and minutes cannot be
            // expressed.
            switch (ss[1].toLowerCase().charAt(0)) {
                case 'd':
                    return x / 365.25;
                case 'h':
                    return x / 8766;
                case 'm':
                    return x / 12;
                case 's':
                    return x / (3600 * 24 * 365.25);
                case 'w':
                    // For example "2 weeks" gives 14 / 365.25, about 0.0383 years.
                    return 7 * x / 365.25;
                case 'y':
                    return x;
                default:
                    throw new NumberFormatException("cannot parse time unit");

            }
        } else {
            // Without a unit the number is taken as years.
            return x;
        }
    }

}
