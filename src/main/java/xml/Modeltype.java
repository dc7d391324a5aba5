/*
 * Lists the two model types with the exact strings used for them in XML.
 */
package xml;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "modeltype")
@XmlEnum
public enum Modeltype {

    @XmlEnumValue("onchosim")
    ONCHOSIM("onchosim"),
    @XmlEnumValue("lymfasim")
    LYMFASIM("lymfasim");
    private final String value;

    Modeltype(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans all constants and matches the string exactly, case included. "Lymfasim" or null finds
     * no match and raises IllegalArgumentException.
     */
    public static Modeltype fromValue(String v) {
        for (Modeltype c: Modeltype.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
