// Stand-in for the simulation engine's Hold block: lets agents pass while unblocked; may block itself after n agents.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;

/**
 * Passes agents on while unblocked and the next block accepts them; in BLOCK_AFTER_N_ENTITIES mode
 * each nEntitiesForSelfBlock-th entry blocks it until unblock() is called.
 */
public class Hold<T extends Agent> extends FlowchartBlock<T> {

	public static final int MANUAL = 0;
	public static final int BLOCK_AFTER_N_ENTITIES = 1;

	public int mode;
	public int nEntitiesForSelfBlock;
	public boolean initiallyBlocked;

	public Port<T, T> in = inPort();
	public Port<T, T> out = outPort();

	private boolean blocked;
	private int passed;

	public Hold(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public int _mode_DefaultValue_xjal() {
		return MANUAL;
	}

	public int _nEntitiesForSelfBlock_DefaultValue_xjal() {
		return 1;
	}

	public boolean _initiallyBlocked_DefaultValue_xjal() {
		return false;
	}

	@Override
	public void doCreate() {
		super.doCreate();
		blocked = initiallyBlocked;
	}

	@Override
	boolean canTake(T entity) {
		return !blocked && out.canSend(entity);
	}

	@Override
	void enter(T agent) {
		agent.setCurrentBlock(this);
		if (mode == BLOCK_AFTER_N_ENTITIES && ++passed >= nEntitiesForSelfBlock) {
			blocked = true;
			passed = 0;
		}
		forward(out, agent);
	}

	@Override
	void outReady(Port<?, ?> port) {
		super.outReady(port);
		if (!blocked) {
			in.notifyReady();
		}
	}

	public void block() {
		blocked = true;
	}

	/** Opens the hold; agents waiting upstream pass at once. */
	public void unblock() {
		blocked = false;
		passed = 0;
		in.notifyReady();
	}
}
