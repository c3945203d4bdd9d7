// Stand-in for the simulation engine's AgentAnimationSettings: how a population is animated (inert; keeps its values).
package com.anylogic.engine.presentation;

public class AgentAnimationSettings {
	private final long flags;
	private final long maxShapes;

	public AgentAnimationSettings(long flags, long maxShapes) {
		this.flags = flags;
		this.maxShapes = maxShapes;
	}

	public long getFlags() {
		return flags;
	}

	public long getMaxShapes() {
		return maxShapes;
	}
}
