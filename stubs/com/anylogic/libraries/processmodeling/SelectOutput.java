// Stand-in for the simulation engine's SelectOutput block: sends each agent to outT or outF by condition(agent).
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

public class SelectOutput<T extends Agent> extends FlowchartBlock<T> {

	public boolean conditionIsProbabilistic;

	public Port<T, T> in = inPort();
	public Port<T, T> outT = outPort();
	public Port<T, T> outF = outPort();

	public SelectOutput(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public boolean condition(T agent) {
		return true;
	}

	public void onExitTrue(T agent) {
	}

	public void onExitFalse(T agent) {
	}

	@Override
	void enter(T agent) {
		// A probabilistic condition throws in this stub, while AnyLogic's SelectOutput routes
		// agents by probability.
		if (conditionIsProbabilistic) {
			throw new UnsupportedOperationException("A probabilistic SelectOutput is not part of this stand-in");
		}
		agent.setCurrentBlock(this);
		if (condition(agent)) {
			onExitTrue(agent);
			forward(outT, agent);
		} else {
			onExitFalse(agent);
			forward(outF, agent);
		}
	}
}
