// Stand-in for the simulation engine's DataItem: one value a chart shows, refreshed by update().
package com.anylogic.engine.analysis;

public class DataItem {
	private double value;

	public DataItem() {
	}

	/** Overridden by the model to set the current value. */
	public void update() {
	}

	public void setValue(double value) {
		this.value = value;
	}

	public double getValue() {
		return value;
	}
}
