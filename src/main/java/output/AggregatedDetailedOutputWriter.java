/*
 * Accumulates the results of repeated simulation runs and writes them as tab-separated tables.
 * Each add call takes one DetailedOutput, adds its general, skin-snip and flag survey arrays into
 * per-survey running sums and sums of squares, and rewrites three files named from World's input
 * file name plus the suffix X, Y or Z and the given extension, so that they hold that run's raw
 * values. The first add fixes the survey count, survey moments, array sizes and snip categories,
 * and later runs must match them. writeOutput turns the general and skin-snip sums into means and
 * standard deviations, reopens the same three files and writes the averaged tables over them, then
 * closes them through cleanupOutput.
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

/**
 * Provides functionality to write DetailedOutputs (!) to file, in form of
 * frequency tables stored in 3- and 4-dimensional double arrays.
 */
public class AggregatedDetailedOutputWriter {
    
    /**
     * Age class labels printed in the age column; replaced on every add, so the last run's array
     * is used, and it needs at least nracl entries.
     */
    private int [] agelimits;
    /**
     * Survey times printed in the year column with three decimals; taken from the first run only,
     * and nrsurveys is its length.
     */
    private double [] moments;
    /**
     * One [item][sex][acl] array per survey. The arrays hold running totals until calcAverageAndSD
     * replaces them in place with means (sums) and standard deviations (sumsq).
     */
    private List<double[][][]> sums, sumsq;
    /**
     * Skin-snip counterparts of sums and sumsq, one [sex][acl][cat] array per survey.
     */
    private List<double[][][]> snipsums, snipsumsq;
    /**
     * Flag survey totals, one [sex][acl][flag][stat] array per survey; calcAverageAndSD does not
     * touch these.
     */
    private final List<double[][][][]> flagsums, flagsumsq;
    /**
     * Array sizes read from the first run. nrsex and nracl are set by all three init methods, with
     * the flag surveys' values written last, so all survey kinds must share them.
     */
    private int nrsurveys, nritems, nrsex, nracl, nrcat;
    /**
     * Number of runs added so far; it is the divisor for means, and n == 0 triggers the one-time
     * initialisation.
     */
    private int n = 0;    
    /**
     * Writers for the aggregated X, Y and Z files; opened only by initOutput, so they stay null
     * until writeOutput runs.
     */
    private PrintWriter outPrintWriter, outPrintWriter2, outPrintWriter3;
    FileOutputStream outStream, outStream2, outStream3;
    private int nrflags;
    private int nrmfstat;
    /**
     * Snip category bounds from the first run, used for the aggregated Y header; null until the
     * first add.
     */
    private double[] snipcats=null;
    
    /**
     * Constructor of AggregatedDetailedOutputWriter.
     */
    public AggregatedDetailedOutputWriter(){
        // The lists start empty; each init method later adds one array per survey on the first
        // add.
        sums = new ArrayList<double[][][]>();
        sumsq = new ArrayList<double[][][]>();
        snipsums = new ArrayList<double[][][]>();
        snipsumsq = new ArrayList<double[][][]>();
        flagsums = new ArrayList<double[][][][]>();
        flagsumsq = new ArrayList<double[][][][]>();
    }
    
    /**
     * Inits the output
     */
    public void initOutput(String ext) {
        File outFile, outFile2, outFile3;
        String outfname, outfname2, outfname3, ifname;
        // The three files share this base name and differ only in the X, Y or Z suffix, which is
        // the same naming the per-run writers use, so opening them here truncates the last run's
        // files.
        ifname = World.getInputFileName();
        outfname  = ifname + "X." + ext;
        outFile  = new File(outfname);
        try {
            outStream = new FileOutputStream(outFile);
            outPrintWriter = new PrintWriter(outStream);
        } catch (java.io.FileNotFoundException ex) {
            // A failed open is only printed, which leaves that writer null for the later write and
            // cleanup calls.
            ex.printStackTrace();
        }
        outfname2  = ifname + "Y." + ext;
        outFile2  = new File(outfname2);
        try {
            outStream2 = new FileOutputStream(outFile2);
            outPrintWriter2 = new PrintWriter(outStream2);
        } catch (java.io.FileNotFoundException ex) {
            ex.printStackTrace();
        }
        outfname3  = ifname + "Z." + ext;
        outFile3  = new File(outfname3);
        try {
            outStream3 = new FileOutputStream(outFile3);
            outPrintWriter3 = new PrintWriter(outStream3);
        } catch (java.io.FileNotFoundException ex) {
            ex.printStackTrace();
        }
        
    }
    
