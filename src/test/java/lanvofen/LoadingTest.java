package lanvofen;

import static lanvofen.ProbedRun.id;
import static lanvofen.ProbedRun.num;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loading at the shipped mine's loaders (ModelSettings.xlsx): SH01 (0) and SH02 (1) are shovels
 * loading directly, FEL01 (2) loads through its surge loader (hopper 120 m3 fed by 11 m3 buckets,
 * emptied into the truck over a 0.5 m3/s conveyor). Its buckets bring less than its trucks take,
 * so the hopper fills up only while no truck draws from it (breaks, surge-loader failures).
 * Trucks: HT150 (type 0), HT100E (type 1).
 */
class LoadingTest {

	private static final int SH01 = 0, FEL01 = 2;
	/** The load is the HU-LU-Material max_quan: [hu type][material] for a shovel or the FEL (ore only). */
	private static final double[][] SHOVEL_LOAD = { { 150, 140 }, { 100, 95 } };
	private static final double[] FEL_LOAD = { 150, 100 };
	/**
	 * Shovel loading seconds = passes x pass time (25..40 s). HT150: 3..5 passes of 30..45 t, less
	 * the last pass when they exceed the load, so 3..4 passes; HT100E: 2..4 passes, so 2..3.
	 */
	private static final double[][] SHOVEL_SECONDS = { { 3 * 25, 4 * 40 }, { 2 * 25, 3 * 40 } };

	/** A day without delays, and the minutes FEL01's surge loader was down (it still fails on such a day). */
	private static ProbedRun day;
	private static List<Double> slDownAt = new ArrayList<>();
	/** Two days with failures, PM and breaks; SH01 is made to fail while a truck waits for it. */
	private static ProbedRun withDowntime;
	/** FEL01's hopper over the two days: its highest level, and whether its buckets stopped near full. */
	private static double hopperMax;
	private static boolean bucketsHeldNearFull;
	private static double failedAt = -1, repair;
	private static HaulUnit beingLoaded;
	private static List<HaulUnit> queued;
	private static List<HaulUnit> queuedAtPM = new ArrayList<>();

	@BeforeAll
	static void runTheMine() {
		day = new ProbedRun(1440, true, null, m -> {
			if (m.time() >= 1 && m.loadUnits.get(FEL01).surgeLoaderFailed)
				slDownAt.add(m.time());
		});
		withDowntime = new ProbedRun(2700, false, null, m -> {
			if (m.time() < 1)
				return;
			LoadUnit fel = m.loadUnits.get(FEL01);
			double hopper = fel.surgeHopperTank.amount();
			hopperMax = Math.max(hopperMax, hopper);
			bucketsHeldNearFull |= hopper >= fel.SLSize - fel.bucketSize && fel.wait4hold.size() > 0;
			LoadUnit lu = m.loadUnits.get(SH01);
			if (failedAt < 0 && m.time() >= 60 && m.time() < 400 && lu.delay4Loading.size() == 1 && lu.seize4Loading.size() > 0
					&& lu.inState(Equipment.availableState) && !lu.isCalled4PM && lu.repairTime == 0) {
				failedAt = m.time();
				beingLoaded = lu.delay4Loading.get(0);
				queued = new ArrayList<>();
				for (int i = 0; i < lu.seize4Loading.size(); i++)
					queued.add(lu.seize4Loading.get(i));
				// the loader's own failure event, fired now
				lu.executeActionOf(lu.randomFailLU);
				repair = lu.repairTime;
			}
			if (Math.abs(m.time() - 2000) < 1e-6)
				for (int i = 0; i < lu.seize4Loading.size(); i++)
					queuedAtPM.add(lu.seize4Loading.get(i));
		});
	}

