// Stand-in for the simulation engine's time units (factor to seconds) with conversion.
package com.anylogic.engine;

public enum TimeUnits {
	MILLISECOND(0.001),
	SECOND(1),
	MINUTE(60),
	HOUR(3600),
	YEAR(365 * 86400);

	/** Size of one unit in the SI unit of this quantity. */
	private final double si;

	TimeUnits(double si) {
		this.si = si;
	}

	public double convertTo(double value, TimeUnits units) {
		return value * si / units.si;
	}
}
