// Stand-in for the simulation engine's Exit block: takes the agent out of the flowchart, then runs onExit.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

public class Exit<T extends Agent> extends FlowchartBlock<T> {

	public Port<T, T> in = inPort();

	public Exit(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	/** Runs after the agent has left the flowchart: currentBlock() is null here. */
	public void onExit(T agent) {
	}

	@Override
	void enter(T agent) {
		agent.setCurrentBlock(null);
		onExit(agent);
	}
}
