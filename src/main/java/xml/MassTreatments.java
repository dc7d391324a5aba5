/*
 * Binds the mass.treatments element: one required treatment effect variability distribution,
 * followed by any number of mass.treatment entries in that order.
 */
package xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "treatmentEffectVariability",
    "massTreatment"
})
@XmlRootElement(name = "mass.treatments")
public class MassTreatments {

    @XmlElement(name = "treatment.effect.variability", required = true)
    protected ContinuousDistribution treatmentEffectVariability;
    // Optional repeated element; when none are present the field stays null until getMassTreatment
    // is first called.
    @XmlElement(name = "mass.treatment")
    protected List<MassTreatment> massTreatment;

    public ContinuousDistribution getTreatmentEffectVariability() {
        return treatmentEffectVariability;
    }

    public void setTreatmentEffectVariability(ContinuousDistribution value) {
        this.treatmentEffectVariability = value;
    }

    // Lazily creates and returns the live list, so additions made through it are what gets written
    // back. No setter exists.
    public List<MassTreatment> getMassTreatment() {
        if (massTreatment == null) {
            massTreatment = new ArrayList<MassTreatment>();
        }
        return this.massTreatment;
    }

}
