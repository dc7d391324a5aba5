/*
 * Binds one fertility XML element whose two attributes give an age limit and a birth rate; JAXB
 * reads and writes the fields directly.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "fertility")
public class Fertility {

    /**
     * Both attributes are primitives, so a missing attribute leaves 0 rather than null, and
     * callers cannot tell absence from an explicit zero.
     */
    @XmlAttribute(name = "age.limit", required = true)
    protected int ageLimit;
    @XmlAttribute(name = "birth.rate", required = true)
    protected double birthRate;

    public int getAgeLimit() {
        return ageLimit;
    }

    public void setAgeLimit(int value) {
        this.ageLimit = value;
    }

    public double getBirthRate() {
        return birthRate;
    }

    public void setBirthRate(double value) {
        this.birthRate = value;
    }

}
