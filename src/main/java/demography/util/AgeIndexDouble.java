package demography.util;

import java.util.Arrays;

/**
 * Translation table linking age and an index: age 3 4 6 10 index 0 1 2 3
 * return the appropriate index for a certain age.
 */
public class AgeIndexDouble implements IAgeIndexDouble {

	/**
	 * Strictly increasing, copied on the way in and on the way out.
	 */
	private final double[] ages;
	private final boolean checkagebounds;

	private void check(double[] x) {
		for ( int i = 0; i < x.length; i++ )
			if ( i > 0 && x[i] <= x[i - 1] )
				throw new IllegalArgumentException(" ages should increase");
	}

	/**
	 * @param check
	 *            : determines how indexOf(age) responds to calls of age beyond
	 *            range. When <code>true</code>, an exception is thrown.
	 */
	public AgeIndexDouble(double[] x, boolean check) {
		checkagebounds = check;
		check(x);
		ages = Arrays.copyOf(x, x.length);
	}

	private void checkAgeBounds(double x) {
		// An empty table makes this line throw ArrayIndexOutOfBoundsException.
		if ( x < 0 || x > ages[ages.length - 1] )
			throw new IndexOutOfBoundsException("value out of range");
	}

	@Override
	public int indexOf(double age) {

		if ( checkagebounds )
			checkAgeBounds(age);

		// No shift, unlike AgeIndex.indexOf(double). With limits {0.5,1.0,2.0}, 1.0 gives 1 and
		// 0.7 gives 1.
		int insertpos = Arrays.binarySearch(ages, age);
		if(insertpos >= 0)
			return insertpos;
		return -insertpos - 1;
	}

	@Override
	public double[] ages() {
		return Arrays.copyOf(ages, ages.length);
	}

	@Override
	public int size() {
		return ages.length;
	}
}
