/*
 * Runs CustomExperiment through its own start-up path after clearing the three cycle tables and
 * the old export, then reads the three CSV files with CycleFile and checks them in layers. First
 * it checks that every truck and loader appears. Then it checks that ids agree with names from the
 * lookup tables and that times and loads add up. Each loaded haul must match a shortest road
 * length from Routes. Finally the files must equal the database cycle tables row for row, the
 * workbook's sheet sizes and Main's outputs. Kept exists only so the root can be reached through
 * the engine after run returns.
 */
package lanvofen;

import static lanvofen.CycleFile.id;
import static lanvofen.CycleFile.num;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.anylogic.engine.Engine;
import com.anylogic.engine.Utilities;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Path;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.RelationalPathBase;

import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

/**
 * The plain headless start: CustomExperiment's 30-day run of the shipped mine, its three cycle
 * files, the same rows in the model database, ModelExport.xlsx and Main's outputs.
 */
class CustomExperimentTest {

	/** CustomExperiment as its main builds it; only the engine it creates is kept, to read the root afterwards. */
	static class Kept extends CustomExperiment {
		/**
		 * Null until the experiment asks for its engine; the test reads the root from it after the
		 * run.
		 */
		Engine engine;

		Kept() {
			super(null);
		}

		@Override
		public Engine createEngine() {
			// Hands back the engine the superclass built, unchanged, so the run behaves as usual
			// while a reference is kept.
			return engine = super.createEngine();
		}
	}

	@Test
	void thirtyDayRunWritesConsistentCycleRecordsDatabaseRowsExportAndOutputs() throws Exception {
		Kept ex = new Kept();
		// Emptying the cycle tables first means the later row-for-row comparison sees only this
		// run's rows; rows left from an earlier run would break the row counts.
		for (RelationalPathBase<?> table : List.of(DBDescriptor.hu_cycles, DBDescriptor.lu_cycles, DBDescriptor.eq_cycles)) {
			ex.deleteFrom(table).execute();
		}
		File export = new File("ModelExport.xlsx");
		// Deleting the old workbook makes the later exists() check prove that this run wrote it.
		export.delete();

		// All checks below read the files and tables after run returns, so they rely on run having
		// finished the whole experiment.
		Utilities.prepareBeforeExperimentStart_xjal(CustomExperiment.class);
		ex.setCommandLineArguments_xjal(new String[0]);
		ex.run();

		CycleFile hu = new CycleFile("hu_cycles.csv", CycleFile.HU_HEADER);
		CycleFile lu = new CycleFile("lu_cycles.csv", CycleFile.LU_HEADER);
		CycleFile eq = new CycleFile("eq_cycles.csv", CycleFile.EQ_HEADER);

		// every truck and every loader has rows
		int numHU = ex.selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.num_hu);
		// Maps keyed by lu_id; the key set doubles as the set of loaders that must appear in
		// lu_cycles.csv.
		Map<Integer, String> luCodes = map(ex.selectFrom(DBDescriptor.lu_list).list(DBDescriptor.lu_list.lu_id, DBDescriptor.lu_list.lu_code));
		Map<Integer, Integer> luTypes = map(ex.selectFrom(DBDescriptor.lu_list).list(DBDescriptor.lu_list.lu_id, DBDescriptor.lu_list.lu_type_id));
		// Truck ids must be exactly 0 to numHU-1: with numHU 5, the file's hu_id set must be
		// {0,1,2,3,4}.
		assertEquals(IntStream.range(0, numHU).boxed().collect(Collectors.toSet()), values(hu, "hu_id"));
		assertEquals(luCodes.keySet(), values(lu, "lu_id"));
		// eq_cycles has one equipment name per truck and per loader, so the distinct names must
		// number trucks plus loaders.
		assertEquals(numHU + luCodes.size(), eq.rows.stream().map(r -> r.get("equip_name")).distinct().count());
		// Every state change recorded in eq_cycles must go to one of these five state codes.
		assertTrue(eq.rows.stream().allMatch(r -> Set.of("S", "O", "N", "M", "E").contains(r.get("to_state"))));
		// and every truck still completes cycles in the run's last two days
		assertEquals(values(hu, "hu_id"), hu.rows.stream().filter(r -> num(r, "time_ident") > 40320).map(r -> id(r, "hu_id")).collect(Collectors.toSet()));

