/*
 * Holds the worm parameters read from the worm element of a simulation input file, bound by JAXB
 * through its fields rather than its accessors. Nested elements carry distributions, mating and
 * microfilaria production settings, while three optional attributes hold scalar values whose
 * getters turn an absent attribute into a fixed default. The setters only store the given
 * reference, so an object passed in is shared with this instance.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access, JAXB reads and writes the fields directly, and propOrder fixes the order the
 * child elements must take; every element-bound field has to be named there, so a new element
 * needs its name added.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "lifespan", "prepatentPeriod", "mating", "ageDependentMfProduction",
		"skinMfDensityPerWorm", "altSkinMfDensityPerWorm", "skinDispersal", "skinSnipVariability" })
@XmlRootElement(name = "worm")
public class Worm {

	// The required flag only marks the element as mandatory in a schema; unmarshalling without
	// schema validation leaves the field null when the element is missing.
	@XmlElement(required = true)
	protected ContinuousDistribution lifespan;
	@XmlElement(name = "prepatent.period", required = true)
	protected ContinuousDistribution prepatentPeriod;
	@XmlElement(required = true)
	protected Mating mating;
	@XmlElement(name = "age.dependent.mf-production", required = true)
	protected AgeDependentMfProduction ageDependentMfProduction;
	// Optional, so this and the alternative element below may be null after unmarshalling.
	@XmlElement(name = "skin.mf-density.per.worm")
	protected FunctionalRelationship skinMfDensityPerWorm;
	@XmlElement(name = "alt.skin.mf-density.per.worm")
	protected MMKinetics altSkinMfDensityPerWorm;

	@XmlElement(name = "skin.dispersal", required = true)
	protected ContinuousDistribution skinDispersal;
	@XmlElement(name = "skin-snip.variability", required = true)
	protected DiscreteDistribution skinSnipVariability;
	// The attributes use wrapper types so an absent attribute stays null and the getters can
	// substitute their defaults.
	@XmlAttribute(name = "mf-lifespan")
	protected Integer mfLifespan;
	@XmlAttribute(name = "mf-survival")
	protected Double mfSurvival;
	@XmlAttribute(name = "monthly.event.delay")
	protected Integer monthlyEventDelay;

	public ContinuousDistribution getLifespan() {
		return lifespan;
	}

	public void setLifespan(ContinuousDistribution value) {
		this.lifespan = value;
	}

	public ContinuousDistribution getPrepatentPeriod() {
		return prepatentPeriod;
	}

	public void setPrepatentPeriod(ContinuousDistribution value) {
		this.prepatentPeriod = value;
	}

	public Mating getMating() {
		return mating;
	}

	public void setMating(Mating value) {
		this.mating = value;
	}

	public AgeDependentMfProduction getAgeDependentMfProduction() {
		return ageDependentMfProduction;
	}

	public void setAgeDependentMfProduction(AgeDependentMfProduction value) {
		this.ageDependentMfProduction = value;
	}

	public FunctionalRelationship getSkinMfDensityPerWorm() {
		return skinMfDensityPerWorm;
	}

	public void setSkinMfDensityPerWorm(FunctionalRelationship value) {
		this.skinMfDensityPerWorm = value;
	}

	public MMKinetics getAltSkinMfDensityPerWorm() {
		return altSkinMfDensityPerWorm;
	}

	public void setAltSkinMfDensityPerWorm(MMKinetics value) {
		this.altSkinMfDensityPerWorm = value;
	}

	public ContinuousDistribution getSkinDispersal() {
		return skinDispersal;
	}

	public void setSkinDispersal(ContinuousDistribution value) {
		this.skinDispersal = value;
	}

	public DiscreteDistribution getSkinSnipVariability() {
		return skinSnipVariability;
	}

	public void setSkinSnipVariability(DiscreteDistribution value) {
		this.skinSnipVariability = value;
	}

	// Returns 9 when the attribute was absent or later set to null.
	public int getMfLifespan() {
		if (mfLifespan == null) {
			return 9;
		} else {
			return mfLifespan;
		}
	}

	public void setMfLifespan(Integer value) {
		this.mfLifespan = value;
	}

	// Returns 0.9 when the attribute is absent or set to null.
	public double getMfSurvival() {
		if (mfSurvival == null) {
			return 0.9;
		} else {
			return mfSurvival;
		}
	}

	public void setMfSurvival(Double value) {
		this.mfSurvival = value;
	}

	// Returns -1 when absent, so a caller cannot tell a missing attribute from an explicit -1.
	public int getMonthlyEventDelay() {
		if (monthlyEventDelay == null) {
			return -1;
		} else {
			return monthlyEventDelay;
		}
	}

	public void setMonthlyEventDelay(Integer value) {
		this.monthlyEventDelay = value;
	}

}
