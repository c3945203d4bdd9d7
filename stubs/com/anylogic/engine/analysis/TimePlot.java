// Stand-in for the simulation engine's TimePlot chart: keeps its data sets (inert: draws nothing).
package com.anylogic.engine.analysis;

import com.anylogic.engine.Agent;

import java.awt.Color;
import java.util.List;

public class TimePlot extends Chart2DPlot {
	/**
	 * timeWindow and windowMode are ignored here; in AnyLogic they set the span of time shown.
	 */
	public TimePlot(Agent owner, boolean isPublic, double x, double y, double width, double height,
			Color backgroundColor, Color borderColor, double chartX, double chartY, double chartWidth, double chartHeight,
			Color chartBackgroundColor, Color chartBorderColor, Color labelsColor, double legendSize, int legendPosition,
			double timeWindow, int windowMode, Object timeFormat, int scaleType, double verticalMin, double verticalMax,
			int horizontalGrid, int verticalGrid, Color horizontalGridColor, Color verticalGridColor,
			List<DataSet> items, List<String> titles, List<Chart2DPlot.Appearance> appearances) {
		super(x, y, width, height, items, titles);
	}
}
