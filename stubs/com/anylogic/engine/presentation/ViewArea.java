// Stand-in for the simulation engine's ViewArea: a named part of an agent's drawing (inert).
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;

public class ViewArea {
	private final String title;
	private final double x, y, width, height;

	public ViewArea(Agent owner, String title, double x, double y, double width, double height) {
		this.title = title;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public String getTitle() {
		return title;
	}

	/** Shows this area in the window; nothing is drawn, so nothing moves. */
	public void navigateTo() {
	}
}
