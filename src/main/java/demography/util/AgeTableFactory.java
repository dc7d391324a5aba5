package demography.util;

import demography.Sex;

import xml.Compliance;
import xml.FertilityTable;
import xml.MonthlyBitingRates;

/**
 * Static factory class for creating AgeTable objects. <br>
 * Useful to decouple certain concrete implementations of AgeTable from the
 * class using it.
 */
public class AgeTableFactory {

	/**
	 * Create a compliance table from a Compliance object from the xml parameter
	 * file and a sex. For internal use only.
	 */
	public static IAgeTable createComplianceTable(Sex sex, Compliance compliance, boolean zerovalues) {
		// Limits must arrive in strictly increasing order, or AgeTable throws.
		int n = compliance.getAgeAndSexSpecificCompliance().size();
		int[] agelimits = new int[n];
		for ( int i = 0; i < n; i++ )
			agelimits[i] = compliance.getAgeAndSexSpecificCompliance().get(i).getAgeLimit();

		double[] values = new double[n];
		// With zerovalues, every entry stays at Java's default 0.0, which lies inside [0, 1].
		if ( !zerovalues )
			for ( int i = 0; i < n; i++ )
				if ( sex == Sex.M )
					values[i] = compliance.getAgeAndSexSpecificCompliance().get(i).getMaleCompliance();
				else 
					values[i] = compliance.getAgeAndSexSpecificCompliance().get(i).getFemaleCompliance();

		// Each compliance must lie in [0, 1].
		return new AgeTable(agelimits, values, 0, 1);
	}

	/**
	 * Create a monthly biting rate table from a MonthlyBitingRates object from
	 * the xml parameter file. <br>
	 * For internal use only.
	 */
	public static IAgeTable createMBRTable(MonthlyBitingRates mbrtable, double max) {
		// Months act as the age limits. They must be strictly increasing, and a lookup past the
		// last month throws.
		int n = mbrtable.getMbr().size();
		int[] m = new int[n];
		double[] mbr = new double[n];
		for ( int i = 0; i < n; i++ ) {
			m[i] = mbrtable.getMbr().get(i).getMonth();
			mbr[i] = mbrtable.getMbr().get(i).getRate();
		}
		// Rates must lie in [0, max].
		return new AgeTable(m, mbr, 0, max);
	}

	/**
	 * Create a birth rate table from a FertilityTable object from the xml
	 * parameter file. <br>
	 * For internal use only.
	 */
	public static IAgeTable createBirthRateTable(FertilityTable xftable, double max) {
		int n = xftable.getFertility().size();

		int[] ages = new int[n];
		double[] values = new double[n];
		for ( int i = 0; i < n; i++ ) {
			ages[i] = xftable.getFertility().get(i).getAgeLimit();
			values[i] = xftable.getFertility().get(i).getBirthRate();
		}

		// Birth rates must lie in [0, max], with ages strictly increasing.
		return new AgeTable(ages, values, 0, max);
	}
}
