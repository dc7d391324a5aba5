/*
 * Command-line entry point for a simulation with three modes, chosen by the first argument: -run
 * does a numbered range of standard runs, -runbatch turns each line of a parameters file into a
 * grid of batch runs, and -avg reads the saved per-run outputs back, averages them and zips them.
 * Each mode checks the input name and then calls initialize, which sets the World's static input
 * file name, attaches a file log and builds the single World kept in a static field that the other
 * methods share. Batch runs write tab-separated rows to two logs that are zipped at the end.
 * parseXfoiTrendAndMultiplier turns a time:value trend into TimeAndValue entries scaled by a
 * multiplier.
 */
import demography.World;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.SimpleFormatter;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import output.AggregatedDetailedOutputWriter;
import output.AggregatedStandardOutputWriter;
import output.DetailedOutput;
import output.MfLog;
import output.StandardOutput;

import util.TimeAndValue;

public class Wormsim
{

    public final static String madeby = "developed by Alex Sample\nModelling Group, Dept. of Example Studies\nExample Institute, Exampleland\ne-mail: developer@wormsim.example";
    /**
     * Shared by every mode; it is null until initialize runs, so each mode must call initialize
     * before it touches the world.
     */
    private static World world;

    // <editor-fold defaultstate="collapsed" desc="main">
    public static void main(String[] args) throws IOException
    {

        // With no arguments there is no mode to pick, so the usage text is printed and the program
        // exits with -1.
        if (args.length == 0)
            showUsageAndExit();

        // The first argument picks the mode and the rest are read by that mode's own parser; any
        // unknown mode also ends in the usage text and exit code -1.
        switch (args[0])
        {
            case "-run":
                run(args);
                break;
            case "-avg":
                avg(args);
                break;
            case "-runbatch":
                runBatch(args);
                break;
            default:
                showUsageAndExit();

        }

    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="initialize">
    /**
     * Initialize this simulation, and set input filename
     *
     * @param ifname inputfilename
     */
    private static void initialize(String ifname)
    {

        // The input file name is set on the World class before any World exists, so the
        // constructor at the end of this method sees it.
        World.setInputFileName(ifname);

        try
        {
            // The log is named after the input file and opened in append mode, so repeated runs
            // add to the same log. It is opened before the world reads the input file, so that
            // errors in the input reach it too.
            FileHandler fh = new FileHandler("./" + ifname + ".log", true);
            fh.setFormatter(new SimpleFormatter());
            World.log.addHandler(fh);
        } catch (IOException ex)
        {
            // A failure to open the log file is only logged; the World is still created and logs
            // without the file handler.
            World.log.log(Level.SEVERE, null, ex);
        } catch (SecurityException ex)
        {
            World.log.log(Level.SEVERE, null, ex);
        }
        // Built last, after the file handler is attached, and stored in the shared static field
        // used by every mode.
        world = new World();
    }
    // </editor-fold>    

    // <editor-fold defaultstate="collapsed" desc="runbatch">            
   /**
     * Start a batch of simulation runs, reading a line in the file with on
     * each line a set of parameters and processing each line, until no lines
     * are left.
     */
    private static void runBatch(String[] args)
    {
        // Filled from the first line of the trend file and then handed unchanged to every line of
        // the parameters file.
        String[] xfoitrend = null;
        String xfoitrendfile = null;
        String ifname = null;
        String parametersfile = null;

        for (int i = 1; i < args.length; i++)
        {
            // Each option must have the form -name=value; the part after the first '=' is the
            // value, so "-scenario=test123" gives the option -scenario and the value test123.
            if (args[i].startsWith("-"))
            {
                String option = args[i].split("=")[0];
                String value = args[i].split("=")[1];
                if (option.equals("-parameters"))
                    parametersfile = value;
                else if (option.equals("-scenario"))
                    ifname = value;
                else if (option.equals("-xfoitrend"))
                    xfoitrendfile = value;
                else if (option.equals("-silent") && value.equalsIgnoreCase("true"))
                {
                    String devname;
                    // The null device is chosen by operating system name, so Windows gets NUL: and
                    // any other system gets /dev/null.
                    if (System.getProperty("os.name").startsWith("Windows"))
                        devname = "NUL:";
                    else
                        devname = "/dev/null";
                    try
                    {

                        OutputStream outputStream = new FileOutputStream(devname);
                        PrintStream nullOut
                                = new PrintStream(outputStream);
                        // Both streams are replaced as soon as -silent is read, so any later
                        // console message, such as checkInputFilename's error, is discarded.
                        System.setErr(nullOut);
                        System.setOut(nullOut);
                    } catch (FileNotFoundException ex)
                    {
                        System.err.println(ex.getMessage() + " ... hmm .. no null device?");
                    }

                }
            }
        }

        // If -scenario is missing or holds a '.', the program exits here, before any log or World
        // exists.
        checkInputFilename(ifname);

        initialize(ifname);

        try
        (Stream<String> stream = Files.lines(Paths.get(xfoitrendfile)))
        {

            // An empty trend file makes get() throw, and that is caught below as a read failure.
            Optional<String> first = stream.findFirst();
            // Only the first line of the trend file is used. It is split on commas or carriage
            // returns, so "1851.99:1,1999.99:1" gives two time:value entries. A read failure ends
            // the batch with -1.
            xfoitrend = first.get().trim().split(",|\\r");

        } catch (Exception ex)
        {
            world.errorLog().log(Level.SEVERE, null, ex);
            System.exit(-1);
        }

        // Logs the World may already hold are closed before they are replaced, so their files are
        // not left open.
        if (world.getMfLog() != null)
            world.getMfLog().close();
        if (world.getUfLog() != null)
            world.getUfLog().close();

        // Both logs are written in the current directory and named after the scenario; the header
        // rows are written once, before any run, so every batch row follows one header.
        world.setMfLog(new MfLog(".", ifname, "mflog", false));
        world.setUfLog(new MfLog(".", ifname, "uflog", false));

        world.getMfLog().log("id\tseed\tsample\tyear\tpopmult\trbr\tp1exp\txfoi\tmf+\tmf5+\tmf6or7\tmf20+\tw+\tN\tN5+\tN6or7\tN20\tCMFL");
        world.getUfLog().log("id\tsample\tyear\tpopmult\trbr\tp1exp\txfoi\tmf+\tmf5+\tmf6or7\tN\tN5+\tN6or7");
        // runnr counts the batch runs from zero over all lines and serves as the run id and the
        // total in the timing message.
        world.runnr = 0;
        long t0 = System.nanoTime();
        // Batch runs write no standard or detailed output.
        world.setNoOutput(true);
        world.setDetailedOutput(false);
        boolean failed = false;

        try (Stream<String> stream
                = Files.lines(Paths.get(parametersfile)))
        {
            Iterator<String> iter = stream.iterator();

            // Lines are handled one at a time in file order; an exception on any line stops the
            // rest of the file and is caught below.
            while (iter.hasNext())
                runbatchline(iter.next(), xfoitrend);

        } catch (Exception ex)
        {
            // The runs done so far are still zipped below, but the batch exits with -1.
            world.errorLog().log(Level.SEVERE, null, ex);
            failed = true;
        }

        // The logs must be closed before zipping so that all of their rows are flushed to disk
        // first.
        world.getMfLog().close();
        world.getUfLog().close();

        try
        {
            zipmflog(ifname, ".mflog");
            zipmflog(ifname, ".uflog");
        } catch (IOException ex)
        {
            System.out.println(ex);
        }
        // Dividing nanoseconds by 1000000000 in long arithmetic truncates, so 2.7 seconds is
        // reported as 2.
        world.errorLog().info(world.runnr + " runs in " + (System.nanoTime() - t0) / 1000000000 + " seconds");
        world.errorLog().info("zipped mflog to " + ifname + ".mflog.zip");
        world.errorLog().info("zipped uflog to " + ifname + ".uflog.zip");

        System.exit(failed ? -1 : 0);
    }

    /**
     * Copies one log file into a single-entry zip named after it plus ".zip", e.g. test123.mflog
     * becomes test123.mflog.zip, and then deletes the source file.
     */
    private static void zipmflog(String ifname, String logname) throws IOException
    {
        String sourceFile = ifname + logname;

        FileOutputStream fos = new FileOutputStream(ifname + logname + ".zip");
        ZipOutputStream zipOut = new ZipOutputStream(fos);
        File fileToZip = new File(sourceFile);
        FileInputStream fis = new FileInputStream(fileToZip);
        // The entry is named by the file name alone, without any directory part.
        ZipEntry zipEntry = new ZipEntry(fileToZip.getName());
        zipOut.putNextEntry(zipEntry);

        byte[] bytes = new byte[1024];
        int length;
        // read returns -1 at end of file, which ends the loop; a read of zero bytes would only
        // write nothing.
        while ((length = fis.read(bytes)) >= 0)
        {
            zipOut.write(bytes, 0, length);
        }
        zipOut.close();
        fis.close();
        fos.close();
        // The original log is removed only after the zip stream is closed, so the archive is
        // complete before the source goes.
        fileToZip.delete();

    }

    /**
     * Parses one parameters line and runs every combination of its value lists. Loop order is pop,
     * then exp, then rbr, then xfoimult, with seeds innermost, so the usage example with 10 seeds
     * and two values each for the other four lists gives 10*2*2*2*2 = 160 runs.
     */
    private static void runbatchline(String line, String[] xfoitrend)
    {
        String seeds[] = null;
        String rbrs[] = null;
        String p1s[] = null;
        String pops[] = null;
        String xfoimultipliers[] = null;
        double samplefraction = 0.0;
        int nsamples = 0;

        // Options are separated by any run of whitespace, and each one must still be in the
        // -name=value form.
        String[] args = line.split("\\s+");

        String value = null;
        String option = null;
        boolean append = false;

        for (int i = 0; i < args.length; i++)
        {
            if (args[i].startsWith("-"))
            {
                option = args[i].split("=")[0];
                value = args[i].split("=")[1];

                // The checks run in order and, apart from -a and -xfoimult, match by prefix, so
                // -seed is caught by the -s test and -f and -n accept longer names.
                if (option.equals("-a"))
                    append = value.startsWith("true");
                else if (option.startsWith("-s"))
                    seeds = value.split(",|\\r");
                else if (option.startsWith("-rbr"))
                    rbrs = value.split(",|\\r");
                else if (option.startsWith("-pop"))
                    pops = value.split(",|\\r");
                else if (option.startsWith("-exp"))
                    p1s = value.split(",|\\r");
                else if (option.startsWith("-f"))
                    samplefraction = Double.parseDouble(value);
                else if (option.startsWith("-n"))
                    nsamples = Integer.parseInt(value);
                else if (option.equals("-xfoimult"))
                    xfoimultipliers = value.trim().split(",|\\r");

            }
        }

        // Without -seed, the line is a single run with a random seed.
        if (seeds == null)
            seeds = new String[] { Long.toString(new Random().nextLong()) };

        // The sample count and fraction hold for every run on this line; when -n or -f is missing
        // they keep the defaults 0 and 0.0.
        world.getPopulationRegister().setNrSamples(nsamples);
        world.getPopulationRegister().setSampleFraction(samplefraction);

        // -pop, -exp, -rbr and -xfoimult must all be on each line, since the loops iterate their
        // arrays directly.
        for (String p : pops)
            for (String p1 : p1s)
                for (String r : rbrs)
                    for (String x : xfoimultipliers)                       
                    {
                        double xfoimult = Double.parseDouble(x);
                        // The trend is rebuilt for each multiplier, so every seed run under that
                        // multiplier shares one scaled array; e.g. "2004.99:2" with multiplier 1.5
                        // gives time 2004.99 and value 3.0.
                        TimeAndValue[] xfoitimeandvalues = parseXfoiTrendAndMultiplier(xfoitrend, xfoimult);

                        for (String s : seeds)

                        {
                            double popmult = Double.parseDouble(p);
                            double p1exp = Double.parseDouble(p1);
                            double rbr = Double.parseDouble(r);

                            // runnr is raised before the run starts, so the first batch run gets
                            // id 1.
                            world.runnr++;
                            // Each run is first reset with its own seed and parameters, then
                            // started with the same values plus the raw multiplier.
                            world.initializeBatchRun(Long.parseLong(s), popmult, p1exp, rbr, xfoitimeandvalues);
                            world.startBatchRun(popmult, p1exp, rbr, xfoimult);

                        }
                    }
    }
    // </editor-fold>

   // <editor-fold defaultstate="collapsed" desc="general">
    private static void run(String[] args) throws IOException
    {
        String fname = null;
        // last starts at -1, so without -r the loop below runs nothing and only the log header is
        // written.
        int first = 0, last = -1;
        boolean detailedOutput = false;
        boolean noOutput = false;

        for (int i = 1; i < args.length; i++)
        {
            if (args[i].startsWith("-"))
            {
                // Options are read as a single letter plus an attached value, e.g. "-r0-39" gives
                // option 'r' and value "0-39", and "-itest123" gives 'i' and "test123".
                char option = args[i].charAt(1);
                String arg = args[i].substring(2, args[i].length());
                switch (option)
                {
                    case 'i':
                        fname = arg;
                        break;
                    case 'r':
                        // The range splits at the first '-', so "-r0-39" gives first 0 and last
                        // 39, both included.
                        first = Integer.parseInt(arg.substring(0, arg.indexOf('-')));
                        last = Integer.parseInt(arg.substring(arg.indexOf('-') + 1, arg.length()));
                        break;
                    case 'd':
                        detailedOutput = true;
                        break;
                    case 'n':
                        noOutput = true;
                        break;
                }
            }
        }

        checkInputFilename(fname);

        initialize(fname);
        World.setInputFileName(fname);
        world.setDetailedOutput(detailedOutput);
        world.setNoOutput(noOutput);
        
        // The standard log gets the same header as a batch mflog; any earlier log the World held
        // is not closed here.
        world.setMfLog(new MfLog(".", fname, "mflog", false));
        world.getMfLog().log("id\tseed\tsample\tyear\tpopmult\trbr\tp1exp\txfoi\tmf+\tmf5+\tmf6or7\tmf20+\tw+\tN\tN5+\tN6or7\tN20\tCMFL");
        // Runs are numbered from first through last inclusive, and runnr serves as the run number
        // for each one.
        world.runnr = first;

        while (world.runnr <= last)
        {
            // Each run is reset before it starts, so no state carries over from the previous run.
            world.initializeStandardRun();
            world.start();
            world.runnr++;
        }

        world.getMfLog().close();
    }

    /**
     * See if a valid input filename was specified
     *
     * @param name name of inputfile specified with commandline option -i
     */
    private static void checkInputFilename(String name)
    {
        // A missing name prints the hint and exits with -1.
        if (name == null)
        {
            String s = "specify inputfile with commandline option -i ; e.g. -itest123";
            System.out.println(s);
            System.exit(-1);
        }

        // Only the bare name is accepted because the code adds its own extensions, such as .log,
        // .mflog or .000; a name like "test123.xml" is rejected.
        if (name.indexOf('.') > -1)
        {
            String s = "inputfilename should not contain a . ; only specify the filename, not the extent e.g. -itest123";
            System.out.println(s);
            System.exit(-1);
        }

    }
    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="avg and zip">
    /**
     * @param args command-line arguments
     */
    private static void avg(String[] args) throws FileNotFoundException, IOException
    {
        // Set by -u; when true the per-run files are left in place and no range zip is written.
        boolean dontzip = false;
        String fname = null;
        int first = 0, last = -1;

        for (int i = 1; i < args.length; i++)
        {
            if (args[i].startsWith("-"))
            {
                char option = args[i].charAt(1);
                String arg = args[i].substring(2, args[i].length());

                switch (option)
                {
                    case 'i':
                        fname = arg;
                        break;
                    case 'r':
                        first = Integer.parseInt(arg.substring(0, arg.indexOf('-')));
                        last = Integer.parseInt(arg.substring(arg.indexOf('-') + 1, arg.length()));
                        break;

                    case 'u':
                        dontzip = true;
                        break;

                }
            }
        }
        checkInputFilename(fname);

        initialize(fname);

        // The range is checked after initialize so the error can go to the World's log; a missing
        // -r leaves last at -1 and ends here.
        if (first < 0 || last < 0 || last < first)
        {
            world.errorLog().severe(" specify range with commandline option -r ; e.g. -r0-39");
            System.exit(-1);
        }

        // read outputs of simulation runs and aggregate to average
        // open each file containing standard output, as the range indicates, and read the data
        StandardOutput output = null;
        AggregatedStandardOutputWriter outputwriter = new AggregatedStandardOutputWriter();

        // Run numbers are padded to three digits, so 7 becomes "007"; a number above 999 gets more
        // digits, e.g. 1000 gives "1000".
        String standardMessage = "standard output: calculating average and sd of " + fname + "." + String.format("%03d", first) + " thru " + fname + "." + String.format("%03d", last);
        world.errorLog().info(standardMessage);

        for (int i = first; i <= last; i++)
        {
            String ext = String.format("%03d", i);
            try
            {
                // Each run's standard output is read back as a serialized StandardOutput object
                // from the file NAME.NNN.
                FileInputStream istream = new FileInputStream(fname + '.' + ext);
                ObjectInputStream objectIn = new ObjectInputStream(istream);

                output = (StandardOutput) objectIn.readObject();
                objectIn.close();
                istream.close();
            } catch (IOException | ClassNotFoundException e)
            {
                // Any missing or unreadable run file stops the averaging with -1, so no partial
                // average is written.
                world.errorLog().severe(e.getMessage());
                System.exit(-1);
            }

            // Each run is added under its padded extension, in ascending run order.
            outputwriter.add(output, ext);
        }

        outputwriter.writeOutput("txt");

        // Detailed output is assumed only when the X file of the first run in the range exists;
        // the other runs are not checked here.
        if ((new File(fname + "X." + String.format("%03d", first))).exists())
            world.setDetailedOutput(true);
        else
            world.setDetailedOutput(false);

        if (world.detailedOutput())
        {
            String m = "detailed output: calculating average and sd of " + fname + "." + String.format("%03d", first) + " thru " + fname + "." + String.format("%03d", last);
            world.errorLog().info(m);

            readAggregateWriteDetailedOutput(first, last, fname);
        }

        if (!dontzip)
            writeoutputfilestozip(first, last, fname);

    }

    /**
     * Reads the detailed output of each run from NAME X.NNN, deletes each file once it has been
     * read and added, and then writes the aggregate.
     */
    private static void readAggregateWriteDetailedOutput(int first, int last, String shortfname) throws IOException
    {

        DetailedOutput doutput = null;
        AggregatedDetailedOutputWriter doutputwriter = new AggregatedDetailedOutputWriter();

        String fname;

        for (int i = first; i <= last; i++)
        {
            String ext = String.format("%03d", i);
            fname = shortfname + "X." + ext;
            try
            {
                FileInputStream istream = new FileInputStream(fname);
                ObjectInputStream objectIn = new ObjectInputStream(istream);

                doutput = (DetailedOutput) objectIn.readObject();
                objectIn.close();
                istream.close();
                (new File(fname)).delete();
            } catch (IOException | ClassNotFoundException e)
            {
                // A failed read ends the program with -1 and logs nothing.
                System.exit(-1);
            }
            doutputwriter.add(doutput, ext);
        }
        doutputwriter.writeOutput("txt");
    }

    /**
     * Builds one zip named like NAME_000-039.zip for the range, holding the summary .xml and .txt
     * files, the per-run files and, when detailed output is on, the X, Y and Z files.
     */
    private static void writeoutputfilestozip(int first, int last, String shortfname)
    {
        // <editor-fold defaultstate="collapsed" desc="zip files">
        int BUFFER = 2048;
        BufferedInputStream origin = null;
        FileOutputStream zipfile = null;
        try
        {
            zipfile = new FileOutputStream(shortfname + "_" + String.format("%03d", first) + "-" + String.format("%03d", last) + ".zip");

            // A failed open throws FileNotFoundException and goes straight to the catch below.
            if (zipfile != null)
            {
                World.instance.errorLog().log(Level.INFO, "Writing {0}_{1}-{2}.zip", new Object[]
                {
                    shortfname, String.format("%03d", first), String.format("%03d", last)
                });
                ZipOutputStream zip = new ZipOutputStream(new BufferedOutputStream(zipfile));

                int count;
                byte data[] = new byte[BUFFER];
                List<String> filenames = new ArrayList<>();

                // The summary files come first in the archive, followed by each run's files in run
                // order.
                filenames.add(shortfname + ".xml");
                filenames.add(shortfname + ".txt");
                if (world.detailedOutput())
                {
                    filenames.add(shortfname + "X.txt");
                    filenames.add(shortfname + "Y.txt");
                    filenames.add(shortfname + "Z.txt");
                }
                // add all per-run output files in the range to the archive
                for (int i = first; i <= last; i++)
                {
                    filenames.add(String.format(shortfname + ".%03d", i));
                    if (world.detailedOutput())
                    {
                        filenames.add(String.format(shortfname + "X.%03d", i));
                        filenames.add(String.format(shortfname + "Y.%03d", i));
                        filenames.add(String.format(shortfname + "Z.%03d", i));
                    }
                }

                for (String fname : filenames)
                {
                    FileInputStream fileIn = new FileInputStream(fname);
                    origin = new BufferedInputStream(fileIn, BUFFER);

                    // Entries keep only the part after the last '/', so archive entries carry no
                    // directory path.
                    ZipEntry entry = new ZipEntry(fname.substring(fname.lastIndexOf('/') + 1, fname.length()));

                    zip.putNextEntry(entry);

                    while ((count = origin.read(data, 0, BUFFER)) != -1)
                    {
                        zip.write(data, 0, count);
                    }
                    origin.close();
                    fileIn.close();

                    // delete the per-run files, keep the .xml and .txt files
                    if (!(fname.endsWith(".xml") || (fname.endsWith(".txt"))))
                    {
                        (new File(fname)).delete();
                    }
                }

                zip.close();
            }

        } catch (FileNotFoundException ex)
        {
            // Any missing file stops the archiving at that point; the error is only logged and the
            // zip stream is not closed.
            world.errorLog().log(Level.SEVERE, null, ex);
        } catch (IOException ex)
        {
            world.errorLog().log(Level.SEVERE, null, ex);
        }
        // </editor-fold>            
    }
    // </editor-fold>

     // <editor-fold defaultstate="collapsed" desc="utility functions">

    /**
     * Show application version and author information
     */
    private static void showMessage()
    {

        // Reads the version from the World class and logs it through the static World instance,
        // while the author text goes to the console.
        String versionText = "Wormsim version " + World.version;
        World.instance.errorLog().info(versionText);
        System.out.println(madeby);
    }

    /**
     * display usage and exit program. called when command
     * line issue occurs
     */
    private static void showUsageAndExit()
    {
        // The texts describe the three modes; the program always exits with -1 after printing
        // them, so the break after each case in main is never needed.
        System.out.println("usage A: java wormsim.jar -run -iINPUTFILE -rM-N");
        System.out.println("         where INPUTFILE is the name of the inputfile (without extent), and -r the range (from M thru N) of inputfiles to run");
        System.out.println("options:");
        System.out.println("-d: include detailed output");
        System.out.println("-n: no output except logfile");
        System.out.println("");
        System.out.println("usage B: java wormsim.jar -avg -iINPUTFILE -rM-N ");
        System.out.println("         where -r denotes the range (from M thru N) of inputfiles to process,");
        System.out.println("options:");
        System.out.println("-u: do not write output to zipfile");
        System.out.println("usage C: java wormsim.jar -runbatch -scenario=[INPUFTILE] -parameters=[PARAMETERSFILE] -xfoitrend=[XFOITRENDFILE]");
        System.out.println("    with INPUTFILE the name of the inputfile (without the .xml extent)");
        System.out.println("    and  PARAMETERSFILE the name of a text file with parameters combinations, one per line and each line containing:");
        System.out.println("         -a=[false|true] to indicate appending the output");        
        System.out.println("         -seed=[seeds] with [seeds] a comma separated list of seeds e.g. -seed=0,1,2");
        System.out.println("         -rbr=[rbrs] with [rbrs] a list of relative biting rate values e.g. -rbr=0.7,1.0,1.2");
        System.out.println("         -pop=[popmult] with [popmult] a list of population size multipliers e.g. -pop=1,2,5");
        System.out.println("         -exp=[exp] with [exp] a list of list of exposure heterogeneity parameters e.g. -exp=0.7,0.8,0.9");
        System.out.println("         -f=[frac] with [frac] a list of fractions of the population to be sampled at each survey e.g. -f=0.333");
        System.out.println("         -n=[nsamples] with [nsamples] the number of population samples e.g. -n=3");
        System.out.println("         -xfoimult=[xfoimult] with [xfoimult] alist of multiplier for the trend in external FOI e.g. xfoimult=0.8,1,1.2");
        System.out.println("       a full example of the first line in the parameters file:");
        System.out.println("         -a=false -seed=0,1,2,3,4,5,6,7,8,9 -rbr=0.5,0.6 -pop=1,2 -exp=0.1,0.2 -xfoimult=1,2 -f=0.333 -n=3");
        System.out.println("          this means that 10 * 2 * 2 * 2 * 2 simulation runs will results from the above single line");
        System.out.println("       another simpler example:");
        System.out.println("         -a=true -seed=0 -rbr=0.6 -pop=1 -exp=0.2 -xfoimult=1");
        System.out.println("         meaning a single simulation run, no samples (just the entire population)");
        System.out.println("       or even");
        System.out.println("         -a=true -rbr=0.6 -pop=1 -exp=0.2 -xfoimult=1");
        System.out.println("         a single simulation run with random seed");
        System.out.println("    and  XFOITRENDFILE the name of a text file with a trend in external FOI in one line");
        System.out.println("         e.g. 1851.99:1,1999.99:1,2004.99:2,2009.99:3");
        System.out.println("    NOTE that only the first line of XFOITRENDFILE will be read as a trend is specific for a scenario");
        
        System.exit(-1);
    }

    /**
     * parse a given trend in xfoi (from file) to TimeAndValue objects
     *
     * @param xfoitrend trend to be applied
     * @param multiplier multiplier to be applied
     * @return array with TimeAndValue objects
     */
    public static TimeAndValue[] parseXfoiTrendAndMultiplier(String[] xfoitrend, double multiplier)
    {
        // One entry per trend item, kept in input order.
        TimeAndValue[] timesandvalues = new TimeAndValue[xfoitrend.length];

        for (int i = 0; i < xfoitrend.length; i++)
        {
            // Each item must be time:value; the multiplier scales only the value, so "1851.99:1"
            // with multiplier 0.8 becomes time 1851.99 and value 0.8.
            String[] s = xfoitrend[i].split(":");
            timesandvalues[i] = new TimeAndValue(Double.parseDouble(s[0]), multiplier * Double.parseDouble(s[1]));
        }
        return timesandvalues;
    }
    // </editor-fold>
}
