// Stand-in for the simulation engine's collection helpers.
package com.anylogic.engine;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;

public final class UtilitiesCollection {

	private UtilitiesCollection() {
	}

	public static <T> List<T> filter(Iterable<T> items, Predicate<? super T> condition) {
		return findAll(items, condition);
	}

	public static <T> List<T> findAll(Iterable<T> items, Predicate<? super T> condition) {
		List<T> result = new ArrayList<>();
		for (T t : items) {
			if (condition.test(t)) {
				result.add(t);
			}
		}
		return result;
	}

	public static <T> T findFirst(Iterable<T> items, Predicate<? super T> condition) {
		for (T t : items) {
			if (condition.test(t)) {
				return t;
			}
		}
		return null;
	}

	/**
	 * The first item with the largest value, null when there are none.
	 */
	public static <T> T top(Iterable<T> items, ToDoubleFunction<? super T> value) {
		T best = null;
		double bestValue = 0;
		for (T t : items) {
			double v = value.applyAsDouble(t);
			if (best == null || v > bestValue) {
				best = t;
				bestValue = v;
			}
		}
		return best;
	}
}
