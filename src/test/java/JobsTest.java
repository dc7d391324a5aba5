/*
 * Runs the program end to end, each time in a new child JVM started in a temporary folder that
 * holds the schema and the example inputs. Each test starts Wormsim with command-line options,
 * then checks the exit code and the files it writes. Serialized outputs are read back as objects,
 * and the tab-separated logs are read as text. Counts are compared across outputs: the mflog and
 * uflog columns written by PopulationRegister.logSample, the rows of the standard output and the
 * detailed survey arrays.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import demography.Sex;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import output.DetailedOutput;
import output.DetailedOutputCols;
import output.OutputCols;
import output.StandardOutput;

/**
 * Each job started from Wormsim's main in a child JVM, in a folder holding the schema and the
 * example input, as a user runs it.
 */
public class JobsTest {

    private static final int SURVEYS = 28; // 1985..2010 and two extra surveys

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String out;

    /**
     * Each call makes its own fresh folder, so runs in one test do not see each other's outputs;
     * the sources are resolved against the test JVM's working directory.
     */
    private Path folder() throws IOException {
        Path dir = tmp.newFolder().toPath();
        Files.copy(Paths.get("wormsim.xsd"), dir.resolve("wormsim.xsd"));
        for (String f : new String[] { "example.xml", "parameters.txt", "xfoitrend.txt" }) {
            Files.copy(Paths.get("examples", f), dir.resolve(f));
        }
        return dir;
    }

