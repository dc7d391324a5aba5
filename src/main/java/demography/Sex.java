package demography;

/**
 * Sex of a human. The order matters: M comes first, as the age offsets in HumanFactory and the
 * column order of the outputs assume.
 */
public enum Sex {
	/**
	 * The ordinals index the sex dimension of size 2 in the survey arrays.
	 */
	M, F
}
