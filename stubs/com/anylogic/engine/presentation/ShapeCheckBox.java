// Stand-in for the simulation engine's ShapeCheckBox: a check box whose value the action reads.
package com.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Font;

public class ShapeCheckBox extends ShapeControl {
	/** The current state, read as `value` inside the model's action(). */
	protected boolean value;
	private String text;

	public ShapeCheckBox(Object owner, boolean isPublic, double x, double y, double width, double height,
			Color backgroundColor, boolean enabled, Font font, String text) {
		super(x, y, width, height, backgroundColor, enabled, font);
		this.text = text;
	}

	public boolean isSelected() {
		return value;
	}

	/** Sets the state without running action(). */
	public void setSelected(boolean selected) {
		value = selected;
	}

	/** Sets the state and runs action() when callAction is true. */
	public void setSelected(boolean selected, boolean callAction) {
		value = selected;
		if (callAction)
			action();
	}

	public String getText() {
		return text;
	}
}
