/*
 * Holds the periodic.surveys element: a start and a stop, both Ym values, and an interval given as
 * Intervalym, all three required children.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the protected fields directly, and propOrder fixes the
 * output order as start, stop, interval. required only shapes the schema, so without validation a
 * document lacking a child leaves that field null.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"start", "stop", "interval"})
@XmlRootElement(name = "periodic.surveys")
public class PeriodicSurveys {

    @XmlElement(required = true)
    protected Ym start;
    @XmlElement(required = true)
    protected Ym stop;
    @XmlElement(required = true)
    protected Intervalym interval;

    public Ym getStart() {
        return start;
    }

    public void setStart(Ym value) {
        this.start = value;
    }

    public Ym getStop() {
        return stop;
    }

    public void setStop(Ym value) {
        this.stop = value;
    }

    public Intervalym getInterval() {
        return interval;
    }

    public void setInterval(Intervalym value) {
        this.interval = value;
    }

}
