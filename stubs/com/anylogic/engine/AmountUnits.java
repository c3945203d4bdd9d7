// Stand-in for the simulation engine's amount units.
package com.anylogic.engine;

public enum AmountUnits {
	CUBIC_METER
}
