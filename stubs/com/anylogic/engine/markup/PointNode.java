// Stand-in for the simulation engine's PointNode: a node at one point.
package com.anylogic.engine.markup;

import com.anylogic.engine.Agent;

public class PointNode extends Node {
	public PointNode(Agent owner, double x, double y, double z) {
		super(owner, x, y, z);
	}
}
