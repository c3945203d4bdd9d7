// Stand-in for the simulation engine's Service block: seize a unit, hold the agent for delayTime(agent) seconds, release, move on.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.TimeUnits;

import java.util.Set;

public class Service<T extends Agent> extends UnitUser<T> {

	public int queueCapacity;
	public Object entityLocationDelay;

	public Service(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public int _queueCapacity_DefaultValue_xjal() {
		return 100;
	}

	public Object _entityLocationDelay_DefaultValue_xjal() {
		return null;
	}

	/** The service time of agent, in seconds. */
	public double delayTime(T agent) {
		return 0;
	}

	public TimeUnits getUnitsForCodeOf_delayTime() {
		return TimeUnits.SECOND;
	}

	@Override
	boolean canTake(T entity) {
		return maximumCapacity || waiting.size() < queueCapacity;
	}

	@Override
	void enter(T agent) {
		// Timeouts and preemption throw in this stub, while AnyLogic's Service offers both as
		// options.
		if (enableTimeout || enablePreemption) {
			throw new UnsupportedOperationException("Service timeouts and preemption are not part of this stand-in");
		}
		request(agent);
	}

	@Override
	void seized(T agent, Agent unit) {
		startTimer(agent, secondsToModelTime(delayTime(agent)), () -> {
			Set<ResourcePool<?>> pools = Release.freeUnits(agent, null);
			forward(out, agent);
			for (ResourcePool<?> pool : pools) {
				pool.dispatch();
			}
		});
	}

	@Override
	public void removeEntity(Agent entity) {
		super.removeEntity(entity);
		if (cancelTimer(entity)) {
			for (ResourcePool<?> pool : Release.freeUnits(entity, null)) {
				pool.dispatch();
			}
		}
	}
}
