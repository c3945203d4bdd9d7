package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalType;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.SpeedUnits;
import com.anylogic.engine.TableFunction;
import com.anylogic.engine.database.TableInput;
import com.anylogic.engine.markup.INode;
import com.anylogic.engine.markup.Node;
import com.anylogic.engine.presentation.AgentAnimationSettings;
import com.anylogic.libraries.material_handling.TransporterControl;
import com.anylogic.libraries.processmodeling.ResourcePool;

/**
 * Top-level agent that owns the haul unit, load unit, location and distribution populations,
 * together with the load unit pool and route provider.
 */
public class Main extends Agent {
    public Node parkingNode;

    @AnyLogicInternalCodegenAPI
    private static final AgentAnimationSettings _haulUnits_animationSettings_xjal = new AgentAnimationSettings(1000L, 1000000000L);

    @AnyLogicInternalCodegenAPI
    private static final AgentAnimationSettings _loadUnits_animationSettings_xjal = new AgentAnimationSettings(1000L, 1000000000L);

    @AnyLogicInternalCodegenAPI
    private static final AgentAnimationSettings _distributionHolders_animationSettings_xjal = new AgentAnimationSettings(1000L, 1000000000L);

    public ResourcePool<LoadUnit> loadUnitPool;

    public TransporterControl<Equipment> routeProvider;

    @Override
    public String getNameOf(Agent ao) {
        // Agents are matched by reference identity, not by equals. Anything not matched is named
        // by the superclass.
        if (ao == loadUnitPool) {
            return "loadUnitPool";
        } else if (ao == routeProvider) {
            return "routeProvider";
        } else {
            return super.getNameOf(ao);
        }
    }

    @Override
    public AgentAnimationSettings getAnimationSettingsOf(Agent ao) {
        return super.getAnimationSettingsOf(ao);
    }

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

    /**
     * Static, so one table is shared by all instances of Main.
     */
    public static TableFunction huRerouteProb;

    /**
     * Returns the user-defined name of the argument agent or agent population, or null if the argument represents no agent
     */
    @Override
    public String getNameOf(AgentList<?> aolist) {
        // Populations are matched by reference identity. Any other list falls through to the
        // superclass.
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
        // Only haulUnits and loadUnits get custom animation settings here. Every other population
        // uses the superclass result.
        if (aolist == haulUnits) {
            return _haulUnits_animationSettings_xjal;
        }
        if (aolist == loadUnits) {
            return _loadUnits_animationSettings_xjal;
        }
        return super.getAnimationSettingsOf(aolist);
    }

    /**
     * The index must lie between 0 and size() - 1 of the population.
     */
    public HaulUnit haulUnits(int index) {
        return haulUnits.get(index);
    }

    /**
     * Adds an instance of the specified population with the specified default parameter values
     */
    public HaulUnit add_haulUnits() {
        // The size is read before instantiating because instantiation appends the new agent. With
        // three haul units present, the new one gets index 3.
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
        int index = haulUnits.size();
        HaulUnit haulUnit = instantiate_haulUnits_xjal(index);
        // Marking the parameters as set skips the default setup step. Every parameter below must
        // therefore be given by the caller rather than left to its default.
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
        // All fields are assigned before create and start run, so both already see the caller's
        // values.
        haulUnits.callCreate(haulUnit, index);
        haulUnit.start();
        return haulUnit;
    }

    /**
     * Removes the specified agent from the specified population and destroys it removing from all models, if it is included there
     */
    public boolean remove_haulUnits(HaulUnit object) {
        // Only a member of this population is removed. For any other object, nothing is destroyed
        // and false is returned.
        if (!haulUnits._remove(object)) {
            return false;
        }

        // The agent is taken out of the flowchart before it is marked destroyed, so no block still
        // holds it afterwards.
        object.removeFromFlowchart();
        object.setDestroyed();

        return true;
    }

