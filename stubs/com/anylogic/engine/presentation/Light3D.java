// Stand-in for the simulation engine's Light3D: a 3-D light (inert).
package com.anylogic.engine.presentation;

import com.anylogic.engine.markup.LevelElement;

public abstract class Light3D implements LevelElement {

	/** Daylight (inert). */
	public static class Daylight extends Light3D {

		public Daylight(Object owner, boolean castShadows, boolean enabled) {
		}
	}
}
