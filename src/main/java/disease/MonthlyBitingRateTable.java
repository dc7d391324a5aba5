package disease;

import demography.util.AgeTableFactory;
import demography.util.IAgeTable;

import events.ControlEvent;
import events.IHandleControlEvent;

import java.util.ArrayList;
import java.util.List;

import xml.MonthlyBitingRates;
import xml.VectorControl;
import xml.Ymdelayeff;

/**
 * Monthly biting rates scaled by a relative rate and the multiplier from the latest vector control
 * event.
 */
public class MonthlyBitingRateTable implements IHandleControlEvent {
	
	private double relativebitingrate;
	
	private double vectorcontrolstart = 0;
	
	private double vectorcontrolmultiplier = 1;
	
	private IAgeTable MBRTable;
	
	private double MBR;
	
	private boolean fixedMBR = true;
	
	/**
	 * possible events where something happens to the bite rates, starts with
	 * the moment of first vector control intervention
	 */
	private List<ControlEvent> vectorcontrolevents;

	/**
	 * 
	 * @param mbrtable
	 * @param v
	 */
	public MonthlyBitingRateTable(final MonthlyBitingRates mbrtable, final VectorControl v) {
	
		this.relativebitingrate = mbrtable.getRelativeBitingRate();
		this.MBRTable = AgeTableFactory.createMBRTable(mbrtable, 1E06);
		this.addVectorControlEvents(v);
		
		// set MBR to be the value of the first entry of the table
		this.MBR = this.MBRTable.getValueAtIndex(0);
		
		// fixedMBR stays true only when every entry equals the first. In that case getMBR ignores
		// the month.
		for (int i = 0; i < this.MBRTable.size(); i++) {
		
			if (this.MBR != this.MBRTable.getValueAtIndex(i)) {
				
				this.fixedMBR = false;
			}
		}
	}

	/**
	 * 
	 * @param v
	 */
	private void addVectorControlEvents(VectorControl v) {
		
		this.vectorcontrolevents = new ArrayList<ControlEvent>();
		boolean first = true;
		
		// add vector control events
		for (Ymdelayeff p : v.getMoment()) {
			
			double start = p.getYear() + p.getMonth() / 12.0;
			
			if (first) {
			
				// Start of the first moment in listed order.
				this.vectorcontrolstart = start;
				first = false;
			}
			
			ControlEvent e = new ControlEvent(this, start, 1 - p.getEffectivity(), p.getFractionExcluded());
			this.vectorcontrolevents.add(e);
		}
	}
	
	public void initialize() {
		
		// Each run starts without vector control until an event fires.
		this.vectorcontrolmultiplier = 1.0;
		
		for (ControlEvent e : this.vectorcontrolevents) {
		
			e.schedule();
		}
	}

	/**
	 * get a month out of the age table
	 * 
	 * @param month
	 * @return
	 */
	public double getMBR(int month) {
		
		// Month is 1-based for a varying table, and month 0 would index -1. Example: multiplier
		// 0.7, relative rate 1.5 and table value 100 give 105.
		return this.vectorcontrolmultiplier * this.relativebitingrate * (this.fixedMBR ? this.MBR : this.MBRTable.getValueAtIndex(month - 1));
	}
	
	/*
	 * (non-Javadoc)
	 * @see events.IHandleControlEvent#handle(events.ControlEvent)
	 */
	@Override
	public void handle(ControlEvent e) {
		
		// Replaces rather than compounds, so only the latest event sets the reduction.
		this.vectorcontrolmultiplier = e.x;
	}
	
	/**
	 * the number of months
	 * 
	 * @return
	 */
	public int size() {
	
		return this.MBRTable.size();
	}

	/**
	 * @param rbr
	 */
	public void setRelativeBitingRate(double rbr) {

		this.relativebitingrate = rbr;
	}

	public double getRelativeBitingRate() {

		return this.relativebitingrate;
	}
}
