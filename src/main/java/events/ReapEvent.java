package events;

import demography.PopulationRegister;

/**
 * Objects of this class cause the PopulationRegister to handle death cycle
 */
public class ReapEvent extends Event {
  
  private PopulationRegister target;

  /**
   * Class Constructor
   * 
   * @param popreg
   *          the population register 
   */
  public ReapEvent(PopulationRegister popreg) {
    target =  popreg;
  }

  @Override
  public void execute() {
    // Execution does not reschedule; the register decides further scheduling.
    target.handle(this);
  }
}
