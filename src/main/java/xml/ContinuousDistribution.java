package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Named type "continuous.distribution". Only dist.nr is required; the other parameters have getter
 * defaults.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "continuous.distribution")
public class ContinuousDistribution {

    /**
     * Required selector for the distribution; the code gives no meaning to particular numbers.
     */
    @XmlAttribute(name = "dist.nr", required = true)
    protected int distNr;
    @XmlAttribute(name = "min")
    protected Double min;
    @XmlAttribute(name = "max")
    protected Double max;
    @XmlAttribute(name = "mean")
    protected Double mean;
    @XmlAttribute(name = "p1")
    protected Double p1;

    /**
     * Gets the value of the distNr property.
     * 
     */
    public int getDistNr() {
        return distNr;
    }

    /**
     * Sets the value of the distNr property.
     * 
     */
    public void setDistNr(int value) {
        this.distNr = value;
    }

    /**
     * Gets the value of the min property.
     * 
     */
    public double getMin() {
        // An absent min reads as -1000000.0 and an absent max as 1000000.0, giving a wide range by
        // default.
        if (min == null) {
            return -1000000.0D;
        } else {
            return min;
        }
    }

    /**
     * Sets the value of the min property.
     * 
     */
    public void setMin(Double value) {
        this.min = value;
    }

    /**
     * Gets the value of the max property.
     * 
     */
    public double getMax() {
        if (max == null) {
            return  1000000.0D;
        } else {
            return max;
        }
    }

    /**
     * Sets the value of the max property.
     * 
     */
    public void setMax(Double value) {
        this.max = value;
    }

    /**
     * Gets the value of the mean property.
     * 
     */
    public double getMean() {
        // An absent mean reads as 1.0, not 0.0; an absent p1 reads as 0.0.
        if (mean == null) {
            return  1.0D;
        } else {
            return mean;
        }
    }

    /**
     * Sets the value of the mean property.
     * 
     */
    public void setMean(Double value) {
        this.mean = value;
    }

    /**
     * Gets the value of the p1 property.
     * 
     */
    public double getP1() {
        if (p1 == null) {
            return  0.0D;
        } else {
            return p1;
        }
    }

    /**
     * Sets the value of the p1 property.
     * 
     */
    public void setP1(Double value) {
        this.p1 = value;
    }

}
