/*
 * Holds a year with optional month and delay attributes, bound by JAXB as the ym type, with
 * getters that turn absent optional attributes into defaults.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ym")
public class Ym {
	@XmlAttribute(name = "year", required = true)
	protected int year;
	@XmlAttribute(name = "month")
	protected Integer month;
	@XmlAttribute(name = "delay")
	protected Integer delay;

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
	 * Returns -5 when no delay is given, unlike Ymdelayeff, whose delay getter returns 0 in that
	 * case.
	 */
	public int getDelay() {
		if (delay == null) {
			return -5;
		} else {
			return delay;
		}
	}

	public void setDelay(Integer value) {
		this.delay = value;
	}

}
