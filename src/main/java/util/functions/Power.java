/*
 * Keeps a and b in fields inherited from Function; value follows Math.pow for negative or
 * fractional inputs.
 */
package util.functions;

/**
 * Power function:
 * y(x) = a*x^b
 * 
 */
public class Power extends Function {

    public Power(double a, double b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public double value(double x) {
        return a * Math.pow(x, b);
    }

}
