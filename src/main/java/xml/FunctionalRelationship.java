/*
 * Describes a functional relationship as a function number with up to three parameters. It is a
 * named XML type with no root element, so it appears only nested, as in the exposure, contribution
 * and L1-uptake elements of other classes.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "functional.relationship")
public class FunctionalRelationship {

    @XmlAttribute(name = "fun.nr", required = true)
    protected int funNr;
    /**
     * a is required and primitive, while b and c are optional wrappers whose getters return 0.0
     * when absent, so a relationship using one parameter needs only fun.nr and a.
     */
    @XmlAttribute(name = "a", required = true)
    protected double a;
    @XmlAttribute(name = "b")
    protected Double b;
    @XmlAttribute(name = "c")
    protected Double c;

    public int getFunNr() {
        return funNr;
    }

    public void setFunNr(int value) {
        this.funNr = value;
    }

    public double getA() {
        return a;
    }

    public void setA(double value) {
        this.a = value;
    }

    public double getB() {
        if (b == null) {
            return   0.0;
        } else {
            return b;
        }
    }

    public void setB(Double value) {
        this.b = value;
    }

    public double getC() {
        if (c == null) {
            return   0.0;
        } else {
            return c;
        }
    }

    public void setC(Double value) {
        this.c = value;
    }

}
