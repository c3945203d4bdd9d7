// Stand-in for the simulation engine's Level: a drawing layer of an agent (inert).
package com.anylogic.engine.markup;

import com.anylogic.engine.Agent;

public class Level {

	public Level(Agent owner, String name, int drawMode, double z) {
	}

	public Level(Agent owner, String name, int drawMode, double z, boolean visible, boolean animated) {
	}

	public void add(Object element) {
	}

	public void addAll(LevelElement... elements) {
	}

	public void initialize() {
	}
}
