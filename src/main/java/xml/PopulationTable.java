/*
 * Binds the population.table type, which holds a repeated list of age.group elements.
 */
package xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "population.table", propOrder = {"ageGroup"})
public class PopulationTable {

    @XmlElement(name = "age.group", required = true)
    protected List<AgeGroup> ageGroup;

    // Creates the list on the first call and returns the live list itself, so callers add or
    // remove AgeGroup entries through it; there is no setter.
    public List<AgeGroup> getAgeGroup() {
        if (ageGroup == null) {
            ageGroup = new ArrayList<AgeGroup>();
        }
        return this.ageGroup;
    }

}
