// Stand-in for the simulation engine's FluidDispose block: the end of a fluid chain, where material leaves the model.
package com.anylogic.libraries.fluid;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

public class FluidDispose extends FluidBlock {

	public Port<Object, Object> in = inPort();

	public FluidDispose(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}
}
