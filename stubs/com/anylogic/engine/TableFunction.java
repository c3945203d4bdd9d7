// Stand-in for the simulation engine's table function: step or linear interpolation, the nearest end value outside the range.
package com.anylogic.engine;

public class TableFunction {

	public static final int INTERPOLATION_STEP = 0;
	public static final int INTERPOLATION_LINEAR = 1;
	public static final int OUTOFRANGE_NEAREST = 0;

	private final double[] x;
	private final double[] y;
	private final int interpolation;

	/**
	 * x must be ascending.
	 */
	public TableFunction(double[] x, double[] y, int interpolation) {
		this.x = x;
		this.y = y;
		this.interpolation = interpolation;
	}

	public double get(double v) {
		int n = x.length;
		if (v <= x[0]) {
			return y[0];
		}
		if (v >= x[n - 1]) {
			return y[n - 1];
		}
		int i = 0;
		while (x[i + 1] <= v) {
			i++;
		}
		if (interpolation == INTERPOLATION_STEP) {
			return y[i];
		}
		return y[i] + (v - x[i]) * (y[i + 1] - y[i]) / (x[i + 1] - x[i]);
	}
}
