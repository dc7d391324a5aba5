package xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root "exposure.interventions"; it has the same layout as ContributionInterventions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "moment"
})
@XmlRootElement(name = "exposure.interventions")
public class ExposureInterventions {

    // With no @XmlElement, each entry is a "moment" element of type Ymdelayeff.
    protected List<Ymdelayeff> moment;

    /**
     * Gets the value of the moment property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the moment property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMoment().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Ymdelayeff }
     * 
     * 
     */
    public List<Ymdelayeff> getMoment() {
        // Lazily created; an empty list is written as no moment elements.
        if (moment == null) {
            moment = new ArrayList<Ymdelayeff>();
        }
        return this.moment;
    }

}
