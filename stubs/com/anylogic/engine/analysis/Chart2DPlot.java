// Stand-in for the simulation engine's Chart2DPlot: a chart with x and y axes (inert: draws nothing).
package com.anylogic.engine.analysis;

import java.awt.Color;
import java.util.List;

public abstract class Chart2DPlot extends Chart {
	protected Chart2DPlot(double x, double y, double width, double height, List<?> items, List<String> titles) {
		super(x, y, width, height, items, titles);
	}

	/** How one data item of a plot is drawn (inert). */
	public static class Appearance {

		public Appearance(Color color, boolean lines, boolean points, int interpolation, double lineWidth, int pointStyle) {
		}
	}
}
