/*
 * Runs the top-level agent of a mine haulage simulation. On creation it reads fixed settings and
 * the load and dump location tables from the database; on start-up it builds a road Network from
 * the nodes and paths tables. Four one-off timeouts then fire at 1 to 4 ms: they create
 * distribution holders, set up the locations, give each load unit its mining schedule and place
 * the haul units at the parking node. During the run, equipment calls back into this class for
 * routes, segment speed predictions with headway checks, a load unit's next schedule and a haul
 * unit's best load unit. A cyclic shift timeout restarts a chain of break events, and at finish
 * the aggregate statistics are refreshed from the cycle tables and the population sums.
 */
package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentArrayList;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomProposalType;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.CustomDistribution;
import com.anylogic.engine.Engine;
import com.anylogic.engine.EventOriginator;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.LengthUnits;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentStandardImpl;
import com.anylogic.engine.Scale;
import com.anylogic.engine.SpeedUnits;
import com.anylogic.engine.TableFunction;
import com.anylogic.engine.UtilitiesArray;
import com.anylogic.engine.UtilitiesCollection;
import com.anylogic.engine.analysis.Chart;
import com.anylogic.engine.analysis.DataItem;
import com.anylogic.engine.analysis.Histogram;
import com.anylogic.engine.analysis.HistogramData;
import com.anylogic.engine.analysis.HistogramSmartData;
import com.anylogic.engine.analysis.PieChart;
import com.anylogic.engine.connectivity.ResultSet;
import com.anylogic.engine.connectivity.TextFile;
import com.anylogic.engine.database.TableElementDatabaseBuilder;
import com.anylogic.engine.database.TableInput;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.Attractor;
import com.anylogic.engine.markup.INode;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.LevelElement;
import com.anylogic.engine.markup.MarkupSegment;
import com.anylogic.engine.markup.MarkupSegmentLine;
import com.anylogic.engine.markup.Network;
import com.anylogic.engine.markup.NetworkMarkupElement;
import com.anylogic.engine.markup.Node;
import com.anylogic.engine.markup.Path;
import com.anylogic.engine.markup.PathEnd;
import com.anylogic.engine.markup.PathEndType;
import com.anylogic.engine.markup.PointNode;
import com.anylogic.engine.markup.RectangularNode;
import com.anylogic.engine.presentation.AgentAnimationSettings;
import com.anylogic.engine.presentation.Camera3D;
import com.anylogic.engine.presentation.Light3D;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ShapeAgentPopulationGroup;
import com.anylogic.engine.presentation.ShapeEmbeddedObjectPresentation;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.ShapeWindow3D;
import com.anylogic.engine.presentation.UtilitiesColor;
import com.anylogic.engine.presentation.ViewArea;
import com.anylogic.engine.routing.IMovement;
import com.anylogic.engine.routing.RouteData;
import com.anylogic.libraries.material_handling.LocationNode;
import com.anylogic.libraries.material_handling.TransporterControl;
import com.anylogic.libraries.processmodeling.ResourcePool;
import com.querydsl.core.Tuple;
import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import static lanvofen.DBDescriptor.hu_cycles;
import static lanvofen.DBDescriptor.lu_cycles;

/**
 * Model class: the top-level (root) agent. It owns the haul, load, location and distribution-holder
 * populations, the load unit pool and the route provider. It loads mine settings, nodes and paths
 * from the database, builds the road network when the model starts, assigns haul units to load
 * units and predicts segment speeds, and runs the shift, break and start-up timeouts in
 * executeActionOf.
 */
public class Main extends Agent
{
// parameters
    public boolean useRimPull;

    /**
     * Weight applied to the network distance in metres from a load unit's last visited node to a
     * candidate face in setNextLoadLocation; with the default 2.0, a face 1,200 m away loses 2,400
     * points of selection value.
     */
    public double distanceWeightLU;

    //names of the single location, haul unit type and load unit kept by the road profiler and mixed fleet experiments
    public String llName;

    /**
     * In the road profiler and mixed fleet experiments, initializeLocations removes every dump
     * location whose locationName differs from this value, and onStartup uses the same name to
     * find the dump end of the displayed round trip.
     */
    public String dlName;

    /**
     * Used only by the RoadProfilerExperiment branch of initializeHUs: a haul unit is created only
     * for hu_types rows whose type_name equals this value, and each matching row yields exactly
     * one unit, whatever its num_hu column holds.
     */
    public String htName;

    public boolean traceNodesOnPath;

    public boolean loopForever;

    /**
     * In the profiler and mixed fleet branch of initializeLUs, the only load unit kept is the one
     * whose equipName equals this value; every other load unit is removed from the population.
     */
    public String luName;

    /**
     * When true, the startBreak action returns before it reads anything, so no break delay or
     * stand-by is ever applied. endBreak and startShift still run, but they have no effect on
     * equipment flags.
     */
    public boolean noDelayExperiment;

    public TextFile file_hu_cycles_HeadLess;

    public TextFile file_eq_cycles_HeadLess;

    public TextFile file_lu_cycles_HeadLess;

    /**
     * Copied into iterationNumber by setupPlainVariables_Main_xjal during creation; the default of
     * -1 stays in place unless a caller supplies a value or a MonteCarlo experiment overwrites
     * iterationNumber in onStartup.
     */
    public int iterNum;

    @AnyLogicInternalCodegenAPI
    private static String[] _parameterNames_xjal;

    /**
     * Each value is boxed through Object and then cast to T without a check, so the caller must
     * ask for the matching wrapper type; a name not listed here goes to the superclass lookup.
     */
    @Override
    public <T> T getParameter(String name) {
        switch (name) {
            case "useRimPull": return (T) (Object) useRimPull;
            case "distanceWeightLU": return (T) (Object) distanceWeightLU;
            case "llName": return (T) (Object) llName;
            case "dlName": return (T) (Object) dlName;
            case "htName": return (T) (Object) htName;
            case "traceNodesOnPath": return (T) (Object) traceNodesOnPath;
            case "loopForever": return (T) (Object) loopForever;
            case "luName": return (T) (Object) luName;
            case "noDelayExperiment": return (T) (Object) noDelayExperiment;
            case "file_hu_cycles_HeadLess": return (T) (Object) file_hu_cycles_HeadLess;
            case "file_eq_cycles_HeadLess": return (T) (Object) file_eq_cycles_HeadLess;
            case "file_lu_cycles_HeadLess": return (T) (Object) file_lu_cycles_HeadLess;
            case "iterNum": return (T) (Object) iterNum;
            default: return super.getParameter(name);
        }
    }

    /**
     * The name array is cached in a static field on the first call and returned from then on, so
     * every Main instance in the JVM shares one array: the superclass names followed by these
     * thirteen.
     */
    @Override
    public String [] getParameterNames() {
        if (_parameterNames_xjal == null) {
            List<String> list = new ArrayList<String>(Arrays.asList(super.getParameterNames()));
            list.add("useRimPull");
            list.add("distanceWeightLU");
            list.add("llName");
            list.add("dlName");
            list.add("htName");
            list.add("traceNodesOnPath");
            list.add("loopForever");
            list.add("luName");
            list.add("noDelayExperiment");
            list.add("file_hu_cycles_HeadLess");
            list.add("file_eq_cycles_HeadLess");
            list.add("file_lu_cycles_HeadLess");
            list.add("iterNum");
            _parameterNames_xjal = list.toArray(new String[list.size()]);
        }
        return _parameterNames_xjal;
    }

    /**
     * Gap in metres that getSegSpeedsMPS keeps behind the slowest unit on the same path; it is
     * subtracted from the segment length before the trailing speed is computed.
     */
    public final double safetyDistance = 30;

    /**
     * These constants are read once, when the agent is constructed, from the single-row `general`
     * table through selectUniqueValue. They are final, so a change to the table only takes effect
     * in a newly built model.
     * numMaterialTypes sizes every per-material array in this class.
     */
    public final int numMaterialTypes = selectUniqueValue(int.class,"SELECT num_material_types FROM general;");
    /**
     * Starts as the iterNum parameter during creation; in a MonteCarlo experiment, onStartup
     * replaces it with the experiment's current iteration index.
     */
    public int iterationNumber;
    /**
     * Maximum distance (in meter), used to normalise the distance term of the selection value.
     * The database value is read as an int and widened to double, so any fraction stored in the
     * column is never used.
     */
    public final double maxDistance = selectUniqueValue(int.class,"SELECT max_distance FROM general;");
    /**
     *  need weight. Weight of the ratio of assigned to required trucks in the selection value
     */
    public final double needWeight = selectUniqueValue(double.class,"SELECT need_weight FROM general;");
    /**
     * compatibility weight. Weight of the material incompatibility term in the selection value
     */
    public final double compatibilityWeight = selectUniqueValue(double.class,"SELECT compatibility_weight FROM general;");
    /**
     * maximum number of Equipment that can be assigned
     */
    public final double maxAssigned = selectUniqueValue(int.class,"SELECT max_assigned FROM general;");

    /**
     * Set to -1 during creation; nothing else in this class reads or changes it.
     */
    public int iter_num;

	// Definition of nodes and paths

	/**
	 * A variable to store the all nodes. internal to the model
	 */
	public ArrayList<Node> allNodes =  new ArrayList<Node>();

	/**
	 * A variable to store the all Paths
	 */
	public ArrayList<Path> allPaths=  new ArrayList<Path>();

	/**
	 * An arraylist of all paths with detailed properties
	 */
	public ArrayList<PathFeatures> allPathsFeatures = new ArrayList<PathFeatures>();

	/**
	 * An arraylist of all nodes with detailed properties
	 */
	public ArrayList<NodeFeatures> allNodesFeatures = new ArrayList<NodeFeatures>();

	/**
	 * An arraylist of all haul units on Road
	 */
	public ArrayList<Equipment> equipmentsOnRoads = new ArrayList<Equipment>();

  /**
   * Text file opened in append mode under the lanvofen folder; onDestroy closes it.
   */
  public TextFile coordFile = new TextFile(this, "/lanvofen/", TextFile.WRITE_APPEND, "", null, null);

	public Network network; // the road network built in constructRoadNetwork
	public Node parkingNode;  // A pointer to the Parking node assigned through DB.
	/**
	 * Mine coordinate origin built in constructRoadNetwork from the general table. Its easting and
	 * elevation are subtracted from every node and path coordinate, and each northing is
	 * subtracted from it, so that points further north get a smaller y value on screen.
	 */
	public NodeFeatures cOrigin;
	/**
	 * Break id read by the next startBreak action. startShift resets it to 0 and each startBreak
	 * adds one, so within a shift the breaks table is walked as ids 0, 1, 2 and so on.
	 */
	public int nextBreak;

	/**
	 * hdNonZeroDelays and statBunchingDelays feed the pie chart chart1: the bunching slice is the
	 * count of hdNonZeroDelays, and the other slice is the count of statBunchingDelays minus that
	 * count.
	 */
	public HistogramSmartData hdNonZeroDelays = new HistogramSmartData(10, 0.1, true, false, 0.1, 0.1);
	public HistogramSmartData fullSpeed = new HistogramSmartData(10, 0.1, false, false, 0.1, 0.1);
	public HistogramSmartData emptySpeed = new HistogramSmartData(10, 0.1, false, false, 0.1, 0.1);
	public HistogramSmartData statBunchingDelays = new HistogramSmartData(10, 0.1, true, false, 0.1, 0.1);
	public HistogramSmartData queueTime = new HistogramSmartData(10, 0.1, false, false, 0.1, 0.1);
	/**
	 * The aggregate run results from here down are filled by the update_ methods that doFinish
	 * calls. Each one is 0 when its cycle table holds no rows.
	 */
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
	public double fullSpeedAvg;
	public double emptySpeedAvg;

    @AnyLogicInternalCodegenAPI
    private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(Main.class);
    @AnyLogicInternalCodegenAPI
    public Map<String, IElementDescriptor> getElementDesciptors() {
        return elementDesciptors_xjal;
    }

    /**
     * Fixed scale shared by all instances; constructRoadNetwork and the route labels in onStartup
     * turn metre offsets from cOrigin into pixels with it.
     */
    @AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
    public static final Scale scale = new Scale(0.1);

    public Scale getScale() {
        return scale;
    }

    /**
     * Time events
     */
    public EventTimeout startBreak = new EventTimeout(this);
    /**
     * endBreak is in user mode and is restarted by each startBreak with that break's max_length in
     * minutes. When it fires, it clears the break flags on all equipment.
     */
    public EventTimeout endBreak = new EventTimeout(this);
    /**
     * startShift is the only cyclic business event. It first fires at 420 minutes and then every
     * 12 hours (7 h, 19 h, 31 h, and so on), and it is what first restarts the break chain.
     */
    public EventTimeout startShift = new EventTimeout(this);

    /**
     * Initialization events
     */
    public EventTimeout initializeLocations = new EventTimeout(this);
    /**
     * The first occurrence times fix the start-up order at 1 ms distributions, 2 ms locations, 3
     * ms load units and 4 ms haul units. This order matters: setHURequirement, called for each
     * load unit, looks up a rimpull holder and the load location's material destinations, so both
     * must already exist.
     */
    public EventTimeout initializeDistributions = new EventTimeout(this);
    /**
     * initializeLUs needs the localised material arrays of each load location, which
     * initializeLocations sets up one millisecond earlier.
     */
    public EventTimeout initializeLUs = new EventTimeout(this);
    /**
     * initializeHUs fires last, after every load unit has a schedule and a truck requirement.
     */
    public EventTimeout initializeHUs = new EventTimeout(this);

    /**
     * Technical events used for auto-updating the charts
     */
    @AnyLogicInternalCodegenAPI
    public EventTimeout _chart_autoUpdateEvent_xjal = new EventTimeout(this);

    @AnyLogicInternalCodegenAPI
    public EventTimeout _chart1_autoUpdateEvent_xjal = new EventTimeout(this);

    @AnyLogicInternalCodegenAPI
    protected static final int _STATECHART_COUNT_xjal = 0;

    /**
     * Identifies an event by reference comparison; any event not listed here goes to the
     * superclass.
     */
    @Override
    @AnyLogicInternalCodegenAPI
    public String getNameOf(EventTimeout event) {
        if (event == startBreak) return "startBreak";
        if (event == endBreak) return "endBreak";
        if (event == startShift) return "startShift";
        if (event == initializeLocations) return "initializeLocations";
        if (event == initializeDistributions) return "initializeDistributions";
        if (event == initializeLUs) return "initializeLUs";
        if (event == initializeHUs) return "initializeHUs";
        if (event == _chart_autoUpdateEvent_xjal) return "chart auto update event";
        if (event == _chart1_autoUpdateEvent_xjal) return "chart1 auto update event";
        return super.getNameOf(event);
    }

    /**
     * startBreak and endBreak are in user mode, so only the restart calls in executeActionOf
     * control when they fire. startShift and the chart updates repeat, and the four initializers
     * run once.
     */
    @Override
    @AnyLogicInternalCodegenAPI
    public EventTimeout.Mode getModeOf(EventTimeout event) {
        if (event == startBreak) return EVENT_TIMEOUT_MODE_USER;
        if (event == endBreak) return EVENT_TIMEOUT_MODE_USER;
        if (event == startShift) return EVENT_TIMEOUT_MODE_CYCLIC;
        if (event == initializeLocations) return EVENT_TIMEOUT_MODE_ONCE;
        if (event == initializeDistributions) return EVENT_TIMEOUT_MODE_ONCE;
        if (event == initializeLUs) return EVENT_TIMEOUT_MODE_ONCE;
        if (event == initializeHUs) return EVENT_TIMEOUT_MODE_ONCE;
        if (event == _chart_autoUpdateEvent_xjal) return EVENT_TIMEOUT_MODE_CYCLIC;
        if (event == _chart1_autoUpdateEvent_xjal) return EVENT_TIMEOUT_MODE_CYCLIC;
        return super.getModeOf(event);
    }

    /**
     * All times go through toModelTime, so the values stay correct whatever the model time unit
     * is.
     */
    @Override
    @AnyLogicInternalCodegenAPI
    public double getFirstOccurrenceTime(EventTimeout event) {
        if (event == startBreak) {
            return toModelTime(4, YEAR);
        }
        if (event == endBreak) {
            return toModelTime(0, MINUTE);
        }
        if (event == startShift) {
            return toModelTime(420, MINUTE);
        }
        if (event == initializeLocations) {
            return toModelTime(2, MILLISECOND);
        }
        if (event == initializeDistributions) {
            return toModelTime(1, MILLISECOND);
        }
        if (event == initializeLUs) {
            return toModelTime(3, MILLISECOND);
        }
        if (event == initializeHUs) {
            return toModelTime(4, MILLISECOND);
        }
        if (event == _chart_autoUpdateEvent_xjal) {
            return toModelTime(0, MINUTE);
        }
        if (event == _chart1_autoUpdateEvent_xjal) {
            return toModelTime(0, MINUTE);
        }
        return super.getFirstOccurrenceTime(event);
    }

    /**
     * Only the cyclic events use these periods: 12 hours for startShift and one minute for each
     * chart refresh.
     */
    @Override
    @AnyLogicInternalCodegenAPI
    public double evaluateTimeoutOf(EventTimeout event) {
        if (event == startBreak) {
            return toModelTime(0, MINUTE);
        }
        if (event == endBreak) {
            return toModelTime(0, MINUTE);
        }
        if (event == startShift) {
            return toModelTime(12, HOUR);
        }
        if (event == _chart_autoUpdateEvent_xjal) {
            return toModelTime(1, MINUTE);
        }
        if (event == _chart1_autoUpdateEvent_xjal) {
            return toModelTime(1, MINUTE);
        }
        return super.evaluateTimeoutOf(event);
    }