    /**
     * Adds the results from one run in DetailedOutput format.
     * 
     * @param detailedOutput
     * @throws IOException 
     */
    public void add(DetailedOutput detailedOutput,String ext) throws IOException{
        // Kept from the first run only, since the aggregated Y header is written once for all
        // runs.
        if (snipcats==null){
            snipcats=detailedOutput.getSkinSnipCategories();
        }
        agelimits = detailedOutput.getAgeLimits();
        // Must come before addSurveys, because initSurveys allocates nrsurveys arrays and
        // nrsurveys is set here on the first run.
        addSurveyMoments(detailedOutput.getSurveyMoments());
        addSurveys(detailedOutput.getSurveys());
        // Each call rewrites the X file from scratch, so after many runs the file holds only the
        // latest run until writeOutput replaces it.
        writeSurveysForOneRunAsText(detailedOutput.getSurveys(),ext);
        addSkinSnipSurveys(detailedOutput.getSkinSnipSurveys());
        writeSkinSnipSurveysForOneRunAsText(detailedOutput,ext);
        addFlagSurveys(detailedOutput.getFlagSurveys());
        writeFlagSurveysForOneRunAsText(detailedOutput.getFlagSurveys(),ext);
            // Incremented last, so every add helper in this call still sees n == 0 on the first
            // run and initialises its arrays.
            n++;
    }
    
    /**
     * Adds the values of the list of survey moments.
     * 
     * @param surveyMoments
     */
    private void addSurveyMoments(List<Double> surveyMoments){
        // Later runs' moments are ignored; their survey lists must still have exactly nrsurveys
        // entries, because the add loops index the sum lists by survey and the write loops index
        // the run's list up to nrsurveys.
        if (n==0){
            nrsurveys = surveyMoments.size();
            moments = new double[nrsurveys];
            for (int i = 0; i < nrsurveys; i++){
                moments[i] = surveyMoments.get(i);
            }    
        }
    }
    
    /**
     * Initializes the variables storing the statistics of the added
     * DetailedOutputs.
     * 
     * @param surveys
     */
    private void initSurveys(List<double[][][]> surveys){
        // Sizes come from the first survey, indexed [item][sex][acl]; every survey in every run is
        // assumed to have these dimensions.
        nritems = surveys.get(0).length;
        nrsex = surveys.get(0)[0].length;
        nracl = surveys.get(0)[0][0].length;
        for (int i = 0; i < nrsurveys; i++){
            sums.add(new double[nritems][nrsex][nracl]);
            sumsq.add(new double[nritems][nrsex][nracl]);
        }
    }

        /**
         * Skin-snip surveys are indexed [sex][acl][cat]; this overwrites the nrsex and nracl taken
         * from the general surveys.
         */
        private void initSkinSnipSurveys(List<int[][][]> skinsnipsurveys){
        nrsex = skinsnipsurveys.get(0).length;
        nracl = skinsnipsurveys.get(0)[0].length;
        nrcat = skinsnipsurveys.get(0)[0][0].length;
        for (int i = 0; i < nrsurveys; i++){
            snipsums.add(new double[nrsex][nracl][nrcat]);
            snipsumsq.add(new double[nrsex][nracl][nrcat]);
        }
    }        
        
    
    /**
     * Flag surveys are indexed [sex][acl][flag][stat]; being called last in add, this sets the
     * final nrsex and nracl.
     */
    private void initFlagSurveys(List<int[][][][]> surveys){
        nrsex = surveys.get(0).length;
        nracl = surveys.get(0)[0].length;
        nrflags = surveys.get(0)[0][0].length;
        nrmfstat = surveys.get(0)[0][0][0].length;
        for (int i = 0; i < nrsurveys; i++){
            flagsums.add(new double[nrsex][nracl][nrflags][nrmfstat]);
            flagsumsq.add(new double[nrsex][nracl][nrflags][nrmfstat]);
        }
    }        
    
