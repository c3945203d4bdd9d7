// Stand-in for the simulation engine's ShapeButton: a push button whose use runs action().
package com.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Font;

public class ShapeButton extends ShapeControl {
	private final String text;

	public ShapeButton(Object owner, boolean isPublic, double x, double y, double width, double height,
			Color backgroundColor, boolean enabled, Font font, String text) {
		super(x, y, width, height, backgroundColor, enabled, font);
		this.text = text;
	}

	public String getText() {
		return text;
	}
}
