package events;

import java.util.PriorityQueue;
import java.util.Queue;

/**
 * Organises the sequence of Events - Event is a worm dying or producing Mf, or a Human acquiring a new worm, or dying.
 *
 */
public class EventManager implements IEventManager {

  public final int DAYSPERYEAR;
  /**
   * upper estimate of the number of events to be handled simultaneously;
   * 
   */
  private final int BUCKETCAPACITY;
  /**
   * calendar queue: DAYSPERYEAR priority queues
   */
  private final Queue<IEvent>[] buckets;
  /**
   * the index in buckets of the current bucket
   */
  private int day;
  /**
   * the current year of processing events;
   */
  private int year;
  /**
   * the current time of processing events;
   */
  private double timenow;
  
  private double starttime;
  private double stoptime;
  public int neventshandled;
  public long timer_0;

  /**
   * The number of events in the calendar queue
   */
  private int size = 0;

  public EventManager(int bucketcapacity, int daysperyear) {
    DAYSPERYEAR = daysperyear;
    BUCKETCAPACITY = bucketcapacity;
    // One priority queue per day of the year forms a calendar queue; 15000 days per year by
    // default gives buckets about 35 minutes wide.
    buckets = new PriorityQueue[DAYSPERYEAR];
    for (int i = 0; i<DAYSPERYEAR; ++i) 
      buckets[i] = new PriorityQueue<>(BUCKETCAPACITY);
  }
  
  /**
   * Constructor with default bucket capacity and number of days per year
   */
  public EventManager() {
    this(30,15000);
  }
  
  @Override
  public void setStopTime(double t) {
    stoptime = t;
  }

  @Override
  public void setStartTime(double t) {
    starttime = t;
    timenow = starttime;
    year = (int) starttime;
    day = (int) (DAYSPERYEAR*(starttime-year));
  }
  
  @Override
  public double getStopTime() {
    return stoptime;
  }

  @Override
  public double getStartTime() {
    return starttime;
  }

  /**
   * Adds an event to this bucket
   */
  @Override
  public boolean add(IEvent e) {
    // The bucket is chosen from the fraction of the year; for example 1850.5 with 15000 days per
    // year goes to bucket 7500.
    if (buckets[day(e)].add(e)) {
      size++;
      return true;
    }
    return false;
  }

  /**
   * Removes an event from this queue
   */
  @Override
  public boolean remove(IEvent e) {
    if (buckets[day(e)].remove(e)) {
      size--;
      return true;
    }
    return false;

  }

  /**
   * The year that the event is scheduled in
   * 
   * @param e
   *          the event
   * @return the relevant year
   */
  private int year(IEvent e) {
    return e.year();
  }

  /**
   * The day that the event is scheduled in
   * 
   * @param e
   *          the event
   * @return the relevant day of year
   */
  private int day(IEvent e) {
    // Events in a bucket may belong to later years, so run() also checks the year.
    return (int) ((e.scheduledTime()-year(e))*DAYSPERYEAR);
  }

  /**
   * Inquire the current simulation time.
   */
  @Override
  public double timenow() {
    return timenow;
  }

  /**
   * Sets the current day, year, time and number of events
   */
  @Override
  public void initialize() {
    // the current time of processing events;
    timenow = starttime; 
    year = (int) Math.floor(starttime);
    day = (int) (DAYSPERYEAR*(starttime-year));
    size = 0;
    neventshandled = 0;
  }

  @Override
  public void start() {
    timer_0 = System.nanoTime();
    run();
  }
  
  @Override
  public void stop() {
    timer_0 = System.nanoTime()-timer_0;
  }
  
  /**
   * reset and initialize; clears all items in buckets
   */
  @Override
  public void reset() {
    for (int i = 0; i<DAYSPERYEAR; ++i)
      buckets[i].clear();
    initialize();
  }

  /**
   * Process events until the stop time is reached.
   */
  private void run() {
    
    // The loop stops when the queue is empty or the current time reaches the stop time, even if
    // events remain.
    while (size > 0 && timenow<stoptime) {
      /*
       * scroll to the first bucket holding an event of the current year
       */
      IEvent head = buckets[day].peek();
      // An empty bucket or one whose earliest event is in a later year is skipped; wrapping past
      // the last day advances the year.
      while (head == null || year(head) != year) {
        day++;
        if (day == DAYSPERYEAR) {
          day = 0;
          year++;
        }
        head = buckets[day].peek();
      }
      // Within a bucket the priority queue orders events by time via compareTo.
      IEvent e = buckets[day].poll();
      size--;
      double t = e.scheduledTime();
      assert (t >= timenow) : "event time < timenow in EventManagerCQ2 !!!???";
      timenow = t;
      // The clock is advanced before execute so events scheduled inside it are relative to the new
      // time.
      e.execute();
      neventshandled++;
    }
  }
}
