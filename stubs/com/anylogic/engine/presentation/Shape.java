// Stand-in for the simulation engine's Shape: a presentation element's place and visibility (inert: draws nothing).
package com.anylogic.engine.presentation;

import com.anylogic.engine.markup.LevelElement;

public abstract class Shape implements LevelElement {
	private final double x, y;
	private boolean visible = true;

	protected Shape(double x, double y) {
		this.x = x;
		this.y = y;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/** Re-evaluates dynamic properties; the model's overrides set them, then call this. */
	public void updateDynamicProperties() {
	}

	/** A click on the shape; returns whether it was handled (nothing is drawn, so nothing is clicked). */
	public boolean onClick(double x, double y) {
		return false;
	}
}
