package demography;

import demography.util.IAgeIndex;
import demography.util.PopulationTable;

import disease.Host;

import events.ReapEvent;
import events.SurveillanceEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import output.DetailedOutput;
import output.DetailedOutputCols;
import output.MfLog;
import output.OutputCols;
import output.StandardOutput;

import util.TimeUtils;

/**
 * The register of all living humans and their hosts. It also runs the reaper, takes the surveys
 * and keeps the output of a run.
 * The lists are kept sorted by birth date, oldest first, so that they can be searched by birth
 * date.
 */
public class PopulationRegister {

	public final List<Host> hosts = new ArrayList<>();
	public final List<Human> males = new ArrayList<>();
	public final List<Human> females = new ArrayList<>();

	public int nskinsnips;

	private final World world;
	private final int inputMaxPopulationSize;
	private int maxPopulationSize;
	private final double reap;
	private final int delay;
	private final double[] snipcats;
	private final ReapEvent reapevent;

	private StandardOutput standardOutput;
	private DetailedOutput detailedOutput;

	private int nrSamples = 0;
	private double sampleFraction = 0.0;

	// values of the last month, for the next survey
	private double mbr, mtp, L1, L3, foi, xfoi;

	public PopulationRegister(World world, int maxPopulationSize, double reap, int delay, int nrSkinSnips,
			String skinSnipCategories) {
		this.world = world;
		this.inputMaxPopulationSize = maxPopulationSize;
		this.maxPopulationSize = maxPopulationSize;
		this.reap = reap;
		this.delay = delay;
		this.nskinsnips = nrSkinSnips;
		// Each comma-separated entry must parse as a number, or parseDouble throws. The survey
		// puts counts into categories assuming the bounds ascend.
		String[] cats = skinSnipCategories.split(",");
		snipcats = new double[cats.length];
		for (int i = 0; i < cats.length; i++) {
			snipcats[i] = Double.parseDouble(cats[i].trim());
		}
		reapevent = new ReapEvent(this);
	}

	/**
	 * Starts a new run; the event manager must have been reset before.
	 */
	public void reset() {
		hosts.clear();
		males.clear();
		females.clear();
		maxPopulationSize = inputMaxPopulationSize;
		// Cleared so that a survey before the first monthly update reports zeros, not the last
		// run's values.
		mbr = mtp = L1 = L3 = foi = xfoi = 0.0;
		standardOutput = new StandardOutput();
		// Stays null when no detailed output is asked for; the survey checks for null before
		// filling the detailed arrays.
		detailedOutput = world.detailedOutput() ? new DetailedOutput(snipcats) : null;
		// delay is given in hours
		reapevent.schedule_t(world.eventmanager.getStartTime() + TimeUtils.MONTH + delay * TimeUtils.HOUR);
	}

	public void updateMaxPopulationSizeWithFactor(double factor) {
		// Always scaled from the input size, so factors do not compound. The cast truncates, e.g.
		// 440 * 0.5 = 220.
		maxPopulationSize = (int) (inputMaxPopulationSize * factor);
	}

	public void setNrSamples(int nrSamples) {
		this.nrSamples = nrSamples;
	}

	public void setSampleFraction(double sampleFraction) {
		this.sampleFraction = sampleFraction;
	}

	/**
	 * A new human is the youngest, so appending keeps the lists sorted.
	 */
	public void handleNew(Human h) {
		// The host list also gets its newest entry last, so it stays in birth date order as well.
		humans(h.sex).add(h);
		hosts.add(h.host);
	}

	public void handleDead(Human h) {
		List<Human> list = humans(h.sex);
		// binarySearch finds the human by intbirthdate, so the list must stay sorted by birth date
		// with no two equal birth dates. Its int result picks remove(int index), and a miss gives
		// a negative index, which makes remove throw.
		list.remove(Collections.binarySearch(list, h.intbirthdate));
		// Hosts of both sexes share one list, so it is searched by the same key and must be in
		// birth date order too.
		hosts.remove(Collections.binarySearch(hosts, h.intbirthdate));
	}

	public List<Human> humans(Sex sex) {
		return sex == Sex.M ? males : females;
	}

	/**
	 * @return the number of humans of the given sex with fromAge <= age < toAge
	 */
	public int nHumans(Sex sex, int fromAge, int toAge) {
		int n = 0;
		for (Human h : humans(sex)) {
			double age = h.getAge();
			if (age >= fromAge && age < toAge) {
				n++;
			}
		}
		return n;
	}

