// Stand-in for the simulation engine's single link implementation.
package com.anylogic.engine;

public class LinkToAgentImpl<T extends Agent, OWNER extends Agent> extends LinkToAgent<T, OWNER> {

	public LinkToAgentImpl(OWNER owner, LinkToAgentAnimationSettings settings) {
		super(owner);
	}
}
