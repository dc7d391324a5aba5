/*
 * Binds one mass.treatment element with required treatment rounds, compliance and treatment
 * effects children, written in that order, and two optional attributes. The optional attributes
 * are stored as wrappers so their absence is kept, while their getters hide that by returning
 * defaults.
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
    "treatmentRounds",
    "compliance",
    "treatmentEffects"
})
@XmlRootElement(name = "mass.treatment")
public class MassTreatment {

    @XmlElement(name = "treatment.rounds", required = true)
    protected TreatmentRounds treatmentRounds;
    @XmlElement(required = true)
    protected Compliance compliance;
    @XmlElement(name = "treatment.effects", required = true)
    protected TreatmentEffects treatmentEffects;
    // Null when the attribute is absent; isCoverageOutput then reports false.
    @XmlAttribute(name = "coverage.output")
    protected Boolean coverageOutput;
    @XmlAttribute(name = "name")
    protected String name;

    public TreatmentRounds getTreatmentRounds() {
        return treatmentRounds;
    }

    public void setTreatmentRounds(TreatmentRounds value) {
        this.treatmentRounds = value;
    }

    public Compliance getCompliance() {
        return compliance;
    }

    public void setCompliance(Compliance value) {
        this.compliance = value;
    }

    public TreatmentEffects getTreatmentEffects() {
        return treatmentEffects;
    }

    public void setTreatmentEffects(TreatmentEffects value) {
        this.treatmentEffects = value;
    }

    public boolean isCoverageOutput() {
        if (coverageOutput == null) {
            return false;
        } else {
            return coverageOutput;
        }
    }

    // Passing null clears the flag back to its default of false.
    public void setCoverageOutput(Boolean value) {
        this.coverageOutput = value;
    }

    // Returns the text "NA" when no name attribute was given, so an element literally named NA
    // cannot be told apart from an unnamed one.
    public String getName() {
        if (name == null) {
            return   "NA";
        } else {
            return name;
        }
    }

    public void setName(String value) {
        this.name = value;
    }
    
}
