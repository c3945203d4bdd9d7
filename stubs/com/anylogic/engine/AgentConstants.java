// Stand-in for the simulation engine's constants inherited by agents and experiments: units, event modes, drawing constants and colours.
package com.anylogic.engine;

import com.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Color;

/**
 * Holds only a subset of the engine's unit, event-mode, drawing and colour constants, so a model
 * naming any other constant does not compile against this stub.
 */
public interface AgentConstants {

	TimeUnits MILLISECOND = TimeUnits.MILLISECOND;
	TimeUnits SECOND = TimeUnits.SECOND;
	TimeUnits MINUTE = TimeUnits.MINUTE;
	TimeUnits HOUR = TimeUnits.HOUR;
	TimeUnits YEAR = TimeUnits.YEAR;

	LengthUnits METER = LengthUnits.METER;
	LengthUnits KILOMETER = LengthUnits.KILOMETER;

	SpeedUnits MPS = SpeedUnits.MPS;
	SpeedUnits KPH = SpeedUnits.KPH;

	RateUnits PER_SECOND = RateUnits.PER_SECOND;
	RateUnits PER_MINUTE = RateUnits.PER_MINUTE;

	AmountUnits CUBIC_METER = AmountUnits.CUBIC_METER;
	FlowRateUnits CUBIC_METER_PER_SECOND = FlowRateUnits.CUBIC_METER_PER_SECOND;

	EventTimeout.Mode EVENT_TIMEOUT_MODE_ONCE = EventTimeout.Mode.ONCE;
	EventTimeout.Mode EVENT_TIMEOUT_MODE_CYCLIC = EventTimeout.Mode.CYCLIC;
	EventTimeout.Mode EVENT_TIMEOUT_MODE_USER = EventTimeout.Mode.USER;

	int CUSTOM_DISTRIBUTION_INTERPOLATION_NONE = 0;
	int CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR = 1;

	// drawing and layout: inert
	int SHAPE_DRAW_2D = 1;
	int SHAPE_DRAW_2D3D = 3;
	int ALIGNMENT_LEFT = 0;
	int ALIGNMENT_RIGHT = 1;
	int ALIGNMENT_CENTER = 2;
	int LINE_STYLE_SOLID = 0;
	int LINE_STYLE_DASHED = 1;
	int ARROW_NONE = 0;
	int OBJECT_3D_XYZ_AXIS_ORDER = 0;
	int OBJECT_3D_INTERNAL_LIGHTING_OFF = 0;
	int LAYOUT_USER_DEFINED = 0;
	int PATH_DASHEDLINE = 1;
	int POSITION_CHOICE_RANDOM = 1;
	int WINDOW_3D_NAVIGATION_FULL = 0;

	Color black = UtilitiesColor.black;
	Color white = UtilitiesColor.white;
	Color darkGray = UtilitiesColor.darkGray;
	Color lightSlateBlue = UtilitiesColor.lightSlateBlue;
	Color violetRed = UtilitiesColor.violetRed;
	Color orange = UtilitiesColor.orange;
	Color darkOrange = UtilitiesColor.darkOrange;
	Color chocolate = UtilitiesColor.chocolate;
	Color oliveDrab = UtilitiesColor.oliveDrab;
	Color coral = UtilitiesColor.coral;
	Color yellowGreen = UtilitiesColor.yellowGreen;
	Color dodgerBlue = UtilitiesColor.dodgerBlue;
}
