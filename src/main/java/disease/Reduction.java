package disease;

import demography.Human;
import demography.PopulationRegister;
import demography.Sex;
import demography.World;
import demography.util.AgeTableFactory;
import demography.util.IAgeTable;

import events.ControlEvent;
import events.IHandleControlEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xml.ExposureAndContribution;
import xml.Ymdelayeff;

/**
 * coverage model is about how much of the population is (non-)compliant or excluded, independent
 * from their age and sex
 * 
 * Instantiate an object of this class once per HostCollection using it.
 * 
 * on year roll over, invoke initialize()
 * 
 * on every monthly event, or on mda, invoke updateCksw()
 * 
 * invoke getRho(h) to obtain the current probability that Human h does not flush eggs back into the
 * environment
 *
 */
public class Reduction implements IHandleControlEvent {

  /**
   * an age table (list of crks, the probability of non compliance, added up and stored on top of
   * each other) for every sex, also on top of each other, so two tables, one for male and one for
   * female
   */
  private Map<Sex,IAgeTable> crks; 
  /**
   * The compliance when individuals carry's adjusted rho... 
   * Basically, it is crks adjusted with a Cwq value for the current general condition. It's an age and sex dependent collection (added up and stored on top of each other)
   * crks values are scaled by the Cwq multiplier relative to the population weighted sum of crks
   */
  private Map<Sex,IAgeTable> cksw;
  private List<ControlEvent> events;
  /** fraction covered, taken from the current control event */
  private double fc;
  /**
   * the model for compliance becomes active if Cwq is set to obtain some distribution of compliance
   * over the population. The model for compliance essentially maps Cwq to individual compliance.
   * Some assumption is made about the distribution of compliance in the population and how to use the 
   * available Cwq value 
   */
  private int covmodel;
  /**
   * The current value of exposure and contribution to prevent contributing to worm population reproduction
   * - value 1.0 indicates optimal situation, eggs are all killed (treated location)
   * - value 0.0 indicates no effectivity at killing eggs (untreated location)
   */
  protected double Cwq = 0;

  /**
   * Gets the value of the free life stages contribution factor Rhok at this moment for the given Human.
   * 
   * @param h
   *            human for which Rho is determined
   * @return value of Rhok at this moment for Human h
   */
  public double getRho(Human h) {
    // Hosts whose exclusion value is below the fraction covered are treated as excluded and always
    // contribute fully, as does any host while Cwq is 0.
    if ((Cwq == 0) || (h.host.getExclusionExposureAndContributionReduction()<fc))
      return 1;
    double ptr = 0;
    switch (covmodel) {
      case 0: { //fixed coverage model: Cwq value + compliance to determine who will take the treatment (most compliant first)
        double co = h.host.getComplianceExposureAndContribution();
        // cks is assumed to be strictly between 0 and 1 here; a cks of 0 divides by zero and a cks
        // of 1 gives exponent 0, so ptr becomes 1 for every compliance.
        double cks = cksw.get(h.sex).getValueAtAge(h.getAge());
        // Raising compliance co in [0,1] to (1-cks)/cks means a higher cks gives a higher ptr; for
        // example cks 0.5 gives exponent 1 so ptr = co, and cks 0.2 gives exponent 4 so co 0.9
        // yields about 0.66.
        ptr = Math.pow(co, (1 - cks) / cks);
      }
      break;
      case 1: {// CSWR simple model: Cwq value per human determined by cksw adjusted with compliance
        ptr = cksw.get(h.sex).getValueAtAge(h.getAge());
      }
      break;
      case 2: {//constant Cwq: the constant Cwq from epc config file is used 
        // Any covmodel other than 0, 1 or 2 leaves ptr at 0, so getRho returns 1.
        ptr = Cwq;
      }
    }
    // ptr is the probability of not contributing, so rho is its complement.
    return 1 - ptr;
  }

