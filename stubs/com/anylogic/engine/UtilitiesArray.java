// Stand-in for the simulation engine's array helpers.
package com.anylogic.engine;

import java.lang.reflect.Array;

public final class UtilitiesArray {

	private UtilitiesArray() {
	}

	/**
	 * A new array of a's component type holding a's elements then b's.
	 */
	public static Object concatenateArrays(Object a, Object b) {
		int na = Array.getLength(a), nb = Array.getLength(b);
		Object result = Array.newInstance(a.getClass().getComponentType(), na + nb);
		System.arraycopy(a, 0, result, 0, na);
		System.arraycopy(b, 0, result, na, nb);
		return result;
	}

	/**
	 * Index of the first largest element, -1 for an empty array.
	 */
	public static int indexOfMax(double[] a) {
		int best = -1;
		for (int i = 0; i < a.length; i++) {
			if (best < 0 || a[i] > a[best]) {
				best = i;
			}
		}
		return best;
	}

	/**
	 * Index of the first smallest element, -1 for an empty array.
	 */
	public static int indexOfMin(double[] a) {
		int best = -1;
		for (int i = 0; i < a.length; i++) {
			if (best < 0 || a[i] < a[best]) {
				best = i;
			}
		}
		return best;
	}
}
