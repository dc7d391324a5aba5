/*
 * Runs one named mass drug treatment. The constructor reads compliance tables, treatment-effect
 * values and treatment rounds from the XML, and makes one MassTreatmentEvent for each round with
 * positive coverage. initialize schedules those events. Each event calls handle, which runs
 * treatpopulation: it rescales the per-age compliance, decides for every host whether it is
 * treated under the chosen compliance model, and counts treated and total hosts by sex and age
 * class. When coverage output is on, those counts are appended as one tab-separated line to a file
 * that is opened on first use and closed by stop or closeResources.
 */
package disease;

import cern.jet.random.AbstractContinousDistribution;

import demography.PopulationRegister;
import demography.Sex;
import demography.World;
import demography.util.AgeTableFactory;
import demography.util.IAgeTable;

import events.MassTreatmentEvent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.math3.distribution.NormalDistribution;

import util.TimeUtils;
import util.distributions.ContinuousDistributionFactory;

import xml.TreatmentRound;

public class MassTreatment {

	/**
	 * True until the coverage file has been opened; it makes the first print open the file, and
	 * closeResources sets it back so a later print reopens the file.
	 */
	private boolean printheader = true;
	
	private FileWriter coverageWriter;
	
	private boolean testfirst;
	
	private List<MassTreatmentEvent> treatmentevents;
	
	/**
	 * Compliance by age as read from the XML (flag false); treatpopulation only reads it.
	 */
	private Map<Sex,IAgeTable> crks;
	
	/**
	 * Built from the same XML with flag true; for every covmodel except 2, treatpopulation
	 * overwrites it each round with rescaled per-age treatment probabilities.
	 */
	private Map<Sex,IAgeTable> cksw;
	
	/**
	 * Picks the branch in decideOnTreatment; a value other than 0 to 3 leaves ptr at zero, so no
	 * host is treated.
	 */
	private int covmodel;
	
	/**
	 * distribution of the fraction remaining among those who enjoy macrofilaricidal efficacy
	 */
	private AbstractContinousDistribution fractionremaining;
	
	private double d, Tr, s, m, malabsorption;

	private boolean print = false;
	
	private NormalDistribution standardNormalDist;
	
	public final String name;
	
	public MassTreatment(xml.MassTreatment mt) {
	
		this.name = mt.getName();
		
		this.standardNormalDist = new NormalDistribution(World.instance.ran, 0.0, 1.0);
		
		this.print = mt.isCoverageOutput();
		
		// compliance tables
		this.crks = new HashMap<Sex,IAgeTable>();
		this.cksw = new HashMap<Sex,IAgeTable>();

		this.crks.put(Sex.M, AgeTableFactory.createComplianceTable(Sex.M, mt.getCompliance(), false));
		this.crks.put(Sex.F, AgeTableFactory.createComplianceTable(Sex.F, mt.getCompliance(), false));
				
		this.cksw.put(Sex.M, AgeTableFactory.createComplianceTable(Sex.M, mt.getCompliance(), true));
		this.cksw.put(Sex.F, AgeTableFactory.createComplianceTable(Sex.F, mt.getCompliance(), true));

		// treatment effects
		this.d = mt.getTreatmentEffects().getPermanentReductionMfProduction();
		this.Tr = mt.getTreatmentEffects().getPeriodOfRecovery();
		this.s = mt.getTreatmentEffects().getShapeParameterRecoveryFunction();
		this.m = mt.getTreatmentEffects().getFractionKilled();
		this.malabsorption = mt.getCompliance().getFractionMalabsorption();
		this.testfirst = mt.getCompliance().isTestFirst();
		
		// fraction remaining mf
		this.fractionremaining = ContinuousDistributionFactory.createContinuousDistribution(mt.getTreatmentEffects().getFractionMfSurviving());
		
		// get the compliance model
		this.covmodel = mt.getCompliance().getComplianceModel();
		
		// create new list of new mda events
		this.treatmentevents = new ArrayList<MassTreatmentEvent>();
		
		for (TreatmentRound w : mt.getTreatmentRounds().getTreatmentRound()) {

			// Rounds with zero coverage never become events. The start time for year 2000, month 6
			// is 2000.5, plus the scaled delay.
			if (w.getCoverage() > 0.0) {
			
				// the delay is converted to years
				MassTreatmentEvent e = new MassTreatmentEvent(this, w.getYear() + (w.getMonth()/12.0) + (w.getDelay() * TimeUtils.HOUR), w.getCoverage(),
						w.getFractionExcluded(), w.getSystematicAdherence()); 
				this.treatmentevents.add(e);
			}
		}
	}
	
