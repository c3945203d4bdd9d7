// Stand-in for the simulation engine's single-run experiment: one run of the root from engine set-up to destroy.
package com.anylogic.engine;

public abstract class ExperimentSimulation<ROOT extends Agent> extends Experiment<ROOT> {

	public abstract ROOT createRoot(Engine engine);

	public void setupRootParameters(ROOT root, boolean callOnChangeActions) {
	}

	/**
	 * reset, a new engine (setupEngine, random generator), the root with its parameters, then the run
	 * to the stop time or finishSimulation, finish and destroy.
	 */
	@Override
	public void run() {
		state = State.RUNNING;
		reset();
		Engine e = newEngine();
		ROOT root = createRoot(e);
		setupRootParameters(root, false);
		e.start(root);
		e.runFast();
		e.stop();
		state = State.FINISHED;
	}
}
