// Stand-in for the simulation engine's UtilitiesColor: named colours as java.awt.Color constants.
package com.anylogic.engine.presentation;

import java.awt.Color;

public final class UtilitiesColor {
	private UtilitiesColor() {
	}

	public static final Color black = new Color(0x000000);
	public static final Color white = new Color(0xFFFFFF);
	public static final Color red = new Color(0xFF0000);
	public static final Color orange = new Color(0xFFA500);
	public static final Color darkOrange = new Color(0xFF8C00);
	public static final Color coral = new Color(0xFF7F50);
	public static final Color chocolate = new Color(0xD2691E);
	public static final Color darkRed = new Color(0x8B0000);
	public static final Color violetRed = new Color(0xD02090);
	public static final Color darkMagenta = new Color(0x8B008B);
	public static final Color royalBlue = new Color(0x4169E1);
	public static final Color dodgerBlue = new Color(0x1E90FF);
	public static final Color deepSkyBlue = new Color(0x00BFFF);
	public static final Color darkSlateBlue = new Color(0x483D8B);
	public static final Color lightSlateBlue = new Color(0x8470FF);
	public static final Color slateGray = new Color(0x708090);
	public static final Color dimGray = new Color(0x696969);
	public static final Color darkGray = new Color(0xA9A9A9);
	public static final Color oliveDrab = new Color(0x6B8E23);
	public static final Color yellowGreen = new Color(0x9ACD32);
	/** The default background of user controls. */
	public static final Color controlDefault = new Color(0xF0F0F0);
}
