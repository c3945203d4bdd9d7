// Stand-in for the simulation engine's timeout event: ONCE, CYCLIC and USER modes driven by the owner's callbacks.
package com.anylogic.engine;

public class EventTimeout extends EventOriginator {

	public enum Mode { ONCE, CYCLIC, USER }

	private final Agent owner;
	private Engine.Event pending;
	private boolean destroyed;

	public EventTimeout(Agent owner) {
		this.owner = owner;
	}

	/**
	 * Arms the event at the owner's first occurrence time (absolute model time, or now if that is past).
	 * USER events are armed only by restart.
	 */
	public void start() {
		reset();
		if (owner.getModeOf(this) == Mode.USER) {
			return;
		}
		arm(owner.getFirstOccurrenceTime(this) - owner.time());
	}

	public void restart(double dt) {
		reset();
		arm(dt);
	}

	public void restart(double dt, TimeUnits units) {
		restart(owner.toModelTime(dt, units));
	}

	public void reset() {
		if (pending != null) {
			pending.cancel();
			pending = null;
		}
	}

	public void onDestroy() {
		reset();
		destroyed = true;
	}

	private void arm(double delay) {
		if (destroyed) {
			return;
		}
		pending = owner.getEngine().schedule(owner, Math.max(0, delay), this::fire);
	}

	private void fire() {
		pending = null;
		if (owner.getModeOf(this) == Mode.CYCLIC) {
			arm(owner.evaluateTimeoutOf(this));
		}
		owner.executeActionOf(this);
	}
}
