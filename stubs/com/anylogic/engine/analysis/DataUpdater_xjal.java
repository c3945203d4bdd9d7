// Stand-in for the simulation engine's DataUpdater_xjal: the code that adds a point to a DataSet when it updates.
package com.anylogic.engine.analysis;

public abstract class DataUpdater_xjal {
	public abstract void update(DataSet dataSet);
}
