// Stand-in helper: the units an agent holds, attached to the agent through ext().
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;

import java.util.ArrayList;
import java.util.List;

public final class SeizedUnits {

	final List<Agent> units = new ArrayList<>();

	public SeizedUnits(Agent entity) {
	}
}
