/*
 * Holds the results of one run's surveys (survey times, three kinds of survey arrays, skin-snip
 * categories and age limits) and saves the whole object with Java serialization. Each add method
 * appends to its list in call order, so entries at the same index in different lists belong
 * together only if callers add them together. The getters return the live lists, not copies.
 * writeoutput stores the object in a file named after the input file plus "X." and the run number
 * padded to three digits.
 */
package output;

import demography.World;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

public class DetailedOutput implements Serializable{

	/**
	 * Fixed version id; a reader needs a class with the same id to deserialize the files written
	 * here.
	 */
	private static final long serialVersionUID = 3901415146291983234L;

	private int[] agelimits;

	private double[] snipcats;

	private List<Double> surveymoments;

	private List<double[][][]> surveys;
	private List<int[][][]> skinsnipsurveys;
	private final List<int[][][][]> flagsurveys;

	public void setSurveyMoment(double t) {
		surveymoments.add(t);
	}

	public List<Double> getSurveyMoments(){
		return surveymoments;
	}

	public void addSurvey(double[][][] survey) {
		surveys.add(survey);
	}

	public List<double[][][]> getSurveys() {
		return surveys;
	}

	public void addSkinSnipSurvey(int[][][] skinsnipsurvey) {
		skinsnipsurveys.add(skinsnipsurvey);
	}

	public List<int[][][]> getSkinSnipSurveys() {
		return skinsnipsurveys;
	}

	public void addFlagSurvey(int[][][][] flagsurvey) {
		flagsurveys.add(flagsurvey);
	}

	public List<int[][][][]> getFlagSurveys() {
		return flagsurveys;
	}

	public DetailedOutput(double[] snipcats) {
		surveys = new ArrayList<>();
		surveymoments = new ArrayList<>();
		this.snipcats = snipcats;
		skinsnipsurveys = new ArrayList<>();
		flagsurveys = new ArrayList<>();
	}

	/**
	 * @param agelimits
	 *            the agelimits to set
	 */
	public void setAgeLimits(int[] agelimits) {
		this.agelimits = agelimits;
	}

	/**
	 * @return the agelimits
	 */
	public int[] getAgeLimits() {
		return agelimits;
	}

	public double[] getSkinSnipCategories() {
		return snipcats;
	}

	/**
	 * Run number 7 gives extension "007", so the file is the input name followed by "X.007". Any
	 * failure to create or write the file is logged, and the program ends with the object's hash
	 * code as its exit status.
	 */
	public void writeoutput() {
		String filename = "";
		try {
			String ifname = World.getInputFileName();
			int runnr = World.instance.runnr;
			String ext = String.format("%03d", runnr);
			filename = ifname + "X." + ext;
			FileOutputStream filout = new FileOutputStream(filename);
			ObjectOutputStream objout = new ObjectOutputStream(filout);
			objout.writeObject(this);
			objout.flush();
			filout.close();
		} catch (FileNotFoundException f) {
			World.instance.errorLog().log(Level.SEVERE, hashCode() + " File " + filename + " could not be created");
			System.exit(hashCode());
		} catch (IOException f) {
			World.instance.errorLog().log(Level.SEVERE, hashCode() + " IOError writing standard output");
			System.exit(hashCode());
		}
	}

}
