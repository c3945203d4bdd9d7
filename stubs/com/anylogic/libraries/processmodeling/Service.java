// Stand-in for the simulation engine's Service block: seize a unit, hold the agent for delayTime(agent) seconds, release, move on.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;
import com.anylogic.engine.TimeUnits;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Service<T extends Agent> extends FlowchartBlock<T> implements UnitUser {

	public boolean seizeFromOnePool;
	public int queueCapacity;
	public boolean maximumCapacity;
	public Object destinationType;
	public Object entityLocationQueue;
	public Object entityLocationDelay;
	public boolean suspendResumeEntities;
	public boolean customizeResourceChoice;
	public boolean enableTimeout;
	public boolean enablePreemption;
	public boolean restoreEntityLocationOnExit;
	public boolean forceStatisticsCollection;

	public Port<T, T> in = inPort();
	public Port<T, T> out = outPort();

	private final List<UnitUser.Request> waiting = new ArrayList<>();
	private final Map<Agent, Engine.Event> timers = new HashMap<>();

	public Service(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public int _queueCapacity_DefaultValue_xjal() {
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

	public Object _entityLocationDelay_DefaultValue_xjal() {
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
		throw new UnsupportedOperationException("A Service needs resourcePool(agent); resource sets are not part of this stand-in");
	}

	/** The service time of agent, in seconds. */
	public double delayTime(T agent) {
		return 0;
	}

	public TimeUnits getUnitsForCodeOf_delayTime() {
		return TimeUnits.SECOND;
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

	@Override
	boolean canTake(T entity) {
		return maximumCapacity || waiting.size() < queueCapacity;
	}

	@Override
	void enter(T agent) {
		if (enableTimeout || enablePreemption) {
			throw new UnsupportedOperationException("Service timeouts and preemption are not part of this stand-in");
		}
		agent.setCurrentBlock(this);
		onEnter(agent);
		if (agent.currentBlock() != this) {
			return;
		}
		ResourcePool<?> pool = resourcePool(agent);
		waiting.add(pool.request(this, agent, priority(agent)));
		waiting.sort(UnitUser.Request::order);
		pool.dispatch();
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
		T agent = (T) entity;
		timers.put(agent, getEngine().schedule(secondsToModelTime(delayTime(agent)), () -> {
			timers.remove(agent);
			Set<ResourcePool<?>> pools = Release.freeUnits(agent, null);
			forward(out, agent);
			for (ResourcePool<?> pool : pools) {
				pool.dispatch();
			}
		}));
		in.notifyReady();
	}

	@Override
	public void removeEntity(Agent entity) {
		super.removeEntity(entity);
		for (UnitUser.Request r : waiting) {
			if (r.entity == entity) {
				waiting.remove(r);
				r.pool.cancel(r);
				in.notifyReady();
				break;
			}
		}
		Engine.Event e = timers.remove(entity);
		if (e != null) {
			e.cancel();
			for (ResourcePool<?> pool : Release.freeUnits(entity, null)) {
				pool.dispatch();
			}
		}
	}

	@Override
	public void onDestroy() {
		for (Engine.Event e : timers.values()) {
			e.cancel();
		}
		timers.clear();
		super.onDestroy();
	}
}
