// Stand-in for the simulation engine's flow rate units.
package com.anylogic.engine;

public enum FlowRateUnits {
	CUBIC_METER_PER_SECOND
}