	@Test
	void aQueuedTruckIsLoadedWithThePassesOfItsLoaderAndTruckTypesAndLeavesWithThatLoad() {
		int queuedLoads = 0;
		for (HaulUnit hu : day.root.haulUnits) {
			List<Double> loadings = loadingDurations(day, hu);
			int k = 0;
			for (Map<String, String> c : day.huCycles) {
				if (id(c, "hu_id") != hu.equipID)
					continue;
				// the k-th cycle of this truck took the k-th spell in a loader
				assertEquals(loadings.get(k++), num(c, "spot_time") + num(c, "loading_time"), 1e-6, c.toString());
				if (id(c, "lu_id") == FEL01)
					continue;
				int type = id(c, "hu_type_id");
				assertEquals(SHOVEL_LOAD[type][id(c, "material_type_id")], num(c, "load_quan"), 1e-9, c.toString());
				double seconds = num(c, "loading_time") * 60;
				assertTrue(seconds >= SHOVEL_SECONDS[type][0] - 1e-6 && seconds <= SHOVEL_SECONDS[type][1] + 1e-6, c.toString());
				if (num(c, "q_time_at_lu") > 0)
					queuedLoads++;
			}
		}
		assertTrue(queuedLoads > 0, "some truck queued at a shovel");
	}

	@Test
	void theSurgeLoaderFillsItsHopperLoadsTrucksFromItAndATruckWaitsWhenItRunsLow() {
		LoadUnit fel = withDowntime.root.loadUnits.get(FEL01);
		assertTrue(hopperMax >= fel.SLSize - fel.bucketSize - 1e-6 && hopperMax <= fel.SLSize + 1e-6, "hopper at most " + hopperMax);
		assertTrue(bucketsHeldNearFull, "the buckets stop once the hopper is within a bucket of full");
		int loads = 0, waited = 0;
		for (Map<String, String> c : day.huCycles) {
			// while the surge loader is down the FEL loads directly, and the truck on it leaves with what it got
			if (id(c, "lu_id") != FEL01 || slDownAt.stream().anyMatch(t -> t >= num(c, "cycle_start") && t <= num(c, "time_ident") + 1))
				continue;
			loads++;
			double quan = num(c, "load_quan");
			assertEquals(FEL_LOAD[id(c, "hu_type_id")], quan, 1e-6, c.toString());
			assertEquals(0.34, num(c, "spot_time"), 1e-9, c.toString());
			// the conveyor passes at most SLRate; a truck whose load took longer waited for buckets
			double fastest = quan / (fel.SLRate * 60);
			assertTrue(num(c, "loading_time") >= fastest - 1e-6, c.toString());
			if (num(c, "loading_time") > fastest + 1)
				waited++;
		}
		assertTrue(loads > 0 && waited > 0, loads + " loads, " + waited + " waited for the hopper");
	}

	@Test
	void aFailureTakesTheLoaderAfterTheLoadInHandBeforeQueuedTrucksWhichGoElsewhere() {
		assertTrue(failedAt > 0 && repair > 0, "SH01 made to fail while a truck waited");
		String name = withDowntime.root.loadUnits.get(SH01).equipName;
		double end = loadingEnds(beingLoaded, failedAt);
		double down = nextState(name, failedAt, true);
		assertEquals(end, down, 1e-3, "down once the truck in hand is loaded");
		double up = nextState(name, down, false);
		assertTrue(up >= down + repair - 1e-3, "up at " + up + " after " + repair + " from " + down);
		for (HaulUnit hu : queued) {
			for (ProbedRun.Msg msg : withDowntime.messages)
				if (msg.hu == hu && msg.msg == EquipmentMessageList.msgLoadingStarted && msg.time > failedAt && msg.time < up)
					assertTrue(msg.lu.equipID != SH01, hu.equipName + " loaded by the failed loader at " + msg.time);
		}
		assertTrue(queued.stream().anyMatch(hu -> withDowntime.messages.stream().anyMatch(
				msg -> msg.hu == hu && msg.msg == EquipmentMessageList.msgRerouting && Math.abs(msg.time - down) < 1e-3)),
				"a queued truck rerouted when the loader went down");
	}

