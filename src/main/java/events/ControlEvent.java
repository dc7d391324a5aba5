package events;

/**
 * Objects of this class contain exposure and contribution reduction contribution and are initiated by the
 * Reduction class at schedule times coinciding with the beginning of annual reductions
 */
public class ControlEvent extends Event {

  private IHandleControlEvent eventhandler;

  public final double t;
  public final double x;

  /**
   *  fc: fraction covered, represents the fraction of the population covered by any control activity where non-compliance has 100% effect
   */
  public final double fc; 

  /**
   * t is an absolute time, which schedule() passes to schedule_t.
   */
  public ControlEvent(IHandleControlEvent eventhandler, double t, double x,double fc) {
    this.eventhandler = eventhandler;
    this.x = x;
    this.t = t;
    this.fc = fc;
  }

  public void schedule() {
    schedule_t(t);
  }

  @Override
  public void execute() {
    eventhandler.handle(this);
  }
}
