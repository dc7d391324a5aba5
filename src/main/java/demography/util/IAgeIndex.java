/*
 * Maps an age to the index of its age class.
 */
package demography.util;

public interface IAgeIndex {

	public int[] ages();

	public int indexOf(int age);
	public int indexOf(double age);
	public int size();
}
