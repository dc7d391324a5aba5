/*
 * Times EventManager: each of ten rounds schedules 5560 events, runs the queue from 1850 to 2030,
 * resets it, and prints milliseconds and cancellations.
 */
package events;

import java.util.ArrayList;
import java.util.List;
import java.util.SplittableRandom;

/**
 * Object to test time queue
 *
 */
public class TestEvent extends Event {

  private static SplittableRandom rng;
  private static final int n = 5560;
  private final double p = 1e-5;
  private static final List<IEvent> eventlist = new ArrayList<IEvent>(n);
  private static int ncancelled = 0;

  public static void main(String[] args) {
    rng = new SplittableRandom(0);

    eventmanager = new EventManager();
    eventmanager.setStartTime(1850.0);
    eventmanager.setStopTime(2030.0);
    for (int j = 0; j < 10; ++j) {
      long t0 = System.nanoTime();
      for (int i = 0; i < n; ++i) {
        IEvent e = new TestEvent();
        double x = rng.nextDouble();
        // With x uniform in [0,1), -log(1-x) is a finite exponential delay with mean 1.
        double dt = -Math.log(1 - x);
        e.schedule_dt(dt);
        eventlist.add(e);
      }
      eventmanager.start();
      eventmanager.reset();
      long t1 = System.nanoTime();
      eventlist.clear();
      System.out.println("in " + (t1 - t0) / 1000000 + " msecs");
      System.out.println("n events cancelled = " + ncancelled);
      ncancelled = 0;
    }

  }

  public void execute() {
    // With probability 1e-5, a random entry is cancelled (unless it is this event) and replaced by
    // a newly scheduled event.
    if (rng.nextDouble() < p) {
      int k = rng.nextInt(n);
      IEvent e = eventlist.get(k);
      if (e != this) {
        e.cancel();
      }
      e = new TestEvent();
      eventlist.set(k, e);
      double dt = -Math.log(1 - rng.nextDouble());
      e.schedule_dt(dt);
      ++ncancelled;
    }
    // Rescheduling itself keeps the queue from emptying, so a run ends only at stop time.
    double dt = -Math.log(rng.nextDouble());
    schedule_dt(dt);
  }
}
