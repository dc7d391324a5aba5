/*
 * Holds a continuous distribution created from XML parameters by ContinuousDistributionFactory;
 * drawImmunityIndex returns a new sample on each call.
 */
package disease;

import cern.jet.random.AbstractContinousDistribution;

import util.distributions.ContinuousDistributionFactory;

import xml.ContinuousDistribution;

public class AntiWormImmunityDef {

	private AbstractContinousDistribution immudist;

	public AntiWormImmunityDef(ContinuousDistribution xdist) {
		immudist = ContinuousDistributionFactory.createContinuousDistribution(xdist);
	}

	public double drawImmunityIndex() {
		return immudist.nextDouble();
	}
}