	//runs the action of each timeout event of this agent
	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(EventTimeout _e) {
		// Handles a break start. It reads the break row, schedules the next break and the end of
		// this one, builds a delay distribution for each equipment class, and then applies the
		// break to load units and haul units.
		if (_e == startBreak) {
			//exit if the break is off (for experiments)
			if(noDelayExperiment) return;
			
			//find the specific break
			Tuple currentBreak;
			// Reads the break whose id equals nextBreak. The breaks table must hold a row for
			// every id the chain reaches, otherwise currentBreak is null. The chain restarts
			// startBreak after time_to_next minutes only while that value is positive, so a row
			// with 0 ends the chain until the next shift.
			currentBreak = selectFrom(DBDescriptor.breaks).where(DBDescriptor.breaks.break_id.eq(nextBreak))
					.firstResult(DBDescriptor.breaks.break_name, DBDescriptor.breaks.time_to_next, DBDescriptor.breaks.max_length,
							DBDescriptor.breaks.lu_status, DBDescriptor.breaks.hu_status);
			
			//schedule next break
			if(currentBreak.get(DBDescriptor.breaks.time_to_next)>0) startBreak.restart(currentBreak.get(DBDescriptor.breaks.time_to_next), MINUTE);
			
			//set break length
			endBreak.restart(currentBreak.get(DBDescriptor.breaks.max_length), MINUTE);
			
			//set custom distributions
			double huTimes[] = selectFrom(DBDescriptor.random_delays).where(DBDescriptor.random_delays.reference_group.eq("HU")
					.and(DBDescriptor.random_delays.delay_type.eq(currentBreak.get(DBDescriptor.breaks.break_name))))
					.list(DBDescriptor.random_delays.time).stream().mapToDouble(num -> num).toArray();
			// The HU times and rates come from two queries with the same filter (reference group
			// HU and delay type equal to the break name), and the two arrays are paired by
			// position.
			double huRates[] = selectFrom(DBDescriptor.random_delays).where(DBDescriptor.random_delays.reference_group.eq("HU")
					.and(DBDescriptor.random_delays.delay_type.eq(currentBreak.get(DBDescriptor.breaks.break_name))))
					.list(DBDescriptor.random_delays.rate).stream().mapToDouble(num -> num).toArray();
			// Builds a custom distribution that interpolates linearly between the time points,
			// with the rates as weights. Each load unit and haul unit draws its own sample from it
			// below.
			CustomDistribution huCD = new CustomDistribution(huTimes, huRates, CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR, this); 	
			
			// The LU lists use the same pairing as the HU lists but filter on reference group LU.
			double luTimes[] = selectFrom(DBDescriptor.random_delays).where(DBDescriptor.random_delays.reference_group.eq("LU")
					.and(DBDescriptor.random_delays.delay_type.eq(currentBreak.get(DBDescriptor.breaks.break_name))))
					.list(DBDescriptor.random_delays.time).stream().mapToDouble(num -> num).toArray();
			double luRates[] = selectFrom(DBDescriptor.random_delays).where(DBDescriptor.random_delays.reference_group.eq("LU")
					.and(DBDescriptor.random_delays.delay_type.eq(currentBreak.get(DBDescriptor.breaks.break_name))))
					.list(DBDescriptor.random_delays.rate).stream().mapToDouble(num -> num).toArray();
			// luCD is sampled once for each eligible load unit, so two loaders on the same break
			// can receive different lengths.
			CustomDistribution luCD = new CustomDistribution(luTimes, luRates, CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR, this); 	
			
			// A status of exactly "Delay" books the break as delay. Any other value, including a
			// different spelling, books it as stand-by.
			String breakStatusLU = currentBreak.get(DBDescriptor.breaks.lu_status);
			String breakStatusHU = currentBreak.get(DBDescriptor.breaks.hu_status);
			
			// The counter advances only after the current row has been used, so the restart above
			// reads the following id.
			nextBreak++;
			
			// A load unit takes the break only if it takes breaks, is in its production state and
			// has no pending repair (repairTime is 0). Units that fail any test are skipped for
			// this break.
			for(LoadUnit lu : loadUnits){
				if(lu.equipTakesBreak && lu.inState(lu.productionState) && lu.repairTime == 0){
					if(breakStatusLU.equals("Delay")){
						lu.addDelay(luCD.get());
					} else {
						lu.addStandBy(luCD.get());
					}
				}
			}
			// Haul units waiting in the queue of a load unit without a surge loader are switched
			// out at once and flagged. All other haul units add a sampled length to their pending
			// delay or stand-by and are marked as called for a break.
			for (HaulUnit hu : haulUnits){
				if(hu.equipTakesBreak) {
					if(breakStatusHU.equals("Delay")){
						// No duration is sampled on this path. The unit stays inactive until
						// endBreak sends it back to production, so the break lasts max_length
						// minutes.
						if(hu.inState(hu.inLoadUnitQueue) && !hu.loadUnit.useSurgeLoader){
							send(EquipmentMessageList.msgDelay, hu);
							send(EquipmentMessageList.msgInActive, hu);
							hu.isHavingBreakinLUQ = true;
						} else {
							// Adds to any delay length already pending rather than replacing it;
							// for example, 2 minutes still pending plus a 5-minute sample leaves
							// 7.
							hu.delayLength += huCD.get();
							hu.isCalled4Break = true;
						}
					} else {
						// Mirrors the delay branch, but the queued unit gets a stand-by message
						// instead.
						if(hu.inState(hu.inLoadUnitQueue) && !hu.loadUnit.useSurgeLoader){
							send(EquipmentMessageList.msgStandBy, hu);
							send(EquipmentMessageList.msgInActive, hu);
							hu.isHavingBreakinLUQ = true;
						} else {
							// Adds the sample to the pending stand-by length, in the same way as
							// the delay branch does for delayLength.
							hu.standByLength += huCD.get();
							hu.isCalled4Break = true;
						}
					}
				}
			}
		} else if (_e == endBreak) {
			// Clears the break call on every load unit and haul unit. Pending delayLength and
			// standByLength values are left as they are.
			for(LoadUnit lu : loadUnits){
				lu.isCalled4Break = false;
			}
			for(HaulUnit hu : haulUnits){
				hu.isCalled4Break = false;
				// Only haul units that were parked in a loader queue by startBreak are resumed
				// with production and active messages; the flag is cleared so a later endBreak
				// does not resume them twice.
				if(hu.isHavingBreakinLUQ){
					send(EquipmentMessageList.msgProduction, hu);
					send(EquipmentMessageList.msgActive, hu);
					hu.isHavingBreakinLUQ = false;
				}
			}
		} else if (_e == startShift) {
			// Restarts the break chain at once, with a 0-second delay, and starts it again from
			// break id 0 on every shift.
			startBreak.restart(0, SECOND);
			nextBreak = 0;
			// Each haul unit draws a new lock flag every shift with its own probability; with
			// lockProbability 0.3, a unit is locked to its load unit in about 30% of shifts.
			for(HaulUnit hu : haulUnits){
				hu.isLocked2LoadUnit = randomTrue(hu.lockProbability);
			}
		} else if (_e == initializeLocations) {
			// Profiler and mixed fleet runs reduce the mine to one dump location and one load
			// location, chosen by dlName and llName, and give the load location unlimited
			// material. All other experiments set up every location from the database.
			if(getExperiment() instanceof RoadProfilerExperiment || getExperiment() instanceof MixedFleetAnalyzer){
				//For the road profiler and mixed fleet experiments only the named dump location and load location are kept.
				RoadAnalyzerView.navigateTo();
				
				//Iterate backwards so that removals do not shift the indices still to be visited.
				for(int iLoop = dumpLocations.size() - 1; iLoop >= 0; iLoop--){
					// dumpLocations(i) is a positional lookup, so after the removals the kept dump
					// location sits at index 0, which the load location setup below relies on.
					DumpLocation dl = dumpLocations.get(iLoop);
					if(dl.locationName.equals(dlName)){
						// allNodes is indexed by node id, so nodeID must be the position of the
						// node in allNodes.
						dl.set_locationNode(allNodes.get(dl.nodeID));
						dl.set_isStockpile(false);
						// The rejection ids are forced to -1, so both set_ calls below that test
						// for an id above -1 produce null. Because isStockpile was set to false
						// first, SPloadLoc also becomes null.
						dl.set_cRejLoadLocID(-1);
						dl.set_pRejLoadLocID(-1);
						dl.setLocation(dl.locationNode);
						// The isStockpile test reads the value that set_isStockpile(false) has
						// just stored, so this always passes null here.
						dl.set_SPloadLoc(dl.isStockpile ? loadLocations(dl.SPloadLocID) : null);
						dl.set_cRejLoadLoc(dl.cRejLoadLocID > -1 ? loadLocations(dl.cRejLoadLocID) : null);
						dl.set_pRejLoadLoc(dl.pRejLoadLocID > -1 ? loadLocations(dl.pRejLoadLocID) : null);
					}else{
						// Removing the element shifts only the later entries, which the backward
						// loop has already visited.
						remove_dumpLocations(dl);
					}
				}
				// Applies the same backward keep-or-remove pass to the load locations, this time
				// using llName.
				for(int iLoop = loadLocations.size() - 1; iLoop >= 0; iLoop--){
					LoadLocation ll = loadLocations.get(iLoop);
					if(ll.locationName.equals(llName)){
						ll.set_locationNode(allNodes.get(ll.nodeID));
						ll.set_isStockpile(false);
						ll.setLocation(ll.locationNode);
						// isStockpile was set to false just above, so dumpLoc is null for the kept
						// location.
						ll.set_dumpLoc(ll.isStockpile ? dumpLocations(ll.dumpLocID) : null);
						
						//localize location
						double mQ[] = new double[numMaterialTypes];
						boolean mIsStrip[] = new boolean[numMaterialTypes];
						DumpLocation mPDL[] = new DumpLocation[numMaterialTypes];
						DumpLocation mSDL[] = new DumpLocation[numMaterialTypes];
						double totalQuan = 0;
						double totalStripQuan = 0;
					
						// Every material type gets 999999 units, is marked as stripping and is
						// sent to the first dump location. With three material types, totalQuan
						// and totalStripQuan both come to 2,999,997.
						for(int mLoop = 0; mLoop < numMaterialTypes; mLoop++){
							mQ[mLoop] = 999999;
							mIsStrip[mLoop] = true;
							// Index 0 is the single dump location left after the pass above,
							// provided dlName matched one; if none matched, the list is empty at
							// this point.
							mPDL[mLoop] = dumpLocations.get(0);
							mSDL[mLoop] = dumpLocations.get(0);
							totalQuan+=999999;
							totalStripQuan+=999999;
						}
						
						// The new arrays replace any earlier ones, so the location's quantities
						// start from these values rather than from the database.
						ll.currentMaterialQuan = mQ;
						ll.currentTotalQuan = totalQuan;
						ll.currentTotalStripping = totalStripQuan;
						ll.materialIsStripping = mIsStrip;
						ll.movedMaterialQuan = new double[numMaterialTypes];
						
						ll.primaryMaterialDestination = mPDL;
						ll.secondaryMaterialDestination = mSDL;
						// The exposed quantity restarts from the location's initial parameter in
						// both branches.
						ll.currentExposedQuan = ll.initialExposedQuan;
					}else{
						remove_loadLocations(ll);
					}
				}
			}else{
				// Normal runs: each load location gets its node, its stockpile dump target and
				// per-material arrays built from load_loc_material.
				for(LoadLocation ll : loadLocations){
					
					// The same rule applies as for the dump locations: node ids are used as
					// positions in allNodes.
					ll.set_locationNode(allNodes.get(ll.nodeID));
					ll.setLocation(ll.locationNode);
					
					// dumpLocations(dumpLocID) looks up a dump location by its position in the
					// population, so dump_loc_id values must match the order of the dump_locations
					// table rows.
					ll.set_dumpLoc(ll.isStockpile ? dumpLocations(ll.dumpLocID) : null);
					
					//localize location
					double mQ[] = new double[numMaterialTypes];
					boolean mIsStrip[] = new boolean[numMaterialTypes];
					DumpLocation mPDL[] = new DumpLocation[numMaterialTypes];
					DumpLocation mSDL[] = new DumpLocation[numMaterialTypes];
					double totalQuan = 0;
					double totalStripQuan = 0;
					
					// material_type_id is used as an array index, so it must lie in 0 to
					// numMaterialTypes-1. A type with no row keeps quantity 0, stripping false and
					// null destinations.
					List<Tuple> loadLocMaterial;
					loadLocMaterial = selectFrom(DBDescriptor.load_loc_material).where(DBDescriptor.load_loc_material.load_loc_id.eq(ll.locationID)).
						list(DBDescriptor.load_loc_material.material_type_id, DBDescriptor.load_loc_material.quan, DBDescriptor.load_loc_material.primary_dump_loc_id, DBDescriptor.load_loc_material.secondary_dump_loc_id,
								DBDescriptor.load_loc_material.is_stripping);
					// Both dump location ids in a row are also positional indexes into
					// dumpLocations.
					for(Tuple llM : loadLocMaterial){
						mQ[llM.get(DBDescriptor.load_loc_material.material_type_id)] = llM.get(DBDescriptor.load_loc_material.quan);
						mIsStrip[llM.get(DBDescriptor.load_loc_material.material_type_id)] = llM.get(DBDescriptor.load_loc_material.is_stripping);
						mPDL[llM.get(DBDescriptor.load_loc_material.material_type_id)] = dumpLocations.get(llM.get(DBDescriptor.load_loc_material.primary_dump_loc_id));
						mSDL[llM.get(DBDescriptor.load_loc_material.material_type_id)] = dumpLocations.get(llM.get(DBDescriptor.load_loc_material.secondary_dump_loc_id));
						totalQuan+=llM.get(DBDescriptor.load_loc_material.quan);
						// Stripping quantity counts only when the location has a positive
						// stripping ratio. For example, rows of 500 stripping and 300 ore give
						// totalQuan 800 and totalStripQuan 500 with ratio 2, but totalStripQuan 0
						// with ratio 0.
						if(ll.strippingRatio > 0 && mIsStrip[llM.get(DBDescriptor.load_loc_material.material_type_id)] ) totalStripQuan+=llM.get(DBDescriptor.load_loc_material.quan);
					}
					
					ll.currentMaterialQuan = mQ;
					ll.currentTotalQuan = totalQuan;
					ll.currentTotalStripping = totalStripQuan;
					ll.materialIsStripping = mIsStrip;
					// Moved quantities start at zero for every material type.
					ll.movedMaterialQuan = new double[numMaterialTypes];
					
					ll.primaryMaterialDestination = mPDL;
					ll.secondaryMaterialDestination = mSDL;
					ll.currentExposedQuan = ll.initialExposedQuan;
				}
				
				// Dump locations get their node, and their stockpile source is linked only when
				// isStockpile is set. A rejection id of -1 means no rejection target, while any
				// other value is a position in loadLocations.
				for(DumpLocation dl : dumpLocations){
					
					dl.set_locationNode(allNodes.get(dl.nodeID));
					dl.setLocation(dl.locationNode);
					
					dl.set_SPloadLoc(dl.isStockpile ? loadLocations(dl.SPloadLocID) : null);
					dl.set_cRejLoadLoc(dl.cRejLoadLocID > -1 ? loadLocations(dl.cRejLoadLocID) : null);
					dl.set_pRejLoadLoc(dl.pRejLoadLocID > -1 ? loadLocations(dl.pRejLoadLocID) : null);
					
				}
			}
		} else if (_e == initializeDistributions) {
			// Both type counts come from the general table. The loops visit every combination of
			// LU type, HU type and material, so 2 LU types, 3 HU types and 2 materials mean 12
			// lookups.
			int luTypes = selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.num_lu_types);
			int huTypes = selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.num_hu_types);
			for(int i = 0; i < luTypes; i++){
				for(int j = 0; j < huTypes; j++){
					for(int k = 0; k < numMaterialTypes; k++){
						// Each combination must have a hu_lu_material row, because the allowed
						// flag is read from the result without a null check.
						Tuple hlm = selectFrom(DBDescriptor.hu_lu_material).where(DBDescriptor.hu_lu_material.lu_type_id.eq(i).and(DBDescriptor.hu_lu_material.hu_type_id.eq(j)
								.and(DBDescriptor.hu_lu_material.material_type_id.eq(k)))).firstResult(DBDescriptor.hu_lu_material.max_quan, DBDescriptor.hu_lu_material.allowed, DBDescriptor.hu_lu_material.spot_time_probability,
								DBDescriptor.hu_lu_material.spot_time_sigma, DBDescriptor.hu_lu_material.spot_time_mean);
						// A holder is created only for allowed combinations, with the maximum
						// quantity and the three spot time values of that row; holder indexes
						// therefore follow the loop order, skipping disallowed combinations.
						if(hlm.get(DBDescriptor.hu_lu_material.allowed)) add_distributionHolders(i,j,k,hlm.get(DBDescriptor.hu_lu_material.max_quan), hlm.get(DBDescriptor.hu_lu_material.spot_time_probability),
								hlm.get(DBDescriptor.hu_lu_material.spot_time_sigma),hlm.get(DBDescriptor.hu_lu_material.spot_time_mean)	);
					}
				}
			}
			
		} else if (_e == initializeLUs) {
			// Gives every load unit its allowed materials, its mining schedule, its starting face
			// and its truck requirement, then puts it into production.
			LoadUnit lu;
			
			// In profiler and mixed fleet runs, only the load unit named luName is kept. It is
			// given one schedule on the single remaining load location.
			if(getExperiment() instanceof RoadProfilerExperiment || getExperiment() instanceof MixedFleetAnalyzer){
				int numLus = selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.num_lu);
				// parkingNode is available here because constructRoadNetwork ran in onStartup,
				// before any start-up timeout fired.
				loadUnitPool.set_homeNodes(parkingNode);
				loadUnitPool.set_capacity(numLus);
				// The loop walks backwards so that remove_loadUnits does not shift entries still
				// to be visited.
				for(int jLoop = loadUnits.size() - 1; jLoop >= 0; jLoop--){
					lu = loadUnits.get(jLoop);
					if(lu.equipName.equals(luName)){
						MiningSchedule ms;
						lu.allowedMaterial = new boolean[numMaterialTypes];
						int matT = -1;
						// A material is allowed when the unit's type can load it with any haul
						// unit type. matT ends as the highest allowed index, so allowed materials
						// 0 and 2 give matT 2, and matT stays -1 if none is allowed.
						for(int iLoop = 0; iLoop < numMaterialTypes; iLoop++){
							if(selectFrom(DBDescriptor.hu_lu_material).where(DBDescriptor.hu_lu_material.lu_type_id.eq(lu.equipTypeID)
									.and(DBDescriptor.hu_lu_material.material_type_id.eq(iLoop).and(DBDescriptor.hu_lu_material.allowed.isTrue()))).hasResults()) {
								lu.allowedMaterial[iLoop] = true;
								matT = iLoop;
							}
						}
						// deliver hands the message over immediately, so the unit is initialised
						// before its schedule is set. The send calls further down are delivered
						// asynchronously.
						deliver(EquipmentMessageList.msgInitialized, lu);
						// The single schedule targets the only remaining load location, with
						// sequence 0 and a planned quantity of 999999.
						ms = new MiningSchedule(loadLocations.get(0), matT, 0, 999999);
						lu.miningSchedule.add(ms);

						lu.currentSchedule = lu.miningSchedule.get(0);
						// Counts the unit at the face, links the unit to the location, and moves
						// it to the location's node. lastVisitedNode is the start point of the
						// distance terms in getTruckAssignment and setNextLoadLocation.
						lu.currentSchedule.loadLocation.currentNumLUs++;
						lu.connectedLoadLocation.connectTo(lu.currentSchedule.loadLocation);
						lu.setLocation(allNodes.get(lu.currentSchedule.loadLocation.nodeID));
						lu.lastVisitedNode = allNodes.get(lu.currentSchedule.loadLocation.nodeID);
						
						// Needs currentSchedule and the location's primaryMaterialDestination, so
						// it must follow the schedule assignment above.
						setHURequirement(lu);
						
						// Registers the unit for the headway search in getSegSpeedsMPS.
						equipmentsOnRoads.add(lu);
						send(EquipmentMessageList.msgProduction, lu);
						send(EquipmentMessageList.msgActive, lu);
						// A unit with a surge loader also starts its surge loading cycle right
						// away.
						if(lu.useSurgeLoader) lu.startLoadingSL.inject();
					}else{
						// Removes the load unit and destroys it, so only the named unit remains in
						// the population.
						remove_loadUnits(lu);
					}
				}
				// Skips the normal database schedule setup below.
				return;
			}
			
			//load in the mining schedule from the database
			
			List<Tuple> possibleLLs;
			
			// Normal runs: the pool gets the parking home node and a capacity taken from num_lu.
			int numLus = selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.num_lu);
			loadUnitPool.set_homeNodes(parkingNode);
			loadUnitPool.set_capacity(numLus);
			//find lu in population, add its mining schedule, send msgProduction and msgActive
			for(int iLoop = 0; iLoop < loadUnits.size(); iLoop++){
				// Units are handled in population order, so index order decides the order in which
				// faces gain currentNumLUs.
				lu = loadUnits.get(iLoop);
				MiningSchedule ms;
				// Allowed materials are computed in the same way as in the profiler branch: any
				// allowed hu_lu_material row for the unit's type.
				lu.allowedMaterial = new boolean[numMaterialTypes];
				for(int iLoop1 = 0; iLoop1 < numMaterialTypes; iLoop1++){
					if(selectFrom(DBDescriptor.hu_lu_material).where(DBDescriptor.hu_lu_material.lu_type_id.eq(lu.equipTypeID)
							.and(DBDescriptor.hu_lu_material.material_type_id.eq(iLoop1).and(DBDescriptor.hu_lu_material.allowed.isTrue()))).hasResults()) lu.allowedMaterial[iLoop1] = true;
				}
				deliver(EquipmentMessageList.msgInitialized, lu);
				// The schedule rows are ordered by sequence, so miningSchedule.get(0) is the
				// lowest sequence. load_loc_id is a position in loadLocations.
				possibleLLs = selectFrom(DBDescriptor.lu_schedule).where(DBDescriptor.lu_schedule.lu_id.eq(lu.equipID)).orderBy(DBDescriptor.lu_schedule.sequence.asc())
						.list(DBDescriptor.lu_schedule.load_loc_id, DBDescriptor.lu_schedule.material_type_id, DBDescriptor.lu_schedule.sequence, DBDescriptor.lu_schedule.quan);
				Iterator iterator = possibleLLs.iterator();
				while(iterator.hasNext()){
					Tuple scheduleRow = (Tuple)iterator.next();
					ms = new MiningSchedule(loadLocations.get(scheduleRow.get(DBDescriptor.lu_schedule.load_loc_id)),
							scheduleRow.get(DBDescriptor.lu_schedule.material_type_id),scheduleRow.get(DBDescriptor.lu_schedule.sequence),
							scheduleRow.get(DBDescriptor.lu_schedule.quan));
					lu.miningSchedule.add(ms);
				}
				
				// A sequence-based unit starts at its first schedule; any other unit starts at its
				// initial face, on the material chosen below.
				if(lu.sequenceBased){
					lu.currentSchedule = lu.miningSchedule.get(0);
				} else {
					LoadLocation loadLoc = loadLocations.get(lu.initFaceID);
					// Starts from the material with the largest quantity; the loop may override
					// it. For example, quantities of 800 (stripping), 300 (ore) and 0 give index 0
					// first and then index 1.
					int matID = UtilitiesArray.indexOfMax(loadLoc.currentMaterialQuan);
					// When several material types exist and some quantity is exposed, the choice
					// switches to the last non-stripping material with a positive quantity.
					if(loadLoc.numMaterialTypes > 1 && loadLoc.currentExposedQuan > 0){
						for(int iLoop1 = 0; iLoop1 < numMaterialTypes; iLoop1++){
							if(!loadLoc.materialIsStripping[iLoop1] && loadLoc.currentMaterialQuan[iLoop1] > 0) matID = iLoop1;
						}
					}
					// Copied into a separate local so the lambda below can capture the chosen
					// value.
					int mt = matID;
					// findFirst returns null when no schedule row matches this location and
					// material, so lu_schedule must hold a row for initFaceID with the chosen
					// material; the currentNumLUs line after this block dereferences the result.
					ms = UtilitiesCollection.findFirst(lu.miningSchedule, m -> (m.loadLocation == loadLoc && m.materialTypeID == mt));

					lu.currentSchedule = ms;
					// Only units that are not sequence-based get a random move timer, drawn from
					// their own time-between-moves distribution.
					lu.randomMoveEvent.restart(lu.tbmDistribution());
				}
				// These steps are the same as in the profiler branch: count, link, position,
				// requirement and production start.
				lu.currentSchedule.loadLocation.currentNumLUs++;
				lu.connectedLoadLocation.connectTo(lu.currentSchedule.loadLocation);
				lu.setLocation(allNodes.get(lu.currentSchedule.loadLocation.nodeID));
				lu.lastVisitedNode = allNodes.get(lu.currentSchedule.loadLocation.nodeID);
				
				setHURequirement(lu);
				
				equipmentsOnRoads.add(lu);
				// The production and active messages are sent only after the schedule and truck
				// requirement are set.
				send(EquipmentMessageList.msgProduction, lu);
				send(EquipmentMessageList.msgActive, lu);
				if(lu.useSurgeLoader) lu.startLoadingSL.inject();
			}
			
		} else if (_e == initializeHUs) {
			// Only the road profiler creates one haul unit for each type named htName. The mixed
			// fleet analyser falls through to the full fleet setup below.
			if(getExperiment() instanceof RoadProfilerExperiment){
				// Unit counts are ordered by type_id, and each type row is then fetched by its
				// position in this order, so type ids must run from 0 without gaps.
				int[] numHUofTypes = selectFrom(DBDescriptor.hu_types).orderBy(DBDescriptor.hu_types.type_id.asc()).list(DBDescriptor.hu_types.num_hu).stream().mapToInt(d -> d).toArray();
				int huID = 0;
				for(int iLoop = 0; iLoop < numHUofTypes.length; iLoop++){
					HaulUnit hu;
					Tuple ht = selectFrom(DBDescriptor.hu_types).where(DBDescriptor.hu_types.type_id.eq(iLoop))
							.firstResult(DBDescriptor.hu_types.type_name, DBDescriptor.hu_types.match_factor, DBDescriptor.hu_types.weight, DBDescriptor.hu_types.lock_probability, DBDescriptor.hu_types.min_empty_speed,
									DBDescriptor.hu_types.avg_empty_speed, DBDescriptor.hu_types.max_empty_speed, DBDescriptor.hu_types.min_full_speed, DBDescriptor.hu_types.avg_full_speed, DBDescriptor.hu_types.max_full_speed,
									DBDescriptor.hu_types.nominal_capacity, DBDescriptor.hu_types.loaded_weight, DBDescriptor.hu_types.takes_break, DBDescriptor.hu_types.is_electric, DBDescriptor.hu_types.recharge_delay, DBDescriptor.hu_types.acceleration, DBDescriptor.hu_types.deceleration);
					// String equality with htName; a null htName throws here when called on the
					// type name.
					if(ht.get(DBDescriptor.hu_types.type_name).equals(htName)){
						// huID counts only the units created, so names run T0, T1 and so on in
						// type order.
						hu = add_haulUnits(huID, "T"+huID, iLoop, ht.get(DBDescriptor.hu_types.type_name), ht.get(DBDescriptor.hu_types.takes_break), true, routeProvider, ht.get(DBDescriptor.hu_types.match_factor), ht.get(DBDescriptor.hu_types.weight),
								ht.get(DBDescriptor.hu_types.lock_probability), ht.get(DBDescriptor.hu_types.min_empty_speed), ht.get(DBDescriptor.hu_types.avg_empty_speed), ht.get(DBDescriptor.hu_types.max_empty_speed), ht.get(DBDescriptor.hu_types.min_full_speed),
								ht.get(DBDescriptor.hu_types.avg_full_speed), ht.get(DBDescriptor.hu_types.max_full_speed), ht.get(DBDescriptor.hu_types.nominal_capacity), ht.get(DBDescriptor.hu_types.loaded_weight), ht.get(DBDescriptor.hu_types.is_electric),
								ht.get(DBDescriptor.hu_types.recharge_delay), ht.get(DBDescriptor.hu_types.acceleration), ht.get(DBDescriptor.hu_types.deceleration));
						// Every haul unit starts at the parking node, which is also its first
						// lastVisitedNode.
						hu.setLocation(parkingNode);
						hu.lastVisitedNode = parkingNode;
						equipmentsOnRoads.add(hu);
						send(EquipmentMessageList.msgProduction, hu);
						send(EquipmentMessageList.msgActive, hu);
						huID++;
					}
				}
				// The early return skips the full fleet setup.
				return;
			}
			//load in the haul unit info from the database
			int[] numHUofTypes = selectFrom(DBDescriptor.hu_types).orderBy(DBDescriptor.hu_types.type_id.asc()).list(DBDescriptor.hu_types.num_hu).stream().mapToInt(d -> d).toArray();
			// IDs run across all types. With num_hu values of 3 and 2, units T0 to T2 are type 0
			// and T3 to T4 are type 1.
			int huID = 0;
			for(int iLoop = 0; iLoop < numHUofTypes.length; iLoop++){
				HaulUnit hu;
				// Each type row is read once and reused for all units of that type.
				Tuple ht = selectFrom(DBDescriptor.hu_types).where(DBDescriptor.hu_types.type_id.eq(iLoop))
						.firstResult(DBDescriptor.hu_types.type_name, DBDescriptor.hu_types.match_factor, DBDescriptor.hu_types.weight, DBDescriptor.hu_types.lock_probability, DBDescriptor.hu_types.min_empty_speed,
								DBDescriptor.hu_types.avg_empty_speed, DBDescriptor.hu_types.max_empty_speed, DBDescriptor.hu_types.min_full_speed, DBDescriptor.hu_types.avg_full_speed, DBDescriptor.hu_types.max_full_speed,
								DBDescriptor.hu_types.nominal_capacity, DBDescriptor.hu_types.loaded_weight, DBDescriptor.hu_types.takes_break, DBDescriptor.hu_types.is_electric, DBDescriptor.hu_types.recharge_delay, DBDescriptor.hu_types.acceleration, DBDescriptor.hu_types.deceleration);
				for(int jLoop = 0; jLoop < numHUofTypes[iLoop]; jLoop++){
					// Every haul unit is created with repairOnSite set to true and shares the
					// single routeProvider.
					hu = add_haulUnits(huID, "T"+huID, iLoop, ht.get(DBDescriptor.hu_types.type_name), ht.get(DBDescriptor.hu_types.takes_break), true, routeProvider, ht.get(DBDescriptor.hu_types.match_factor), ht.get(DBDescriptor.hu_types.weight),
							ht.get(DBDescriptor.hu_types.lock_probability), ht.get(DBDescriptor.hu_types.min_empty_speed), ht.get(DBDescriptor.hu_types.avg_empty_speed), ht.get(DBDescriptor.hu_types.max_empty_speed), ht.get(DBDescriptor.hu_types.min_full_speed),
							ht.get(DBDescriptor.hu_types.avg_full_speed), ht.get(DBDescriptor.hu_types.max_full_speed), ht.get(DBDescriptor.hu_types.nominal_capacity), ht.get(DBDescriptor.hu_types.loaded_weight), ht.get(DBDescriptor.hu_types.is_electric),
							ht.get(DBDescriptor.hu_types.recharge_delay), ht.get(DBDescriptor.hu_types.acceleration), ht.get(DBDescriptor.hu_types.deceleration));
					// The unit joins equipmentsOnRoads and is put into production and made active
					// in the same way as the load units.
					hu.setLocation(parkingNode);
					hu.lastVisitedNode = parkingNode;
					equipmentsOnRoads.add(hu);
					send(EquipmentMessageList.msgProduction, hu);
					send(EquipmentMessageList.msgActive, hu);
					huID++;
				}
			}
		} else if (_e == _chart_autoUpdateEvent_xjal) {
			// Refreshes the histogram once a minute through its cyclic timeout.
			chart.updateData();
		} else if (_e == _chart1_autoUpdateEvent_xjal) {
			chart1.updateData();
		} else {
			super.executeActionOf(_e);
		}
	}

    @AnyLogicInternalCodegenAPI
    private static final AgentAnimationSettings _haulUnits_animationSettings_xjal = new AgentAnimationSettings(1000L, 1000000000L);

    @AnyLogicInternalCodegenAPI
    private static final AgentAnimationSettings _loadUnits_animationSettings_xjal = new AgentAnimationSettings(1000L, 1000000000L);

    @AnyLogicInternalCodegenAPI
    private static final AgentAnimationSettings _distributionHolders_animationSettings_xjal = new AgentAnimationSettings(1000L, 1000000000L);

    /**
     * Resource pool of load units; initializeLUs sets its capacity from num_lu and its home node
     * to the parking node.
     */
    public ResourcePool<LoadUnit> loadUnitPool;

    /**
     * Shared transporter control whose shortest path search getRoute uses for every route.
     */
    public TransporterControl<Equipment> routeProvider;

    /**
     * The pool and route provider are matched by reference; any other agent goes to the
     * superclass.
     */
    @Override
    public String getNameOf(Agent ao) {
        if (ao == loadUnitPool) {
            return "loadUnitPool";
        } else if (ao == routeProvider) {
            return "routeProvider";
        } else {
            return super.getNameOf(ao);
        }
    }

    /**
     * No embedded agent gets its own settings here.
     */
    @Override
    public AgentAnimationSettings getAnimationSettingsOf(Agent ao) {
        return super.getAnimationSettingsOf(ao);
    }

    //haulUnits population
    @AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "HaulUnit")
    public _haulUnits_Population haulUnits = new _haulUnits_Population(this);

    //loadUnits population
    /*
     * The loaders (Load Units) used in the mine configuration.
     */
    @AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "LoadUnit")
    public _loadUnits_Population loadUnits = new _loadUnits_Population(this);

    //loadLocations population
    @AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "LoadLocation")
    public _loadLocations_Population loadLocations = new _loadLocations_Population(this);

    //dumpLocations population
    @AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "DumpLocation")
    public _dumpLocations_Population dumpLocations = new _dumpLocations_Population(this);

    //distributionHolders population: the rimpull holders of the haul unit types
    @AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "DistributionHolder")
    public _distributionHolders_Population distributionHolders = new _distributionHolders_Population(this);

    /**
     * Static, so all Main instances in the JVM share it; doCreate loads it from hu_reroute only
     * while it is still null. It uses step interpolation, and an argument outside the table range
     * takes the nearest end value.
     */
    public static TableFunction huRerouteProb;

	/**
	 * Looks up the reroute probability for minutes to up in the shared table.
	 */
	public static final double huRerouteProb(double x) {
		return huRerouteProb.get(x);
	}

    /**
     * Returns the user-defined name of the argument agent or agent population, or null if the argument represents no agent
     */
    @Override
    public String getNameOf(AgentList<?> aolist) {
        // Populations are matched by reference; any other list goes to the superclass.
        if (aolist == haulUnits) {
            return "haulUnits";
        } else if (aolist == loadUnits) {
            return "loadUnits";
        } else if (aolist == loadLocations) {
            return "loadLocations";
        } else if (aolist == dumpLocations) {
            return "dumpLocations";
        } else if (aolist == distributionHolders) {
            return "distributionHolders";
        } else {
            return super.getNameOf(aolist);
        }
    }

    /**
     * @see com.anylogic.engine.Agent#getAnimationSettingsOf(AgentList)
     */
    @Override
    public AgentAnimationSettings getAnimationSettingsOf(AgentList<?> aolist) {
        // haulUnits, loadUnits and distributionHolders get custom animation settings here. Every
        // other population uses the superclass result.
        if (aolist == haulUnits) {
            return _haulUnits_animationSettings_xjal;
        }
        if (aolist == loadUnits) {
            return _loadUnits_animationSettings_xjal;
        }
        if (aolist == distributionHolders) {
            return _distributionHolders_animationSettings_xjal;
        }
        return super.getAnimationSettingsOf(aolist);
    }

    /**
     * Positional access; indexes shift after any remove_haulUnits call.
     */
    public HaulUnit haulUnits(int index) {
        return haulUnits.get(index);
    }

    /**
     * Adds an instance of the specified population with the specified default parameter values
     */
    public HaulUnit add_haulUnits() {
        // The new unit's index is the population size before it is added, and the instantiate call
        // puts it into the list before its defaults are applied and it is created.
        int index = haulUnits.size();
        HaulUnit haulUnit = instantiate_haulUnits_xjal(index);
        haulUnits.callSetupParameters(haulUnit, index);
        haulUnits.callCreate(haulUnit, index);
        haulUnit.start();
        return haulUnit;
    }

    /**
     * Adds an instance of the specified population with the specified parameter values
     */
    public HaulUnit add_haulUnits(int equipID, String equipName, int equipTypeID, String equipTypeName, boolean equipTakesBreak, boolean repairOnSite, TransporterControl routeProvider, double matchFactor, double weight, double lockProbability, double minEmptySpeed, double avgEmptySpeed, double maxEmptySpeed, double minFullSpeed, double avgFullSpeed, double maxFullSpeed, double nominalCap, double loadedWeight, boolean isElectric, double rechargeDelay, double acceleration, double deceleration) {
        // markParametersAreSet marks the values as supplied, so the default setup is not called;
        // every argument is copied onto the agent before callCreate and start.
        int index = haulUnits.size();
        HaulUnit haulUnit = instantiate_haulUnits_xjal(index);
        haulUnit.markParametersAreSet();
        haulUnit.equipID = equipID;
        haulUnit.equipName = equipName;
        haulUnit.equipTypeID = equipTypeID;
        haulUnit.equipTypeName = equipTypeName;
        haulUnit.equipTakesBreak = equipTakesBreak;
        haulUnit.repairOnSite = repairOnSite;
        haulUnit.routeProvider = routeProvider;
        haulUnit.matchFactor = matchFactor;
        haulUnit.weight = weight;
        haulUnit.lockProbability = lockProbability;
        haulUnit.minEmptySpeed = minEmptySpeed;
        haulUnit.avgEmptySpeed = avgEmptySpeed;
        haulUnit.maxEmptySpeed = maxEmptySpeed;
        haulUnit.minFullSpeed = minFullSpeed;
        haulUnit.avgFullSpeed = avgFullSpeed;
        haulUnit.maxFullSpeed = maxFullSpeed;
        haulUnit.nominalCap = nominalCap;
        haulUnit.loadedWeight = loadedWeight;
        haulUnit.isElectric = isElectric;
        haulUnit.rechargeDelay = rechargeDelay;
        haulUnit.acceleration = acceleration;
        haulUnit.deceleration = deceleration;
        // callCreate runs doBeforeCreate_haulUnits_xjal, which sets the environment and position,
        // and then creates the agent; start follows.
        haulUnits.callCreate(haulUnit, index);
        haulUnit.start();
        return haulUnit;
    }

    /**
     * Removes the specified agent from the specified population and destroys it removing from all models, if it is included there
     */
    public boolean remove_haulUnits(HaulUnit object) {
        // Returns false without side effects when the agent is not in this population; otherwise
        // it detaches the agent from the flowchart and marks it destroyed.
        if (!haulUnits._remove(object)) {
            return false;
        }

        object.removeFromFlowchart();
        object.setDestroyed();

        return true;
    }

    /**
     * Positional access, which initializeLUs and setNextLoadLocation rely on.
     */
    public LoadUnit loadUnits(int index) {
        return loadUnits.get(index);
    }

    /**
     * Adds an instance of the specified population with the specified default parameter values
     */
    public LoadUnit add_loadUnits() {
        // Unlike the parameterised version, this reads each value from lu_list through
        // setupParameters_loadUnits_xjal, using the new index as lu_id.
        int index = loadUnits.size();
        LoadUnit loadUnit = instantiate_loadUnits_xjal(index);
        loadUnits.callSetupParameters(loadUnit, index);
        loadUnits.callCreate(loadUnit, index);
        loadUnit.start();
        return loadUnit;
    }

    /**
     * Adds an instance of the specified population with the specified parameter values
     */
    public LoadUnit add_loadUnits(int equipID, String equipName, int equipTypeID, String equipTypeName, boolean equipTakesBreak, boolean repairOnSite, TransporterControl routeProvider, int initFaceID, boolean isShovel, double averageSpeed, double baseLoadingTime, double baseSpotTime, ResourcePool loadUnitPool, boolean sequenceBased, boolean useSurgeLoader, double SLMTBF, double SLMTTR, double SLRate, double SLSize, double bucketSize) {
        // Every value is taken from the arguments; no database lookup is made.
        int index = loadUnits.size();
        LoadUnit loadUnit = instantiate_loadUnits_xjal(index);
        loadUnit.markParametersAreSet();
        loadUnit.equipID = equipID;
        loadUnit.equipName = equipName;
        loadUnit.equipTypeID = equipTypeID;
        loadUnit.equipTypeName = equipTypeName;
        loadUnit.equipTakesBreak = equipTakesBreak;
        loadUnit.repairOnSite = repairOnSite;
        loadUnit.routeProvider = routeProvider;
        loadUnit.initFaceID = initFaceID;
        loadUnit.isShovel = isShovel;
        loadUnit.averageSpeed = averageSpeed;
        loadUnit.baseLoadingTime = baseLoadingTime;
        loadUnit.baseSpotTime = baseSpotTime;
        loadUnit.loadUnitPool = loadUnitPool;
        loadUnit.sequenceBased = sequenceBased;
        loadUnit.useSurgeLoader = useSurgeLoader;
        loadUnit.SLMTBF = SLMTBF;
        loadUnit.SLMTTR = SLMTTR;
        loadUnit.SLRate = SLRate;
        loadUnit.SLSize = SLSize;
        loadUnit.bucketSize = bucketSize;
        loadUnits.callCreate(loadUnit, index);
        loadUnit.start();
        return loadUnit;
    }

    /**
     * Removes the specified agent from the specified population and destroys it removing from all models, if it is included there
     */
    public boolean remove_loadUnits(LoadUnit object) {
        // initializeLUs removes load units this way while walking the list backwards.
        if (!loadUnits._remove(object)) {
            return false;
        }

        object.removeFromFlowchart();
        object.setDestroyed();

        return true;
    }

    /**
     * Used as a positional lookup by dumpLocID, SPloadLocID and the rejection ids.
     */
    public LoadLocation loadLocations(int index) {
        return loadLocations.get(index);
    }

    /**
     * Adds an instance of the specified population with the specified default parameter values
     */
    public LoadLocation add_loadLocations() {
        // Without a table row, every parameter falls back to its default value.
        int index = loadLocations.size();
        LoadLocation loadLocation = instantiate_loadLocations_xjal(index);
        loadLocations.callSetupParameters(loadLocation, index);
        loadLocations.callCreate(loadLocation, index);
        loadLocation.start();
        return loadLocation;
    }

    /**
     * Adds an instance of the specified population with the specified parameter values
     */
    public LoadLocation add_loadLocations(int locationID, String locationName, int maxNumLUs, double easting, double northing, double elevation, int nodeID, boolean isStockpile, int dumpLocID, Node locationNode, DumpLocation dumpLoc, int numMaterialTypes, double strippingRatio, double initialExposedQuan, boolean srBased) {
        // locationNode and dumpLoc are taken from the arguments here, while the table path leaves
        // them at their defaults until initializeLocations.
        int index = loadLocations.size();
        LoadLocation loadLocation = instantiate_loadLocations_xjal(index);
        loadLocation.markParametersAreSet();
        loadLocation.locationID = locationID;
        loadLocation.locationName = locationName;
        loadLocation.maxNumLUs = maxNumLUs;
        loadLocation.easting = easting;
        loadLocation.northing = northing;
        loadLocation.elevation = elevation;
        loadLocation.nodeID = nodeID;
        loadLocation.isStockpile = isStockpile;
        loadLocation.dumpLocID = dumpLocID;
        loadLocation.locationNode = locationNode;
        loadLocation.dumpLoc = dumpLoc;
        loadLocation.numMaterialTypes = numMaterialTypes;
        loadLocation.strippingRatio = strippingRatio;
        loadLocation.initialExposedQuan = initialExposedQuan;
        loadLocation.srBased = srBased;
        loadLocations.callCreate(loadLocation, index);
        loadLocation.start();
        return loadLocation;
    }

    /**
     * Removes the specified agent from the specified population and destroys it removing from all models, if it is included there
     */
    public boolean remove_loadLocations(LoadLocation object) {
        // Called by initializeLocations for the locations that profiler runs do not need.
        if (!loadLocations._remove(object)) {
            return false;
        }

        object.removeFromFlowchart();
        object.setDestroyed();

        return true;
    }

    /**
     * Positional lookup used by the load location setup for its stockpile and destination targets.
     */
    public DumpLocation dumpLocations(int index) {
        return dumpLocations.get(index);
    }

    /**
     * Adds an instance of the specified population with the specified default parameter values
     */
    public DumpLocation add_dumpLocations() {
        // Like the load locations, this uses the defaults when no table row is given.
        int index = dumpLocations.size();
        DumpLocation dumpLocation = instantiate_dumpLocations_xjal(index);
        dumpLocations.callSetupParameters(dumpLocation, index);
        dumpLocations.callCreate(dumpLocation, index);
        dumpLocation.start();
        return dumpLocation;
    }

    /**
     * Adds an instance of the specified population with the specified parameter values
     */
    public DumpLocation add_dumpLocations(int locationID, String locationName, int dumpCapacity, double easting, double northing, double elevation, int nodeID, boolean isStockpile, int SPloadLocID, Node locationNode, boolean isCrusher, LoadLocation SPloadLoc, double maxAllowedRate, int cRejLoadLocID, LoadLocation cRejLoadLoc, double cRejRate, int pRejLoadLocID, LoadLocation pRejLoadLoc, double pRejRate, int rejMaterialTypeID, double rejBatchSize, double crusherInRate, double crusherSize, double crusherOutRate) {
        // Every reference field, such as SPloadLoc and both rejection locations, is taken from the
        // arguments, as are all rates.
        int index = dumpLocations.size();
        DumpLocation dumpLocation = instantiate_dumpLocations_xjal(index);
        dumpLocation.markParametersAreSet();
        dumpLocation.locationID = locationID;
        dumpLocation.locationName = locationName;
        dumpLocation.dumpCapacity = dumpCapacity;
        dumpLocation.easting = easting;
        dumpLocation.northing = northing;
        dumpLocation.elevation = elevation;
        dumpLocation.nodeID = nodeID;
        dumpLocation.isStockpile = isStockpile;
        dumpLocation.SPloadLocID = SPloadLocID;
        dumpLocation.locationNode = locationNode;
        dumpLocation.isCrusher = isCrusher;
        dumpLocation.SPloadLoc = SPloadLoc;
        dumpLocation.maxAllowedRate = maxAllowedRate;
        dumpLocation.cRejLoadLocID = cRejLoadLocID;
        dumpLocation.cRejLoadLoc = cRejLoadLoc;
        dumpLocation.cRejRate = cRejRate;
        dumpLocation.pRejLoadLocID = pRejLoadLocID;
        dumpLocation.pRejLoadLoc = pRejLoadLoc;
        dumpLocation.pRejRate = pRejRate;
        dumpLocation.rejMaterialTypeID = rejMaterialTypeID;
        dumpLocation.rejBatchSize = rejBatchSize;
        dumpLocation.crusherInRate = crusherInRate;
        dumpLocation.crusherSize = crusherSize;
        dumpLocation.crusherOutRate = crusherOutRate;
        dumpLocations.callCreate(dumpLocation, index);
        dumpLocation.start();
        return dumpLocation;
    }

    /**
     * Removes the specified agent from the specified population and destroys it removing from all models, if it is included there
     */
    public boolean remove_dumpLocations(DumpLocation object) {
        // Removes dump locations that were not chosen by dlName.
        if (!dumpLocations._remove(object)) {
            return false;
        }

        object.removeFromFlowchart();
        object.setDestroyed();

        return true;
    }

    /**
     * Positional access to the holder population.
     */
    public DistributionHolder distributionHolders(int index) {
        return distributionHolders.get(index);
    }

    /**
     * Adds an instance of the specified population with the specified default parameter values
     */
    public DistributionHolder add_distributionHolders() {
        // The holder gets default type and material ids, so it matches no particular combination
        // until they are changed.
        int index = distributionHolders.size();
        DistributionHolder distributionHolder = instantiate_distributionHolders_xjal(index);
        distributionHolders.callSetupParameters(distributionHolder, index);
        distributionHolders.callCreate(distributionHolder, index);
        distributionHolder.start();
        return distributionHolder;
    }

    /**
     * Adds an instance of the specified population with the specified parameter values
     */
    public DistributionHolder add_distributionHolders(int luTypeID, int huTypeID, int materialTypeID, double maxQuan, double spotTimeProbability, double spotTimeSigma, double spotTimeMean) {
        // Called by initializeDistributions for each allowed combination of LU type, HU type and
        // material.
        int index = distributionHolders.size();
        DistributionHolder distributionHolder = instantiate_distributionHolders_xjal(index);
        distributionHolder.markParametersAreSet();
        distributionHolder.luTypeID = luTypeID;
        distributionHolder.huTypeID = huTypeID;
        distributionHolder.materialTypeID = materialTypeID;
        distributionHolder.maxQuan = maxQuan;
        distributionHolder.spotTimeProbability = spotTimeProbability;
        distributionHolder.spotTimeSigma = spotTimeSigma;
        distributionHolder.spotTimeMean = spotTimeMean;
        distributionHolders.callCreate(distributionHolder, index);
        distributionHolder.start();
        return distributionHolder;
    }

    /**
     * Removes the specified agent from the specified population and destroys it removing from all models, if it is included there
     */
    public boolean remove_distributionHolders(DistributionHolder object) {
        // Nothing in this class removes holders.
        if (!distributionHolders._remove(object)) {
            return false;
        }

        object.removeFromFlowchart();
        object.setDestroyed();

        return true;
    }

    /**
     * The new unit is owned by this agent and is appended to the list before its parameters are
     * set.
     */
    protected HaulUnit instantiate_haulUnits_xjal(int index) {
        HaulUnit haulUnit = new HaulUnit(getEngine(), this, haulUnits);
        haulUnits._add(haulUnit);
        return haulUnit;
    }

    /**
     * Called for each haul unit in the population while the model is created, and by
     * add_haulUnits() with no arguments. Every value comes from the agent's own default method;
     * the table argument is not read.
     */
    private void setupParameters_haulUnits_xjal(HaulUnit haulUnit, int index, TableInput table) {
        // set default parameters
        haulUnit.matchFactor = haulUnit._matchFactor_DefaultValue_xjal();
        haulUnit.weight = haulUnit._weight_DefaultValue_xjal();
        haulUnit.lockProbability = haulUnit._lockProbability_DefaultValue_xjal();
        haulUnit.minEmptySpeed = haulUnit._minEmptySpeed_DefaultValue_xjal();
        haulUnit.avgEmptySpeed = haulUnit._avgEmptySpeed_DefaultValue_xjal();
        haulUnit.maxEmptySpeed = haulUnit._maxEmptySpeed_DefaultValue_xjal();
        haulUnit.minFullSpeed = haulUnit._minFullSpeed_DefaultValue_xjal();
        haulUnit.avgFullSpeed = haulUnit._avgFullSpeed_DefaultValue_xjal();
        haulUnit.maxFullSpeed = haulUnit._maxFullSpeed_DefaultValue_xjal();
        haulUnit.nominalCap = haulUnit._nominalCap_DefaultValue_xjal();
        haulUnit.loadedWeight = haulUnit._loadedWeight_DefaultValue_xjal();
        haulUnit.isElectric = haulUnit._isElectric_DefaultValue_xjal();
        haulUnit.rechargeDelay = haulUnit._rechargeDelay_DefaultValue_xjal();
        haulUnit.acceleration = haulUnit._acceleration_DefaultValue_xjal();
        haulUnit.deceleration = haulUnit._deceleration_DefaultValue_xjal();

        // set default parameters specific to Equipment agent type
        haulUnit.equipID = haulUnit._equipID_DefaultValue_xjal();
        // These are the defaults of the Equipment base, set after the haul unit's own defaults.
        haulUnit.equipName = haulUnit._equipName_DefaultValue_xjal();
        haulUnit.equipTypeID = haulUnit._equipTypeID_DefaultValue_xjal();
        haulUnit.equipTypeName = haulUnit._equipTypeName_DefaultValue_xjal();
        haulUnit.equipTakesBreak = haulUnit._equipTakesBreak_DefaultValue_xjal();
        haulUnit.repairOnSite = haulUnit._repairOnSite_DefaultValue_xjal();
        haulUnit.routeProvider = haulUnit._routeProvider_DefaultValue_xjal();
    }

    /**
     * Sets the environment before creation and places the unit at its design position, which
     * matches its presentation shape.
     */
    @AnyLogicInternalCodegenAPI
    private void doBeforeCreate_haulUnits_xjal(HaulUnit haulUnit, int index, TableInput table) {
        // set references to population and model objects
        haulUnit.setEnvironment(this);

        // set graphics parameters at design time
        haulUnit.setXYZ(-310, -620, 0);
    }

    /**
     * The pool creates a bare LoadUnit when it needs a new unit, states its speed in km/h, and
     * reports loadUnits as the population for every unit.
     */
    protected ResourcePool<LoadUnit> instantiate_loadUnitPool_xjal() {
        return new ResourcePool<LoadUnit>(getEngine(), this, null) {
            @AnyLogicInternalCodegenAPI
            private static final long serialVersionUID = 588436371088821111L;

            @Override
            public Agent newUnit() {

                return _loadUnitPool_newUnit_xjal(this);
            }

            @AnyLogicInternalCodegenAPI
            @Override
            public SpeedUnits getUnitsForCodeOf_speed()
            {
                return KPH;
            }

        @Override
        public AgentList population(LoadUnit unit) {
                return _loadUnitPool_population_xjal(this, unit);
                }

            };
    }

    /**
     * Capacity starts at 0 and is set later by initializeLUs. The speed of 10 km/h is converted to
     * about 2.78 m/s.
     */
    private void setupParameters_loadUnitPool_xjal(ResourcePool<LoadUnit> pool, TableInput table) {

        // set default parameters
        // set default parameters specific to ResourcePool agent type
        pool.type = pool._type_DefaultValue_xjal();
        pool.capacityDefinitionType = pool._capacityDefinitionType_DefaultValue_xjal();
        pool.capacity = 0;
        pool.capacityBasedOnAttractors = pool._capacityBasedOnAttractors_DefaultValue_xjal();
        pool.capacitySchedule = pool._capacitySchedule_DefaultValue_xjal();
        pool.capacityScheduleOnOff = pool._capacityScheduleOnOff_DefaultValue_xjal();
        pool.shiftGroupSchedules = pool._shiftGroupSchedules_DefaultValue_xjal();
        pool.shiftGroupSizes = pool._shiftGroupSizes_DefaultValue_xjal();
        pool.shiftGroupsPlan = pool._shiftGroupsPlan_DefaultValue_xjal();
        pool.destroyExcessUnits = pool._destroyExcessUnits_DefaultValue_xjal();
        pool.speed = 10.0;
        pool.speed = KPH.convertTo(pool.speed, MPS);
        // parkingNode is still null at this point, because constructRoadNetwork runs later in
        // onStartup; initializeLUs then replaces the home nodes with the real parking node.
        pool.homeNodes = new INode[] { parkingNode };
        pool.showDefaultAnimationStatic = pool._showDefaultAnimationStatic_DefaultValue_xjal();
        pool.downtimeSource = pool._downtimeSource_DefaultValue_xjal();
        pool.downtimeList = pool._downtimeList_DefaultValue_xjal();
        pool.enableMaintenance = pool._enableMaintenance_DefaultValue_xjal();
        pool.maintenanceType = pool._maintenanceType_DefaultValue_xjal();
        pool.enableFailuresRepairs = pool._enableFailuresRepairs_DefaultValue_xjal();
        pool.countBusyOnlyTimeToFailure = pool._countBusyOnlyTimeToFailure_DefaultValue_xjal();
        pool.repairType = pool._repairType_DefaultValue_xjal();
        pool.enableBreaks = pool._enableBreaks_DefaultValue_xjal();
        pool.breaksSchedule = pool._breaksSchedule_DefaultValue_xjal();
        pool.enableCustomTasks = pool._enableCustomTasks_DefaultValue_xjal();
        pool.customTasks = pool._customTasks_DefaultValue_xjal();
        pool.customizeRequestChoice = pool._customizeRequestChoice_DefaultValue_xjal();
        // Units the pool creates are added to its custom population, which it reports as
        // loadUnits.
        pool.addToCustomPopulation = true;
        pool.forceStatisticsCollection = pool._forceStatisticsCollection_DefaultValue_xjal();
    }

    @AnyLogicInternalCodegenAPI
    private void doBeforeCreate_loadUnitPool_xjal(ResourcePool<LoadUnit> pool, TableInput table) {
    }

    /**
     * Adds the new load unit to the list before it is set up, which is the same order as for haul
     * units.
     */
    protected LoadUnit instantiate_loadUnits_xjal(int index) {
        LoadUnit loadUnit = new LoadUnit(getEngine(), this, loadUnits);
        loadUnits._add(loadUnit);
        return loadUnit;
    }
    
    /**
     * Each value comes from the lu_list row whose lu_id equals the population index, so lu ids
     * must be 0 to n-1 in population order. equipID is then simply the index.
     */
    private void setupParameters_loadUnits_xjal(LoadUnit self, int index, TableInput _t) { 
self.initFaceID = selectUniqueValue(int.class, "SELECT initial_face_id FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.isShovel = selectUniqueValue(boolean.class, "SELECT is_shovel FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.averageSpeed = selectUniqueValue(double.class, "SELECT average_speed FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.baseLoadingTime = selectUniqueValue(double.class, "SELECT base_loading_time FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.baseSpotTime = selectUniqueValue(double.class, "SELECT base_spot_time FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
// Every load unit shares this model's pool and route provider.
self.loadUnitPool = loadUnitPool;
self.sequenceBased = selectUniqueValue(boolean.class, "SELECT sequence_based FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.useSurgeLoader = selectUniqueValue(boolean.class, "SELECT use_surge_loader FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.SLMTBF = selectUniqueValue(double.class, "SELECT sl_mtbf FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.SLMTTR = selectUniqueValue(double.class, "SELECT sl_mttr FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.SLRate = selectUniqueValue(double.class, "SELECT sl_rate FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.SLSize = selectUniqueValue(double.class, "SELECT sl_size FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.bucketSize = selectUniqueValue(double.class, "SELECT bucket_size FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.equipID = index;
self.equipName = selectUniqueValue(String.class, "SELECT lu_code FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.equipTypeID = selectUniqueValue(int.class, "SELECT lu_type_id FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
// The type name is not read from lu_list; it keeps its default value.
self.equipTypeName = self._equipTypeName_DefaultValue_xjal();
self.equipTakesBreak = selectUniqueValue(boolean.class, "SELECT takes_break FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
// Load units are always repaired on site.
self.repairOnSite = true;
self.routeProvider = routeProvider;
 }
    @AnyLogicInternalCodegenAPI 
    private void doBeforeCreate_loadUnits_xjal(LoadUnit self, int index, TableInput _t) { 
            // The unit's movement speed is read again from average_speed and taken as km/h.
            self.setSpeed(selectUniqueValue(double.class, "SELECT average_speed FROM lu_list WHERE lu_id = ? LIMIT 2;", index), KPH );
    
    self.setEnvironment(this);
    
        // The design-time position matches the load unit presentation shape.
        self.setXYZ(-310,-590,0);
    
     }
 /**
  * Adds the new load location to the population before its parameters are set.
  */
 protected LoadLocation instantiate_loadLocations_xjal(int index) {
        LoadLocation _result_xjal;      	
        _result_xjal = new LoadLocation (getEngine(), this, loadLocations);
        loadLocations ._add(_result_xjal    );
    
        return _result_xjal;
 }
    
    /**
     * With a table row, each field comes from the column of the same meaning. Without one, the
     * defaults apply. locationNode and dumpLoc are always left at their defaults until
     * initializeLocations fills them.
     */
    private void setupParameters_loadLocations_xjal(LoadLocation self, int index, TableInput _t) { 
if(_t != null)
self.locationID = _t.getValue("location_id",  int.class);
else self.locationID = self._locationID_DefaultValue_xjal();
if(_t != null)
self.locationName = _t.getValue("location_name",  String.class);
else self.locationName = self._locationName_DefaultValue_xjal();
if(_t != null)
self.maxNumLUs = _t.getValue("max_num_lus",  int.class);
else self.maxNumLUs = self._maxNumLUs_DefaultValue_xjal();
if(_t != null)
self.easting = _t.getValue("easting",  double.class);
else self.easting = self._easting_DefaultValue_xjal();
if(_t != null)
self.northing = _t.getValue("northing",  double.class);
else self.northing = self._northing_DefaultValue_xjal();
if(_t != null)
self.elevation = _t.getValue("elevation",  double.class);
else self.elevation = self._elevation_DefaultValue_xjal();
if(_t != null)
self.nodeID = _t.getValue("node_id",  int.class);
else self.nodeID = self._nodeID_DefaultValue_xjal();
if(_t != null)
self.isStockpile = _t.getValue("is_stockpile",  boolean.class);
else self.isStockpile = self._isStockpile_DefaultValue_xjal();
if(_t != null)
self.dumpLocID = _t.getValue("dump_loc_id",  int.class);
else self.dumpLocID = self._dumpLocID_DefaultValue_xjal();
self.locationNode = self._locationNode_DefaultValue_xjal();
self.dumpLoc = self._dumpLoc_DefaultValue_xjal();
if(_t != null)
self.numMaterialTypes = _t.getValue("num_material_types",  int.class);
else self.numMaterialTypes = self._numMaterialTypes_DefaultValue_xjal();
if(_t != null)
self.strippingRatio = _t.getValue("stripping_ratio",  double.class);
else self.strippingRatio = self._strippingRatio_DefaultValue_xjal();
if(_t != null)
self.initialExposedQuan = _t.getValue("initial_exposed_quan",  double.class);
else self.initialExposedQuan = self._initialExposedQuan_DefaultValue_xjal();
if(_t != null)
self.srBased = _t.getValue("sr_based",  boolean.class);
else self.srBased = self._srBased_DefaultValue_xjal();
 }
    /**
     * Load locations only need their environment set before creation.
     */
    @AnyLogicInternalCodegenAPI 
    private void doBeforeCreate_loadLocations_xjal(LoadLocation self, int index, TableInput _t) { 
    
    self.setEnvironment(this);
    
     }
 /**
  * Adds the new dump location to the population before its parameters are set.
  */
 protected DumpLocation instantiate_dumpLocations_xjal(int index) {
        DumpLocation _result_xjal;      	
        _result_xjal = new DumpLocation (getEngine(), this, dumpLocations);
        dumpLocations ._add(_result_xjal    );
    
        return _result_xjal;
 }
    
    /**
     * The same row-or-default rule applies. The three location references stay at their defaults
     * until initializeLocations, and rejBatchSize is always 200, whatever the table holds.
     */
    private void setupParameters_dumpLocations_xjal(DumpLocation self, int index, TableInput _t) { 
if(_t != null)
self.locationID = _t.getValue("location_id",  int.class);
else self.locationID = self._locationID_DefaultValue_xjal();
if(_t != null)
self.locationName = _t.getValue("location_name",  String.class);
else self.locationName = self._locationName_DefaultValue_xjal();
if(_t != null)
self.dumpCapacity = _t.getValue("dump_capacity",  int.class);
else self.dumpCapacity = self._dumpCapacity_DefaultValue_xjal();
if(_t != null)
self.easting = _t.getValue("easting",  double.class);
else self.easting = self._easting_DefaultValue_xjal();
if(_t != null)
self.northing = _t.getValue("northing",  double.class);
else self.northing = self._northing_DefaultValue_xjal();
if(_t != null)
self.elevation = _t.getValue("elevation",  double.class);
else self.elevation = self._elevation_DefaultValue_xjal();
if(_t != null)
self.nodeID = _t.getValue("node_id",  int.class);
else self.nodeID = self._nodeID_DefaultValue_xjal();
if(_t != null)
self.isStockpile = _t.getValue("is_stockpile",  boolean.class);
else self.isStockpile = self._isStockpile_DefaultValue_xjal();
if(_t != null)
self.SPloadLocID = _t.getValue("sp_load_loc_id",  int.class);
else self.SPloadLocID = self._SPloadLocID_DefaultValue_xjal();
self.locationNode = self._locationNode_DefaultValue_xjal();
if(_t != null)
self.isCrusher = _t.getValue("is_crusher",  boolean.class);
else self.isCrusher = self._isCrusher_DefaultValue_xjal();
self.SPloadLoc = self._SPloadLoc_DefaultValue_xjal();
if(_t != null)
self.maxAllowedRate = _t.getValue("max_allowed_rate",  double.class);
else self.maxAllowedRate = self._maxAllowedRate_DefaultValue_xjal();
if(_t != null)
self.cRejLoadLocID = _t.getValue("crej_load_loc_id",  int.class);
else self.cRejLoadLocID = self._cRejLoadLocID_DefaultValue_xjal();
self.cRejLoadLoc = self._cRejLoadLoc_DefaultValue_xjal();
if(_t != null)
self.cRejRate = _t.getValue("crej_rate",  double.class);
else self.cRejRate = self._cRejRate_DefaultValue_xjal();
if(_t != null)
self.pRejLoadLocID = _t.getValue("prej_load_loc_id",  int.class);
else self.pRejLoadLocID = self._pRejLoadLocID_DefaultValue_xjal();
self.pRejLoadLoc = self._pRejLoadLoc_DefaultValue_xjal();
if(_t != null)
self.pRejRate = _t.getValue("prej_rate",  double.class);
else self.pRejRate = self._pRejRate_DefaultValue_xjal();
if(_t != null)
self.rejMaterialTypeID = _t.getValue("rej_material_type_id",  int.class);
else self.rejMaterialTypeID = self._rejMaterialTypeID_DefaultValue_xjal();
// Fixed value; the dump_locations table has no column for it.
self.rejBatchSize = 200;
if(_t != null)
self.crusherInRate = _t.getValue("crusher_in_rate",  double.class);
else self.crusherInRate = self._crusherInRate_DefaultValue_xjal();
if(_t != null)
self.crusherSize = _t.getValue("crusher_size",  double.class);
else self.crusherSize = self._crusherSize_DefaultValue_xjal();
if(_t != null)
self.crusherOutRate = _t.getValue("crusher_out_rate",  double.class);
else self.crusherOutRate = self._crusherOutRate_DefaultValue_xjal();
 }
    @AnyLogicInternalCodegenAPI 
    private void doBeforeCreate_dumpLocations_xjal(DumpLocation self, int index, TableInput _t) { 
    
    self.setEnvironment(this);
    
     }
 /**
  * Created with no population, as a single embedded object.
  */
 protected TransporterControl<Equipment> instantiate_routeProvider_xjal() {
        return new TransporterControl (getEngine(), this, null);
 }
    
    /**
     * All three navigation and collision settings stay at their default values.
     */
    private void setupParameters_routeProvider_xjal(TransporterControl<Equipment> self, TableInput _t) { 
self.automaticNavigation = self._automaticNavigation_DefaultValue_xjal();
self.avoidCollisions = self._avoidCollisions_DefaultValue_xjal();
self.resolveCollisions = self._resolveCollisions_DefaultValue_xjal();
 }
    @AnyLogicInternalCodegenAPI 
    private void doBeforeCreate_routeProvider_xjal(TransporterControl<Equipment> self, TableInput _t) { 
    
     }
 /**
  * Adds the new holder to the population before its parameters are set.
  */
 protected DistributionHolder instantiate_distributionHolders_xjal(int index) {
        DistributionHolder _result_xjal;        
        _result_xjal = new DistributionHolder (getEngine(), this, distributionHolders);
        distributionHolders ._add(_result_xjal      );
    
        return _result_xjal;
 }
    
    /**
     * Defaults only; initializeDistributions supplies real values through the parameterised add.
     */
    private void setupParameters_distributionHolders_xjal(DistributionHolder self, int index, TableInput _t) { 
self.luTypeID = self._luTypeID_DefaultValue_xjal();
self.huTypeID = self._huTypeID_DefaultValue_xjal();
self.materialTypeID = self._materialTypeID_DefaultValue_xjal();
self.maxQuan = self._maxQuan_DefaultValue_xjal();
self.spotTimeProbability = self._spotTimeProbability_DefaultValue_xjal();
self.spotTimeSigma = self._spotTimeSigma_DefaultValue_xjal();
self.spotTimeMean = self._spotTimeMean_DefaultValue_xjal();
 }
    @AnyLogicInternalCodegenAPI 
    private void doBeforeCreate_distributionHolders_xjal(DistributionHolder self, int index, TableInput _t) { 
    
    self.setEnvironment(this);
    
     }
 /**
  * A pool-created unit starts without the database values that population members get in
  * setupParameters_loadUnits_xjal.
  */
 private Agent _loadUnitPool_newUnit_xjal(ResourcePool<LoadUnit> self) {
	return new LoadUnit();
 }
 /**
  * Every pool unit is reported as part of loadUnits.
  */
 private AgentList _loadUnitPool_population_xjal(ResourcePool<LoadUnit> self, LoadUnit unit) {
	return loadUnits;
 }
 /**
  * Mean over all haul units; an empty population gives 0 rather than dividing by zero. For
  * example, 0.8 and 0.9 give 0.85.
  */
 private double _haulUnits_huAvailability_xjal() {
int cnt = 0;
double value = 0;
Iterator<HaulUnit> _iterator = haulUnits.iterator();
while(_iterator.hasNext()) {
HaulUnit obj = _iterator.next();
	cnt++;
	value += obj.availability;
}
return cnt > 0 ? value / cnt : 0; 	    
 }
 private double _haulUnits_huUseOfAvailability_xjal() {
int cnt = 0;
double value = 0;
Iterator<HaulUnit> _iterator = haulUnits.iterator();
while(_iterator.hasNext()) {
HaulUnit obj = _iterator.next();
	cnt++;
	value += obj.useOfAvailability;
}
return cnt > 0 ? value / cnt : 0; 	    
 }
 private double _haulUnits_huOperatingEfficiency_xjal() {
int cnt = 0;
double value = 0;
Iterator<HaulUnit> _iterator = haulUnits.iterator();
while(_iterator.hasNext()) {
HaulUnit obj = _iterator.next();
	cnt++;
	value += obj.operatingEfficiency;
}
return cnt > 0 ? value / cnt : 0; 	    
 }
 /**
  * The maintenance, stand-by and delay totals are plain sums over all haul units, not means.
  */
 private double _haulUnits_huMaintenance_xjal() {
double value = 0;
Iterator<HaulUnit> _iterator = haulUnits.iterator();
while(_iterator.hasNext()) {
HaulUnit obj = _iterator.next();
	value += obj.MTTotal;
}
return value; 	    
 }
 private double _haulUnits_huStandBy_xjal() {
double value = 0;
Iterator<HaulUnit> _iterator = haulUnits.iterator();
while(_iterator.hasNext()) {
HaulUnit obj = _iterator.next();
	value += obj.STTotal;
}
return value; 	    
 }
 private double _haulUnits_huDelay_xjal() {
double value = 0;
Iterator<HaulUnit> _iterator = haulUnits.iterator();
while(_iterator.hasNext()) {
HaulUnit obj = _iterator.next();
	value += obj.DTTotal;
}
return value; 	    
 }
 /**
  * Load units named exactly "PBIN" are left out of both the count and the sum. Three units, one of
  * them PBIN, with 0.8 and 0.9 for the others give 0.85.
  */
 private double _loadUnits_luAvailability_xjal() {
int cnt = 0;
double value = 0;
Iterator<LoadUnit> _iterator = loadUnits.iterator();
while(_iterator.hasNext()) {
LoadUnit obj = _iterator.next();
if(!"PBIN".equals(obj.equipName)) {
	cnt++;
	value += obj.availability;
}
}
return cnt > 0 ? value / cnt : 0; 	    
 }
 private double _loadUnits_luUseOfAvailability_xjal() {
int cnt = 0;
double value = 0;
Iterator<LoadUnit> _iterator = loadUnits.iterator();
while(_iterator.hasNext()) {
LoadUnit obj = _iterator.next();
if(!"PBIN".equals(obj.equipName)) {
	cnt++;
	value += obj.useOfAvailability;
}
}
return cnt > 0 ? value / cnt : 0; 	    
 }
 private double _loadUnits_luOperatingEfficiency_xjal() {
int cnt = 0;
double value = 0;
Iterator<LoadUnit> _iterator = loadUnits.iterator();
while(_iterator.hasNext()) {
LoadUnit obj = _iterator.next();
if(!"PBIN".equals(obj.equipName)) {
	cnt++;
	value += obj.operatingEfficiency;
}
}
return cnt > 0 ? value / cnt : 0; 	    
 }
 /**
  * The load unit totals skip PBIN in the same way.
  */
 private double _loadUnits_luMaintenance_xjal() {
double value = 0;
Iterator<LoadUnit> _iterator = loadUnits.iterator();
while(_iterator.hasNext()) {
LoadUnit obj = _iterator.next();
if(!"PBIN".equals(obj.equipName)) {
	value += obj.MTTotal;
}
}
return value; 	    
 }
 private double _loadUnits_luStandBy_xjal() {
double value = 0;
Iterator<LoadUnit> _iterator = loadUnits.iterator();
while(_iterator.hasNext()) {
LoadUnit obj = _iterator.next();
if(!"PBIN".equals(obj.equipName)) {
	value += obj.STTotal;
}
}
return value; 	    
 }
 private double _loadUnits_luDelay_xjal() {
double value = 0;
Iterator<LoadUnit> _iterator = loadUnits.iterator();
while(_iterator.hasNext()) {
LoadUnit obj = _iterator.next();
if(!"PBIN".equals(obj.equipName)) {
	value += obj.DTTotal;
}
}
return value; 	    
 }
 /**
  * Sums the dumped quantity over every dump location, crushers included.
  */
 private double _dumpLocations_totalDumpedQuan_xjal() {
double value = 0;
Iterator<DumpLocation> _iterator = dumpLocations.iterator();
while(_iterator.hasNext()) {
DumpLocation obj = _iterator.next();
	value += obj.totalDumpedQuan;
}
return value; 	    
 }
 /**
  * Counts only dump locations flagged as crushers, so this total is at most the one above.
  */
 private double _dumpLocations_totalCrusherQuan_xjal() {
double value = 0;
Iterator<DumpLocation> _iterator = dumpLocations.iterator();
while(_iterator.hasNext()) {
DumpLocation obj = _iterator.next();
if(obj.isCrusher) {
	value += obj.totalDumpedQuan;
}
}
return value; 	    
 }

  
    
    
/**
 * Rimpull speed prediction is on by default.
 */
@AnyLogicInternalCodegenAPI
public boolean _useRimPull_DefaultValue_xjal() {
    return true;
}

/**
 * Returns early when the value does not change. Otherwise it stores the new value, passes the old
 * one to the hook and then runs the agent's general onChange.
 */
public void set_useRimPull( boolean value ) {
    if ( value == useRimPull )
        return;
    boolean _oldValue_xjal = useRimPull;
    useRimPull = value;
	onChange_useRimPull_xjal(_oldValue_xjal);
	onChange();
}

/**
 * Passes the current value into the hook, because no earlier value is kept here.
 */
protected void onChange_useRimPull() {
	onChange_useRimPull_xjal(useRimPull);
}

@AnyLogicInternalCodegenAPI
protected void onChange_useRimPull_xjal(boolean oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public double _distanceWeightLU_DefaultValue_xjal() {
    return 2.0;
}

public void set_distanceWeightLU( double value ) {
    if ( value == distanceWeightLU )
        return;
    double _oldValue_xjal = distanceWeightLU;
    distanceWeightLU = value;
	onChange_distanceWeightLU_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_distanceWeightLU() {
	onChange_distanceWeightLU_xjal(distanceWeightLU);
}

@AnyLogicInternalCodegenAPI
protected void onChange_distanceWeightLU_xjal(double oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public String _llName_DefaultValue_xjal() {
    return null;
}

/**
 * String parameters are compared with ==, so an equal text held in a different String object still
 * counts as a change and runs both hooks.
 */
public void set_llName( String value ) {
    if ( value == llName )
        return;
    String _oldValue_xjal = llName;
    llName = value;
	onChange_llName_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_llName() {
	onChange_llName_xjal(llName);
}

@AnyLogicInternalCodegenAPI
protected void onChange_llName_xjal(String oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public String _dlName_DefaultValue_xjal() {
    return null;
}

public void set_dlName( String value ) {
    if ( value == dlName )
        return;
    String _oldValue_xjal = dlName;
    dlName = value;
	onChange_dlName_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_dlName() {
	onChange_dlName_xjal(dlName);
}

@AnyLogicInternalCodegenAPI
protected void onChange_dlName_xjal(String oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public String _htName_DefaultValue_xjal() {
    return null;
}

public void set_htName( String value ) {
    if ( value == htName )
        return;
    String _oldValue_xjal = htName;
    htName = value;
	onChange_htName_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_htName() {
	onChange_htName_xjal(htName);
}

@AnyLogicInternalCodegenAPI
protected void onChange_htName_xjal(String oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public boolean _traceNodesOnPath_DefaultValue_xjal() {
    return false;
}

public void set_traceNodesOnPath( boolean value ) {
    if ( value == traceNodesOnPath )
        return;
    boolean _oldValue_xjal = traceNodesOnPath;
    traceNodesOnPath = value;
	onChange_traceNodesOnPath_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_traceNodesOnPath() {
	onChange_traceNodesOnPath_xjal(traceNodesOnPath);
}

@AnyLogicInternalCodegenAPI
protected void onChange_traceNodesOnPath_xjal(boolean oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public boolean _loopForever_DefaultValue_xjal() {
    return true;
}

public void set_loopForever( boolean value ) {
    if ( value == loopForever )
        return;
    boolean _oldValue_xjal = loopForever;
    loopForever = value;
	onChange_loopForever_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_loopForever() {
	onChange_loopForever_xjal(loopForever);
}

@AnyLogicInternalCodegenAPI
protected void onChange_loopForever_xjal(boolean oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public String _luName_DefaultValue_xjal() {
    return null;
}

public void set_luName( String value ) {
    if ( value == luName )
        return;
    String _oldValue_xjal = luName;
    luName = value;
	onChange_luName_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_luName() {
	onChange_luName_xjal(luName);
}

@AnyLogicInternalCodegenAPI
protected void onChange_luName_xjal(String oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public boolean _noDelayExperiment_DefaultValue_xjal() {
    return false;
}

public void set_noDelayExperiment( boolean value ) {
    if ( value == noDelayExperiment )
        return;
    boolean _oldValue_xjal = noDelayExperiment;
    noDelayExperiment = value;
	onChange_noDelayExperiment_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_noDelayExperiment() {
	onChange_noDelayExperiment_xjal(noDelayExperiment);
}

@AnyLogicInternalCodegenAPI
protected void onChange_noDelayExperiment_xjal(boolean oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public TextFile _file_hu_cycles_HeadLess_DefaultValue_xjal() {
    return null;
}

public void set_file_hu_cycles_HeadLess( TextFile value ) {
    if ( value == file_hu_cycles_HeadLess )
        return;
    TextFile _oldValue_xjal = file_hu_cycles_HeadLess;
    file_hu_cycles_HeadLess = value;
	onChange_file_hu_cycles_HeadLess_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_file_hu_cycles_HeadLess() {
	onChange_file_hu_cycles_HeadLess_xjal(file_hu_cycles_HeadLess);
}

@AnyLogicInternalCodegenAPI
protected void onChange_file_hu_cycles_HeadLess_xjal(TextFile oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public TextFile _file_eq_cycles_HeadLess_DefaultValue_xjal() {
    return null;
}

public void set_file_eq_cycles_HeadLess( TextFile value ) {
    if ( value == file_eq_cycles_HeadLess )
        return;
    TextFile _oldValue_xjal = file_eq_cycles_HeadLess;
    file_eq_cycles_HeadLess = value;
	onChange_file_eq_cycles_HeadLess_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_file_eq_cycles_HeadLess() {
	onChange_file_eq_cycles_HeadLess_xjal(file_eq_cycles_HeadLess);
}

@AnyLogicInternalCodegenAPI
protected void onChange_file_eq_cycles_HeadLess_xjal(TextFile oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public TextFile _file_lu_cycles_HeadLess_DefaultValue_xjal() {
    return null;
}

public void set_file_lu_cycles_HeadLess( TextFile value ) {
    if ( value == file_lu_cycles_HeadLess )
        return;
    TextFile _oldValue_xjal = file_lu_cycles_HeadLess;
    file_lu_cycles_HeadLess = value;
	onChange_file_lu_cycles_HeadLess_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_file_lu_cycles_HeadLess() {
	onChange_file_lu_cycles_HeadLess_xjal(file_lu_cycles_HeadLess);
}

@AnyLogicInternalCodegenAPI
protected void onChange_file_lu_cycles_HeadLess_xjal(TextFile oldValue) {
}

    
    
/**
 * -1 is the default iteration when no experiment sets one.
 */
@AnyLogicInternalCodegenAPI
public int _iterNum_DefaultValue_xjal() {
    return -1;
}

public void set_iterNum( int value ) {
    if ( value == iterNum )
        return;
    int _oldValue_xjal = iterNum;
    iterNum = value;
	onChange_iterNum_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_iterNum() {
	onChange_iterNum_xjal(iterNum);
}

@AnyLogicInternalCodegenAPI
protected void onChange_iterNum_xjal(int oldValue) {
}


  /**
   * Restores all thirteen parameters directly, without calling the change hooks.
   */
  public void setParametersToDefaultValues() {
	super.setParametersToDefaultValues();
    useRimPull = _useRimPull_DefaultValue_xjal();
    distanceWeightLU = _distanceWeightLU_DefaultValue_xjal();
    llName = _llName_DefaultValue_xjal();
    dlName = _dlName_DefaultValue_xjal();
    htName = _htName_DefaultValue_xjal();
    traceNodesOnPath = _traceNodesOnPath_DefaultValue_xjal();
    loopForever = _loopForever_DefaultValue_xjal();
    luName = _luName_DefaultValue_xjal();
    noDelayExperiment = _noDelayExperiment_DefaultValue_xjal();
    file_hu_cycles_HeadLess = _file_hu_cycles_HeadLess_DefaultValue_xjal();
    file_eq_cycles_HeadLess = _file_eq_cycles_HeadLess_DefaultValue_xjal();
    file_lu_cycles_HeadLess = _file_lu_cycles_HeadLess_DefaultValue_xjal();
    iterNum = _iterNum_DefaultValue_xjal();
  }
  
	/**
	 * When the flag is set, the value goes through the set_ method and its hooks; otherwise the
	 * field is written directly. The name is matched exactly, and unknown names go to the
	 * superclass.
	 */
	public boolean setParameter(String _name_xjal, Object _value_xjal, boolean _callOnChange_xjal) {
		switch ( _name_xjal ) {
		case "useRimPull":
		   if ( _callOnChange_xjal ) {
	           set_useRimPull((Boolean)_value_xjal);
	       }
	       else {
	           useRimPull = (Boolean)_value_xjal;
	       }
		   return true;
		case "distanceWeightLU":
		   if ( _callOnChange_xjal ) {
	           // Numeric values are converted through Number, so an Integer or a Double is
	           // accepted for either number type.
	           set_distanceWeightLU(((Number)_value_xjal).doubleValue());
	       }
	       else {
	           distanceWeightLU = ((Number)_value_xjal).doubleValue();
	       }
		   return true;
		case "llName":
		   if ( _callOnChange_xjal ) {
	           set_llName((String)_value_xjal);
	       }
	       else {
	           llName = (String)_value_xjal;
	       }
		   return true;
		case "dlName":
		   if ( _callOnChange_xjal ) {
	           set_dlName((String)_value_xjal);
	       }
	       else {
	           dlName = (String)_value_xjal;
	       }
		   return true;
		case "htName":
		   if ( _callOnChange_xjal ) {
	           set_htName((String)_value_xjal);
	       }
	       else {
	           htName = (String)_value_xjal;
	       }
		   return true;
		case "traceNodesOnPath":
		   if ( _callOnChange_xjal ) {
	           set_traceNodesOnPath((Boolean)_value_xjal);
	       }
	       else {
	           traceNodesOnPath = (Boolean)_value_xjal;
	       }
		   return true;
		case "loopForever":
		   if ( _callOnChange_xjal ) {
	           set_loopForever((Boolean)_value_xjal);
	       }
	       else {
	           loopForever = (Boolean)_value_xjal;
	       }
		   return true;
		case "luName":
		   if ( _callOnChange_xjal ) {
	           set_luName((String)_value_xjal);
	       }
	       else {
	           luName = (String)_value_xjal;
	       }
		   return true;
		case "noDelayExperiment":
		   if ( _callOnChange_xjal ) {
	           set_noDelayExperiment((Boolean)_value_xjal);
	       }
	       else {
	           noDelayExperiment = (Boolean)_value_xjal;
	       }
		   return true;
		case "file_hu_cycles_HeadLess":
		   if ( _callOnChange_xjal ) {
	           set_file_hu_cycles_HeadLess((TextFile)_value_xjal);
	       }
	       else {
	           file_hu_cycles_HeadLess = (TextFile)_value_xjal;
	       }
		   return true;
		case "file_eq_cycles_HeadLess":
		   if ( _callOnChange_xjal ) {
	           set_file_eq_cycles_HeadLess((TextFile)_value_xjal);
	       }
	       else {
	           file_eq_cycles_HeadLess = (TextFile)_value_xjal;
	       }
		   return true;
		case "file_lu_cycles_HeadLess":
		   if ( _callOnChange_xjal ) {
	           set_file_lu_cycles_HeadLess((TextFile)_value_xjal);
	       }
	       else {
	           file_lu_cycles_HeadLess = (TextFile)_value_xjal;
	       }
		   return true;
		case "iterNum":
		   if ( _callOnChange_xjal ) {
	           set_iterNum(((Number)_value_xjal).intValue());
	       }
	       else {
	           iterNum = ((Number)_value_xjal).intValue();
	       }
		   return true;
		default:
		   return super.setParameter(_name_xjal, _value_xjal, _callOnChange_xjal);
		}
	}


	/**
	 * RoadAnalyzerView is the view that profiler and mixed fleet runs open in initializeLocations;
	 * OutputView holds the charts.
	 */
	public ViewArea OutputView = new ViewArea(this, "Model Outputs", -1000, 0,1000, 800);
	public ViewArea RoadAnalyzerView = new ViewArea(this, "Road Analyzer", -1000, 800,1000, 800);
	public ViewArea _origin_VA = new ViewArea(this, "[Origin]", 0, 0,1000, 800);
	@AnyLogicInternalCodegenAPI	public ViewArea _window3d_VA = new ViewArea(this, "[window3d]", -610, 850,560, 350);

	/**
	 * Fills the map when one is given and returns the count, which is these four plus those of the
	 * superclass.
	 */
	@Override
	@AnyLogicInternalCodegenAPI
	public int getViewAreas(Map<String,ViewArea> _output) {
		if(_output!=null) {
			_output.put("OutputView",OutputView);
			_output.put("RoadAnalyzerView",RoadAnalyzerView);
			_output.put("_origin_VA",_origin_VA);
			_output.put("_window3d_VA",_window3d_VA);
		}
		return 4 + super.getViewAreas(_output);
	}

	@AnyLogicInternalCodegenAPI
	protected static final Font _txtObject_Font = new Font("SansSerif", Font.PLAIN, 8);
	@AnyLogicInternalCodegenAPI
	protected static final Font _text_Font = new Font("SansSerif", Font.PLAIN, 10);
	@AnyLogicInternalCodegenAPI
	protected static final Font _text1_Font = _text_Font;
	/**
	 * Fixed ids of the shapes shown on this agent.
	 */
	@AnyLogicInternalCodegenAPI
	protected static final int _window3d = 1;
	@AnyLogicInternalCodegenAPI
	protected static final int _chart = 2;
	@AnyLogicInternalCodegenAPI
	protected static final int _chart1 = 3;
	@AnyLogicInternalCodegenAPI
	protected static final int _chart2 = 4;
	@AnyLogicInternalCodegenAPI
	protected static final int _chart3 = 5;
	@AnyLogicInternalCodegenAPI
	protected static final int _chart4 = 6;
	@AnyLogicInternalCodegenAPI
	protected static final int _haulUnits_presentation = 7;
	@AnyLogicInternalCodegenAPI
	protected static final int _loadUnits_presentation = 8;
	@AnyLogicInternalCodegenAPI
	protected static final int _txtObject = 9;
	@AnyLogicInternalCodegenAPI
	protected static final int _text = 10;
	@AnyLogicInternalCodegenAPI
	protected static final int _text1 = 11;
	@AnyLogicInternalCodegenAPI
	protected static final int _camera = 12;
	@AnyLogicInternalCodegenAPI
	protected static final int _SHAPE_NEXT_ID_xjal = 13;
	/**
	 * Presentation elements; they are created before and after the populations in doCreate.
	 */
	protected ShapeWindow3D window3d;
	protected Histogram chart;
	protected PieChart chart1;
	protected Histogram chart2;
	protected Histogram chart3;
	protected Histogram chart4;
	protected ShapeAgentPopulationGroup haulUnits_presentation;
	protected ShapeAgentPopulationGroup loadUnits_presentation;
	protected ShapeText txtObject;
	protected ShapeText text;
	protected ShapeText text1;
	protected Camera3D camera;
	/**
	 * Single level holding the persistent shapes; constructRoadNetwork puts the road network on a
	 * separate level.
	 */
	protected Level level;
	private Level[] _getLevels_xjal;
	protected ShapeTopLevelPresentationGroup presentation;
	protected ShapeModelElementsGroup icon;

	@AnyLogicInternalCodegenAPI
	public boolean isPublicPresentationDefined() {
		return true;
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public boolean isEmbeddedAgentPresentationVisible(Agent _a) {
		// Visibility is decided by the superclass alone.
		return super.isEmbeddedAgentPresentationVisible(_a);
	}

	/**
	 * Every shape must be listed before level.initialize() is called in doCreate.
	 */
	@AnyLogicInternalCodegenAPI
	private void _initialize_level_xjal() {
		level.addAll(new LevelElement[] {haulUnits_presentation, loadUnits_presentation, txtObject, text, text1, camera, window3d, chart, chart1, chart2, chart3, chart4});
	}

	/**
	 * Bunching slice: the number of non-zero bunching delays recorded.
	 */
	@AnyLogicInternalCodegenAPI
	private double  _chart1_DataItem0Value() { return hdNonZeroDelays.count(); }
	
	/**
	 * Other slice: all recorded bunching samples minus the non-zero ones, so 120 samples with 30
	 * non-zero give 30 against 90.
	 */
	@AnyLogicInternalCodegenAPI
	private double  _chart1_DataItem1Value() { return statBunchingDelays.count() - hdNonZeroDelays.count(); }
	
	/**
	 * Shape positions match the design positions set in the doBeforeCreate methods.
	 */
	@AnyLogicInternalCodegenAPI
	protected ShapeEmbeddedObjectPresentation _haulUnits_presentation_createShapeWithStaticProperties_xjal(Agent _a, int _index) {
		return new ShapeEmbeddedObjectPresentation(this, SHAPE_DRAW_2D3D, true, -310.0, -620.0, 0.0, 0.0, false, true, _a);
	}
	
	@AnyLogicInternalCodegenAPI
	protected ShapeEmbeddedObjectPresentation _loadUnits_presentation_createShapeWithStaticProperties_xjal(Agent _a, int _index) {
		return new ShapeEmbeddedObjectPresentation(this, SHAPE_DRAW_2D3D, true, -310.0, -590.0, 0.0, 0.0, false, true, _a);
	}
	
	/**
	 * Returns the array built in instantiatePersistentElements_xjal, which holds only level.
	 */
	public Level[] getLevels() {
		return _getLevels_xjal;
	}

	/**
	 * Created before the populations: the camera, the 3D window and three text shapes.
	 */
	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBP0_xjal() {
		{
			camera = new Camera3D(499.0, 1572.09, 486.36, 0.37681658816873687, -1.434660591876117);
			window3d = new ShapeWindow3D(this, false, -610.0, 850.0, 560.0, 350.0, WINDOW_3D_NAVIGATION_FULL, 2000.0);
			txtObject = new ShapeText(SHAPE_DRAW_2D, true, 200.0, -50.0, 0.0, 0.0, black, "TEST", _txtObject_Font, ALIGNMENT_LEFT);
			// Hidden, because onStartup uses its font for the node id labels.
			txtObject.setVisible(false);
			text = new ShapeText(SHAPE_DRAW_2D, true, -580.0, 1220.0, 0.0, 0.0, black, "Use mouse scroll to zoom in/out", _text_Font, ALIGNMENT_LEFT);
			text1 = new ShapeText(SHAPE_DRAW_2D, true, -250.0, 1220.0, 0.0, 0.0, black, "Hold Alt key and use mouse to rotate", _text1_Font, ALIGNMENT_LEFT);
		}
	}
	
	/**
	 * Created after the populations: the four histograms, the pie chart and the two population
	 * groups.
	 */
	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsAP0_xjal() {
		{
			List<HistogramData> _items = new ArrayList<HistogramData>(1);
			_items.add(hdNonZeroDelays);
			List<String> _titles = new ArrayList<String>(1);
			_titles.add("Non-Zero Min/Trip Lost to Bunching");
			List<Histogram.Appearance> _appearances = new ArrayList<Histogram.Appearance>(1);
			_appearances.add(
				new Histogram.Appearance(
					violetRed,
					chocolate,
					violetRed,
					oliveDrab,
					1.0f,
					coral
				)
			);
			// Shows the non-zero bunching delay histogram.
			chart = new Histogram(this, true, -380.0, 1230.0, 280.0, 230.0, null, null, 50.0, 30.0, 200.0, 140.0, white, black, black, 30.0, Chart.SOUTH, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, darkGray, darkGray, true, false, true, 0.8, _items, _titles, _appearances);
			List<DataItem> _items1 = new ArrayList<DataItem>(2);
			_items1.add(new DataItem() {
				@Override
				
				public void update() {
					setValue(_chart1_DataItem0Value());
				}
				
			}
			);
			_items1.add(new DataItem() {
				@Override
				
				public void update() {
					setValue(_chart1_DataItem1Value());
				}
				
			}
			);
			List<String> _titles1 = new ArrayList<String>(2);
			_titles1.add("Bunching");
			_titles1.add("No Bunching");
			List<Color> _colors = new ArrayList<Color>(2);
			_colors.add(yellowGreen);
			_colors.add(dodgerBlue);
			// Pie chart built from the two data items above.
			chart1 = new PieChart(this, true, -610.0, 1240.0, 240.0, 210.0, null, null, 50.0, 20.0, 160.0, 140.0, null, black, 40.0, Chart.SOUTH, _items1, _titles1, _colors);
			List<HistogramData> _items2 = new ArrayList<HistogramData>(1);
			_items2.add(fullSpeed);
			List<String> _titles2 = new ArrayList<String>(1);
			_titles2.add("Full Speed");
			List<Histogram.Appearance> _appearances1 = new ArrayList<Histogram.Appearance>(1);
			_appearances1.add(
				new Histogram.Appearance(
					lightSlateBlue,
					orange,
					darkOrange,
					lightSlateBlue,
					5.0f,
					violetRed
				)
			);
			// chart2 and chart4 both plot fullSpeed, while chart3 plots emptySpeed.
			chart2 = new Histogram(this, true, -960.0, 830.0, 310.0, 211.483, null, null, 40.0, 20.0, 250.0, 161.483, white, black, black, 30.0, Chart.NONE, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, darkGray, darkGray, true, false, true, 0.8, _items2, _titles2, _appearances1);
			List<HistogramData> _items3 = new ArrayList<HistogramData>(1);
			_items3.add(emptySpeed);
			List<String> _titles3 = new ArrayList<String>(1);
			_titles3.add("EmptySpeed");
			List<Histogram.Appearance> _appearances2 = new ArrayList<Histogram.Appearance>(1);
			_appearances2.add(
				new Histogram.Appearance(
					lightSlateBlue,
					orange,
					darkOrange,
					lightSlateBlue,
					5.0f,
					violetRed
				)
			);
			chart3 = new Histogram(this, true, -960.0, 1070.0, 312.73, 207.156, null, null, 40.0, 20.0, 252.73000000000002, 157.156, white, black, black, 30.0, Chart.NONE, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, darkGray, darkGray, true, false, true, 0.8, _items3, _titles3, _appearances2);
			List<HistogramData> _items4 = new ArrayList<HistogramData>(1);
			_items4.add(fullSpeed);
			List<String> _titles4 = new ArrayList<String>(1);
			_titles4.add("Full Speed");
			List<Histogram.Appearance> _appearances3 = new ArrayList<Histogram.Appearance>(1);
			_appearances3.add(
				new Histogram.Appearance(
					lightSlateBlue,
					orange,
					darkOrange,
					lightSlateBlue,
					5.0f,
					violetRed
				)
			);
			chart4 = new Histogram(this, true, -960.0, 1290.0, 310.0, 211.483, null, null, 40.0, 20.0, 250.0, 161.483, white, black, black, 30.0, Chart.NONE, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, darkGray, darkGray, true, false, true, 0.8, _items4, _titles4, _appearances3);
			// Builds one shape per haul unit through the static-properties factory above.
			haulUnits_presentation = new ShapeAgentPopulationGroup(this, SHAPE_DRAW_2D3D, true, haulUnits) {
				@AnyLogicInternalCodegenAPI
				private static final long serialVersionUID = 588436367850823219L;
				
				public ShapeEmbeddedObjectPresentation createShapeWithStaticProperties_xjal(Agent _a,  int index) {
					return _haulUnits_presentation_createShapeWithStaticProperties_xjal(_a, index);
				}
			};
			loadUnits_presentation = new ShapeAgentPopulationGroup(this, SHAPE_DRAW_2D3D, true, loadUnits) {
				@AnyLogicInternalCodegenAPI
				private static final long serialVersionUID = 588436371090132775L;
				
				public ShapeEmbeddedObjectPresentation createShapeWithStaticProperties_xjal(Agent _a,  int index) {
					return _loadUnits_presentation_createShapeWithStaticProperties_xjal(_a, index);
				}
			};
		}
	}
	
	/**
	 * Empty hook for elements created at the end of doCreate.
	 */
	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBS0_xjal() {
		{
		}
	}
	
	/**
	 * Creates the level and the array getLevels returns, then the elements needed before the
	 * populations.
	 */
	private void instantiatePersistentElements_xjal() {
		level = new Level(this, "level", SHAPE_DRAW_2D3D, 0.0, true, true);
		_getLevels_xjal = new Level[] {level};
		_createPersistentElementsBP0_xjal();
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public int getCameras3D(Map<String,Camera3D> _output) {
		if(_output!=null) {
			_output.put("camera", camera);
		}
		return 1 + super.getCameras3D(_output);
	}

	@AnyLogicInternalCodegenAPI
	public ShapeTopLevelPresentationGroup getPresentationShape() {
		return presentation;
	}

	@AnyLogicInternalCodegenAPI
	public ShapeModelElementsGroup getModelElementsShape() {
		return icon;
	}

	/**
	 * Creates the pool, the route provider and the early shapes as soon as the agent is built.
	 */
	public Main(Engine engine, Agent owner, AgentList<? extends Main> ownerPopulation) {
		super(engine, owner, ownerPopulation);
		instantiateBaseStructureThis_xjal();
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void onOwnerChanged_xjal() {
		super.onOwnerChanged_xjal();
		setupReferences_xjal();
	}

	/**
	 * Rebuilds the superclass structure first, then this agent's own structure.
	 */
	@Override
	@AnyLogicInternalCodegenAPI
	public void instantiateBaseStructure_xjal() {
		super.instantiateBaseStructure_xjal();
		instantiateBaseStructureThis_xjal();
	}

	/**
	 * The pool and route provider must exist before setupParameters_loadUnits_xjal copies
	 * references to them into each load unit.
	 */
	@AnyLogicInternalCodegenAPI
	private void instantiateBaseStructureThis_xjal() {
		loadUnitPool = instantiate_loadUnitPool_xjal();
		routeProvider = instantiate_routeProvider_xjal();
		instantiatePersistentElements_xjal();
		setupReferences_xjal();
	}

	@AnyLogicInternalCodegenAPI
	private void setupReferences_xjal() {}

	/**
	 * Builds the base agent only; the structure is created later through
	 * instantiateBaseStructure_xjal.
	 */
	public Main() {
		super();
	}

	/**
	 * Marks the parameters as supplied and copies them in, so the defaults are not applied.
	 */
	public Main(boolean useRimPull, double distanceWeightLU, String llName, String dlName, String htName, boolean traceNodesOnPath, boolean loopForever, String luName, boolean noDelayExperiment, TextFile file_hu_cycles_HeadLess, TextFile file_eq_cycles_HeadLess, TextFile file_lu_cycles_HeadLess, int iterNum) {
		super();
		markParametersAreSet();
		this.useRimPull = useRimPull;
		this.distanceWeightLU = distanceWeightLU;
		this.llName = llName;
		this.dlName = dlName;
		this.htName = htName;
		this.traceNodesOnPath = traceNodesOnPath;
		this.loopForever = loopForever;
		this.luName = luName;
		this.noDelayExperiment = noDelayExperiment;
		this.file_hu_cycles_HeadLess = file_hu_cycles_HeadLess;
		this.file_eq_cycles_HeadLess = file_eq_cycles_HeadLess;
		this.file_lu_cycles_HeadLess = file_lu_cycles_HeadLess;
		this.iterNum = iterNum;
	}

	/**
	 * Empty; doCreate calls it twice.
	 */
	@AnyLogicInternalCodegenAPI
	private void instantiatePopulations_xjal() {}

    
    /**
     * Sets up the model: shapes, then the pool and route provider, then the populations. The load
     * and dump locations are read from their database tables, one agent per row.
     */
    @Override
    @AnyLogicInternalCodegenAPI
    public void doCreate() {
        super.doCreate();
        // The reroute probability table is shared and loaded from the database only once
        if (huRerouteProb == null) {
            huRerouteProb = new TableElementDatabaseBuilder(this)
                    .setSqlQuery("SELECT minutes_to_up, reroute_probability FROM hu_reroute", new Object[0])
                    .buildTableFunction(TableFunction.INTERPOLATION_STEP, 1, TableFunction.OUTOFRANGE_NEAREST, 0.0);
        }
        // Plain variables are set here, so iterationNumber takes iterNum before any event fires.
        instantiatePopulations_xjal();
        setupPlainVariables_Main_xjal();
        _createPersistentElementsAP0_xjal();
        _initialize_level_xjal();
        level.initialize();
        // The top-level group holds the level and a daylight light; road nodes and paths are added
        // to it later in onStartup.
        presentation = new ShapeTopLevelPresentationGroup(this, true, 0.0, 0.0, 0.0, 0.0,
                new Object[]{level, new Light3D.Daylight(null, false, true)});
        window3d.setCamera(camera, false);
        instantiatePopulations_xjal();
        icon = new ShapeModelElementsGroup(this,
                (ModelElementDescriptor[]) getElementProperty("lanvofen.Main.icon", "modelElementDescriptors"),
                new Object[0]);
        icon.setIconOffsets(0.0, 0.0);
        double _x_xjal = 500.0;
        double _y_xjal = 500.0;
        double _z_xjal = 0.0;
        // Space of 500 by 500 with a user-defined network and layout, so agents are placed only by
        // explicit setLocation calls.
        setupSpace(_x_xjal, _y_xjal, _z_xjal);
        disableSteps();
        setNetworkUserDefined();
        setLayoutType(LAYOUT_USER_DEFINED);
        // The pool is set up before the populations, so its reference is ready when
        // setupParameters_loadUnits_xjal reads it.
        setupParameters_loadUnitPool_xjal(loadUnitPool, null);
        doBeforeCreate_loadUnitPool_xjal(loadUnitPool, null);
        loadUnitPool.createAsEmbedded();
        setupParameters_routeProvider_xjal(routeProvider, null);
        doBeforeCreate_routeProvider_xjal(routeProvider, null);
        routeProvider.createAsEmbedded();
        // Sets up, then creates, each haul unit already in the population.
        haulUnits.setEnvironment(this);
        for (int i = 0; i < haulUnits.size(); i++) {
            HaulUnit _a = haulUnits.get(i);
            setupParameters_haulUnits_xjal(_a, i, null);
            doBeforeCreate_haulUnits_xjal(_a, i, null);
            _a.createAsEmbedded();
        }
        loadUnits.setEnvironment(this);
        for (int i = 0; i < loadUnits.size(); i++) {
            LoadUnit _a = loadUnits.get(i);
            // Each existing load unit reads its lu_list row by index before being created.
            setupParameters_loadUnits_xjal(_a, i, null);
            doBeforeCreate_loadUnits_xjal(_a, i, null);
            _a.createAsEmbedded();
        }
        loadLocations.setEnvironment(this);
        // Every row of load_locations becomes one agent, created in row order; the order must
        // match the positional ids used elsewhere.
        loadLocations.fillFromTable(new TableInput(this,
                (Supplier<ResultSet> & Serializable) () -> selectResultSet("SELECT * FROM load_locations;",
                new Object[0])), null, true, false);
        dumpLocations.setEnvironment(this);
        // Dump locations are read the same way from dump_locations.
        dumpLocations.fillFromTable(new TableInput(this,
                (Supplier<ResultSet> & Serializable) () -> selectResultSet("SELECT * FROM dump_locations;",
                new Object[0])), null, true, false);
        // Sets up and creates each holder already in the population.
        distributionHolders.setEnvironment(this);
        for (int i = 0; i < distributionHolders.size(); i++) {
            DistributionHolder _a = distributionHolders.get(i);
            setupParameters_distributionHolders_xjal(_a, i, null);
            doBeforeCreate_distributionHolders_xjal(_a, i, null);
            _a.createAsEmbedded();
        }
        // Runs the superclass initial conditions before the empty creation hook.
        setupInitialConditions_xjal(Main.class);
        _createPersistentElementsBS0_xjal();
    }
    
    /**
     * Starts the timeouts first, then each embedded agent, then the pool and the route provider.
     */
    @Override
    @AnyLogicInternalCodegenAPI
    public void doStart() {
        super.doStart();
        // The user-mode events are started here as well, but in the shown code they fire only
        // after startShift restarts them.
        startBreak.start();
        endBreak.start();
        startShift.start();
        initializeLocations.start();
        initializeDistributions.start();
        initializeLUs.start();
        initializeHUs.start();
        _chart_autoUpdateEvent_xjal.start();
        _chart1_autoUpdateEvent_xjal.start();
        for (Agent embeddedObject : haulUnits) {
            embeddedObject.startAsEmbedded();
        }
        for (Agent embeddedObject : loadUnits) {
            embeddedObject.startAsEmbedded();
        }
        for (Agent embeddedObject : loadLocations) {
            embeddedObject.startAsEmbedded();
        }
        for (Agent embeddedObject : dumpLocations) {
            embeddedObject.startAsEmbedded();
        }
        for (Agent embeddedObject : distributionHolders) {
            embeddedObject.startAsEmbedded();
        }
        loadUnitPool.startAsEmbedded();
        routeProvider.startAsEmbedded();
    }
    
    /**
     * Runs after doStart; the network built here is ready before the first start-up timeout at 1
     * ms.
     */
    @Override
    @AnyLogicInternalCodegenAPI
    public void onStartup() {
        super.onStartup();
        // Fills allNodes, allPaths and their feature lists, and sets cOrigin and parkingNode.
        constructRoadNetwork();
        // Show the whole road network, or only the selected load/dump round trip for the profiling experiments
        if (!(getExperiment() instanceof RoadProfilerExperiment) && !(getExperiment() instanceof MixedFleetAnalyzer)) {
            // Normal runs draw every node and path of the network.
            for (Node n : allNodes) {
                presentation.add(n);
            }
            for (Path p : allPaths) {
                presentation.add(p);
            }
        } else {
            // The assignment unboxes the first matching node_id, so llName must match a row in
            // load_locations or a NullPointerException is thrown here. The node_id is then used as
            // an index into allNodes, so IDs must equal list positions.
            int llNodeID = selectFrom(DBDescriptor.load_locations)
                    .where(DBDescriptor.load_locations.location_name.eq(llName))
                    .firstResult(DBDescriptor.load_locations.node_id);
            // Looks up the dump end of the round trip by dlName, with the same rules as the load
            // end.
            int dlNodeID = selectFrom(DBDescriptor.dump_locations)
                    .where(DBDescriptor.dump_locations.location_name.eq(dlName))
                    .firstResult(DBDescriptor.dump_locations.node_id);
            // Route from the load node to the dump node. A deceleration of 0 leaves the segment
            // speed limits uncapped.
            RouteData rd = getRoute(allNodes.get(llNodeID), allNodes.get(dlNodeID));
            List<PathFeatures> routePFs = getRoutePFs(rd, 0.0);
            List<NodeFeatures> routeNFs = getRouteNFs(rd);
            // Only the paths of the return trip are appended; the node list stays that of the
            // outgoing route.
            rd = getRoute(allNodes.get(dlNodeID), allNodes.get(llNodeID));
            routePFs.addAll(getRoutePFs(rd, 0.0));
            // Draws only the nodes and paths of the chosen round trip.
            for (NodeFeatures n : routeNFs) {
                presentation.add(n.nodeObject);
            }
            for (PathFeatures p : routePFs) {
                presentation.add(p.pathObject);
            }
            if (getExperiment() instanceof RoadProfilerExperiment) {
                // Label each route node with its ID
                for (NodeFeatures nf : routeNFs) {
                    // Each label is placed at the node's offset from cOrigin and lowered by a
                    // random 0 to 100 pixels, so labels of close nodes sit at different heights.
                    presentation.add(new ShapeText(SHAPE_DRAW_2D3D, true,
                            scale.toPixels(nf.easting - cOrigin.easting, METER),
                            scale.toPixels(cOrigin.northing - nf.northing, METER),
                            scale.toPixels(nf.elevation - cOrigin.elevation, METER) - uniform(0.0, 100.0), 0.0,
                            UtilitiesColor.red, Integer.toString(nf.nodeID), txtObject.getFont(), ALIGNMENT_CENTER));
                }
            }
        }
        // In a MonteCarlo experiment the iteration number comes from the experiment, replacing
        // iterNum.
        if (getExperiment() instanceof MonteCarlo) {
            iterationNumber = ((MonteCarlo) getExperiment()).getCurrentIteration();
        }
    }
    
    @AnyLogicInternalCodegenAPI
    public void setupPlainVariables_xjal() {
        setupPlainVariables_Main_xjal();
    }
    
    /**
     * Runs during doCreate; nextBreak starts at 0, which startShift sets again each shift.
     */
    @AnyLogicInternalCodegenAPI
    private void setupPlainVariables_Main_xjal() {
        this.nextBreak = 0;
        this.iterationNumber = this.iterNum;
        this.iter_num = -1;
    }
    
    /**
     * Links are drawn as solid black lines without arrows.
     */
    @AnyLogicInternalCodegenAPI
    public static LinkToAgentAnimationSettings _connections_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(
            false, UtilitiesColor.black, 1.0, LINE_STYLE_SOLID, ARROW_NONE, 0.0);
    
    /**
     * Standard agent link collection, drawn in drawLinksToAgents.
     */
    public LinkToAgentCollection<Agent, Agent> connections = new LinkToAgentStandardImpl(this, _connections_commonAnimationSettings_xjal);
    
    @AnyLogicInternalCodegenAPI
    private static final  long  serialVersionUID = 588436366979652210L;

    /**
     * Gives the engine access to the link collection above.
     */
    public LinkToAgentCollection<? extends Agent, ? extends Agent> getLinkToAgentStandard_xjal() {
        return connections;
    }
    
    /**
     * Links are drawn only in the pass before the group.
     */
    @Override
    @AnyLogicInternalCodegenAPI
    public void drawLinksToAgents(boolean preGroup, LinkToAgentAnimator animator) {
        super.drawLinksToAgents(preGroup, animator);
        if (preGroup) {
            animator.drawLink(this,  connections, true, true);
        }
    }
    
    /**
     * You can use embedded objects for calling their methods, for example:
     * myPopulation.get(0).methodName(argumentsIfAny);
     */
    @Override
    public List<Object> getEmbeddedObjects() {
        // Starts from the superclass list, or an empty one, and appends the populations, the pool
        // and the route provider.
        List<Object> list = super.getEmbeddedObjects();
        if (list == null) {
            list = new LinkedList<Object>();
        }
        list.add(haulUnits);
        list.add(loadUnitPool);
        list.add(loadUnits);
        list.add(loadLocations);
        list.add(dumpLocations);
        list.add(routeProvider);
        list.add(distributionHolders);
        return list;
    }
    
    /**
     * Narrows the population type to Main.
     */
    @Override
    public AgentList<? extends Main> getPopulation() {
        return (AgentList<? extends Main>) super.getPopulation();
    }
    
    /**
     * Narrows the result type to Main.
     */
    @Override
    public List<? extends Main> agentsInRange(double distance) {
        return (List<? extends Main>) super.agentsInRange(distance);
    }
    
    /**
     * Chart refresh events are never logged to the database.
     */
    @Override
    @AnyLogicInternalCodegenAPI
    public boolean isLoggingToDB(EventOriginator originator) {
        if (originator == _chart_autoUpdateEvent_xjal) return false;
        if (originator == _chart1_autoUpdateEvent_xjal) return false;
        return super.isLoggingToDB(originator);
    }
    
    /**
     * Destroys the events, then the embedded agents, closes the coordinate file, stops the
     * histogram updaters and logs each histogram to the database before the superclass teardown.
     */
    @Override
    @AnyLogicInternalCodegenAPI
    public void onDestroy() {
        startBreak.onDestroy();
        endBreak.onDestroy();
        startShift.onDestroy();
        initializeLocations.onDestroy();
        initializeDistributions.onDestroy();
        initializeLUs.onDestroy();
        initializeHUs.onDestroy();
        _chart_autoUpdateEvent_xjal.onDestroy();
        _chart1_autoUpdateEvent_xjal.onDestroy();
        for (Agent item : haulUnits) {
            item.onDestroy();
        }
        loadUnitPool.onDestroy();
        for (Agent item : loadUnits) {
            item.onDestroy();
        }
        for (Agent item : loadLocations) {
            item.onDestroy();
        }
        for (Agent item : dumpLocations) {
            item.onDestroy();
        }
        routeProvider.onDestroy();
        for (Agent item : distributionHolders) {
            item.onDestroy();
        }
        // The file is closed before the histogram results are logged.
        coordFile.close();
        hdNonZeroDelays.destroyUpdater_xjal();
        fullSpeed.destroyUpdater_xjal();
        emptySpeed.destroyUpdater_xjal();
        statBunchingDelays.destroyUpdater_xjal();
        queueTime.destroyUpdater_xjal();
        logToDB(this.hdNonZeroDelays, "hdNonZeroDelays");
        logToDB(this.fullSpeed, "fullSpeed");
        logToDB(this.emptySpeed, "emptySpeed");
        logToDB(this.statBunchingDelays, "statBunchingDelays");
        logToDB(this.queueTime, "queueTime");
        super.onDestroy();
    }
    
    /**
     * Finishes every embedded agent first, so the statistics computed afterwards include their
     * final totals.
     */
    @Override
    @AnyLogicInternalCodegenAPI
    public void doFinish() {
        super.doFinish();
        for (Agent item : haulUnits) {
            item.doFinish();
        }
        loadUnitPool.doFinish();
        for (Agent item : loadUnits) {
            item.doFinish();
        }
        for (Agent item : loadLocations) {
            item.doFinish();
        }
        for (Agent item : dumpLocations) {
            item.doFinish();
        }
        routeProvider.doFinish();
        for (Agent item : distributionHolders) {
            item.doFinish();
        }
        // Each update_ method reads the cycle tables or the population sums and stores the result
        // in its field.
        update_totalProduction();
        update_totalCrusher();
        update_huAvailability();
        update_huUseOfAvailability();
        update_huOperatingEfficiency();
        update_luAvailability();
        update_luUseOfAvailability();
        update_luOperatingEfficiency();
        update_emptyTimeAvg();
        update_emptyTimeSum();
        update_queueTimeAvg();
        update_queueTimeSum();
        update_spotTimeAvg();
        update_spotTimeSum();
        update_loadTimeAvg();
        update_loadTimeSum();
        update_fullTimeAvg();
        update_fullTimeSum();
        update_queueAtDumpTimeAvg();
        update_queueAtDumpTimeSum();
        update_dumpTimeAvg();
        update_dumpTimeSum();
        update_cycleTimeAvg();
        update_cycleTimeSum();
        update_huMaintenance();
        update_huStandBy();
        update_huDelay();
        update_luMaintenance();
        update_luStandBy();
        update_luDelay();
        update_loadQuanAvg();
        update_haulDistanceAvg();
        update_haulDistanceSum();
        update_emptyDistanceAvg();
        update_emptyDistanceSum();
        update_fullSpeedAvg();
        update_emptySpeedAvg();
    }


    /**
     * Picks lu.nextSchedule, or ends the run when no load location holds material. A
     * sequence-based unit takes its first schedule that can still be mined. Any other unit scores
     * every schedule, with sequence counting most, then the rate gap, then quantity, mined amount
     * and distance.
     */
    void setNextLoadLocation(LoadUnit lu){
        // Quantities are rounded before the test, so a location with 0.4 left counts as empty,
        // while 0.6 counts as holding material.
        LoadLocation nonZeroLL = loadLocations.findFirst(l->(Math.round((float)l.currentTotalQuan)>0));
        if (nonZeroLL!=null){
            if (lu.sequenceBased) {
                MiningSchedule nextms = null;
                //pick the first schedule entry in sequence order that can still be mined
                for (int iLoop=0;iLoop< lu.miningSchedule.size();iLoop++){
                    MiningSchedule ms = lu.miningSchedule.get(iLoop);
                    // A schedule qualifies only if its scheduled quantity is not yet reached and
                    // the location still holds this material type. When the location has a nonzero
                    // stripping ratio, a stripping type qualifies while the exposed quantity is not
                    // negative, and any material while some is exposed.
                    if (ms.minedQuan<ms.schduledQuan&& ms.loadLocation.currentMaterialQuan[ms.materialTypeID]>0&&((ms.loadLocation.strippingRatio==0)||(ms.loadLocation.materialIsStripping[ms.materialTypeID]&&ms.loadLocation.currentExposedQuan>=0)||ms.loadLocation.currentExposedQuan>0)){
                        // Schedules are scanned in list order, which initializeLUs set to
                        // ascending sequence, so the first match is the lowest sequence that
                        // qualifies.
                        nextms = ms;
                        break;
                    }
                }
                if (nextms!=null) lu.nextSchedule = nextms;
                else{
                    // The message is printed only for a unit that had a schedule; in either case
                    // nextSchedule becomes null.
                    if (lu.currentSchedule!=null) traceln(time()+":LU "+lu.equipID+" finished the sequence!");
                    lu.nextSchedule = null;
                }
            } else {
                // get desired rates for material types
                double[] desiredRates = selectFrom(DBDescriptor.material_types).list(DBDescriptor.material_types.desired_rate).stream().mapToDouble(num->num).toArray();
                // sum the nominal rates of the other working units per material type
                double[] currentRates = new double[numMaterialTypes];
                // Adds up the nominal rates of the other load units that are working and have a
                // schedule, grouped by their current material.
                for(LoadUnit l:loadUnits){
                    if (l!=lu && l.inState(LoadUnit.working) && l.currentSchedule!=null) currentRates[l.currentSchedule.materialTypeID]+=l.nominalRate;
                }
                // Example of one score: planned 5,000, 3,000 in place and 2,000 exposed give
                // 2,000. Sequence 1 takes away 1,000,000, 500 already mined and 1,200 m at weight
                // 2 take away another 2,900, and a desired rate of 1,000 against a current 400
                // adds 60,000, for a total of -940,900.
                double[] selectionValue = new double[lu.miningSchedule.size()];
                for (int iLoop=0;iLoop<lu.miningSchedule.size();iLoop++){
                    MiningSchedule ms = lu.miningSchedule.get(iLoop);
                    selectionValue[iLoop] = ms.schduledQuan;
                    // Capped by the material left at the location.
                    selectionValue[iLoop] = Math.min(selectionValue[iLoop],ms.loadLocation.currentMaterialQuan[ms.materialTypeID]);
                    // At locations with several material types, material that is not stripping is
                    // further capped by the exposed quantity.
                    if (ms.loadLocation.numMaterialTypes>1&&!ms.loadLocation.materialIsStripping[ms.materialTypeID]) selectionValue[iLoop]=Math.min(selectionValue[iLoop],ms.loadLocation.currentExposedQuan);
                    // if selectionValue is positive and the location has room for another load unit
                    if (selectionValue[iLoop]>0&&ms.loadLocation.connectedLoadUnits.size()<ms.loadLocation.maxNumLUs){
                        // give higher priority for lower sequence location
                        selectionValue[iLoop]-=ms.sequence*1000000;
                        // check mined thusfar
                        selectionValue[iLoop]-=ms.minedQuan;
                        // check distance
                        if (lu.lastVisitedNode!=ms.loadLocation.locationNode) selectionValue[iLoop]-= network.getDistance(lu.lastVisitedNode,ms.loadLocation.locationNode,null, METER)*distanceWeightLU;
                        // Adds up to 100,000 points in proportion to how far the current rate of
                        // this material falls short of its desired rate. An over-supplied material
                        // gets a negative term, and a desired rate of 0 is not handled.
                        selectionValue[iLoop]+=100000.0*((desiredRates[ms.materialTypeID]-currentRates[ms.materialTypeID])/desiredRates[ms.materialTypeID]);
                    }
                    else selectionValue[iLoop] = Double.NEGATIVE_INFINITY;
                }
                // The highest score wins. If even the best is negative infinity, every schedule
                // failed the checks and the unit gets no next schedule.
                int bestRow = UtilitiesArray.indexOfMax(selectionValue);
                if (selectionValue[bestRow]==Double.NEGATIVE_INFINITY) lu.nextSchedule = null;
                else lu.nextSchedule = lu.miningSchedule.get(bestRow);
            }
        } else {
            traceln("Everything Mined Out!");
            finishSimulation();
        }
    }

	
	
	/**
	 * calculate raw selection value for choosing between multiple Load Units
	 */

    LoadUnit getTruckAssignment(HaulUnit hu, boolean fromParking, LoadUnit excludedLU){
    	// Picks the load unit with the lowest score for this haul unit, or returns null when none
    	// qualifies. The score is normalised distance, plus need times needWeight, plus (1 - p)
    	// times compatibilityWeight, plus penalties of 9,000 for too many assigned trucks and
    	// 10,000 for a combination that is not allowed.
    	LoadUnit lu = null;
  
    	// Candidates are every load unit other than excludedLU that accepts this haul unit into
    	// its queue and is not called for maintenance.
    	List<LoadUnit> luList =  UtilitiesCollection.findAll(loadUnits,l->l!=excludedLU && l.canGetInQ(hu) && !l.isCalled4PM);
    	if (luList.size()!=0) {
	     // calculate "truck choice quotient"
	    	double selectionValue[];
	    
		    selectionValue = new double[luList.size()];
		   
		    for(int iLoop = 0; iLoop<selectionValue.length;iLoop++)
		    {
		    	// Uses the current schedule's material, or the next schedule's material when there
		    	// is no current one, so each candidate must have at least one of the two.
		    	int mt = ((luList.get(iLoop).currentSchedule == null)) ? luList.get(iLoop).nextSchedule.materialTypeID : luList.get(iLoop).currentSchedule.materialTypeID;
		    	// The hu_lu_material row for this LU type, HU type and material supplies both p
		    	// and the allowed flag, so the row must exist.
		    	double p = selectFrom(DBDescriptor.hu_lu_material).where(DBDescriptor.hu_lu_material.lu_type_id.eq(luList.get(iLoop).equipTypeID)
				 		  														  .and(DBDescriptor.hu_lu_material.hu_type_id.eq(hu.equipTypeID))
				 		  														  .and(DBDescriptor.hu_lu_material.material_type_id.eq(mt))).firstResult(DBDescriptor.hu_lu_material.probability);
		    	boolean isAllowed =  selectFrom(DBDescriptor.hu_lu_material).where(DBDescriptor.hu_lu_material.lu_type_id.eq(luList.get(iLoop).equipTypeID) 
						  														   .and(DBDescriptor.hu_lu_material.hu_type_id.eq(hu.equipTypeID))
						  														   .and(DBDescriptor.hu_lu_material.material_type_id.eq(mt))).firstResult(DBDescriptor.hu_lu_material.allowed);
		    	// the fact that these values have got assigned to haul units, i.e., numberOfAssignedTrucks, means a truck is going that place anyway
		    	double dst = 0.0 ;
		    	// Distance runs from the haul unit's last node to the face of the current
		    	// schedule, or of the next one; it is 0 when the unit is already there or when
		    	// neither schedule applies.
		    	if (  (luList.get(iLoop).currentSchedule != null) && (hu.lastVisitedNode != luList.get(iLoop).currentSchedule.loadLocation.locationNode) )
		    		dst = network.getDistance(hu.lastVisitedNode, luList.get(iLoop).currentSchedule.loadLocation.locationNode, null,LengthUnits.METER) ; 
		    	else if  ( (luList.get(iLoop).currentSchedule == null) && (luList.get(iLoop).nextSchedule != null) && (hu.lastVisitedNode != luList.get(iLoop).nextSchedule.loadLocation.locationNode) )
		    		dst = network.getDistance(hu.lastVisitedNode, luList.get(iLoop).nextSchedule.loadLocation.locationNode, null,LengthUnits.METER);
		    	else
		    		dst = 0;
		    	// Example: 1,500 m out of a maxDistance of 5,000 gives 0.3. Two assigned out of
		    	// four required, with needWeight 1, adds 0.5. p of 0.9 with compatibilityWeight 2
		    	// adds 0.2, and with maxAssigned 3 there is no penalty, so the score is 1.0.
		    	selectionValue[iLoop] = dst/maxDistance + luList.get(iLoop).numberOfAssignedTrucks/luList.get(iLoop).numberOfRequiredTrucks * needWeight + (1-p)*compatibilityWeight + (luList.get(iLoop).numberOfAssignedTrucks <= maxAssigned? 0 : 9000) + (isAllowed ? 0: 10000) ; 
		    	// maxAssigned is to prevent to many trucks from goto the same LU before their return
		   } 
		    // Ties are settled by indexOfMin, and the result follows the order of luList.
		    lu = luList.get(UtilitiesArray.indexOfMin(selectionValue));
    	}
		    
    	return lu;
    }
    
    /**
     * Sets numberOfRequiredTrucks and nominalRate for the unit's current schedule. It uses a
     * reference truck type, the first hu_types row with match_factor 1.0, and a rimpull travel
     * time for the full trip there and the empty trip back.
     */
    void  setHURequirement(LoadUnit lu){
    	/*
    	* Set number of required trucks
    	*/
	    Node lln, dln;
	    double baseLoadingTime, baseSpotTime, baseDumpTime;
    	DistributionHolder rimpullHolder;
    	lln = lu.currentSchedule.loadLocation.locationNode;
    	// The destination is the primary dump location set for the schedule's material at that
    	// load location.
    	dln =lu.currentSchedule.loadLocation.primaryMaterialDestination[lu.currentSchedule.materialTypeID].locationNode;    // should use the same material here as in the current for compatibility
    	
    	Tuple ds;
    	ds = selectFrom(DBDescriptor.hu_types).where(DBDescriptor.hu_types.match_factor.eq(1.0)).firstResult(DBDescriptor.hu_types.type_id, DBDescriptor.hu_types.avg_empty_speed,
    													DBDescriptor.hu_types.avg_full_speed, DBDescriptor.hu_types.weight, DBDescriptor.hu_types.loaded_weight,
    													DBDescriptor.hu_types.nominal_capacity, DBDescriptor.hu_types.acceleration, DBDescriptor.hu_types.deceleration);
    	baseLoadingTime = lu.baseLoadingTime;
    	baseSpotTime = lu.baseSpotTime;
    	// The defaults are the load unit's base times and a dump time of 1.1 minutes; they are
    	// used while hu_cycles has no history for this unit and material.
    	baseDumpTime = 1.1; // minute
    	Tuple hc = selectFrom(DBDescriptor.hu_cycles).where(DBDescriptor.hu_cycles .lu_id.eq(lu.equipID).and(DBDescriptor.hu_cycles.material_type_id.eq(lu.currentSchedule.materialTypeID)))
    						 				  .firstResult(false, DBDescriptor.hu_cycles.loading_time.avg(), DBDescriptor.hu_cycles.load_quan.avg(), DBDescriptor.hu_cycles.spot_time.avg(),DBDescriptor.hu_cycles.dump_time.avg());
    	   	
    	// When history exists, the loading time is rescaled to the reference truck's capacity. For
    	// example, an average loading time of 3 minutes for 200 units loaded, with a capacity of
    	// 220, gives 3.3 minutes; spot and dump times take their averages.
    	if (hc.get(0, double.class) != null) {
    		baseLoadingTime = hc.get(0, double.class) / hc.get(1, double.class) * ds.get(DBDescriptor.hu_types.nominal_capacity) ; 
        	baseSpotTime = hc.get(2, double.class); 
        	baseDumpTime = hc.get(3, double.class); 
    	}
    	
    			    	
    	// Takes the first holder whose HU type matches the reference type, whatever its LU type or
    	// material.
    	rimpullHolder = UtilitiesCollection.findFirst(distributionHolders, d->d.huTypeID == ds.get(DBDescriptor.hu_types.type_id));
    	// Both travel times come back in seconds and are divided by 60. The full trip uses the
    	// loaded weight and full speed, and the empty trip uses the empty weight and speed.
    	double tt = ((getRimpullTravelTimeS(lln, dln, ds.get(DBDescriptor.hu_types.avg_full_speed), rimpullHolder, ds.get(DBDescriptor.hu_types.loaded_weight), ds.get(DBDescriptor.hu_types.acceleration), ds.get(DBDescriptor.hu_types.deceleration))/60) +
    		   	   (getRimpullTravelTimeS(dln, lln, ds.get(DBDescriptor.hu_types.avg_empty_speed), rimpullHolder, ds.get(DBDescriptor.hu_types.weight), ds.get(DBDescriptor.hu_types.acceleration), ds.get(DBDescriptor.hu_types.deceleration))/60));
	    	
	    // Trucks needed is the cycle time divided by the loader time per truck. For example, 12
	    // minutes of travel, 3.3 loading, 0.7 spot and 1.1 dump give 17.1 / 4.0 = 4.275.
	    lu.numberOfRequiredTrucks = (tt+ baseLoadingTime+ baseSpotTime+ baseDumpTime)/ (baseLoadingTime+ baseSpotTime) ;
	    // Loads per hour times capacity; with 4.0 minutes per truck and a capacity of 220, this is
	    // 15 × 220 = 3,300.
	    lu.nominalRate = 60/(baseLoadingTime+ baseSpotTime)*ds.get(DBDescriptor.hu_types.nominal_capacity);
    }

	/**
	 * Reads all nodes from the database, ordered by node id, and returns their features
	 * @return
	 */
	ArrayList<NodeFeatures> constructNodeList(){
		
		// The row count is used only as the starting capacity of the list.
		int numNodes=(int)(long)(selectFrom(DBDescriptor.nodes).firstResult(DBDescriptor.nodes.node_id.count()));
	    ArrayList<NodeFeatures> nf = new ArrayList<NodeFeatures>(numNodes);
	    // Ordered by node_id, so the list position equals the node id only when ids run from 0
	    // without gaps, which constructRoadNetwork assumes.
	    List<Tuple> nodeRows = selectFrom(DBDescriptor.nodes).orderBy(DBDescriptor.nodes.node_id.asc()).list();
	    for(Tuple nd : nodeRows) {
	    	nf.add(new NodeFeatures( nd.get(DBDescriptor.nodes.node_id), nd.get(DBDescriptor.nodes.easting), nd.get(DBDescriptor.nodes.northing),
	    			                     nd.get(DBDescriptor.nodes.elevation), nd.get(DBDescriptor.nodes.x), nd.get(DBDescriptor.nodes.y), nd.get(DBDescriptor.nodes.z),
	    			                     nd.get(DBDescriptor.nodes.is_area_node)));
	    }
		return nf;
	}
	
	
	/**
	 * Reads all paths from the database, ordered by path id, and returns their features
	 * @return
	 */
	
	ArrayList<PathFeatures> constructPathList(){
		
		// The row count is again used only to size the list.
		int numPaths = (int)(long)(selectFrom(DBDescriptor.paths).firstResult(DBDescriptor.paths.path_id.count()));
	    ArrayList<PathFeatures> pf = new ArrayList<PathFeatures>(numPaths);
	    // Ordered by path_id; constructRoadNetwork uses path ids as positions in its path array.
	    List<Tuple> pathRows = selectFrom(DBDescriptor.paths).orderBy(DBDescriptor.paths.path_id.asc()).list();
	    for(Tuple pt : pathRows) {
	    	pf.add(new PathFeatures( pt.get(DBDescriptor.paths.path_id), pt.get(DBDescriptor.paths.from_node_id), pt.get(DBDescriptor.paths.to_node_id),
	    			                     pt.get(DBDescriptor.paths.from_easting),pt.get(DBDescriptor.paths.from_northing), pt.get(DBDescriptor.paths.from_elevation),
	    			                     pt.get(DBDescriptor.paths.to_easting),pt.get(DBDescriptor.paths.to_northing),pt.get(DBDescriptor.paths.to_elevation),
	    			                     pt.get(DBDescriptor.paths.center_easting),pt.get(DBDescriptor.paths.center_northing),pt.get(DBDescriptor.paths.center_elevation),
	    			                     pt.get(DBDescriptor.paths.center_x),pt.get(DBDescriptor.paths.center_y),pt.get(DBDescriptor.paths.center_z),
	    			                     pt.get(DBDescriptor.paths.segment_delta_elevation),pt.get(DBDescriptor.paths.segment_grade),pt.get(DBDescriptor.paths.segment_distance),
	    			                     pt.get(DBDescriptor.paths.horizontal_distance),pt.get(DBDescriptor.paths.rolling_resistence),pt.get(DBDescriptor.paths.bearing),
	    			                     pt.get(DBDescriptor.paths.grade_type),pt.get(DBDescriptor.paths.cum_flat_distance),pt.get(DBDescriptor.paths.cum_up_hill_distance),
	    			                     pt.get(DBDescriptor.paths.cum_down_hill_distance),pt.get(DBDescriptor.paths.is_intersection),pt.get(DBDescriptor.paths.is_heading),
	    			                     pt.get(DBDescriptor.paths.is_dump), pt.get(DBDescriptor.paths.max_speed)));
	    }
		return pf;
	}
	
	/**
	 * Construct the road network from the nodes and paths stored in the database. Save it in a variable of type Network.
	 */
	void constructRoadNetwork()
	{
		/**
		 * Origin of mine coordinates. 
		 */
		
		ArrayList<NodeFeatures> nf = constructNodeList();
		// Reads the nodes, then the paths. Their list positions are used as ids for the rest of
		// the build.
		ArrayList<PathFeatures> pf = constructPathList();
		
		
		// The origin is a NodeFeatures with id -1, read from the single general row.
		cOrigin = new NodeFeatures(-1, selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.easting), 
															 selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.northing),
															 selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.elevation),
															 -1,-1,-1,false);
		network = new Network(this, "myNetwork", SHAPE_DRAW_2D3D, 0.0, true, true);
		int numberOfNodes =  nf.size();
		int numberOfPaths =  pf.size();
		// Paths are built first, because each node needs the Path objects it connects to.
		Path allPathsArray[] = new Path[numberOfPaths]; 
		Node allNodesArray[] = new Node[numberOfNodes];
		
		for(int iLoop=0; iLoop<numberOfPaths ; iLoop++)
		{
			PathFeatures pathFeatures = pf.get(iLoop);
			MarkupSegment ms;
			// Each end is turned into pixels as its offset from cOrigin. An easting of 1,500
			// against an origin of 1,000 gives x = 500 m before scaling, and y is the origin
			// northing minus the point's northing.
			ms = new MarkupSegmentLine( scale.toPixels(pathFeatures.fromEasting-cOrigin.easting, LengthUnits.METER),  scale.toPixels(cOrigin.northing-pathFeatures.fromNorthing, LengthUnits.METER), scale.toPixels(pathFeatures.fromElevation-cOrigin.elevation, LengthUnits.METER),  
				   scale.toPixels(pathFeatures.toEasting-cOrigin.easting,LengthUnits.METER),  scale.toPixels(cOrigin.northing-pathFeatures.toNorthing,LengthUnits.METER), scale.toPixels(pathFeatures.toElevation-cOrigin.elevation, LengthUnits.METER));
			// Each path is a single straight line, drawn dashed in dodger blue.
			allPathsArray[iLoop] = new Path(this, SHAPE_DRAW_2D3D, true, false, false, Double.POSITIVE_INFINITY, false, Integer.MAX_VALUE, PATH_DASHEDLINE, UtilitiesColor.dodgerBlue, 1, new MarkupSegment[]{ms});
			// Stores the Path object on its features, so getRoutePFs can map route movements back
			// to features by reference.
			pathFeatures.pathObject = allPathsArray[iLoop];
			allPaths.add(allPathsArray[iLoop]);
			network.addAll(new NetworkMarkupElement[]{allPathsArray[iLoop]});
		}
		// The loop index is used as the node id in the path queries below.
		for(int iLoop=0; iLoop<numberOfNodes ; iLoop++)
		{	
			NodeFeatures nodeFeatures = nf.get(iLoop);
			// An area node becomes a 5 by 5 rectangular node joined to its paths through path
			// ends; any other node becomes a point node with connections.
			if(nodeFeatures.isAreaNode)
			{
			
				int pathBeginingIDs[];
				// Path ids returned here index allPathsArray directly.
				pathBeginingIDs = selectFrom(DBDescriptor.paths).where(DBDescriptor.paths.from_node_id.eq(iLoop)).list(DBDescriptor.paths.path_id).stream().mapToInt(d->d).toArray();
				int pathEndingIDs[] = selectFrom(DBDescriptor.paths).where(DBDescriptor.paths.to_node_id.eq(iLoop)).list(DBDescriptor.paths.path_id).stream().mapToInt(d->d).toArray();
				// The paths leaving the node come first in the array, followed by the paths
				// entering it.
				int numberOfPathEnds = pathBeginingIDs.length + pathEndingIDs.length;
				PathEnd []pathEnds = new PathEnd[numberOfPathEnds];
				int jLoop=0;
				for(int pID: pathBeginingIDs)
				{
					pathEnds[jLoop] = new PathEnd(allPathsArray[pID],PathEndType.BEGIN);
					jLoop++;
				}
				for(int pID: pathEndingIDs)
				{
					pathEnds[jLoop] = new PathEnd(allPathsArray[pID],PathEndType.END);
					jLoop++;
				}
				allNodesArray[iLoop] = new RectangularNode(this, SHAPE_DRAW_2D3D, true,
					 scale.toPixels(nodeFeatures.easting-cOrigin.easting,LengthUnits.METER), scale.toPixels(cOrigin.northing-nodeFeatures.northing,LengthUnits.METER), scale.toPixels(nodeFeatures.elevation-cOrigin.elevation,LengthUnits.METER), 5, 5, 0.0, null,UtilitiesColor.darkRed ,1.0,LINE_STYLE_DASHED , POSITION_CHOICE_RANDOM, pathEnds, new Attractor[]{} );
			}
			else{
				// Point nodes use the same coordinate transform as the path ends, so both ends
				// meet the same pixel position.
				PointNode pn = new PointNode(this, scale.toPixels(nodeFeatures.easting-cOrigin.easting,LengthUnits.METER), scale.toPixels(cOrigin.northing-nodeFeatures.northing,LengthUnits.METER), scale.toPixels(nodeFeatures.elevation-cOrigin.elevation,LengthUnits.METER));
				// add connections
				int pathBeginingIDs[] = selectFrom(DBDescriptor.paths).where(DBDescriptor.paths.from_node_id.eq(iLoop)).list(DBDescriptor.paths.path_id).stream().mapToInt(d->d).toArray();
				int pathEndingIDs[] = selectFrom(DBDescriptor.paths).where(DBDescriptor.paths.to_node_id.eq(iLoop)).list(DBDescriptor.paths.path_id).stream().mapToInt(d->d).toArray();
				for(int pID: pathBeginingIDs)
					pn.addConnection(allPathsArray[pID],PathEndType.BEGIN);
				for(int pID: pathEndingIDs)
					pn.addConnection(allPathsArray[pID],PathEndType.END);
				pn.setDrawMode(SHAPE_DRAW_2D3D);
				pn.setFillColor(UtilitiesColor.dodgerBlue);
				// Initialised only after all its connections are added.
				pn.initialize();
				allNodesArray[iLoop] = pn;
			}
			
			// Links the features to the node object, which getRouteNFs uses for its reverse
			// lookup.
			nodeFeatures.nodeObject = allNodesArray[iLoop];
			allNodes.add(allNodesArray[iLoop]);
			network.addAll( new NetworkMarkupElement[]{allNodesArray[iLoop]});
		}
		
		// parking_node_id is used as a position in the node array.
		parkingNode = allNodesArray[selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.parking_node_id)];
		allNodesFeatures.addAll(nf);
		allPathsFeatures.addAll(pf);
		// A separate local Level holds the road network; it is not the field level that holds the
		// charts.
		Level level=new Level(this,"myLevel",SHAPE_DRAW_2D3D,0);
		level.add(network);
		level.initialize();
	}
	
	

	/**
	 * Walks the route's movements in order and keeps the features of each node it passes. A node
	 * with no matching features adds null.
	 */
	List<NodeFeatures> getRouteNFs(RouteData route)
	{
		List<NodeFeatures> listNF =  new ArrayList<NodeFeatures>();
		List<IMovement> mList =route.getMovements();
		for(int iLoop = 0;iLoop<mList.size();iLoop++ )
		{
			if(mList.get(iLoop).getNetworkElement() instanceof Node)
			{
				Node nodeObject = (Node)(mList.get(iLoop).getNetworkElement());
				// Matched by reference to the node object stored in constructRoadNetwork.
				NodeFeatures nf = UtilitiesCollection.findFirst(allNodesFeatures, f->f.nodeObject==nodeObject );
				listNF.add(nf);
			}
		}
		return listNF;
		
	}
	
	
	/**
	 * Returns the predicted average and exit speed in m/s for the next segment, then slows both
	 * down when another unit on the same path would leave it later than this one would.
	 */
	double [] getSegSpeedsMPS(Equipment eq, PathFeatures pf)
	{
		//**** For segment speed prediction
		double segSpeedsMPS[] = new double[2];
		
		// The rimpull model applies only to haul units while useRimPull is on; every other case
		// uses the speed limit.
		if(useRimPull && eq instanceof HaulUnit)
		{
			double weight;
			HaulUnit hu = (HaulUnit)eq;
			// Chooses the loaded or empty weight by the unit's load state and multiplies it by
			// 1000 before passing it on.
			weight = hu.isLoaded ? hu.loadedWeight*1000  : hu.weight*1000;
			segSpeedsMPS  = getUninterruptedSegSpeeds(pf ,eq.initialSpeed ,hu.rimpullHolder ,weight , hu.segExitSpeedMPS, hu.acceleration );
			
		}
		else{
		     // The speed is the lower of the initial speed and the path limit, converted from
		     // km/h; 40 km/h against a limit of 30 gives 8.33 m/s for both values.
		     segSpeedsMPS[0] = Math.min(eq.initialSpeed, pf.maxSpeed) / 3.6;
		     segSpeedsMPS[1] = segSpeedsMPS[0];
		}
	
		//**** For headway prediction
		double expectedSegmentTravelTimeS = pf.segmentDistance / segSpeedsMPS[0];  // default speed is considered
		// Travel time is in seconds and time() is in minutes, so it is divided by 60.
		double potentialSegmentExitTime = time()+expectedSegmentTravelTimeS / 60; 
		
		
		// Among the other units whose current path is this one, takes the one with the latest exit
		// time; it is null when there are none.
		Equipment slowestEquipmentOnPath = UtilitiesCollection.top(UtilitiesCollection.filter(equipmentsOnRoads, e -> (e!=eq && e.currentPF !=null && e.currentPF.pathID == pf.pathID)),
				e-> e.pathExitTime);
		
		if(slowestEquipmentOnPath!=null)
		{
			double latestSegmentExitTime = slowestEquipmentOnPath.pathExitTime ;
			// Slowing down applies only when that unit would leave after this one.
			if(latestSegmentExitTime > potentialSegmentExitTime)
			{
				// The gap in minutes is added to this unit's trip delay.
				eq.totalTripDelay +=  latestSegmentExitTime - potentialSegmentExitTime;
				// keeps a 30 m safety distance behind the slowest equipment; minutes are converted to seconds
				double trailingSafetyDistanceSpeedMPS =  (pf.segmentDistance - safetyDistance )/ ((latestSegmentExitTime - time()) *60);
		         // Either follows the leader's average speed or covers the segment less the safety
		         // gap by the leader's exit time, whichever is faster. A 330 m segment with the
		         // leader leaving in 2 minutes gives 300 / 120 = 2.5 m/s.
		         segSpeedsMPS[0] = Math.max(slowestEquipmentOnPath.segAvgSpeedMPS,  trailingSafetyDistanceSpeedMPS);
		         segSpeedsMPS[1]  = segSpeedsMPS[0];
		         // Segments where bunching occurred are coloured red.
		         pf.pathObject.setLineColor(UtilitiesColor.red);
			}
		}
		
		
		return segSpeedsMPS;
	}


	/**
	 * Shortest path between two nodes, wrapped as location nodes for the route provider.
	 */
	RouteData getRoute(Node sourceNode, Node destinationNode) {
		return routeProvider.findShortestPath(new LocationNode(sourceNode), new LocationNode(destinationNode), null, null);
	}

	/**
	 * Returns copies of the features of each path on the route in travel order; when deceleration
	 * is nonzero, their speed limits are lowered so the unit can brake in time.
	 */
	List<PathFeatures> getRoutePFs(RouteData route, double deceleration) {
		List<PathFeatures> listPF = new ArrayList<>();

		List<IMovement> mList = route.getMovements();
		for (int iLoop = 0; iLoop < mList.size(); iLoop++) {
			if (mList.get(iLoop).getNetworkElement() instanceof Path) {
				Path pathObject = (Path) mList.get(iLoop).getNetworkElement();
				PathFeatures pf = UtilitiesCollection.findFirst(allPathsFeatures, f -> f.pathObject == pathObject);
				// Clones so that capping maxSpeed changes only this route's copies and leaves the
				// network's features untouched. A failed clone prints a message and leaves the
				// segment out.
				try {
					listPF.add((PathFeatures) pf.clone());
				} catch (CloneNotSupportedException ex) {
					traceln("Clone ERROR!");
				}
			}
		}
		if (listPF.size() > 0 && deceleration != 0) {
			PathFeatures pf = listPF.get(listPF.size() - 1);
			// Backward braking pass, last segment first: each segment's maxSpeed is capped at the
			// speed from which the unit can still brake to the next segment's cap by the segment's
			// end. Deceleration is expected as a negative number in m/s², so -2 * deceleration *
			// distance is positive. Example: deceleration -2 and a 25 m final segment give
			// sqrt(100) = 10 m/s, meaning the unit can still stop at the route end. maxSpeed is in
			// km/h, so the braking speeds are converted with 3.6.
			pf.maxSpeed = Math.min(pf.maxSpeed, Math.sqrt(-2 * deceleration * pf.segmentDistance) * 3.6);
			// Each earlier segment is capped so it can brake from its limit to the next segment's
			// limit by its end. With deceleration -2, a 50 m segment followed by a 36 km/h cap
			// gives sqrt(200 + 100) = 17.3 m/s, or 62.4 km/h.
			for (int iLoop = listPF.size() - 2; iLoop >= 0; iLoop--) {
				double maxExitSpeed = listPF.get(iLoop + 1).maxSpeed;
				pf = listPF.get(iLoop);
				// A segment flagged as an intersection must end at standstill, so a 50 m
				// intersection segment is capped at sqrt(200) = 14.1 m/s, about 50.9 km/h.
				if (pf.isIntersection) maxExitSpeed = 0;
				pf.maxSpeed = Math.min(pf.maxSpeed,
						Math.sqrt(-2 * deceleration * pf.segmentDistance + Math.pow(maxExitSpeed / 3.6, 2)) * 3.6);
			}
		}
		return listPF;
	}

	/**
	 * Replaces the unit's route features and node list, and resets its node index.
	 */
	void updateEqRoute(Equipment eq, Node sourceNode, Node destinationNode) {
		RouteData rt = getRoute(sourceNode, destinationNode);
		if (eq instanceof HaulUnit) {
			// Haul units use their own deceleration, so their speed limits are capped for braking.
			eq.routePathsFeatures = getRoutePFs(rt, ((HaulUnit) eq).deceleration);
		} else {
			// Other equipment passes 0, which leaves the speed limits uncapped.
			eq.routePathsFeatures = getRoutePFs(rt, 0);
		}
		eq.routeNodesFeatures = getRouteNFs(rt);
		// The node index is set to 1, past the first entry of the node list.
		eq.routeNodeIndex = 1;
	}

	/**
	 * Predicts the average and exit speed on one segment. The initial speed is scaled by the ratio
	 * of rimpull or retard at the segment's resistance to rimpull on flat ground, capped by the
	 * segment's limit, and then limited by accelerating from the start speed.
	 */
	double[] getUninterruptedSegSpeeds(PathFeatures pf, double initialSpeed, DistributionHolder rimpullHolder, double weight, double segStartSpeedMPS, double acceleration) {
		double segExitSpeedKPH = initialSpeed;
		// The flat ground value is the reference that every other grade is compared with.
		double flatSpeed = rimpullHolder.rimpull(0);
		// Grade plus rolling resistance, in percent, decides the case. With a weight of 100,000, a
		// grade of 8 and a resistance of 2, rimpull is evaluated at 10,000; if that gives 15
		// against 60 on the flat, 50 km/h becomes 12.5 km/h.
		if (pf.segmentGrade >= -pf.rollingResistence) {
			segExitSpeedKPH = segExitSpeedKPH * rimpullHolder.rimpull(weight * (pf.segmentGrade + pf.rollingResistence) / 100) / flatSpeed;
		} else {
			// On a grade that is downhill after rolling resistance, the retard curve is used with
			// the positive net downhill value.
			segExitSpeedKPH = segExitSpeedKPH * rimpullHolder.retard(weight * (-pf.segmentGrade - pf.rollingResistence) / 100) / flatSpeed;
		}
		// The segment speed limit applies before the km/h to m/s conversion.
		double segExitSpeedMPS = Math.min(segExitSpeedKPH, pf.maxSpeed) / 3.6;
		double segAvgSpeedMPS = segExitSpeedMPS;
		// Only speeding up is modelled; when the target is not above the start speed, the unit
		// travels at the target speed for the whole segment.
		if (segExitSpeedMPS > segStartSpeedMPS) {
			// The distance needed to accelerate from the start speed to the target, from v² = u² +
			// 2ad. From 0 to 10 m/s at 1 m/s², this is 50 m.
			double distanceToReachSpeedM = (Math.pow(segExitSpeedMPS, 2) - Math.pow(segStartSpeedMPS, 2)) / (2 * acceleration);
			double expectedSegmentTravelTimeS;
			// On a segment too short to reach the target, the exit speed is whatever acceleration
			// reaches. With 30 m in the example above, it is sqrt(60) = 7.75 m/s after 7.75 s, an
			// average of 3.87 m/s.
			if (distanceToReachSpeedM > pf.segmentDistance) {
				segExitSpeedMPS = Math.sqrt(Math.pow(segStartSpeedMPS, 2) + 2 * acceleration * pf.segmentDistance);
				expectedSegmentTravelTimeS = (segExitSpeedMPS - segStartSpeedMPS) / acceleration;
			} else {
				// Otherwise the time is the acceleration phase plus the rest at the target speed.
				// With 100 m in the example, it is 10 + 50 / 10 = 15 s, an average of 6.67 m/s.
				expectedSegmentTravelTimeS = (segExitSpeedMPS - segStartSpeedMPS) / acceleration +
						(pf.segmentDistance - distanceToReachSpeedM) / segExitSpeedMPS;
			}
			segAvgSpeedMPS = pf.segmentDistance / expectedSegmentTravelTimeS;
		}
		return new double[]{segAvgSpeedMPS, segExitSpeedMPS};
	}

	/**
	 * Travel time in seconds from the source to the destination, starting at rest. Each segment's
	 * exit speed becomes the next segment's start speed.
	 */
	double getRimpullTravelTimeS(Node sourceNode, Node destinationNode, double initialSpeed, DistributionHolder rimpullHolder,
	                             double weight, double acceleration, double deceleration) {
		RouteData rd = getRoute(sourceNode, destinationNode);
		List<PathFeatures> routePFs = getRoutePFs(rd, deceleration);
		double travelTimeS = 0;
		// The first segment starts from standstill.
		double segStartSpeedMPS = 0;
		for (PathFeatures pf : routePFs) {
			double[] segmentSpeeds = getUninterruptedSegSpeeds(pf, initialSpeed, rimpullHolder, weight, segStartSpeedMPS, acceleration);
			travelTimeS += pf.segmentDistance / segmentSpeeds[0];
			// Passes this segment's exit speed on as the next segment's start speed.
			segStartSpeedMPS = segmentSpeeds[1];
		}
		return travelTimeS;
	}

	/**
	 * Moves ModelExport.xlsx from the working directory into its Run Results folder under a
	 * numbered name, or creates an empty export file when none exists.
	 */
	void relocateOldResults() {
        int iteration = 0;
        String oldResults = System. getProperty("user.dir") + "/ModelExport.xlsx";
        String aggResults = System.getProperty("user.dir") + "/Run Results/";
		System.out.println(oldResults);
		System.out.println(aggResults);
		File runFolders = new File(aggResults);
        // The number is the count of entries already in the folder minus one; with three entries,
        // the file becomes ModelExport2.xlsx.
        iteration = runFolders.listFiles().length - 1;
        File file = new File(oldResults);

        if (file.exists()) 
        {            
            // Reports whether the rename succeeded; either way the method goes on to its final
            // message.
            if (file.renameTo(new File(aggResults + "ModelExport" + iteration + ".xlsx")))
                System.out.println("File moved successfully");
            else
                System.out.println("File could not be moved");
        } else { 
			// No rename happens on this path; an empty export file is created in the working
			// directory instead.
			System.out.println("No file exists. Creating file.");
			try {
				File newFile = new File(oldResults);
				if (newFile.createNewFile()) {
				  System.out.println("File created: " + newFile.getName());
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
	 * The production total comes from the dump location sums, and is 0 while hu_cycles has no
	 * rows.
	 */
	public void update_totalProduction() {
		totalProduction = (int) selectFrom(hu_cycles).count()==0? 0 : dumpLocations.totalDumpedQuan();
	}

	/**
	 * Each overload taking a value stores it directly, skipping the database.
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

	/**
	 * Haul unit ratios are gated on hu_cycles, while load unit ratios are gated on lu_cycles.
	 */
	public void update_huAvailability() {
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

	/**
	 * Load unit results are 0 while lu_cycles has no rows.
	 */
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

	/**
	 * The average counts only empty trips that were not interrupted, while the matching sum below
	 * counts every row.
	 */
	public void update_emptyTimeAvg() {
		emptyTimeAvg = (int) selectFrom(hu_cycles).count()==0 ? 0 :
				selectFrom(hu_cycles)
				.where(hu_cycles.empty_trip_interrupted.eq(false))
				.firstResult(hu_cycles.empty_travel_time.avg());
	}

	public void update_emptyTimeAvg(double _value) {
		emptyTimeAvg = _value;
	}

	/**
	 * The sum includes interrupted trips as well.
	 */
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

	/**
	 * The full travel average follows the same rule: uninterrupted trips only for the average,
	 * every row for the sum.
	 */
	public void update_fullTimeAvg() {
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

	/**
	 * Cycle time comes from the goh column of hu_cycles.
	 */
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

	/**
	 * Maintenance, stand-by and delay totals are summed over the population, and are 0 with no
	 * cycle history.
	 */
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

	/**
	 * The average load quantity is taken over every cycle row.
	 */
	public void update_loadQuanAvg() {
		loadQuanAvg = (int) selectFrom(hu_cycles).count()==0 ? 0 : selectFrom(hu_cycles)
				.firstResult(hu_cycles.load_quan.avg());
	}

	public void update_loadQuanAvg(double _value) {
		loadQuanAvg = _value;
	}

	/**
	 * Haul distance is averaged over uninterrupted full trips only and summed over all trips;
	 * empty distance follows the same rule.
	 */
	public void update_haulDistanceAvg() {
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

	public void update_emptyDistanceSum(double _value) {
		emptyDistanceSum = _value;
	}

	/**
	 * Uses only uninterrupted full trips.
	 */
	public void update_fullSpeedAvg() { fullSpeedAvg = (int)selectFrom(DBDescriptor.hu_cycles).count() == 0 ? 0 : selectFrom(DBDescriptor.hu_cycles).where(DBDescriptor.hu_cycles.full_trip_interrupted.eq(false)).firstResult(DBDescriptor.hu_cycles.average_full_speed.avg()); }

	public void update_fullSpeedAvg(double _value) {
		fullSpeedAvg = _value;
	}

	/**
	 * Uses only uninterrupted empty trips.
	 */
	public void update_emptySpeedAvg() { emptySpeedAvg = (int)selectFrom(DBDescriptor.hu_cycles).count() == 0 ? 0 : selectFrom(DBDescriptor.hu_cycles).where(DBDescriptor.hu_cycles.empty_trip_interrupted.eq(false)).firstResult(DBDescriptor.hu_cycles.average_empty_speed.avg()); }

	public void update_emptySpeedAvg(double _value) {
		emptySpeedAvg = _value;
	}

  /**
   * Population list for the holders; each call is passed on to this agent's instantiate, setup and
   * create methods for holders.
   */
  public class _distributionHolders_Population extends AgentArrayList<DistributionHolder>
  {
  
  	  @AnyLogicInternalCodegenAPI
  	  private static final long serialVersionUID = 588436436793630306L;
  
  	_distributionHolders_Population(Agent owner) {
  		super(owner);
  	}
  	
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public DistributionHolder instantiateAgent(int index) {
  	   return instantiate_distributionHolders_xjal(index);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callSetupParameters(DistributionHolder agent, int index, TableInput tableInput) {
  	   setupParameters_distributionHolders_xjal(agent, index, tableInput);
  	}
  
  	/**
  	 * Runs the pre-create setup and then creates the agent.
  	 */
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callCreate(DistributionHolder agent, int index, TableInput tableInput) {
  	   doBeforeCreate_distributionHolders_xjal(agent, index, tableInput);
  	   agent.create();
  	}
  
  	/**
  	 * Holders have no presentation.
  	 */
  	@AnyLogicInternalCodegenAPI
  	public boolean isPresentationEnabled()
  	{
  	  return false;
  	}
  }
  
  
  
  /**
   * Dump location list; it also offers the two quantity totals used by the production statistics.
   */
  public class _dumpLocations_Population extends AgentArrayList<DumpLocation>
  {
  
  	  @AnyLogicInternalCodegenAPI
  	  private static final long serialVersionUID = 588436435517459235L;

  	_dumpLocations_Population(Agent owner) {
  		super(owner);
  	}
  	
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public DumpLocation instantiateAgent(int index) {
  	   return instantiate_dumpLocations_xjal(index);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callSetupParameters(DumpLocation agent, int index, TableInput tableInput) {
  	   setupParameters_dumpLocations_xjal(agent, index, tableInput);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callCreate(DumpLocation agent, int index, TableInput tableInput) {
  	   doBeforeCreate_dumpLocations_xjal(agent, index, tableInput);
  	   agent.create();
  	}
  
  	@AnyLogicInternalCodegenAPI
  	public boolean isPresentationEnabled()
  	{
  	  return false;
  	}

    /**
     * Total dumped over all dump locations.
     */
    public double totalDumpedQuan() {
        return _dumpLocations_totalDumpedQuan_xjal();
	}
    
    /**
     * Total dumped at crushers only.
     */
    public double totalCrusherQuan() {
        return _dumpLocations_totalCrusherQuan_xjal();
	}
  }

  


  /**
   * Haul unit list with presentation enabled; it also offers the averaged and summed equipment
   * statistics.
   */
  public class _haulUnits_Population extends AgentArrayList<HaulUnit>
  {
  
  	  @AnyLogicInternalCodegenAPI
  	  private static final long serialVersionUID = 588436435500949346L;

  	_haulUnits_Population(Agent owner) {
  		super(owner);
  	}
  	
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public HaulUnit instantiateAgent(int index) {
  	   return instantiate_haulUnits_xjal(index);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callSetupParameters(HaulUnit agent, int index, TableInput tableInput) {
  	   setupParameters_haulUnits_xjal(agent, index, tableInput);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callCreate(HaulUnit agent, int index, TableInput tableInput) {
  	   doBeforeCreate_haulUnits_xjal(agent, index, tableInput);
  	   agent.create();
  	}
  
  	@AnyLogicInternalCodegenAPI
  	public boolean isPresentationEnabled()
  	{
  	  return true;
  	}
  
    /**
     * Mean availability over all haul units.
     */
    public double huAvailability( )
    {
      return _haulUnits_huAvailability_xjal();
    }
    public double huUseOfAvailability( )
    {
      return _haulUnits_huUseOfAvailability_xjal();
    }
    public double huOperatingEfficiency( )
    {
      return _haulUnits_huOperatingEfficiency_xjal();
    }
    public double huMaintenance( )
    {
      return _haulUnits_huMaintenance_xjal();
    }
    public double huStandBy( )
    {
      return _haulUnits_huStandBy_xjal();
    }
    public double huDelay( )
    {
      return _haulUnits_huDelay_xjal();
    }
  }



  /**
   * Load location list, without presentation.
   */
  public class _loadLocations_Population extends AgentArrayList<LoadLocation>
  {
  
  	  @AnyLogicInternalCodegenAPI
  	  private static final long serialVersionUID = 588436436793630322L;

  	_loadLocations_Population(Agent owner) {
  		super(owner);
  	}
  	
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public LoadLocation instantiateAgent(int index) {
  	   return instantiate_loadLocations_xjal(index);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callSetupParameters(LoadLocation agent, int index, TableInput tableInput) {
  	   setupParameters_loadLocations_xjal(agent, index, tableInput);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callCreate(LoadLocation agent, int index, TableInput tableInput) {
  	   doBeforeCreate_loadLocations_xjal(agent, index, tableInput);
  	   agent.create();
  	}
  
  	@AnyLogicInternalCodegenAPI
  	public boolean isPresentationEnabled()
  	{
  	  return false;
  	}
  }



  /**
   * Load unit list with presentation; its statistics leave out units named PBIN.
   */
  public class _loadUnits_Population extends AgentArrayList<LoadUnit>
  {
  
  	  @AnyLogicInternalCodegenAPI
  	  private static final long serialVersionUID = 588436436575799846L;

  	_loadUnits_Population(Agent owner) {
  		super(owner);
  	}
  	
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public LoadUnit instantiateAgent(int index) {
  	   return instantiate_loadUnits_xjal(index);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callSetupParameters(LoadUnit agent, int index, TableInput tableInput) {
  	   setupParameters_loadUnits_xjal(agent, index, tableInput);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callCreate(LoadUnit agent, int index, TableInput tableInput) {
  	   doBeforeCreate_loadUnits_xjal(agent, index, tableInput);
  	   agent.create();
  	}
  
  	@AnyLogicInternalCodegenAPI
  	public boolean isPresentationEnabled()
  	{
  	  return true;
  	}
  
    /**
     * Mean availability over the load units other than PBIN.
     */
    public double luAvailability( )
    {
      return _loadUnits_luAvailability_xjal();
    }
    public double luUseOfAvailability( )
    {
      return _loadUnits_luUseOfAvailability_xjal();
    }
    public double luOperatingEfficiency( )
    {
      return _loadUnits_luOperatingEfficiency_xjal();
    }
    public double luMaintenance( )
    {
      return _loadUnits_luMaintenance_xjal();
    }
    public double luStandBy( )
    {
      return _loadUnits_luStandBy_xjal();
    }
    public double luDelay( )
    {
      return _loadUnits_luDelay_xjal();
    }
  }
}
