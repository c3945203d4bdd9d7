// Stand-in for the simulation engine's RouteData: a route through the road network, step by step.
package com.anylogic.engine.routing;

import com.anylogic.engine.markup.NetworkMarkupElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteData {
	private final List<IMovement> movements = new ArrayList<>();

	/** Builds the route from its nodes and paths in travel order. */
	public RouteData(List<? extends NetworkMarkupElement> elements) {
		for (NetworkMarkupElement e : elements)
			movements.add(() -> e);
	}

	/** The steps in travel order: source node, path, node, …, path, destination node. */
	public List<IMovement> getMovements() {
		return Collections.unmodifiableList(movements);
	}
}
