// Stand-in for the simulation engine's pair of values (used for inert presentation data).
package com.anylogic.engine;

public class Pair<A, B> {

	private final A first;
	private final B second;

	public Pair(A first, B second) {
		this.first = first;
		this.second = second;
	}
}
