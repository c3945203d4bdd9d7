// Stand-in for the simulation engine's LinkToAgentAnimator: draws links between agents (inert: draws nothing).
package com.anylogic.engine.presentation;

import com.anylogic.engine.Agent;
import com.anylogic.engine.LinkToAgentCollection;

public class LinkToAgentAnimator {
	public void drawLink(Agent agent, LinkToAgentCollection<?, ?> link, boolean drawAll, boolean lineOnly) {
	}
}
