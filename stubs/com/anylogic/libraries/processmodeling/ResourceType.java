// Stand-in for the simulation engine's resource kind; this stand-in never moves units by itself, so its pools are static.
package com.anylogic.libraries.processmodeling;

public enum ResourceType {
	STATIC
}
