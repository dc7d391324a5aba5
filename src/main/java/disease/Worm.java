package disease;

import demography.World;

import events.DeathEvent;
import events.IHandleDeathEvent;
import events.PatentEvent;

/**
 * Super class for Male and Female Worm classes.
 *
 */
public abstract class Worm implements IHandleDeathEvent {

  public final double  birthdate;
  protected double     patentdate;
  protected DeathEvent deathevent;
  protected PatentEvent  patentevent;
  public final Host host;

  /**
   * Class constructor
   * 
   * @param host
   *          the host owning this worm
   * @param birthdate
   *          the time (date) when the worm was acquired
   * @param deathdate
   *          the time (date) when the worm will die
   * @param duruntilpatent
   *          the time that the worm will become patent and start producing mf
   */
  public Worm(Host host, double birthdate, double deathdate, double duruntilpatent) {
    this.birthdate = birthdate;
    // patentdate starts at the death date, so isPatent stays false until the patent event
    // overwrites it.
    this.patentdate = deathdate;
    this.host = host;
    // A death after the host's own death is not scheduled; the host's death handling removes the
    // worm instead.
    if (deathdate < host.owner.getDeathDate()) {
      deathevent = new DeathEvent(this);
      deathevent.schedule_t(deathdate);
    }
    // Patency is only scheduled if it happens before both the worm's and the host's death.
    if ((duruntilpatent < (deathdate-birthdate))
            && (duruntilpatent < (host.owner.getDeathDate()-birthdate))) {
      patentevent = new PatentEvent(this);
      patentevent.schedule_dt(duruntilpatent);
    }
  }

  @Override
  public abstract void handleDeath();

  /**
   * Removes all references to this worm from its host.
   * 
   */
  public abstract void handleHostDeath();

  /**
   * Marks the worm patent from now on and lets the concrete worm update its patent state.
   */
  public void handlePatentEvent(PatentEvent p) {
    // Patency starts at the actual event time, which getNrYearsSincePatent and isPatent measure
    // from.
    patentdate = World.timenow();
    updatePatentWorm();
  }
  
  //concrete methods for Male/FemaleWorm;  
  public abstract void updatePatentWorm();
  
  public double getNrYearsSincePatent() {
    return World.timenow() - patentdate;
  }

  public boolean isPatent() {
    // Strictly greater, so at the exact patent moment the worm is not yet patent.
    return World.timenow() > patentdate;
  }

  /**
   * Individual effect of MDA therapy on the given worm. The worm is killed with probability of the
   * fraction killed by treatment times the host's relative treatment effect
   * 
   * @param mt
   *          the mass treatment MassTreatment function
   */
  public void treat(MassTreatment mt) {
    // The kill probability is the product of the treatment fraction and the host factor; for
    // example 0.8 with a host factor 0.5 kills with probability 0.4.
    if (World.instance.ran.nextDouble() < mt.getFractionKilledByTreatment()
            * host.getRelativeTreatmentEffect())
      handleDeath();
  }
}
