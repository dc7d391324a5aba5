/*
 * Represents the simulation root element, which nests the surveillance settings and a standard
 * population table and may carry a start.year attribute.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"surveillance", "standardPopulation"})
@XmlRootElement(name = "simulation")
public class Simulation {

    @XmlElement(required = true)
    protected Surveillance surveillance;
    @XmlElement(name = "standard.population", required = true)
    protected PopulationTable standardPopulation;
    // Stored boxed, so an absent start.year stays null and can be told apart from an explicit
    // value.
    @XmlAttribute(name = "start.year")
    protected Integer startYear;

    public Surveillance getSurveillance() {
        return surveillance;
    }

    public void setSurveillance(Surveillance value) {
        this.surveillance = value;
    }

    public PopulationTable getStandardPopulation() {
        return standardPopulation;
    }

    public void setStandardPopulation(PopulationTable value) {
        this.standardPopulation = value;
    }

    // Returns 1875 when start.year was not given or was reset by setStartYear(null), and otherwise
    // the stored year. The default is applied only on read, so writing the object back still omits
    // the attribute.
    public int getStartYear() {
        if (startYear == null) {
            return 1875;
        } else {
            return startYear;
        }
    }

    public void setStartYear(Integer value) {
        this.startYear = value;
    }

}
