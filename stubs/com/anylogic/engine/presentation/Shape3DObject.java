// Stand-in for the simulation engine's Shape3DObject: a 3-D model file shown for an agent (inert).
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;

public class Shape3DObject extends Shape {

	public Shape3DObject(Agent owner, int drawMode, boolean isPublic, double x, double y, double z, double rotation,
			double scale, boolean flag, String folder, String fileName, int axisOrder, int lighting, boolean flag2,
			double iconX, double iconY, double iconWidth, double iconHeight, Object customization, Object[] customColors) {
		super(x, y);
	}
}
