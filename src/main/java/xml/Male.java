/*
 * Holds the male settings that JAXB binds to a male XML element, in the same shape as the female
 * element. Exposure and contribution each get an optional functional relationship, an optional age
 * dependency table and a continuous distribution index. Field access means JAXB sets and reads
 * these six fields directly and never calls the accessors. propOrder writes the exposure group
 * before the contribution group.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "exposureFunction",
    "ageDependentExposure",
    "exposureIndex",
    "contributionFunction",
    "ageDependentContribution",
    "contributionIndex"
})
@XmlRootElement(name = "male")
public class Male {

    // Optional: an absent element leaves this null and the getter returns that null, as for both
    // age tables and the contribution function.
    @XmlElement(name = "exposure.function")
    protected FunctionalRelationship exposureFunction;
    @XmlElement(name = "age.dependent.exposure")
    protected AgeDependencyTable ageDependentExposure;
    // Marked required, but that only affects the generated schema. Reading without schema
    // validation still yields null here if the element is missing.
    @XmlElement(name = "exposure.index", required = true)
    protected ContinuousDistribution exposureIndex;
    @XmlElement(name = "contribution.function")
    protected FunctionalRelationship contributionFunction;
    @XmlElement(name = "age.dependent.contribution")
    protected AgeDependencyTable ageDependentContribution;
    // Optional, unlike exposure.index, so the contribution side may lack an index even when
    // exposure has one.
    @XmlElement(name = "contribution.index")
    protected ContinuousDistribution contributionIndex;

    public FunctionalRelationship getExposureFunction() {
        return exposureFunction;
    }

    public void setExposureFunction(FunctionalRelationship value) {
        this.exposureFunction = value;
    }

    public AgeDependencyTable getAgeDependentExposure() {
        return ageDependentExposure;
    }

    public void setAgeDependentExposure(AgeDependencyTable value) {
        this.ageDependentExposure = value;
    }

    public ContinuousDistribution getExposureIndex() {
        return exposureIndex;
    }

    public void setExposureIndex(ContinuousDistribution value) {
        this.exposureIndex = value;
    }

    public FunctionalRelationship getContributionFunction() {
        return contributionFunction;
    }

    public void setContributionFunction(FunctionalRelationship value) {
        this.contributionFunction = value;
    }

    public AgeDependencyTable getAgeDependentContribution() {
        return ageDependentContribution;
    }

    public void setAgeDependentContribution(AgeDependencyTable value) {
        this.ageDependentContribution = value;
    }

    public ContinuousDistribution getContributionIndex() {
        return contributionIndex;
    }

    public void setContributionIndex(ContinuousDistribution value) {
        this.contributionIndex = value;
    }

}
