/*
 * Binds the surveillance element: optional periodic and extra survey schedules, a required table
 * of age classes, a required number of skin snips and an optional skin-snip category list.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"periodicSurveys", "extraSurveys", "ageClasses"})
@XmlRootElement(name = "surveillance")
public class Surveillance {

    // Either survey child may be missing, and then its getter returns null, so callers must check
    // before use.
    @XmlElement(name = "periodic.surveys")
    protected PeriodicSurveys periodicSurveys;
    @XmlElement(name = "extra.surveys")
    protected ExtraSurveys extraSurveys;
    @XmlElement(name = "age.classes", required = true)
    protected AgeTable ageClasses;
    // A primitive int, so a missing nr.skin-snips reads as 0.
    @XmlAttribute(name = "nr.skin-snips", required = true)
    protected int nrSkinSnips;
    @XmlAttribute(name = "skin-snip.categories")
    protected String skinSnipCategories;

    public PeriodicSurveys getPeriodicSurveys() {
        return periodicSurveys;
    }

    public void setPeriodicSurveys(PeriodicSurveys value) {
        this.periodicSurveys = value;
    }

    public ExtraSurveys getExtraSurveys() {
        return extraSurveys;
    }

    public void setExtraSurveys(ExtraSurveys value) {
        this.extraSurveys = value;
    }

    public AgeTable getAgeClasses() {
        return ageClasses;
    }

    public void setAgeClasses(AgeTable value) {
        this.ageClasses = value;
    }

    public int getNrSkinSnips() {
        return nrSkinSnips;
    }

    public void setNrSkinSnips(int value) {
        this.nrSkinSnips = value;
    }

    // When the attribute is absent, returns a default comma-separated list of twelve ascending
    // values from 0.5 to 1e6. The string is returned as text and is not parsed here.
    public String getSkinSnipCategories() {
        if (skinSnipCategories == null) {
            return "0.5,1,2,4,8,16,32,64,128,256,512,1e6";
        } else {
            return skinSnipCategories;
        }
    }

    public void setSkinSnipCategories(String value) {
        this.skinSnipCategories = value;
    }

}
