// Stand-in helper: a block that seizes units of a pool (Seize, Service), and its waiting requests.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;

interface UnitUser {
	/** Whether the agent of this block may take unit. */
	boolean acceptsUnit(Agent entity, Agent unit, ResourcePool<?> pool);

	/** The pool gave unit to the agent. */
	void unitSeized(Agent entity, Agent unit);

	/** One agent's wait for a unit. Higher priority first, then first come. */
	final class Request {
		final UnitUser block;
		final ResourcePool<?> pool;
		final Agent entity;
		final double priority;
		final long seq;

		Request(UnitUser block, ResourcePool<?> pool, Agent entity, double priority, long seq) {
			this.block = block;
			this.pool = pool;
			this.entity = entity;
			this.priority = priority;
			this.seq = seq;
		}

		static int order(Request a, Request b) {
			return a.priority != b.priority ? Double.compare(b.priority, a.priority) : Long.compare(a.seq, b.seq);
		}
	}
}
