// Stand-in for the simulation engine's Chart2DPlot: a chart with x and y axes (inert: draws nothing).
package com.anylogic.engine.analysis;

import java.awt.Color;
import java.util.List;

public abstract class Chart2DPlot extends Chart {
	protected Chart2DPlot(double x, double y, double width, double height, List<?> items, List<String> titles) {
		super(x, y, width, height, items, titles);
	}

	/** How one data item of a plot is drawn (kept, not used). */
	public static class Appearance {
		public final Color color;
		public final boolean lines;
		public final boolean points;
		public final int interpolation;
		public final double lineWidth;
		public final int pointStyle;

		public Appearance(Color color, boolean lines, boolean points, int interpolation, double lineWidth, int pointStyle) {
			this.color = color;
			this.lines = lines;
			this.points = points;
			this.interpolation = interpolation;
			this.lineWidth = lineWidth;
			this.pointStyle = pointStyle;
		}
	}
}
