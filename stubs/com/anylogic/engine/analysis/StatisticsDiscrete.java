// Stand-in for the simulation engine's StatisticsDiscrete: count, mean and min of samples.
package com.anylogic.engine.analysis;

public class StatisticsDiscrete {
	private int count;
	private double sum;
	private double min = Double.POSITIVE_INFINITY;

	public StatisticsDiscrete() {
	}

	public void add(double value) {
		count++;
		sum += value;
		min = Math.min(min, value);
	}

	public int count() {
		return count;
	}

	/** Mean of the samples; 0 when there are none. */
	public double mean() {
		return count == 0 ? 0 : sum / count;
	}

	/** Smallest sample; +infinity when there are none. */
	public double min() {
		return min;
	}

	/** Stops automatic updates; these statistics are only fed by add(), so nothing is left to stop. */
	public void destroyUpdater_xjal() {
	}
}
