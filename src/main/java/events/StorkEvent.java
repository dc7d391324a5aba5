package events;

import demography.Stork;

/**
 * Objects of this class handle an update
 */
public class StorkEvent extends Event {
  
  private Stork target;

  /**
   * Class Constructor
   * 
   * @param stork
   *          the stork handling this event 
   */
  public StorkEvent(Stork stork) {
    target =  stork;
  }

  @Override
  public void execute() {
    // Like ReapEvent, this event does not reschedule itself.
    target.handle(this);
  }
}
