// Stand-in for the simulation engine's Histogram chart: keeps its histogram data (inert: draws nothing).
package com.anylogic.engine.analysis;

import com.anylogic.engine.Agent;

import java.awt.Color;
import java.util.List;

public class Histogram extends Chart {
	/**
	 * showPDF, showCDF and showMean are ignored here; AnyLogic's Histogram draws those curves and
	 * the mean line.
	 */
	public Histogram(Agent owner, boolean isPublic, double x, double y, double width, double height,
			Color backgroundColor, Color borderColor, double chartX, double chartY, double chartWidth, double chartHeight,
			Color chartBackgroundColor, Color chartBorderColor, Color labelsColor, double legendSize, int legendPosition,
			int horizontalGrid, int verticalGrid, Color horizontalGridColor, Color verticalGridColor,
			boolean showPDF, boolean showCDF, boolean showMean, double relativeBarWidth,
			List<? extends HistogramData> items, List<String> titles, List<Appearance> appearances) {
		super(x, y, width, height, items, titles);
	}

	/** How one histogram is drawn (inert). */
	public static class Appearance {

		public Appearance(Color pdfColor, Color pdfLineColor, Color cdfColor, Color meanColor, float lineWidth,
				Color percentilesColor) {
		}
	}
}
