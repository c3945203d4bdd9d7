// Stand-in for the simulation engine's resource unit usage states.
package com.anylogic.libraries.processmodeling;

public enum ResourceUsageState {
	IDLE,
	BUSY
}
