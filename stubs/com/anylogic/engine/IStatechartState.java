// Stand-in for the simulation engine's statechart state interface, implemented by the model's state enums.
package com.anylogic.engine;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public interface IStatechartState<A, S> {

	default S getContainerState() {
		return null;
	}

	Statechart<S> getStatechart(A agent);

	Collection<S> getSimpleStatesDeep();

	Set<S> getFullState();

	Set<S> getStatesInside();

	/**
	 * The states of this chart: the constants of the declaring enum.
	 */
	@SuppressWarnings("unchecked")
	private List<S> allStates_xjal() {
		List<S> all = new ArrayList<>();
		for (Object s : ((Enum<?>) this).getDeclaringClass().getEnumConstants()) {
			all.add((S) s);
		}
		return all;
	}

	/**
	 * True when state lies inside this state, or is it.
	 */
	private boolean contains_xjal(S state) {
		for (Object s = state; s != null; s = ((IStatechartState<?, ?>) s).getContainerState()) {
			if (s == this) {
				return true;
			}
		}
		return false;
	}

	/**
	 * This state and every state inside it, at any depth.
	 */
	default Set<S> calculateStatesInside() {
		Set<S> result = new LinkedHashSet<>();
		for (S s : allStates_xjal()) {
			if (contains_xjal(s)) {
				result.add(s);
			}
		}
		return result;
	}

	/**
	 * The simple states (those containing no other state) inside this state, or this state if it is simple.
	 */
	default Collection<S> calculateAllSimpleStatesDeep() {
		List<S> all = allStates_xjal();
		List<S> result = new ArrayList<>();
		for (S s : calculateStatesInside()) {
			boolean simple = true;
			for (S o : all) {
				if (((IStatechartState<?, ?>) o).getContainerState() == s) {
					simple = false;
				}
			}
			if (simple) {
				result.add(s);
			}
		}
		return result;
	}

	/**
	 * This state and all the states that contain it.
	 */
	@SuppressWarnings("unchecked")
	default Set<S> calculateFullState() {
		Set<S> result = new LinkedHashSet<>();
		for (Object s = this; s != null; s = ((IStatechartState<?, ?>) s).getContainerState()) {
			result.add((S) s);
		}
		return result;
	}
}
