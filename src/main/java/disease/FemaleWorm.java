/*
 * Models a female worm's microfilaria output inside its host. Output is zero unless the worm is
 * patent and was inseminated within the current reproductive cycle. Otherwise it is the product of
 * a dispersal factor, an age-dependent rate, host density damping and treatment effects. Becoming
 * patent sets the rate and schedules events that change it later, death cancels every pending
 * event, and treatment lowers output both permanently and for a recovery period.
 */
package disease;

import demography.World;

import events.Event;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.math3.analysis.UnivariateFunction;

import util.IMGZRandom;
import util.TimeUtils;

public class FemaleWorm extends Worm {


	private double dispersalfactor;

	private MassTreatment masstreatment = null;
	private double cumulativetreatmenteffect = 1.0;
	private double timeoflasttreatment;
	private double timeofrecovery;

	private final WormFactory factory;

	private double agedependentmfproduction = 0.0;

	private List<Event> mfproductionupdates;

	final private IMGZRandom ran;
	final private double deathdate;
	
	private double inseminationdate = -1.0;

	public FemaleWorm(WormFactory factory, Host h, double birthdate, double deathdate, double prepatent, double df) {
		super(h, birthdate, deathdate, prepatent);
		this.deathdate = deathdate;
		ran = factory.world.ran;
		this.factory = factory;
		this.dispersalfactor = df;
	}

	public boolean treated() {
		return masstreatment != null;
	}

	public double getProduction() {
		if ( isPatent() && recentlyInseminated() ) {
			double labda = host.def.getLabda();
			// Density damping uses exp(-labda * N), where N counts patent worms of both sexes:
			// labda 0.01 with 10 worms gives about 0.905, and labda <= 0 turns damping off.
			double z = labda > 0 ? Math.exp(-labda * (host.getNPatentFemaleWorms() + host.getNPatentMaleWorms())) : 1.0;
			double factor = cumulativetreatmenteffect;
			double production = dispersalfactor * agedependentmfproduction;
			if ( treated() ) {
				double s = masstreatment.getShapeParameterRecoveryFunction();
				double dt = World.timenow() - this.timeoflasttreatment;
				double dur = this.timeofrecovery - this.timeoflasttreatment;
				// While recovering, output is scaled by (dt/dur)^s: with s = 1, halfway through
				// recovery output is halved, and from timeofrecovery onward only the permanent
				// reduction remains.
				if( dt < dur )
					factor *= Math.pow(dt / dur, s);
			}
			double prod = z * production * factor;
			assert prod >= 0 : "mf production < 0 ???";
			return prod;
		}
		return 0.0;
	}

	@Override
	public void updatePatentWorm() {
		host.updatePatentWorm(this);
		if ( factory.constantMfProduction ) {
			agedependentmfproduction = factory.mfProdAtStartPatent;
		} else {
			UnivariateFunction agedepmfprodFunc = factory.ageDependentMfProduction;
			mfproductionupdates = new ArrayList<Event>();
			agedependentmfproduction = agedepmfprodFunc.value(0);
			double[] ages = factory.ageIndexMfProduction.ages();
			// An update is scheduled only for ages that both the worm and its host live to reach,
			// and only when the rate differs from the rate at age 0.
			for ( int i = 0; i < ages.length; i++ ) {
				if ( ages[i] + World.timenow() < deathdate &&
						ages[i] + World.timenow() < host.owner
						.getDeathDate() )
					if ( agedepmfprodFunc.value(ages[i]) != agedependentmfproduction ) {
						AgeDependentMfProductionUpdateEvent event = new AgeDependentMfProductionUpdateEvent(
								agedepmfprodFunc.value(ages[i]));
						event.schedule_t(ages[i] + World.timenow());
						mfproductionupdates.add(event);
					}
			}
		}
	}

	@Override
	public void handleDeath() {
		handleHostDeath();
		host.remove(this);
	}

	@Override
	public void handleHostDeath() {
		// All pending events are cancelled and cleared so that none fires for a worm that has been
		// removed.
		if ( null != deathevent ) {
			deathevent.cancel();
			deathevent = null;
		}
		if ( null != patentevent ) {
			patentevent.cancel();
			patentevent = null;
		}
		if ( null != mfproductionupdates ) {
			for ( Event e : mfproductionupdates )
				e.cancel();
			mfproductionupdates.clear();
		}
	}

	@Override
	public void treat(MassTreatment mt) {
		super.treat(mt);
		double vi = host.getRelativeTreatmentEffect();
		double Tr = mt.getPeriodOfRecovery();
		// Keeping the later recovery time means a repeated treatment never shortens a recovery
		// already under way.
		timeofrecovery = Math.max(World.timenow() + vi * Tr, this.timeofrecovery);
		// Permanent reductions multiply and are capped at total loss: with vi 1, two treatments
		// with a reduction of 0.3 leave 0.7 * 0.7 = 0.49.
		cumulativetreatmenteffect *= (1 - Math.min(1, vi * mt.getPermanentReductionInProductivity()));
		masstreatment = mt;
		timeoflasttreatment = World.timenow();
	}

	public void inseminate() {
		inseminationdate = World.timenow();
	}
	
	public boolean recentlyInseminated() {
		// the added margin is one day expressed in years
		return World.timenow() - inseminationdate + TimeUtils.DAY < factory.reproductivecycle;
	}
	
	/**
	 * Inseminate the female worm when requested, unless she was already
	 * inseminated within the current reproductive cycle.
	 * @param inseminatenow : whether males are available for insemination now.
	 */
	public void handleReproduction(boolean inseminatenow) {
		if (!recentlyInseminated() && inseminatenow)
			inseminate();
	}
	
	/**
	 * Inseminating before computing output lets a newly inseminated worm produce in this same
	 * call.
	 */
	public double handleReproductionAndGetProduction(boolean inseminatenow) {
		if (!recentlyInseminated() && inseminatenow)
			inseminate();
		return getProduction();
	}

	private class AgeDependentMfProductionUpdateEvent extends Event {

		final double agedepprod;

		public AgeDependentMfProductionUpdateEvent(double production) {
			agedepprod = production;
		}

		@Override
		public void execute() {
			// Only the rate changes here; getProduction picks up the new rate on its next call.
			agedependentmfproduction = agedepprod;
		}

	}

}
