package util.functions;

/**
 * Saturating sigmoid function:
 * y(x) = a*(1-exp(-(b*x)^c))
 * 
 * 
 */
public class SaturatingSigmoid extends Function {
    
     /**
     * saturating sigmoid function passing point (0,0) and reaching asymptotic value a at x=infinity;
     * c>1 gives a sigmoid shape
     */
    public SaturatingSigmoid(double a, double b, double c) {
        // Checked only with -ea; c outside (0.1, 10) is rejected then.
        assert a >= 0 && b > 0 && c >  0.1 && c < 10;
        this.a = a;
        this.b = b;
        this.c = c;
    }
    
    @Override
    public double value(double x) {
        // With negative x and non-integer c, pow returns NaN; f(0)=0 and f tends to a.
        return a*(1-Math.exp(-Math.pow(b*x, c)));
    }
    
    
}