    private void addFlagSurveys(List<int[][][][]> surveys){
        if (n == 0){
            initFlagSurveys(surveys);
        }
        for (int p = 0; p < surveys.size(); p++){
            int [][][][] survey = surveys.get(p);
            for (int sex = 0; sex < nrsex; sex++){
                for (int acl = 0; acl < nracl; acl++){
                    for (int cat = 0; cat < nrflags; cat++){
                    for (int stat = 0; stat < nrmfstat; stat++){
                        // The int count is widened to double before squaring, so x * x cannot
                        // overflow int; squaring 50000 as an int would.
                        final double x = survey[sex][acl][cat][stat];
                        flagsums.get(p)[sex][acl][cat][stat] += x;
                        flagsumsq.get(p)[sex][acl][cat][stat] += (x * x);
                    }}
                }
            }
        }      
    }
    
    private void addSkinSnipSurveys(List<int[][][]> surveys){
        if (n == 0){
            initSkinSnipSurveys(surveys);
        }
        for (int p = 0; p < surveys.size(); p++){
            int [][][] survey = surveys.get(p);
            for (int sex = 0; sex < nrsex; sex++){
                for (int acl = 0; acl < nracl; acl++){
                    for (int cat = 0; cat < nrcat; cat++){
                        // Squares accumulate for the later variance; a cell seen as 2 and then 4
                        // gives a sum of 6 and a sum of squares of 20.
                        final double x = survey[sex][acl][cat];
                        snipsums.get(p)[sex][acl][cat] += x;
                        snipsumsq.get(p)[sex][acl][cat] += (x * x);
                    }
                }
            }
        }        
    }
    
    /**
     * Adds the values given in the list of surveys to the output variables.
     * Initializes the variables if this is the first run (n==0)
     * 
     * @param surveys 
     */
    private void addSurveys(List<double[][][]> surveys){
        if (n == 0){
            initSurveys(surveys);
        }
        // Each sum array is addressed by survey index p, so a run with more surveys than the first
        // run fails in sums.get(p).
        for (int p = 0; p < surveys.size(); p++){
            double [][][] survey = surveys.get(p);
            for (int item = 0; item < nritems; item++){
                for (int sex = 0; sex < nrsex; sex++){
                    for (int acl = 0; acl < nracl; acl++){
                        final double x = survey[item][sex][acl];
                        sums.get(p)[item][sex][acl] += x;
                        sumsq.get(p)[item][sex][acl] += (x * x);
                    }
                }
            }
        }        
    }
    
