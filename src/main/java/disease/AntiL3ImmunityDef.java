/*
 * Wraps a continuous distribution built by ContinuousDistributionFactory from XML parameters; each
 * drawImmunityIndex call returns a new sample from it.
 */
package disease;

import cern.jet.random.AbstractContinousDistribution;

import util.distributions.ContinuousDistributionFactory;

import xml.ContinuousDistribution;

public class AntiL3ImmunityDef {

	private AbstractContinousDistribution immudist;

	public AntiL3ImmunityDef(ContinuousDistribution xdist) {
		immudist = ContinuousDistributionFactory.createContinuousDistribution(xdist);
	}

	public double drawImmunityIndex() {
		return immudist.nextDouble();
	}
}
