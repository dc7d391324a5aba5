package demography.util;

/**
 * Values per age class, addressed by class index or by age.
 */
public interface IAgeTable {

	/**
	 * Return age at a certain index.
	 */
	public int getAgeAtIndex(int index);

	/**
	 * Get age limits.
	 */
	public int[] getAgeLimits();

	/**
	 * Value at a certain index.
	 */
	public double getValueAtIndex(int index);

	/**
	 * Value at a certain age.
	 */
	public double getValueAtAge(double age);

	/**
	 * In AgeTable, an integer age can map to another class than the same age as a double.
	 */
	public double getValueAtAge(int age);

	/**
	 * Set the value of a certain age class.
	 */
	public void setValue(int index, double n);

	/**
	 * Return the index of a certain age.
	 */
	public int indexOf(double age);
	
	/**
	 * Return the index of a certain age.
	 */
	public int indexOf(int age);

	/**
	 * Count the number of distinct age classes.
	 */
	public abstract int size();
	
	public IAgeIndex getAgeIndex();
}
