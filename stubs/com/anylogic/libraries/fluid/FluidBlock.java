// Stand-in helper shared by the fluid blocks: their common parameter, ports that carry no agents, and the chain they belong to once started.
package com.anylogic.libraries.fluid;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

abstract class FluidBlock extends Agent {

	public boolean showBatchesInFlowchart;

	FluidChain chain;
	private boolean running;

	FluidBlock(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public boolean _showBatchesInFlowchart_DefaultValue_xjal() {
		return false;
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

	/** The chain of this block, which must have started. */
	final FluidChain started() {
		FluidChain c = chain();
		if (c == null) {
			throw new IllegalStateException(this + " is not started");
		}
		return c;
	}

	/** Changes a parameter: at once before the start, else within the chain, which then recomputes its flows. */
	final void change(Runnable change) {
		FluidChain c = chain();
		if (c == null) {
			change.run();
		} else {
			c.change(change);
		}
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
