// Stand-in for the simulation engine's DataSet: the latest (x, y) points, up to a capacity.
package com.anylogic.engine.analysis;

import java.util.ArrayDeque;

public class DataSet {
	private final int capacity;
	private DataUpdater_xjal updater;
	private final ArrayDeque<double[]> points = new ArrayDeque<>();

	public DataSet(int capacity) {
		this(capacity, null);
	}

	public DataSet(int capacity, DataUpdater_xjal updater) {
		this.capacity = capacity;
		this.updater = updater;
	}

	/** Adds a point; when the set is full the oldest point is dropped. */
	public void add(double x, double y) {
		if (capacity <= 0)
			return;
		if (points.size() == capacity)
			points.removeFirst();
		points.addLast(new double[]{x, y});
	}

	public int size() {
		return points.size();
	}

	/** Mean of the y values; 0 when empty. */
	public double getYMean() {
		if (points.isEmpty())
			return 0;
		double sum = 0;
		for (double[] p : points)
			sum += p[1];
		return sum / points.size();
	}

	/** Runs the updater, which adds the current point. */
	public void update() {
		if (updater != null)
			updater.update(this);
	}

	public void destroyUpdater_xjal() {
		updater = null;
	}
}
