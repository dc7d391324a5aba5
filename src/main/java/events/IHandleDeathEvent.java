/*
 * Callback that a DeathEvent invokes at its scheduled time; Worm implements it.
 */
package events;

public interface IHandleDeathEvent {
  public void handleDeath();
}
