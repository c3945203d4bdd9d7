package lanvofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.anylogic.engine.LengthUnits;
import com.anylogic.engine.database.ModelDatabase;
import com.anylogic.engine.markup.Node;
import com.anylogic.engine.routing.RouteData;
import com.querydsl.core.Tuple;

import org.junit.jupiter.api.Test;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The road network Main builds from the Nodes and Paths sheets: routes, their distances, and a
 * truck's trip along one of them.
 */
class RoadNetworkTest {

	/** Node ids of the shipped mine (ModelSettings.xlsx, Nodes sheet). */
	private static final int PARKING = 0, CRUSHER = 2, WASTE_DUMP = 3, STOCKPILE = 4, NORTH_PIT = 8, SOUTH_PIT = 9;

	/** Shortest routes of the shipped mine, as node ids in travel order (its roads form a tree). */
	private static final int[][] ROUTES = {
			{PARKING, 1, 5, 6, 7, NORTH_PIT},
			{PARKING, 1, 5, 6, 7, SOUTH_PIT},
			{PARKING, 1, STOCKPILE},
			{NORTH_PIT, 7, 6, 5, 1, CRUSHER},
			{SOUTH_PIT, 7, 6, 5, WASTE_DUMP},
			{STOCKPILE, 1, CRUSHER}};

	@Test
	void routesAndDistancesFollowTheSheetsPaths() throws Exception {
		try (HeadlessRun run = HeadlessRun.until(1)) {
			Main main = run.root;
			for (int[] route : ROUTES) {
				Node from = main.allNodes.get(route[0]);
				Node to = main.allNodes.get(route[route.length - 1]);
				RouteData rd = main.getRoute(from, to);
				List<Integer> nodes = main.getRouteNFs(rd).stream().map(nf -> nf.nodeID).collect(Collectors.toList());
				assertEquals(ids(route), nodes, "nodes " + ids(route));
				List<PathFeatures> paths = main.getRoutePFs(rd, 0);
				assertEquals(route.length - 1, paths.size(), "paths " + ids(route));
				double length = 0;
				for (int k = 0; k < paths.size(); k++) {
					Tuple row = sheetPath(route[k], route[k + 1]);
					// The route holds the model's own Path object of that sheet row.
					assertSame(main.allPaths.get(row.get(DBDescriptor.paths.path_id)), paths.get(k).pathObject, "path " + k + " of " + ids(route));
					length += row.get(DBDescriptor.paths.segment_distance);
				}
				// Truck assignment and loader moves weigh these network distances.
				assertEquals(length, main.network.getDistance(from, to, null, LengthUnits.METER), 0.01, "distance " + ids(route));
				assertEquals(length / 1000, main.network.getDistance(from, to, null, LengthUnits.KILOMETER), 1e-5, "km " + ids(route));
			}
		}
	}

	/**
	 * Braking at a truck's deceleration (m/s²) from the speed limits of the shipped roads (km/h) takes
	 * less than each segment's length, even where a segment ends at an intersection, so a truck's
	 * routes keep the Paths sheet's max_speed on every segment.
	 */
	@Test
	void brakingCapsKeepTheSheetsSpeedLimitsWhereTheTruckCanStopInTime() throws Exception {
		try (HeadlessRun run = HeadlessRun.until(0.01)) {
			Main main = run.root;
			for (HaulUnit hu : main.haulUnits) {
				for (int[] route : ROUTES) {
					RouteData rd = main.getRoute(main.allNodes.get(route[0]), main.allNodes.get(route[route.length - 1]));
					List<PathFeatures> paths = main.getRoutePFs(rd, hu.deceleration);
					for (int k = 0; k < paths.size(); k++) {
						double limit = sheetPath(route[k], route[k + 1]).get(DBDescriptor.paths.max_speed);
						assertEquals(limit, paths.get(k).maxSpeed, 1e-9, hu.equipName + ", path " + k + " of " + ids(route));
					}
				}
			}
		}
	}

