/*
 * Holds an interval given as separate years and months attributes, used as a nested named type
 * with no root element.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "intervalym")
public class Intervalym {

    @XmlAttribute(name = "years")
    protected Integer years;
    @XmlAttribute(name = "months")
    protected Integer months;

    /**
     * Each part defaults to 0 when its attribute is absent, so years="2" alone reads as 2 years
     * and 0 months. The two parts are returned separately and are never combined or normalised
     * here.
     */
    public int getYears() {
        if (years == null) {
            return 0;
        } else {
            return years;
        }
    }

    public void setYears(Integer value) {
        this.years = value;
    }

    public int getMonths() {
        if (months == null) {
            return 0;
        } else {
            return months;
        }
    }

    public void setMonths(Integer value) {
        this.months = value;
    }

}
