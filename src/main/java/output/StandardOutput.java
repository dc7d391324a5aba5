/*
 * Collects the rows of one run's standard output, one double array per line. It saves the whole
 * object by Java serialization to the input file name plus a three-digit run number, such as
 * ".012". getLines returns the live list, which AggregatedStandardOutputWriter.add reads to fold
 * the run into its averages.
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

public class StandardOutput implements Serializable {

	private static final long serialVersionUID = -1555162486365656969L;

	public List<double[]> getLines() {
		return outputlines;
	}

	private List<double[]> outputlines;

	public StandardOutput() {
		outputlines = new ArrayList<>();
	}

	public void add(double[] outputline) {
		outputlines.add(outputline);
	}

	public void writeoutput() {
		String filename = "";
		try {
			String ifname = World.getInputFileName();
			int runnr = World.instance.runnr;
			String ext = String.format("%03d", runnr);
			filename = ifname + "." + ext;
			// Failures to open or write the file are logged to the world's error log and end the
			// program.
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
