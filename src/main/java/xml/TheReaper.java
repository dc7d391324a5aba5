/*
 * Binds the the.reaper element, whose three optional attributes are stored boxed and replaced by
 * fixed defaults in the getters when absent.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "the.reaper")
public class TheReaper {

    @XmlAttribute(name = "max.population.size")
    protected Integer maxPopulationSize;
    @XmlAttribute(name = "reap")
    protected Double reap;
    @XmlAttribute(name = "delay")
    protected Integer delay;

    /**
     * Returns 440 when max.population.size is absent or set to null.
     */
    public int getMaxPopulationSize() {
        if (maxPopulationSize == null) {
            return 440;
        } else {
            return maxPopulationSize;
        }
    }

    public void setMaxPopulationSize(Integer value) {
        this.maxPopulationSize = value;
    }

    /**
     * Returns 0.1 when reap is absent or set to null.
     */
    public double getReap() {
        if (reap == null) {
            return 0.1D;
        } else {
            return reap;
        }
    }

    public void setReap(Double value) {
        this.reap = value;
    }

    /**
     * Returns -2 when delay is absent. The default is applied only on read, so writing this object
     * back omits the attribute rather than writing -2.
     */
    public int getDelay() {
        if (delay == null) {
            return -2;
        } else {
            return delay;
        }
    }

    public void setDelay(Integer value) {
        this.delay = value;
    }

}
