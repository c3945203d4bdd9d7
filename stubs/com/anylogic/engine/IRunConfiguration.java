// Stand-in for the simulation engine's run configuration interface (engine set-up, root creation, parameters, outputs).
package com.anylogic.engine;

import com.anylogic.engine.gui.IExperimentHost;

public interface IRunConfiguration<ROOT extends Agent> {

	void setupEngine(Engine engine);

	ROOT createRootAgent(Engine engine);

	void setupRootParameters(ROOT root, boolean callOnChangeActions, IRunValueAccessor accessor);

	void getOutputValues(ROOT root, IRunOutputsConsumer consumer);

	void setup(IExperimentHost host);
}
