// Stand-in for the simulation engine's ShapeModelElementsGroup: an agent's icon (inert).
package com.anylogic.engine.presentation;

public class ShapeModelElementsGroup extends Shape {

	public ShapeModelElementsGroup(Object owner, ModelElementDescriptor[] descriptors, Object... contents) {
		super(0, 0);
	}

	public void initialize_xjal(ModelElementDescriptor[] descriptors, boolean flag, boolean flag2, Object... contents) {
	}

	public void setIconOffsets(double x, double y) {
	}
}
