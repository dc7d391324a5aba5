package xml;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Root "extra.surveys"; each survey is a "survey" element of type Ym.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "survey"
})
@XmlRootElement(name = "extra.surveys")
public class ExtraSurveys {

    // Optional; an empty or missing list is valid.
    protected List<Ym> survey;

    /**
     * Gets the value of the survey property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the survey property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getSurvey().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Ym }
     * 
     * 
     */
    public List<Ym> getSurvey() {
        // Lazily created so callers can add to it in place.
        if (survey == null) {
            survey = new ArrayList<Ym>();
        }
        return this.survey;
    }

}
