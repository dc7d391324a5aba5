/*
 * Holds the female settings that JAXB reads from or writes to a female XML element. For both
 * exposure and contribution it keeps an optional functional relationship, an optional age
 * dependency table and a continuous distribution index. Access is by field, so JAXB fills and
 * reads the six fields directly, and the getters and setters serve program code only. propOrder
 * fixes the written order: the three exposure elements first, then the three contribution
 * elements.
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
@XmlRootElement(name = "female")
public class Female {

    // Optional, like the other non-index elements here. When the element is absent the field stays
    // null, and its getter returns null, so callers must check before use.
    @XmlElement(name = "exposure.function")
    protected FunctionalRelationship exposureFunction;
    @XmlElement(name = "age.dependent.exposure")
    protected AgeDependencyTable ageDependentExposure;
    // The only element marked required. That mark only shapes the schema JAXB generates, so a
    // document lacking the element still leaves this null when it is read without schema
    // validation.
    @XmlElement(name = "exposure.index", required = true)
    protected ContinuousDistribution exposureIndex;
    @XmlElement(name = "contribution.function")
    protected FunctionalRelationship contributionFunction;
    @XmlElement(name = "age.dependent.contribution")
    protected AgeDependencyTable ageDependentContribution;
    // Optional, unlike the exposure index, so getContributionIndex can return null even when the
    // exposure side is complete.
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
