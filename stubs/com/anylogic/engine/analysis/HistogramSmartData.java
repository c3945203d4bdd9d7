// Stand-in for the simulation engine's HistogramSmartData: histogram data whose bins widen to hold every sample.
package com.anylogic.engine.analysis;

public class HistogramSmartData extends HistogramData {
	private final int numberOfIntervals;
	private final double initialIntervalWidth;
	private final boolean calcCDF;
	private final boolean calcPercentiles;
	private final double lowPercent;
	private final double highPercent;
	private double start = Double.NaN;
	private double width;
	private final long[] bins;

	public HistogramSmartData(int numberOfIntervals, double initialIntervalWidth, boolean calcCDF,
			boolean calcPercentiles, double lowPercent, double highPercent) {
		this.numberOfIntervals = numberOfIntervals;
		this.initialIntervalWidth = initialIntervalWidth;
		this.calcCDF = calcCDF;
		this.calcPercentiles = calcPercentiles;
		this.lowPercent = lowPercent;
		this.highPercent = highPercent;
		this.width = initialIntervalWidth;
		this.bins = new long[numberOfIntervals];
	}

	/**
	 * Adds a sample. The first sample fixes the lower bound; when a sample falls outside the bins,
	 * the bins double in width (merging pairs), or the range moves down for a smaller sample.
	 */
	@Override
	public void add(double value) {
		super.add(value);
		if (Double.isNaN(value) || Double.isInfinite(value))
			return;
		if (Double.isNaN(start))
			start = value;
		while (value < start) {
			widen();
			start -= width * numberOfIntervals / 2;
			shiftUpHalf();
		}
		while (value >= start + width * numberOfIntervals)
			widen();
		int i = (int) ((value - start) / width);
		bins[Math.min(i, numberOfIntervals - 1)]++;
	}

	/** Doubles the bin width, merging each pair of bins into one in the lower half. */
	private void widen() {
		int n = numberOfIntervals;
		long[] merged = new long[n];
		for (int i = 0; i < n; i++)
			merged[i / 2] += bins[i];
		System.arraycopy(merged, 0, bins, 0, n);
		width *= 2;
	}

	/** After the range start moved down by half the range, moves the lower-half bins up. */
	private void shiftUpHalf() {
		int n = numberOfIntervals, half = n / 2;
		long[] moved = new long[n];
		for (int i = 0; i < n; i++) {
			int j = i + half;
			moved[Math.min(j, n - 1)] += bins[i];
		}
		System.arraycopy(moved, 0, bins, 0, n);
	}

	public int getNumberOfIntervals() {
		return numberOfIntervals;
	}

	public double getIntervalWidth() {
		return width;
	}

	/** Lower bound of the bins; NaN before the first sample. */
	public double getXMin() {
		return start;
	}

	/** Number of samples in bin i. */
	public long getCount(int i) {
		return bins[i];
	}

	@Override
	public void reset() {
		super.reset();
		start = Double.NaN;
		width = initialIntervalWidth;
		java.util.Arrays.fill(bins, 0);
	}
}
