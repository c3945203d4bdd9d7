// Stand-in helper for the fluid blocks: the flow of one chain FluidSource, Tank, BulkConveyor, Valve, FluidDispose, piecewise constant in rates.
package com.anylogic.libraries.fluid;

import com.anylogic.engine.Agent;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Port;
import com.anylogic.engine.TimeUnits;

import java.util.ArrayList;
import java.util.List;

/**
 * Amounts in m3, rates in m3/s, belt lengths in m. Between two events every rate is constant; the
 * next event is the first moment a store runs empty or full, the tank passes a threshold, a batch
 * on the belt reaches its end, or the valve has dispensed its amount. The belt moves only while the
 * valve is open, takes material at no more than maxInputRate and carries it to the valve in
 * length / speed; the tank fills from the source at the source's rate.
 */
final class FluidChain {

	private static final double EPS = 1e-9;

	private final FluidSource source;
	private final Tank tank;
	private final BulkConveyor belt;
	private final Valve valve;

	private double sourceAmount;
	private double tankAmount;
	/** Belt batches from the valve end backwards: {length m, density m3/m}. */
	private final List<double[]> batches = new ArrayList<>();
	private boolean open;
	private double target;
	private double dispensed;
	private double lastTime;

	private double rateSource;
	private double rateBelt;
	private double rateOut;
	private double reportedRate;
	private boolean overAbove;
	private boolean overBelow;
	private Engine.Event next;

	private FluidChain(FluidSource source, Tank tank, BulkConveyor belt, Valve valve) {
		this.source = source;
		this.tank = tank;
		this.belt = belt;
		this.valve = valve;
		if (source.maxRate || source.infiniteCapacity || tank.limitRateOut || !valve.maxOpenRate) {
			throw new UnsupportedOperationException("Unlimited source rates or stores, tank output limits and valve rates below the maximum are not part of this stand-in");
		}
		sourceAmount = source.initialAmount;
		tankAmount = tank.initialAmount;
		batches.add(new double[] { belt.length, 0 });
		open = !valve.closed;
		lastTime = source.time();
		overAbove = tankAmount > tank.amountAbove();
		overBelow = tankAmount >= tank.amountBelow();
	}

	/** The chain block belongs to, built on first use from the port connections. */
	static FluidChain of(Agent block) {
		Agent a = block;
		while (!(a instanceof FluidSource)) {
			Port<?, ?> in = inOf(a);
			a = in == null ? null : in.linkedBlock();
			if (a == null) {
				throw unsupported();
			}
		}
		FluidSource s = (FluidSource) a;
		if (s.chain == null) {
			Agent t = s.out.linkedBlock();
			Agent b = t instanceof Tank ? ((Tank) t).out.linkedBlock() : null;
			Agent v = b instanceof BulkConveyor ? ((BulkConveyor) b).out.linkedBlock() : null;
			Agent d = v instanceof Valve ? ((Valve) v).out.linkedBlock() : null;
			if (!(d instanceof FluidDispose)) {
				throw unsupported();
			}
			FluidChain c = new FluidChain(s, (Tank) t, (BulkConveyor) b, (Valve) v);
			s.chain = c;
			((Tank) t).chain = c;
			((BulkConveyor) b).chain = c;
			((Valve) v).chain = c;
			((FluidDispose) d).chain = c;
		}
		return s.chain;
	}

	private static Port<?, ?> inOf(Agent a) {
		if (a instanceof Tank) {
			return ((Tank) a).in;
		} else if (a instanceof BulkConveyor) {
			return ((BulkConveyor) a).in;
		} else if (a instanceof Valve) {
			return ((Valve) a).in;
		} else if (a instanceof FluidDispose) {
			return ((FluidDispose) a).in;
		}
		return null;
	}

	private static UnsupportedOperationException unsupported() {
		return new UnsupportedOperationException("Fluid layouts other than FluidSource, Tank, BulkConveyor, Valve, FluidDispose in a row are not part of this stand-in");
	}

	private double seconds(double modelTime) {
		return source.getEngine().getTimeUnit().convertTo(modelTime, TimeUnits.SECOND);
	}

	private boolean running() {
		return open && !belt.stopped && belt.speed > 0;
	}

	/**
	 * Brings the stores, the belt and the dispensed amount to the current time at the current
	 * rates. What would be reached within the time resolution of the clock counts as reached, so
	 * that no change is scheduled closer than the clock can tell apart.
	 */
	private void advance() {
		double now = source.time();
		double dt = seconds(now - lastTime);
		double tol = Math.max(seconds(Math.ulp(now)) * 16, 1e-9);
		lastTime = now;
		double net = rateSource - rateBelt;
		if (dt > 0) {
			sourceAmount -= rateSource * dt;
			tankAmount += net * dt;
		}
		if (running()) {
			double move = belt.speed * Math.max(dt, 0);
			double out = 0;
			while (!batches.isEmpty()) {
				double[] head = batches.get(0);
				double l = Math.min(move, head[0]);
				out += l * head[1];
				head[0] -= l;
				move -= l;
				if (head[0] > belt.speed * tol + EPS) {
					break;
				}
				out += head[0] * head[1];
				batches.remove(0);
			}
			addToTail(belt.speed * Math.max(dt, 0), rateBelt / belt.speed);
			dispensed += out;
			if (open && target - dispensed <= rateOut * tol + EPS) {
				dispensed = Math.max(dispensed, target);
			}
		}
		if (sourceAmount <= rateSource * tol + EPS) {
			tankAmount += sourceAmount;
			sourceAmount = 0;
		}
		double slack = Math.abs(net) * tol + EPS;
		for (double level : new double[] { 0, tank.capacity, tank.amountAbove(), tank.amountBelow() }) {
			if (Math.abs(tankAmount - level) <= slack) {
				tankAmount = level;
			}
		}
		if (tankAmount < 0) {
			tankAmount = 0;
		}
	}

