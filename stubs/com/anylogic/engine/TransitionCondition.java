// Stand-in for the simulation engine's condition-triggered transition: tested when its agent changes, taken in an event of its own.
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
	 * When the condition holds, schedules the transition as a zero-delay event, unless it is already.
	 */
	void test() {
		if (armed && event == null && owner.testConditionOf(this)) {
			event = owner.getEngine().schedule(null, 0, this::take);
		}
	}

	/**
	 * Fires when the condition and the guard still hold, as an event of the owner; the transition is
	 * disarmed before its action runs. Not taken, it changes nothing and nothing is retested.
	 */
	private void take() {
		event = null;
		if (armed && owner.testConditionOf(this) && owner.testGuardOf(this)) {
			cancel();
			fire(() -> owner.executeActionOf(this));
			owner.getEngine().testConditions(owner, null);
		}
	}
}
