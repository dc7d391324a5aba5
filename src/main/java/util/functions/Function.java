/*
 * Abstract base for parameterised functions that can be used wherever a commons-math
 * UnivariateFunction is expected; subclasses keep their parameters in a, b and c.
 */
package util.functions;

import org.apache.commons.math3.analysis.UnivariateFunction;

/**
 * f(x) with f: [xmin,xmax] -> [fmin,fmax] 
 * 
 */
public abstract class Function implements IFunction, UnivariateFunction {
    
    protected double a,b,c;
    
    /**
     * Function
     * @param x x
     * @return function value
     */
    @Override
    abstract public double value(double x);

    /**
     * Null marks an unrestricted domain, and likewise an unrestricted range.
     */
    @Override
    public double[] domain() {
        return null;
    }

    @Override
    public double[] range() {
        return null;
    }

    @Override
    public double inv(double y) {
        throw new UnsupportedOperationException("Not supported yet.");
    }

}
