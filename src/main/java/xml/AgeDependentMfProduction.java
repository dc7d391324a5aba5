package xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root element "age.dependent.mf-production"; field access means the annotations on the fields
 * drive the mapping.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "mfProduction"
})
@XmlRootElement(name = "age.dependent.mf-production")
public class AgeDependentMfProduction {

    // Must hold at least one entry to match the schema, but the getter does not enforce this.
    @XmlElement(name = "mf-production", required = true)
    protected List<MfProduction> mfProduction;
    // Boxed so that an absent attribute stays null and is left out when written back.
    @XmlAttribute(name = "labda")
    protected Double labda;

    /**
     * Gets the value of the mfProduction property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the mfProduction property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getMfProduction().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link MfProduction }
     * 
     * 
     */
    public List<MfProduction> getMfProduction() {
        if (mfProduction == null) {
            mfProduction = new ArrayList<MfProduction>();
        }
        return this.mfProduction;
    }

    /**
     * Gets the value of the labda property.
     * 
     */
    public double getLabda() {
        // An absent labda reads as 0.0, so a caller cannot tell "absent" from an explicit 0.
        if (labda == null) {
            return  0.0D;
        } else {
            return labda;
        }
    }

    /**
     * Sets the value of the labda property.
     * 
     */
    public void setLabda(Double value) {
        this.labda = value;
    }

}
