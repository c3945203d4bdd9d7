// Stand-in for the simulation engine's Light3D: a 3-D light (inert; keeps its values).
package com.anylogic.engine.presentation;

import com.anylogic.engine.markup.LevelElement;

public abstract class Light3D implements LevelElement {
	private final boolean enabled;

	protected Light3D(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** Daylight (inert). */
	public static class Daylight extends Light3D {
		private final Object owner;
		private final boolean castShadows;

		public Daylight(Object owner, boolean castShadows, boolean enabled) {
			super(enabled);
			this.owner = owner;
			this.castShadows = castShadows;
		}

		public boolean isCastShadows() {
			return castShadows;
		}
	}
}
