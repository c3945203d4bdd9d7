// Stand-in for the simulation engine's Source block: creates agents at a Poisson rate (per second) or, for MANUAL, on inject().
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;
import com.anylogic.engine.RateUnits;

public class Source<T extends Agent> extends FlowchartBlock<T> {

	public static final int RATE = 0;
	public static final int MANUAL = 1;

	public int arrivalType;
	/** Arrivals per second. */
	public double rate;
	public Object firstArrivalMode;
	public double firstArrivalTime;
	public Object rateSchedule;
	public boolean modifyRate;
	public Object arrivalSchedule;
	public boolean setAgentParametersFromDB;
	public Object databaseTable;
	public boolean multipleEntitiesPerArrival;
	public boolean limitArrivals;
	public int maxArrivals;
	public Object locationType;
	public Object locationXYZInNetwork;
	public boolean enableCustomStartTime;
	public double startTime;
	public boolean addToCustomPopulation;
	public Object pushProtocol;
	public boolean discardHangingEntities;

	public Port<T, T> out = outPort();

	private boolean started;

	public Source(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public int _arrivalType_DefaultValue_xjal() {
		return RATE;
	}

	public double _rate_DefaultValue_xjal() {
		return 1;
	}

	public Object _firstArrivalMode_DefaultValue_xjal() {
		return null;
	}

	public double _firstArrivalTime_DefaultValue_xjal() {
		return 0;
	}

	public Object _rateSchedule_DefaultValue_xjal() {
		return null;
	}

	public boolean _modifyRate_DefaultValue_xjal() {
		return false;
	}

	public Object _arrivalSchedule_DefaultValue_xjal() {
		return null;
	}

	public boolean _setAgentParametersFromDB_DefaultValue_xjal() {
		return false;
	}

	public Object _databaseTable_DefaultValue_xjal() {
		return null;
	}

	public boolean _multipleEntitiesPerArrival_DefaultValue_xjal() {
		return false;
	}

	public boolean _limitArrivals_DefaultValue_xjal() {
		return false;
	}

	public int _maxArrivals_DefaultValue_xjal() {
		return 0;
	}

	public Object _locationType_DefaultValue_xjal() {
		return null;
	}

	public Object _locationXYZInNetwork_DefaultValue_xjal() {
		return null;
	}

	public boolean _enableCustomStartTime_DefaultValue_xjal() {
		return false;
	}

	public double _startTime_DefaultValue_xjal() {
		return 0;
	}

	public boolean _addToCustomPopulation_DefaultValue_xjal() {
		return false;
	}

	public Object _pushProtocol_DefaultValue_xjal() {
		return null;
	}

	public boolean _discardHangingEntities_DefaultValue_xjal() {
		return false;
	}

	public RateUnits getUnitsForCodeOf_rate() {
		return RateUnits.PER_SECOND;
	}

	/** The agent each arrival creates. */
	public Agent newEntity() {
		return new Agent();
	}

	public void onAtExit(T agent) {
	}

	@Override
	public void doStart() {
		super.doStart();
		// Arrival limits, several agents per arrival, a custom start time and rate changes from
		// code throw in this stub; AnyLogic's Source supports each of them.
		if (limitArrivals || multipleEntitiesPerArrival || enableCustomStartTime || modifyRate) {
			throw new UnsupportedOperationException("Source arrival limits, batches, start times and rate changes from code are not part of this stand-in");
		}
		started = true;
		scheduleArrival();
	}

	/**
	 * Next arrival, this block's own timer, after an exponential time; none at a rate that is zero,
	 * negative or not finite.
	 */
	private void scheduleArrival() {
		cancelTimer(this);
		// This stub times arrivals only for RATE and ignores firstArrivalMode, firstArrivalTime
		// and the rate and arrival schedules, which AnyLogic's Source uses.
		if (!started || arrivalType != RATE || !(rate > 0) || Double.isInfinite(rate)) {
			return;
		}
		double seconds = exponential(rate);
		startTimer(this, secondsToModelTime(seconds), () -> {
			inject();
			scheduleArrival();
		});
	}

	public void set_rate(double rate) {
		if (rate == this.rate) {
			return;
		}
		this.rate = rate;
		scheduleArrival();
	}

	/** Creates one agent now and pushes it on. */
	@SuppressWarnings("unchecked")
	public void inject() {
		T agent = (T) newEntity();
		Enter.adopt(this, agent);
		agent.setCurrentBlock(this);
		onAtExit(agent);
		forward(out, agent);
	}

	@Override
	public void onDestroy() {
		started = false;
		super.onDestroy();
	}
}
