package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Named schema type "age.group"; the counts and the age limit are all required ints.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "age.group")
public class AgeGroup {

    @XmlAttribute(name = "age.limit", required = true)
    protected int ageLimit;
    @XmlAttribute(name = "n.males", required = true)
    protected int nMales;
    @XmlAttribute(name = "n.females", required = true)
    protected int nFemales;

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
     * Gets the value of the nMales property.
     * 
     */
    public int getNMales() {
        return nMales;
    }

    /**
     * Sets the value of the nMales property.
     * 
     */
    public void setNMales(int value) {
        this.nMales = value;
    }

    /**
     * Gets the value of the nFemales property.
     * 
     */
    public int getNFemales() {
        return nFemales;
    }

    /**
     * Sets the value of the nFemales property.
     * 
     */
    public void setNFemales(int value) {
        this.nFemales = value;
    }

}
