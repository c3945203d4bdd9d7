// Stand-in for the simulation engine's Seize block: agents wait, by priority, for a unit of resourcePool(agent), then move on holding it.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

import java.util.HashMap;
import java.util.Map;

/**
 * With enablePreemption, a full queue drops its last agent (lowest priority, latest among equals,
 * possibly the one just arrived) through outPreempted. When preparedUnits is connected, each seized unit is first sent into the ResourceTaskStart
 * embedded in the unit agent, and the agent leaves only when its unit comes back into
 * preparedUnits.
 */
public class Seize<T extends Agent> extends UnitUser<T> {

	public Object seizePolicy;
	public int capacity;
	public Object terminatedTaskProcessing;
	public boolean taskStartBlocksAreConnected;
	public Object taskStartBlocks;
	public Object canceledUnitsBehavior;
	public Object pushProtocol;

	public Port<T, T> outPreempted = outPort();
	public Port<Agent, Agent> preparedUnits = new Port<>(this, new Port.Receiver() {
		@Override
		public boolean canAccept(Object entity) {
			return true;
		}

		@Override
		public void accept(Object unit) {
			unitPrepared((Agent) unit);
		}
	});

	/** Agents whose units are being prepared, with the number of units still out. */
	private final Map<Agent, Integer> preparing = new HashMap<>();

	public Seize(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public Object _seizePolicy_DefaultValue_xjal() {
		return null;
	}

	public int _capacity_DefaultValue_xjal() {
		return 100;
	}

	public Object _terminatedTaskProcessing_DefaultValue_xjal() {
		return null;
	}

	public boolean _taskStartBlocksAreConnected_DefaultValue_xjal() {
		return false;
	}

	public Object _taskStartBlocks_DefaultValue_xjal() {
		return null;
	}

	public Object _canceledUnitsBehavior_DefaultValue_xjal() {
		return null;
	}

	public Object _pushProtocol_DefaultValue_xjal() {
		return null;
	}

	/** Runs when agent gets unit, before the unit is prepared and the agent moves on. */
	public void onSeizeUnit(T agent, Agent unit) {
	}

	@Override
	boolean canTake(T entity) {
		return maximumCapacity || enablePreemption || waiting.size() < capacity;
	}

	@Override
	void enter(T agent) {
		if (enableTimeout) {
			throw new UnsupportedOperationException("Seize timeouts are not part of this stand-in");
		}
		ResourcePool<?> pool = request(agent);
		if (pool != null && !maximumCapacity && waiting.size() > capacity && enablePreemption) {
			Request last = waiting.remove(waiting.size() - 1);
			pool.cancel(last);
			forward(outPreempted, last.entity);
		}
	}

	@Override
	void seized(T agent, Agent unit) {
		onSeizeUnit(agent, unit);
		ResourceTaskStart<?> start = unit.ext(ResourceUnitExtension.class).taskStart;
		if (preparedUnits.isConnected() && start != null) {
			preparing.merge(agent, 1, Integer::sum);
			start.startTask(unit);
		} else {
			forward(out, agent);
		}
	}

	/** A unit is back from its preparation; its agent moves on when all its units are back. */
	private void unitPrepared(Agent unit) {
		unit.setCurrentBlock(null);
		Agent entity = unit.ext(ResourceUnitExtension.class).getServicedEntity();
		Integer n = entity == null ? null : preparing.get(entity);
		if (n == null) {
			return;
		}
		if (n > 1) {
			preparing.put(entity, n - 1);
		} else {
			preparing.remove(entity);
			forward(out, entity);
		}
	}

	/** Agents waiting for a unit. */
	public int size() {
		return waiting.size();
	}

	public T get(int index) {
		@SuppressWarnings("unchecked")
		T agent = (T) waiting.get(index).entity;
		return agent;
	}

	/** Takes a waiting agent out of this block; it is then in no block. */
	public T remove(T agent) {
		if (!cancel(agent)) {
			return null;
		}
		agent.setCurrentBlock(null);
		in.notifyReady();
		return agent;
	}

	@Override
	public void removeEntity(Agent entity) {
		super.removeEntity(entity);
		preparing.remove(entity);
	}
}
