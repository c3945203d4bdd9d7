// Stand-in for the simulation engine's NetworkMarkupElement: a node or path of a road network.
package com.anylogic.engine.markup;

import com.anylogic.engine.Agent;

public abstract class NetworkMarkupElement implements LevelElement {
	private final Agent owner;

	protected NetworkMarkupElement(Agent owner) {
		this.owner = owner;
	}

	/** The agent that created the element; its getScale() converts pixels to lengths. */
	public Agent getOwner() {
		return owner;
	}
}
