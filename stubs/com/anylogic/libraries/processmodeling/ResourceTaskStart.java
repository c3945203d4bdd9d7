// Stand-in for the simulation engine's ResourceTaskStart block: where a unit seized for preparation enters the flowchart of its own agent.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

/**
 * Embedded in the unit's agent type: a Seize whose preparedUnits port is connected sends each
 * unit it seizes here, and the unit comes back to that port at the end of its preparation.
 */
public class ResourceTaskStart<T extends Agent> extends FlowchartBlock<T> {

	public Object defaultUnitsStart;

	public Port<T, T> out = outPort();

	public ResourceTaskStart(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
		if (owner != null) {
			owner.ext(ResourceUnitExtension.class).taskStart = this;
		}
	}

	public Object _defaultUnitsStart_DefaultValue_xjal() {
		return null;
	}

	void startTask(Agent unit) {
		unit.setCurrentBlock(this);
		forward(out, unit);
	}
}
