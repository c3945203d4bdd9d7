// Stand-in for the simulation engine's timeout-triggered transition: fires evaluateTimeoutOf after arming if its guard holds.
package com.anylogic.engine;

public class TransitionTimeout extends Transition {

	public TransitionTimeout(Agent owner) {
		super(owner);
	}

	@Override
	Statechart<?> findChart() {
		return owner.getStatechartOf(this);
	}

	@Override
	public void start() {
		super.start();
		if (event != null) {
			event.cancel();
		}
		event = owner.getEngine().schedule(owner, owner.evaluateTimeoutOf(this), this::expire);
	}

	private void expire() {
		event = null;
		if (!armed) {
			return;
		}
		cancel();
		if (owner.testGuardOf(this)) {
			fire(() -> owner.executeActionOf(this));
		}
	}
}
