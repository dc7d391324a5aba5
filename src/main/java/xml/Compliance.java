package xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root "compliance". Only the list is an element; the other settings are attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "ageAndSexSpecificCompliance"
})
@XmlRootElement(name = "compliance")
public class Compliance {

    // One entry per age limit, each with per-sex compliance values.
    @XmlElement(name = "age.and.sex.specific.compliance", required = true)
    protected List<AgeAndSexSpecificCompliance> ageAndSexSpecificCompliance;
    // Optional; when absent, getFractionMalabsorption returns 0.0.
    @XmlAttribute(name = "fraction.malabsorption")
    protected Double fractionMalabsorption;
    // Required int; the code gives no meaning to particular values.
    @XmlAttribute(name = "compliance.model", required = true)
    protected int complianceModel;
    // Boxed Boolean; when absent, isTestFirst returns false and the attribute is left out when
    // written.
    @XmlAttribute(name = "test.first")
    protected Boolean testFirst;

    /**
     * Gets the value of the ageAndSexSpecificCompliance property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ageAndSexSpecificCompliance property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAgeAndSexSpecificCompliance().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AgeAndSexSpecificCompliance }
     * 
     * 
     */
    public List<AgeAndSexSpecificCompliance> getAgeAndSexSpecificCompliance() {
        if (ageAndSexSpecificCompliance == null) {
            ageAndSexSpecificCompliance = new ArrayList<AgeAndSexSpecificCompliance>();
        }
        return this.ageAndSexSpecificCompliance;
    }

    /**
     * Gets the value of the fractionMalabsorption property.
     * 
     */
    public double getFractionMalabsorption() {
        if (fractionMalabsorption == null) {
            return  0.0D;
        } else {
            return fractionMalabsorption;
        }
    }

    /**
     * Sets the value of the fractionMalabsorption property.
     * 
     */
    public void setFractionMalabsorption(Double value) {
        this.fractionMalabsorption = value;
    }

    /**
     * Gets the value of the complianceModel property.
     * 
     */
    public int getComplianceModel() {
        return complianceModel;
    }

    /**
     * Sets the value of the complianceModel property.
     * 
     */
    public void setComplianceModel(int value) {
        this.complianceModel = value;
    }

    /**
     * Gets the value of the testFirst property.
     * 
     */
    public boolean isTestFirst() {
        // Null means absent and is reported as false.
        if (testFirst == null) {
            return false;
        } else {
            return testFirst;
        }
    }

    /**
     * Sets the value of the testFirst property.
     * 
     */
    public void setTestFirst(Boolean value) {
        this.testFirst = value;
    }

}
