/*
 * Binds one mbr element pairing a month number with a rate; MonthlyBitingRates holds a list of
 * these.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "mbr")
public class Mbr {
    
    /**
     * Both values are required primitives, so a missing month reads as 0 and a missing rate as
     * 0.0. No range check is made on the month.
     */
    @XmlAttribute(name = "month", required = true)
    protected int month;
    @XmlAttribute(name = "rate", required = true)
    protected double rate;

    public int getMonth() {
        return month;
    }

    public void setMonth(int value) {
        this.month = value;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double value) {
        this.rate = value;
    }
    
}
