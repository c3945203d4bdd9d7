// Stand-in for the simulation engine's link to many agents.
package com.anylogic.engine;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class LinkToAgentCollection<T extends Agent, OWNER extends Agent> extends AbstractLinkToAgent<T, OWNER> implements Iterable<T> {

	protected LinkToAgentCollection(OWNER owner) {
		super(owner);
	}

	@Override
	void add_xjal(T agent) {
		if (!linked.contains(agent)) {
			linked.add(agent);
		}
	}

	public int size() {
		return linked.size();
	}

	@Override
	public Iterator<T> iterator() {
		return new ArrayList<>(linked).iterator();
	}
}
