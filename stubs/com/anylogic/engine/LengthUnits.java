// Stand-in for the simulation engine's length units (factor to metres) with conversion.
package com.anylogic.engine;

public enum LengthUnits {
	METER(1),
	KILOMETER(1000);

	/** Size of one unit in the SI unit of this quantity. */
	private final double si;

	LengthUnits(double si) {
		this.si = si;
	}

	public double convertTo(double value, LengthUnits units) {
		return value * si / units.si;
	}
}
