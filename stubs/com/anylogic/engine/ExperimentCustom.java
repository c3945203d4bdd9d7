// Stand-in for the simulation engine's custom experiment: the model's run() builds and drives engines itself.
package com.anylogic.engine;

public abstract class ExperimentCustom extends Experiment<Agent> {

	public ExperimentCustom(Object parentExperiment) {
	}

	/**
	 * A new engine bound to this experiment and set up by setupEngine_xjal. Safe to call from several
	 * threads: nothing is shared between the engines.
	 */
	public Engine createEngine() {
		Engine e = new Engine(this);
		setupEngine_xjal(e);
		return e;
	}

	public void setupEngine_xjal(Engine engine) {
	}
}
