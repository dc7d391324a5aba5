package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root "blindness"; treshold comes before the life-expectancy element, as propOrder sets.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "treshold",
    "pctLifeExpectancyReduction"
})
@XmlRootElement(name = "blindness")
public class Blindness {

    // The spelling "treshold" sets both the element name and the accessor names; correcting it
    // would break existing XML.
    @XmlElement(required = true)
    protected ContinuousDistribution treshold;
    // The hyphenated element name maps to pctLifeExpectancyReduction.
    @XmlElement(name = "pct-life-expectancy-reduction", required = true)
    protected ContinuousDistribution pctLifeExpectancyReduction;

    /**
     * Gets the value of the treshold property.
     * 
     * @return
     *     possible object is
     *     {@link ContinuousDistribution }
     *     
     */
    public ContinuousDistribution getTreshold() {
        return treshold;
    }

    /**
     * Sets the value of the treshold property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContinuousDistribution }
     *     
     */
    public void setTreshold(ContinuousDistribution value) {
        this.treshold = value;
    }

    /**
     * Gets the value of the pctLifeExpectancyReduction property.
     * 
     * @return
     *     possible object is
     *     {@link ContinuousDistribution }
     *     
     */
    public ContinuousDistribution getPctLifeExpectancyReduction() {
        return pctLifeExpectancyReduction;
    }

    /**
     * Sets the value of the pctLifeExpectancyReduction property.
     * 
     * @param value
     *     allowed object is
     *     {@link ContinuousDistribution }
     *     
     */
    public void setPctLifeExpectancyReduction(ContinuousDistribution value) {
        this.pctLifeExpectancyReduction = value;
    }

}