	/**
	 * schedule the treatment rounds
	 */
	public void initialize() {

		for (MassTreatmentEvent e : this.treatmentevents) {

			e.schedule();
		}
	}
	
	public void stop() {
		
		this.closeResources();
	}
	
	/**
	 * Decide whether the host is treated, and treat it if so.
	 * 
	 * @param host
	 */
	private boolean decideOnTreatment(Host host, double cwq, double fc, double theta) {

		// Exclusions
		if (host.getExclusionIndex() >= fc) {

			double ptr = 0.0d;
			double co, cks;

			switch (this.covmodel) {
				case 0:
					co = host.getCompliance();
					cks = this.cksw.get(host.owner.sex).getValueAtAge(host.owner.getAge());
					// For example, co 0.5 and cks 0.5 give exponent 1 and ptr 0.5, while cks 0.25
					// gives exponent 3 and ptr 0.125, so a higher cks raises ptr toward 1.
					ptr = Math.pow(co, (1 - cks) / cks);
					break;
				case 1:
					// uninfected as well as infected are equally likely (?) to be treated
					ptr = this.cksw.get(host.owner.sex).getValueAtAge(host.owner.getAge());
					break;
				case 2:
					ptr = cwq; // same probability regardless of age and sex
					break;
				// This model treats the host and returns directly, so the malabsorption draw below
				// is skipped; if it does not treat, ptr stays 0 and the final check fails.
				case 3:
					// systematic adherence theta
					if (theta <= 0) {
						if (World.instance.ran.nextDouble() < this.cksw.get(host.owner.sex).getValueAtAge(host.owner.getAge())) {
							host.treat(this);
							return true;
						}
					} else if (theta >= 1) {
						if (this.standardNormalDist.inverseCumulativeProbability(host.getCompliance()) > this.standardNormalDist.inverseCumulativeProbability(1 - this.cksw.get(host.owner.sex).getValueAtAge(host.owner.getAge()))) {
							host.treat(this);
							return true;
						}
					} else {
						// For example, theta 0.5 gives variance 1, so mui is sqrt(2) times the
						// normal quantile of cksw plus the quantile of the host compliance; the
						// host is treated when a draw from N(mui, 1) is positive.
						double variance = theta / (1 - theta); // the variance of the distribution
						double mui = Math.sqrt(1 + variance) * this.standardNormalDist.inverseCumulativeProbability(this.cksw.get(host.owner.sex).getValueAtAge(host.owner.getAge())) + this.standardNormalDist.inverseCumulativeProbability(host.getCompliance()) * Math.sqrt(variance);
						double zi = new NormalDistribution(World.instance.ran, mui, 1).sample();
						if (zi > 0) {
							host.treat(this);
							return true;
						}
					}
					break;
			} // end switch
			// Two independent draws: with ptr 0.6 and malabsorption 0.1, a host is treated with
			// probability 0.6 × 0.9 = 0.54.
			if (World.instance.ran.nextDouble() < ptr && World.instance.ran.nextDouble() < (1 - this.malabsorption)) {

				host.treat(this);
				return true;
			}
		}
		return false;
	}

