package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root "demography"; its four required child elements must appear in the propOrder order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "theReaper",
    "lifeTable",
    "fertilityTable",
    "initialPopulation"
})
@XmlRootElement(name = "demography")
public class Demography {

    // The element names use dots, as in "the.reaper", and map to camel-case fields.
    @XmlElement(name = "the.reaper", required = true)
    protected TheReaper theReaper;
    @XmlElement(name = "life.table", required = true)
    protected LifeTable lifeTable;
    @XmlElement(name = "fertility.table", required = true)
    protected FertilityTable fertilityTable;
    // Uses the PopulationTable type under the element "initial.population".
    @XmlElement(name = "initial.population", required = true)
    protected PopulationTable initialPopulation;

    /**
     * Gets the value of the theReaper property.
     * 
     * @return
     *     possible object is
     *     {@link TheReaper }
     *     
     */
    public TheReaper getTheReaper() {
        // Returns null if the element was missing, since JAXB does not enforce required by
        // default.
        return theReaper;
    }

    /**
     * Sets the value of the theReaper property.
     * 
     * @param value
     *     allowed object is
     *     {@link TheReaper }
     *     
     */
    public void setTheReaper(TheReaper value) {
        this.theReaper = value;
    }

    /**
     * Gets the value of the lifeTable property.
     * 
     * @return
     *     possible object is
     *     {@link LifeTable }
     *     
     */
    public LifeTable getLifeTable() {
        return lifeTable;
    }

    /**
     * Sets the value of the lifeTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link LifeTable }
     *     
     */
    public void setLifeTable(LifeTable value) {
        this.lifeTable = value;
    }

    /**
     * Gets the value of the fertilityTable property.
     * 
     * @return
     *     possible object is
     *     {@link FertilityTable }
     *     
     */
    public FertilityTable getFertilityTable() {
        return fertilityTable;
    }

    /**
     * Sets the value of the fertilityTable property.
     * 
     * @param value
     *     allowed object is
     *     {@link FertilityTable }
     *     
     */
    public void setFertilityTable(FertilityTable value) {
        this.fertilityTable = value;
    }

    /**
     * Gets the value of the initialPopulation property.
     * 
     * @return
     *     possible object is
     *     {@link PopulationTable }
     *     
     */
    public PopulationTable getInitialPopulation() {
        return initialPopulation;
    }

    /**
     * Sets the value of the initialPopulation property.
     * 
     * @param value
     *     allowed object is
     *     {@link PopulationTable }
     *     
     */
    public void setInitialPopulation(PopulationTable value) {
        this.initialPopulation = value;
    }

}
