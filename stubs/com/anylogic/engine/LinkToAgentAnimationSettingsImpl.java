// Stand-in for the simulation engine's link drawing settings (inert: draws nothing).
package com.anylogic.engine;

public class LinkToAgentAnimationSettingsImpl implements LinkToAgentAnimationSettings {

	public LinkToAgentAnimationSettingsImpl(Object drawLinks, Object color, Object width, int lineStyle, int arrow, Object arrowSize) {
	}
}
