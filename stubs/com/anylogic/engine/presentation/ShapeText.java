// Stand-in for the simulation engine's ShapeText: a text with its font, colour and alignment (inert: draws nothing).
package com.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Font;

public class ShapeText extends Shape {
	private final Color color;
	private String text;
	private final Font font;
	private final int alignment;

	public ShapeText(int drawMode, boolean isPublic, double x, double y, double z, double rotation, Color color,
			String text, Font font, int alignment) {
		super(x, y);
		this.color = color;
		this.text = text;
		this.font = font;
		this.alignment = alignment;
	}

	public void setText(Object text) {
		this.text = String.valueOf(text);
	}

	public String getText() {
		return text;
	}

	public Font getFont() {
		return font;
	}

	public Color getColor() {
		return color;
	}

	public int getAlignment() {
		return alignment;
	}
}
