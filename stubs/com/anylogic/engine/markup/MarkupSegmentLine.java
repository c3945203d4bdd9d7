// Stand-in for the simulation engine's MarkupSegmentLine: a straight 3-D segment, in pixels.
package com.anylogic.engine.markup;

public class MarkupSegmentLine extends MarkupSegment {
	private final double x1, y1, z1, x2, y2, z2;

	public MarkupSegmentLine(double x1, double y1, double z1, double x2, double y2, double z2) {
		this.x1 = x1;
		this.y1 = y1;
		this.z1 = z1;
		this.x2 = x2;
		this.y2 = y2;
		this.z2 = z2;
	}

	@Override
	public double getStartX() {
		return x1;
	}

	@Override
	public double getStartY() {
		return y1;
	}

	@Override
	public double getStartZ() {
		return z1;
	}

	@Override
	public double getEndX() {
		return x2;
	}

	@Override
	public double getEndY() {
		return y2;
	}

	@Override
	public double getEndZ() {
		return z2;
	}

	@Override
	public double length() {
		double dx = x2 - x1, dy = y2 - y1, dz = z2 - z1;
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
