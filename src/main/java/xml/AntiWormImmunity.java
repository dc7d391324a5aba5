package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root "anti.Worm.immunity"; it has the same layout as AntiL3Immunity, with "TH.W" in place of
 * "TH.L3".
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "male",
    "female"
})
@XmlRootElement(name = "anti.Worm.immunity")
public class AntiWormImmunity {

    // Nested Male type, not the top-level Male used by ExposureAndContribution.
    @XmlElement(required = true)
    protected AntiWormImmunity.Male male;
    @XmlElement(required = true)
    protected AntiWormImmunity.Female female;
    // The XML name "TH.W" maps to the field thw and the accessors getTHW and setTHW.
    @XmlAttribute(name = "TH.W", required = true)
    protected double thw;
    // Primitive double; a missing attribute gives 0.0.
    @XmlAttribute(name = "gamma", required = true)
    protected double gamma;

    /**
     * Gets the value of the male property.
     * 
     * @return
     *     possible object is
     *     {@link AntiWormImmunity.Male }
     *     
     */
    public AntiWormImmunity.Male getMale() {
        return male;
    }

    /**
     * Sets the value of the male property.
     * 
     * @param value
     *     allowed object is
     *     {@link AntiWormImmunity.Male }
     *     
     */
    public void setMale(AntiWormImmunity.Male value) {
        this.male = value;
    }

    /**
     * Gets the value of the female property.
     * 
     * @return
     *     possible object is
     *     {@link AntiWormImmunity.Female }
     *     
     */
    public AntiWormImmunity.Female getFemale() {
        return female;
    }

    /**
     * Sets the value of the female property.
     * 
     * @param value
     *     allowed object is
     *     {@link AntiWormImmunity.Female }
     *     
     */
    public void setFemale(AntiWormImmunity.Female value) {
        this.female = value;
    }

    /**
     * Gets the value of the thw property.
     * 
     */
    public double getTHW() {
        return thw;
    }

    /**
     * Sets the value of the thw property.
     * 
     */
    public void setTHW(double value) {
        this.thw = value;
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


    // Its own nested type, so it is separate from AntiL3Immunity.Female even though the two look
    // the same.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "immunityIndex"
    })
    public static class Female {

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


    // Nested male holder of the immunity-index distribution.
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
