// Stand-in for the simulation engine's Path: a road between two nodes, with its 3-D geometry in pixels.
package com.anylogic.engine.markup;

import com.anylogic.engine.Agent;
import com.anylogic.engine.LengthUnits;
import com.anylogic.engine.Point;

import java.awt.Color;

public class Path extends NetworkMarkupElement {
	private final MarkupSegment[] segments;
	private Node source;
	private Node target;

	/**
	 * The geometry is the chain of segments. The node that holds the path's BEGIN end is its
	 * source and the node that holds its END end its target; agents travel it both ways, as the
	 * mine's roads are listed once in the Paths sheet. The other arguments are drawing and traffic
	 * settings, kept by nobody.
	 */
	public Path(Agent owner, int drawMode, boolean isPublic, boolean flag1, boolean flag2, double speedLimit,
			boolean limitSpeed, int capacity, int lineStyle, Color lineColor, double lineWidth, MarkupSegment[] segments) {
		super(owner);
		this.segments = segments.clone();
	}

	public Node getSource() {
		return source;
	}

	public Node getTarget() {
		return target;
	}

	void setEnd(PathEndType type, Node node) {
		if (type == PathEndType.BEGIN)
			source = node;
		else
			target = node;
	}

	/** Length in pixels: the sum of the segments' 3-D lengths. */
	public double length() {
		double sum = 0;
		for (MarkupSegment s : segments)
			sum += s.length();
		return sum;
	}

	/** Length in the given unit, converted with the owner agent's scale. */
	public double length(LengthUnits units) {
		return getOwner().getScale().toLengthUnits(length(), units);
	}

	public Point getStartPoint() {
		MarkupSegment s = segments[0];
		return new Point(s.getStartX(), s.getStartY(), s.getStartZ());
	}

	public Point getEndPoint() {
		MarkupSegment s = segments[segments.length - 1];
		return new Point(s.getEndX(), s.getEndY(), s.getEndZ());
	}

	public void setLineColor(Color color) {
	}
}
