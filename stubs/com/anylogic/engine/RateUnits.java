// Stand-in for the simulation engine's rate units (factor to 1/s) with conversion.
package com.anylogic.engine;

public enum RateUnits {
	PER_SECOND(1),
	PER_MINUTE(1 / 60.0);

	/** Size of one unit in the SI unit of this quantity. */
	private final double si;

	RateUnits(double si) {
		this.si = si;
	}

	public double convertTo(double value, RateUnits units) {
		return value * si / units.si;
	}
}