    /**
     * The index must lie between 0 and size() - 1 of the population.
     */
    public LoadUnit loadUnits(int index) {
        return loadUnits.get(index);
    }

    /**
     * Adds an instance of the specified population with the specified default parameter values
     */
    public LoadUnit add_loadUnits() {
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
        // As with haul units, the index is taken from the size before instantiation appends the
        // new agent.
        int index = loadUnits.size();
        LoadUnit loadUnit = instantiate_loadUnits_xjal(index);
        // The default parameter setup is skipped, so every value below comes from the caller.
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
        // The pool is passed in by the caller and is not necessarily this agent's loadUnitPool
        // field.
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
        // Only a member of loadUnits is removed. For any other object, nothing is destroyed and
        // false is returned.
        if (!loadUnits._remove(object)) {
            return false;
        }

        object.removeFromFlowchart();
        object.setDestroyed();

        return true;
    }

    /**
     * The index must lie between 0 and size() - 1 of the population.
     */
    public LoadLocation loadLocations(int index) {
        return loadLocations.get(index);
    }

    /**
     * Adds an instance of the specified population with the specified default parameter values
     */
    public LoadLocation add_loadLocations() {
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
        int index = loadLocations.size();
        LoadLocation loadLocation = instantiate_loadLocations_xjal(index);
        // The default parameter setup is skipped, so every value below comes from the caller.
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
        // The object reference and dumpLocID are both assigned as given. Nothing here checks that
        // they refer to the same location.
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
        // Only a member of loadLocations is removed. For any other object, nothing is destroyed
        // and false is returned.
        if (!loadLocations._remove(object)) {
            return false;
        }

        object.removeFromFlowchart();
        object.setDestroyed();

        return true;
    }

    /**
     * The index must lie between 0 and size() - 1 of the population.
     */
    public DumpLocation dumpLocations(int index) {
        return dumpLocations.get(index);
    }

    /**
     * Adds an instance of the specified population with the specified default parameter values
     */
    public DumpLocation add_dumpLocations() {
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
        int index = dumpLocations.size();
        DumpLocation dumpLocation = instantiate_dumpLocations_xjal(index);
        // The default parameter setup is skipped, so every value below comes from the caller.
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
        // The linked load locations and their IDs are each assigned as given, with no check that
        // they match.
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
        // Only a member of dumpLocations is removed. For any other object, nothing is destroyed
        // and false is returned.
        if (!dumpLocations._remove(object)) {
            return false;
        }

        object.removeFromFlowchart();
        object.setDestroyed();

        return true;
    }

    /**
     * The index must lie between 0 and size() - 1 of the population.
     */
    public DistributionHolder distributionHolders(int index) {
        return distributionHolders.get(index);
    }

    /**
     * Adds an instance of the specified population with the specified default parameter values
     */
    public DistributionHolder add_distributionHolders() {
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
        int index = distributionHolders.size();
        DistributionHolder distributionHolder = instantiate_distributionHolders_xjal(index);
        // The default parameter setup is skipped, so every value below comes from the caller.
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
        // Only a member of distributionHolders is removed. For any other object, nothing is
        // destroyed and false is returned.
        if (!distributionHolders._remove(object)) {
            return false;
        }

        object.removeFromFlowchart();
        object.setDestroyed();

        return true;
    }

