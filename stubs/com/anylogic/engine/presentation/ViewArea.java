// Stand-in for the simulation engine's ViewArea: a named part of an agent's drawing (inert).
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;

public class ViewArea {

	public ViewArea(Agent owner, String title, double x, double y, double width, double height) {
	}

	/** Shows this area in the window; nothing is drawn, so nothing moves. */
	public void navigateTo() {
	}
}
