// Stand-in for the simulation engine's condition-triggered transition: tested after each event and on onChange.
package com.anylogic.engine;

public class TransitionCondition extends Transition {

	public TransitionCondition(Agent owner) {
		super(owner);
	}

	@Override
	Statechart<?> findChart() {
		return owner.getStatechartOf(this);
	}

	@Override
	public void start() {
		super.start();
		owner.getEngine().armCondition(this);
	}

	@Override
	public void cancel() {
		super.cancel();
		if (owner.getEngine() != null) {
			owner.getEngine().disarmCondition(this);
		}
	}

	/**
	 * Fires when the condition and the guard hold; the transition is disarmed before its action runs.
	 */
	boolean tryFire() {
		if (!armed || !owner.testConditionOf(this) || !owner.testGuardOf(this)) {
			return false;
		}
		cancel();
		fire(() -> owner.executeActionOf(this));
		return true;
	}
}
