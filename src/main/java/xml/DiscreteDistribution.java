package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Named type "discrete.distribution"; only dist.nr is required.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "discrete.distribution")
public class DiscreteDistribution {

    @XmlAttribute(name = "dist.nr", required = true)
    protected int distNr;
    @XmlAttribute(name = "mean")
    protected Double mean;
    @XmlAttribute(name = "p1")
    protected Double p1;
    @XmlAttribute(name = "p2")
    protected Double p2;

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
     * Gets the value of the mean property.
     * 
     */
    public double getMean() {
        // An absent mean reads as 1.0; an absent p1 or p2 reads as 0.0.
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

    /**
     * Gets the value of the p2 property.
     * 
     */
    public double getP2() {
        if (p2 == null) {
            return  0.0D;
        } else {
            return p2;
        }
    }

    /**
     * Sets the value of the p2 property.
     * 
     */
    public void setP2(Double value) {
        this.p2 = value;
    }

}
