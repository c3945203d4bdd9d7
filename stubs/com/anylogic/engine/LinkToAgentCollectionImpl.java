// Stand-in for the simulation engine's link-to-many implementation.
package com.anylogic.engine;

public class LinkToAgentCollectionImpl<T extends Agent, OWNER extends Agent> extends LinkToAgentCollection<T, OWNER> {

	public LinkToAgentCollectionImpl(OWNER owner, LinkToAgentAnimationSettings settings) {
		super(owner);
	}
}
