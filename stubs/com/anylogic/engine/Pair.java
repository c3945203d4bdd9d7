// Stand-in for the simulation engine's pair of values (used for inert presentation data).
package com.anylogic.engine;

public class Pair<A, B> {

	public Pair(A first, B second) {
	}
}
