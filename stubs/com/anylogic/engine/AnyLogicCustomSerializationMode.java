// Stand-in for the simulation engine's serialization modes (inert, used in annotations).
package com.anylogic.engine;

public enum AnyLogicCustomSerializationMode {
	REFERENCE
}