	@Test
	void pmTakesTheLoaderDownAfterItsQueuedTrucksAndBringsItBack() {
		String name = withDowntime.root.loadUnits.get(SH01).equipName;
		double pm = nextState(name, 2000, true);
		assertTrue(pm < 2060, "PM at 2000 began at " + pm);
		for (HaulUnit hu : queuedAtPM)
			assertTrue(loadingEnds(hu, 2000) <= pm + 1e-3, hu.equipName + " queued at 2000 loaded before the PM");
		boolean backAfter = false;
		for (ProbedRun.Msg msg : withDowntime.messages) {
			if (msg.msg != EquipmentMessageList.msgLoadingStarted || msg.lu == null || msg.lu.equipID != SH01)
				continue;
			assertTrue(msg.time < pm || msg.time >= pm + 240 - 1e-3, "SH01 loaded " + msg.hu.equipName + " at " + msg.time + " during its PM");
			backAfter |= msg.time >= pm + 240;
		}
		assertTrue(backAfter, "SH01 loads again after its PM");
	}

	/**
	 * A truck loaded by SH01 at the North Pit, a face of two materials, takes the material of
	 * SH01's schedule and its load, goes to that material's dump and is booked against its stock,
	 * whether the face is stripping-ratio based (as in the sheet) or not.
	 */
	@Test
	void aFaceOfTwoMaterialsLoadsTheMaterialOfTheLoadersSchedule() throws Exception {
		for (boolean srBased : new boolean[] { true, false }) {
			try (HeadlessRun run = HeadlessRun.until(0.01)) {
				LoadUnit sh01 = run.root.loadUnits.get(SH01);
				LoadLocation face = sh01.currentSchedule.loadLocation;
				assertEquals(2, face.numMaterialTypes);
				HaulUnit hu = run.root.haulUnits.get(0);
				int mt = sh01.currentSchedule.materialTypeID;
				double stock = face.currentMaterialQuan[mt];
				face.srBased = srBased;
				face.setHUVariables(sh01, hu);
				assertEquals(mt, hu.materialTypeID, "srBased " + srBased);
				assertEquals(SHOVEL_LOAD[hu.equipTypeID][mt], hu.loadQuan, 1e-9, "srBased " + srBased);
				assertSame(face.primaryMaterialDestination[mt], hu.dumpLocation, "srBased " + srBased);
				assertEquals(stock - hu.loadQuan, face.currentMaterialQuan[mt], 1e-9, "srBased " + srBased);
			}
		}
	}

	/** Minutes from each msgLoadingStarted to the next msgLoadingCompleted of the truck. */
	private static List<Double> loadingDurations(ProbedRun run, HaulUnit hu) {
		List<Double> durations = new ArrayList<>();
		double start = -1;
		for (ProbedRun.Msg msg : run.messages) {
			if (msg.hu != hu)
				continue;
			if (msg.msg == EquipmentMessageList.msgLoadingStarted)
				start = msg.time;
			else if (msg.msg == EquipmentMessageList.msgLoadingCompleted && start >= 0) {
				durations.add(msg.time - start);
				start = -1;
			}
		}
		return durations;
	}

	/** When the truck's first loading completed after time t. */
	private static double loadingEnds(HaulUnit hu, double t) {
		for (ProbedRun.Msg msg : withDowntime.messages)
			if (msg.hu == hu && msg.msg == EquipmentMessageList.msgLoadingCompleted && msg.time >= t)
				return msg.time;
		return Double.POSITIVE_INFINITY;
	}

	/** Time of the equipment's first eq_cycles row after t going to maintenance (M), or out of it. */
	private static double nextState(String name, double t, boolean toMaintenance) {
		for (Map<String, String> e : withDowntime.eqCycles)
			if (e.get("equip_name").equals(name) && num(e, "time_ident") >= t && e.get("to_state").equals("M") == toMaintenance)
				return num(e, "time_ident");
		return fail(name + " never " + (toMaintenance ? "down" : "up") + " after " + t);
	}
}
