// Stand-in for the simulation engine's Delay block: holds each agent for delayTime(agent) seconds, or until stopDelay for MANUAL.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;
import com.anylogic.engine.TimeUnits;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Delay<T extends Agent> extends FlowchartBlock<T> {

	public static final int TIMEOUT = 0;
	public static final int MANUAL = 1;

	public int type;
	public int capacity;
	public boolean maximumCapacity;
	public Object entityLocation;
	public Object pushProtocol;
	public boolean restoreEntityLocationOnExit;
	public boolean forceStatisticsCollection;

	public Port<T, T> in = inPort();
	public Port<T, T> out = outPort();

	/** Agents inside, in order of entry, with their entry time. */
	private final List<T> agents = new ArrayList<>();
	private final Map<T, Double> entryTimes = new HashMap<>();
	/** Agents whose delay is over but that the next block cannot take yet, in order. */
	private final List<T> done = new ArrayList<>();

	public Delay(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public int _type_DefaultValue_xjal() {
		return TIMEOUT;
	}

	public int _capacity_DefaultValue_xjal() {
		return 1;
	}

	public boolean _maximumCapacity_DefaultValue_xjal() {
		return false;
	}

	public Object _entityLocation_DefaultValue_xjal() {
		return null;
	}

	public Object _pushProtocol_DefaultValue_xjal() {
		return null;
	}

	public boolean _restoreEntityLocationOnExit_DefaultValue_xjal() {
		return true;
	}

	public boolean _forceStatisticsCollection_DefaultValue_xjal() {
		return false;
	}

	/** The delay of agent, in seconds. */
	public double delayTime(T agent) {
		return 0;
	}

	public TimeUnits getUnitsForCodeOf_delayTime() {
		return TimeUnits.SECOND;
	}

	/** Runs on entry; delayTime is the delay in model time units (infinite for MANUAL). */
	public void onEnter(T agent, double delayTime) {
	}

	/** Runs when the agent leaves, before onAtExit; it is still counted in this block. */
	public void onExit(T agent) {
	}

	public void onAtExit(T agent) {
	}

	@Override
	boolean canTake(T entity) {
		return maximumCapacity || agents.size() < capacity;
	}

	@Override
	void enter(T agent) {
		agent.setCurrentBlock(this);
		agents.add(agent);
		entryTimes.put(agent, time());
		double dt = type == MANUAL ? Double.POSITIVE_INFINITY : secondsToModelTime(delayTime(agent));
		onEnter(agent, dt);
		if (agents.contains(agent) && dt != Double.POSITIVE_INFINITY) {
			startTimer(agent, dt, () -> finish(agent));
		}
	}

	private void finish(T agent) {
		done.add(agent);
		leave();
	}

	/** Lets finished agents leave in order while the next block takes them. */
	private void leave() {
		while (!done.isEmpty() && out.canSend(done.get(0))) {
			T agent = done.remove(0);
			onExit(agent);
			onAtExit(agent);
			if (!agents.remove(agent)) {
				continue;
			}
			entryTimes.remove(agent);
			out.send(agent);
			in.notifyReady();
		}
	}

	@Override
	void outReady(Port<?, ?> port) {
		leave();
	}

	public int size() {
		return agents.size();
	}

	public T get(int index) {
		return agents.get(index);
	}

	/** Time the agent has spent in this block so far, in model time units. */
	public double getElapsedTime(T agent) {
		Double t = entryTimes.get(agent);
		if (t == null) {
			throw new IllegalArgumentException(agent + " is not in " + this);
		}
		return time() - t;
	}

	/** Ends the delay of agent now; onExit follows and the agent moves on. */
	public void stopDelay(T agent) {
		if (!agents.contains(agent) || done.contains(agent)) {
			return;
		}
		cancelTimer(agent);
		finish(agent);
	}

	public void stopDelayForAll() {
		for (T agent : new ArrayList<>(agents)) {
			stopDelay(agent);
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	public void removeEntity(Agent entity) {
		super.removeEntity(entity);
		T agent = (T) entity;
		cancelTimer(agent);
		done.remove(agent);
		entryTimes.remove(agent);
		if (agents.remove(agent)) {
			in.notifyReady();
		}
	}
}
