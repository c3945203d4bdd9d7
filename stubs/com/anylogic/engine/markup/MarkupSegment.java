// Stand-in for the simulation engine's MarkupSegment: one piece of a path's geometry, in pixels.
package com.anylogic.engine.markup;

public abstract class MarkupSegment {
	public abstract double getStartX();

	public abstract double getStartY();

	public abstract double getStartZ();

	public abstract double getEndX();

	public abstract double getEndY();

	public abstract double getEndZ();

	/** Length of the segment in pixels, in 3-D. */
	public abstract double length();
}
