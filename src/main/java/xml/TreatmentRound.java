/*
 * Binds one treatment.round element: the year, month and coverage of the round, plus optional
 * delay, fraction.excluded and systematic.adherence attributes whose getters fill in defaults.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "treatment.round")
public class TreatmentRound {

    /**
     * year, month and coverage are required and primitive, so a missing one reads as 0 or 0.0.
     */
    @XmlAttribute(name = "year", required = true)
    protected int year;
    @XmlAttribute(name = "month", required = true)
    protected int month;
    /**
     * The optional attributes are boxed so that absence stays null; setting one to null restores
     * its default.
     */
    @XmlAttribute(name = "delay")
    protected Integer delay;
    @XmlAttribute(name = "coverage", required = true)
    protected double coverage;
    @XmlAttribute(name = "fraction.excluded")
    protected Double fractionExcluded;
    @XmlAttribute(name = "systematic.adherence")
    protected Double systematicAdherence;

    public int getYear() {
        return year;
    }

    public void setYear(int value) {
        this.year = value;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int value) {
        this.month = value;
    }

    /**
     * Returns -4 when delay is absent.
     */
    public int getDelay() {
        if (delay == null) {
            return -4;
        } else {
            return delay;
        }
    }

    public void setDelay(Integer value) {
        this.delay = value;
    }

    public double getCoverage() {
        return coverage;
    }

    public void setCoverage(double value) {
        this.coverage = value;
    }

    /**
     * Returns 0.0 when fraction.excluded is absent, and systematic.adherence below follows the
     * same rule. An unset value and one explicitly set to 0.0 read the same but are written
     * differently.
     */
    public double getFractionExcluded() {
        if (fractionExcluded == null) {
            return 0.0D;
        } else {
            return fractionExcluded;
        }
    }

    public void setFractionExcluded(Double value) {
        this.fractionExcluded = value;
    }

    public double getSystematicAdherence() {
        if (systematicAdherence == null) {
            return 0.0D;
        } else {
            return systematicAdherence;
        }
    }

    public void setSystematicAdherence(Double value) {
        this.systematicAdherence = value;
    }

}
