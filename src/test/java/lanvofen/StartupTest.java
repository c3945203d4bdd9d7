package lanvofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.anylogic.engine.database.ModelDatabase;
import com.querydsl.core.Tuple;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Main's start-up on the shipped mine: what it reads from the sheets, the first state rows, the
 * trucks' first assignments and the breaks.
 */
class StartupTest {

	private static final double MS = 1.0 / 60000; // one millisecond in model minutes

	@Test
	void startUpReadsUnitsAndLocationsFromTheSheets() throws Exception {
		try (HeadlessRun run = HeadlessRun.until(0.5)) {
			Main main = run.root;
			Tuple general = ModelDatabase.selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.num_lu,
					DBDescriptor.general.parking_node_id);
			assertEquals(ModelDatabase.selectFrom(DBDescriptor.nodes).count(), main.allNodes.size());
			assertEquals(ModelDatabase.selectFrom(DBDescriptor.paths).count(), main.allPaths.size());
			assertSame(main.allNodes.get(general.get(DBDescriptor.general.parking_node_id)), main.parkingNode);

			List<Tuple> faces = ModelDatabase.selectFrom(DBDescriptor.load_locations).orderBy(DBDescriptor.load_locations.location_id.asc())
					.list(DBDescriptor.load_locations.location_id, DBDescriptor.load_locations.location_name,
							DBDescriptor.load_locations.max_num_lus, DBDescriptor.load_locations.node_id);
			assertEquals(faces.size(), main.loadLocations.size());
			for (int i = 0; i < faces.size(); i++) {
				LoadLocation ll = main.loadLocations(i);
				assertEquals(faces.get(i).get(DBDescriptor.load_locations.location_id), ll.locationID);
				assertEquals(faces.get(i).get(DBDescriptor.load_locations.location_name), ll.locationName);
				assertEquals(faces.get(i).get(DBDescriptor.load_locations.max_num_lus), ll.maxNumLUs);
				assertSame(main.allNodes.get(faces.get(i).get(DBDescriptor.load_locations.node_id)), ll.locationNode, ll.locationName);
			}

			List<Tuple> dumps = ModelDatabase.selectFrom(DBDescriptor.dump_locations).orderBy(DBDescriptor.dump_locations.location_id.asc())
					.list(DBDescriptor.dump_locations.location_name, DBDescriptor.dump_locations.dump_capacity,
							DBDescriptor.dump_locations.node_id, DBDescriptor.dump_locations.is_crusher);
			assertEquals(dumps.size(), main.dumpLocations.size());
			for (int i = 0; i < dumps.size(); i++) {
				DumpLocation dl = main.dumpLocations(i);
				assertEquals(dumps.get(i).get(DBDescriptor.dump_locations.location_name), dl.locationName);
				assertEquals(dumps.get(i).get(DBDescriptor.dump_locations.dump_capacity), dl.dumpCapacity);
				assertEquals(dumps.get(i).get(DBDescriptor.dump_locations.is_crusher), dl.isCrusher);
				assertSame(main.allNodes.get(dumps.get(i).get(DBDescriptor.dump_locations.node_id)), dl.locationNode, dl.locationName);
			}
			// The stockpile dump feeds the stockpile face, and the crusher rejects to it.
			assertSame(main.loadLocations(0), main.dumpLocations(2).SPloadLoc);
			assertSame(main.loadLocations(0), main.dumpLocations(0).cRejLoadLoc);
			assertSame(main.dumpLocations(2), main.loadLocations(0).dumpLoc);

			assertEquals((int) general.get(DBDescriptor.general.num_lu), main.loadUnits.size());
			for (LoadUnit lu : main.loadUnits) {
				Tuple row = ModelDatabase.selectFrom(DBDescriptor.lu_list).where(DBDescriptor.lu_list.lu_id.eq(lu.equipID))
						.firstResult(DBDescriptor.lu_list.lu_code, DBDescriptor.lu_list.lu_type_id, DBDescriptor.lu_list.initial_face_id,
								DBDescriptor.lu_list.use_surge_loader, DBDescriptor.lu_list.sequence_based);
				assertEquals(row.get(DBDescriptor.lu_list.lu_code), lu.equipName);
				assertEquals(row.get(DBDescriptor.lu_list.lu_type_id), lu.equipTypeID);
				assertEquals(row.get(DBDescriptor.lu_list.use_surge_loader), lu.useSurgeLoader);
				assertEquals(row.get(DBDescriptor.lu_list.sequence_based), lu.sequenceBased);
				// Each loader starts at its initial face (SH02, sequence-based, at its first
				// sequence row, which is its initial face in the shipped mine), linked to it.
				LoadLocation face = main.loadLocations(row.get(DBDescriptor.lu_list.initial_face_id));
				assertSame(face, lu.currentSchedule.loadLocation, lu.equipName);
				assertTrue(toList(face.connectedLoadUnits).contains(lu), lu.equipName);
				assertSame(face.locationNode, lu.lastVisitedNode, lu.equipName);
				assertTrue(lu.numberOfRequiredTrucks > 1, lu.equipName + " requires " + lu.numberOfRequiredTrucks);
			}
			// The start material: ore at the North Pit (exposed ore, non-stripping) and at the
			// stockpile; SH02 takes its first sequence row, South Pit waste.
			assertEquals(List.of(0, 1, 0), toList(main.loadUnits).stream().map(lu -> lu.currentSchedule.materialTypeID).collect(Collectors.toList()));

			List<Tuple> types = ModelDatabase.selectFrom(DBDescriptor.hu_types).orderBy(DBDescriptor.hu_types.type_id.asc())
					.list(DBDescriptor.hu_types.num_hu, DBDescriptor.hu_types.match_factor, DBDescriptor.hu_types.loaded_weight,
							DBDescriptor.hu_types.nominal_capacity, DBDescriptor.hu_types.is_electric);
			List<HaulUnit> trucks = toList(main.haulUnits);
			assertEquals(types.stream().mapToInt(t -> t.get(DBDescriptor.hu_types.num_hu)).sum(), trucks.size());
			int id = 0;
			for (int type = 0; type < types.size(); type++) {
				for (int n = 0; n < types.get(type).get(DBDescriptor.hu_types.num_hu); n++, id++) {
					HaulUnit hu = trucks.get(id);
					assertEquals(id, hu.equipID);
					assertEquals("T" + id, hu.equipName);
					assertEquals(type, hu.equipTypeID);
					assertEquals(types.get(type).get(DBDescriptor.hu_types.match_factor), hu.matchFactor);
					assertEquals(types.get(type).get(DBDescriptor.hu_types.loaded_weight), hu.loadedWeight);
					assertEquals(types.get(type).get(DBDescriptor.hu_types.nominal_capacity), hu.nominalCap);
					assertEquals(types.get(type).get(DBDescriptor.hu_types.is_electric), hu.isElectric);
				}
			}
			// One distribution holder per allowed loader type x truck type x material.
			assertEquals(ModelDatabase.selectFrom(DBDescriptor.hu_lu_material).where(DBDescriptor.hu_lu_material.allowed.isTrue()).count(),
					main.distributionHolders.size());
		}
	}

	/**
	 * Every unit's chart starts in stand-by when the unit is made (loaders at 3 ms, trucks at 4 ms)
	 * and the start-up's msgProduction moves it to production at once.
	 */
	@Test
	void headlessStartWritesEachUnitsFirstStateRows() throws Exception {
		try (HeadlessRun run = HeadlessRun.until(0.5)) {
			List<String[]> rows = run.eqRows();
			List<Equipment> units = new ArrayList<>(toList(run.root.loadUnits));
			units.addAll(toList(run.root.haulUnits));
			for (Equipment unit : units) {
				List<String[]> own = rows.stream().filter(r -> r[2].equals(unit.equipName)).collect(Collectors.toList());
				assertTrue(own.size() >= 2, unit.equipName + " has " + own.size() + " rows");
				double made = unit instanceof LoadUnit ? 3 * MS : 4 * MS;
				assertEquals(made, Double.parseDouble(own.get(0)[0]), 1e-12, unit.equipName);
				assertEquals(String.valueOf(unit.equipID), own.get(0)[1]);
				assertEquals("S", own.get(0)[3], unit.equipName);
				assertEquals(made, Double.parseDouble(own.get(1)[0]), 1e-12, unit.equipName);
				assertEquals("N", own.get(1)[3], unit.equipName);
			}
			assertEquals(units.size(), rows.stream().filter(r -> r[3].equals("S")).count());
		}
	}

	/**
	 * The trucks leave the parking in the order their msgActive is taken (simultaneous events
	 * last-in first-out: T5 first). Replaying that order with the model's getTruckAssignment and
	 * the assignment bookkeeping gives each truck the loader it got.
	 */
	@Test
	void firstAssignmentGoesToTheLoaderGetTruckAssignmentPicks() throws Exception {
		try (HeadlessRun run = HeadlessRun.until(0.01)) {
			Main main = run.root;
			List<HaulUnit> trucks = toList(main.haulUnits);
			for (LoadUnit lu : main.loadUnits) {
				double sum = trucks.stream().filter(h -> h.loadUnit == lu).mapToDouble(h -> h.matchFactor).sum();
				assertEquals(sum, lu.numberOfAssignedTrucks, 1e-9, lu.equipName);
				lu.numberOfAssignedTrucks = 0;
			}
			for (int i = trucks.size() - 1; i >= 0; i--) {
				HaulUnit hu = trucks.get(i);
				assertSame(main.parkingNode, hu.lastVisitedNode, hu.equipName);
				assertTrue(hu.inState(HaulUnit.traveling2LoadLocation), hu.equipName);
				LoadUnit pick = main.getTruckAssignment(hu, true, null);
				assertNotNull(pick, hu.equipName);
				assertSame(pick, hu.loadUnit, hu.equipName + " went to " + hu.loadUnit.equipName + ", not " + pick.equipName);
				assertSame(pick.currentSchedule.loadLocation.locationNode, hu.loadingNode, hu.equipName);
				pick.numberOfAssignedTrucks += hu.matchFactor;
			}
			// From the sheets: with no truck assigned yet, the stockpile face (754 m away, FEL x
			// HT100E probability 0.9) beats the pits (over 2.2 km, shovel x HT100E 0.7).
			assertEquals("FEL01", trucks.get(5).loadUnit.equipName);
		}
	}

	/**
	 * The shift starts at minute 420 with break 0 of the Breaks sheet; each break starts
	 * time_to_next minutes after the one before and ends max_length minutes after its start. A
	 * unit that takes breaks and is producing when a break starts goes to the break's status
	 * (lu_status / hu_status: "Delay" = O, otherwise stand-by S) before the break ends, and later
	 * back to production (N), after at least the shortest break length of its group in the Random
	 * Delays sheet; a loader (which takes the break as one down task) after at most the longest.
	 */
	@Test
	void breaksMoveUnitsToStandByOrDelayAndBack() throws Exception {
		List<Tuple> breaks = ModelDatabase.selectFrom(DBDescriptor.breaks).orderBy(DBDescriptor.breaks.break_id.asc())
				.list(DBDescriptor.breaks.break_name, DBDescriptor.breaks.time_to_next, DBDescriptor.breaks.max_length,
						DBDescriptor.breaks.lu_status, DBDescriptor.breaks.hu_status);
		double shiftStart = 420, nextShift = shiftStart + 720;
		try (HeadlessRun run = HeadlessRun.until(nextShift - 1)) {
			List<String[]> rows = run.eqRows();
			List<Equipment> units = new ArrayList<>(toList(run.root.loadUnits));
			units.addAll(toList(run.root.haulUnits));
			double start = shiftStart;
			for (Tuple b : breaks) {
				double end = start + b.get(DBDescriptor.breaks.max_length);
				for (Equipment unit : units) {
					if (!unit.equipTakesBreak) {
						continue;
					}
					String status = unit instanceof LoadUnit ? b.get(DBDescriptor.breaks.lu_status) : b.get(DBDescriptor.breaks.hu_status);
					String code = status.equals("Delay") ? "O" : "S";
					List<String[]> own = rows.stream().filter(r -> r[2].equals(unit.equipName)).collect(Collectors.toList());
					String[] before = null;
					for (String[] r : own) {
						if (time(r) < start) {
							before = r;
						}
					}
					if (before == null || !before[3].equals("N")) {
						continue; // not producing when the break starts
					}
					final double s = start;
					String[] taken = own.stream().filter(r -> time(r) >= s && time(r) <= end && r[3].equals(code)).findFirst().orElse(null);
					assertNotNull(taken, unit.equipName + " takes no " + code + " break at " + start);
					String[] back = own.stream().filter(r -> time(r) > time(taken) && r[3].equals("N")).findFirst().orElse(null);
					assertNotNull(back, unit.equipName + " does not come back from the break at " + start);
					List<Double> lengths = ModelDatabase.selectFrom(DBDescriptor.random_delays)
							.where(DBDescriptor.random_delays.reference_group.eq(unit instanceof LoadUnit ? "LU" : "HU")
									.and(DBDescriptor.random_delays.delay_type.eq(b.get(DBDescriptor.breaks.break_name))))
							.list(DBDescriptor.random_delays.time);
					double length = time(back) - time(taken);
					String what = unit.equipName + " break at " + start + " lasts " + length;
					assertTrue(length >= Collections.min(lengths) - 1e-9, what);
					if (unit instanceof LoadUnit) {
						assertTrue(length <= Collections.max(lengths) + 1e-9, what);
					}
				}
				start += b.get(DBDescriptor.breaks.time_to_next);
				if (b.get(DBDescriptor.breaks.time_to_next) <= 0) {
					break;
				}
			}
		}
	}

	private static double time(String[] row) {
		return Double.parseDouble(row[0]);
	}

	private static <T> List<T> toList(Iterable<T> items) {
		List<T> list = new ArrayList<>();
		items.forEach(list::add);
		return list;
	}
}
