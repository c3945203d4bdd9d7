// Stand-in for the simulation engine's Chart: a chart's data items (inert: draws nothing).
package com.anylogic.engine.analysis;

import com.anylogic.engine.markup.LevelElement;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart implements LevelElement {
	public static final int NONE = 0;
	public static final int SOUTH = 1;
	public static final int GRID_DEFAULT = 0;
	public static final int INTERPOLATION_LINEAR = 1;
	public static final int POINT_NONE = 0;
	public static final int SCALE_AUTO = 0;
	public static final int WINDOW_MOVES_WITH_TIME = 1;

	private final List<Object> items = new ArrayList<>();

	protected Chart(double x, double y, double width, double height, List<?> items, List<String> titles) {
		if (items != null)
			this.items.addAll(items);
	}

	/** Refreshes the chart's data: each DataItem and DataSet updates itself. */
	public void updateData() {
		for (Object item : items) {
			if (item instanceof DataItem)
				((DataItem) item).update();
			else if (item instanceof DataSet)
				((DataSet) item).update();
		}
	}
}