  /**
   * assuring that the level of Cwq (effectiveness) will obtain the
   * desired reduction. Human, sex, and age specific crks are adjusted by cwq to get to cksw. 
   */
  public void updateCksw() {
    // Model 2 reads Cwq directly in getRho and never uses cksw, so no rescaling is needed.
    if (covmodel == 2) {
      return; //cksw values already set
    } 
    double sum = 0;
    PopulationRegister p = World.instance.getPopulationRegister();
    // Nw is the total population size; if it is 0 the sum below is also 0 and the scaling divides
    // 0 by 0, giving NaN.
    double Nw = p.humans(Sex.M).size() + p.humans(Sex.F).size();
    IAgeTable magetab = crks.get(Sex.M);
    IAgeTable fagetab = crks.get(Sex.F);
    // Male and female tables are assumed to share the same age limits and size; only the male
    // limits are read.
    int[] agelimits = magetab.getAgeLimits();

    /**
     * determine the age sex distribution: the population weighted sum of crks over all age + sex
     * classes
     */
    for (int i = 0; i < magetab.size(); i++) {
      // Age class i spans from the previous limit up to its own limit, with the first class
      // starting at age 0.
      int fromAge = (i == 0) ? 0 : agelimits[i - 1];
      int toAge = agelimits[i];
      int nm = p.nHumans(Sex.M, fromAge, toAge);
      int nf = p.nHumans(Sex.F, fromAge, toAge);
      sum += magetab.getValueAtIndex(i) * nm;
      sum += fagetab.getValueAtIndex(i) * nf;
    }
    /**
     * Math.min operator prevents cksw from reporting values over 1, e.g., when the Cwq is too high
     */
    for (int i = 0; i < magetab.size(); i++) {
      // Scaling by Nw*Cwq/sum makes the population-weighted mean of cksw equal Cwq before capping;
      // for example with a mean crks of 0.4 and Cwq 0.6 every crks is multiplied by 1.5. Capped
      // classes make the realised mean fall below Cwq.
      cksw.get(Sex.M).setValue(i, Math.min(1.0, magetab.getValueAtIndex(i) * Nw * Cwq / sum ));
      cksw.get(Sex.F).setValue(i, Math.min(1.0,fagetab.getValueAtIndex(i) * Nw * Cwq / sum ));
    }
  }

  /**
   * getCwq returns reported time dependent contribution reduction value
   * 
   * @return Cwq
   */
  public double getCwq() {
    return Cwq;
  }

  /**
   * Resets Cwq and fc to 0 and schedules the control events.
   */
  public void initialize() {
    // Cwq 0 makes getRho return 1 for everyone until the first control event of the year fires.
    Cwq = 0;
    fc = 0;
    for (ControlEvent e : events) {
      e.schedule();
    }
  }

  /**
   * Sets Cwq value for this moment.
   * 
   * @param e
   *            the control event
   */
  public void handle(ControlEvent e) {
    // The control event's x becomes the new effectiveness and fc the exclusion threshold used by
    // getRho.
    Cwq = e.x;
    fc = e.fc;
  }

  
  /**
   * Class Reduction Constructor of the class
   * 
   * @param expcon
   *            reference to exposure and contribution contribution factors
   * @param interventions
   *            time series with intervention frequencies
   */
  public Reduction(ExposureAndContribution expcon, List<Ymdelayeff> interventions) {
    /* 
     * extract sex dependent cks from the ExposureAndContribution parameter object, 
     */
    this.crks = new HashMap<Sex,IAgeTable>();
    crks.put(Sex.M, AgeTableFactory.createComplianceTable(Sex.M, expcon.getCompliance(), false));
    crks.put(Sex.F,  AgeTableFactory.createComplianceTable(Sex.F, expcon.getCompliance(), false));
    this.cksw = new HashMap<Sex,IAgeTable>();
    cksw.put(Sex.M, AgeTableFactory.createComplianceTable(Sex.M, expcon.getCompliance(), true));
    cksw.put(Sex.F, AgeTableFactory.createComplianceTable(Sex.F, expcon.getCompliance(), true));
    this.covmodel = expcon.getCompliance().getComplianceModel();
    events = new ArrayList<ControlEvent>();
    // An event at the first moment, and at each later moment that changes eff or fex.
    double eff = 0, fex = 0;
    for (int i = 0; i < interventions.size(); i++) {
      Ymdelayeff p = interventions.get(i);
      if ((i == 0) || ((p.getEffectivity() != eff) || (p.getFractionExcluded() != fex))) {
        eff = p.getEffectivity();
        fex = p.getFractionExcluded();
        events.add(new ControlEvent(this, p.getYear() + p.getMonth() / 12.0, eff, fex));
      }
    }
  }
}
