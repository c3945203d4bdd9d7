// Stand-in for the simulation engine's Tank block: a store of capacity m3, with onAbove / onBelow when its level passes the thresholds.
package com.anylogic.libraries.fluid;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AmountUnits;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

public class Tank extends FluidBlock {

	/** m3. */
	public double capacity;
	public double initialAmount;
	public boolean limitRateOut;
	public double maxRateOut;
	public boolean customPriority;
	public Object priorityOutCustom;
	public boolean customInitialBatch;
	public Object initialBatch;
	public Object customInitialBatchColor;
	public Object modeOutputBatch;
	public Object customOutputBatchColor;
	public boolean storageTank;
	public boolean actionOnAbove;
	public boolean actionOnBelow;

	public Port<Object, Object> in = inPort();
	public Port<Object, Object> out = new Port<>(this);

	public Tank(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public double _initialAmount_DefaultValue_xjal() {
		return 0;
	}

	public boolean _limitRateOut_DefaultValue_xjal() {
		return false;
	}

	public double _maxRateOut_DefaultValue_xjal() {
		return 1;
	}

	public boolean _customPriority_DefaultValue_xjal() {
		return false;
	}

	public Object _priorityOutCustom_DefaultValue_xjal() {
		return null;
	}

	public boolean _customInitialBatch_DefaultValue_xjal() {
		return false;
	}

	public Object _initialBatch_DefaultValue_xjal() {
		return null;
	}

	public Object _customInitialBatchColor_DefaultValue_xjal() {
		return null;
	}

	public Object _modeOutputBatch_DefaultValue_xjal() {
		return null;
	}

	public Object _customOutputBatchColor_DefaultValue_xjal() {
		return null;
	}

	public boolean _storageTank_DefaultValue_xjal() {
		return false;
	}

	public AmountUnits getUnitsForCodeOf_capacity() {
		return AmountUnits.CUBIC_METER;
	}

	/** Level, m3, whose passing upwards calls onAbove (when actionOnAbove). */
	public double amountAbove() {
		// Always the capacity in this stub, where the library's Tank takes this threshold from a
		// parameter.
		return capacity;
	}

	public AmountUnits getUnitsForCodeOf_amountAbove() {
		return AmountUnits.CUBIC_METER;
	}

	public void onAbove(double amount) {
	}

	/** Level, m3, whose passing downwards calls onBelow (when actionOnBelow). */
	public double amountBelow() {
		// Always zero in this stub, unlike the library's Tank, where this threshold is a
		// parameter.
		return 0;
	}

	public AmountUnits getUnitsForCodeOf_amountBelow() {
		return AmountUnits.CUBIC_METER;
	}

	public void onBelow(double amount) {
	}

	/** Stored amount, m3. */
	public double amount() {
		FluidChain c = chain();
		return c == null ? initialAmount : c.tankAmount();
	}

	public void set_capacity(double capacity) {
		change(() -> this.capacity = capacity);
	}
}
