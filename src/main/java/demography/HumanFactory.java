/*
 * Builds the simulated population: the start population is laid out per sex and age class from the
 * population table, and later births come through handleBirth. Every new human goes through
 * createHuman, which turns age into an int birth date, skips the human if that birth date is
 * already in the male or female register, draws a death date from the life table plus a blindness
 * threshold and lifespan reduction, then creates its host and registers it. initialize sorts hosts
 * by birth date once the start population exists.
 */
package demography;

import cern.jet.random.AbstractContinousDistribution;

import demography.util.PopulationTable;

import disease.Host;

import java.util.Collections;
import java.util.Comparator;

import util.distributions.ContinuousDistributionFactory;

import xml.ContinuousDistribution;

public class HumanFactory {

	/**
	 * Int birth dates therefore have a resolution of one millionth of a year.
	 */
	public final static int TIMEUNITSPERYEAR = 1000000;
	private LifeTable lifetable;
	private PopulationTable initpoptable;
	private double popmultiplier=1.0;
	private double fractionMale = 0.5;
	private AbstractContinousDistribution blindnessTreshold;
	private AbstractContinousDistribution pctLifeExpectancyReduction;
	private World world;

	public double getPopulationSizeMultiplier() {
		return this.popmultiplier;
	}

	public void createHumans(Sex sex, int acl, int n) {
		double ageFrom = (acl==0) ? 0 : initpoptable.getAgeLimit(acl-1);
		double ageTo = initpoptable.getAgeLimit(acl);
		// Splits the class into n+1 steps; for limits 5 and 15 with n=4, dAge is 2 and sex ordinal
		// 0 gets ages 14, 12, 10, 8, while ordinal 1 is offset by dAge/3 instead of dAge/2 (14.33,
		// 12.33, ...), so the sexes do not share birth dates.
		double dAge = (ageTo - ageFrom)/(n + 1);
		for (int i=0; i<n; i++) {
			createHuman(sex,ageTo-i*dAge - dAge/(2+sex.ordinal())); // start w oldest first (time machine)
		}
	}

	public static double int2rt(int t) {
		return (double) t / TIMEUNITSPERYEAR;
	}

	public static int rt2int(double t) {
		return (int) (TIMEUNITSPERYEAR * t);
	}

	public void createHuman(Sex sex, double age) {	// birthday is current time - age rounded off to time units
		// The cast truncates toward zero, and humans born before time zero get negative birth
		// dates; the register lists are searched with this int key through Human.compareTo, so
		// they must stay sorted by birth date.
		int birthdate = rt2int( World.timenow() - age );
		// we need to ensure no duplicates (for sorted search of humans from host)
		if (Collections.binarySearch(world.getPopulationRegister().males, birthdate)<0 &&
			Collections.binarySearch(world.getPopulationRegister().females, birthdate)<0 ) {
			double aod = lifetable.ageOfDeath(sex, age);
			// Adds the real-valued birth time to the drawn age of death, e.g. age 30 at time 10
			// with age of death 70 gives death date 50.
			double deathdate = aod + (World.timenow() - age);
			double treshold = blindnessTreshold.nextDouble();
			double lifespanreduction = pctLifeExpectancyReduction.nextDouble() / 100.0; // is % in
									// xml
			Human h = new Human(sex, birthdate, deathdate, treshold,lifespanreduction);
			world.getHostDefinition().createNewHost(h);
			world.getPopulationRegister().handleNew(h);
		}
	}

	private void createStartPopulation() {
		for (Sex s:Sex.values()) {
			for (int acl = initpoptable.size() - 1; acl >= 0; acl--) { // from oldest down to youngest, note new humans are younger than age limit in previous age
				createHumans(s, acl, (int) (initpoptable.getCount(acl, s) * popmultiplier));
			}
		}
	}

	public void initialize() {
		createStartPopulation();
		// Hosts are created sex by sex, each oldest first, so the combined list is out of order
		// until this sort.
		Collections.sort(world.getPopulationRegister().hosts,new CompareHosts()); // keep hosts sorted by birth date
	}


	public void setInitialPopulationMultiplier(double multiplier) {
		popmultiplier = multiplier;
	}

	public void handleBirth() {
		handleBirth(0.0);
	}
	
	public void handleBirth(double age) {
		Sex sex;
		// fractionMale is the probability that a birth is male.
		if (world.ran.nextDouble() < fractionMale) {
			sex = Sex.M;
		}
		else {
			sex = Sex.F;
		}
		createHuman(sex,age);
	}

	public HumanFactory(World world,double fractionmale, LifeTable lifetable,
			PopulationTable initpoptable, ContinuousDistribution treshold,
			ContinuousDistribution lifespanreduction) { // initpoptable
																		// is the
																		// table
																		// of
																		// number
																		// of
																		// individuals
																		// per
																		// age
																		// class
																		// at
																		// simulation
																		// start
		this.world = world;
		this.fractionMale = fractionmale;
		this.initpoptable = initpoptable;
		this.lifetable = lifetable;
		this.blindnessTreshold = ContinuousDistributionFactory.createContinuousDistribution(treshold);
		this.pctLifeExpectancyReduction = ContinuousDistributionFactory.createContinuousDistribution(lifespanreduction);
	}
	
	class CompareHosts implements Comparator<Host> {
		@Override
		public int compare(Host a, Host b){
			// Uses the same int birth date key as the register searches.
			return Integer.compare(a.owner.intbirthdate, b.owner.intbirthdate);
		}
	}

}
