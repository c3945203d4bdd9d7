// Stand-in for the simulation engine's ShapeAgentPopulationGroup: the shapes of a population's agents (inert).
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;

public class ShapeAgentPopulationGroup extends Shape {

	public ShapeAgentPopulationGroup(Agent owner, int drawMode, boolean isPublic, AgentList<?> population) {
		super(0, 0);
	}

	/** The shape of one agent of the population; the model's anonymous subclasses override it. */
	public ShapeEmbeddedObjectPresentation createShapeWithStaticProperties_xjal(Agent agent, int index) {
		return null;
	}
}
