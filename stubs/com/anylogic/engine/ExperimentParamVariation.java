// Stand-in for the simulation engine's parameter-variation experiment: one run per iteration, in sequence.
package com.anylogic.engine;

public abstract class ExperimentParamVariation<ROOT extends Agent> extends Experiment<ROOT> {

	private int currentIteration;
	private int completedIterations;

	public abstract ROOT createRoot(Engine engine);

	public void setupRootParameters(ROOT root, int index, boolean callOnChangeActions) {
	}

	public void onBeforeSimulationRun(ROOT root) {
	}

	public void onEngineFinished() {
	}

	public int getMaximumIterations() {
		return 1;
	}

	public int getCurrentIteration() {
		return currentIteration;
	}

	public int getNumberOfCompletedIterations() {
		return completedIterations;
	}

	public void setUseReplications(boolean use) {
	}

	/**
	 * reset once, then per iteration: a new engine, the root and its parameters, onBeforeSimulationRun,
	 * the run, onEngineFinished (the root is finished but not yet destroyed), then destroy.
	 */
	@Override
	public void run() {
		state = State.RUNNING;
		reset();
		for (int i = 0; i < getMaximumIterations(); i++) {
			currentIteration = i;
			Engine e = newEngine();
			ROOT root = createRoot(e);
			setupRootParameters(root, i, false);
			onBeforeSimulationRun(root);
			e.start(root);
			e.runFast();
			onEngineFinished();
			e.stop();
			completedIterations++;
		}
		state = State.FINISHED;
	}
}