	private void addToTail(double length, double density) {
		if (length <= 0) {
			return;
		}
		if (!batches.isEmpty()) {
			double[] tail = batches.get(batches.size() - 1);
			if (Math.abs(tail[1] - density) <= EPS * Math.max(1, density)) {
				tail[0] += length;
				return;
			}
		}
		batches.add(new double[] { length, density });
	}

	private void computeRates() {
		if (running()) {
			double supply = tankAmount > EPS ? Double.POSITIVE_INFINITY : sourceAmount > EPS ? source.rate : 0;
			rateBelt = Math.min(belt.maxInputRate, supply);
		} else {
			rateBelt = 0;
		}
		if (sourceAmount > EPS) {
			rateSource = tankAmount < tank.capacity - EPS ? source.rate : Math.min(source.rate, rateBelt);
		} else {
			rateSource = 0;
		}
		rateOut = running() && !batches.isEmpty() ? batches.get(0)[1] * belt.speed : 0;
	}

	/** Seconds until the next change of any rate, or infinity. */
	private double nextChange() {
		double t = Double.POSITIVE_INFINITY;
		if (rateSource > 0) {
			t = Math.min(t, sourceAmount / rateSource);
		}
		double net = rateSource - rateBelt;
		double above = tank.amountAbove();
		double below = tank.amountBelow();
		if (net > 0) {
			if (tankAmount < tank.capacity - EPS) {
				t = Math.min(t, (tank.capacity - tankAmount) / net);
			}
			if (tankAmount < above - EPS) {
				t = Math.min(t, (above - tankAmount) / net);
			}
			if (tankAmount < below - EPS) {
				t = Math.min(t, (below - tankAmount) / net);
			}
		} else if (net < 0) {
			if (tankAmount > EPS) {
				t = Math.min(t, tankAmount / -net);
			}
			if (tankAmount > above + EPS) {
				t = Math.min(t, (tankAmount - above) / -net);
			}
			if (tankAmount > below + EPS) {
				t = Math.min(t, (tankAmount - below) / -net);
			}
		}
		if (running() && !batches.isEmpty()) {
			t = Math.min(t, batches.get(0)[0] / belt.speed);
		}
		if (open && rateOut > 0) {
			t = Math.min(t, Math.max(0, target - dispensed) / rateOut);
		}
		return t;
	}

	/**
	 * Advances to now, ends a finished dispense, recomputes the rates, schedules the next change
	 * and then runs the callbacks due: onDispensed, onAbove / onBelow (when the level passes a
	 * threshold, not when it only touches it) and onRateChange (when the valve's outflow changes
	 * while it stays open).
	 */
	void update() {
		advance();
		boolean finished = false;
		if (open && dispensed >= target - EPS) {
			open = false;
			valve.closed = true;
			finished = true;
		}
		computeRates();
		if (!open) {
			reportedRate = 0;
		}
		double level = tankAmount;
		double net = rateSource - rateBelt;
		boolean fireAbove = false;
		boolean fireBelow = false;
		double above = tank.amountAbove();
		double below = tank.amountBelow();
		if (!overAbove && (level > above + EPS || level >= above - EPS && net > 0)) {
			overAbove = true;
			fireAbove = tank.actionOnAbove;
		} else if (overAbove && (level < above - EPS || level <= above + EPS && net < 0)) {
			overAbove = false;
		}
		if (overBelow && (level < below - EPS || level <= below + EPS && net < 0)) {
			overBelow = false;
			fireBelow = tank.actionOnBelow;
		} else if (!overBelow && (level > below + EPS || level >= below - EPS && net > 0)) {
			overBelow = true;
		}
		boolean fireRate = open && Math.abs(rateOut - reportedRate) > EPS;
		if (fireRate) {
			reportedRate = rateOut;
		}
		if (next != null) {
			next.cancel();
			next = null;
		}
		double dt = nextChange();
		if (dt != Double.POSITIVE_INFINITY) {
			next = source.getEngine().schedule(source, source.toModelTime(dt, TimeUnits.SECOND), () -> {
				next = null;
				update();
			});
		}
		if (finished) {
			valve.onDispensed(dispensed);
		}
		if (fireAbove) {
			tank.onAbove(level);
		}
		if (fireBelow) {
			tank.onBelow(level);
		}
		if (fireRate) {
			valve.onRateChange(rateOut);
		}
	}

	void inject(double amount) {
		update();
		sourceAmount += amount;
		update();
	}

	void dispense(double amount) {
		update();
		open = true;
		valve.closed = false;
		target = amount;
		dispensed = 0;
		computeRates();
		reportedRate = rateOut;
		update();
	}

	void close() {
		update();
		open = false;
		valve.closed = true;
		update();
	}

	/** Applies a change of a block's field between two updates. */
	void change(Runnable change) {
		update();
		change.run();
		update();
	}

	double tankAmount() {
		advance();
		return tankAmount;
	}

	double beltAmount() {
		advance();
		double sum = 0;
		for (double[] b : batches) {
			sum += b[0] * b[1];
		}
		return sum;
	}

	double dispensed() {
		advance();
		return dispensed;
	}

	void destroy() {
		if (next != null) {
			next.cancel();
			next = null;
		}
	}
}
