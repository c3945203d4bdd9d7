// Stand-in for the simulation engine's ShapeWindow3D: a 3-D view window (inert).
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;

public class ShapeWindow3D extends Shape {

	public ShapeWindow3D(Agent owner, boolean isPublic, double x, double y, double width, double height, int navigation,
			double maxDistance) {
		super(x, y);
	}

	public void setCamera(Camera3D camera, boolean follow) {
	}
}