    protected HaulUnit instantiate_haulUnits_xjal(int index) {
        HaulUnit haulUnit = new HaulUnit(getEngine(), this, haulUnits);
        // The agent is added to the population here, before its parameters are set and before it
        // starts. A later failure would leave it in the list.
        haulUnits._add(haulUnit);
        return haulUnit;
    }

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
        haulUnit.equipName = haulUnit._equipName_DefaultValue_xjal();
        haulUnit.equipTypeID = haulUnit._equipTypeID_DefaultValue_xjal();
        haulUnit.equipTypeName = haulUnit._equipTypeName_DefaultValue_xjal();
        haulUnit.equipTakesBreak = haulUnit._equipTakesBreak_DefaultValue_xjal();
        haulUnit.repairOnSite = haulUnit._repairOnSite_DefaultValue_xjal();
        haulUnit.routeProvider = haulUnit._routeProvider_DefaultValue_xjal();
    }

    @AnyLogicInternalCodegenAPI
    private void doBeforeCreate_haulUnits_xjal(HaulUnit haulUnit, int index, TableInput table) {
        // set references to population and model objects
        haulUnit.setEnvironment(this);

        // set graphics parameters at design time
        haulUnit.setXYZ(-310, -620, 0);
    }

    protected ResourcePool<LoadUnit> instantiate_loadUnitPool_xjal() {
        // The pool is built with an anonymous subclass so it can override unit creation, the speed
        // unit and the target population.
        ResourcePool<LoadUnit> _result_xjal = new ResourcePool<LoadUnit>(getEngine(), this, null) {
            @AnyLogicInternalCodegenAPI
            private static final long serialVersionUID = 588436371088821111L;

            @Override
            public Agent newUnit() {

                // Every unit the pool creates comes from this delegate.
                return _loadUnitPool_newUnit_xjal(this);
            }

            @AnyLogicInternalCodegenAPI
            @Override
            public SpeedUnits getUnitsForCodeOf_speed()
            {
                // Speed values written in this pool's code are in kilometres per hour, which is
                // why the setup converts its literal speed from KPH.
                return KPH;
            }

        @Override
        public AgentList population(LoadUnit unit) {
                // Returns the population that units created by this pool join.
                return _loadUnitPool_population_xjal(this, unit);
                }

            };
        return _result_xjal;
    }

    private void setupParameters_loadUnitPool_xjal(ResourcePool<LoadUnit> pool, TableInput table) {

        // set default parameters
        // set default parameters specific to ResourcePool agent type
        pool.type = pool._type_DefaultValue_xjal();
        pool.capacityDefinitionType = pool._capacityDefinitionType_DefaultValue_xjal();
        // The pool starts with a capacity of zero units.
        pool.capacity = 0;
        pool.capacityBasedOnAttractors = pool._capacityBasedOnAttractors_DefaultValue_xjal();
        pool.capacitySchedule = pool._capacitySchedule_DefaultValue_xjal();
        pool.capacityScheduleOnOff = pool._capacityScheduleOnOff_DefaultValue_xjal();
        pool.shiftGroupSchedules = pool._shiftGroupSchedules_DefaultValue_xjal();
        pool.shiftGroupSizes = pool._shiftGroupSizes_DefaultValue_xjal();
        pool.shiftGroupsPlan = pool._shiftGroupsPlan_DefaultValue_xjal();
        pool.destroyExcessUnits = pool._destroyExcessUnits_DefaultValue_xjal();
        pool.speed = 10.0;
        // The value above is written in kilometres per hour and converted here to metres per
        // second: 10 km/h becomes 10 / 3.6 ≈ 2.78 m/s. Changing the speed without keeping this
        // conversion after it would make the number be read in the wrong unit.
        pool.speed = KPH.convertTo(pool.speed, MPS);
        // parkingNode must already be assigned when this setup runs; otherwise the home node array
        // holds a single null element.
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
        // Works with the population() override below, which supplies the list that this pool's
        // units are placed in.
        pool.addToCustomPopulation = true;
        pool.forceStatisticsCollection = pool._forceStatisticsCollection_DefaultValue_xjal();
    }

    @AnyLogicInternalCodegenAPI
    private void doBeforeCreate_loadUnitPool_xjal(ResourcePool<LoadUnit> pool, TableInput table) {
    }

    protected LoadUnit instantiate_loadUnits_xjal(int index) {
        // The new load unit is added to loadUnits immediately, which is why callers read the index
        // from the size first.
        LoadUnit loadUnit = new LoadUnit(getEngine(), this, loadUnits);
        loadUnits._add(loadUnit);
        return loadUnit;
    }
}
