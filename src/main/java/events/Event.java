package events;

import demography.World;

import java.util.logging.Level;

/**
 * Super class of all items that need to be done at a given timepoint. Scheduling sets the
 * timepoint.
 *
 */
public abstract class Event implements IEvent, Comparable<IEvent> {

  public static IEventManager eventmanager;

  private double                 exetime;

  private int                    year;

  public static final double              MINTIMESTEP = 1e-8;

  public double scheduledTime() {
    return exetime;
  }

  public int year() {
    return year;
  }

  /**
   * Schedules the event for execution at a certain moment
   * @param t the schedule execution moment
   */
  @Override
  public void schedule_t(double t) {
    // An absolute time in the past gives a negative dt, which the assertion flags and the clamp
    // below raises to MINTIMESTEP.
    schedule_dt(t - eventmanager.timenow());
  }

  private void log_dt_error(Level level, String s) {
    World.instance.errorLog().log(level, s);
    IllegalArgumentException exc = new IllegalArgumentException(
            "increased dt to MINTIMESTEP");
    StackTraceElement[] els = exc.getStackTrace();
    String error = "t=" + eventmanager.timenow() + "\n";
    for (int i = 0; i < els.length; i++){
      error += els[i].toString() + "\n";
    }
    World.instance.errorLog().log(level, error);
  }

  /**
   * Schedules the event for execution at a certain moment
   * @param dt ; time from now until execution
   */
  @Override
  public void schedule_dt(double dt) {
    // Cancelling first lets an event be rescheduled without occupying two buckets.
    cancel();
    assert (dt >= 0) : "t=" + eventmanager.timenow() + " ; fixed dt from "
            + dt + " to " + MINTIMESTEP + " (MINTIMESTEP)";
    // Events are never scheduled at or before now, so execution order always moves forward in
    // time.
    if (dt < MINTIMESTEP) {
      dt = MINTIMESTEP;
    }
    exetime = eventmanager.timenow() + dt;
    // year and exetime must stay unchanged while queued, because the manager finds the bucket from
    // them on removal.
    this.year = (int) exetime;
    eventmanager.add(this);
  }

  @Override
  public void cancel() {

    eventmanager.remove(this);
  }

  @Override
  public abstract void execute();

  /**
   * defines the ordering of the event based on its execution time
   */
  @Override
  public int compareTo(IEvent e) {
    return Double.compare(exetime, e.scheduledTime());
  }
}
