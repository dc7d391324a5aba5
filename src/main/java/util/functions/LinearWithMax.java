package util.functions;

/**
 * Linear function with maximum value:
 * y(x) = min(a*x+b, c)
 * 
 * 
 */
public class LinearWithMax extends Function {
    
     /**
     * linear function with maximum:
     * y(x) = min(a*x+b, c)
     * parameters a and b must be non-negative
     * for c<0, the function is accepted as it is
     */
    public LinearWithMax(double a, double b, double c) {
        // These asserts run only with -ea; c is left unchecked on purpose so a negative c can turn
        // off the cap.
        assert a >= 0;
        assert b >= 0;
        this.a = a;
        this.b = b;
        this.c = c;
    }
    
    @Override
    public double value(double x) {
        double y = a*x + b;
        // A negative c means no cap, e.g. a=1, b=0, c=-1 gives y=x.
        return c < 0 ? y : (y < c ? y : c);
    }
    
}
