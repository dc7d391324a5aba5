package disease;

import cern.jet.random.AbstractContinousDistribution;

import demography.World;
import demography.util.IAgeIndexDouble;

import org.apache.commons.math3.analysis.UnivariateFunction;

import util.TimeUtils;
import util.distributions.ContinuousDistributionFactory;
import util.functions.FunctionFactory;

/**
 * Objects of this class can 'manufacture' Male and Female Worms. It has reference to the parameters
 * that determine worm lifespan, prepatent period, sex ratio, and reproduction. The fields 'sexratio',
 * 'reproductivecycle', and 'ageDependentMfProduction' are used by the FemaleWorm class to determine
 * fecundity. The reproductivecycle in the parameter set is in months.
 *
 */
public class WormFactory {
  //TODO this class is also a strategy pattern....
  //between the World and the Worms.
  
  /**
   * distributions of the life spans for male and female worms
   */
  private final AbstractContinousDistribution mwormlifespan;
  private final AbstractContinousDistribution fwormlifespan;
  /**
   * sex ratio female worms: MF is produced with this frequency by females while MF production by a female worm is not under the constraint of a patent male worm
   */
  public final double sexratio; 
  /**
   * PEAT use: time (years) between two copulative cyles of patent male
   */
  public final double reproductivecycle;
  /**
   * PEAT use: potency of a male to realise a copulative cycle given the time since its patency
   */
  public final double malepotential;
  public boolean constantMfProduction;
  public double mfProdAtStartPatent; //value of ageDependentMfProduction at MfAge 0
  /**
   * function for mf production by female worms. The ages can be worm ages
   */
  public final UnivariateFunction ageDependentMfProduction;
  /**
   * age index of the MF production values by a female worm
   */
  public final IAgeIndexDouble ageIndexMfProduction;
  private final AbstractContinousDistribution prepatentdist;
  private final AbstractContinousDistribution dispersal;
  public final World world;
  /**
   * Class constructor
   * 
   * @param world
   *          reference to the world
   * @param wormdefs
   *          definition object containing implied load lifespan and prepatent period
   */
  public WormFactory(World world, xml.Worm wormdefs) {
    this.world = world;
    // Male and female lifespans use the same definition but separate distribution objects, so each
    // draws its own values.
    mwormlifespan = ContinuousDistributionFactory.createContinuousDistribution(wormdefs.getLifespan());
    fwormlifespan = ContinuousDistributionFactory.createContinuousDistribution(wormdefs.getLifespan());
    prepatentdist = ContinuousDistributionFactory.createContinuousDistribution(wormdefs.getPrepatentPeriod());
    sexratio = wormdefs.getMating().getSexRatio();
    // The configured cycle is in months; dividing by 12 turns it into years, so 3 months becomes
    // 0.25.
    reproductivecycle = wormdefs.getMating().getCycle() * TimeUtils.MONTH;
    malepotential = wormdefs.getMating().getMalePotential();
    // The 100 passed here is used only when building this function.
    ageDependentMfProduction = FunctionFactory.createAgeDependentMfProductionFunction(wormdefs.getAgeDependentMfProduction(), 100);
    ageIndexMfProduction = FunctionFactory.createAgeIndexMfProduction(wormdefs.getAgeDependentMfProduction());
    dispersal = ContinuousDistributionFactory.createContinuousDistribution(wormdefs.getSkinDispersal());
    /*
     * check if mf production is not worm age dependent; 
     * if so then mf production can be optimized for worms that are already patent
     */
    mfProdAtStartPatent = ageDependentMfProduction.value(0);
    // Production is constant if every indexed age gives the age-0 value within 1e-10; a single
    // differing age makes it age dependent.
    constantMfProduction = true;
    for (double age : ageIndexMfProduction.ages())
      if (Math.abs((ageDependentMfProduction.value(age)-mfProdAtStartPatent)) > 1e-10)
        constantMfProduction = false;
  }

  /**
   * Generates a new male worm.
   * 
   * @param birthdate
   *          the date the male worm is acquired.
   * @param h
   *          the host owning the worm
   * @return a male worm
   */
  public MaleWorm newMaleWorm(Host h, double birthdate) {
    // The prepatent duration is a time span from now, not a date, and matches Worm's
    // duruntilpatent.
    return  new MaleWorm(h, birthdate, birthdate + mwormlifespan.nextDouble(),
            prepatentdist.nextDouble());
  }

  /**
   * Generates a new female worm.
   * 
   * @param birthdate
   *          the date the female worm is acquired.
   * @param h
   *          the host owing the worm
   * @return a female worm
   */
  public FemaleWorm newFemaleWorm(Host h, double birthdate) {
    // Female worms also draw a skin dispersal value per worm.
    return  new FemaleWorm(this, h, birthdate, birthdate + fwormlifespan.nextDouble(),
            prepatentdist.nextDouble(), dispersal.nextDouble());
  }
}