		// each value sits under its own header: names agree with the ids beside them
		Map<Integer, String> faces = map(ex.selectFrom(DBDescriptor.load_locations).list(DBDescriptor.load_locations.location_id, DBDescriptor.load_locations.location_name));
		Map<Integer, String> dumps = map(ex.selectFrom(DBDescriptor.dump_locations).list(DBDescriptor.dump_locations.location_id, DBDescriptor.dump_locations.location_name));
		Map<Integer, String> huTypes = map(ex.selectFrom(DBDescriptor.hu_types).list(DBDescriptor.hu_types.type_id, DBDescriptor.hu_types.type_name));
		Map<Integer, Double> capacity = map(ex.selectFrom(DBDescriptor.hu_types).list(DBDescriptor.hu_types.type_id, DBDescriptor.hu_types.nominal_capacity));
		for (Map<String, String> r : lu.rows) {
			assertEquals(luCodes.get(id(r, "lu_id")), r.get("lu_code"), r.toString());
			assertEquals(luTypes.get(id(r, "lu_id")), id(r, "lu_type_id"), r.toString());
			// A negative load_location_id means no face, so there is no name to compare.
			if (id(r, "load_location_id") >= 0) {
				assertEquals(faces.get(id(r, "load_location_id")), r.get("load_location_name"), r.toString());
			}
			// 43200 is 30 days of 1440 minutes, the end of the run; the last-two-days filter above
			// uses 43200 - 2880 = 40320.
			assertTrue(num(r, "mined_quan") >= 0 && num(r, "time_ident") <= 43200, r.toString());
		}

		// truck cycles: times, loads within the truck type's capacity, dumps the face's material goes to, route lengths
		Map<List<Integer>, Set<Integer>> dumpsOf = new HashMap<>();
		// Keyed by (face, material); the primary and secondary dump go into one set, which holds a
		// single id when both are the same.
		for (Tuple t : ex.selectFrom(DBDescriptor.load_loc_material).list(DBDescriptor.load_loc_material.load_loc_id, DBDescriptor.load_loc_material.material_type_id,
				DBDescriptor.load_loc_material.primary_dump_loc_id, DBDescriptor.load_loc_material.secondary_dump_loc_id)) {
			dumpsOf.put(List.of(t.get(0, Integer.class), t.get(1, Integer.class)), new HashSet<>(List.of(t.get(2, Integer.class), t.get(3, Integer.class))));
		}
		// Every face each loader's schedule lists, used to accept a haul from any of them.
		Map<Integer, Set<Integer>> facesOf = new HashMap<>();
		for (Tuple t : ex.selectFrom(DBDescriptor.lu_schedule).list(DBDescriptor.lu_schedule.lu_id, DBDescriptor.lu_schedule.load_loc_id)) {
			facesOf.computeIfAbsent(t.get(0, Integer.class), k -> new HashSet<>()).add(t.get(1, Integer.class));
		}
		Routes routes = new Routes(ex);
		int fullTrips = 0;
		for (Map<String, String> r : hu.rows) {
			String row = r.toString();
			assertEquals(huTypes.get(id(r, "hu_type_id")), r.get("hu_type"), row);
			assertEquals(luCodes.get(id(r, "lu_id")), r.get("lu_code"), row);
			assertEquals(faces.get(id(r, "load_location_id")), r.get("load_location_name"), row);
			assertEquals(dumps.get(id(r, "dump_location_id")), r.get("dump_location_name"), row);
			// Every row of this plain run carries iter_num -1.
			assertEquals(-1, id(r, "iter_num"), row);
			// The small tolerance lets a load equal to the nominal capacity pass despite rounding.
			assertTrue(num(r, "load_quan") > 0 && num(r, "load_quan") <= capacity.get(id(r, "hu_type_id")) + 1e-9, row);
			assertTrue(dumpsOf.get(List.of(id(r, "load_location_id"), id(r, "material_type_id"))).contains(id(r, "dump_location_id")), row);
			// Productive time is the five work parts. For example, 3 + 0.5 + 2 + 4 + 1.1 = 10.6
			// for noh; with queue times 1 and 0.4, goh must be 12.0.
			double noh = num(r, "empty_travel_time") + num(r, "spot_time") + num(r, "loading_time") + num(r, "full_travel_time") + num(r, "dump_time");
			assertEquals(noh, num(r, "noh"), 1e-6, row);
			assertEquals(noh + num(r, "q_time_at_lu") + num(r, "q_time_at_dump"), num(r, "goh"), 1e-6, row);
			assertTrue(num(r, "full_travel_time") > 0 && num(r, "loading_time") > 0 && num(r, "dump_time") > 0, row);
			// Only when the empty trip was not interrupted must goh fit inside the span from
			// cycle_start to time_ident.
			if (!Boolean.parseBoolean(r.get("empty_trip_interrupted"))) {
				assertTrue(num(r, "goh") <= num(r, "time_ident") - num(r, "cycle_start") + 1e-6, row);
			}
			// a loaded haul is the road from a face its loader works to the dump (a truck served while
			// its loader changes face may carry the loader's new face)
			if (!Boolean.parseBoolean(r.get("full_trip_interrupted"))) {
				// The distance must be within 10% of the shortest road: a 2000 route accepts 1800
				// to 2200.
				assertTrue(facesOf.get(id(r, "lu_id")).stream().anyMatch(face -> {
					double route = routes.length(faceNode(ex, face), dumpNode(ex, id(r, "dump_location_id")));
					return Math.abs(route - num(r, "full_distance")) <= 0.1 * route;
				}), row);
				fullTrips++;
			}
		}
		// Guards against every row being interrupted, which would leave the haul-length check
		// unexercised.
		assertTrue(fullTrips > 0);

