package output;

/**
 * The 23 constants follow the same order as the columns of the standard output header, so
 * ordinal() equals the column position.
 */
public enum OutputCols {
	/** year */
	Y, 
	
	/** N number examined */
	N,
	
	/** N20 number >20 years old examined */
	N20, 
	
	/** percentage with positive skin-snip */
	mfpos, 
	
	/** percentage with positive skin-snip (>20 yr) */
	mfpos20,
	
	/** age/sex-standardized mf prevalence */
	mfPrev, 
	
	/** Arithmetic mean number of mf per skin-snip */
	avgNmf, 
	
	/** Arithmetic mean number of mf per skin-snip (>20 yr) */
	avgNmf20,
	
	/** Geometric mean number of mf per skin-snip */
	gmNmf, 
	
	/** Geometric mean number of mf per skin-snip (>20 yr) */
	gmNmf20, 

	/** percentage blind */
	blind,
	
	/** percentage blind (>20 yr) */
	blind20, 
	
	/** age/sex-standardized blindness prevalence */
	blPrev, 
	
	/** with at least one adult female worm */
	wpos,
	
	/** with at least one adult female worm (>20 yr) */
	wpos20, 
	
	/** average number of adult female worms per person */
	avgNw, 
	
	/** average number of adult female worms per person (>20 yr) */
	avgNw20, 
	
	/** monthly bite rate */
	mbr, 
	
	/** monthly transmission potential */
	mtp, 
	
	/** mean L1 larvae per 1000 flies */
	L1, 
	
	/** mean L3 larvae per 1000 flies */
	L3, 
	
	/** average force of infection */
	foi, 
	
	/** external force of infection */
	xfoi,
	
	
}
