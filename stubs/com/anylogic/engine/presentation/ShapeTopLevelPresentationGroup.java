// Stand-in for the simulation engine's ShapeTopLevelPresentationGroup: the shapes an agent or experiment shows.
package com.anylogic.engine.presentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeTopLevelPresentationGroup extends Shape {
	private final List<Object> contents = new ArrayList<>();

	public ShapeTopLevelPresentationGroup(Object owner, boolean isPublic, double x, double y, double z, double rotation,
			Object... contents) {
		super(x, y);
		Collections.addAll(this.contents, contents);
	}

	public boolean add(Object shape) {
		return contents.add(shape);
	}

	/** The shapes of the group (shapes, controls, levels) in drawing order. */
	public List<Object> getContents() {
		return Collections.unmodifiableList(contents);
	}

	/** Sets the group's contents once the owner's shapes exist. */
	public void initialize_xjal(boolean flag, boolean flag2, Object... contents) {
		this.contents.clear();
		Collections.addAll(this.contents, contents);
	}
}
