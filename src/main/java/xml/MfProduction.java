/*
 * Binds an mf-production element pairing an age limit with a production value, both required
 * double attributes.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "mf-production")
public class MfProduction {

    /**
     * Unlike the integer age limit in Fertility, this age limit is a double, so fractional values
     * are kept. A missing attribute reads as 0.0.
     */
    @XmlAttribute(name = "age.limit", required = true)
    protected double ageLimit;
    @XmlAttribute(name = "production", required = true)
    protected double production;

    public double getAgeLimit() {
        return ageLimit;
    }

    public void setAgeLimit(double value) {
        this.ageLimit = value;
    }

    public double getProduction() {
        return production;
    }

    public void setProduction(double value) {
        this.production = value;
    }

}
