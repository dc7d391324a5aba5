package util.functions;

/**
 * Hyperbolic saturating function:
 * y(x) =  x/(1/a + x/(b-c)) + c
 * 
 * 
 */
public class HyperbolicSaturating extends Function {
    
     /**
     * hyperbolic saturating function passing point (0,c) with initial slope a
     * and reaching an asymptotic value b
     */
    public HyperbolicSaturating(double a, double b, double c) {
        // (b-c)*a>0 keeps the denominator 1+a*x/(b-c) positive for x>=0; checked only with -ea.
        assert b >= 0 && c >= 0 && (b - c)*a > 0;
        this.a = a;
        this.b = b;
        this.c = c;
    }
    
    @Override
    public double value(double x) {
        // f(0)=c with slope a at 0; as x grows, a*x/(1+a*x/(b-c)) tends to b-c, so f tends to b.
        return c + a*x/(1+a*x/(b - c));
    }
    
}
