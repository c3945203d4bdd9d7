// Stand-in for the simulation engine's speed units (factor to metres per second) with conversion.
package com.anylogic.engine;

public enum SpeedUnits {
	MPS(1),
	KPH(1 / 3.6);

	/** Size of one unit in the SI unit of this quantity. */
	private final double si;

	SpeedUnits(double si) {
		this.si = si;
	}

	public double convertTo(double value, SpeedUnits units) {
		return value * si / units.si;
	}
}
