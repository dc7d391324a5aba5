/*
 * Holds pending events and the simulation clock, running them between the set start and stop
 * times.
 */
package events;

public interface IEventManager extends IProcess {
        public boolean add(IEvent e);
        public boolean remove(IEvent e);
        public double timenow();
        public void setStartTime(double t);
        public void setStopTime(double t);
        public double getStartTime();
        public double getStopTime();
}
