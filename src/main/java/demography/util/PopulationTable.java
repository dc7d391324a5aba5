package demography.util;

import demography.Human;
import demography.Sex;

import java.util.HashMap;
import java.util.Map;

/**
 * Class representing the age and sex distribution of a population. Internally,
 * the data is stored in two AgeTable objects.
 */
public class PopulationTable {

	/**
	 * Only Sex.M and Sex.F are filled, so any other key yields null.
	 */
	private Map<Sex, IAgeTable> populationbyage = new HashMap<Sex, IAgeTable>();

	/**
	 * Create the AgeTable objects and populate them with values from XML.
	 */
	public PopulationTable(xml.PopulationTable xtable) {

		// Age groups must come in strictly increasing order of age limit.
		int n = xtable.getAgeGroup().size();

		int[] ages = new int[n];
		double[] mvalues = new double[n];
		double[] fvalues = new double[n];

		for ( int i = 0; i < n; i++ ) {
			ages[i] = xtable.getAgeGroup().get(i).getAgeLimit();
			mvalues[i] = xtable.getAgeGroup().get(i).getNMales();
			fvalues[i] = xtable.getAgeGroup().get(i).getNFemales();
		}

		// Both tables receive equal limits, each with its own copy. Counts must lie in [0, 1e10].
		populationbyage.put(Sex.M, new AgeTable(ages, mvalues, 0, 1e10));
		populationbyage.put(Sex.F, new AgeTable(ages, fvalues, 0, 1e10));
	}

	/**
	 * Return the number of individuals specified by a certain sex,
	 * <code>Sex.M</code> <br />
	 * or <code>Sex.F</code>, of a certain age class
	 * <code>acl</code>.
	 */
	public int getCount(int acl, Sex sex) {
		// The cast truncates, so 12.7 becomes 12. Counts above Integer.MAX_VALUE saturate to it.
		return (int) populationbyage.get(sex).getValueAtIndex(acl);
	}

	/**
	 * Return the number of males of a certain age class <code>acl</code>.
	 */
	public int getNMales(int acl) {
		return getCount(acl, Sex.M);
	}

	/**
	 * Return the number of females of a certain age class
	 * <code>acl</code>.
	 */
	public int getNFemales(int acl) {
		return getCount(acl, Sex.F);
	}

	/**
	 * Return the age limit of a certain age class.
	 */
	public int getAgeLimit(int acl) {
		// The male table serves both sexes, since both were built from the same limits.
		return populationbyage.get(Sex.M).getAgeAtIndex(acl);
	}

	/**
	 * Return the number of age classes.
	 */
	public int size() {
		return populationbyage.get(Sex.M).size();
	}

	/**
	 * Return the index corresponding to the age of a certain
	 * <code>Human</code>.
	 */
	public int indexOf(Human h) {
		// The table is chosen by the human's sex. Ages past the last limit throw
		// IndexOutOfBoundsException.
		return populationbyage.get(h.sex).indexOf(h.getAge());
	}
	
	public IAgeIndex getAgeIndex() {
		return populationbyage.get(Sex.M).getAgeIndex();
	}
}
