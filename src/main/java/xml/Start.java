/*
 * Binds the start element as attributes only: a year, an optional month, a foi value and an
 * exclusive flag.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "start")
public class Start {

    /**
     * Required attributes use primitives, so without schema validation a missing one leaves the
     * field at Java's default of 0, 0.0 or false rather than null.
     */
    @XmlAttribute(name = "year", required = true)
    protected int year;
    @XmlAttribute(name = "month")
    protected Integer month;
    @XmlAttribute(name = "foi", required = true)
    protected double foi;
    @XmlAttribute(name = "exclusive", required = true)
    protected boolean exclusive;

    public int getYear() {
        return year;
    }

    public void setYear(int value) {
        this.year = value;
    }

    /**
     * Only month is optional; when it is absent or set to null, it reads as 0.
     */
    public int getMonth() {
        if (month == null) {
            return 0;
        } else {
            return month;
        }
    }

    public void setMonth(Integer value) {
        this.month = value;
    }

    public double getFoi() {
        return foi;
    }

    public void setFoi(double value) {
        this.foi = value;
    }

    public boolean isExclusive() {
        return exclusive;
    }

    public void setExclusive(boolean value) {
        this.exclusive = value;
    }

}
