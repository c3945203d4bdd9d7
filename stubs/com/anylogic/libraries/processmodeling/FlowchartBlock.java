// Stand-in helper shared by the process blocks: their ports, agents held back until the next block can take them, and timers.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;
import com.anylogic.engine.TimeUnits;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Agents are pushed through connected blocks at once. When the next block cannot take an agent
 * (a full Delay, a blocked Hold), the agent stays in this block, in arrival order, and goes on as
 * soon as the next block says it may take agents again.
 */
abstract class FlowchartBlock<T extends Agent> extends Agent {

	private static final class Held {
		final Agent entity;
		final Port<?, ?> port;

		Held(Agent entity, Port<?, ?> port) {
			this.entity = entity;
			this.port = port;
		}
	}

	private final List<Held> held = new ArrayList<>();
	/** Pending timers, one an agent at the most. */
	private final Map<Agent, Engine.Event> timers = new HashMap<>();

	FlowchartBlock(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	/** An input port whose agents go to enter(). */
	@SuppressWarnings("unchecked")
	final <P> Port<P, P> inPort() {
		return new Port<>(this, new Port.Receiver() {
			@Override
			public boolean canAccept(Object entity) {
				return canTake((T) entity);
			}

			@Override
			public void accept(Object entity) {
				enter((T) entity);
			}
		});
	}

	/** An output port; when the block behind it may take agents again, outReady() runs. */
	final <P> Port<P, P> outPort() {
		Port<P, P> p = new Port<>(this);
		p.setOnReady(() -> outReady(p));
		return p;
	}

	boolean canTake(T entity) {
		return true;
	}

	void enter(T entity) {
		throw new IllegalStateException(this + " has no input");
	}

	/** Passes entity on through port, or keeps it here until the next block can take it. */
	final void forward(Port<?, ?> port, Agent entity) {
		if (held.stream().noneMatch(h -> h.port == port) && port.canSend(entity)) {
			port.send(entity);
		} else {
			entity.setCurrentBlock(this);
			held.add(new Held(entity, port));
			outReady(port);
		}
	}

	void outReady(Port<?, ?> port) {
		for (Iterator<Held> it = held.iterator(); it.hasNext();) {
			Held h = it.next();
			if (h.port != port) {
				continue;
			}
			if (!port.canSend(h.entity)) {
				return;
			}
			it.remove();
			port.send(h.entity);
			outReady(port);
			return;
		}
	}

	@Override
	public void removeEntity(Agent entity) {
		held.removeIf(h -> h.entity == entity);
	}

	/** Runs action after delay model time units unless the timer of entity is cancelled first. */
	final void startTimer(Agent entity, double delay, Runnable action) {
		timers.put(entity, getEngine().schedule(this, delay, () -> {
			timers.remove(entity);
			action.run();
		}));
	}

	/** Cancels the pending timer of entity; returns whether there was one. */
	final boolean cancelTimer(Agent entity) {
		Engine.Event e = timers.remove(entity);
		if (e != null) {
			e.cancel();
		}
		return e != null;
	}

	@Override
	public void onDestroy() {
		for (Engine.Event e : timers.values()) {
			e.cancel();
		}
		timers.clear();
		super.onDestroy();
	}

	/** A duration given in seconds, in model time units; NaN is taken as never ending. */
	final double secondsToModelTime(double seconds) {
		if (Double.isNaN(seconds)) {
			return Double.POSITIVE_INFINITY;
		}
		return toModelTime(Math.max(0, seconds), TimeUnits.SECOND);
	}
}
