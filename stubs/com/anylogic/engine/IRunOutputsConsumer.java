// Stand-in for the simulation engine's receiver of a run's named output values.
package com.anylogic.engine;

public interface IRunOutputsConsumer {

	<T> void storeOutput(String name, Class<T> type, Object units, T value);
}
