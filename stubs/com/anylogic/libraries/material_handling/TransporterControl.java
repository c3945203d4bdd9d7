// Stand-in for the material-handling library's TransporterControl block, used only as a route provider.
package com.anylogic.libraries.material_handling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.markup.NetworkMarkupElement;
import com.anylogic.engine.markup.Network;
import com.anylogic.engine.routing.RouteData;

import java.util.List;

public class TransporterControl<T extends Agent> extends Agent {
	public boolean automaticNavigation;
	public boolean avoidCollisions;
	public boolean resolveCollisions;

	public TransporterControl(Engine engine, Agent owner, AgentList<?> population) {
		super(engine, owner, population);
	}

	public boolean _automaticNavigation_DefaultValue_xjal() {
		return false;
	}

	public boolean _avoidCollisions_DefaultValue_xjal() {
		return false;
	}

	public boolean _resolveCollisions_DefaultValue_xjal() {
		return false;
	}

	/**
	 * The shortest route (by path length) between two nodes over the connections the model made,
	 * as the model's own Node and Path objects in travel order; null when there is none.
	 */
	public RouteData findShortestPath(LocationNode from, LocationNode to, Object options, Object transporter) {
		List<NetworkMarkupElement> route = Network.findRoute(from.getNode(), to.getNode());
		return route == null ? null : new RouteData(route);
	}
}
