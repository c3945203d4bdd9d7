// Stand-in for the simulation engine's single link to another agent.
package com.anylogic.engine;

public abstract class LinkToAgent<T extends Agent, OWNER extends Agent> extends AbstractLinkToAgent<T, OWNER> {

	protected LinkToAgent(OWNER owner) {
		super(owner);
	}

	@Override
	void add_xjal(T agent) {
		if (!linked.isEmpty()) {
			unlink(linked.get(0));
		}
		linked.add(agent);
	}

	public void disconnect() {
		unlinkAll();
	}
}
