package events;

import disease.Worm;

/**
 * Objects of this class bring about the transition a worm from prepatent to patent stage; 
 * Male worms cannot produce
 * MF and female worms only when in patent state.
 *
 */
public class PatentEvent extends Event {

  private Worm worm;

  /**
   * Class Constructor
   * 
   * @param w
   *          the worm that will become patent
   */
  public PatentEvent(Worm w) {
    worm = w;
  }

  @Override
  public void execute() {
    assert worm != null : "worm is null in patent event?";
    worm.handlePatentEvent(this);
    // Releasing the worm reference after the patent transition.
    worm = null;
  }
}
