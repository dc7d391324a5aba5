/*
 * Binds an initial.foi element with two required attributes, a duration and a foi value, both read
 * and written straight through the fields.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "initial.foi")
public class InitialFoi {

    /**
     * As primitives, either attribute left out of the XML reads back as 0.0.
     */
    @XmlAttribute(name = "duration", required = true)
    protected double duration;
    @XmlAttribute(name = "foi", required = true)
    protected double foi;

    public double getDuration() {
        return duration;
    }

    public void setDuration(double value) {
        this.duration = value;
    }

    public double getFoi() {
        return foi;
    }

    public void setFoi(double value) {
        this.foi = value;
    }

}
