/*
 * Runs the monthly transmission cycle for every host in the population register. A MonthlyEvent
 * scheduled at start calls handle(MonthlyEvent), which updates active reductions, lets each host
 * reproduce, and sums contribution-weighted L1 uptake and exposure. It then updates a decaying
 * population L1 pool, converts it into a force of infection and passes that to each host's
 * handleBites. External FOI changes arrive as UpdateExternalFOIEvents, kept in two parallel lists
 * with their times. reset reschedules the monthly event and each of these events.
 */
package disease;

import demography.PopulationRegister;
import demography.World;

import events.MonthlyEvent;
import events.UpdateExternalFOIEvent;

import java.util.ArrayList;
import java.util.List;

import util.TimeAndValue;
import util.TimeUtils;

import xml.ExternalFoi;
import xml.Start;

public class HostCollection {

    private double start;
    private MonthlyEvent mevent; /* for sync */
    private double xFOI;
    private double prel;
    private double L3pbtosi;
    private MonthlyBitingRateTable MBRtable;
    private double zeta;
    private double psi;
    private double betaL3;
    private double gammaL3;
    private double betaW;
    private double gammaW;
    /**
     * Decays by psi each month before the new month's total uptake is added.
     */
    private double anrL1pop = 0.0; // AverageNormalizedBiteL1Population
    private boolean xFOIExclusive;

    /**
     * Parallel to updateFOIMoments: the event at each index fires at the time at the same index.
     */
    private final List<UpdateExternalFOIEvent> updateFOIEvents;
    private final List<Double> updateFOIMoments;

    private World world;
    private PopulationRegister popreg;
    
    public HostCollection(World world, double start, MonthlyBitingRateTable MBRtable, double prel, double L3pbtosi,
                          ExternalFoi xmlExternalFOI, double zeta, double psi, double betaL3, double gammaL3, double betaW, double gammaW) {
        this.world = world;
        this.popreg = world.getPopulationRegister();
        mevent = new MonthlyEvent(this);
        this.start = start;
        mevent.schedule_t(start);
        this.MBRtable = MBRtable;
        this.prel = prel;
        this.L3pbtosi = L3pbtosi;
        this.zeta = zeta;
        this.psi = psi;
        this.betaL3 = betaL3;
        this.gammaL3 = gammaL3;
        this.betaW = betaW;
        this.gammaW = gammaW;

        updateFOIEvents = new ArrayList<UpdateExternalFOIEvent>();
        updateFOIMoments = new ArrayList<Double>();
        for (Start xmlStart : xmlExternalFOI.getStart()) {
            updateFOIEvents.add(new UpdateExternalFOIEvent(this, xmlStart.getFoi(), xmlStart.isExclusive()));
            // Time is the year plus the month counted in TimeUtils.MONTH units.
            updateFOIMoments.add(xmlStart.getYear() + xmlStart.getMonth() * TimeUtils.MONTH);
        }
    }

    public double getxfoi() {
        return xFOI;
    }

    /**
     * Drops trailing updates timed at or after the first new time, stopping at the first earlier
     * one, so stored moments are assumed ascending; xfoi must be non-empty. The added events are
     * only scheduled by reset.
     */
    public void setxfoi(TimeAndValue[] xfoi) {
        for (int j = updateFOIMoments.size() - 1; j >= 0 && updateFOIMoments.get(j) >= xfoi[0].time; j--) {
            updateFOIEvents.remove(j);
            updateFOIMoments.remove(j);
        }
        for (int i = 0; i < xfoi.length; i++) {
            updateFOIEvents.add(new UpdateExternalFOIEvent(this, xfoi[i].value, false));
            updateFOIMoments.add(xfoi[i].time);
        }
    }

    public void handle(MonthlyEvent e) {

         Reduction exp_red = world.getExposureReductions();
        if (exp_red != null && exp_red.getCwq() > 0.0)
            exp_red.updateCksw();

         Reduction con_red = world.getContributionReductions();
        if (con_red != null && con_red.getCwq() > 0.0)
            con_red.updateCksw();

        double sumContribL1uptake = 0.0;
        double sumExi = 0.0;
        // Reproduction runs before the sums so uptake reflects this month's production.
        for (Host h : popreg.hosts) {
            h.handleReproductionAndUpdateMfProduction(betaW,gammaW);
            sumContribL1uptake += h.getContribL1Uptake(world.getContributionReductions());
            sumExi += h.getExposure();
        }

        int month = TimeUtils.month(World.timenow());
        double mbrloc = MBRtable.getMBR(month);

        // Example: psi 0.5, a pool of 10 and uptake 4 give 9.
        anrL1pop *= psi;
        if (sumContribL1uptake > 0.0)
            anrL1pop += sumContribL1uptake;

        final double L3rel = zeta * prel * anrL1pop; // released Load
        final double L3pf = L3rel / 0.65; // load in filarial
        final double mtp = mbrloc * L3pf; // mean intensity
        final double z = mbrloc * L3rel * L3pbtosi;

        popreg.updateFOIetc(mbrloc, mtp, anrL1pop, L3pf, 12.0 * z / sumExi, xFOI);

        // Example: z 0.5 and sumExi 100 give an internal FOI of 0.06; a non-exclusive xFOI of 0.02
        // makes it 0.08. An exclusive xFOI replaces the internal value only when above 1e-6.
        final double FOI = (xFOIExclusive == false) ? 12.0 * z / sumExi + xFOI
                : (xFOI > 1e-6) ? xFOI : 12.0 * z / sumExi;

        popreg.hosts.stream().forEach((h) -> {
            h.handleBites(FOI, L3pbtosi, betaL3, gammaL3);
        });
    }

    public void handle(UpdateExternalFOIEvent e) {
        xFOI = e.getFOI();
        xFOIExclusive = e.isExclusive();
    }

    /**
     * Restores the schedule from the stored start and update times, including any added by
     * setxfoi.
     */
    public void reset() {
        mevent.schedule_t(start);
        for (int i = 0; i < updateFOIEvents.size(); i++) {
            updateFOIEvents.get(i).schedule_t(updateFOIMoments.get(i));
        }
    }
 
}
