package lanvofen;

import static lanvofen.ProbedRun.id;
import static lanvofen.ProbedRun.num;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Trucks dumping at the shipped mine's dumps (ModelSettings.xlsx): 0 crusher (capacity 1, 6000 t/h
 * intake), 1 waste dump (capacity 3), 2 ROM stockpile paired with face 0. North Pit (face 1) ore
 * goes to the crusher, or to the stockpile when the crusher cannot take more; waste to the waste
 * dump; face 0 ore to the crusher.
 */
class DumpLocationTest {

	private static final int CRUSHER = 0, WASTE_DUMP = 1, STOCKPILE = 2;
	private static final int ORE = 0, STOCKPILE_FACE = 0, NORTH_PIT = 1;

	/** A day without delays, as shipped. */
	private static ProbedRun shipped;
	/** The same day with a crusher whose hopper holds 1 t, so it is full once it took a load. */
	private static ProbedRun fullCrusher;
	private static double stockpileFaceStart;

	@BeforeAll
	static void runTheMine() {
		shipped = new ProbedRun(1440, true, null, null);
		fullCrusher = new ProbedRun(1440, true, m -> m.dumpLocations.get(CRUSHER).set_crusherSize(1), null);
		stockpileFaceStart = fullCrusher.root.selectFrom(DBDescriptor.load_loc_material)
				.where(DBDescriptor.load_loc_material.load_loc_id.eq(STOCKPILE_FACE)).firstResult(DBDescriptor.load_loc_material.quan);
	}

	@Test
	void eachCycleDumpsWhereItsMaterialGoesForItsDumpTimeAndTheDumpBooksTheLoad() {
		Main m = shipped.root;
		double[] dumped = new double[m.dumpLocations.size()];
		List<Map<String, String>> crusherCycles = new ArrayList<>();
		for (Map<String, String> c : shipped.huCycles) {
			int dl = id(c, "dump_location_id");
			dumped[dl] += num(c, "load_quan");
			assertEquals(m.dumpLocations.get(dl).locationName, c.get("dump_location_name"));
			if (id(c, "material_type_id") == ORE)
				assertTrue(dl == CRUSHER || dl == STOCKPILE && id(c, "load_location_id") == NORTH_PIT, c.toString());
			else
				assertEquals(WASTE_DUMP, dl, c.toString());
			if (dl == CRUSHER)
				crusherCycles.add(c);
			else
				assertEquals(1.1, num(c, "dump_time"), 1e-9, "base dump time at a plain dump");
		}
		assertTrue(dumped[CRUSHER] > 0 && dumped[WASTE_DUMP] > 0);
		for (int dl = 0; dl < dumped.length; dl++)
			assertEquals(dumped[dl], m.dumpLocations.get(dl).totalDumpedQuan, 1e-6, "dump " + dl);
		// The crusher tips a load no faster than its intake rate; the first finds its hopper empty.
		DumpLocation crusher = m.dumpLocations.get(CRUSHER);
		crusherCycles.sort(Comparator.comparingDouble(c -> num(c, "time_ident")));
		for (Map<String, String> c : crusherCycles)
			assertTrue(num(c, "dump_time") >= num(c, "load_quan") / (crusher.crusherInRate / 60) - 1e-9, c.toString());
		Map<String, String> first = crusherCycles.get(0);
		assertEquals(Math.max(1.1, num(first, "load_quan") / (crusher.crusherInRate / 60)), num(first, "dump_time"), 1e-9);
	}

	@Test
	void atMostDumpCapacityTrucksDumpAtOnce() {
		for (DumpLocation dl : shipped.root.dumpLocations) {
			List<double[]> dumps = new ArrayList<>();
			for (Map<String, String> c : shipped.huCycles)
				if (id(c, "dump_location_id") == dl.locationID)
					dumps.add(new double[] { num(c, "time_ident") - num(c, "dump_time"), num(c, "time_ident") });
			for (double[] d : dumps) {
				int atOnce = 0;
				for (double[] e : dumps)
					if (e[0] <= d[0] + 1e-9 && e[1] > d[0] + 1e-9)
						atOnce++;
				assertTrue(atOnce <= dl.dumpCapacity, dl.locationName + " at " + d[0] + ": " + atOnce);
			}
		}
	}

	@Test
	void aFullCrusherSendsTheNextLoadToTheSecondaryDestination() {
		double firstCrusherDumpEnd = Double.POSITIVE_INFINITY;
		for (Map<String, String> c : fullCrusher.huCycles)
			if (id(c, "dump_location_id") == CRUSHER)
				firstCrusherDumpEnd = Math.min(firstCrusherDumpEnd, num(c, "time_ident"));
		int later = 0;
		for (Map<String, String> c : fullCrusher.huCycles)
			if (id(c, "load_location_id") == NORTH_PIT && id(c, "material_type_id") == ORE && num(c, "cycle_start") > firstCrusherDumpEnd) {
				assertEquals(STOCKPILE, id(c, "dump_location_id"), c.toString());
				later++;
			}
		assertTrue(later > 0, "North Pit ore loaded after the crusher filled");
		assertFalse(fullCrusher.root.dumpLocations.get(CRUSHER).checkIfCanAcceptMore());
	}

	@Test
	void aStockpileDumpRaisesItsFaceQuantity() {
		Main m = fullCrusher.root;
		LoadLocation face = m.loadLocations.get(STOCKPILE_FACE);
		DumpLocation stockpile = m.dumpLocations.get(STOCKPILE);
		assertTrue(stockpile.totalDumpedQuan > 0);
		// Face 0 also takes the crusher's rejects, in whole batches of rejBatchSize.
		DumpLocation crusher = m.dumpLocations.get(CRUSHER);
		double rejects = face.currentMaterialQuan[ORE] - (stockpileFaceStart - face.movedMaterialQuan[ORE] + stockpile.totalDumpedQuan);
		double batches = rejects / crusher.rejBatchSize;
		assertEquals(Math.rint(batches), batches, 1e-6, "rejects " + rejects);
		assertTrue(rejects <= crusher.totalDumpedQuan * crusher.cRejRate + 1e-6 && rejects > crusher.totalDumpedQuan * crusher.cRejRate - crusher.rejBatchSize, "rejects " + rejects);
		assertEquals(face.currentMaterialQuan[ORE], face.currentTotalQuan, 1e-6);
	}
}
