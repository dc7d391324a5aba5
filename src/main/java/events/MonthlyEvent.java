package events;

import disease.HostCollection;

import util.TimeUtils;

/**
 * Objects of this class generate monthly calls to HostCollection.handle.
 */
public class MonthlyEvent extends Event {

  private static final double  interval = TimeUtils.MONTH;

  private HostCollection hostcollection;

  /**
   * Class constructor
   * 
   * @param hc
   *          the containing hostcollection
   */
  public MonthlyEvent(HostCollection hc) {
    hostcollection = hc;
  }

  @Override
  public void execute() {
    hostcollection.handle(this);

    // Rescheduling after handling keeps the event recurring every twelfth of a year until
    // cancelled.
    schedule_dt(interval);
  }
}
