// Stand-in for the simulation engine's resource unit task: what a unit is doing and for which agent.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;

public class ResourceUnitTask {

	private final ResourceTaskType type;
	private final Agent entity;

	public ResourceUnitTask(ResourceTaskType type, Agent entity) {
		this.type = type;
		this.entity = entity;
	}

	public ResourceTaskType getType() {
		return type;
	}

	/** The agent served, or null. */
	public Agent getEntity() {
		return entity;
	}
}
