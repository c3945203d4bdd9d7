// Stand-in for the simulation engine's ShapeControl: a user control's place, size, font and action hook.
package com.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Font;

public abstract class ShapeControl extends Shape {
	public static final int TYPE_STRING = 0;

	private final double width, height;
	private final Font font;
	private boolean enabled;

	protected ShapeControl(double x, double y, double width, double height, Color backgroundColor, boolean enabled,
			Font font) {
		super(x, y);
		this.width = width;
		this.height = height;
		this.enabled = enabled;
		this.font = font;
	}

	/** What the control does when used; the model's anonymous subclasses override it. */
	public void action() {
	}

	/** Puts the control back to its default value; the model's anonymous subclasses override it. */
	public void setValueToDefault() {
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}

	public Font getFont() {
		return font;
	}
}
