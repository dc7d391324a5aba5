package disease;

import events.IHandleDeathEvent;

public class MaleWorm extends Worm implements IHandleDeathEvent {

	/**
	 * 
	 * @param h
	 * @param birth
	 * @param death
	 * @param prepatentperiod
	 */
	public MaleWorm(Host h, double birth, double death, double prepatentperiod) {
		
		super(h, birth, death, prepatentperiod);
	}

	/**
	 * Treat this worm with the given mass treatment
	 * @param mt
	 */
	@Override
	public void treat(MassTreatment mt) {

		super.treat(mt);
	}

	/**
	 * Update the Patent worms of the corresponding Host.
	 */
	@Override
	public void updatePatentWorm() {
		
		this.host.updatePatentWorm(this);
	}

	/*
	 * (non-Javadoc)
	 * @see events.IHandleDeathEvent#handleDeath()
	 */
	@Override
	public void handleDeath() {

		// Pending death and patent events are cancelled before the worm is removed from its host.
		this.handleHostDeath();
		
		// remove all references in the host to this worm
		this.host.remove(this);
	}

	/*
	 * (non-Javadoc)
	 * @see disease.Worm#handleHostDeath()
	 */
	@Override
	public void handleHostDeath() {

		// clean up
		if (null != this.deathevent) {
			
			// References are nulled after cancelling, so a repeated call is a no-op.
			this.deathevent.cancel();
			this.deathevent = null;
		}
		
		if (null != this.patentevent) {
			
			this.patentevent.cancel();
			this.patentevent = null;
		}
	}
	
}
