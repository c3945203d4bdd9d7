// Stand-in for the simulation engine's resource unit usage states; the model only names the type, so no state is listed.
package com.anylogic.libraries.processmodeling;

public enum ResourceUsageState {
}
