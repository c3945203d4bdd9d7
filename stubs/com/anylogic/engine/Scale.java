// Stand-in for the simulation engine's drawing scale: pixels per metre, with conversions both ways.
package com.anylogic.engine;

public class Scale {

	private final double pixelsPerMeter;

	public Scale(double pixelsPerMeter) {
		this.pixelsPerMeter = pixelsPerMeter;
	}

	public double toPixels(double length, LengthUnits units) {
		return units.convertTo(length, LengthUnits.METER) * pixelsPerMeter;
	}

	public double toLengthUnits(double pixels, LengthUnits units) {
		return LengthUnits.METER.convertTo(pixels / pixelsPerMeter, units);
	}
}
