/*
 * Stores one value per age class. Any age, integer or fractional, is mapped to its class through
 * an AgeIndex built with bounds checking, and the value in the matching slot of a parallel array
 * is returned. Values are checked against [min, max] only in the constructor; setValue writes
 * without that check.
 */
package demography.util;

import java.util.Arrays;

/**
 * Class holding values per age. Internally, an AgeTable
 * object is backed by an IAgeIndex object and an array of values.
 */
public class AgeTable implements IAgeTable {

	private IAgeIndex ageindex;
	private double[] values;
	/**
	 * The only constructor always overwrites both defaults.
	 */
	private double min = Double.MIN_VALUE;
	private double max = Double.MAX_VALUE;

	/**
	 * Values must lie within [min, max].
	 */
	public AgeTable(int[] ages, double[] values, double min, double max) {
		ageindex = new AgeIndex(ages, true);
		this.values = Arrays.copyOf(values, values.length);
		this.min = min;
		this.max = max;
		checkValues();
	}

	private void checkValues() {
		for ( double x : values ) {
			if ( x < min || x > max ) {
				throw new IllegalArgumentException("value out of bounded range in AgeTable");
			}
		}
	}

	@Override
	public int indexOf(int age) {
		return ageindex.indexOf(age);
	}

	@Override
	public int indexOf(double age) {
		return ageindex.indexOf(age);
	}

	public int getAgeLimit(int index) {
		return ageindex.ages()[index];
	}

	@Override
	public double getValueAtIndex(int index) {
		return values[index];
	}

	@Override
	public double getValueAtAge(double age) {
		// A fractional age is looked up as indexOf(1 + (int) age): with limits 3 4 6 10, age 4.5
		// becomes 5 and lands in index 2.
		return values[indexOf(age)];
	}

	@Override
	public double getValueAtAge(int age) {
		return values[indexOf(age)];
	}

	@Override
	public void setValue(int index, double value) {
		values[index] = value;
	}

	@Override
	public int size() {
		return ageindex.size();
	}

	@Override
	public int getAgeAtIndex(int index) {
		return ageindex.ages()[index];
	}

	@Override
	public int[] getAgeLimits() {
		// Returns the index's own array, so writes to it change later lookups.
		return ageindex.ages();
	}

	@Override
	public IAgeIndex getAgeIndex() {
		return ageindex;
	}

}
