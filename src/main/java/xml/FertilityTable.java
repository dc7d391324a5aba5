/*
 * Binds a fertility.table element: a list of fertility entries plus two optional attributes. The
 * getters for those attributes substitute fixed defaults when the attribute is absent.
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
    "fertility"
})
@XmlRootElement(name = "fertility.table")
public class FertilityTable {

    @XmlElement(required = true)
    protected List<Fertility> fertility;
    @XmlAttribute(name = "fraction.male.newborns")
    protected Double fractionMaleNewborns;
    @XmlAttribute(name = "delay")
    protected Integer delay;

    // Returns the live list, creating an empty one on the first call when no entries were read.
    // There is no setter, so code adds or removes entries through this list.
    public List<Fertility> getFertility() {
        if (fertility == null) {
            fertility = new ArrayList<Fertility>();
        }
        return this.fertility;
    }

    // Falls back to 0.5 when the attribute is missing; passing null to the setter restores that
    // default.
    public double getFractionMaleNewborns() {
        if (fractionMaleNewborns == null) {
            return   0.5;
        } else {
            return fractionMaleNewborns;
        }
    }

    public void setFractionMaleNewborns(Double value) {
        this.fractionMaleNewborns = value;
    }

    // Falls back to -3 when the attribute is missing, so a missing delay and an explicit -3 read
    // the same.
    public int getDelay() {
        if (delay == null) {
            return -3;
        } else {
            return delay;
        }
    }

    public void setDelay(Integer value) {
        this.delay = value;
    }
    
}
