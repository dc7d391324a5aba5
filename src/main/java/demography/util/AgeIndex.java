package demography.util;

import java.util.Arrays;

/**
 * Translation table linking age and an index:
 * 
 * age 3 4 6 10 index 0 1 2 3
 * 
 * return the appropriate index for a certain age.
 */
public class AgeIndex implements IAgeIndex {

	/**
	 * Age limits, strictly increasing and copied in the constructor.
	 */
	private int[] ages;
	private boolean checkagebounds;

	public AgeIndex(xml.AgeTable xtable) {
		this(parseXMLAgeTable(xtable), true);
	}

	/**
	 * Rejects equal or falling neighbours, so duplicate limits fail. An empty array passes here.
	 */
	private void check(int[] x) {
		for ( int i = 0; i < x.length; i++)
			if ( i > 0 && x[i] <= x[i - 1] )
				throw new IllegalArgumentException(" ages should increase");
	}

	/**
	 * @param check
	 *            : determines how indexOf(age) responds to calls of age beyond
	 *            range. When <code>true</code>, an exception is thrown.
	 */
	public AgeIndex(int[] x, boolean check) {
		checkagebounds = check;
		check(x);
		ages = Arrays.copyOf(x, x.length);
	}

	private static int[] parseXMLAgeTable(xml.AgeTable xtable) {
		int[] ages = new int[xtable.getAgeClass().size()];
		for ( int i = 0; i < ages.length; i++ )
			ages[i] = xtable.getAgeClass().get(i).getAgeLimit();
		return ages;
	}

	private void checkAgeBounds(int x) {
		// An empty table makes this line throw ArrayIndexOutOfBoundsException.
		if ( x < 0 || x > ages[ages.length - 1] )
			throw new IndexOutOfBoundsException("value out of range");
	}

	@Override
	public int[] ages() {
		// Returns the internal array itself, so writes by callers change this index.
		return ages;
	}

	@Override
	public int indexOf(int age) {

		if ( checkagebounds )
			checkAgeBounds(age);

		// An exact match gives its own index, otherwise the first larger limit. With limits
		// {3,4,6,10}, age 5 gives -3 from the search, and then 2.
		int insertpos = Arrays.binarySearch(ages, age);
		return insertpos >= 0 ? insertpos : -insertpos - 1;
	}

	@Override
	public int indexOf(double age) {
		// Truncates the age and adds one, so [3,4) maps like integer 4. With limits {3,4,6,10},
		// 3.0 gives index 1 but integer 3 gives 0. The bounds check sees the shifted value, so
		// 10.0 throws.
		return indexOf(1 + (int) age);
	}

	@Override
	public int size() {
		return ages.length;
	}
}
