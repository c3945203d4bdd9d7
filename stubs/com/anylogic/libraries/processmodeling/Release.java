// Stand-in for the simulation engine's Release block: frees every unit the agent holds, then the agent moves on.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Release<T extends Agent> extends FlowchartBlock<T> {

	public Object releaseMode;
	public Object seizeBlocks;

	public Port<T, T> in = inPort();
	public Port<T, T> out = outPort();

	public Release(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public Object _releaseMode_DefaultValue_xjal() {
		return null;
	}

	public Object _seizeBlocks_DefaultValue_xjal() {
		return null;
	}

	/** Whether unit goes back home; moving units home is not part of this stand-in. */
	public boolean movingGoHome(T agent, Agent unit) {
		return false;
	}

	public void onReleaseUnit(T agent, Agent unit) {
	}

	/** Runs after the agent's units have been freed, before it moves on. */
	public void onExit(T agent) {
	}

	/**
	 * Frees the units one by one (onReleaseUnit for each), runs onExit, pushes the agent on, and
	 * then the freed units go to the waiting requests of their pools.
	 */
	@Override
	void enter(T agent) {
		agent.setCurrentBlock(this);
		Set<ResourcePool<?>> pools = freeUnits(agent, this);
		onExit(agent);
		forward(out, agent);
		for (ResourcePool<?> pool : pools) {
			pool.dispatch();
		}
	}

	/** Frees all units agent holds; returns their pools, to dispatch once the caller is done. */
	static <T extends Agent> Set<ResourcePool<?>> freeUnits(T agent, Release<T> release) {
		Set<ResourcePool<?>> pools = new LinkedHashSet<>();
		List<Agent> units = agent.ext(SeizedUnits.class).units;
		for (Agent unit : new ArrayList<>(units)) {
			units.remove(unit);
			ResourcePool<?> pool = unit.ext(ResourceUnitExtension.class).resourcePool();
			if (release != null && release.movingGoHome(agent, unit)) {
				throw new UnsupportedOperationException("Moving released units home is not part of this stand-in");
			}
			pool.free(unit);
			pools.add(pool);
			if (release != null) {
				release.onReleaseUnit(agent, unit);
			}
		}
		return pools;
	}
}
