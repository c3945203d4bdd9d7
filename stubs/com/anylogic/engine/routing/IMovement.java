// Stand-in for the simulation engine's IMovement: one step of a route, a node or a path.
package com.anylogic.engine.routing;

import com.anylogic.engine.markup.NetworkMarkupElement;

public interface IMovement {
	/** The model's own Node or Path of this step. */
	NetworkMarkupElement getNetworkElement();
}
