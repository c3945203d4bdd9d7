// Stand-in for the simulation engine's Level: a drawing layer of an agent (inert; keeps what it is given).
package com.anylogic.engine.markup;

import com.anylogic.engine.Agent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Level {
	private final Agent owner;
	private final String name;
	private final List<Object> elements = new ArrayList<>();
	private boolean initialized;

	public Level(Agent owner, String name, int drawMode, double z) {
		this(owner, name, drawMode, z, true, true);
	}

	public Level(Agent owner, String name, int drawMode, double z, boolean visible, boolean animated) {
		this.owner = owner;
		this.name = name;
	}

	public Agent getOwner() {
		return owner;
	}

	public String getName() {
		return name;
	}

	public void add(Object element) {
		elements.add(element);
	}

	public void addAll(LevelElement... elements) {
		Collections.addAll(this.elements, elements);
	}

	public List<Object> getElements() {
		return Collections.unmodifiableList(elements);
	}

	public void initialize() {
		initialized = true;
	}

	public boolean isInitialized() {
		return initialized;
	}
}
