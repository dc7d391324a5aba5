/*
 * Binds treatment.rounds as a list of zero or more treatment.round entries.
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
@XmlType(name = "", propOrder = {"treatmentRound"})
@XmlRootElement(name = "treatment.rounds")
public class TreatmentRounds {

    @XmlElement(name = "treatment.round")
    protected List<TreatmentRound> treatmentRound;

    // The element is not marked required, so a treatment.rounds with no rounds is accepted. The
    // list is created on the first call and returned live, so rounds are added through it and kept
    // in document order.
    public List<TreatmentRound> getTreatmentRound() {
        if (treatmentRound == null) {
            treatmentRound = new ArrayList<TreatmentRound>();
        }
        return this.treatmentRound;
    }

}
