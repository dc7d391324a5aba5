/*
 * Draws 100000 ages of death for males aged 0 from a table whose male and female columns share one
 * array, prints their mean and how many fall before age 5, then prints the inverse table for risks
 * 0 to 1.
 */
package demography;

import util.MGZSplittableRandom;

public class LifeTableTest {
	public static void main (String[] args) {
		MGZSplittableRandom rng = new MGZSplittableRandom(0);
		final double[] ages = { 0.0d, 5.0d, 15.0d, 20.0d, 25.0d, 30.0d, 35.0d, 40.0d, 45.0d, 50.0d, 60.0d, 70.0d,
				80.0d, 99.0d };
		// Must rise strictly, since it is the abscissa of the inverse interpolation; 0.2 at age 5
		// predicts about 20000 early deaths.
		final double[] fdead = { 0, 0.2d,0.21d, 0.245d, 0.263d,0.277d,0.346d,0.395d,0.44d,0.494d,0.513d,0.695d,0.845d, 1.0d };

		LifeTable lifetable = new LifeTable(ages, fdead,fdead, rng);

		int N = 100000;
		double sumdeath = 0;
		double sumage = 0;
		int ndeadbefore5 = 0;
		for (int i = 0; i < N; i++) {
			double age = 0.0;
			double death = lifetable.ageOfDeath(Sex.M, age);
			sumage += age;
			sumdeath += death;
			if (death < 5) {
				ndeadbefore5++;
			}
		}
		System.out.println("mean age=" + sumage / N + "\t mean deathage " + sumdeath / N);
		System.out.println("n dead younger than 5 = " + ndeadbefore5);
		for (int i=0; i<21;i++) {
			double risk = 0.0 + i*0.05;
			System.out.println(risk + " " + lifetable.ageOfDeathForRisk(Sex.M,risk));
		}
	}
	
	
}
