// Stand-in for the simulation engine's PathEndType: which end of a path a node holds.
package com.anylogic.engine.markup;

public enum PathEndType {
	BEGIN,
	END
}
