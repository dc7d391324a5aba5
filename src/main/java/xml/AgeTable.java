package xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Named schema type "age.table", a wrapper for a list of age classes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "age.table", propOrder = {
    "ageClass"
})
public class AgeTable {

    // Each item maps to an "age.class" element of type AgeClass.
    @XmlElement(name = "age.class", required = true)
    protected List<AgeClass> ageClass;

    /**
     * Gets the value of the ageClass property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ageClass property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAgeClass().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AgeClass }
     * 
     * 
     */
    public List<AgeClass> getAgeClass() {
        // Lazy creation gives an empty live list when the XML had none; changes made to it are
        // marshalled.
        if (ageClass == null) {
            ageClass = new ArrayList<AgeClass>();
        }
        return this.ageClass;
    }

}
