/*
 * Binds a life.table element as a list of survival child elements.
 */
package xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "survival"
})
@XmlRootElement(name = "life.table")
public class LifeTable {

    @XmlElement(required = true)
    protected List<Survival> survival;

    // Creates the list lazily and returns it live, so callers fill or change the table through it.
    // With no entries read it returns an empty list, never null.
    public List<Survival> getSurvival() {
        if (survival == null) {
            survival = new ArrayList<Survival>();
        }
        return this.survival;
    }

}