    /**
     * Writes the flag surveys of one run to file in text format,
     * tab-separated. An existing file is overwritten.
     * 
     * @throws java.io.IOException
     */
    public void writeFlagSurveysForOneRunAsText(List<int [][][][]> surveys,String ext) throws IOException{
        final String ifname = World.getInputFileName();
        // This is the same path initOutput opens for the aggregated flag table.
        File outf = new File(ifname + "Z." + ext);
        // Passing false truncates the file, so an earlier text of this run is replaced.
        try (FileOutputStream outs = new FileOutputStream(outf, false)) {
            try (PrintWriter outp = new PrintWriter(outs)) {
                // print an unconditional header
                outp.format("year\tage" + "\t"
                                + "OV16M0-\t" + "OV16M0+\t"
                                + "OV16M1-\t" + "OV16M1+\t"
                                + "OV16M2-\t" + "OV16M2+\t"
                                + "OV16M3-\t" + "OV16M3+\t"
                                
                                + "OV16F0-\t" + "OV16F0+\t"
                                + "OV16F1-\t" + "OV16F1+\t"
                                + "OV16F2-\t" + "OV16F2+\t"
                                + "OV16F3-\t" + "OV16F3+%n");
                
                // print the data
                for (int i = 0; i < nrsurveys; i++) {
                    int[][][][] x = surveys.get(i);
                    for (int acl = 0; acl < nracl; acl++) {
                        // Each row starts with the survey moment and the age class label, then one
                        // value per column.
                        outp.printf("%.3f"+"\t"+"%d", moments[i], agelimits[acl]);
                        for (int sex = 0; sex < nrsex; sex++) {
                            for (int cat = 0; cat < nrflags; cat++) {
                                for (int stat = 0; stat < nrmfstat; stat++) {
                                    // Columns run sex-major, then flag, then stat, matching the
                                    // header's M block followed by its F block.
                                    outp.printf("\t%d", x[sex][acl][cat][stat]);
                                }
                            }
                        }
                        outp.printf("%n");
                    }
                }
            }
        }
        
    }
        
    
    /**
     * Calculates the average and standard deviation of all output stored 
     * in the statistics variables (sums, sumsq, snipsums, snipsumsq).
     */
    public void calcAverageAndSD(){
        // Runs only over the general and skin-snip arrays. Values are replaced in place, so a
        // second call would divide by n again.
        for (int i = 0; i < nrsurveys; i++){
            double [][][] s = sums.get(i);
            double [][][] s2 = sumsq.get(i);
            for (int item = 0; item < nritems; item++){
                for (int sex = 0; sex < nrsex; sex++){
                    for (int acl = 0; acl < nracl; acl++){
                        // With no runs added nothing is divided, so a division by zero cannot
                        // occur here.
                        if (n > 0){
                            s[item][sex][acl] /= n;
                            double mean = s[item][sex][acl];
                            s2[item][sex][acl] /= n;
                            // The variance is taken as E[x²] − mean². With sum 6, sum of squares
                            // 20 and n = 2: mean 3, 20/2 − 9 = 1, SD 1.
                            s2[item][sex][acl] -= (mean * mean);
                            s2[item][sex][acl] = Math.sqrt(s2[item][sex][acl]);
                         }
                    }
                }
            }
            // The same conversion is applied to the skin-snip arrays of the same survey.
            s = snipsums.get(i);
            s2 = snipsumsq.get(i);
            for (int sex = 0; sex < nrsex; sex++){
                for (int acl = 0; acl < nracl; acl++){
                    for (int cat = 0; cat < nrcat; cat++){
                        if (n > 0){
                            s[sex][acl][cat] /= n;
                            double mean = s[sex][acl][cat];
                            s2[sex][acl][cat] /= n;
                            s2[sex][acl][cat] -= (mean * mean);
                            s2[sex][acl][cat] = Math.sqrt(s2[sex][acl][cat]);
                         }
                    }
                }
            }
        }
    }
    
