package events;

/**
 * Objects of this class represent the death of a worm or human.
 *
 */
public class DeathEvent extends Event {

  private IHandleDeathEvent handler;

  /**
   * Class constructor
   * 
   * @param h
   *          the worm / host that dies
   */
  public DeathEvent(IHandleDeathEvent h) {
    handler = h;
  }

  @Override
  public void execute() {
    // A death event fires only once; after execute the handler is null.
    assert (handler != null) : "death handler null? + t=" + eventmanager.timenow();
    handler.handleDeath();
    handler = null;
  }
}
