// Stand-in for the simulation engine's DataItem: one value a chart shows, refreshed by update() (inert: the value is not kept).
package com.anylogic.engine.analysis;

public class DataItem {

	public DataItem() {
	}

	/** Overridden by the model to set the current value. */
	public void update() {
	}

	public void setValue(double value) {
	}
}
