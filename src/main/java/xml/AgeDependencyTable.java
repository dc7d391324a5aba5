package xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Binds fields directly; the element order in the XML follows propOrder.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "age.dependency.table", propOrder = {
    "ageDependency"
})
public class AgeDependencyTable {

    // Marked required, but an empty or missing list still unmarshals to null, and the getter turns
    // that into an empty list.
    @XmlElement(name = "age.dependency", required = true)
    protected List<AgeDependency> ageDependency;

    /**
     * Gets the value of the ageDependency property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the ageDependency property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAgeDependency().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link AgeDependencyTable.AgeDependency }
     * 
     * 
     */
    public List<AgeDependency> getAgeDependency() {
        // Created lazily so callers never get null and can add to the returned list in place.
        if (ageDependency == null) {
            ageDependency = new ArrayList<AgeDependency>();
        }
        return this.ageDependency;
    }


    // Each row pairs an age with a value x; both are required doubles and default to 0 when unset.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "")
    public static class AgeDependency {

        @XmlAttribute(name = "age", required = true)
        protected double age;
        @XmlAttribute(name = "x", required = true)
        protected double x;

        /**
         * Gets the value of the age property.
         * 
         */
        public double getAge() {
            return age;
        }

        /**
         * Sets the value of the age property.
         * 
         */
        public void setAge(double value) {
            this.age = value;
        }

        /**
         * Gets the value of the x property.
         * 
         */
        public double getX() {
            return x;
        }

        /**
         * Sets the value of the x property.
         * 
         */
        public void setX(double value) {
            this.x = value;
        }

    }

}
