// Stand-in helper shared by the fluid blocks: ports that carry no agents, and the chain they belong to once started.
package com.anylogic.libraries.fluid;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

abstract class FluidBlock extends Agent {

	FluidChain chain;
	private boolean running;

	FluidBlock(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	/** An input port; fluid ports pass material, never agents. */
	final Port<Object, Object> inPort() {
		return new Port<>(this, new Port.Receiver() {
			@Override
			public boolean canAccept(Object entity) {
				return false;
			}

			@Override
			public void accept(Object entity) {
				throw new IllegalStateException("Agents cannot enter fluid block " + FluidBlock.this);
			}
		});
	}

	@Override
	public void doStart() {
		super.doStart();
		running = true;
	}

	/** The chain of this block, or null before the block has started. */
	final FluidChain chain() {
		return running ? FluidChain.of(this) : null;
	}

	@Override
	public void onDestroy() {
		running = false;
		if (chain != null) {
			chain.destroy();
		}
		super.onDestroy();
	}
}
