// Stand-in for the material-handling library's LocationNode: a route end given as a network node.
package com.anylogic.libraries.material_handling;

import com.anylogic.engine.markup.Node;

public class LocationNode {
	private final Node node;

	public LocationNode(Node node) {
		this.node = node;
	}

	public Node getNode() {
		return node;
	}
}
