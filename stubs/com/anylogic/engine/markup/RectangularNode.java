// Stand-in for the simulation engine's RectangularNode: a rectangular area node holding path ends.
package com.anylogic.engine.markup;

import com.anylogic.engine.Agent;
import com.anylogic.engine.Point;

import java.awt.Color;

public class RectangularNode extends Node {
	private final double width, height;

	/** x, y, z is the rectangle's corner, width and height its size in pixels; drawing settings are kept by nobody. */
	public RectangularNode(Agent owner, int drawMode, boolean isPublic, double x, double y, double z, double width,
			double height, double rotation, Color fillColor, Color lineColor, double lineWidth, int lineStyle,
			int positionChoice, PathEnd[] pathEnds, Attractor[] attractors) {
		super(owner, x, y, z);
		this.width = width;
		this.height = height;
		setDrawMode(drawMode);
		setFillColor(fillColor);
		for (PathEnd e : pathEnds)
			addConnection(e.getPath(), e.getType());
	}

	/** A point drawn uniformly inside the rectangle with the owner's engine generator. */
	public Point randomPointInside() {
		java.util.Random r = getOwner().getEngine().getDefaultRandomGenerator();
		return new Point(getX() + r.nextDouble() * width, getY() + r.nextDouble() * height, getZ());
	}
}
