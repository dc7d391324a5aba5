import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import demography.Human;
import demography.PopulationRegister;
import demography.Sex;
import demography.World;

import disease.FemaleWorm;
import disease.Host;
import disease.MaleWorm;
import disease.MassTreatment;
import disease.Reduction;

import events.ReapEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import javax.xml.bind.JAXBContext;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import util.MGZSplittableRandom;

import xml.ExposureAndContribution;
import xml.WormsimInputfile;

/**
 * Parts of a run, built by the World from the example input (or from the parsed input) as the
 * program joins them. Each test starts a new run and clears its events, so that only the events
 * of the test itself happen.
 */
public class PartsTest {

    private static World world;
    private static WormsimInputfile input;
    private PopulationRegister register;

    @BeforeClass
    public static void readExample() throws Exception {
        World.setInputFileName("examples/example");
        world = new World();
        // The parsed input is used by tests that build parts from the xml objects directly.
        input = (WormsimInputfile) JAXBContext.newInstance("xml").createUnmarshaller()
                .unmarshal(new File("examples/example.xml"));
    }

    @Before
    public void newRun() {
        world.initializeStandardRun();
        // Clears the events that the new run scheduled.
        world.eventmanager.reset();
        register = world.getPopulationRegister();
    }

    /** The event manager stops after the first event at or past its stop time. */
    private void runUntilTheFirstEventAfter(double t) {
        world.eventmanager.setStopTime(t);
        world.eventmanager.start();
    }

    @Test
    public void testFirstTreatsOnlyHostsWithAPositiveSkinSnip() {
        xml.MassTreatment testAndTreat = input.getMassTreatments().getMassTreatment().get(1);
        assertTrue(testAndTreat.getCompliance().isTestFirst());
        testAndTreat.getTreatmentEffects().setFractionKilled(2.0); // kills every worm it reaches
        Host host = register.hosts.get(0);
        host.add(world.getHostDefinition().wormfactory.newFemaleWorm(host, World.timenow()));

        host.treat(new MassTreatment(testAndTreat)); // no mf yet, so the test is negative
        assertEquals(1, host.getNFemaleWorms());

        testAndTreat.getCompliance().setTestFirst(false);
        host.treat(new MassTreatment(testAndTreat));
        assertEquals(0, host.getNFemaleWorms());
    }

    @Test
    public void interventionsActFromTheFirstMomentAndAtEachChange() {
        ExposureAndContribution expcon = input.getExposureAndContribution();
        List<xml.Ymdelayeff> moments = expcon.getExposureInterventions().getMoment();
        moments.get(1).setEffectivity(0.5);
        Reduction reduction = new Reduction(expcon, moments);
        reduction.initialize();
        runUntilTheFirstEventAfter(2001);
        assertEquals(moments.get(0).getEffectivity(), reduction.getCwq(), 0);
        runUntilTheFirstEventAfter(2003);
        assertEquals(0.5, reduction.getCwq(), 0);
    }

    @Test
    public void mfProductionChangesWithTheAgeOfTheWorm() {
        // the longest living host, so that both production steps (10 and 15 years) fall in its life
        Host host = register.hosts.stream().max(Comparator.comparingDouble(h -> h.owner.getDeathDate())).get();
        double t0 = World.timenow();
        FemaleWorm worm = new FemaleWorm(world.getHostDefinition().wormfactory, host, t0, t0 + 50, 0.1, 1.0);
        host.add(worm);
        runUntilTheFirstEventAfter(t0); // patent at t0 + 0.1
        runUntilTheFirstEventAfter(t0 + 1); // the next event is the step at 10 years of patency
        // Patent at 0.1, plus ten years of patency.
        assertEquals(t0 + 10.1, World.timenow(), 1e-9);
        // the input's production at worm age 10 is 0.5, less the density dependence of one worm
        double z = Math.exp(-world.getHostDefinition().getLabda());
        assertEquals(z * 0.5, worm.handleReproductionAndGetProduction(true), 1e-12);
    }

    @Test
    public void eachPatentFemaleHasHerOwnChanceOfInsemination() {
        Host host = register.hosts.stream().max(Comparator.comparingDouble(h -> h.owner.getDeathDate())).get();
        double t0 = World.timenow();
        List<FemaleWorm> females = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            FemaleWorm f = new FemaleWorm(world.getHostDefinition().wormfactory, host, t0, t0 + 50, 0.1, 1.0);
            host.add(f);
            females.add(f);
        }
        for (int i = 0; i < 20; i++) {
            host.add(new MaleWorm(host, t0, t0 + 50, 0.1));
        }
        runUntilTheFirstEventAfter(t0 + 0.5); // all patent
        host.handleReproductionAndUpdateMfProduction(0.9, 0.0); // male potential 1 x sex ratio 0.5
        long inseminated = females.stream().filter(FemaleWorm::recentlyInseminated).count();
        // 40 females at chance 0.5 give an expected 20. The standard deviation is about 3.2, so 8
        // allows about 2.5 of them.
        assertEquals(20, inseminated, 8);
    }

    @Test
    public void theReaperActsOnlyAboveTheMaximumPopulationSize() {
        int n = register.males.size() + register.females.size();
        ReapEvent reap = new ReapEvent(register);
        register.handle(reap); // 440 people, not above the maximum of 440
        assertEquals(n, register.males.size() + register.females.size());
        // The next reap is one month, 1/12 year, later.
        assertEquals(World.timenow() + 1.0 / 12.0, reap.scheduledTime(), 1e-9);

        register.updateMaxPopulationSizeWithFactor(0.5);
        register.handle(reap);
        int left = register.males.size() + register.females.size();
        // With 440 people, 396 are expected to remain, give or take 22.
        assertEquals(0.9 * n, left, 0.05 * n); // each dies with probability 0.1
        // Hosts leave the register together with their humans.
        assertEquals(left, register.hosts.size());
    }

    @Test
    public void theRegisterKeepsTheLivingSortedAndCountsTheAges() {
        List<Human> males = register.males;
        Human dying = males.get(males.size() / 2);
        int n = males.size();
        dying.handleDeath();
        assertEquals(n - 1, males.size());
        assertFalse(males.contains(dying));
        assertFalse(register.hosts.stream().anyMatch(h -> h.owner == dying));
        for (int i = 1; i < males.size(); i++) {
            // Strictly increasing: the removal by binary search needs distinct birth dates.
            assertTrue(males.get(i - 1).intbirthdate < males.get(i).intbirthdate);
        }
        // classes [from, to) add up to the whole population of a sex
        assertEquals(males.size(), register.nHumans(Sex.M, 0, 5) + register.nHumans(Sex.M, 5, 100));
        assertEquals(males.stream().filter(h -> h.getAge() < 5).count(), register.nHumans(Sex.M, 0, 5));
    }

    @Test
    public void exponentialDrawsHaveTheMeanAsked() {
        // births and infections are drawn as exponential gaps with mean 1/rate
        MGZSplittableRandom ran = new MGZSplittableRandom(1);
        double sum = 0;
        for (int i = 0; i < 100000; i++) {
            sum += ran.nextExp(2.0);
        }
        // The mean of 100000 draws has a standard deviation of about 0.0063, so 0.03 is a wide
        // margin.
        assertEquals(2.0, sum / 100000, 0.03);
    }
}
