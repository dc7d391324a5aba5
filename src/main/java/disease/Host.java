/*
 * Models one human's parasite state: exposure, contribution, immunity, compliance and exclusion
 * indices drawn once at construction, four worm lists split by sex and patency, and a
 * microfilarial production buffer `prod`. Each month the collection calls
 * handleReproductionAndUpdateMfProduction and then handleBites. Bites create InfectionEvents, and
 * handling each one adds a prepatent worm. updatePatentWorm later moves that worm to a patent
 * list. The effective load derived from `prod` feeds density, skin-snip testing and L1 uptake.
 * treat scales `prod` and passes the treatment to every worm, while handleDeath notifies the worms
 * and drops the host's references.
 */
package disease;

import demography.Human;
import demography.World;

import events.InfectionEvent;

import java.util.ArrayList;
import java.util.List;

import util.IMGZRandom;
import util.TimeUtils;

import xml.Modeltype;

public class Host
        implements Comparable<Integer> {

    /**
     * Threshold above which hasPositiveTest counts density as positive when advancing OV16flag
     * from 2 to 3.
     */
    private final double EPS = 1e-30;
    protected HostDefinition def;
    public Human owner;

    protected double exposureindex;
    protected double contributionindex;
    protected double antiL3immunityindex;
    protected double antiWormimmunityindex;
    /**
     * Decaying memory of incoming L3 load; handleBites turns it into the anti-L3 immunity factor
     * and then updates it.
     */
    protected double HL3 = 0.0;

    protected double compliance;
    protected double iexcluded;

    /* rel treatment success */
    protected double vi;

    // individual compliance with exposure/contribution exclusion
    protected double coi_expcon;

    // fraction of deployment exposure/contribution reduction (epi level)
    // induced by exclusion
    protected double fc_expcon;

    /**
     * New worms always enter the prepatent lists through add; updatePatentWorm moves them to the
     * patent lists, and remove picks the list from the worm's isPatent.
     */
    protected List<MaleWorm> prepatentmworms;
    protected List<FemaleWorm> prepatentfworms;
    protected List<MaleWorm> patentmworms;
    protected List<FemaleWorm> patentfworms;

    protected boolean testpositive;

    // host.testpositive stores the time of last update to true in t_testpositive.
    // idem for host.patentfworms.size() > 0 and t_fwormpos
    protected double t_testpositive = 0.0;
    protected double t_fwormpos = 0.0;

    /* for onchosim: prod is a shifting array prod[ncans] */
    /* for lymfasim: prod[0]= individual EL, prod[1..ncans-1]= unused */
    protected double[] prod;

    /**
     * Cumulative effective load, increased every month in handleReproductionAndUpdateMfProduction
     * and passed to the owner's blindness check.
     */
    protected double elc = 0.0;

    /* adjust mfprod for a mass treatment given in the same month */
    /* used only in onchosim, but nans allocated for lymfasim */
    protected double[] transcont;
    /* end onchosim only */

    protected double a, b, c;

    // stage counter: 0 no worms yet, 1 worms acquired, 2 patent worm, 3 positive density afterwards
    protected int OV16flag = 0;
    
    /**
     * Decaying memory of the adult worm count, used for anti-worm immunity the same way HL3 is
     * used for L3.
     */
    double HW = 0.0;
    
    /**
     * Multiplies prod[0] each month in the LYMFASIM branch; only the second constructor sets it,
     * otherwise it stays at the field default 0.0.
     */
    double fractionMfSurviving;
    
    final Modeltype mtype = World.instance.getModel();

    private final IMGZRandom ran = World.instance.ran;
    
    /**
     * Draws the per-host density parameters a, b and c only when def.useMM() holds; getDensity
     * relies on them in that case. It stores the transcont array reference as given and links
     * owner.host back to this host.
     */
    public Host(Human owner, HostDefinition def, int ncans, double[] transcont) {
        this.def = def;
        if (def.useMM()) {
            a = def.drawA();
            b = def.drawB();
            c = def.drawC();
        }
        prepatentmworms = new ArrayList<>();
        prepatentfworms = new ArrayList<>();
        patentmworms = new ArrayList<>();
        patentfworms = new ArrayList<>();
        this.transcont = transcont;
        prod = new double[ncans];
        for (int i = 0; i < ncans; i++) {
            prod[i] = 0.0;
        }
        this.owner = owner;
        owner.host = this;
        exposureindex = def.drawExposureIndex(owner.sex);
        if (def.hasContributionIndex(owner.sex))
            contributionindex = def.drawContributionIndex(owner.sex);
        else
            contributionindex = exposureindex;
        antiL3immunityindex = World.instance.getL3ImmunityDef(owner).drawImmunityIndex();
        antiWormimmunityindex = World.instance.getWormImmunityDef(owner).drawImmunityIndex();
        compliance = ran.nextDouble();
        iexcluded = ran.nextDouble();
        vi = def.getvidist().nextDouble();
        coi_expcon = ran.nextDouble();
        fc_expcon = ran.nextDouble();
    }

    /**
     * Uses a one-slot prod and transcont {1.0}, the layout getEffectiveLoad reads as prod[0] for
     * LYMFASIM.
     */
    public Host(Human owner, HostDefinition def, double fractionMfSurving ) {
        this(owner, def, 1, new double[]{1.0});
        this.fractionMfSurviving = fractionMfSurving;
    }

    /**
     * Field order must stay in step with getIndividualOutputHeader so columns line up.
     */
    @Override
    public String toString() {
        final char sep = World.instance.getSeparator();
        StringBuilder sb = new StringBuilder();
        sb.append(String.format("%.3f", exposureindex)).append(sep);
        sb.append(String.format("%.3f", antiL3immunityindex)).append(sep);
        sb.append(String.format("%.3f", antiWormimmunityindex)).append(sep);
        sb.append(String.format("%.3f", compliance)).append(sep);
        sb.append(String.format("%.3f", iexcluded)).append(sep);
        sb.append(OV16flag).append(sep);
        sb.append(prepatentmworms.size()).append(sep);
        sb.append(patentmworms.size()).append(sep);
        sb.append(prepatentfworms.size()).append(sep);
        sb.append(patentfworms.size()).append(sep);
        sb.append(String.format("%.3f", getExposure())).append(sep);
        sb.append(String.format("%.3f", getEffectiveLoad())).append(sep);
        sb.append(String.format("%.3f", getL1Uptake())).append(sep);
        sb.append(String.format("%.3f", getDensity()));
        return sb.toString();
    }

    public String getIndividualOutputHeader() {
        final char sep = World.instance.getSeparator();
        StringBuilder sb = new StringBuilder();
        sb.append("iExpo").append(sep);
        sb.append("iImmuL3").append(sep);
        sb.append("iImmuWorm").append(sep);
        sb.append("iComp").append(sep);
        sb.append("iExcl").append(sep);
        sb.append("OV16").append(sep);
        sb.append("preMw").append(sep);
        sb.append("patMw").append(sep);
        sb.append("preFw").append(sep);
        sb.append("patFw").append(sep);
        sb.append("expo").append(sep);
        sb.append("effload").append(sep);
        sb.append("L1Uptake").append(sep);
        sb.append("density");
        return sb.toString();
    }	

    /**
     * Worked example: exposure 2, foi 0.3 and Rl 0 give infectionrate 2*(0.3/sr)*sr = 0.6, so sr
     * cancels out. With gamma 1, immunity index 1 and HL3 0.5, Rl is about 0.393 and the rate
     * drops to about 0.364. An exposure reduction multiplies the load by the owner's rho only when
     * its Cwq is positive.
     */
    public void handleBites(double foi, double sr, double beta, double gamma) {
        final double mtp = foi / sr;
        /* convert to potentialLoad unit */
        double wfoiL3 = getExposure() * mtp;
        
        Reduction exp_red = World.instance.getExposureReductions();
        if( exp_red != null && exp_red.getCwq() > 0.0 ) {
			wfoiL3 *= exp_red.getRho(owner);            
        }
        final double Rl = 1.0 - Math.exp(-gamma * antiL3immunityindex * HL3);

        final double infectionrate = (Rl > 0.999) ? 0.0 : wfoiL3 * sr * (1.0 - Rl);

        assert (infectionrate >= 0.0) : "infectionrate < 0.0 ?????";

        // Very small rates are treated as no infection.
        if (infectionrate > 1E-9) {
            // schedule infections within the coming month
            double dt = ran.nextExp(1.0 / infectionrate);
            // arrival times come from a Poisson process and stop at the month boundary.
            while (dt < TimeUtils.MONTH) {
                new InfectionEvent(this, dt);
                dt += ran.nextExp(1.0 / infectionrate);
            }
        }
        // The update comes after the rate is computed, so this month's load raises immunity only
        // from next month. Example: beta 0.9, HL3 1 and wfoiL3 0.2 give 1.1. A memory of 1e-6 or
        // less is discarded, not decayed.
        HL3 = (HL3 > 1e-6) ? beta * HL3 + wfoiL3 : wfoiL3;
    }

    /**
     * A male is chosen with probability sexratio/(sexratio+1), for example 2/3 when sexratio is 2.
     * Events reaching a host after handleDeath find owner null and add nothing.
     */
    public void handle(InfectionEvent e) {
        if (owner != null) {
            if (ran.nextDouble() < this.def.wormfactory.sexratio / (this.def.wormfactory.sexratio + 1)) {
                add(def.wormfactory.newMaleWorm(this, World.instance.eventmanager.timenow()));
            } else {
                add(def.wormfactory.newFemaleWorm(this, World.instance.eventmanager.timenow()));
            }
        }
    }

    public void drawRelativeTreatmentEffect() {
        vi = def.getvidist().nextDouble();
    }

    /**
     * Worms are told of the death before the lists are cleared. Afterwards prod, def and owner are
     * null, so methods that read them can no longer be used on this host.
     */
    public void handleDeath() {
        for (Worm w : prepatentfworms) {
            w.handleHostDeath();
        }
        for (Worm w : patentfworms) {
            w.handleHostDeath();
        }
        for (Worm w : prepatentmworms) {
            w.handleHostDeath();
        }
        for (Worm w : patentmworms) {
            w.handleHostDeath();
        }
        prepatentfworms.clear();
        patentfworms.clear();
        prepatentmworms.clear();
        patentmworms.clear();
        prod = null;
        def = null;
        owner = null;
    }

    /**
     * For ONCHOSIM the result is the mean of prod weighted by transcont: prod {4,2} with transcont
     * {1,0.5} gives (4+1)/2 = 2.5. transcont must be at least as long as prod.
     */
    public double getEffectiveLoad() {
        if (mtype == Modeltype.LYMFASIM)
        			return prod[0];
    			if (mtype ==  Modeltype.ONCHOSIM) {
       		double el = 0.0;
       		for (int i = 0; i < prod.length; i++) // depends on modeltype!!!
       			el += prod[i] * transcont[i]; /* treatment factor */
       		return el / prod.length;
    			}
		return 1/0;
    }

    /**
     * When useMM is set, the host's own a, b and c replace the definition's shared curve.
     */
    public double getDensity() {
        if( ! def.useMM() ) {
            return def.calcSl(getEffectiveLoad());
        } else {
            return HostDefinition.calcSl(getEffectiveLoad(), a, b, c);
        }
    }

    public double avgCountOfNSamples(int nsamples) {
        return def.getSampleDist().avgCount(getDensity(), nsamples);
    }

    /**
     * Requires the last test to be positive and the time it became positive to fall inside the
     * period.
     */
    public boolean recentTestPositive(double period) {
        return testpositive && t_testpositive > World.timenow() - period;
    }

    public boolean isWormPositive() {
        return patentfworms.size() > 0;
    }

    public boolean recentFWormPos(double period) {
        return isWormPositive() && t_fwormpos > World.timenow() - period;
    }

    /**
     * A host that turned positive at the current time returns true without a new draw.
     * t_testpositive only changes on a false-to-true switch, so a negative draw clears
     * testpositive but keeps the old time.
     */
    public boolean hasPositiveTest(int nsamples) {
        if (t_testpositive == World.timenow()) 
        			return true;

        // This stage step runs on every test whose shortcut is not taken, whatever the test's
        // outcome.
        if (OV16flag == 2){
        			if (getDensity() > EPS)
        						OV16flag += 1;
        }

        if (def.getSampleDist().nextCount(getDensity(), nsamples) > 0) {
            if (!testpositive) {
                testpositive = true;
                t_testpositive = World.timenow();
            }
            return true;
        } else {
            testpositive = false;
            return false;
        }
    }

    /**
     * Individual index scaled by the definition's sex- and age-dependent factor.
     */
    public double getExposure() {
        return exposureindex * def.ageDependentExposure(owner.sex, owner.getAge());
    }

    public double getContribution() {
        return contributionindex * def.ageDependentContribution(owner.sex, owner.getAge());
    }

    public double getCompliance() {
        return compliance;
    }

    public double getComplianceExposureAndContribution() {
        return coi_expcon;
    }

    public double getL1Uptake() {
        return World.instance.getL1UptakeDef(owner).calcL1Uptake(getDensity());
    }

    public double getRelativeTreatmentEffect() {
        return vi;
    }

    public double getExclusionIndex() {
        return iexcluded;
    }

    public double getExclusionExposureAndContributionReduction() {
        return fc_expcon;
    }

    /**
     * With test-first treatment, a host testing negative on nskinsnips samples is left untreated,
     * although the test itself may change testpositive and OV16flag. One fraction drawn per
     * treatment scales every prod slot alike.
     */
    public void  treat(MassTreatment mt) {

        if (mt.testFirst() && 
            	! hasPositiveTest(World.instance.getPopulationRegister().nskinsnips))
                return;

        drawRelativeTreatmentEffect();
        double fractionremaining = mt.getDistFractionRemaining().nextDouble();
        for (int i = 0; i < prod.length; i++)
            prod[i] *= fractionremaining;

        // Walking each list from the end keeps the loop correct if a worm's treat removes it from
        // its list.
        for (int i = prepatentfworms.size() - 1; i >= 0; i--) {
            prepatentfworms.get(i).treat(mt);
        }
        for (int i = prepatentmworms.size() - 1; i >= 0; i--) {
            prepatentmworms.get(i).treat(mt);
        }
        for (int i = patentfworms.size() - 1; i >= 0; i--) {
            patentfworms.get(i).treat(mt);
        }
        for (int i = patentmworms.size() - 1; i >= 0; i--) {
            patentmworms.get(i).treat(mt);
        }
    }

    public double getElc() {
        return elc;
    }

    /**
     * The worm's isPatent must match the list it is actually in, or the remove call finds nothing.
     */
    public void remove(FemaleWorm f) {
        if (f.isPatent())
            patentfworms.remove(f);
        else
            prepatentfworms.remove(f);
    }

    public void remove(MaleWorm m) {
        if (m.isPatent())
            patentmworms.remove(m);
        else
            prepatentmworms.remove(m);
    }

    /**
     * Any first worm moves OV16flag from 0 to 1; later adds leave it unchanged.
     */
    public void add(FemaleWorm f) {
        prepatentfworms.add(f);
        if (OV16flag == 0)
            OV16flag += 1;
    }

    public void add(MaleWorm m) {
        prepatentmworms.add(m);
        if (OV16flag == 0)
            OV16flag += 1;
    }

    /**
     * Counts patent worms only.
     */
    public int getNAdultWorms() {
        return patentmworms.size() + patentfworms.size();
    }

    public int getNPatentMaleWorms() {
        return patentmworms.size();
    }

    public int getNPatentFemaleWorms() {
        return patentfworms.size();
    }

    public int getNPrePatentMaleWorms() {
        return prepatentmworms.size();
    }

    public int getNPrePatentFemaleWorms() {
        return prepatentfworms.size();
    }

    public int getNMaleWorms() {
        return patentmworms.size() + prepatentmworms.size();
    }

    public int getNFemaleWorms() {
        return patentfworms.size() + prepatentfworms.size();
    }

    /**
     * Patent males per patent female; the caller here uses it only when at least one patent female
     * exists.
     */
    public double getMFSexRatio() {
        return patentmworms.size() / (1.0 * patentfworms.size());
    }

    public void updatePatentWorm(MaleWorm m) {
        prepatentmworms.remove(m);
        patentmworms.add(m);
        if (OV16flag == 1)
            OV16flag += 1;
    }

    /**
     * t_fwormpos records when the first patent female appears, that is, when the list size becomes
     * 1.
     */
    public void updatePatentWorm(FemaleWorm f) {
        prepatentfworms.remove(f);
        patentfworms.add(f);
        if (OV16flag == 1)
            OV16flag += 1;
        if (patentfworms.size() == 1)
            t_fwormpos = World.timenow();
    }

    public int getOV16flag() {
        return OV16flag;
    }

    /**
     * Contribution is reduced by rho only when the reduction is present with positive Cwq, then
     * weighted by L1 uptake.
     */
    public double getContribL1Uptake(Reduction con_red) { 
    			double contrib = getContribution();
    			if( con_red != null && con_red.getCwq() > 0.0 ) {
    				contrib *= con_red.getRho(owner);
    		}
            return contrib * getL1Uptake();
    }
    
    /**
     * Example: malepotential 0.5 with 2 patent males and 4 patent females gives 0.25, so each
     * female is inseminated with chance 0.25. A product below 0 or at least 1 inseminates all of
     * them. Production is then cut by anti-worm immunity, which uses HW from before this month's
     * update.
     */
    public void handleReproductionAndUpdateMfProduction(double beta, double gamma) {

        double prodnow = 0.0;
        if (patentfworms.size() > 0) {
            double malepotential_x_MFsexratio = def.wormfactory.malepotential * getMFSexRatio();
            boolean inseminateAll = malepotential_x_MFsexratio < 0.0 || malepotential_x_MFsexratio >= 1.0;
            for (FemaleWorm f : patentfworms) {
                // Below that, each female has her own chance of being inseminated this month.
                boolean inseminate = inseminateAll;
                if (!inseminate && malepotential_x_MFsexratio > 0.0)
                    inseminate = ran.nextDouble() < malepotential_x_MFsexratio;
                prodnow += f.handleReproductionAndGetProduction(inseminate);
            }
        }

        final double Rw = 1.0 - Math.exp(-gamma * antiWormimmunityindex * HW);

        prodnow = (Rw > 0.999) ? 0.0 : prodnow * (1.0 - Rw);

        if (mtype == Modeltype.ONCHOSIM) {  // update FIFO
            // ONCHOSIM keeps prod as a FIFO: slots shift up by one, the oldest value drops off,
            // and this month's production enters at slot 0.
            System.arraycopy(prod, 0, prod, 1, prod.length - 1);
            prod[0] = prodnow;
        }
        else if (mtype == Modeltype.LYMFASIM) {
            prod[0] = fractionMfSurviving * prod[0] + prodnow;
        }

        elc += getEffectiveLoad();
        this.owner.checkTresholdBlindness(elc);

        // Same decaying memory rule as HL3, fed by the current adult worm count.
        HW = (HW > 1e-6) ? beta * HW + getNAdultWorms() : getNAdultWorms();

    }

    @Override
    public int compareTo(Integer otherbirthdate) {
        // The owner's birthdate is compared as signed, so negative values sort before all
        // positive ones.
        return Integer.compare(this.owner.intbirthdate, otherbirthdate);
    }

}
