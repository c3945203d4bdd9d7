// Stand-in for the simulation engine's source of parameter values for a run.
package com.anylogic.engine;

public interface IRunValueAccessor {
}
