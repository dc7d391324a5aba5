package disease;

import org.apache.commons.math3.analysis.UnivariateFunction;

import util.functions.FunctionFactory;

import xml.FunctionalRelationship;

public class L1UptakeDef {

	/**
	 * L1 uptake as a function of the skin mf density
	 */
	private UnivariateFunction L1uptakefunc;

	/**
	 * 
	 * @param f
	 */
	public L1UptakeDef(FunctionalRelationship f) {
	
		// Builds the uptake function from its XML description and delegates to the function
		// constructor.
		this(FunctionFactory.createFunction(f));
	}

	/**
	 * 
	 * @param L1uptakefunc
	 */
	public L1UptakeDef(UnivariateFunction L1uptakefunc) {

		this.L1uptakefunc = L1uptakefunc;
	}

	/**
	 * @param L1uptakefunc
	 */
	public void setL1UptakeFunc(UnivariateFunction L1uptakefunc) {
	
		this.L1uptakefunc = L1uptakefunc;
	}

	/**
	 * @param sl
	 */
	public double calcL1Uptake(double sl) {
	
		// Maps skin mf density sl to L1 uptake; the function must be set first.
		return this.L1uptakefunc.value(sl);
	}

}
