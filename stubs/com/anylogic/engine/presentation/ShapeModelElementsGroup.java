// Stand-in for the simulation engine's ShapeModelElementsGroup: an agent's icon (inert; keeps its shapes).
package com.anylogic.engine.presentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeModelElementsGroup extends Shape {
	private final Object owner;
	private final List<Object> contents = new ArrayList<>();
	private double iconOffsetX, iconOffsetY;

	public ShapeModelElementsGroup(Object owner, ModelElementDescriptor[] descriptors, Object... contents) {
		super(0, 0);
		this.owner = owner;
		Collections.addAll(this.contents, contents);
	}

	public void initialize_xjal(ModelElementDescriptor[] descriptors, boolean flag, boolean flag2, Object... contents) {
		this.contents.clear();
		Collections.addAll(this.contents, contents);
	}

	public void setIconOffsets(double x, double y) {
		iconOffsetX = x;
		iconOffsetY = y;
	}

	public List<Object> getContents() {
		return Collections.unmodifiableList(contents);
	}
}
