/*
 * Run lifecycle: initialize, start, stop and reset, as EventManager implements it.
 */
package events;

public interface IProcess {
  public void initialize();
  public void start();
  public void stop();
  public void reset();
}
