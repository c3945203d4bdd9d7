package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomProposalType;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.EventOriginator;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentStandardImpl;
import com.anylogic.engine.Scale;
import com.anylogic.engine.TableFunction;
import com.anylogic.engine.analysis.HistogramSmartData;
import com.anylogic.engine.connectivity.ResultSet;
import com.anylogic.engine.connectivity.TextFile;
import com.anylogic.engine.database.TableElementDatabaseBuilder;
import com.anylogic.engine.database.TableInput;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.Node;
import com.anylogic.engine.markup.Path;
import com.anylogic.engine.presentation.Camera3D;
import com.anylogic.engine.presentation.Light3D;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.ShapeWindow3D;
import com.anylogic.engine.presentation.UtilitiesColor;
import com.anylogic.engine.routing.RouteData;
import com.anylogic.libraries.material_handling.TransporterControl;
import com.anylogic.libraries.processmodeling.ResourcePool;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.function.Supplier;

/**
 * Top-level agent. It owns the haul, load, location and distribution-holder populations, the load
 * unit pool and the route provider, and it builds the road network when the model starts.
 */
public class Main
        extends Agent {
    
    public TextFile coordFile = new TextFile(this, "/lanvofen/", TextFile.WRITE_APPEND, "", null, null);
    public String llName, dlName;
    public int iterNum;
    public NodeFeatures cOrigin;
    public int nextBreak;
    
    public int iterationNumber;
    public int iter_num;
    
    public ArrayList<Node> allNodes = new ArrayList<>();
    
    public ArrayList<Path> allPaths = new ArrayList<>();
    
    
    @AnyLogicCustomProposalPriority(type=AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
    public static final Scale scale = new Scale(0.1);
    
    public EventTimeout startBreak = new EventTimeout(this);
    
    public EventTimeout endBreak = new EventTimeout(this);
    
    public EventTimeout startShift = new EventTimeout(this);
    
    public EventTimeout initializeLocations = new EventTimeout(this);
    
    public EventTimeout initializeDistributions = new EventTimeout(this);
    
    public EventTimeout initializeLUs = new EventTimeout(this);
    
    public EventTimeout initializeHUs = new EventTimeout(this);
    
    @AnyLogicInternalCodegenAPI
    public EventTimeout _chart_autoUpdateEvent_xjal = new EventTimeout(this);
    
    @AnyLogicInternalCodegenAPI
    public EventTimeout _chart1_autoUpdateEvent_xjal = new EventTimeout(this);

    public ResourcePool<LoadUnit> loadUnitPool;
    
    public TransporterControl<Equipment> routeProvider;
    
    @AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "HaulUnit")
    public _haulUnits_Population haulUnits = new _haulUnits_Population(this);
    
    @AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "LoadUnit")
    public _loadUnits_Population loadUnits = new _loadUnits_Population(this);
    
    @AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "LoadLocation")
    public _loadLocations_Population loadLocations = new _loadLocations_Population(this);
    
    @AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "DumpLocation")
    public _dumpLocations_Population dumpLocations = new _dumpLocations_Population(this);
    
    @AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "DistributionHolder")
    public _distributionHolders_Population distributionHolders = new _distributionHolders_Population(this);
    
    public static TableFunction huRerouteProb;
    
    public HistogramSmartData hdNonZeroDelays = new HistogramSmartData(10, 0.1, true, false, 0.1, 0.1);
    
    public HistogramSmartData fullSpeed = new HistogramSmartData(10, 0.1, false, false, 0.1, 0.1);
    
    public HistogramSmartData emptySpeed = new HistogramSmartData(10, 0.1, false, false, 0.1, 0.1);
    
    public HistogramSmartData statBunchingDelays = new HistogramSmartData(10, 0.1, true, false, 0.1, 0.1);
    
    public HistogramSmartData queueTime = new HistogramSmartData(10, 0.1, false, false, 0.1, 0.1);
    protected ShapeWindow3D window3d;
    protected ShapeText txtObject;
    protected Camera3D camera;
    protected Level level;
    protected ShapeTopLevelPresentationGroup presentation;
    protected ShapeModelElementsGroup icon;
    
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
        // Populations must exist before the setup loops below iterate over them.
        instantiatePopulations_xjal();
        setupPlainVariables_Main_xjal();
        _createPersistentElementsAP0_xjal();
        _initialize_level_xjal();
        // The level is initialized before the top-level group that contains it is built.
        level.initialize();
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
        setupSpace(_x_xjal, _y_xjal, _z_xjal);
        disableSteps();
        setNetworkUserDefined();
        setLayoutType(LAYOUT_USER_DEFINED);
        // Parameters are set before createAsEmbedded, so the pool and the route provider are
        // created with their final settings.
        setupParameters_loadUnitPool_xjal(loadUnitPool, null);
        doBeforeCreate_loadUnitPool_xjal(loadUnitPool, null);
        loadUnitPool.createAsEmbedded();
        setupParameters_routeProvider_xjal(routeProvider, null);
        doBeforeCreate_routeProvider_xjal(routeProvider, null);
        routeProvider.createAsEmbedded();
        haulUnits.setEnvironment(this);
        for (int i = 0; i < haulUnits.size(); i++) {
            HaulUnit _a = (HaulUnit) haulUnits.get(i);
            setupParameters_haulUnits_xjal(_a, i, null);
            doBeforeCreate_haulUnits_xjal(_a, i, null);
            _a.createAsEmbedded();
        }
        loadUnits.setEnvironment(this);
        for (int i = 0; i < loadUnits.size(); i++) {
            LoadUnit _a = (LoadUnit) loadUnits.get(i);
            setupParameters_loadUnits_xjal(_a, i, null);
            doBeforeCreate_loadUnits_xjal(_a, i, null);
            _a.createAsEmbedded();
        }
        loadLocations.setEnvironment(this);
        loadLocations.fillFromTable(new TableInput(this,
                (Supplier<ResultSet> & Serializable) () -> selectResultSet("SELECT * FROM load_locations;",
                new Object[0])), null, true, false);
        dumpLocations.setEnvironment(this);
        dumpLocations.fillFromTable(new TableInput(this,
                (Supplier<ResultSet> & Serializable) () -> selectResultSet("SELECT * FROM dump_locations;",
                new Object[0])), null, true, false);
        distributionHolders.setEnvironment(this);
        for (int i = 0; i < distributionHolders.size(); i++) {
            DistributionHolder _a = (DistributionHolder) distributionHolders.get(i);
            setupParameters_distributionHolders_xjal(_a, i, null);
            doBeforeCreate_distributionHolders_xjal(_a, i, null);
            _a.createAsEmbedded();
        }
        // Initial conditions run only after every population has been filled.
        setupInitialConditions_xjal(Main.class);
        // This runs last, after all embedded objects exist.
        _createPersistentElementsBS0_xjal();
    }
    
    @Override
    @AnyLogicInternalCodegenAPI
    public void doStart() {
        super.doStart();
        // Events are scheduled before the embedded agents start.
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
        // The pool and the route provider start after all populations have started.
        loadUnitPool.startAsEmbedded();
        routeProvider.startAsEmbedded();
    }
    
    @Override
    @AnyLogicInternalCodegenAPI
    public void onStartup() {
        super.onStartup();
        // allNodes and allPaths are read right after this call, so they must be filled here.
        constructRoadNetwork();
        // Show the whole road network, or only the selected load/dump round trip for the profiling experiments
        if (!(getExperiment() instanceof RoadProfilerExperiment) && !(getExperiment() instanceof MixedFleetAnalyzer)) {
            for (Node n : allNodes) {
                presentation.add(n);
            }
            for (Path p : allPaths) {
                presentation.add(p);
            }
        } else {
            // The cast unboxes the first matching node_id, so llName must match a row in
            // load_locations or a NullPointerException is thrown here. The node_id is then used as
            // an index into allNodes, so IDs must equal list positions.
            int llNodeID = (Integer) selectFrom(DBDescriptor.load_locations)
                    .where(DBDescriptor.load_locations.location_name.eq(llName))
                    .firstResult(DBDescriptor.load_locations.node_id);
            // The same rule applies to dlName and dump_locations.
            int dlNodeID = (Integer) selectFrom(DBDescriptor.dump_locations)
                    .where(DBDescriptor.dump_locations.location_name.eq(dlName))
                    .firstResult(DBDescriptor.dump_locations.node_id);
            // Only the outbound trip contributes nodes. The return trip, fetched next, adds paths
            // only, so nodes that lie only on the way back are not shown.
            RouteData rd = getRoute(allNodes.get(llNodeID), allNodes.get(dlNodeID));
            List<PathFeatures> routePFs = getRoutePFs(rd, 0.0);
            List<NodeFeatures> routeNFs = getRouteNFs(rd);
            rd = getRoute(allNodes.get(dlNodeID), allNodes.get(llNodeID));
            routePFs.addAll(getRoutePFs(rd, 0.0));
            for (NodeFeatures n : routeNFs) {
                presentation.add(n.nodeObject);
            }
            for (PathFeatures p : routePFs) {
                presentation.add(p.pathObject);
            }
            if (getExperiment() instanceof RoadProfilerExperiment) {
                // Label each route node with its ID
                for (NodeFeatures nf : routeNFs) {
                    // Coordinates are taken relative to cOrigin. Northing is subtracted the other
                    // way round because screen y grows downward, so a node 50 m south of the
                    // origin gets a positive y. The label height is also lowered by a random 0–100
                    // pixels, so it differs from run to run.
                    presentation.add(new ShapeText(SHAPE_DRAW_2D3D, true,
                            scale.toPixels(nf.easting - cOrigin.easting, METER),
                            scale.toPixels(cOrigin.northing - nf.northing, METER),
                            scale.toPixels(nf.elevation - cOrigin.elevation, METER) - uniform(0.0, 100.0), 0.0,
                            UtilitiesColor.red, Integer.toString(nf.nodeID), txtObject.getFont(), ALIGNMENT_CENTER));
                }
            }
        }
        // For Monte Carlo runs the iteration counter replaces the value copied from iterNum at
        // setup.
        if (getExperiment() instanceof MonteCarlo) {
            iterationNumber = ((MonteCarlo) getExperiment()).getCurrentIteration();
        }
    }
    
    @AnyLogicInternalCodegenAPI
    public void setupPlainVariables_xjal() {
        setupPlainVariables_Main_xjal();
    }
    
    @AnyLogicInternalCodegenAPI
    private void setupPlainVariables_Main_xjal() {
        this.nextBreak = 0;
        // Outside Monte Carlo runs, iterationNumber keeps the iterNum value set here.
        this.iterationNumber = this.iterNum;
        // iter_num starts at -1.
        this.iter_num = -1;
    }
    
    @AnyLogicInternalCodegenAPI
    public static LinkToAgentAnimationSettings _connections_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(
            false, UtilitiesColor.black, 1.0, LINE_STYLE_SOLID, ARROW_NONE, 0.0);
    
    public LinkToAgentCollection<Agent, Agent> connections = (LinkToAgentCollection) new LinkToAgentStandardImpl(this, _connections_commonAnimationSettings_xjal);
    
    @AnyLogicInternalCodegenAPI
    private static final  long  serialVersionUID = 588436366979652210L;

    public LinkToAgentCollection<? extends Agent, ? extends Agent> getLinkToAgentStandard_xjal() {
        return connections;
    }
    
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
        List<Object> list = super.getEmbeddedObjects();
        // The superclass may return null, in which case a fresh list is used before the embedded
        // objects are appended.
        if (list == null) {
            list = new LinkedList<Object>();
        }
        // The list order here sets the order in which embedded objects are exposed to callers.
        list.add(haulUnits);
        list.add(loadUnitPool);
        list.add(loadUnits);
        list.add(loadLocations);
        list.add(dumpLocations);
        list.add(routeProvider);
        list.add(distributionHolders);
        return list;
    }
    
    @Override
    public AgentList<? extends Main> getPopulation() {
        return (AgentList<? extends Main>) super.getPopulation();
    }
    
    @Override
    public List<? extends Main> agentsInRange(double distance) {
        return (List<? extends Main>) super.agentsInRange(distance);
    }
    
    @Override
    @AnyLogicInternalCodegenAPI
    public boolean isLoggingToDB(EventOriginator originator) {
        // Chart auto-update events are never logged to the database.
        if (originator == _chart_autoUpdateEvent_xjal) return false;
        if (originator == _chart1_autoUpdateEvent_xjal) return false;
        return super.isLoggingToDB(originator);
    }
    
    @Override
    @AnyLogicInternalCodegenAPI
    public void onDestroy() {
        // Events are destroyed first, so nothing fires while the embedded agents are torn down.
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
        // The coordinate file is opened in append mode, so each run adds to the same file. It is
        // closed here, once per agent.
        coordFile.close();
        // Histogram updaters are stopped before the histograms are logged, so the logged data
        // stays fixed.
        hdNonZeroDelays.destroyUpdater_xjal();
        fullSpeed.destroyUpdater_xjal();
        emptySpeed.destroyUpdater_xjal();
        statBunchingDelays.destroyUpdater_xjal();
        queueTime.destroyUpdater_xjal();
        // Each histogram is logged under its field name.
        logToDB(this.hdNonZeroDelays, "hdNonZeroDelays");
        logToDB(this.fullSpeed, "fullSpeed");
        logToDB(this.emptySpeed, "emptySpeed");
        logToDB(this.statBunchingDelays, "statBunchingDelays");
        logToDB(this.queueTime, "queueTime");
        // The superclass is destroyed last, after all owned elements.
        super.onDestroy();
    }
    
    @Override
    @AnyLogicInternalCodegenAPI
    public void doFinish() {
        super.doFinish();
        // Embedded agents finish before the output values are computed, so the outputs see their
        // final state.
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
        // Outputs are recomputed in this order. Avg and Sum pairs are updated together for each
        // phase of the haul cycle.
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
}
