package util.functions;

/**
 * Exponential saturating function: 
 * y(x) = a*(1-exp(-b*x))*(1+exp(-c*x))
 * 
 * 
 */
public class ExponentialSaturating extends Function {
    
    
     /**
     * exponential saturating function with asymptotic value a and initial rate b;
     * for fast decrease of rate, use c>b, for slow decrease use c<b, for no decrease use c=b 
     */
    public ExponentialSaturating(double a, double b, double c) {
        // These checks only run with -ea; otherwise invalid parameters are accepted silently.
        assert a >= 0 && b > 0 && c >= 0;
        this.a = a;
        this.b = b;
        this.c = c;
    }
    
    @Override
    public double value(double x) {
        // f(0)=0 because the first factor vanishes; for large x the value tends to a.
        return a*(1-Math.exp(-b*x))*(1+Math.exp(-c*x));
    }
    
}
