package lanvofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.anylogic.engine.TransitionCondition;
import com.anylogic.engine.database.ModelDatabase;

import org.junit.jupiter.api.Test;

import java.util.List;

/**
 * How trucks and loaders are sent to work on the shipped mine: SH01 (0) and SH02 (1) are shovels,
 * FEL01 (2) the stockpile loader. The North Pit holds ore (0) and waste (1, stripping) at a
 * stripping ratio of 2 with 50,000 t of ore exposed; SH01's schedule lists North Pit ore, North Pit
 * waste, then South Pit waste.
 */
class AssignmentTest {

	private static final int SH01 = 0, SH02 = 1, FEL01 = 2;

	/**
	 * A truck that already stands at a loader's current face has no distance to drive to it, even
	 * when that loader's next schedule lies elsewhere: from the North Pit it picks SH01 working there
	 * over SH02 at the South Pit, though SH01's next face, the stockpile, is the farthest.
	 */
	@Test
	void aTruckAtALoadersCurrentFaceCountsNoDistanceToIt() throws Exception {
		try (HeadlessRun run = HeadlessRun.until(0.01)) {
			Main main = run.root;
			LoadUnit sh01 = main.loadUnits.get(SH01), sh02 = main.loadUnits.get(SH02), fel = main.loadUnits.get(FEL01);
			HaulUnit hu = main.haulUnits.findFirst(h -> h.equipTypeID == 0);
			for (LoadUnit lu : main.loadUnits)
				lu.numberOfAssignedTrucks = 0;
			assertTrue(sh01.canGetInQ(hu) && sh02.canGetInQ(hu), "both shovels take trucks");
			assertEquals("North Pit", sh01.currentSchedule.loadLocation.locationName);
			assertEquals("South Pit", sh02.currentSchedule.loadLocation.locationName);
			sh01.nextSchedule = fel.miningSchedule.get(0);
			hu.lastVisitedNode = sh01.currentSchedule.loadLocation.locationNode;
			assertSame(sh01, main.getTruckAssignment(hu, false, fel));
		}
	}

	/**
	 * A sequence-based loader takes the first schedule entry that can be mined: at a face with a
	 * stripping ratio, ore while some is exposed, else the stripping waste.
	 */
	@Test
	void aSequenceBasedLoaderMinesOreWhileSomeIsExposed() throws Exception {
		try (HeadlessRun run = HeadlessRun.until(0.01)) {
			LoadUnit sh01 = run.root.loadUnits.get(SH01);
			MiningSchedule ore = sh01.miningSchedule.get(0);
			LoadLocation northPit = ore.loadLocation;
			assertEquals(List.of("North Pit", 0), List.of(northPit.locationName, ore.materialTypeID));
			assertTrue(northPit.strippingRatio > 0 && northPit.currentExposedQuan > 0);
			sh01.sequenceBased = true;
			run.root.setNextLoadLocation(sh01);
			assertSame(ore, sh01.nextSchedule);

			northPit.currentExposedQuan = 0;
			run.root.setNextLoadLocation(sh01);
			assertSame(sh01.miningSchedule.get(1), sh01.nextSchedule);
			assertEquals(1, sh01.nextSchedule.materialTypeID);
		}
	}

	/**
	 * A truck that finds its loader off-shift at the end of its trip reroutes and can be sent back
	 * to a loader at that very face, whose queue it joins in the same instant (with seed 40, at
	 * the South Pit on day 3). It stays there until loaded: every truck still completes cycles in
	 * the run's last day.
	 */
	@Test
	void aTruckReroutedAtTheFaceOfItsNextLoaderKeepsCycling() throws Exception {
		double stop = 5000;
		try (HeadlessRun run = HeadlessRun.until(stop, engine -> {
			engine.getDefaultRandomGenerator().setSeed(40);
			return new Main(engine, null, null);
		})) {
			for (HaulUnit hu : run.root.haulUnits) {
				Double last = ModelDatabase.selectFrom(DBDescriptor.hu_cycles).where(DBDescriptor.hu_cycles.hu_id.eq(hu.equipID))
						.firstResult(DBDescriptor.hu_cycles.time_ident.max());
				assertTrue(last != null && last > stop - 1440, hu.equipName + "'s last cycle at " + last);
			}
		}
	}

	/**
	 * The first truck to leave for its loader finds that the loader has just lost both schedules
	 * (they come back at once): it goes back to waiting for an assignment, marks its empty trip as
	 * interrupted and works for another loader.
	 */
	@Test
	void aTruckWhoseLoaderHasNoScheduleAsItLeavesIsSentToAnother() throws Exception {
		HaulUnit[] rerouted = new HaulUnit[1];
		LoadUnit[] first = new LoadUnit[1];
		try (HeadlessRun run = HeadlessRun.until(600, engine -> new Main(engine, null, null) {
			@Override
			protected HaulUnit instantiate_haulUnits_xjal(int index) {
				HaulUnit haulUnit = new HaulUnit(getEngine(), this, haulUnits) {
					@Override
					public void executeActionOf(TransitionCondition t) {
						if (t != transition16 || rerouted[0] != null) {
							super.executeActionOf(t);
							return;
						}
						rerouted[0] = this;
						first[0] = loadUnit;
						MiningSchedule current = loadUnit.currentSchedule, next = loadUnit.nextSchedule;
						loadUnit.currentSchedule = null;
						loadUnit.nextSchedule = null;
						super.executeActionOf(t);
						first[0].currentSchedule = current;
						first[0].nextSchedule = next;
					}
				};
				haulUnits._add(haulUnit);
				return haulUnit;
			}
		})) {
			assertNotNull(rerouted[0]);
			List<Boolean> interrupted = ModelDatabase.selectFrom(DBDescriptor.hu_cycles)
					.where(DBDescriptor.hu_cycles.hu_id.eq(rerouted[0].equipID)).orderBy(DBDescriptor.hu_cycles.time_ident.asc())
					.list(DBDescriptor.hu_cycles.empty_trip_interrupted);
			assertFalse(interrupted.isEmpty(), rerouted[0].equipName + " never completed a cycle");
			assertTrue(interrupted.get(0));
			String firstLoader = ModelDatabase.selectFrom(DBDescriptor.hu_cycles)
					.where(DBDescriptor.hu_cycles.hu_id.eq(rerouted[0].equipID)).orderBy(DBDescriptor.hu_cycles.time_ident.asc())
					.firstResult(DBDescriptor.hu_cycles.lu_code);
			assertNotEquals(first[0].equipName, firstLoader);
		}
	}
}
