/*
 * Holds a year, optional month and delay, a required effectivity and an optional excluded
 * fraction, bound by JAXB through its fields.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ymdelayeff")
public class Ymdelayeff {
	/**
	 * Year and effectivity are primitives, so without schema validation a missing attribute leaves
	 * them at 0 and 0.0, indistinguishable from explicit zeros.
	 */
	@XmlAttribute(name = "year", required = true)
	protected int year;
	@XmlAttribute(name = "month")
	protected Integer month;
	@XmlAttribute(name = "delay")
	protected Integer delay;
	@XmlAttribute(name = "effectivity", required = true)
	protected double effectivity;
	@XmlAttribute(name = "fraction.excluded")
	protected Double fractionExcluded;

	public int getYear() {
		return year;
	}

	public void setYear(int value) {
		this.year = value;
	}

	public int getMonth() {
		if (month == null) {
			return 0;
		} else {
			return month;
		}
	}

	public void setMonth(Integer value) {
		this.month = value;
	}

	/**
	 * Defaults to 0 when absent.
	 */
	public int getDelay() {
		if (delay == null) {
			return 0;
		} else {
			return delay;
		}
	}

	public void setDelay(Integer value) {
		this.delay = value;
	}

	public double getEffectivity() {
		return effectivity;
	}

	public void setEffectivity(double value) {
		this.effectivity = value;
	}

	/**
	 * Returns 0.0 when the attribute is absent or set to null.
	 */
	public double getFractionExcluded() {
		if (fractionExcluded == null) {
			return 0.0;
		} else {
			return fractionExcluded;
		}
	}

	public void setFractionExcluded(Double value) {
		this.fractionExcluded = value;
	}

}
