// Stand-in for the simulation engine's ShapeRectangle: a rectangle with its colours (inert: draws nothing).
package com.anylogic.engine.presentation;

import java.awt.Color;

public class ShapeRectangle extends Shape {
	private Color lineColor;
	private Color fillColor;
	private final double width, height;

	public ShapeRectangle(int drawMode, boolean isPublic, double x, double y, double z, double rotation, Color lineColor,
			Color fillColor, double width, double height, double zHeight, double lineWidth, int lineStyle) {
		super(x, y);
		this.lineColor = lineColor;
		this.fillColor = fillColor;
		this.width = width;
		this.height = height;
	}

	public void setFillColor(Color fillColor) {
		this.fillColor = fillColor;
	}

	public Color getFillColor() {
		return fillColor;
	}

	public void setLineColor(Color lineColor) {
		this.lineColor = lineColor;
	}

	public Color getLineColor() {
		return lineColor;
	}

	public double getWidth() {
		return width;
	}

	public double getHeight() {
		return height;
	}
}