	/**
	 * When the population is larger than its maximum size, each human dies with probability reap.
	 */
	public void handle(ReapEvent e) {
		// Tested once per event. When above the maximum, everyone runs the risk, so the population
		// can fall well below it.
		if (males.size() + females.size() > maxPopulationSize) {
			// handleDeath takes the human out of males or females, so the loop runs over a copy to
			// avoid a ConcurrentModificationException.
			for (Human h : allHumans()) {
				if (world.ran.nextDouble() < reap) {
					h.handleDeath();
				}
			}
		}
		// Rescheduled whether or not anybody was reaped, so the reaper runs every month.
		e.schedule_dt(TimeUtils.MONTH);
	}

	private List<Human> allHumans() {
		List<Human> all = new ArrayList<>(males);
		all.addAll(females);
		return all;
	}

	public void updateFOIetc(double mbr, double mtp, double anrL1pop, double L3pf, double foi, double xfoi) {
		this.mbr = mbr;
		this.mtp = mtp;
		// per 1000 flies
		this.L1 = 1000.0 * anrL1pop;
		this.L3 = 1000.0 * L3pf;
		this.foi = foi;
		this.xfoi = xfoi;
	}

	/**
	 * A survey of every living human: one row of standard output, the detailed output when asked
	 * for, and the lines of the mflog (and uflog in a batch run).
	 */
	public void handle(SurveillanceEvent e) {
		final double t = World.timenow();
		final int n = hosts.size();
		final IAgeIndex ageindex = e.getSurveyAgeIndex();
		final PopulationTable poptable = e.getPopulationTable();
		final int nacl = ageindex.size();
		final int ncat = snipcats.length;

		double[] row = new double[OutputCols.values().length];
		// Indexed by column, then sex ordinal, then survey age class.
		double[][][] survey = new double[DetailedOutputCols.values().length][2][nacl];
		int[][][] snipsurvey = new int[2][nacl][ncat];
		// Indexed by sex, age class, OV16 flag, then test result. getOV16flag must return 0 to 3.
		int[][][][] flagsurvey = new int[2][nacl][4][2];
		// examined, mf positive and blind per sex and class of the standard population
		double[][][] standard = new double[3][2][poptable.size()];
		double lnmf = 0, lnmf20 = 0;

		// per host results, for the samples of the mflog
		double[] ages = new double[n];
		boolean[] positive = new boolean[n];
		boolean[] wormpositive = new boolean[n];
		double[] mf = new double[n];

		for (int i = 0; i < n; i++) {
			Host h = hosts.get(i);
			Human human = h.owner;
			int sex = human.sex.ordinal();
			double age = human.getAge();
			int acl = ageindex.indexOf(age);
			boolean over20 = age >= 20;
			boolean pos = h.hasPositiveTest(nskinsnips);
			double x = h.avgCountOfNSamples(nskinsnips);
			int nfw = h.getNPatentFemaleWorms();
			ages[i] = age;
			positive[i] = pos;
			mf[i] = x;
			wormpositive[i] = nfw > 0;

			row[OutputCols.N.ordinal()]++;
			row[OutputCols.mfpos.ordinal()] += pos ? 1 : 0;
			row[OutputCols.avgNmf.ordinal()] += x;
			// Adding 1 keeps zero counts defined. The geometric mean is exp(mean) - 1: counts 0
			// and 3 give logs 0 and ln 4, mean ln 2, result 1.
			lnmf += Math.log(x + 1);
			row[OutputCols.blind.ordinal()] += human.isBlind() ? 1 : 0;
			row[OutputCols.wpos.ordinal()] += nfw > 0 ? 1 : 0;
			row[OutputCols.avgNw.ordinal()] += nfw;
			if (over20) {
				row[OutputCols.N20.ordinal()]++;
				row[OutputCols.mfpos20.ordinal()] += pos ? 1 : 0;
				row[OutputCols.avgNmf20.ordinal()] += x;
				lnmf20 += Math.log(x + 1);
				row[OutputCols.blind20.ordinal()] += human.isBlind() ? 1 : 0;
				row[OutputCols.wpos20.ordinal()] += nfw > 0 ? 1 : 0;
				row[OutputCols.avgNw20.ordinal()] += nfw;
			}

			// indexOf must give an index below poptable.size(), or the standard array overflows.
			int scl = poptable.indexOf(human);
			standard[0][sex][scl]++;
			standard[1][sex][scl] += pos ? 1 : 0;
			standard[2][sex][scl] += human.isBlind() ? 1 : 0;

			if (detailedOutput != null) {
				survey[DetailedOutputCols.nrexam.ordinal()][sex][acl]++;
				survey[DetailedOutputCols.nrblind.ordinal()][sex][acl] += human.isBlind() ? 1 : 0;
				if (pos) {
					survey[DetailedOutputCols.nrmfpos.ordinal()][sex][acl]++;
					survey[DetailedOutputCols.ammfpos.ordinal()][sex][acl] += x;
					survey[DetailedOutputCols.gmmfps.ordinal()][sex][acl] += Math.log(x + 1);
				}
				// persons with a patent female worm, all patent worms, persons with any worm,
				// patent female worms and persons with a patent worm pair
				survey[DetailedOutputCols.nrmfwpos.ordinal()][sex][acl] += nfw > 0 ? 1 : 0;
				survey[DetailedOutputCols.nrmfw.ordinal()][sex][acl] += h.getNAdultWorms();
				survey[DetailedOutputCols.anywpos.ordinal()][sex][acl] += h.getNMaleWorms() + h.getNFemaleWorms() > 0 ? 1 : 0;
				survey[DetailedOutputCols.fwpos.ordinal()][sex][acl] += nfw;
				survey[DetailedOutputCols.wpairpos.ordinal()][sex][acl] += nfw > 0 && h.getNPatentMaleWorms() > 0 ? 1 : 0;

				// the last category holds all above the second-to-last bound
				int cat = 0;
				// With bounds {1, 10, 100}: 0 goes to category 0, 5 to 1, and 50 or 500 to 2. The
				// last bound is never compared.
				while (cat < ncat - 1 && x >= snipcats[cat]) {
					cat++;
				}
				snipsurvey[sex][acl][cat]++;
				flagsurvey[sex][acl][h.getOV16flag()][pos ? 1 : 0]++;
			}
		}

		// With nobody examined, mean and percentage give 0, and the geometric means give exp(0) -
		// 1 = 0.
		double nall = row[OutputCols.N.ordinal()];
		double n20 = row[OutputCols.N20.ordinal()];
		// The Y slot is not used by the loop, so the survey time is only set here.
		row[OutputCols.Y.ordinal()] = t;
		row[OutputCols.mfpos.ordinal()] = percentage(row[OutputCols.mfpos.ordinal()], nall);
		row[OutputCols.mfpos20.ordinal()] = percentage(row[OutputCols.mfpos20.ordinal()], n20);
		row[OutputCols.mfPrev.ordinal()] = standardized(poptable, standard[0], standard[1]);
		row[OutputCols.avgNmf.ordinal()] = mean(row[OutputCols.avgNmf.ordinal()], nall);
		row[OutputCols.avgNmf20.ordinal()] = mean(row[OutputCols.avgNmf20.ordinal()], n20);
		row[OutputCols.gmNmf.ordinal()] = Math.exp(mean(lnmf, nall)) - 1;
		row[OutputCols.gmNmf20.ordinal()] = Math.exp(mean(lnmf20, n20)) - 1;
		row[OutputCols.blind.ordinal()] = percentage(row[OutputCols.blind.ordinal()], nall);
		row[OutputCols.blind20.ordinal()] = percentage(row[OutputCols.blind20.ordinal()], n20);
		row[OutputCols.blPrev.ordinal()] = standardized(poptable, standard[0], standard[2]);
		row[OutputCols.wpos.ordinal()] = percentage(row[OutputCols.wpos.ordinal()], nall);
		row[OutputCols.wpos20.ordinal()] = percentage(row[OutputCols.wpos20.ordinal()], n20);
		row[OutputCols.avgNw.ordinal()] = mean(row[OutputCols.avgNw.ordinal()], nall);
		row[OutputCols.avgNw20.ordinal()] = mean(row[OutputCols.avgNw20.ordinal()], n20);
		row[OutputCols.mbr.ordinal()] = mbr;
		row[OutputCols.mtp.ordinal()] = mtp;
		row[OutputCols.L1.ordinal()] = L1;
		row[OutputCols.L3.ordinal()] = L3;
		row[OutputCols.foi.ordinal()] = foi;
		row[OutputCols.xfoi.ordinal()] = xfoi;
		standardOutput.add(row);

		if (detailedOutput != null) {
			for (int sex = 0; sex < 2; sex++) {
				for (int acl = 0; acl < nacl; acl++) {
					// Means of positive persons only are taken over the mf positive count, not
					// over all examined.
					double npos = survey[DetailedOutputCols.nrmfpos.ordinal()][sex][acl];
					survey[DetailedOutputCols.ammfpos.ordinal()][sex][acl] = mean(survey[DetailedOutputCols.ammfpos.ordinal()][sex][acl], npos);
					survey[DetailedOutputCols.gmmfps.ordinal()][sex][acl] = Math.exp(mean(survey[DetailedOutputCols.gmmfps.ordinal()][sex][acl], npos)) - 1;
				}
			}
			detailedOutput.setSurveyMoment(t);
			detailedOutput.setAgeLimits(ageindex.ages());
			detailedOutput.addSurvey(survey);
			detailedOutput.addSkinSnipSurvey(snipsurvey);
			detailedOutput.addFlagSurvey(flagsurvey);
		}

		// sample 0 is the whole population, the others each a random part of it
		for (int sample = 0; sample <= nrSamples; sample++) {
			boolean[] selected = new boolean[n];
			for (int i = 0; i < n; i++) {
				selected[i] = sample == 0 || world.ran.nextDouble() < sampleFraction;
			}
			logSample(sample, t, ages, positive, wormpositive, mf, selected);
		}
	}

