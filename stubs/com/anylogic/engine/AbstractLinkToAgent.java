// Stand-in for the simulation engine's link between agents: an owner side holding linked agents, kept in step with the peer link.
package com.anylogic.engine;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractLinkToAgent<T extends Agent, OWNER extends Agent> {

	final OWNER owner;
	final List<T> linked = new ArrayList<>();

	protected AbstractLinkToAgent(OWNER owner) {
		this.owner = owner;
	}

	/**
	 * The link on the other agent that mirrors this one, or null for a one-sided link.
	 */
	public AbstractLinkToAgent<OWNER, T> getBidirectionalPeer_xjal(T agent) {
		return null;
	}

	public boolean isDeliverToAgent_xjal() {
		return false;
	}

	public void onReceive(Object msg, Agent sender) {
	}

	/**
	 * Adds agent on this side only (a single link first drops its previous agent).
	 */
	abstract void add_xjal(T agent);

	void remove_xjal(T agent) {
		linked.remove(agent);
	}

	public void connectTo(T agent) {
		if (linked.contains(agent)) {
			return;
		}
		add_xjal(agent);
		AbstractLinkToAgent<OWNER, T> peer = getBidirectionalPeer_xjal(agent);
		if (peer != null) {
			peer.add_xjal(owner);
		}
	}

	void unlink(T agent) {
		if (!linked.contains(agent)) {
			return;
		}
		remove_xjal(agent);
		AbstractLinkToAgent<OWNER, T> peer = getBidirectionalPeer_xjal(agent);
		if (peer != null) {
			peer.remove_xjal(owner);
		}
	}

	void unlinkAll() {
		for (T a : new ArrayList<>(linked)) {
			unlink(a);
		}
	}

	public void onDestroy() {
		unlinkAll();
	}
}
