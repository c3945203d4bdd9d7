// Stand-in for the simulation engine's code-completion label annotation (inert marker for generated code).
package com.anylogic.engine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AnyLogicCustomProposalType {

	Label value();

	String customText();

	enum Label { POPULATION }
}
