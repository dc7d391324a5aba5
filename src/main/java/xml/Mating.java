/*
 * Binds a mating element with a sex ratio, a cycle and a male potential, all given as attributes.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "mating")
public class Mating {

    /**
     * The only optional attribute: getSexRatio returns 1.0 when it is absent, and setting null
     * restores that default.
     */
    @XmlAttribute(name = "sex.ratio")
    protected Double sexRatio;
    /**
     * Cycle and male potential are required primitives, so if either is omitted it reads back as
     * 0.0.
     */
    @XmlAttribute(name = "cycle", required = true)
    protected double cycle;
    @XmlAttribute(name = "male.potential", required = true)
    protected double malePotential;

    public double getSexRatio() {
        if (sexRatio == null) {
            return 1.0;
        } else {
            return sexRatio;
        }
    }

    public void setSexRatio(Double value) {
        this.sexRatio = value;
    }

    public double getCycle() {
        return cycle;
    }

    public void setCycle(double value) {
        this.cycle = value;
    }

    public double getMalePotential() {
        return malePotential;
    }

    public void setMalePotential(double value) {
        this.malePotential = value;
    }

}
