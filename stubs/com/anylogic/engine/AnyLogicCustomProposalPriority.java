// Stand-in for the simulation engine's code-completion priority annotation (inert marker for generated code).
package com.anylogic.engine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AnyLogicCustomProposalPriority {

	Type type();

	enum Type { STATIC_ELEMENT }
}