	public void treatpopulation(double Cw, double fc, double theta) {

		// The male table's size sets the column count for both sexes, so both tables must have the
		// same number of age classes.
		int nageclasses = this.crks.get(Sex.M).size();
		
		int treated[][] = new int[2][nageclasses];
		int total[][] = new int[2][nageclasses];

		// mean compliance in the part of the population that can be treated
		double Cwq = Math.min(Cw / (1.0 - fc), 1.0); 

		PopulationRegister popreg = World.instance.getPopulationRegister();
		
		double Nw = popreg.humans(Sex.M).size() + popreg.humans(Sex.F).size();
	    
		// calculate the parameter "cksw"
		if (covmodel != 2) {
			// basically compute sum(crks) over entire population
			double sum = 0.0d;
			
			// sum up compliances over population for both sexes
			for (Sex sex : Sex.values()) {

				IAgeTable agetab = this.crks.get(sex);
				int[] agelimits = agetab.getAgeLimits();

				for (int i = 0; i < agetab.size(); i++) {

					// Class i covers ages from the previous limit up to its own limit; class 0
					// starts at age 0.
					int fromAge = i == 0 ? 0 : agelimits[i - 1], toAge = agelimits[i];
					
					int n = popreg.nHumans(sex, fromAge, toAge);
					
					sum += agetab.getValueAtIndex(i) * n;
				}
			}

			// calculate cksw for all nageclasses
			for (Sex sex : Sex.values()) {
				
				for (int i = 0; i < this.crks.get(sex).size(); i++) {

					// Scales each class by Nw·Cwq/sum so that the population-weighted mean
					// probability is Cwq before the cap; if every crks is equal to c and each
					// human falls in one class, sum is c·Nw and each cksw becomes Cwq.
					this.cksw.get(sex).setValue(i, Math.min(1,
							this.crks.get(sex).getValueAtIndex(i) * Nw * Cwq
									/ sum));
				}
			}
		}

		for (Host h : popreg.hosts) {
			
			if (this.decideOnTreatment(h, Cwq, fc, theta)) {
				
				treated[h.owner.sex.ordinal()][this.crks.get(h.owner.sex).indexOf(h.owner.getAge())]++;
			}
			// Every host is counted in total, treated or not, under the same sex and age-class
			// index.
			total[h.owner.sex.ordinal()][this.crks.get(h.owner.sex).indexOf(h.owner.getAge())]++;
		}
		
		// print coverage output
		if (this.print) {
			
			if (this.printheader) {
				
				this.openFileAndPrintHeader();
			}

			// Each line gives the run number, the time and the name, then for each sex the treated
			// counts per age class followed by the totals.
			String s = String.format("%3d\t %.2f \t %s", World.instance.runnr, World.timenow(), this.name);
			
			try {
			
				this.coverageWriter.write(s);
				
				for (Sex sex : Sex.values()) {
				
					for (int i = 0; i < treated[0].length; i++) {
						
						this.coverageWriter.write("\t" + treated[sex.ordinal()][i]);
					}

					for (int i = 0; i < total[0].length; i++) {
						
						this.coverageWriter.write("\t" + total[sex.ordinal()][i]);
					}						
				}
				
				this.coverageWriter.write("\n");
				
			} catch (IOException e) {
			
				System.out.println("could not write to " + this.coverageWriter.toString());
			}
		}
	}
	
	private void openFileAndPrintHeader() {

		String fname = World.getInputFileName() + ".mda-coverage";
		File test = new File(fname);
		
		// The header is written only when the file did not exist before; otherwise lines are
		// appended under the existing header.
		this.printheader = !test.exists();
		try {
		
			this.coverageWriter = new FileWriter("./" + fname, true);
		
		} catch (IOException e) {
			
			System.out.println("could not open " + fname);
			// If the file cannot be opened, the whole program exits.
			System.exit(-1);
		}

		if (this.printheader) {
		
			int[] agelimits = this.crks.get(Sex.M).getAgeLimits();
			
			try {
				
				// write header
				this.coverageWriter.write("SEED\tYEAR\tNAME");
				
				for (Sex sex : Sex.values()) {
				
					// Each sex's age limits are written twice, matching the treated columns
					// followed by the total columns.
					for (int j = 0; j < 2; j++) {
					
						for (int i = 0; i < agelimits.length; i++) {
						
							this.coverageWriter.write("\t" + sex.name() + agelimits[i]);
						}
					}
				}
				
				this.coverageWriter.write("\n");

			} catch (IOException e) {
				
				System.out.println("could not write to " + this.coverageWriter.toString());
			}

			this.printheader = false;
		}
		
	}

	/**
	 * 
	 * @param e
	 */
	public void handle(MassTreatmentEvent e) {
		
		// The event supplies the round's coverage, excluded fraction and systematic adherence.
		this.treatpopulation(e.coverage, e.fc, e.theta);
	}
	
	public double getPermanentReductionInProductivity() {
		
		return this.d;
	}

	public double getPeriodOfRecovery() {
		
		return this.Tr;
	}
	
	public double getShapeParameterRecoveryFunction() {
		
		return this.s;
	}

	public double getFractionKilledByTreatment() {
		
		// return fraction killed
		return this.m;
	}

	public AbstractContinousDistribution getDistFractionRemaining() {
		
		return this.fractionremaining;
	}

	public boolean testFirst() {
	
		return this.testfirst;
	}

	public void closeResources() {
		
		// Resetting the flag makes the next print open the file again.
		this.printheader = true;
		if (this.coverageWriter != null) {
			try {
				this.coverageWriter.flush();
				this.coverageWriter.close();
			} catch (IOException e) {
				System.out.println("could not close " + this.coverageWriter.toString());
			}
		}
	}
}
