// Stand-in for the simulation engine's PieChart: keeps its data items (inert: draws nothing).
package com.anylogic.engine.analysis;

import com.anylogic.engine.Agent;

import java.awt.Color;
import java.util.List;

public class PieChart extends Chart {
	public PieChart(Agent owner, boolean isPublic, double x, double y, double width, double height,
			Color backgroundColor, Color borderColor, double chartX, double chartY, double chartWidth, double chartHeight,
			Color chartBorderColor, Color labelsColor, double legendSize, int legendPosition,
			List<DataItem> items, List<String> titles, List<Color> colors) {
		super(x, y, width, height, items, titles);
	}
}
