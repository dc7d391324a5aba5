/*
 * Self-scheduling event that hands itself to its Host once, then drops the reference.
 */
package events;

import disease.Host;

public class InfectionEvent extends Event {

  private Host host;

  public InfectionEvent(Host host, double dt) {
    this.host = host;
    schedule_dt(dt);
  }
  
  @Override
  public void execute() {
    host.handle(this);
    host = null;
  }
}
