// Stand-in for the simulation engine's ShapeComboBox: a drop-down list whose value the action reads.
package com.anylogic.engine.presentation;

import java.awt.Color;
import java.awt.Font;

public class ShapeComboBox extends ShapeControl {
	/** The current value, read as `value` inside the model's action(). */
	protected String value;
	private String[] items;

	public ShapeComboBox(Object owner, boolean isPublic, double x, double y, double width, double height,
			Color backgroundColor, Color textColor, boolean enabled, Font font, String[] items, boolean editable,
			int valueType) {
		super(x, y, width, height, backgroundColor, enabled, font);
		this.items = items.clone();
	}

	public String[] getItems() {
		return items.clone();
	}

	public void setItems(String[] items) {
		this.items = items.clone();
	}

	public String getValue() {
		return value;
	}

	/** Sets the value without running action(). */
	public void setValue(String value) {
		this.value = value;
	}

	/** Sets the value and runs action() when callAction is true. */
	public void setValue(String value, boolean callAction) {
		this.value = value;
		if (callAction)
			action();
	}

	/** Selects item i and runs action() when callAction is true. */
	public void setValueIndex(int i, boolean callAction) {
		setValue(items[i], callAction);
	}
}
