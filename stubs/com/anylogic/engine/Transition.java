// Stand-in for the simulation engine's statechart transition base: armed by start(), disarmed by cancel().
package com.anylogic.engine;

public abstract class Transition {

	final Agent owner;
	Statechart<?> chart;
	boolean armed;
	/** The pending event that would take this transition, if any. */
	Engine.Event event;

	protected Transition(Agent owner) {
		this.owner = owner;
	}

	abstract Statechart<?> findChart();

	public void start() {
		chart = findChart();
		armed = true;
		if (chart != null) {
			chart.armed.remove(this);
			chart.armed.add(this);
		}
	}

	public void cancel() {
		armed = false;
		if (chart != null) {
			chart.armed.remove(this);
		}
		if (event != null) {
			event.cancel();
			event = null;
		}
	}

	/**
	 * Runs the transition's action with its chart marked as firing.
	 */
	void fire(Runnable action) {
		if (chart != null) {
			chart.run(action);
		} else {
			action.run();
		}
	}
}
