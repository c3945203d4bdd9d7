// Stand-in for the simulation engine's flow rate units (factor to cubic metres per second) with conversion.
package com.anylogic.engine;

public enum FlowRateUnits {
	CUBIC_METER_PER_SECOND(1);

	/** Size of one unit in the SI unit of this quantity. */
	private final double si;

	FlowRateUnits(double si) {
		this.si = si;
	}

	public double convertTo(double value, FlowRateUnits units) {
		return value * si / units.si;
	}
}
