/*
 * Schedulable action ordered by execution time; year() lets the calendar queue bucket it.
 */
package events;

public interface IEvent extends Comparable<IEvent> {
    public double scheduledTime();
    public int year();
    public void execute();
    public void cancel();
    public void schedule_t(double t);
    public void schedule_dt(double t);
}
