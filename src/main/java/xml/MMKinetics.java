/*
 * Groups three continuous distributions, a, b and c, under the named XML type MM.kinetics. With no
 * root element annotation, it is used only as the type of an element inside another.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder makes the children appear in the order a, b, c when written.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MM.kinetics", propOrder = {
    "a",
    "b",
    "c"
})
public class MMKinetics {

    // Each field stays null if its element is missing from the input.
    @XmlElement(required = true)
    protected ContinuousDistribution a;
    @XmlElement(required = true)
    protected ContinuousDistribution b;
    @XmlElement(required = true)
    protected ContinuousDistribution c;

    public ContinuousDistribution getA() {
        return a;
    }

    public void setA(ContinuousDistribution value) {
        this.a = value;
    }

    public ContinuousDistribution getB() {
        return b;
    }

    public void setB(ContinuousDistribution value) {
        this.b = value;
    }

    public ContinuousDistribution getC() {
        return c;
    }

    public void setC(ContinuousDistribution value) {
        this.c = value;
    }

}