    /**
     * Uses the same java binary and classpath as the test, with stderr merged into stdout. All
     * output is read before waitFor, so the child cannot block on a full pipe; it is kept in out,
     * and the assertions pass it as their message. Returns the exit code.
     */
    private int wormsim(Path dir, String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "Wormsim"));
        cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).directory(dir.toFile()).redirectErrorStream(true).start();
        out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return p.waitFor();
    }

    private static Object read(Path file) throws Exception {
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file.toFile()))) {
            return in.readObject();
        }
    }

    /**
     * Drops the header line and splits each remaining line on tabs.
     */
    private static List<String[]> rows(List<String> lines) {
        return lines.stream().skip(1).map(l -> l.split("\t")).collect(Collectors.toList());
    }

    private static List<String> zipEntry(Path zip, String name) throws IOException {
        try (ZipFile z = new ZipFile(zip.toFile())) {
            return new String(z.getInputStream(z.getEntry(name)).readAllBytes(), StandardCharsets.UTF_8).lines()
                    .collect(Collectors.toList());
        }
    }

    @Test
    public void runWritesTheOutputOfEachRunAndTheLogs() throws Exception {
        Path dir = folder();
        // With -r0-1 two runs are made; -d asks for the detailed outputs (the X files).
        assertEquals(out, 0, wormsim(dir, "-run", "-iexample", "-r0-1", "-d"));
        for (String f : new String[] { "example.000", "example.001", "exampleX.000", "exampleX.001", "example.log",
                "example.mda-coverage" }) {
            assertTrue(f, Files.exists(dir.resolve(f)));
        }
        List<String> mflog = Files.readAllLines(dir.resolve("example.mflog"));
        // One header line plus one line per survey for each of the two runs: 1 + 2*28 = 57.
        assertEquals(1 + 2 * SURVEYS, mflog.size());

        // the standard output holds one row a survey, with the counts the mflog has
        StandardOutput so = (StandardOutput) read(dir.resolve("example.000"));
        assertEquals(SURVEYS, so.getLines().size());
        for (int i = 0; i < SURVEYS; i++) {
            double[] row = so.getLines().get(i);
            // In mflog lines column 3 is the time, printed with two decimals (hence the 0.005
            // tolerance), column 8 the mf-positive count and column 13 the number examined.
            String[] log = mflog.get(1 + i).split("\t");
            assertEquals(OutputCols.values().length, row.length);
            assertEquals(Double.parseDouble(log[3]), row[OutputCols.Y.ordinal()], 0.005);
            assertEquals(Integer.parseInt(log[13]), row[OutputCols.N.ordinal()], 0);
            assertTrue(Integer.parseInt(log[8]) > 0);
            // For example, 30 positives among 400 examined must give 7.5 in the mfpos column.
            assertEquals(100.0 * Integer.parseInt(log[8]) / Integer.parseInt(log[13]), row[OutputCols.mfpos.ordinal()], 1e-9);
        }
        DetailedOutput dout = (DetailedOutput) read(dir.resolve("exampleX.000"));
        assertEquals(SURVEYS, dout.getSurveys().size());
        double examined = 0;
        // Each host counts once in nrexam for its sex and age class, so the sum over the first
        // survey must equal N.
        for (double[] perSex : dout.getSurveys().get(0)[DetailedOutputCols.nrexam.ordinal()]) {
            for (double n : perSex) {
                examined += n;
            }
        }
        assertEquals(so.getLines().get(0)[OutputCols.N.ordinal()], examined, 0);

        // -n writes the logs only; run 0, again the first run of the process, is the same run
        Path again = folder();
        assertEquals(out, 0, wormsim(again, "-run", "-iexample", "-r0-0", "-n"));
        assertFalse(Files.exists(again.resolve("example.000")));
        // The header and the first 28 lines of the two-run log must match line for line.
        assertEquals(mflog.subList(0, 1 + SURVEYS), Files.readAllLines(again.resolve("example.mflog")));

        // a start in year 10: the first humans are born before year 0, and are found and removed
        // at their deaths as well
        Matcher year = Pattern.compile("year=\"(\\d+)\"").matcher(Files.readString(dir.resolve("example.xml")));
        // Every year attribute is moved back by 1940, so a year of 1985 becomes 45.
        Files.writeString(dir.resolve("early.xml"), year.replaceAll(m -> "year=\"" + (Integer.parseInt(m.group(1)) - 1940) + "\""));
        assertEquals(out, 0, wormsim(dir, "-run", "-iearly", "-r0-0", "-n"));
        // The run still finishes and logs all 28 surveys.
        assertEquals(1 + SURVEYS, Files.readAllLines(dir.resolve("early.mflog")).size());
    }

    @Test
    public void avgWritesTheMeansAndZipsTheRuns() throws Exception {
        Path dir = folder();
        assertEquals(out, 0, wormsim(dir, "-run", "-iexample", "-r0-1", "-d"));
        double[] first0 = ((StandardOutput) read(dir.resolve("example.000"))).getLines().get(0);
        double[] first1 = ((StandardOutput) read(dir.resolve("example.001"))).getLines().get(0);
        assertEquals(out, 0, wormsim(dir, "-avg", "-iexample", "-r0-1"));

        List<String[]> means = rows(Files.readAllLines(dir.resolve("example.txt")));
        assertEquals(SURVEYS, means.size());
        // The averaged first row must lie within 0.5 persons, and 0.05 percentage points for
        // mfpos, of the mean of the two runs' first rows.
        assertEquals((first0[OutputCols.N.ordinal()] + first1[OutputCols.N.ordinal()]) / 2,
                Double.parseDouble(means.get(0)[OutputCols.N.ordinal()]), 0.5);
        assertEquals((first0[OutputCols.mfpos.ordinal()] + first1[OutputCols.mfpos.ordinal()]) / 2,
                Double.parseDouble(means.get(0)[OutputCols.mfpos.ordinal()]), 0.05);
        for (String f : new String[] { "exampleX.txt", "exampleY.txt", "exampleZ.txt" }) {
            assertTrue(f, Files.readAllLines(dir.resolve(f)).size() > SURVEYS);
        }
        // The zip is named after the input and the run range, and holds the means together with
        // each run's standard and detailed files.
        try (ZipFile zip = new ZipFile(dir.resolve("example_000-001.zip").toFile())) {
            for (String f : new String[] { "example.txt", "example.000", "example.001", "exampleX.001", "exampleZ.000" }) {
                assertTrue(f, zip.getEntry(f) != null);
            }
        }

        // -u: no zip, and the text of each run stays
        Path unzipped = folder();
        assertEquals(out, 0, wormsim(unzipped, "-run", "-iexample", "-r0-0"));
        assertEquals(out, 0, wormsim(unzipped, "-avg", "-iexample", "-r0-0", "-u"));
        // After -avg with -u, example.000 is read as tab text: a header plus one row per survey.
        assertEquals(SURVEYS, rows(Files.readAllLines(unzipped.resolve("example.000"))).size());
        assertFalse(Files.exists(unzipped.resolve("example_000-000.zip")));
    }

    @Test
    public void runbatchLogsEveryCombinationWithItsSamples() throws Exception {
        Path dir = folder();
        assertEquals(out, 0, wormsim(dir, "-runbatch", "-scenario=example", "-parameters=parameters.txt",
                "-xfoitrend=xfoitrend.txt"));
        List<String[]> mflog = rows(zipEntry(dir.resolve("example.mflog.zip"), "example.mflog"));
        List<String[]> uflog = rows(zipEntry(dir.resolve("example.uflog.zip"), "example.uflog"));
        // line 1: 2 seeds x 2 biting rates, each with the whole population and 2 samples;
        // line 2, without -seed: one run, the whole population only
        assertEquals(4 * SURVEYS * 3 + SURVEYS, mflog.size());
        assertEquals(mflog.size(), uflog.size());
        Map<String, Integer> linesPerRun = new TreeMap<>();
        // Column 0 is the run number, so this counts the lines logged by each run.
        for (String[] r : mflog) {
            linesPerRun.merge(r[0], 1, Integer::sum);
        }
        assertEquals(Map.of("1", 84, "2", 84, "3", 84, "4", 84, "5", SURVEYS), linesPerRun);
        for (int i = 0; i < mflog.size(); i++) {
            String[] m = mflog.get(i);
            assertEquals(m[0], uflog.get(i)[0]);
            // The uflog has no seed column, so N, at mflog column 13, sits at uflog column 10.
            assertEquals(m[13], uflog.get(i)[10]);
            // Column 2 is the sample number; samples 0..n of one survey are logged one after
            // another, so i minus the sample number is the line of that survey's sample 0.
            if (!m[2].equals("0")) {
                // a sample is a part of the population of its survey
                assertTrue(Integer.parseInt(m[13]) < Integer.parseInt(mflog.get(i - Integer.parseInt(m[2]))[13]));
            }
        }
        // the trend replaces the external FOI from 2005 on
        assertEquals("0.2", mflog.get(mflog.size() - 1)[7]);
    }

    @Test
    public void usageAndArgumentErrorsExitWithMinusOne() throws Exception {
        Path dir = folder();
        // An exit status of -1 is reported to the parent process as 255.
        assertEquals(255, wormsim(dir));
        assertTrue(out.contains("usage A"));
        assertEquals(255, wormsim(dir, "-walk"));
        assertTrue(out.contains("usage C"));
        assertEquals(255, wormsim(dir, "-run", "-r0-1"));
        assertTrue(out.contains("specify inputfile"));
        assertEquals(255, wormsim(dir, "-run", "-iexample.xml", "-r0-1"));
        assertTrue(out.contains("should not contain a ."));
        // Without a range, -avg writes its message to the input's log file rather than to the
        // console.
        assertEquals(255, wormsim(dir, "-avg", "-iexample"));
        assertTrue(Files.readString(dir.resolve("example.log")).contains("specify range"));
    }

    @Test
    public void anInputThatBreaksTheSchemaIsRefused() throws Exception {
        Path dir = folder();
        String xml = Files.readString(dir.resolve("example.xml"));
        // Removing the whole blindness element breaks the schema. Validation must then fail with a
        // Line:Col position in the log, and no run output may be written.
        Files.writeString(dir.resolve("broken.xml"), xml.replaceAll("(?s)<blindness>.*</blindness>", ""));
        assertTrue(wormsim(dir, "-run", "-ibroken", "-r0-0") != 0);
        assertTrue(Files.readString(dir.resolve("broken.log")).matches("(?s).*Line:Col\\[\\d+:\\d+\\]:.*"));
        assertFalse(Files.exists(dir.resolve("broken.000")));
    }

    @Test
    public void newbornsAreMaleByTheFractionOfTheInput() throws Exception {
        Path dir = folder();
        Path xml = dir.resolve("example.xml");
        Files.writeString(xml, Files.readString(xml).replace("fraction.male.newborns=\"0.5\"", "fraction.male.newborns=\"1.0\""));
        assertEquals(out, 0, wormsim(dir, "-run", "-iexample", "-r0-0", "-d"));
        // at the first survey, 35 years after the start, all under 5 are born in the run
        double[][] examined = ((DetailedOutput) read(dir.resolve("exampleX.000"))).getSurveys().get(0)[DetailedOutputCols.nrexam.ordinal()];
        assertTrue(examined[Sex.M.ordinal()][0] > 0);
        // Age class 0 is the youngest class; with every newborn male it must hold men only.
        assertEquals(0, examined[Sex.F.ordinal()][0], 0);
    }
}
