// Stand-in for the simulation engine's ShapeWindow3D: a 3-D view window (inert; keeps its camera).
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;

public class ShapeWindow3D extends Shape {
	private final double width, height;
	private Camera3D camera;

	public ShapeWindow3D(Agent owner, boolean isPublic, double x, double y, double width, double height, int navigation,
			double maxDistance) {
		super(x, y);
		this.width = width;
		this.height = height;
	}

	public void setCamera(Camera3D camera, boolean follow) {
		this.camera = camera;
	}

	public Camera3D getCamera() {
		return camera;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}
}
