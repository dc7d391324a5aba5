package events;

import disease.HostCollection;

/**
 * Objects of this class update HostCollection Force of Infection (FOI) or patency. if event for a
 * HostCollection is scheduled, there are two options: 1. a new FOI will take over the previous FOI:
 * exlusive = true; 2. a new FOI will add the pr FOI: exclusive = false
 * 
 * Every object uses this value to sample hazard of getting a new Egg that matures into a Worm or
 * when creating Females, sample the patency of their MF production (new available contribution)
 *
 */
public class UpdateExternalFOIEvent extends Event {

  /**
   * The host collection reads foi and exclusive from this event when it fires.
   */
  private final HostCollection hostCollection;
  private final double foi;
  private final boolean exclusive;

  public UpdateExternalFOIEvent(final HostCollection hostCollection, double foi,
          boolean exclusive) {
    // true means the new FOI replaces the previous one, false means it is added to it.
    this.exclusive = exclusive;
    this.foi = foi;
    this.hostCollection = hostCollection;
  }

  @Override
  public void execute() {
    this.hostCollection.handle(this);
  }

  /**
   * @return the new FOI
   */
  public double getFOI() {
    return this.foi;
  }

  /**
   * @return whether the FOI is exclusive or not
   */
  public boolean isExclusive() {
    return this.exclusive;
  }

}