	private void logSample(int sample, double t, double[] ages, boolean[] positive, boolean[] wormpositive,
			double[] mf, boolean[] selected) {
		int mfpos = 0, mfpos5 = 0, mfpos6or7 = 0, mfpos20 = 0, wpos = 0, N = 0, N5 = 0, N6or7 = 0, N20 = 0;
		double lnmf20 = 0;
		for (int i = 0; i < ages.length; i++) {
			if (!selected[i]) {
				continue;
			}
			int pos = positive[i] ? 1 : 0;
			N++;
			mfpos += pos;
			wpos += wormpositive[i] ? 1 : 0;
			if (ages[i] >= 5) {
				N5++;
				mfpos5 += pos;
			}
			// The ages 6 and 7 in whole years, i.e. 6 <= age < 8.
			if (ages[i] >= 6 && ages[i] < 8) {
				N6or7++;
				mfpos6or7 += pos;
			}
			if (ages[i] >= 20) {
				N20++;
				mfpos20 += pos;
				lnmf20 += Math.log(mf[i] + 1);
			}
		}
		double cmfl = Math.exp(mean(lnmf20, N20)) - 1;
		double popmult = world.getHumanFactory().getPopulationSizeMultiplier();
		double rbr = world.getMonthlyBRateTable().getRelativeBitingRate();
		double p1exp = world.getHostDefinition().xmlExposureIndexDist(Sex.M).getP1();
		double xfoinow = world.getHostDefinition().getHostCollection().getxfoi();
		// The mflog has the seed before these columns and the uflog does not, so uflog columns sit
		// one to the left, e.g. N at 13 versus 10.
		String common = sample + "\t" + String.format("%.2f", t) + "\t" + popmult + "\t" + rbr + "\t" + p1exp + "\t" + xfoinow;

		world.getMfLog().log(world.runnr + "\t" + world.getSeed() + "\t" + common + "\t" + mfpos + "\t" + mfpos5 + "\t"
				+ mfpos6or7 + "\t" + mfpos20 + "\t" + wpos + "\t" + N + "\t" + N5 + "\t" + N6or7 + "\t" + N20 + "\t"
				+ String.format("%.3f", cmfl));
		if (world.isBatch()) {
			MfLog uflog = world.getUfLog();
			uflog.log(world.runnr + "\t" + common + "\t" + mfpos + "\t" + mfpos5 + "\t" + mfpos6or7 + "\t" + N + "\t"
					+ N5 + "\t" + N6or7);
		}
	}

