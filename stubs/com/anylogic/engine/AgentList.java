// Stand-in for the simulation engine's agent population base: an iterable list of agents with search helpers and creation hooks.
package com.anylogic.engine;

import com.anylogic.engine.database.TableInput;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/**
 * Ignores the owner given to its constructor and the agent passed to setEnvironment, so the
 * population keeps neither, unlike the engine's populations.
 */
public abstract class AgentList<T extends Agent> implements Iterable<T> {

	protected AgentList(Agent owner) {
	}

	public abstract boolean _add(T agent);

	public abstract int size();

	public T instantiateAgent(int index) {
		throw new UnsupportedOperationException("instantiateAgent: this population creates no agents itself");
	}

	public void callSetupParameters(T agent, int index, TableInput tableInput) {
	}

	public void callCreate(T agent, int index, TableInput tableInput) {
		agent.create();
	}

	public void callSetupParameters(T agent, int index) {
		callSetupParameters(agent, index, null);
	}

	public void callCreate(T agent, int index) {
		callCreate(agent, index, null);
	}

	public void setEnvironment(Agent environment) {
	}

	public T findFirst(Predicate<? super T> condition) {
		for (T a : this) {
			if (condition.test(a)) {
				return a;
			}
		}
		return null;
	}

	public List<T> findAll(Predicate<? super T> condition) {
		List<T> result = new ArrayList<>();
		for (T a : this) {
			if (condition.test(a)) {
				result.add(a);
			}
		}
		return result;
	}
}
