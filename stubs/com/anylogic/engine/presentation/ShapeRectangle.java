// Stand-in for the simulation engine's ShapeRectangle: a rectangle (inert: draws nothing).
package com.anylogic.engine.presentation;

import java.awt.Color;

public class ShapeRectangle extends Shape {

	public ShapeRectangle(int drawMode, boolean isPublic, double x, double y, double z, double rotation, Color lineColor,
			Color fillColor, double width, double height, double zHeight, double lineWidth, int lineStyle) {
		super(x, y);
	}

	public void setFillColor(Color fillColor) {
	}
}
