// Stand-in helper shared by the blocks that seize units of a pool (Seize, Service): their common parameters, the agents waiting for a unit, and those requests.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

import java.util.ArrayList;
import java.util.List;

/**
 * Each agent seizes one unit of resourcePool(agent). Waiting agents are ordered by
 * priority(agent), taken on entry (higher first, then first come).
 */
abstract class UnitUser<T extends Agent> extends FlowchartBlock<T> {

	public boolean seizeFromOnePool;
	public boolean maximumCapacity;
	public Object destinationType;
	public Object entityLocationQueue;
	public boolean suspendResumeEntities;
	public boolean customizeResourceChoice;
	public boolean enableTimeout;
	public boolean enablePreemption;
	public boolean restoreEntityLocationOnExit;
	public boolean forceStatisticsCollection;

	public Port<T, T> in = inPort();
	public Port<T, T> out = outPort();

	/** Waiting agents in queue order. */
	final List<Request> waiting = new ArrayList<>();

	UnitUser(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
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

	public boolean _suspendResumeEntities_DefaultValue_xjal() {
		return false;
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

	public ResourcePool resourcePool(T agent) {
		throw new UnsupportedOperationException("A Seize or Service needs resourcePool(agent); resource sets are not part of this stand-in");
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

	/**
	 * The agent enters, onEnter runs, and the agent waits for a unit of resourcePool(agent); returns
	 * that pool, or null when onEnter took the agent out of this block.
	 */
	final ResourcePool<?> request(T agent) {
		agent.setCurrentBlock(this);
		onEnter(agent);
		if (agent.currentBlock() != this) {
			return null;
		}
		ResourcePool<?> pool = resourcePool(agent);
		waiting.add(pool.request(this, agent, priority(agent)));
		waiting.sort(Request::order);
		pool.dispatch();
		return pool;
	}

	/** Whether the agent of this block may take unit. */
	@SuppressWarnings("unchecked")
	final boolean acceptsUnit(Agent entity, Agent unit, ResourcePool<?> pool) {
		return !customizeResourceChoice || resourceChoiceCondition((T) entity, unit, pool);
	}

	/** The pool gave unit to the agent: it stops waiting, goes on as the block does, and the place it took is free. */
	@SuppressWarnings("unchecked")
	final void unitSeized(Agent entity, Agent unit) {
		waiting.removeIf(r -> r.entity == entity);
		seized((T) entity, unit);
		in.notifyReady();
	}

	abstract void seized(T agent, Agent unit);

	/** Takes a waiting agent's request back; returns whether it was waiting. */
	final boolean cancel(Agent agent) {
		for (Request r : waiting) {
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
	}

	/** One agent's wait for a unit. Higher priority first, then first come. */
	static final class Request {
		final UnitUser<?> block;
		final ResourcePool<?> pool;
		final Agent entity;
		final double priority;
		final long seq;

		Request(UnitUser<?> block, ResourcePool<?> pool, Agent entity, double priority, long seq) {
			this.block = block;
			this.pool = pool;
			this.entity = entity;
			this.priority = priority;
			this.seq = seq;
		}

		static int order(Request a, Request b) {
			return a.priority != b.priority ? Double.compare(b.priority, a.priority) : Long.compare(a.seq, b.seq);
		}
	}
}
