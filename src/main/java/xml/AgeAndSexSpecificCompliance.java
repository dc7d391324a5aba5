package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds the fields directly, not the getters, so renaming a field changes nothing in the XML
 * but renaming an attribute name breaks reading existing files.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "age.and.sex.specific.compliance")
public class AgeAndSexSpecificCompliance {

    /**
     * A required int attribute; if a hand-built object never sets it, it is written as 0 rather
     * than left out.
     */
    @XmlAttribute(name = "age.limit", required = true)
    protected int ageLimit;
    @XmlAttribute(name = "male.compliance", required = true)
    protected double maleCompliance;
    @XmlAttribute(name = "female.compliance", required = true)
    protected double femaleCompliance;

    /**
     * Gets the value of the ageLimit property.
     * 
     */
    public int getAgeLimit() {
        return ageLimit;
    }

    /**
     * Sets the value of the ageLimit property.
     * 
     */
    public void setAgeLimit(int value) {
        this.ageLimit = value;
    }

    /**
     * Gets the value of the maleCompliance property.
     * 
     */
    public double getMaleCompliance() {
        return maleCompliance;
    }

    /**
     * Sets the value of the maleCompliance property.
     * 
     */
    public void setMaleCompliance(double value) {
        this.maleCompliance = value;
    }

    /**
     * Gets the value of the femaleCompliance property.
     * 
     */
    public double getFemaleCompliance() {
        return femaleCompliance;
    }

    /**
     * Sets the value of the femaleCompliance property.
     * 
     */
    public void setFemaleCompliance(double value) {
        this.femaleCompliance = value;
    }

}
