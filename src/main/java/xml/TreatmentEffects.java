/*
 * Binds the treatment.effects element: a required fraction.mf.surviving child holding a
 * ContinuousDistribution, plus four required numeric attributes for a permanent reduction in mf
 * production, a recovery period, a recovery shape parameter and a fraction killed.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"fractionMfSurviving"})
@XmlRootElement(name = "treatment.effects")
public class TreatmentEffects {

    // This is the only child element, so propOrder lists just this field; the four doubles are
    // attributes, so their order in the document does not matter.
    @XmlElement(name = "fraction.mf.surviving", required = true)
    protected ContinuousDistribution fractionMfSurviving;
    // All four attributes are primitive doubles, so one left out of the document reads as 0.0. No
    // range is checked here, so fractions outside 0 to 1 pass through unchanged.
    @XmlAttribute(name = "permanent.reduction.mf-production", required = true)
    protected double permanentReductionMfProduction;
    @XmlAttribute(name = "period.of.recovery", required = true)
    protected double periodOfRecovery;
    @XmlAttribute(name = "shape.parameter.recovery.function", required = true)
    protected double shapeParameterRecoveryFunction;
    @XmlAttribute(name = "fraction.killed", required = true)
    protected double fractionKilled;

    public ContinuousDistribution getFractionMfSurviving() {
        return fractionMfSurviving;
    }

    public void setFractionMfSurviving(ContinuousDistribution value) {
        this.fractionMfSurviving = value;
    }

    public double getPermanentReductionMfProduction() {
        return permanentReductionMfProduction;
    }

    public void setPermanentReductionMfProduction(double value) {
        this.permanentReductionMfProduction = value;
    }

    public double getPeriodOfRecovery() {
        return periodOfRecovery;
    }

    public void setPeriodOfRecovery(double value) {
        this.periodOfRecovery = value;
    }

    public double getShapeParameterRecoveryFunction() {
        return shapeParameterRecoveryFunction;
    }

    public void setShapeParameterRecoveryFunction(double value) {
        this.shapeParameterRecoveryFunction = value;
    }

    public double getFractionKilled() {
        return fractionKilled;
    }

    public void setFractionKilled(double value) {
        this.fractionKilled = value;
    }

}
