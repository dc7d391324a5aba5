package demography;

import org.apache.commons.math3.analysis.UnivariateFunction;
import org.apache.commons.math3.analysis.interpolation.LinearInterpolator;
import org.apache.commons.math3.analysis.interpolation.UnivariateInterpolator;

import util.MGZSplittableRandom;

public class LifeTable {

	private final UnivariateInterpolator interpol;
	private final UnivariateFunction minv;
	private final UnivariateFunction finv;
	private final UnivariateFunction m;
	private final UnivariateFunction f;
	private final MGZSplittableRandom ran;

	// lifetable is created with ages and cumulative fraction dead arrays as separate parameters
	public LifeTable(double[] ages, double[] fdeadM, double[] fdeadF, MGZSplittableRandom rng) {
		ran = rng;
		interpol = new LinearInterpolator();
		// Building the inverse requires the cumulative fraction dead to rise strictly, otherwise
		// the interpolator rejects the data.
		minv = interpol.interpolate(fdeadM, ages); // maps cumulative fraction dead to age
		finv = interpol.interpolate(fdeadF, ages);
		
		m = interpol.interpolate(ages, fdeadM);  // maps age to cumulative fraction dead
		f = interpol.interpolate(ages, fdeadF); 
	}

	// lifetable specification is taken from xml
	public LifeTable(xml.LifeTable xlifetable, MGZSplittableRandom rng) {
		ran = rng;
		int n = xlifetable.getSurvival().size();
		// When the first age limit is not 0, a row with age 0 and nobody dead is put in front so
		// that interpolation covers birth.
		int add = (xlifetable.getSurvival().get(0).getAgeLimit() == 0) ? 0 : 1;
		double[] ages = new double[n + add];
		double[] deadM = new double[n + add];
		double[] deadF = new double[n + add];
		if (add == 1) { // start age not 0;
			ages[0] = 0.0;
			deadM[0] = 0.0;
			deadF[0] = 0.0;
		}
		for (int i = add; i < n + add; i++) {
			ages[i] = xlifetable.getSurvival().get(i - add).getAgeLimit();
			deadM[i] = 1.0 - xlifetable.getSurvival().get(i - add).getMaleSurvival();
			deadF[i] = 1.0 - xlifetable.getSurvival().get(i - add).getFemaleSurvival();
		}
		interpol = new LinearInterpolator();
		minv = interpol.interpolate(deadM, ages);
		finv = interpol.interpolate(deadF, ages);
		m = interpol.interpolate(ages, deadM);
		f = interpol.interpolate(ages, deadF);

		boolean test = false;
		if (test) {
			System.out.println(minv.value(0.1) + "\t" + minv.value(0.205) + "\t" + minv.value(0.24) + "\t"
					+ minv.value(0.9));
			System.out.println(m.value(10) + "\t" + m.value(17) + "\t" + m.value(22) + "\t" + m.value(90));
		}
	}

	// returns a random age of death for someone who has survived until the given age
	public double ageOfDeath(Sex sex, double age) {
		if (sex == Sex.M) {
			double riskavoided = m.value(age);
			// Draws uniformly among the deaths still to come after the given age: with 0.2 already
			// dead and a draw of 0.5, the fraction becomes 0.2+0.5*0.8=0.6, which is then mapped
			// back to an age.
			return minv.value(riskavoided+ran.nextDouble()*(1.0-riskavoided));
		}
		else if (sex == Sex.F) {
			double riskavoided = f.value(age);
			return finv.value(riskavoided + ran.nextDouble()*(1.0-riskavoided));
		}
		else {
			// Any other sex value gives -1 as its age of death.
			return -1.0;
		}
	}
	
	public double ageOfDeathForRisk(Sex sex, double risk) { // useful for
															// testing the
															// lifetable
		if (sex == Sex.M) {
			// A risk is turned into a fraction dead of 1-risk, so risk 0 maps to the last table
			// age and risk 1 to age 0.
			return minv.value(1-risk);
		}
		else if (sex == Sex.F) {
			return finv.value(1-risk);
		}
		else {
			return -1.0;
		}
	}

}
