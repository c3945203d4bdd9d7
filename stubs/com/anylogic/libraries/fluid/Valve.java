// Stand-in for the simulation engine's Valve block: dispense(q) opens it until q m3 have passed, then onDispensed.
package com.anylogic.libraries.fluid;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

/**
 * With maxOpenRate the open valve passes all that reaches it. onRateChange(rate) runs when the
 * outflow changes while the valve stays open (the material runs out or comes back), not when
 * dispense or close open or shut it, nor when a dispense ends.
 */
public class Valve extends FluidBlock {

	public boolean maxOpenRate;
	public double openRate;
	public boolean closed;
	public boolean actionOnPortion;
	public double portionSize;

	public Port<Object, Object> in = inPort();
	public Port<Object, Object> out = new Port<>(this);

	public Valve(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public double _openRate_DefaultValue_xjal() {
		return 1;
	}

	public boolean _actionOnPortion_DefaultValue_xjal() {
		return false;
	}

	public double _portionSize_DefaultValue_xjal() {
		return 1;
	}

	/** Runs when a dispense has passed its amount; the valve is closed again. */
	public void onDispensed(double amount) {
	}

	public void onRateChange(double rate) {
	}

	@Override
	public void doCreate() {
		super.doCreate();
		if (actionOnPortion) {
			throw new UnsupportedOperationException("Valve portion actions are not part of this stand-in");
		}
	}

	/** Opens the valve until amount m3 have passed since this call. */
	public void dispense(double amount) {
		started().dispense(amount);
	}

	public void close() {
		started().close();
	}

	/** m3 passed since the last dispense. */
	public double amountDispensedSoFar() {
		FluidChain c = chain();
		return c == null ? 0 : c.dispensed();
	}
}
