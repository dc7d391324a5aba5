/*
 * Binds monthly.biting.rates: a required relative biting rate attribute and a list of mbr entries.
 */
package xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "mbr"
})
@XmlRootElement(name = "monthly.biting.rates")
public class MonthlyBitingRates {

    @XmlElement(required = true)
    protected List<Mbr> mbr;
    // A primitive, so an omitted attribute reads as 0.0.
    @XmlAttribute(name = "relative.biting.rate", required = true)
    protected double relativeBitingRate;

    // Returns the live list, creating an empty one when none was read. Entries keep document
    // order, and nothing here checks months for gaps or duplicates.
    public List<Mbr> getMbr() {
        if (mbr == null) {
            mbr = new ArrayList<Mbr>();
        }
        return this.mbr;
    }

    public double getRelativeBitingRate() {
        return relativeBitingRate;
    }

    public void setRelativeBitingRate(double value) {
        this.relativeBitingRate = value;
    }

}
