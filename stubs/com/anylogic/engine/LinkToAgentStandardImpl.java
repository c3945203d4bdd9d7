// Stand-in for the simulation engine's standard "connections" link of every agent (one-sided here).
package com.anylogic.engine;

public class LinkToAgentStandardImpl<T extends Agent, OWNER extends Agent> extends LinkToAgentCollectionImpl<T, OWNER> {

	public LinkToAgentStandardImpl(OWNER owner, LinkToAgentAnimationSettings settings) {
		super(owner, settings);
	}
}
