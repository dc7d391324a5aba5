/*
 * Receiver a ControlEvent calls on execution; Reduction implements it to update Cwq.
 */
package events;

public interface IHandleControlEvent {
  public void handle(ControlEvent e);
}