		// the same rows in the model database
		assertSameRows(ex, hu, DBDescriptor.hu_cycles, DBDescriptor.hu_cycles.al_id);
		assertSameRows(ex, lu, DBDescriptor.lu_cycles, DBDescriptor.lu_cycles.al_id);
		assertSameRows(ex, eq, DBDescriptor.eq_cycles, DBDescriptor.eq_cycles.al_id);

		// and in ModelExport.xlsx
		assertTrue(export.exists());
		// Opens the workbook read-only with no password.
		try (Workbook workbook = WorkbookFactory.create(export, null, true)) {
			assertEquals(hu.rows.size(), rows(workbook.getSheet("hu_cycles")));
			assertEquals(lu.rows.size(), rows(workbook.getSheet("lu_cycles")));
			assertEquals(eq.rows.size(), rows(workbook.getSheet("eq_cycles")));
		}

		// Main's outputs, computed from those tables in doFinish
		Main main = (Main) ex.engine.getRoot();
		assertTrue(main.totalProduction > 0);
		assertTrue(main.huAvailability > 0 && main.luAvailability > 0);
		assertTrue(main.cycleTimeAvg > 0 && main.loadQuanAvg > 0 && main.emptyTimeAvg > 0 && main.fullTimeAvg > 0);
	}

	/** Every file row, column for column, is the table row in the same place. */
	private static void assertSameRows(CustomExperiment ex, CycleFile file, RelationalPathBase<?> table, NumberPath<Integer> key) {
		List<Path<?>> columns = new ArrayList<>();
		for (String name : file.header) {
			// Columns are picked in the file's header order; orElseThrow fails if a header name
			// has no matching column.
			columns.add(table.getColumns().stream().filter(c -> c.getMetadata().getName().equals(name)).findFirst().orElseThrow());
		}
		// Ascending al_id must put database row i at the same place as file line i.
		List<Tuple> rows = ex.selectFrom(table).orderBy(key.asc()).list(columns.toArray(new Path<?>[0]));
		assertEquals(file.rows.size(), rows.size(), table.getTableName());
		for (int i = 0; i < rows.size(); i++) {
			for (int c = 0; c < columns.size(); c++) {
				// Values are compared as text, so the file must hold exactly what String.valueOf
				// gives for each column value.
				assertEquals(file.rows.get(i).get(file.header.get(c)), String.valueOf(rows.get(i).get(c, Object.class)),
						table.getTableName() + " row " + i + " " + file.header.get(c));
			}
		}
	}

	private static int rows(Sheet sheet) {
		assertNotNull(sheet);
		// Subtracts the header row; physical rows are the rows the sheet actually holds.
		return sheet.getPhysicalNumberOfRows() - 1;
	}

	private static Set<Integer> values(CycleFile file, String column) {
		return file.rows.stream().map(r -> id(r, column)).collect(Collectors.toSet());
	}

	@SuppressWarnings("unchecked")
	private static <K, V> Map<K, V> map(List<Tuple> tuples) {
		Map<K, V> map = new HashMap<>();
		for (Tuple t : tuples) {
			// A duplicate key keeps the later tuple's value.
			map.put((K) t.get(0, Object.class), (V) t.get(1, Object.class));
		}
		return map;
	}

	private static int faceNode(CustomExperiment ex, int face) {
		return ex.selectFrom(DBDescriptor.load_locations).where(DBDescriptor.load_locations.location_id.eq(face)).firstResult(DBDescriptor.load_locations.node_id);
	}

	private static int dumpNode(CustomExperiment ex, int dump) {
		return ex.selectFrom(DBDescriptor.dump_locations).where(DBDescriptor.dump_locations.location_id.eq(dump)).firstResult(DBDescriptor.dump_locations.node_id);
	}

	/** Shortest road lengths (segment_distance, roads both ways) of the shipped mine's paths table. */
	static class Routes {
		/**
		 * Each path is stored in both directions; a later path between the same pair overwrites
		 * the earlier length.
		 */
		final Map<Integer, Map<Integer, Double>> roads = new HashMap<>();

		Routes(CustomExperiment ex) {
			for (Tuple t : ex.selectFrom(DBDescriptor.paths).list(DBDescriptor.paths.from_node_id, DBDescriptor.paths.to_node_id, DBDescriptor.paths.segment_distance)) {
				roads.computeIfAbsent(t.get(0, Integer.class), k -> new HashMap<>()).put(t.get(1, Integer.class), t.get(2, Double.class));
				roads.computeIfAbsent(t.get(1, Integer.class), k -> new HashMap<>()).put(t.get(0, Integer.class), t.get(2, Double.class));
			}
		}

		/**
		 * Dijkstra with stale queue entries left in place: the done set stops a node from being
		 * expanded twice, and returning when the target is polled makes its distance final. With
		 * roads 1-2 of 5, 2-3 of 4 and 1-3 of 12, a search from 1 sets 3 to 12, then lowers it to
		 * 9 via 2, and returns 9 before the stale 12 entry is polled.
		 */
		double length(int from, int to) {
			// Seeding from with 0 makes a search from a node to itself return 0.
			Map<Integer, Double> dist = new HashMap<>(Map.of(from, 0.0));
			PriorityQueue<double[]> open = new PriorityQueue<>((a, b) -> Double.compare(a[1], b[1]));
			open.add(new double[] { from, 0 });
			Set<Integer> done = new HashSet<>();
			while (!open.isEmpty()) {
				// Queue entries are double pairs of node and distance, so the node id is cast
				// back.
				int node = (int) open.poll()[0];
				if (node == to) {
					return dist.get(to);
				}
				if (done.add(node)) {
					roads.getOrDefault(node, Map.of()).forEach((next, d) -> {
						if (dist.getOrDefault(next, Double.MAX_VALUE) > dist.get(node) + d) {
							dist.put(next, dist.get(node) + d);
							open.add(new double[] { next, dist.get(next) });
						}
					});
				}
			}
			// An unreachable target fails the test rather than giving a length.
			throw new AssertionError("no road from node " + from + " to " + to);
		}
	}
}
