package lanvofen;

import static lanvofen.CycleFile.id;
import static lanvofen.CycleFile.num;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.anylogic.engine.Engine;

import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * The window experiments, each run through its own run() with no window, as its Run control
 * would start it; the long ones are cut to a short stop time.
 */
class ExperimentsTest {

	static final double TWO_DAYS = 2 * 1440;

	/** Run twice, as Run pressed again in the window: the files hold the last run's rows under one header. */
	@Test
	void simulationWritesTheThreeCycleFiles() throws Exception {
		Simulation ex = new Simulation() {
			@Override
			public void setupEngine(Engine engine) {
				super.setupEngine(engine);
				engine.setStopTime(TWO_DAYS);
			}
		};
		ex.run();
		ex.run();
		ex.onDestroy_xjal();

		CycleFile hu = new CycleFile("hu_cycles.csv", CycleFile.HU_HEADER);
		CycleFile lu = new CycleFile("lu_cycles.csv", CycleFile.LU_HEADER);
		CycleFile eq = new CycleFile("eq_cycles.csv", CycleFile.EQ_HEADER);
		for (CycleFile file : List.of(hu, lu, eq)) {
			assertFalse(file.rows.isEmpty());
			assertTrue(file.rows.stream().allMatch(r -> num(r, "time_ident") <= TWO_DAYS && id(r, "iter_num") == -1));
		}
	}

	@Test
	void monteCarloKeepsOneSamplePerIteration() throws Exception {
		Map<String, Double> sums = new HashMap<>();
		MonteCarlo ex = new MonteCarlo() {
			@Override
			public int getMaximumIterations() {
				return 3;
			}

			@Override
			public void setupEngine(Engine engine) {
				super.setupEngine(engine);
				engine.setStopTime(1440);
			}

			@Override
			public void onEngineFinished() {
				super.onEngineFinished();
				Main root = (Main) getEngine().getRoot();
				Map.of("huAvailability", root.haulUnits.huAvailability(), "huUseOfAvailability", root.haulUnits.huUseOfAvailability(),
						"huOperatingEfficiency", root.haulUnits.huOperatingEfficiency(), "luAvailability", root.loadUnits.luAvailability(),
						"luUseOfAvailability", root.loadUnits.luUseOfAvailability(), "luOperatingEfficiency", root.loadUnits.luOperatingEfficiency(),
						"totalMinedQuan", root.dumpLocations.totalDumpedQuan(), "totalCrusherQuan", root.dumpLocations.totalCrusherQuan())
						.forEach((name, value) -> sums.merge(name, value, Double::sum));
			}
		};
		ex.run();
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			ex.onDestroy_xjal();
		} finally {
			System.setOut(out);
		}

		// the eight statistics are logged with a count of one per run and the mean of the roots' figures
		assertEquals(8, sums.size());
		for (Map.Entry<String, Double> sum : sums.entrySet()) {
			Matcher m = Pattern.compile("(?m)^" + sum.getKey() + ": count (\\d+), mean ([^,]+),").matcher(log.toString());
			assertTrue(m.find(), sum.getKey() + " not logged in: " + log);
			assertEquals(3, Integer.parseInt(m.group(1)), sum.getKey());
			assertEquals(sum.getValue() / 3, Double.parseDouble(m.group(2)), 1e-9, sum.getKey());
		}
		assertTrue(ex.totalMinedQuan.min() > 0);
		CycleFile hu = new CycleFile("hu_cycles.csv", CycleFile.HU_HEADER);
		assertEquals(Set.of(0, 1, 2), hu.rows.stream().map(r -> id(r, "iter_num")).collect(Collectors.toSet()));
	}

	@Test
	void mixedFleetAnalyzerKeepsOnlyTheChosenFaceDumpAndLoader() throws Exception {
		MixedFleetAnalyzer ex = new MixedFleetAnalyzer() {
			@Override
			public void setupEngine(Engine engine) {
				super.setupEngine(engine);
				engine.setStopTime(TWO_DAYS);
			}
		};
		// what the three combo boxes store
		ex.loadLocationName = "North Pit";
		ex.dumpLocationName = "Waste Dump";
		ex.loadUnitName = "SH01";
		ex.run();
		ex.onDestroy_xjal();

		CycleFile hu = new CycleFile("hu_cycles.csv", CycleFile.HU_HEADER);
		CycleFile lu = new CycleFile("lu_cycles.csv", CycleFile.LU_HEADER);
		assertTrue(hu.rows.size() > 6);
		for (Map<String, String> r : hu.rows) {
			assertEquals(List.of("North Pit", "Waste Dump", "SH01"), List.of(r.get("load_location_name"), r.get("dump_location_name"), r.get("lu_code")), r.toString());
		}
		// the whole fleet, each truck cycling more than once
		Map<String, Long> cycles = hu.rows.stream().collect(Collectors.groupingBy(r -> r.get("hu_id"), Collectors.counting()));
		assertEquals(6, cycles.size());
		assertTrue(cycles.values().stream().allMatch(n -> n > 1));
		assertTrue(lu.rows.stream().allMatch(r -> "SH01".equals(r.get("lu_code"))));
	}

	@Test
	void roadProfilerWithoutLoopEndsAfterTheTrucksFirstDump() throws Exception {
		RoadProfilerExperiment ex = new RoadProfilerExperiment();
		// what the combo boxes and the Loop check box store
		ex.loadLocationName = "South Pit";
		ex.dumpLocationName = "Waste Dump";
		ex.loadUnitName = "SH02";
		ex.huTypeName = "HT100E";
		ex.loop = false;
		// run twice, as Run pressed again in the window: the file holds the last run's row
		ex.run();
		ex.run();
		ex.onDestroy_xjal();

		CycleFile hu = new CycleFile("hu_cycles.csv", CycleFile.HU_HEADER);
		assertEquals(1, hu.rows.size());
		assertEquals(List.of("0", "HT100E", "South Pit", "Waste Dump"),
				List.of(hu.rows.get(0).get("hu_id"), hu.rows.get(0).get("hu_type"), hu.rows.get(0).get("load_location_name"), hu.rows.get(0).get("dump_location_name")));
		assertEquals(num(hu.rows.get(0), "time_ident"), ex.getEngine().time(), 1e-9);
	}
}
