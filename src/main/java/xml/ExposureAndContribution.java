package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root "exposure.and.contribution"; the seven children are written in the propOrder order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "environment",
    "externalFoi",
    "male",
    "female",
    "exposureInterventions",
    "contributionInterventions",
    "compliance"
})
@XmlRootElement(name = "exposure.and.contribution")
public class ExposureAndContribution {

    // Has no @XmlElement, so it is optional, with the element name "environment" taken from the
    // field.
    protected EnvironmentDefinition environment;
    // Required elements; a missing one leaves its field null instead of failing to unmarshal.
    @XmlElement(name = "external.foi", required = true)
    protected ExternalFoi externalFoi;
    // Uses the top-level Male and Female types, not the nested ones in the immunity classes.
    @XmlElement(required = true)
    protected Male male;
    @XmlElement(required = true)
    protected Female female;
    // The two intervention lists are required wrappers even when they hold no moments.
    @XmlElement(name = "exposure.interventions", required = true)
    protected ExposureInterventions exposureInterventions;
    @XmlElement(name = "contribution.interventions", required = true)
    protected ContributionInterventions contributionInterventions;
    // Compliance is written last, as propOrder sets.
    @XmlElement(required = true)
    protected Compliance compliance;

    /**
     * Gets the value of the environment property.
     * 
     * @return
     *     possible object is
     *     {@link EnvironmentDefinition }
     *     
     */
    public EnvironmentDefinition getEnvironment() {
        // May return null when the environment element is absent.
        return environment;
    }

    /**
     * Sets the value of the environment property.
     * 
     * @param value
     *     allowed object is
     *     {@link EnvironmentDefinition }
     *     
     */
    public void setEnvironment(EnvironmentDefinition value) {
        this.environment = value;
    }

    /**
     * Gets the value of the externalFoi property.
     * 
     * @return
     *     possible object is
     *     {@link ExternalFoi }
     *     
     */
    public ExternalFoi getExternalFoi() {
        return externalFoi;
    }

    /**
     * Sets the value of the externalFoi property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExternalFoi }
     *     
     */
    public void setExternalFoi(ExternalFoi value) {
        this.externalFoi = value;
    }

    /**
     * Gets the value of the male property.
     * 
     * @return
     *     possible object is
     *     {@link Male }
     *     
     */
    public Male getMale() {
        return male;
    }

    /**
     * Sets the value of the male property.
     * 
     * @param value
     *     allowed object is
     *     {@link Male }
     *     
     */
    public void setMale(Male value) {
        this.male = value;
    }

    /**
     * Gets the value of the female property.
     * 
     * @return
     *     possible object is
     *     {@link Female }
     *     
     */
    public Female getFemale() {
        return female;
    }

    /**
     * Sets the value of the female property.
     * 
     * @param value
     *     allowed object is
     *     {@link Female }
     *     
     */
    public void setFemale(Female value) {
        this.female = value;
    }

    /**
     * Gets the value of the exposureInterventions property.
     * 
     * @return
     *     possible object is
     *     {@link ExposureInterventions }
     *     
     */
    public ExposureInterventions getExposureInterventions() {
        return exposureInterventions;
    }

    /**
     * Sets the value of the exposureInterventions property.
     * 
     * @param value
     *     allowed object is
     *     {@link ExposureInterventions }
     *     
     */
    public void setExposureInterventions(ExposureInterventions value) {
        this.exposureInterventions = value;
    }

    /**
     * Gets the value of the contributionInterventions property.
     * 
     * @return
     *     possible object is
     *     {@link ContributionInterventions }
     *     
     */
    public ContributionInterventions getContributionInterventions() {
        return contributionInterventions;
    }

    /**
     * Sets the value of the contributionInterventions property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContributionInterventions }
     *     
     */
    public void setContributionInterventions(ContributionInterventions value) {
        this.contributionInterventions = value;
    }

    /**
     * Gets the value of the compliance property.
     * 
     * @return
     *     possible object is
     *     {@link Compliance }
     *     
     */
    public Compliance getCompliance() {
        return compliance;
    }

    /**
     * Sets the value of the compliance property.
     * 
     * @param value
     *     allowed object is
     *     {@link Compliance }
     *     
     */
    public void setCompliance(Compliance value) {
        this.compliance = value;
    }

}
