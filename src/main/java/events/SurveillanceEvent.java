/*
 * At the start time, passes itself to the PopulationRegister, which reads the population table and
 * survey age index through the getters.
 */
package events;

import demography.PopulationRegister;
import demography.util.IAgeIndex;
import demography.util.PopulationTable;

public class SurveillanceEvent extends Event {

  private final PopulationTable poptable;
  private final IAgeIndex surveyAgeIndex;
  private final PopulationRegister target;
  private final double start;

  public SurveillanceEvent(PopulationTable poptable, IAgeIndex surveyAgeIndex,
          PopulationRegister popreg, double start) {
    this.target = popreg;
    this.poptable = poptable;
    this.surveyAgeIndex = surveyAgeIndex;
    this.start = start;
    // Scheduled in the constructor, so creating the event queues it; Event.eventmanager must
    // already be set.
    schedule_t(this.start);
  }

  public IAgeIndex getSurveyAgeIndex() {
    return surveyAgeIndex;
  }

  public PopulationTable getPopulationTable() {
    return poptable;
  }

  @Override
  public void execute() {
    target.handle(this);
  }
}
