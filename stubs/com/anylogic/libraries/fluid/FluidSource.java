// Stand-in for the simulation engine's FluidSource block: a store filled by inject(amount) that feeds the next block at its rate.
package com.anylogic.libraries.fluid;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AmountUnits;
import com.anylogic.engine.Engine;
import com.anylogic.engine.FlowRateUnits;
import com.anylogic.engine.Port;

public class FluidSource extends FluidBlock {

	public boolean maxRate;
	/** Outflow rate, m3/s. */
	public double rate;
	public boolean infiniteCapacity;
	/** m3. */
	public double initialAmount;
	public boolean customPriority;
	public Object priorityOutCustom;
	public boolean modeBatchCustom;
	public Object customBatch;
	public Object customBatchColor;
	public boolean storageTank;

	public Port<Object, Object> out = new Port<>(this);

	public FluidSource(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public boolean _maxRate_DefaultValue_xjal() {
		return false;
	}

	public boolean _customPriority_DefaultValue_xjal() {
		return false;
	}

	public Object _priorityOutCustom_DefaultValue_xjal() {
		return null;
	}

	public boolean _modeBatchCustom_DefaultValue_xjal() {
		return false;
	}

	public Object _customBatch_DefaultValue_xjal() {
		return null;
	}

	public Object _customBatchColor_DefaultValue_xjal() {
		return null;
	}

	public boolean _storageTank_DefaultValue_xjal() {
		return false;
	}

	public FlowRateUnits getUnitsForCodeOf_rate() {
		return FlowRateUnits.CUBIC_METER_PER_SECOND;
	}

	public AmountUnits getUnitsForCodeOf_initialAmount() {
		return AmountUnits.CUBIC_METER;
	}

	/** Adds amount m3 to the store. */
	public void inject(double amount) {
		// Throws unless the blocks form one chain of Tank, BulkConveyor, Valve and FluidDispose, a
		// layout the library's FluidSource does not require.
		started().inject(amount);
	}
}
