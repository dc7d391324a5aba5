package output;

/**
 * Reordering the constants changes their ordinal() values.
 */
public enum DetailedOutputCols {
	/**
	 * total number of people examined
	 */
	nrexam,
	/**
	 * total number of blind people
	 */
	nrblind,

	/**
	 * total number with mf in skin
	 */
	nrmfpos,

	/**
	 * arithmetic mean of mf per skin-snip (positives only)
	 */
	ammfpos,

	/**
	 * geometric mean of mf per skin-snip (positives only)
	 */
	gmmfps,

	/**
	 * total number with any adult worms
	 */
	nrmfwpos,

	/**
	 * total number of adult worms
	 */
	nrmfw,

	/**
	 * number of individuals with adult worms
	 */
	anywpos,

	/**
	 * total number of fertile female adult worms
	 */
	fwpos,

	/**
	 * number of worm pairs
	 */
	wpairpos

}
