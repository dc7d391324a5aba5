/*
 * Root of a JAXB-bound input document, mapping the wormsim.inputfile element to one field per
 * top-level section plus a required model attribute. Unmarshalling fills the fields directly; the
 * getters and setters only pass references through, so sections obtained here are shared with this
 * instance. The propOrder list fixes the order in which the sections must appear in the document.
 */
package xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Every element-bound field must appear in propOrder, so a new section needs its field name added
 * here in the position its element takes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "simulation", "demography", "blindness", "exposureAndContribution", "antiL3Immunity",
		"antiWormImmunity", "worm", "fly", "massTreatments", "vectorControl" })
@XmlRootElement(name = "wormsim.inputfile")
public class WormsimInputfile {

	// The required flags only affect schema generation and validation; without validation a
	// missing section leaves its field null, so callers should not assume any section is present.
	@XmlElement(required = true)
	protected Simulation simulation;
	@XmlElement(required = true)
	protected Demography demography;
	@XmlElement(required = true)
	protected Blindness blindness;
	@XmlElement(name = "exposure.and.contribution", required = true)
	protected ExposureAndContribution exposureAndContribution;
	@XmlElement(name = "anti.L3.immunity", required = true)
	protected AntiL3Immunity antiL3Immunity;
	@XmlElement(name = "anti.Worm.immunity", required = true)
	protected AntiWormImmunity antiWormImmunity;
	@XmlElement(required = true)
	protected Worm worm;
	// Without an annotation, field access still binds this as an optional element named fly, so it
	// may be null even in an otherwise complete document.
	protected Fly fly;
	@XmlElement(name = "mass.treatments", required = true)
	protected MassTreatments massTreatments;
	@XmlElement(name = "vector.control", required = true)
	protected VectorControl vectorControl;
	// Bound as an attribute of the root element rather than a child, so it is left out of
	// propOrder.
	@XmlAttribute(name = "model", required = true)
	protected Modeltype model;

	public Simulation getSimulation() {
		return simulation;
	}

	public void setSimulation(Simulation value) {
		this.simulation = value;
	}

	public Demography getDemography() {
		return demography;
	}

	public void setDemography(Demography value) {
		this.demography = value;
	}

	public Blindness getBlindness() {
		return blindness;
	}

	public void setBlindness(Blindness value) {
		this.blindness = value;
	}

	public ExposureAndContribution getExposureAndContribution() {
		return exposureAndContribution;
	}

	public void setExposureAndContribution(ExposureAndContribution value) {
		this.exposureAndContribution = value;
	}

	public AntiL3Immunity getAntiL3Immunity() {
		return antiL3Immunity;
	}

	public void setAntiL3Immunity(AntiL3Immunity value) {
		this.antiL3Immunity = value;
	}

	public AntiWormImmunity getAntiWormImmunity() {
		return antiWormImmunity;
	}

	public void setAntiWormImmunity(AntiWormImmunity value) {
		this.antiWormImmunity = value;
	}

	public Worm getWorm() {
		return worm;
	}

	public void setWorm(Worm value) {
		this.worm = value;
	}

	public Fly getFly() {
		return fly;
	}

	public void setFly(Fly value) {
		this.fly = value;
	}

	public MassTreatments getMassTreatments() {
		return massTreatments;
	}

	public void setMassTreatments(MassTreatments value) {
		this.massTreatments = value;
	}

	public VectorControl getVectorControl() {
		return vectorControl;
	}

	public void setVectorControl(VectorControl value) {
		this.vectorControl = value;
	}

	public Modeltype getModel() {
		return model;
	}

	public void setModel(Modeltype value) {
		this.model = value;
	}

}
