// Stand-in for the simulation engine's IExperimentHost: what an experiment sees of the window that hosts it.
package com.anylogic.engine.gui;

public interface IExperimentHost {
	void launch();

	void setDeveloperPanelEnabled(boolean enabled);

	void setDeveloperPanelVisibleOnStart(boolean visible);

	void setPresentable(Object presentable);

	void setSpeed(double speed);

	void setZoomAndPanningEnabled(boolean enabled);
}
