/*
 * Turns XML descriptions into commons-math UnivariateFunction objects. These are either
 * closed-form functions chosen by a numeric code or piecewise-linear interpolations of age tables.
 * The XML overloads unpack their parameters and delegate, returning null for a null input. The mf
 * production builders also check values against a maximum, or build an age index from the same
 * table's age limits.
 */
package util.functions;

import demography.util.AgeIndexDouble;
import demography.util.IAgeIndexDouble;

import java.util.List;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.interpolation.LinearInterpolator;
import org.apache.commons.math3.analysis.interpolation.UnivariateInterpolator;

import xml.AgeDependencyTable;
import xml.AgeDependentMfProduction;
import xml.FunctionalRelationship;

public class FunctionFactory {
    

    /**
     * Code 0 reads p[0], codes 1 to 4 read p[0] to p[2], and code 5 reads p[0] and p[1]; too few
     * values throws, and an unknown code gives null.
     */
    public static UnivariateFunction createFunction(final int nr, final double... p) {
        switch (nr) {
            case 0: //Constant function
                return new ConstantFunction(p[0]);
            case 1: //Linear function with max
                return new LinearWithMax(p[0], p[1], p[2]);
            case 2: //Hyperbolic saturating function
                return new HyperbolicSaturating(p[0], p[1], p[2]);
            case 3: //Exponential saturating function
                return new ExponentialSaturating(p[0], p[1], p[2]);
            case 4: //Saturating sigmoidal function
                return new SaturatingSigmoid(p[0], p[1], p[2]);
            case 5: //Power
                return new Power(p[0], p[1]);
            default:
                return null;
        }
    }
    
    public static UnivariateFunction createFunction(final FunctionalRelationship fun) {
        if (fun == null) return null;
        // A, B and C are always passed, so the power function simply ignores C.
        return createFunction(fun.getFunNr(), fun.getA(), fun.getB(), fun.getC());
    }
    
    public static UnivariateFunction createFunction(final AgeDependencyTable xtable) {
        if (xtable == null) return null;
        List<xml.AgeDependencyTable.AgeDependency> agedeplist = xtable.getAgeDependency();
        int n = agedeplist.size();
        double xarray[] = new double[n];
        double yarray[] = new double[n];
        
        for (int i=0 ; i < n; i++) {
            xarray[i] = agedeplist.get(i).getAge();
            yarray[i] = agedeplist.get(i).getX();
        }
        // LinearInterpolator needs at least two points with strictly increasing ages; the returned
        // spline throws for ages outside the first and last tabulated age.
        UnivariateInterpolator interpol = new LinearInterpolator();
        return interpol.interpolate(xarray, yarray);
    }
    
    /**
     * Creates a function from an age dependent mf production.
     * @param xtable
     * @param max maximum number of offspring per mother
     * @return linear interpolation function.
     */
    public static UnivariateFunction createAgeDependentMfProductionFunction(final AgeDependentMfProduction xtable, double max) {
        final int n = xtable.getMfProduction().size();
        final double ages[] = new double[n];
        final double values[] = new double[n];
        
        for (int i=0 ; i < n; i++) {
            ages[i] = xtable.getMfProduction().get(i).getAgeLimit();
            values[i] = xtable.getMfProduction().get(i).getProduction();
            // Every value is checked before interpolation: with max 100, a production of 120
            // throws.
            if (values[i] > max) {
                throw new IllegalArgumentException("value for agedependent mf production > max");
            }
        }
        UnivariateInterpolator interpol = new LinearInterpolator();
        return interpol.interpolate(ages, values);
    }

    public static IAgeIndexDouble createAgeIndexMfProduction(final AgeDependentMfProduction xtable) {
        final int n = xtable.getMfProduction().size();
        final double ages[] = new double[n];
        
        for (int i=0 ; i < n; i++) {
            ages[i] = xtable.getMfProduction().get(i).getAgeLimit();
        }
        // Only the age limits are used; the production values are ignored here.
        return new AgeIndexDouble(ages, true);
    }
}
