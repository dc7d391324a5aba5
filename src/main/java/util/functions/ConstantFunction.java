package util.functions;

/**
 * Constant function: always returns a specified constant value
 * 
 */
public class ConstantFunction extends Function {
    
     /**
     * constant function with value a
     * @param a constant value
     */
    public ConstantFunction(double a) {
        // The assert is only checked when assertions are enabled with -ea.
        assert a >= 0;
        this.a = a;
    }

    @Override
    public double value(double x) {
        // The argument is ignored.
        return a;
    }
    
}
