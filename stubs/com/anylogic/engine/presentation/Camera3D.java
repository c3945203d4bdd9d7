// Stand-in for the simulation engine's Camera3D: a 3-D view point (inert).
package com.anylogic.engine.presentation;

import com.anylogic.engine.markup.LevelElement;

public class Camera3D implements LevelElement {

	public Camera3D(double x, double y, double z, double rotationX, double rotationZ) {
	}
}
