/*
 * Binds a fly element holding two required children, a functional relationship for L1 uptake and
 * the monthly biting rates, plus two required numeric attributes. propOrder writes L1-uptake
 * before monthly.biting.rates, and JAXB works on the fields directly.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "l1Uptake",
    "monthlyBitingRates"
})
@XmlRootElement(name = "fly")
public class Fly {

    // These child objects stay null when their elements are absent, because required only shapes
    // the generated schema.
    @XmlElement(name = "L1-uptake", required = true)
    protected FunctionalRelationship l1Uptake;
    @XmlElement(name = "monthly.biting.rates", required = true)
    protected MonthlyBitingRates monthlyBitingRates;
    // Primitive doubles: an absent attribute leaves 0.0, so a missing transmission probability or
    // success ratio cannot be told apart from zero.
    @XmlAttribute(name = "transmission.probability", required = true)
    protected double transmissionProbability;
    @XmlAttribute(name = "success.ratio", required = true)
    protected double successRatio;

    public FunctionalRelationship getL1Uptake() {
        return l1Uptake;
    }

    public void setL1Uptake(FunctionalRelationship value) {
        this.l1Uptake = value;
    }

    public MonthlyBitingRates getMonthlyBitingRates() {
        return monthlyBitingRates;
    }

    public void setMonthlyBitingRates(MonthlyBitingRates value) {
        this.monthlyBitingRates = value;
    }

    public double getTransmissionProbability() {
        return transmissionProbability;
    }

    public void setTransmissionProbability(double value) {
        this.transmissionProbability = value;
    }

    public double getSuccessRatio() {
        return successRatio;
    }

    public void setSuccessRatio(double value) {
        this.successRatio = value;
    }

}
