package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Named type "environment.definition"; both zeta and psi are required primitives and default to
 * 0.0 when unset.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "environment.definition")
public class EnvironmentDefinition {

    @XmlAttribute(name = "zeta", required = true)
    protected double zeta;
    @XmlAttribute(name = "psi", required = true)
    protected double psi;

    /**
     * Gets the value of the zeta property.
     * 
     */
    public double getZeta() {
        return zeta;
    }

    /**
     * Sets the value of the zeta property.
     * 
     */
    public void setZeta(double value) {
        this.zeta = value;
    }

    /**
     * Gets the value of the psi property.
     * 
     */
    public double getPsi() {
        return psi;
    }

    /**
     * Sets the value of the psi property.
     * 
     */
    public void setPsi(double value) {
        this.psi = value;
    }

}
