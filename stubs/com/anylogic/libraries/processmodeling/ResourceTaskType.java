// Stand-in for the simulation engine's kinds of resource unit tasks.
package com.anylogic.libraries.processmodeling;

public enum ResourceTaskType {
	/** The unit serves an agent that seized it. */
	SEIZE
}
