package demography.util;

/**
 * Same mapping as IAgeIndex, but with ages held as doubles.
 */
public interface IAgeIndexDouble {

	/**
	 * Return the index of a certain age.
	 */
	public int indexOf(double age);

	public double[] ages();

	public int size();
}
