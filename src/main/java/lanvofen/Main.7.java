package lanvofen;

import static lanvofen.DBDescriptor.hu_cycles;
import static lanvofen.DBDescriptor.lu_cycles;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AnyLogicCustomProposalType;
import com.anylogic.engine.TableFunction;
import com.anylogic.engine.UtilitiesCollection;
import com.anylogic.engine.analysis.HistogramSmartData;
import com.anylogic.engine.markup.Node;
import com.anylogic.engine.markup.Path;
import com.anylogic.engine.routing.IMovement;
import com.anylogic.engine.routing.RouteData;
import com.anylogic.libraries.material_handling.LocationNode;
import com.anylogic.libraries.material_handling.TransporterControl;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Main extends Agent {
	public ArrayList<PathFeatures> allPathsFeatures = new ArrayList<>();
	public TransporterControl<Equipment> routeProvider;

	@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "HaulUnit")
	public _haulUnits_Population haulUnits = new _haulUnits_Population(this);
	@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "LoadUnit")
	public _loadUnits_Population loadUnits = new _loadUnits_Population(this);
	@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "DumpLocation")
	public _dumpLocations_Population dumpLocations = new _dumpLocations_Population(this);
	public static TableFunction huRerouteProb;

	RouteData getRoute(Node sourceNode, Node destinationNode) {
		return routeProvider.findShortestPath(new LocationNode(sourceNode), new LocationNode(destinationNode), null, null);
	}

	List<PathFeatures> getRoutePFs(RouteData route, double deceleration) {
		List<PathFeatures> listPF = new ArrayList<>();

		List<IMovement> mList = route.getMovements();
		for (int iLoop = 0; iLoop < mList.size(); iLoop++) {
			// Only Path movements become PathFeatures; other network elements on the route are
			// skipped.
			if (mList.get(iLoop).getNetworkElement() instanceof Path) {
				Path pathObject = (Path) mList.get(iLoop).getNetworkElement();
				PathFeatures pf = UtilitiesCollection.findFirst(allPathsFeatures, f -> f.pathObject == pathObject);
				try {
					// The braking caps below are written to these clones, so the entries in
					// allPathsFeatures keep their values. Every Path on the route needs an entry
					// there; a null pf from findFirst makes clone throw. A failed clone is only
					// traced, and that segment is left out of the list.
					listPF.add((PathFeatures) pf.clone());
				} catch (CloneNotSupportedException ex) {
					traceln("Clone ERROR!");
				}
			}
		}
		// A deceleration of zero skips the braking caps, so the clones keep their stored maxSpeed.
		if (listPF.size() > 0 && deceleration != 0) {
			PathFeatures pf = listPF.get(listPF.size() - 1);
			// Backward braking pass, last segment first: each segment's maxSpeed is capped at the
			// speed from which the unit can still brake to the next segment's cap by the segment's
			// end. Deceleration is expected as a negative number, so -2 * deceleration * distance
			// is positive. Example: deceleration -2 and a 25 m final segment give sqrt(100) = 10,
			// meaning the unit can still stop at the route end.
			pf.maxSpeed = Math.min(pf.maxSpeed, Math.sqrt(-2 * deceleration * pf.segmentDistance));
			for (int iLoop = listPF.size() - 2; iLoop >= 0; iLoop--) {
				double maxExitSpeed = listPF.get(iLoop + 1).maxSpeed;
				pf = listPF.get(iLoop);
				// An intersection segment must be left at zero speed, whatever the next segment
				// allows.
				if (pf.isIntersection) maxExitSpeed = 0;
				pf.maxSpeed = Math.min(pf.maxSpeed,
						Math.sqrt(-2 * deceleration * pf.segmentDistance + Math.pow(maxExitSpeed, 2)));
			}
		}
		return listPF;
	}

	void updateEqRoute(Equipment eq, Node sourceNode, Node destinationNode) {
		RouteData rt = getRoute(sourceNode, destinationNode);
		if (eq instanceof HaulUnit) {
			eq.routePathsFeatures = getRoutePFs(rt, ((HaulUnit) eq).deceleration);
		} else {
			// Units that are not HaulUnits get no braking caps.
			eq.routePathsFeatures = getRoutePFs(rt, 0);
		}
		eq.routeNodesFeatures = getRouteNFs(rt);
		// The node index restarts at 1 whenever the route is replaced.
		eq.routeNodeIndex = 1;
	}

	double[] getUninterruptedSegSpeeds(PathFeatures pf, double initialSpeed, DistributionHolder rimpullHolder, double weight, double segStartSpeedMPS, double acceleration) {
		double segExitSpeedKPH = initialSpeed;
		double flatSpeed = rimpullHolder.rimpull(0);
		if (pf.segmentGrade >= -pf.rollingResistence) {
			// Speed is scaled by the ratio of the rimpull curve at the resisting force to its flat
			// value. Grade and rolling resistance are in percent, so weight 100, grade 8 and
			// resistance 2 read rimpull(10).
			segExitSpeedKPH = segExitSpeedKPH * rimpullHolder.rimpull(weight * (pf.segmentGrade + pf.rollingResistence) / 100) / flatSpeed;
		} else {
			// When the downhill grade exceeds rolling resistance, the net force drives the unit,
			// and the retard curve is used instead.
			segExitSpeedKPH = segExitSpeedKPH * rimpullHolder.retard(weight * (-pf.segmentGrade - pf.rollingResistence) / 100) / flatSpeed;
		}
		// The target is capped by the segment limit, then converted from km/h to m/s.
		double segExitSpeedMPS = Math.min(segExitSpeedKPH, pf.maxSpeed) / 3.6;
		// If the target is not above the start speed, slowing is not modelled, and the segment is
		// travelled at the target speed.
		double segAvgSpeedMPS = segExitSpeedMPS;
		if (segExitSpeedMPS > segStartSpeedMPS) {
			// Distance needed to accelerate from the start speed to the target. Example: from 0 to
			// 10 m/s at 1 m/s² takes 50 m. Acceleration must be non-zero.
			double distanceToReachSpeedM = (Math.pow(segExitSpeedMPS, 2) - Math.pow(segStartSpeedMPS, 2)) / (2 * acceleration);
			double expectedSegmentTravelTimeS;
			// If the segment is too short to reach the target, the exit speed is whatever is
			// reached by the segment's end, and the whole segment is spent accelerating.
			if (distanceToReachSpeedM > pf.segmentDistance) {
				segExitSpeedMPS = Math.sqrt(Math.pow(segStartSpeedMPS, 2) + 2 * acceleration * pf.segmentDistance);
				expectedSegmentTravelTimeS = (segExitSpeedMPS - segStartSpeedMPS) / acceleration;
			} else {
				expectedSegmentTravelTimeS = (segExitSpeedMPS - segStartSpeedMPS) / acceleration +
						(pf.segmentDistance - distanceToReachSpeedM) / segExitSpeedMPS;
			}
			segAvgSpeedMPS = pf.segmentDistance / expectedSegmentTravelTimeS;
		}
		// Index 0 is the average speed, used for travel time; index 1 is the exit speed, which
		// becomes the next segment's start speed.
		return new double[]{segAvgSpeedMPS, segExitSpeedMPS};
	}

	double getRimpullTravelTimeS(Node sourceNode, Node destinationNode, double initialSpeed, DistributionHolder rimpullHolder,
	                             double weight, double acceleration, double deceleration) {
		RouteData rd = getRoute(sourceNode, destinationNode);
		List<PathFeatures> routePFs = getRoutePFs(rd, deceleration);
		double travelTimeS = 0;
		// The trip starts from rest, and each segment starts at the previous segment's exit speed.
		// A zero average speed would make the time infinite.
		double segStartSpeedMPS = 0;
		for (PathFeatures pf : routePFs) {
			double[] segmentSpeeds = getUninterruptedSegSpeeds(pf, initialSpeed, rimpullHolder, weight, segStartSpeedMPS, acceleration);
			travelTimeS += pf.segmentDistance / segmentSpeeds[0];
			segStartSpeedMPS = segmentSpeeds[1];
		}
		return travelTimeS;
	}

	void relocateOldResults() {
        int iteration = 0;
        String oldResults = System. getProperty("user.dir") + "/ModelExport.xlsx";
        String aggResults = System.getProperty("user.dir") + "/Run Results/";
		System.out.println(oldResults);
		System.out.println(aggResults);
		File runFolders = new File(aggResults);
        // The Run Results folder must exist, since listFiles returns null otherwise. The index is
        // the entry count minus one. Example: 3 entries give ModelExport2.xlsx.
        iteration = runFolders.listFiles().length - 1;
        File file = new File(oldResults);

        if (file.exists()) 
        {            
            file.renameTo(new File(aggResults + "ModelExport" + iteration + ".xlsx"));
            System.out.println("File moved successfully");       
        } else { 
			// When there is nothing to move, an empty export file is created, so the next call has
			// a file to relocate.
			System.out.println("No file exists. Creating file.");
			try {
				File myObj = new File(oldResults);
				if (myObj.createNewFile()) {
				  System.out.println("File created: " + myObj.getName());
				} else {
				  System.out.println("File already exists.");
				}
			  } catch (IOException e) {
				System.out.println("An error occurred.");
				e.printStackTrace();
			  }
        }             
        System.out.println("Relocation of Results Completed");
    }


	/**
	 * The static huRerouteProb table must be assigned before this is called. The field and this
	 * method share one name, which Java allows.
	 */
	public static final double huRerouteProb(double x) {
		return huRerouteProb.get(x);
	}

	public HistogramSmartData hdNonZeroDelays = new HistogramSmartData(10, 0.1, true, false, 0.1, 0.1);
	public HistogramSmartData fullSpeed = new HistogramSmartData(10, 0.1, false, false, 0.1, 0.1);
	public HistogramSmartData emptySpeed = new HistogramSmartData(10, 0.1, false, false, 0.1, 0.1);
	public HistogramSmartData statBunchingDelays = new HistogramSmartData(10, 0.1, true, false, 0.1, 0.1);
	public HistogramSmartData queueTime = new HistogramSmartData(10, 0.1, false, false, 0.1, 0.1);
	public double totalProduction;
	public double totalCrusher;
	public double huAvailability;
	public double huUseOfAvailability;
	public double huOperatingEfficiency;
	public double luAvailability;
	public double luUseOfAvailability;
	public double luOperatingEfficiency;
	public double emptyTimeAvg;
	public double emptyTimeSum;
	public double queueTimeAvg;
	public double queueTimeSum;
	public double spotTimeAvg;
	public double spotTimeSum;
	public double loadTimeAvg;
	public double loadTimeSum;
	public double fullTimeAvg;
	public double fullTimeSum;
	public double queueAtDumpTimeAvg;
	public double queueAtDumpTimeSum;
	public double dumpTimeAvg;
	public double dumpTimeSum;
	public double cycleTimeAvg;
	public double cycleTimeSum;
	public double huMaintenance;
	public double huStandBy;
	public double huDelay;
	public double luMaintenance;
	public double luStandBy;
	public double luDelay;
	public double loadQuanAvg;
	public double haulDistanceAvg;
	public double haulDistanceSum;
	public double emptyDistanceAvg;
	public double emptyDistanceSum;

	public void update_totalProduction() {
		// Every metric update returns 0 while its cycle table is empty, instead of aggregating
		// over no rows. The (int) cast applies to count() before the comparison.
		totalProduction = (int) selectFrom(hu_cycles).count()==0? 0 : dumpLocations.totalDumpedQuan();
	}

	/**
	 * Each single-argument overload sets the metric directly, bypassing the cycle-table guard.
	 */
	public void update_totalProduction(double _value) {
		totalProduction = _value;
	}

	public void update_totalCrusher() {
		totalCrusher = (int) selectFrom(hu_cycles).count()==0? 0 : dumpLocations.totalCrusherQuan();
	}

	public void update_totalCrusher(double _value) {
		totalCrusher = _value;
	}

	public void update_huAvailability() {
		// Haul-unit ratios are gated on hu_cycles, and load-unit ratios on lu_cycles.
		huAvailability = (int) selectFrom(hu_cycles).count()==0? 0 : haulUnits.huAvailability();
	}

	public void update_huAvailability(double _value) {
		huAvailability = _value;
	}

	public void update_huUseOfAvailability() {
		huUseOfAvailability = (int) selectFrom(hu_cycles).count()==0? 0 : haulUnits.huUseOfAvailability();
	}

	public void update_huUseOfAvailability(double _value) {
		huUseOfAvailability = _value;
	}

	public void update_huOperatingEfficiency() {
		huOperatingEfficiency = (int) selectFrom(hu_cycles).count()==0? 0 : haulUnits.huOperatingEfficiency();
	}

	public void update_huOperatingEfficiency(double _value) {
		huOperatingEfficiency = _value;
	}

	public void update_luAvailability() {
		luAvailability = (int) selectFrom(lu_cycles).count()==0? 0 : loadUnits.luAvailability();
	}

	public void update_luAvailability(double _value) {
		luAvailability = _value;
	}

	public void update_luUseOfAvailability() {
		luUseOfAvailability = (int) selectFrom(lu_cycles).count()==0? 0 : loadUnits.luUseOfAvailability();
	}

	public void update_luUseOfAvailability(double _value) {
		luUseOfAvailability = _value;
	}

	public void update_luOperatingEfficiency() {
		luOperatingEfficiency = (int) selectFrom(lu_cycles).count()==0? 0 : loadUnits.luOperatingEfficiency();
	}

	public void update_luOperatingEfficiency(double _value) {
		luOperatingEfficiency = _value;
	}

	public void update_emptyTimeAvg() {
		// The average covers only trips that were not interrupted, while update_emptyTimeSum
		// counts every trip.
		emptyTimeAvg = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.where(hu_cycles.empty_trip_interrupted.eq(false))
				.firstResult(hu_cycles.empty_travel_time.avg());
	}

	public void update_emptyTimeAvg(double _value) {
		emptyTimeAvg = _value;
	}

	public void update_emptyTimeSum() {
		emptyTimeSum = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.firstResult(hu_cycles.empty_travel_time.sum());
	}

	public void update_emptyTimeSum(double _value) {
		emptyTimeSum = _value;
	}

	public void update_queueTimeAvg() {
		queueTimeAvg = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.firstResult(hu_cycles.q_time_at_lu.avg());
	}

	public void update_queueTimeAvg(double _value) {
		queueTimeAvg = _value;
	}

	public void update_queueTimeSum() {
		queueTimeSum = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.firstResult(hu_cycles.q_time_at_lu.sum());
	}

	public void update_queueTimeSum(double _value) {
		queueTimeSum = _value;
	}

	public void update_spotTimeAvg() {
		spotTimeAvg = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.firstResult(hu_cycles.spot_time.avg());
	}

	public void update_spotTimeAvg(double _value) {
		spotTimeAvg = _value;
	}

	public void update_spotTimeSum() {
		spotTimeSum = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.firstResult(hu_cycles.spot_time.sum());
	}

	public void update_spotTimeSum(double _value) {
		spotTimeSum = _value;
	}

	public void update_loadTimeAvg() {
		loadTimeAvg = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.firstResult(hu_cycles.loading_time.avg());
	}

	public void update_loadTimeAvg(double _value) {
		loadTimeAvg = _value;
	}

	public void update_loadTimeSum() {
		loadTimeSum = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.firstResult(hu_cycles.loading_time.sum());
	}

	public void update_loadTimeSum(double _value) {
		loadTimeSum = _value;
	}

	public void update_fullTimeAvg() {
		// Same rule as the empty trip: interrupted full trips are left out of the average but kept
		// in the sum.
		fullTimeAvg = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.where(hu_cycles.full_trip_interrupted.eq(false))
				.firstResult(hu_cycles.full_travel_time.avg());
	}

	public void update_fullTimeAvg(double _value) {
		fullTimeAvg = _value;
	}

	public void update_fullTimeSum() {
		fullTimeSum = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.firstResult(hu_cycles.full_travel_time.sum());
	}

	public void update_fullTimeSum(double _value) {
		fullTimeSum = _value;
	}

	public void update_queueAtDumpTimeAvg() {
		queueAtDumpTimeAvg = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.firstResult(hu_cycles.q_time_at_dump.avg());
	}

	public void update_queueAtDumpTimeAvg(double _value) {
		queueAtDumpTimeAvg = _value;
	}

	public void update_queueAtDumpTimeSum() {
		queueAtDumpTimeSum = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.firstResult(hu_cycles.q_time_at_dump.sum());
	}

	public void update_queueAtDumpTimeSum(double _value) {
		queueAtDumpTimeSum = _value;
	}

	public void update_dumpTimeAvg() {
		dumpTimeAvg = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.firstResult(hu_cycles.dump_time.avg());
	}

	public void update_dumpTimeAvg(double _value) {
		dumpTimeAvg = _value;
	}

	public void update_dumpTimeSum() {
		dumpTimeSum = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.firstResult(hu_cycles.dump_time.sum());
	}

	public void update_dumpTimeSum(double _value) {
		dumpTimeSum = _value;
	}

	public void update_cycleTimeAvg() {
		cycleTimeAvg = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.firstResult(hu_cycles.goh.avg());
	}

	public void update_cycleTimeAvg(double _value) {
		cycleTimeAvg = _value;
	}

	public void update_cycleTimeSum() {
		cycleTimeSum = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.firstResult(hu_cycles.goh.sum());
	}

	public void update_cycleTimeSum(double _value) {
		cycleTimeSum = _value;
	}

	public void update_huMaintenance() {
		huMaintenance = (int) selectFrom(hu_cycles).count()==0? 0 : haulUnits.huMaintenance();
	}

	public void update_huMaintenance(double _value) {
		huMaintenance = _value;
	}

	public void update_huStandBy() {
		huStandBy = (int) selectFrom(hu_cycles).count()==0? 0 : haulUnits.huStandBy();
	}

	public void update_huStandBy(double _value) {
		huStandBy = _value;
	}

	public void update_huDelay() {
		huDelay = (int) selectFrom(hu_cycles).count()==0? 0 : haulUnits.huDelay();
	}

	public void update_huDelay(double _value) {
		huDelay = _value;
	}

	public void update_luMaintenance() {
		luMaintenance = (int) selectFrom(lu_cycles).count()==0? 0 : loadUnits.luMaintenance();
	}

	public void update_luMaintenance(double _value) {
		luMaintenance = _value;
	}

	public void update_luStandBy() {
		luStandBy = (int) selectFrom(lu_cycles).count()==0? 0 :loadUnits.luStandBy();
	}

	public void update_luStandBy(double _value) {
		luStandBy = _value;
	}

	public void update_luDelay() {
		luDelay = (int) selectFrom(lu_cycles).count()==0? 0 : loadUnits.luDelay();
	}

	public void update_luDelay(double _value) {
		luDelay = _value;
	}

	public void update_loadQuanAvg() {
		loadQuanAvg = (int) selectFrom(hu_cycles).count()==0 ? 0 : selectFrom(hu_cycles)
				.firstResult(hu_cycles.load_quan.avg());
	}

	public void update_loadQuanAvg(double _value) {
		loadQuanAvg = _value;
	}

	public void update_haulDistanceAvg() {
		// Haul distance averages skip interrupted full trips, matching fullTimeAvg.
		haulDistanceAvg = (int) selectFrom(hu_cycles).count()==0 ? 0 : selectFrom(hu_cycles)
				.where(hu_cycles.full_trip_interrupted.eq(false))
				.firstResult(hu_cycles.full_distance.avg());
	}

	public void update_haulDistanceAvg(double _value) {
		haulDistanceAvg = _value;
	}

	public void update_haulDistanceSum() {
		haulDistanceSum = (int) selectFrom(hu_cycles).count()==0 ? 0 : selectFrom(hu_cycles)
				.firstResult(hu_cycles.full_distance.sum());
	}

	public void update_haulDistanceSum(double _value) {
		haulDistanceSum = _value;
	}

	public void update_emptyDistanceAvg() {
		// Empty distance averages skip interrupted empty trips, matching emptyTimeAvg.
		emptyDistanceAvg = (int) selectFrom(hu_cycles).count()==0 ? 0 : selectFrom(hu_cycles)
				.where(hu_cycles.empty_trip_interrupted.eq(false))
				.firstResult(hu_cycles.empty_distance.avg());
	}

	public void update_emptyDistanceAvg(double _value) {
		emptyDistanceAvg = _value;
	}

	public void update_emptyDistanceSum() {
		emptyDistanceSum = (int) selectFrom(hu_cycles).count()==0 ? 0 : selectFrom(hu_cycles)
				.firstResult(hu_cycles.empty_distance.sum());
	}

}
