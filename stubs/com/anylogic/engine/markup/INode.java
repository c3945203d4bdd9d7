// Stand-in for the simulation engine's INode: a place on the road network an agent can stand on.
package com.anylogic.engine.markup;

public interface INode {
	/** x of the node in pixels. */
	double getX();

	/** y of the node in pixels. */
	double getY();

	/** z of the node in pixels. */
	double getZ();
}
