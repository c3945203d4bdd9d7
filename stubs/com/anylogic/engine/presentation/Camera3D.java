// Stand-in for the simulation engine's Camera3D: a 3-D view point (inert; keeps its values).
package com.anylogic.engine.presentation;

import com.anylogic.engine.markup.LevelElement;

public class Camera3D implements LevelElement {
	public final double x, y, z, rotationX, rotationZ;

	public Camera3D(double x, double y, double z, double rotationX, double rotationZ) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.rotationX = rotationX;
		this.rotationZ = rotationZ;
	}
}
