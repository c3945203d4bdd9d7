// Stand-in for the simulation engine's StatisticsDiscrete: count, mean, spread, min and max of samples.
package com.anylogic.engine.analysis;

public class StatisticsDiscrete {
	private int count;
	private double sum;
	private double sumSquares;
	private double min = Double.POSITIVE_INFINITY;
	private double max = Double.NEGATIVE_INFINITY;

	public StatisticsDiscrete() {
	}

	public void add(double value) {
		count++;
		sum += value;
		sumSquares += value * value;
		min = Math.min(min, value);
		max = Math.max(max, value);
	}

	public int count() {
		return count;
	}

	public double sum() {
		return sum;
	}

	/** Mean of the samples; 0 when there are none. */
	public double mean() {
		return count == 0 ? 0 : sum / count;
	}

	/** Smallest sample; +infinity when there are none. */
	public double min() {
		return min;
	}

	/** Largest sample; -infinity when there are none. */
	public double max() {
		return max;
	}

	/** Sample variance; 0 with fewer than two samples. */
	public double variance() {
		if (count < 2)
			return 0;
		double v = (sumSquares - sum * sum / count) / (count - 1);
		return Math.max(v, 0);
	}

	public double deviation() {
		return Math.sqrt(variance());
	}

	public void reset() {
		count = 0;
		sum = 0;
		sumSquares = 0;
		min = Double.POSITIVE_INFINITY;
		max = Double.NEGATIVE_INFINITY;
	}

	/** Stops automatic updates; these statistics are only fed by add(), so nothing is left to stop. */
	public void destroyUpdater_xjal() {
	}
}
