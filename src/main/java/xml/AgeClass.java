package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps the named schema type "age.class", which is used inside other elements rather than as a
 * document root.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "age.class")
public class AgeClass {

    /**
     * Required; an unset value is written as 0.
     */
    @XmlAttribute(name = "age.limit", required = true)
    protected int ageLimit;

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

}
