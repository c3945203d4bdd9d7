// Stand-in for the simulation engine's BulkConveyor block: a belt of length m at speed m/s that takes material at no more than maxInputRate.
package com.anylogic.libraries.fluid;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.FlowRateUnits;
import com.anylogic.engine.LengthUnits;
import com.anylogic.engine.Port;
import com.anylogic.engine.SpeedUnits;

public class BulkConveyor extends FluidBlock {

	public boolean lengthDefinedByPath;
	/** m. */
	public double length;
	/** m/s. */
	public double speed;
	/** m3/s. */
	public double maxInputRate;
	public boolean stopped;
	public boolean customPriority;
	public Object priorityOutCustom;
	public Object bulkConveyorBelt;

	public Port<Object, Object> in = inPort();
	public Port<Object, Object> out = new Port<>(this);

	public BulkConveyor(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public boolean _lengthDefinedByPath_DefaultValue_xjal() {
		return false;
	}

	public boolean _stopped_DefaultValue_xjal() {
		return false;
	}

	public boolean _customPriority_DefaultValue_xjal() {
		return false;
	}

	public Object _priorityOutCustom_DefaultValue_xjal() {
		return null;
	}

	public Object _bulkConveyorBelt_DefaultValue_xjal() {
		return null;
	}

	public LengthUnits getUnitsForCodeOf_length() {
		return LengthUnits.METER;
	}

	public SpeedUnits getUnitsForCodeOf_speed() {
		return SpeedUnits.MPS;
	}

	public FlowRateUnits getUnitsForCodeOf_maxInputRate() {
		return FlowRateUnits.CUBIC_METER_PER_SECOND;
	}

	@Override
	public void doCreate() {
		super.doCreate();
		// Throws here, while the library's BulkConveyor can take its length from a path.
		if (lengthDefinedByPath) {
			throw new UnsupportedOperationException("A belt length taken from a path is not part of this stand-in");
		}
	}

	/** Material on the belt, m3. */
	public double amount() {
		FluidChain c = chain();
		return c == null ? 0 : c.beltAmount();
	}

	public void set_maxInputRate(double maxInputRate) {
		change(() -> this.maxInputRate = maxInputRate);
	}
}
