// Stand-in for the simulation engine's Node: a place on the road network where paths meet.
package com.anylogic.engine.markup;

import com.anylogic.engine.Agent;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class Node extends NetworkMarkupElement implements INode {
	private final double x, y, z;
	private final List<Path> paths = new ArrayList<>();

	protected Node(Agent owner, double x, double y, double z) {
		super(owner);
		this.x = x;
		this.y = y;
		this.z = z;
	}

	@Override
	public double getX() {
		return x;
	}

	@Override
	public double getY() {
		return y;
	}

	@Override
	public double getZ() {
		return z;
	}

	/** Attaches one end of a path to this node: BEGIN makes it the path's source, END its target. */
	public void addConnection(Path path, PathEndType type) {
		path.setEnd(type, this);
		if (!paths.contains(path))
			paths.add(path);
	}

	/** The paths attached to this node, at either end. */
	public List<Path> getConnections() {
		return Collections.unmodifiableList(paths);
	}

	/**
	 * The shortest path that directly joins this node and other, in either direction, or null.
	 */
	public Path getPathTo(Node other) {
		Path best = null;
		for (Path p : paths) {
			boolean leads = p.getSource() == this && p.getTarget() == other
					|| p.getTarget() == this && p.getSource() == other;
			if (leads && (best == null || p.length() < best.length()))
				best = p;
		}
		return best;
	}

	public void setDrawMode(int drawMode) {
	}

	public void setFillColor(Color fillColor) {
	}

	/** Called once all connections are added; the connections are already in place. */
	public void initialize() {
	}
}
