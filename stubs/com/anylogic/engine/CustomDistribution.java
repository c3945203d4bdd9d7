// Stand-in for the simulation engine's table-defined distribution: a density table (PDF) or a list of observations (SAMPLE), drawn from the owner's engine generator.
package com.anylogic.engine;

import java.util.Arrays;

public class CustomDistribution implements AgentConstants {

	private final double[] values;
	/** Cumulative weight up to each value (PDF) or null (SAMPLE). */
	private final double[] cumulative;
	private final double[] rates;
	private final boolean linear;
	private final Agent owner;

	/**
	 * A density table: rates[i] is the density at values[i]. With linear interpolation the density is
	 * piecewise linear between the values; without, each value is drawn with a probability proportional to its rate.
	 */
	public CustomDistribution(double[] values, double[] rates, int interpolation, Agent owner) {
		Integer[] order = new Integer[values.length];
		for (int i = 0; i < order.length; i++) {
			order[i] = i;
		}
		Arrays.sort(order, (a, b) -> Double.compare(values[a], values[b]));
		this.values = new double[values.length];
		this.rates = new double[values.length];
		for (int i = 0; i < order.length; i++) {
			this.values[i] = values[order[i]];
			this.rates[i] = rates[order[i]];
		}
		this.linear = interpolation == CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR;
		this.owner = owner;
		cumulative = new double[values.length];
		double sum = 0;
		for (int i = 0; i < values.length; i++) {
			if (!linear) {
				sum += this.rates[i];
			} else if (i > 0) {
				sum += (this.rates[i - 1] + this.rates[i]) / 2 * (this.values[i] - this.values[i - 1]);
			}
			cumulative[i] = sum;
		}
	}

	/**
	 * Observations: with linear interpolation a draw lies between neighbouring sorted observations,
	 * without it is one of the observations.
	 */
	public CustomDistribution(double[] observations, int interpolation, Agent owner) {
		this.values = observations.clone();
		Arrays.sort(this.values);
		this.rates = null;
		this.cumulative = null;
		this.linear = interpolation == CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR;
		this.owner = owner;
	}

	public double get() {
		if (values.length == 0) {
			throw new IllegalStateException("CustomDistribution.get(): the distribution has no values");
		}
		double u = owner.getEngine().getDefaultRandomGenerator().nextDouble();
		if (cumulative == null) {
			if (!linear || values.length == 1) {
				return values[(int) (u * values.length)];
			}
			double p = u * (values.length - 1);
			int i = (int) p;
			return values[i] + (p - i) * (values[i + 1] - values[i]);
		}
		double target = u * cumulative[cumulative.length - 1];
		int i = 0;
		while (i < cumulative.length - 1 && cumulative[i] <= target) {
			i++;
		}
		if (!linear || i == 0) {
			return values[i];
		}
		// inside segment [i-1, i]: solve a*t + (b-a)/(2w)*t^2 = area for t
		double a = rates[i - 1], b = rates[i], w = values[i] - values[i - 1];
		double area = target - cumulative[i - 1];
		double k = (b - a) / w;
		double t = Math.abs(k) < 1e-12 ? area / a : (-a + Math.sqrt(Math.max(0, a * a + 2 * k * area))) / k;
		return values[i - 1] + Math.min(w, Math.max(0, t));
	}
}
