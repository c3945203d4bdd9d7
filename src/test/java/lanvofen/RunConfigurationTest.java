package lanvofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.anylogic.engine.Engine;
import com.anylogic.engine.IRunOutputsConsumer;
import com.anylogic.engine.IRunValueAccessor;

import org.junit.jupiter.api.Test;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * RunConfiguration driven as a batch runner drives it: engine set-up, root, parameters, a run to
 * the stop time (cut to a few days), then the stored outputs.
 */
class RunConfigurationTest {

	@Test
	void outputsAreMainsComputedValues() {
		RunConfiguration configuration = new RunConfiguration();
		Engine engine = new Engine();
		configuration.setupEngine(engine);
		engine.setStopTime(3 * 1440);
		Main root = configuration.createRootAgent(engine);
		configuration.setupRootParameters(root, false, new IRunValueAccessor() {
		});
		engine.start(root);
		engine.runFast();
		Map<String, Object> outputs = new LinkedHashMap<>();
		configuration.getOutputValues(root, new IRunOutputsConsumer() {
			@Override
			public <T> void storeOutput(String name, Class<T> type, Object units, T value) {
				outputs.put(name, value);
			}
		});
		engine.stop();

		assertEquals(31, outputs.size());
		assertTrue((Double) outputs.get("Total Dumped Quantity") > 0, outputs.toString());
		// availability is a percentage of the time run (Equipment's updateKPIs event)
		for (String availability : new String[] { "HU Availability", "LU Availability" }) {
			double value = (Double) outputs.get(availability);
			assertTrue(value > 0 && value <= 100, availability + " " + value);
		}
	}
}
