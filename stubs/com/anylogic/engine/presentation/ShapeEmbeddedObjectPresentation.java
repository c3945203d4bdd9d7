// Stand-in for the simulation engine's ShapeEmbeddedObjectPresentation: where an embedded agent is shown (inert).
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;

public class ShapeEmbeddedObjectPresentation extends Shape {

	public ShapeEmbeddedObjectPresentation(Agent owner, int drawMode, boolean isPublic, double x, double y, double z,
			double rotation, boolean flag, boolean flag2, Agent embeddedObject) {
		super(x, y);
	}
}