    /**
     * Cleans up the used resources and closes writers and streams.
     */
    public void cleanupOutput() {
        // The PrintWriter buffers text, so it is flushed into the stream before the stream is
        // flushed and closed; otherwise its buffered rows would be lost.
        outPrintWriter.flush();
        try {
            outStream.flush();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            // Closing the underlying stream ends the file; the PrintWriter objects are left as
            // they are.
            outStream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        outPrintWriter2.flush();
        try {
            outStream2.flush();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            outStream2.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
        outPrintWriter3.flush();
        try {
            outStream3.flush();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        try {
            outStream3.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        
    }
    
    /**
     * Writes the skin snip surveys of one run to file in text format,
     * tab-separated. An existing file is overwritten.
     * 
     * @param doutput
     * @param ext
     * @throws FileNotFoundException
     * @throws IOException 
     */
    public void writeSkinSnipSurveysForOneRunAsText(DetailedOutput doutput,String ext) throws FileNotFoundException, IOException{
        List<int[][][]> surveys = doutput.getSkinSnipSurveys();
        final String ifname = World.getInputFileName();
            // This is the same Y path that initOutput later truncates for the aggregated table.
            File outf = new File(ifname+"Y."+ext);
        try (FileOutputStream outs = new FileOutputStream(outf, false)) {
            try (PrintWriter outp = new PrintWriter(outs)) {
                // print an unconditional header
                outp.format("year\tage");
                // This reads the categories of the current run and hides the field of the same
                // name.
                final double [] snipcats = doutput.getSkinSnipCategories();
                // Two header blocks are written, one per sex, regardless of nrsex.
                for (int j=0;j<2;j++) {
                    for (int i=0;i<snipcats.length-1;i++) {
                        outp.format("\t-%.0f",snipcats[i]);
                    }
                    // Each block has as many labels as snipcats has entries. For bounds {1, 10,
                    // 100} the block reads -1, -10, 10+, using the second-to-last bound for the
                    // open-ended label.
                    outp.format("\t%.0f+",snipcats[snipcats.length-2]);
                }
                outp.format("%n");
                // print the data
                for (int i = 0; i < nrsurveys; i++) {
                    int[][][] x = surveys.get(i);
                    for (int acl = 0; acl < nracl; acl++) {
                        outp.printf("%.3f" + "\t" + "%d", moments[i], agelimits[acl]);
                        for (int sex = 0; sex < nrsex; sex++) {
                            for (int cat = 0; cat < nrcat; cat++) {
                                // Raw integer counts for this run only; the header lines up when
                                // nrcat equals snipcats.length.
                                outp.printf("\t%d", x[sex][acl][cat]);
                            }
                        }
                        outp.printf("%n");
                    }
                }
                
                outp.flush();
            }
        }
    }
        
    
    /**
     * Writes the surveys of one run to file in text format,
     * tab-separated. An existing file is overwritten.
     * 
     * @throws FileNotFoundException
     * @throws IOException 
     */
    public void writeSurveysForOneRunAsText(List<double [][][]> surveys,String ext) throws FileNotFoundException, IOException{
        final String ifname = World.getInputFileName();
            // This is the same X path that writeOutput later overwrites with averages.
            File outf = new File(ifname+"X."+ext);
        try (FileOutputStream outs = new FileOutputStream(outf, false)) {
            try (PrintWriter outp = new PrintWriter(outs)) {
                // print an unconditional header
                outp.format("year\tage" 
                        + "\tM" + "\tF" 
                        + "\tMbl" + "\tFbl" 
                        + "\tMmfpos" + "\tFmfpos" 
                        + "\tMaNmf" + "\tFaNmf" 
                        + "\tMgNmf" + "\tFgNmf" 
                        + "\tMwpos" + "\tFwpos" 
                        + "\tMnrw" + "\tFnrw" 
                        + "\tM_anywpos" + "\tF_anywpos" 
                        + "\tM_fwpos" + "\tF_fwpos" 
                        + "\tM_wpairpos" + "\tF_wpairpos%n");
                // Formats are indexed by item, so nritems above 13 would throw
                // ArrayIndexOutOfBoundsException; items 3 and 4 get two decimals.
                final String [] formats = {"\t%.1f", "\t%.1f", "\t%.1f", "\t%.2f", "\t%.2f", 
                    "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f",
                    "\t%.1f", "\t%.1f"
                };
                // print the data
                for (int i = 0; i < nrsurveys; i++) { //i is year (survey)
                    double [][][] survey = surveys.get(i);
                    for (int acl = 0; acl < nracl; acl++) { //acl is age class
                        outp.printf("%.3f" + "\t" + "%d", moments[i], agelimits[acl]);
                        for (int item = 0; item < nritems; item++) {
                            for (int sex = 0; sex < nrsex; sex++) {
                                // Item-major then sex gives the M/F column pairs of the header.
                                outp.printf(formats[item], survey[item][sex][acl]);
                            }
                        }
                        outp.printf("%n");
                    }
                }
                
                outp.flush();
                outs.flush();
            }
        }
    }
    
    /**
     * First calculates the average and standard deviation of all output stored in 
     * the statistics variables (sums, sumsq) and then writes the output to file.
     */
    public void writeOutput(String ext){
        // This must run before the writes so that sums and snipsums hold means. At least one add
        // must come first, or snipcats is null below.
        calcAverageAndSD();
        // Opening here truncates the per-run X, Y and Z files left by the last add.
        initOutput(ext);
        
        outPrintWriter.format("year\tage" 
                + "\tM" + "\tF" //2
                + "\tMbl" + "\tFbl" //4
                + "\tMmfpos" + "\tFmfpos" //6
                + "\tMaNmf" + "\tFaNmf" //8
                + "\tMgNmf" + "\tFgNmf" //10
                + "\tMwpos" + "\tFwpos" //12
                + "\tMnrw" + "\tFnrw" //14 
                + "\tM_anywpos" + "\tF_anywpos" //16
                + "\tM_fwpos" + "\tF_fwpos" //18
                + "\tM_wpairpos" + "\tF_wpairpos%n"); //20
        // This is the same 13-entry table as in the per-run writer, so the same item limit holds.
        final String [] formats = {"\t%.1f", "\t%.1f", "\t%.1f", 
            "\t%.2f", "\t%.2f", "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f", 
            "\t%.1f", "\t%.1f", "\t%.1f", "\t%.1f"};
        for (int i = 0; i < nrsurveys; i++){
            // After calcAverageAndSD this array holds means, not totals.
            double [][][] survey = sums.get(i);
            for (int acl = 0; acl < nracl; acl++){
                outPrintWriter.printf("%.3f" + "\t" + "%d", moments[i], agelimits[acl]);
                for (int item = 0; item < nritems; item++){
                    for (int sex = 0; sex < nrsex; sex++){
                        outPrintWriter.printf(formats[item], survey[item][sex][acl]);
                    }
                }
                outPrintWriter.printf("%n");
            }
        }
        
        outPrintWriter2.format("year\tage");
        for (int j=0;j<2;j++) {
            // The header is built as in the per-run Y writer, but from the first run's categories.
            for (int i=0;i<snipcats.length-1;i++) {
                outPrintWriter2.format("\t-%.0f",snipcats[i]);
            }
            outPrintWriter2.format("\t%.0f+",snipcats[snipcats.length-2]);
        }
        outPrintWriter2.format("%n");
        
        for (int i = 0; i < nrsurveys; i++){
            double [][][] x = snipsums.get(i);
            for (int acl = 0; acl < nracl; acl++){
                outPrintWriter2.printf("%.3f\t%d", moments[i], agelimits[acl]);
                for (int sex = 0; sex < nrsex; sex++){
                    for (int cat = 0; cat < nrcat; cat++){
                        // These are mean snip counts per category over n runs, printed with one
                        // decimal.
                        outPrintWriter2.printf("\t%.1f",x[sex][acl][cat]);
                    }
                }
                outPrintWriter2.printf("%n");
            }
        }
        
        
        // flags lines
        outPrintWriter3.format("year\tage"
                + "\tOV16M0-\tOV16M0+"
                + "\tOV16M1-\tOV16M1+"
                + "\tOV16M2-\tOV16M2+"
                + "\tOV16M3-\tOV16M3+"
                
                + "\tOV16F0-\tOV16F0+"
                + "\tOV16F1-\tOV16F1+"
                + "\tOV16F2-\tOV16F2+"
                + "\tOV16F3-\tOV16F3+%n"
              );
        
        for (int i = 0; i < nrsurveys; i++) {
            // Flag arrays are not averaged, so each cell here is the total over all n runs.
            double[][][][] x = flagsums.get(i);
            for (int acl = 0; acl < nracl; acl++) {
                outPrintWriter3.printf("%.3f\t%d", moments[i], agelimits[acl]);
                for (int sex = 0; sex < nrsex; sex++) {
                    for (int cat = 0; cat < nrflags; cat++) {
                        for (int stat = 0; stat < nrmfstat; stat++) {
                            outPrintWriter3.printf("\t%.1f",x[sex][acl][cat][stat]);
                        }
                    }
                }
             outPrintWriter3.printf("%n");
           }        
        }
        
        
        // Flushes and closes all three files. It assumes initOutput opened each one, since the
        // writers are used without a null check.
        cleanupOutput();
    }
}
