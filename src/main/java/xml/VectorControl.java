/*
 * Binds vector.control as a list of moments, each a Ymdelayeff.
 */
package xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"moment"})
@XmlRootElement(name = "vector.control")
public class VectorControl {

    // The field has no @XmlElement, so the child element name defaults to the field name, moment;
    // getMoment creates the list lazily and returns it live.
    protected List<Ymdelayeff> moment;

    public List<Ymdelayeff> getMoment() {
        if (moment == null) {
            moment = new ArrayList<Ymdelayeff>();
        }
        return this.moment;
    }

}
