// Stand-in for the simulation engine's flowchart port: links blocks so that agents pass from an output to the connected input at once.
package com.anylogic.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * A port of a block. connect() links two ports in both directions; the roles decide the flow: an
 * agent sent from an output goes to the first linked port that can take agents in. An input port
 * has a Receiver, the block behind it. map() makes this port stand for a port of an inner block:
 * agents received here go on to the inner input, and agents sent from the inner output leave
 * through this port.
 */
public class Port<A, B> {

	/** The block behind an input port. */
	public interface Receiver {
		boolean canAccept(Object entity);

		void accept(Object entity);
	}

	private final Agent block;
	private final Receiver receiver;
	private Runnable onReady;
	private final List<Port<?, ?>> links = new ArrayList<>();
	private Port<?, ?> inner;
	private Port<?, ?> outer;

	public Port(Agent block) {
		this(block, null);
	}

	/** An input port: agents arriving here go to receiver. */
	public Port(Agent block, Receiver receiver) {
		this.block = block;
		this.receiver = receiver;
	}

	public void connect(Port<?, ?> other) {
		links.add(other);
		other.links.add(this);
	}

	public void map(Port<?, ?> inner) {
		this.inner = inner;
		inner.outer = this;
	}

	public void onDestroy() {
	}

	/** Internal: for an output port, what to run when a block downstream may take agents again. */
	public void setOnReady(Runnable onReady) {
		this.onReady = onReady;
	}

	/** Internal: the block of the first port linked to this one, or null. */
	public Agent linkedBlock() {
		return links.isEmpty() ? null : links.get(0).block;
	}

	/** Internal: whether anything is linked to this port, directly or through the port mapping it. */
	public boolean isConnected() {
		return !links.isEmpty() || outer != null && outer.isConnected();
	}

	private boolean isInput() {
		return receiver != null || inner != null && inner.isInput();
	}

	private Port<?, ?> target() {
		if (outer != null) {
			return outer.target();
		}
		for (Port<?, ?> p : links) {
			if (p.isInput()) {
				return p;
			}
		}
		throw new IllegalStateException("An agent leaves through a port of " + block + " that is connected to no input");
	}

	/** Internal, input side: whether the block behind this port can take entity now. */
	public boolean canReceive(Object entity) {
		if (receiver != null) {
			return receiver.canAccept(entity);
		}
		return inner != null && inner.canReceive(entity);
	}

	/** Internal, input side: hands entity to the block behind this port. */
	public void receive(Object entity) {
		if (receiver != null) {
			receiver.accept(entity);
		} else if (inner != null) {
			inner.receive(entity);
		} else {
			throw new IllegalStateException("A port of " + block + " has no block behind it");
		}
	}

	/** Internal, output side: whether the connected input can take entity now. */
	public boolean canSend(Object entity) {
		return target().canReceive(entity);
	}

	/** Internal, output side: passes entity to the connected input. */
	public void send(Object entity) {
		target().receive(entity);
	}

	/** Internal, input side: tells the blocks upstream that this block may take agents again. */
	public void notifyReady() {
		for (Port<?, ?> p : new ArrayList<>(links)) {
			p.ready();
		}
		if (outer != null) {
			outer.notifyReady();
		}
	}

	private void ready() {
		if (onReady != null) {
			onReady.run();
		}
		if (inner != null) {
			inner.ready();
		}
	}
}