	/**
	 * A truck sent from the parking to the North Pit passes the route's nodes in order; each segment
	 * ends when its sheet length, driven at the speed the model set for it, is covered, and the trip
	 * leaves the route's length in totalTripDistance. The run is repeated (seed 1) with stop times
	 * just before and after the predicted arrivals.
	 */
	@Test
	void truckTripTakesSegmentLengthsOverTheModelsSpeeds() throws Exception {
		final double eps = 1e-4; // minutes (6 ms)
		int[] route = ROUTES[0];
		int truck;
		double start, exit;
		try (HeadlessRun run = HeadlessRun.until(0.01)) {
			HaulUnit hu = run.root.haulUnits.findFirst(h -> h.loadingNode == run.root.allNodes.get(NORTH_PIT));
			assertNotNull(hu, "no truck sent to the North Pit");
			truck = hu.equipID;
			assertEquals(ids(route), hu.routeNodesFeatures.stream().map(nf -> nf.nodeID).collect(Collectors.toList()));
			assertEquals(PARKING, nodeId(run.root, hu.lastVisitedNode));
			start = hu.startEmptyTravelTime;
			exit = hu.pathExitTime;
			assertEquals(start + segment(route, 0) / hu.segAvgSpeedMPS / 60, exit, 1e-9);
		}
		double travelled = 0;
		for (int k = 1; k < route.length; k++) {
			travelled += segment(route, k - 1);
			try (HeadlessRun run = HeadlessRun.until(exit + eps)) {
				HaulUnit hu = run.root.haulUnits(truck);
				assertEquals(route[k], nodeId(run.root, hu.lastVisitedNode), "node after segment " + k);
				if (k == route.length - 1) {
					// At the face the truck queues or is already being loaded; loading moves the
					// trip's distance to emptyDistance.
					assertTrue(hu.inState(HaulUnit.inLoadUnitQueue) || hu.inState(HaulUnit.loading), "state at the face");
					assertEquals(travelled, hu.inState(HaulUnit.loading) ? hu.emptyDistance : hu.totalTripDistance, 1e-6, "distance at the face");
					assertEquals(travelled, run.root.network.getDistance(run.root.allNodes.get(PARKING), run.root.allNodes.get(NORTH_PIT), null, LengthUnits.METER), 0.01);
					break;
				}
				assertEquals(travelled, hu.totalTripDistance, 1e-6, "distance after segment " + k);
				// The next segment starts on arrival and is predicted from its sheet length and
				// the speed the model set for it.
				double next = hu.pathExitTime;
				assertEquals(exit + segment(route, k) / hu.segAvgSpeedMPS / 60, next, 1e-6, "exit of segment " + (k + 1));
				exit = next;
			}
		}
		// Not at the face before the predicted arrival.
		try (HeadlessRun run = HeadlessRun.until(exit - eps)) {
			HaulUnit hu = run.root.haulUnits(truck);
			assertEquals(route[route.length - 2], nodeId(run.root, hu.lastVisitedNode));
			assertTrue(hu.inState(HaulUnit.traveling2LoadLocation));
		}
	}

	private static List<Integer> ids(int[] route) {
		return Arrays.stream(route).boxed().collect(Collectors.toList());
	}

	private static int nodeId(Main main, Node node) {
		return main.allNodes.indexOf(node);
	}

	/** Sheet length of the road between route[k] and route[k + 1]. */
	private static double segment(int[] route, int k) {
		return sheetPath(route[k], route[k + 1]).get(DBDescriptor.paths.segment_distance);
	}

	/** The Paths row joining two nodes, in either direction (the roads are two-way). */
	private static Tuple sheetPath(int a, int b) {
		Tuple row = ModelDatabase.selectFrom(DBDescriptor.paths)
				.where(DBDescriptor.paths.from_node_id.eq(a).and(DBDescriptor.paths.to_node_id.eq(b))
						.or(DBDescriptor.paths.from_node_id.eq(b).and(DBDescriptor.paths.to_node_id.eq(a))))
				.firstResult(DBDescriptor.paths.path_id, DBDescriptor.paths.segment_distance, DBDescriptor.paths.max_speed);
		assertNotNull(row, "no path between nodes " + a + " and " + b);
		return row;
	}
}
