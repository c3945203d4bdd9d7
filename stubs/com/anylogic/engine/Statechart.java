// Stand-in for the simulation engine's statechart: keeps the active simple state and routes messages to armed message transitions.
package com.anylogic.engine;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class Statechart<S> {

	final Agent owner;
	private S active;
	/** Armed transitions of this chart, in arming order. */
	final List<Transition> armed = new ArrayList<>();
	private boolean busy;
	private final ArrayDeque<Object> queued = new ArrayDeque<>();

	/**
	 * maxArmed is a capacity hint: the most transitions armed at once.
	 */
	public Statechart(Agent owner, short maxArmed) {
		this.owner = owner;
	}

	/**
	 * Enters the initial state at once through the owner's executeActionOf.
	 */
	public void start() {
		run(() -> owner.executeActionOf(this));
	}

	public void setActiveState_xjal(S state) {
		active = state;
	}

	public S getActiveSimpleState() {
		return active;
	}

	/**
	 * Offers msg to the armed message transitions in arming order; the first that accepts it fires.
	 * A message arriving while this chart is firing waits until that transition is done.
	 */
	public boolean fireEvent(Object msg) {
		if (busy) {
			queued.add(msg);
			return false;
		}
		return offer(msg);
	}

	private boolean offer(Object msg) {
		for (Transition t : new ArrayList<>(armed)) {
			if (t instanceof TransitionMessage && t.armed && owner.testMessageOf((TransitionMessage) t, msg)) {
				t.cancel();
				run(() -> owner.executeActionOf((TransitionMessage) t, msg));
				return true;
			}
		}
		return false;
	}

	/**
	 * Re-tests this chart's armed condition transitions.
	 */
	public void onChange() {
		if (owner.getEngine() != null) {
			owner.getEngine().testConditions(null, this);
		}
	}

	public void onDestroy() {
		for (Transition t : new ArrayList<>(armed)) {
			t.cancel();
		}
		queued.clear();
	}

	/**
	 * Runs a transition's (or the start's) action with this chart busy; messages that arrived
	 * meanwhile are offered when the outermost action is done, then the chart is retested.
	 */
	void run(Runnable action) {
		boolean was = busy;
		busy = true;
		try {
			action.run();
		} finally {
			busy = was;
		}
		while (!busy && !queued.isEmpty()) {
			offer(queued.poll());
		}
		if (!busy) {
			onChange();
		}
	}
}
