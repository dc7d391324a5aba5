package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root "anti.L3.immunity"; the male element must come before the female element, as propOrder
 * sets.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "male",
    "female"
})
@XmlRootElement(name = "anti.L3.immunity")
public class AntiL3Immunity {

    // Required, yet it stays null if the element is missing after lenient unmarshalling, so
    // callers should check.
    @XmlElement(required = true)
    protected AntiL3Immunity.Male male;
    @XmlElement(required = true)
    protected AntiL3Immunity.Female female;
    // The XML name "TH.L3" maps to the Java name thl3, with accessors getTHL3 and setTHL3.
    @XmlAttribute(name = "TH.L3", required = true)
    protected double thl3;
    // Unlike labda, this is a primitive: a missing attribute reads as 0.0 and is always written.
    @XmlAttribute(name = "gamma", required = true)
    protected double gamma;

    /**
     * Gets the value of the male property.
     * 
     * @return
     *     possible object is
     *     {@link AntiL3Immunity.Male }
     *     
     */
    public AntiL3Immunity.Male getMale() {
        return male;
    }

    /**
     * Sets the value of the male property.
     * 
     * @param value
     *     allowed object is
     *     {@link AntiL3Immunity.Male }
     *     
     */
    public void setMale(AntiL3Immunity.Male value) {
        this.male = value;
    }

    /**
     * Gets the value of the female property.
     * 
     * @return
     *     possible object is
     *     {@link AntiL3Immunity.Female }
     *     
     */
    public AntiL3Immunity.Female getFemale() {
        return female;
    }

    /**
     * Sets the value of the female property.
     * 
     * @param value
     *     allowed object is
     *     {@link AntiL3Immunity.Female }
     *     
     */
    public void setFemale(AntiL3Immunity.Female value) {
        this.female = value;
    }

    /**
     * Gets the value of the thl3 property.
     * 
     */
    public double getTHL3() {
        return thl3;
    }

    /**
     * Sets the value of the thl3 property.
     * 
     */
    public void setTHL3(double value) {
        this.thl3 = value;
    }

    /**
     * Gets the value of the gamma property.
     * 
     */
    public double getGamma() {
        return gamma;
    }

    /**
     * Sets the value of the gamma property.
     * 
     */
    public void setGamma(double value) {
        this.gamma = value;
    }


    // Has the same shape as Male; they are kept as two types so each maps its own element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "immunityIndex"
    })
    public static class Female {

        // Each sex has its own distribution for the immunity index.
        @XmlElement(name = "immunity.index", required = true)
        protected ContinuousDistribution immunityIndex;

        /**
         * Gets the value of the immunityIndex property.
         * 
         * @return
         *     possible object is
         *     {@link ContinuousDistribution }
         *     
         */
        public ContinuousDistribution getImmunityIndex() {
            return immunityIndex;
        }

        /**
         * Sets the value of the immunityIndex property.
         * 
         * @param value
         *     allowed object is
         *     {@link ContinuousDistribution }
         *     
         */
        public void setImmunityIndex(ContinuousDistribution value) {
            this.immunityIndex = value;
        }

    }


    // Wraps the male immunity-index distribution.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "immunityIndex"
    })
    public static class Male {

        @XmlElement(name = "immunity.index", required = true)
        protected ContinuousDistribution immunityIndex;

        /**
         * Gets the value of the immunityIndex property.
         * 
         * @return
         *     possible object is
         *     {@link ContinuousDistribution }
         *     
         */
        public ContinuousDistribution getImmunityIndex() {
            return immunityIndex;
        }

        /**
         * Sets the value of the immunityIndex property.
         * 
         * @param value
         *     allowed object is
         *     {@link ContinuousDistribution }
         *     
         */
        public void setImmunityIndex(ContinuousDistribution value) {
            this.immunityIndex = value;
        }

    }

}
