// Stand-in for the simulation engine's serialization-mode annotation (inert marker for generated code).
package com.anylogic.engine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AnyLogicCustomSerialization {

	AnyLogicCustomSerializationMode value();
}
