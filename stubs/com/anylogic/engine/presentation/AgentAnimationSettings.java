// Stand-in for the simulation engine's AgentAnimationSettings: how a population is animated (inert).
package com.anylogic.engine.presentation;

public class AgentAnimationSettings {

	public AgentAnimationSettings(long flags, long maxShapes) {
	}
}
