package util.functions;

/**
 * f(x) with f: [xmin, xmax] -> [fmin, fmax]
 * 
 */
public interface IFunction {
    
    /**
     * Function
     * @param x x
     * @return function value
     */
    public double value(double x);
    
    /**
     * Inverse function
     * @param y y
     * @return inverse function value
     */
    default public double inv(double y) {
        // Subclasses must override this to support inversion; otherwise every call throws.
        throw new UnsupportedOperationException("Not supported yet.");
    }
    
    /**
     * x_min, x_max
     * @return null for function not restricted to finite domain
     */
    public double[] domain();
    
    /**
     * f_min, f_max
     * @return null for unrestricted f
     */
    public double[] range();
    
}
