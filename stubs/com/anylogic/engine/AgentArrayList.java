// Stand-in for the simulation engine's array-backed agent population.
package com.anylogic.engine;

import com.anylogic.engine.database.TableInput;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AgentArrayList<T extends Agent> extends AgentList<T> {

	private final List<T> agents = new ArrayList<>();

	public AgentArrayList(Agent owner) {
		super(owner);
	}

	@Override
	public boolean _add(T agent) {
		return agents.add(agent);
	}

	public boolean _remove(T agent) {
		return agents.remove(agent);
	}

	public T get(int index) {
		return agents.get(index);
	}

	@Override
	public int size() {
		return agents.size();
	}

	@Override
	public Iterator<T> iterator() {
		return new ArrayList<>(agents).iterator();
	}

	public boolean isPresentationEnabled() {
		return false;
	}

	/**
	 * Creates one agent per row of the table (instantiate, set up parameters from the row, create);
	 * the agents are not started.
	 */
	public void fillFromTable(TableInput table, Object unused, boolean b1, boolean b2) {
		for (int i = 0; table.next(); i++) {
			T a = instantiateAgent(i);
			callSetupParameters(a, i, table);
			callCreate(a, i, table);
		}
	}
}
