// Stand-in for the simulation engine's link drawing settings: keeps the values, draws nothing.
package com.anylogic.engine;

public class LinkToAgentAnimationSettingsImpl implements LinkToAgentAnimationSettings {

	private final Object[] values;

	public LinkToAgentAnimationSettingsImpl(Object drawLinks, Object color, Object width, int lineStyle, int arrow, Object arrowSize) {
		values = new Object[] { drawLinks, color, width, lineStyle, arrow, arrowSize };
	}
}