	/**
	 * Returns 0 for an empty group instead of NaN.
	 */
	private static double mean(double sum, double n) {
		return n > 0 ? sum / n : 0.0;
	}

	private static double percentage(double count, double n) {
		return 100.0 * mean(count, n);
	}

	/**
	 * Prevalence in %, standardized over the sexes and age classes of the standard population;
	 * classes without anybody examined are left out.
	 */
	private static double standardized(PopulationTable poptable, double[][] examined, double[][] positive) {
		double sum = 0, weights = 0;
		for (Sex sex : Sex.values()) {
			for (int acl = 0; acl < poptable.size(); acl++) {
				// Weights only count for classes with someone examined. Weights 100 and 300 with
				// prevalences 0.2 and 0.1 give (20 + 30) / 400 = 12.5%.
				double w = poptable.getCount(acl, sex);
				if (examined[sex.ordinal()][acl] > 0) {
					sum += w * positive[sex.ordinal()][acl] / examined[sex.ordinal()][acl];
					weights += w;
				}
			}
		}
		return percentage(sum, weights);
	}

	/**
	 * Writes the output of a run, unless no output was asked for.
	 */
	public void writeOutput() {
		if (world.noOutput()) {
			return;
		}
		standardOutput.writeoutput();
		if (world.detailedOutput()) {
			detailedOutput.writeoutput();
		}
	}
}
