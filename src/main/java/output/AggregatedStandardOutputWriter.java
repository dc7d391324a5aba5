/*
 * Collects the output tables of a series of simulation runs, writes each run as a tab-separated
 * text file, and writes one extra file holding, for every table cell, the mean over all runs. Each
 * add call folds one run into running sums and sums of squares (sums, sumsq) and counts it in n.
 * writeOutput then turns those sums into statistics in place with calcAverageAndSD, opens the file
 * with initOutput, prints the means and closes the shared writer fields through cleanupOutput. So
 * add is called for every run before writeOutput.
 */
package output;

import demography.World;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class AggregatedStandardOutputWriter {

    /**
     * Running per-cell totals, one array per output row; after calcAverageAndSD each cell holds
     * the mean instead.
     */
    private List<double[]> sums;
    /**
     * Per-cell totals of squared values; after calcAverageAndSD each cell holds the population
     * standard deviation.
     */
    private List<double[]> sumsq;
    /**
     * Number of runs folded in by addRun; zero also tells addRun to size the accumulators.
     */
    private int n = 0;

    public AggregatedStandardOutputWriter() {
        sums = new ArrayList<>();
        sumsq = new ArrayList<>();
    }

    /**
     * Writer and stream for the aggregated file, set by initOutput and closed by cleanupOutput;
     * writeOutput needs initOutput to have set them before printing.
     */
    private PrintWriter outPrintWriter;
    private FileOutputStream outStream;

    public void initOutput(String ext) {
        String ifname = World.getInputFileName();
        String outfname = ifname + "." + ext;
        boolean locked;
        File outFile = new File(outfname);
        // keep asking until the output file can be opened for writing
        do {
            try {
                locked = false;
                // A FileNotFoundException here means the file could not be opened; the dialog text
                // assumes a spreadsheet holds it open, and the loop blocks until the file becomes
                // writable.
                outStream = new FileOutputStream(outFile);
                outPrintWriter = new PrintWriter(outStream);
            } catch (FileNotFoundException e) {
                String shortoutfname = World.instance.getShortInputFileName() + "." + ext;
                locked = true;
                String message = "Please close or save " + shortoutfname
                        + " under a different name in Excel";
                String title = shortoutfname
                        + " cannot be written - the file is probably open in Excel";
                // Modal dialog with a single OK button; its result is ignored, so every failure
                // simply leads to another attempt.
                JOptionPane.showConfirmDialog(null, message, title, JOptionPane.DEFAULT_OPTION);
            }
        } while (locked);

    }

    /**
     * Folds this run into the accumulators first, then writes the same rows as text to the input
     * file name plus "." plus nnn; try-with-resources closes both streams even if a printf throws.
     */
    public void add(StandardOutput output, String nnn) throws IOException {
        addRun(output.getLines());
        String ifname = World.getInputFileName();
        File outf = new File(ifname + "." + nnn);
        try (FileOutputStream outs = new FileOutputStream(outf); PrintWriter outp = new PrintWriter(outs);) {
            outp.format(
                    "year\tN\tN20\tmf+\tmf+20\tmfPr\taNmf\taNmf20\tgNmf\tCMFL\tbl\tbl20\tblPr\tw+\tw+20\taNw\taNw20\tmbr\tmtp\tL1\tL3\tifoi\txfoi\n");
            // One format per column: the year with two decimals, the two counts with none, most
            // values with one and the last two with two. Every entry after the first starts with a
            // tab and the last ends the line, so a row needs exactly 23 values to end with a
            // newline.
            String formats[] = new String[] { "%.2f", "\t%.0f", "\t%.0f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f",
                    "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f",
                    "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.2f", "\t%.2f\n" };
            List<double[]> onerun = output.getLines();
            for (double[] row : onerun) {
                for (int i = 0; i < row.length; i++) {
                    outp.printf(formats[i], row[i]);
                }
            }
            outp.flush();
            outs.flush();
        }
    }

    /**
     * Sizes the accumulators from the first run's shape; every later run must have no more rows,
     * and no longer rows, than the first, or the get and index calls fail.
     */
    private void addRun(List<double[]> onerun) {
        if (n == 0) {
            for (double[] row : onerun) {
                sums.add(new double[row.length]);
                sumsq.add(new double[row.length]);
            }
        }
        for (int rownr = 0; rownr < onerun.size(); rownr++) {
            double[] row = onerun.get(rownr);
            for (int colnr = 0; colnr < row.length; colnr++) {
                sums.get(rownr)[colnr] += row[colnr];
                sumsq.get(rownr)[colnr] += row[colnr] * row[colnr];
            }
        }
        n++;
    }

    /**
     * Turns the totals into statistics in place: mean = sum/n and SD = sqrt(sumsq/n - mean²). For
     * two runs giving 3 and 5, sums 8 and sumsq 34 become mean 4 and sqrt(17 - 16) = 1. With n = 0
     * nothing changes.
     */
    public void calcAverageAndSD() {
        for (int rownr = 0; rownr < sums.size(); rownr++) {
            double[] srow = sums.get(rownr);
            double[] sqrow = sumsq.get(rownr);
            for (int colnr = 0; colnr < srow.length; colnr++) {
                if (n > 0) {
                    srow[colnr] /= n;
                    double mean = srow[colnr];
                    sqrow[colnr] /= n;
                    sqrow[colnr] -= mean * mean;
                    sqrow[colnr] = Math.sqrt(sqrow[colnr]);
                }
            }
        }

    }

    /**
     * Closing the PrintWriter also closes the FileOutputStream it wraps; the fields are not reset
     * to null.
     */
    public void cleanupOutput() {
        if (outPrintWriter != null) {
            outPrintWriter.flush();
            outPrintWriter.close();
        }

        try {
            if (outStream != null) {
                outStream.flush();
                outStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void writeOutput(String ext) {
        calcAverageAndSD();
        initOutput(ext);
        String[] line = new String[24];
        line[0] = "year   \ttime (years)";
        line[1] = "N      \tnr. examined (all)";
        line[2] = "N20    \tnr. examined (>20 yr)";
        line[3] = "mf+    \t% with positive skin-snip (mf-prevalence) (all)";
        line[4] = "mf+20  \t% with positive skin-snip (mf-prevalence) (>20 yr)";
        line[5] = "mfPr   \tage/sex-standardized mf-prevalence";
        line[6] = "aNmf   \tarithmetic mean nr of mf per skin-snip (all)";
        line[7] = "aNmf20 \tarithmetic mean nr of mf per skin-snip (>20 yr)";
        line[8] = "gNmf   \tgeometric mean nr of mf per skin-snip (all)";
        line[9] = "CMFL   \tgeometric mean nr of mf per skin-snip (>20 yr)";
        line[10] = "blind  \t% blind (blindness-prevalence) (all)";
        line[11] = "bl20   \t% blind (blindness-prevalence) (>20 yr)";
        line[12] = "blPr   \tage/sex-standardized blindness-prevalence";
        line[13] = "w+     \twith at least one adult female worm (all)";
        line[14] = "w+20   \twith at least one adult female worm (>20 yr)";
        line[15] = "aNw    \tarithmetic mean nr of adult female worms per person (all)";
        line[16] = "aNw20  \tarithmetic mean nr of adult female worms per person (>20 yr)";
        line[17] = "mbr    \tmonthly fly-biting rate in previous month";
        line[18] = "mtp    \tmonthly transmission potential in previous month";
        line[19] = "L1     \tmean nr of L1-larvae per 1000 biting flies in previous month";
        line[20] = "L3     \tmean nr of L3-larvae per 1000 biting flies in previous month";
        line[21] = "ifoi   \tmean force of infection (nr of new adult worms per person per year) in previous month";
        line[22] = "xfoi   \tmean external force of infection (nr of new adult worms per person per year) in previous month";
        line[23] = "Meaning of column names:";
        // Same header and column formats as the per-run files written by add, but the cells are
        // the means over all runs.
        outPrintWriter.format(
                "year\tN\tN20\tmf+\tmf+20\tmfPr\taNmf\taNmf20\tgNmf\tCMFL\tbl\tbl20\tblPr\tw+\tw+20\taNw\taNw20\tmbr\tmtp\tL1\tL3\tifoi\txfoi%n");
        String formats[] = new String[] { "%.2f", "\t%.0f", "\t%.0f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f",
                "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f",
                "\t%.1f", "\t%.1f", "\t%.1f", "\t%.2f", "\t%.2f\n" };
        // Only the means in sums are printed; the standard deviations in sumsq stay in memory.
        for (double[] row : sums) {
            for (int i = 0; i < row.length; i++) {
                outPrintWriter.printf(formats[i], row[i]);
            }
        }
        cleanupOutput();
    }

}
