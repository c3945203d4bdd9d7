// Stand-in for the simulation engine's Sink block: the agent leaves the flowchart and is destroyed.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

public class Sink<T extends Agent> extends FlowchartBlock<T> {

	public Port<T, T> in = inPort();

	public Sink(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	@Override
	void enter(T agent) {
		agent.setCurrentBlock(null);
		agent.setDestroyed();
	}
}
