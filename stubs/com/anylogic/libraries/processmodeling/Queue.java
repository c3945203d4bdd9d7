// Stand-in for the simulation engine's Queue block: keeps agents in FIFO order until the next block can take them.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

import java.util.ArrayList;
import java.util.List;

public class Queue<T extends Agent> extends FlowchartBlock<T> {

	public int capacity;
	public boolean maximumCapacity;
	public Object entityLocation;
	public Object queuing;
	public boolean enableTimeout;
	public boolean enablePreemption;
	public boolean restoreEntityLocationOnExit;
	public boolean forceStatisticsCollection;

	public Port<T, T> in = inPort();
	public Port<T, T> out = outPort();

	private final List<T> agents = new ArrayList<>();

	public Queue(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public int _capacity_DefaultValue_xjal() {
		return 100;
	}

	public boolean _maximumCapacity_DefaultValue_xjal() {
		return false;
	}

	public Object _entityLocation_DefaultValue_xjal() {
		return null;
	}

	public Object _queuing_DefaultValue_xjal() {
		return null;
	}

	public boolean _enableTimeout_DefaultValue_xjal() {
		return false;
	}

	public boolean _enablePreemption_DefaultValue_xjal() {
		return false;
	}

	public boolean _restoreEntityLocationOnExit_DefaultValue_xjal() {
		return true;
	}

	public boolean _forceStatisticsCollection_DefaultValue_xjal() {
		return false;
	}

	/** Runs for every agent leaving the queue, also one passing straight through, before it moves on. */
	public void onAtExit(T agent) {
	}

	@Override
	boolean canTake(T entity) {
		return maximumCapacity || agents.size() < capacity;
	}

	@Override
	void enter(T agent) {
		if (enableTimeout || enablePreemption) {
			throw new UnsupportedOperationException("Queue timeouts and preemption are not part of this stand-in");
		}
		agent.setCurrentBlock(this);
		agents.add(agent);
		pull();
	}

	/** The head leaves while the next block takes it. */
	private void pull() {
		while (!agents.isEmpty() && out.canSend(agents.get(0))) {
			T agent = agents.remove(0);
			onAtExit(agent);
			out.send(agent);
			in.notifyReady();
		}
	}

	@Override
	void outReady(Port<?, ?> port) {
		pull();
	}

	public int size() {
		return agents.size();
	}

	public T get(int index) {
		return agents.get(index);
	}

	/** Takes agent out of the queue; it is then in no block. */
	public T remove(T agent) {
		if (!agents.remove(agent)) {
			return null;
		}
		agent.setCurrentBlock(null);
		in.notifyReady();
		return agent;
	}

	@Override
	public void removeEntity(Agent entity) {
		super.removeEntity(entity);
		if (agents.remove(entity)) {
			in.notifyReady();
		}
	}
}
