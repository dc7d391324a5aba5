/*
 * Binds the survival element, whose three required attributes give an age limit and separate male
 * and female survival values.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "survival")
public class Survival {

    /**
     * All three fields are primitives and the getters apply no defaults, so a value missing from
     * the document reads as 0 or 0.0 rather than null.
     */
    @XmlAttribute(name = "age.limit", required = true)
    protected int ageLimit;
    @XmlAttribute(name = "male.survival", required = true)
    protected double maleSurvival;
    @XmlAttribute(name = "female.survival", required = true)
    protected double femaleSurvival;

    public int getAgeLimit() {
        return ageLimit;
    }

    public void setAgeLimit(int value) {
        this.ageLimit = value;
    }

    public double getMaleSurvival() {
        return maleSurvival;
    }

    public void setMaleSurvival(double value) {
        this.maleSurvival = value;
    }

    public double getFemaleSurvival() {
        return femaleSurvival;
    }

    public void setFemaleSurvival(double value) {
        this.femaleSurvival = value;
    }

}
