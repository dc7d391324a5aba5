package events;

import demography.Stork;

/**
 * Objects of this class give birth to a new offspring
 */
public class BirthEvent extends Event {

  private Stork stork;

  /**
   * Class Constructor
   * 
   * @param s
   *          the Stork that will give birth
   * @param dt from now
   */
  public BirthEvent(Stork s, double dt) {
    stork = s;
    schedule_dt(dt);
  }

  @Override
  public void execute() {
    stork.handle(this);
    // Dropping the reference lets the stork be collected; a second execute would throw.
    stork = null;
  }
}
