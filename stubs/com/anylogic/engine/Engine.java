// Stand-in for the simulation engine: model clock in minutes, one event list (ties last in, first out), run, finish and destroy.
package com.anylogic.engine;

import com.anylogic.engine.database.ModelDatabase;
import com.anylogic.engine.gui.ExperimentHost;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.PriorityQueue;
import java.util.Random;

public class Engine {

	public static final int EVENT_SELECTION_LIFO = 1;
	public static final int SOLVER_ODE_EULER = 0;
	public static final int SOLVER_NAE_MODIFIED_NEWTON = 0;
	public static final int SOLVER_DAE_RK45_NEWTON = 0;

	/**
	 * A scheduled action of an agent. Events at the same time run newest first.
	 */
	public static class Event {
		private final double time;
		private final long seq;
		private final Agent agent;
		private final Runnable action;
		private boolean pending = true;

		private Event(double time, long seq, Agent agent, Runnable action) {
			this.time = time;
			this.seq = seq;
			this.agent = agent;
			this.action = action;
		}

		public void cancel() {
			pending = false;
		}
	}

	private final PriorityQueue<Event> events = new PriorityQueue<>((a, b) -> a.time != b.time ? Double.compare(a.time, b.time) : Long.compare(b.seq, a.seq));
	private long seq;
	private double time;
	private double startTime;
	private double stopTime = Double.POSITIVE_INFINITY;
	private Date startDate = new Date(0);
	private TimeUnits timeUnit = TimeUnits.MINUTE;
	private Random random = new Random();
	private Agent root;
	private Experiment<?> experiment;
	private boolean finishRequested;
	private boolean pauseRequested;
	private boolean finished;
	private boolean destroyed;
	private final LinkedHashSet<TransitionCondition> armedConditions = new LinkedHashSet<>();

	public Engine() {
	}

	Engine(Experiment<?> experiment) {
		this.experiment = experiment;
	}

	Experiment<?> getExperiment() {
		return experiment;
	}

	public double time() {
		return time;
	}

	public TimeUnits getTimeUnit() {
		return timeUnit;
	}

	public Agent getRoot() {
		return root;
	}

	public Random getDefaultRandomGenerator() {
		return random;
	}

	public void setDefaultRandomGenerator(Random random) {
		this.random = random;
	}

	public Object getModelDatabase() {
		return ModelDatabase.connection();
	}

	/**
	 * Runs action, an event of agent (of none if null), after delay model time units; a zero delay is a
	 * separate later event at the same time.
	 */
	public Event schedule(Agent agent, double delay, Runnable action) {
		Event e = new Event(time + Math.max(0, delay), seq++, agent, action);
		events.add(e);
		return e;
	}

	void armCondition(TransitionCondition t) {
		armedConditions.remove(t);
		armedConditions.add(t);
	}

	void disarmCondition(TransitionCondition t) {
		armedConditions.remove(t);
	}

	/**
	 * Tests the armed condition transitions of chart or, with chart null, those of agent and the agents
	 * containing it (of every agent if agent is null too); each whose condition holds is scheduled.
	 */
	void testConditions(Agent agent, Statechart<?> chart) {
		for (TransitionCondition t : new ArrayList<>(armedConditions)) {
			if (chart != null ? t.chart == chart : contains(agent, t.owner)) {
				t.test();
			}
		}
	}

	private static boolean contains(Agent agent, Agent a) {
		for (Agent c = agent; c != null; c = c.getOwner()) {
			if (c == a) {
				return true;
			}
		}
		return agent == null;
	}

	public boolean start(Agent root) {
		this.root = root;
		time = startTime;
		root.create();
		root.start();
		testConditions(null, null);
		return true;
	}

	/**
	 * Runs events until the stop time, an empty event list or finishSimulation(), then finishes the run.
	 */
	public boolean runFast() {
		while (!finishRequested && !finished) {
			Event e = events.peek();
			if (e == null || e.time > stopTime) {
				if (stopTime != Double.POSITIVE_INFINITY) {
					time = stopTime;
				}
				break;
			}
			events.poll();
			if (!e.pending) {
				continue;
			}
			e.pending = false;
			time = e.time;
			e.action.run();
			if (e.agent != null) {
				testConditions(e.agent, null);
			}
			if (pauseRequested) {
				pauseRequested = false;
				// Only a run started from a window waits there; any other run goes on.
				if (experiment != null && experiment.getExperimentHost() instanceof ExperimentHost)
					((ExperimentHost) experiment.getExperimentHost()).waitWhilePaused();
			}
		}
		finishRun();
		return true;
	}

	void finishSimulation() {
		finishRequested = true;
	}

	/** A request, like finishSimulation: the run pauses after the current event. */
	void pauseSimulation() {
		pauseRequested = true;
	}

	private void finishRun() {
		if (!finished && root != null) {
			finished = true;
			root.doFinish();
			ModelDatabase.exportOnFinish();
		}
	}

	public boolean stop() {
		finishRun();
		if (!destroyed && root != null) {
			destroyed = true;
			events.clear();
			root.onDestroy();
		}
		return true;
	}

	public void setTimeUnit(TimeUnits unit) {
		timeUnit = unit;
	}

	public void setStartTime(double t) {
		startTime = t;
		time = t;
	}

	public void setStopTime(double t) {
		stopTime = t;
	}

	public void setStartDate(Date date) {
		startDate = date;
	}

	public Date date() {
		return toDate(time);
	}

	public Date toDate(double t) {
		return new Date(startDate.getTime() + Math.round(timeUnit.convertTo(t - startTime, TimeUnits.MILLISECOND)));
	}

	public void setSimultaneousEventsSelectionMode(int mode) {
	}

	public void setRealTimeMode(boolean on) {
	}

	public void setRealTimeScale(double scale) {
	}

	public void setATOL(double v) {
	}

	public void setRTOL(double v) {
	}

	public void setTTOL(double v) {
	}

	public void setHTOL(double v) {
	}

	public void setSolverODE(int s) {
	}

	public void setSolverNAE(int s) {
	}

	public void setSolverDAE(int s) {
	}

	public void setVMethods(int v) {
	}
}
