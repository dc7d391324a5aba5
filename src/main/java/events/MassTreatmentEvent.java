/*
 * Carries one mass treatment's coverage, fc and theta to MassTreatment, which handles it at time
 * t.
 */
package events;

import disease.MassTreatment;

public class MassTreatmentEvent extends Event {

  MassTreatment mt;
  public final double coverage;
  double t;
  public final double fc;
  public final double theta;

  public MassTreatmentEvent(MassTreatment mt, double t, double coverage, double fc, double theta) {
    this.mt = mt;
    this.coverage = coverage;
    this.t = t;
    this.fc = fc;
    this.theta = theta;
  }

  /**
   * Scheduling is separate from construction, so the event can be built first and queued later.
   */
  public void schedule() {
    schedule_t(t);
  }

  @Override
  public void execute() {
    mt.handle(this);
    
  }
}
