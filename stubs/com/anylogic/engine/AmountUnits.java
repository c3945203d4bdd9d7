// Stand-in for the simulation engine's amount units (factor to cubic metres) with conversion.
package com.anylogic.engine;

public enum AmountUnits {
	CUBIC_METER(1);

	/** Size of one unit in the SI unit of this quantity. */
	private final double si;

	AmountUnits(double si) {
		this.si = si;
	}

	public double convertTo(double value, AmountUnits units) {
		return value * si / units.si;
	}
}
