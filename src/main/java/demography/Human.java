package demography;

import disease.Host;

import events.DeathEvent;
import events.IHandleDeathEvent;

public class Human implements Comparable<Integer>, IHandleDeathEvent {

	public static int lastID = 0;
	public final int intbirthdate;
	private double deathdate;
	private DeathEvent deathevent;
	private double tresholdblind;
	private double lifespanreduction;
	public final int id;
	public final Sex sex;
	private boolean blind = false;
	public Host host;

	public Human(Sex sex, int birthdate, double deathdate, double treshold, double lifespanreduction) {
		this.sex = sex;
		this.intbirthdate = birthdate;
		this.deathdate = deathdate;
		this.tresholdblind = treshold;
		this.lifespanreduction = lifespanreduction;
		// Ids come from a static counter shared by all humans and are not reset between runs.
		this.id = lastID++;
		this.deathevent = new DeathEvent(this);
		this.deathevent.schedule_t(this.deathdate);
	}

	public boolean isBlind() {
		return blind;
	}

	@Override
	public void handleDeath() {
		// Cancelling first keeps the scheduled event from firing again when death is handled
		// early; the death date is then set to the current time so isAlive turns false.
		deathevent.cancel(); // in case human has died due to other cause
								// before scheduled
		deathdate = World.timenow(); // record the update
		World.instance.getPopulationRegister().handleDead(this);
		host.handleDeath();
	}


	public void checkTresholdBlindness(double elc) {
		// Only the first crossing of the threshold has any effect, so the lifespan cut is applied
		// at most once per human.
		if (!blind && elc > tresholdblind) {
			blind = true;
			if (lifespanreduction > 1e-30) {
				// The reduction is clamped to [0,1] before use, so a sampled 0.3 keeps 70% of the
				// remaining life and values outside the range cannot extend life or push death
				// into the past.
				reduceRemainingLifespanByFactor(1.0 - ( Math.min(1.0, Math.max(0.0,lifespanreduction)) ) );
			}
		}
	}

	public double getTresholdBlind() {
		return tresholdblind;
	}

	public void updateScheduledDeathDate(double deathdate) {
		this.deathdate = deathdate;
		deathevent.schedule_t(deathdate);
	}

	public void reduceRemainingLifespanByFactor(double x) {
		// Moves the death date to now plus x times the remaining time, so x=0.5 with 10 years left
		// leaves 5; x=1 keeps it and x=0 makes death due now. Callers pass x no larger than 1.
		updateScheduledDeathDate( World.timenow() + x*(this.deathdate-World.timenow()) );
	}

	public double rtBirthDate() { // presently in
		// years
		return HumanFactory.int2rt(intbirthdate);
	}

	public double getDeathDate() {
		return this.deathdate;
	}

	public double getAge() {
		return World.timenow() - rtBirthDate();
	}

	public boolean isAlive() {
		return World.timenow() < this.deathdate;
	}

	@Override
	public int compareTo(Integer otherbirthdate) {
		// Compares the birth date in time units against a bare birth date so sorted lists can be
		// searched by birth date alone; birth dates before time zero are negative and sort first.
		return Integer.compare(intbirthdate, otherbirthdate);
	}
}
