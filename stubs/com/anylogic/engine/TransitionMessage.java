// Stand-in for the simulation engine's message-triggered transition (fired by Statechart.fireEvent).
package com.anylogic.engine;

public class TransitionMessage extends Transition {

	public TransitionMessage(Agent owner) {
		super(owner);
	}

	@Override
	Statechart<?> findChart() {
		return owner.getStatechartOf(this);
	}
}
