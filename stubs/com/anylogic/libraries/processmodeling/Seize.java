// Stand-in for the simulation engine's Seize block: agents wait, by priority, for a unit of resourcePool(agent), then move on holding it.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each agent seizes one unit. Waiting agents are ordered by priority(agent), taken on entry
 * (higher first, then first come). With enablePreemption, a full queue drops its last agent
 * (lowest priority, latest among equals, possibly the one just arrived) through outPreempted.
 * When preparedUnits is connected, each seized unit is first sent into the ResourceTaskStart
 * embedded in the unit agent, and the agent leaves only when its unit comes back into
 * preparedUnits.
 */
public class Seize<T extends Agent> extends FlowchartBlock<T> implements UnitUser {

	public boolean seizeFromOnePool;
	public Object seizePolicy;
	public int capacity;
	public boolean maximumCapacity;
	public Object destinationType;
	public Object entityLocationQueue;
	public Object terminatedTaskProcessing;
	public boolean suspendResumeEntities;
	public boolean customizeResourceChoice;
	public boolean taskStartBlocksAreConnected;
	public Object taskStartBlocks;
	public boolean enableTimeout;
	public boolean enablePreemption;
	public Object canceledUnitsBehavior;
	public Object pushProtocol;
	public boolean restoreEntityLocationOnExit;
	public boolean forceStatisticsCollection;

	public Port<T, T> in = inPort();
	public Port<T, T> out = outPort();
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

	/** Waiting agents in queue order. */
	private final List<UnitUser.Request> waiting = new ArrayList<>();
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

	public boolean _maximumCapacity_DefaultValue_xjal() {
		return false;
	}

	public Object _destinationType_DefaultValue_xjal() {
		return null;
	}

	public Object _entityLocationQueue_DefaultValue_xjal() {
		return null;
	}

	public Object _terminatedTaskProcessing_DefaultValue_xjal() {
		return null;
	}

	public boolean _suspendResumeEntities_DefaultValue_xjal() {
		return false;
	}

	public boolean _taskStartBlocksAreConnected_DefaultValue_xjal() {
		return false;
	}

	public Object _taskStartBlocks_DefaultValue_xjal() {
		return null;
	}

	public boolean _enableTimeout_DefaultValue_xjal() {
		return false;
	}

	public boolean _enablePreemption_DefaultValue_xjal() {
		return false;
	}

	public Object _canceledUnitsBehavior_DefaultValue_xjal() {
		return null;
	}

	public Object _pushProtocol_DefaultValue_xjal() {
		return null;
	}

	public boolean _restoreEntityLocationOnExit_DefaultValue_xjal() {
		return true;
	}

	public boolean _forceStatisticsCollection_DefaultValue_xjal() {
		return false;
	}

	public ResourcePool resourcePool(T agent) {
		throw new UnsupportedOperationException("A Seize needs resourcePool(agent); resource sets are not part of this stand-in");
	}

	public double priority(T agent) {
		return 0;
	}

	/** Consulted only while customizeResourceChoice is true. */
	public boolean resourceChoiceCondition(T agent, Agent unit, ResourcePool pool) {
		return true;
	}

	/** Runs on entry, before any unit is seized. */
	public void onEnter(T agent) {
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
		agent.setCurrentBlock(this);
		onEnter(agent);
		if (agent.currentBlock() != this) {
			return;
		}
		ResourcePool<?> pool = resourcePool(agent);
		UnitUser.Request r = pool.request(this, agent, priority(agent));
		waiting.add(r);
		waiting.sort(UnitUser.Request::order);
		pool.dispatch();
		if (!maximumCapacity && waiting.size() > capacity && enablePreemption) {
			UnitUser.Request last = waiting.remove(waiting.size() - 1);
			pool.cancel(last);
			forward(outPreempted, last.entity);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public boolean acceptsUnit(Agent entity, Agent unit, ResourcePool<?> pool) {
		return !customizeResourceChoice || resourceChoiceCondition((T) entity, unit, pool);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void unitSeized(Agent entity, Agent unit) {
		waiting.removeIf(r -> r.entity == entity);
		onSeizeUnit((T) entity, unit);
		ResourceTaskStart<?> start = unit.ext(ResourceUnitExtension.class).taskStart;
		if (preparedUnits.isConnected() && start != null) {
			preparing.merge(entity, 1, Integer::sum);
			start.startTask(unit);
		} else {
			forward(out, entity);
		}
		in.notifyReady();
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

	private boolean cancel(Agent agent) {
		for (UnitUser.Request r : waiting) {
			if (r.entity == agent) {
				waiting.remove(r);
				r.pool.cancel(r);
				return true;
			}
		}
		return false;
	}

	@Override
	public void removeEntity(Agent entity) {
		super.removeEntity(entity);
		if (cancel(entity)) {
			in.notifyReady();
		}
		preparing.remove(entity);
	}
}
