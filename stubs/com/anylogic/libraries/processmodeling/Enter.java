// Stand-in for the simulation engine's Enter block: take(agent) puts an agent into the flowchart here.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

public class Enter<T extends Agent> extends FlowchartBlock<T> {

	public Object locationType;
	public Object locationXYZInNetwork;
	public boolean addToCustomPopulation;
	public Object pushProtocol;

	public Port<T, T> out = outPort();

	public Enter(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public Object _locationType_DefaultValue_xjal() {
		return null;
	}

	public Object _locationXYZInNetwork_DefaultValue_xjal() {
		return null;
	}

	public boolean _addToCustomPopulation_DefaultValue_xjal() {
		return false;
	}

	public Object _pushProtocol_DefaultValue_xjal() {
		return null;
	}

	/**
	 * Puts agent into the flowchart and pushes it on at once. An agent built with new X() is first
	 * adopted by this block's owner, created and started.
	 */
	public void take(T agent) {
		if (agent.currentBlock() != null) {
			throw new IllegalStateException(agent + " is already in " + agent.currentBlock());
		}
		adopt(this, agent);
		agent.setCurrentBlock(this);
		forward(out, agent);
	}

	/** Adopts an agent built with new X(): the owner of block becomes its owner; then it is created and started. */
	static void adopt(Agent block, Agent agent) {
		if (agent.getEngine() == null) {
			agent.attach(block.getEngine(), block.getOwner(), null);
			agent.create();
			agent.start();
		}
	}
}
