package lanvofen;
import com.anylogic.engine.Agent;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.RateUnits;
import com.anylogic.engine.TimeUnits;
import com.anylogic.engine.database.TableInput;
import com.anylogic.libraries.processmodeling.Delay;
import com.anylogic.libraries.processmodeling.IResourceUnit;
import com.anylogic.libraries.processmodeling.Queue;
import com.anylogic.libraries.processmodeling.Release;
import com.anylogic.libraries.processmodeling.ResourcePool;
import com.anylogic.libraries.processmodeling.Seize;
import com.anylogic.libraries.processmodeling.SelectOutput;
import com.anylogic.libraries.processmodeling.Service;
import com.anylogic.libraries.processmodeling.Sink;
import com.anylogic.libraries.processmodeling.Source;

/**
 * A piece of equipment that can itself be seized as a unit from a ResourcePool. Each embedded
 * block is built by an instantiate method whose overridden callbacks forward to a LoadUnit method,
 * passing the block as self. A matching setupParameters method then fills the block's fields,
 * mostly with the block's own defaults.
 */
public class LoadUnit extends Equipment implements IResourceUnit {

  /**
   * Read once, when startSLFail is set up, as the mean number of minutes between that source's
   * arrivals. It has to be set, and nonzero, before that setup runs.
   */
  public double SLMTBF;

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_queueSL_xjal(Queue<HaulUnit>  self, TableInput table) {
  }

  /**
   * Builds the block as an anonymous subclass. Each callback delegates to LoadUnit, so its logic
   * runs with access to this unit's state.
   */
  protected Seize<EquipmentTask> instantiate_seize4LoadingSL_xjal() {

    Seize<EquipmentTask> _result_xjal =
        new Seize<EquipmentTask>(getEngine(), this, null) {
          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221638159295268L;

          @Override
          public ResourcePool resourcePool(EquipmentTask agent) {
            // Called per arriving agent to choose the pool to seize from.
            return LoadUnit.this._seize4LoadingSL_resourcePool_xjal(this, agent);
          }

          @Override
          public double priority(EquipmentTask agent) {
            // Orders agents waiting in this block for units.
            return LoadUnit.this._seize4LoadingSL_priority_xjal(this, agent);
          }

          @Override
          public boolean resourceChoiceCondition(
              EquipmentTask agent,
              Agent unit,
              ResourcePool pool) {
            // Called for each candidate unit, and only units for which it returns true can be
            // seized.
            return LoadUnit.this._seize4LoadingSL_resourceChoiceCondition_xjal(this, agent,unit,pool);
          }

          @Override
          public void onEnter(EquipmentTask agent) {
            LoadUnit.this._seize4LoadingSL_onEnter_xjal(this, agent);
          }

          @Override
          public void onSeizeUnit(EquipmentTask agent, Agent unit) {
            // Runs once for each unit handed to the agent.
            LoadUnit.this._seize4LoadingSL_onSeizeUnit_xjal(this, agent,unit);
          }
        };

    return _result_xjal;
  }

  /**
   * Only seizeFromOnePool and customizeResourceChoice differ from the block defaults. Every other
   * field is reset to its default value.
   */
  private void setupParameters_seize4LoadingSL_xjal(Seize<EquipmentTask>  self, TableInput table) {

    // Every unit an agent seizes comes from the one pool that resourcePool returns for that agent.
    self.seizeFromOnePool = true;

    self.seizePolicy = self._seizePolicy_DefaultValue_xjal();

    self.capacity = self._capacity_DefaultValue_xjal();

    self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();

    self.destinationType = self._destinationType_DefaultValue_xjal();

    self.entityLocationQueue = self._entityLocationQueue_DefaultValue_xjal();

    self.terminatedTaskProcessing = self._terminatedTaskProcessing_DefaultValue_xjal();

    self.suspendResumeEntities = self._suspendResumeEntities_DefaultValue_xjal();

    // Enables resourceChoiceCondition. Without this flag the overridden callback would not be
    // consulted when units are picked.
    self.customizeResourceChoice = true;

    self.taskStartBlocksAreConnected = self._taskStartBlocksAreConnected_DefaultValue_xjal();

    self.taskStartBlocks = self._taskStartBlocks_DefaultValue_xjal();

    self.enableTimeout = self._enableTimeout_DefaultValue_xjal();

    self.enablePreemption = self._enablePreemption_DefaultValue_xjal();

    self.canceledUnitsBehavior = self._canceledUnitsBehavior_DefaultValue_xjal();

    self.pushProtocol = self._pushProtocol_DefaultValue_xjal();

    self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();

    self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_seize4LoadingSL_xjal(Seize<EquipmentTask>  self, TableInput table) {
  }

  protected Release<EquipmentTask> instantiate_release4SL_xjal() {

    Release<EquipmentTask> _result_xjal =
        new Release<EquipmentTask>(getEngine(), this, null) {
          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221638159295284L;

          @Override
          public boolean movingGoHome(EquipmentTask agent, Agent unit) {
            // Decides, for each released unit, whether it moves back to its home location.
            return LoadUnit.this._release4SL_movingGoHome_xjal(this, agent, unit);
          }

          @Override
          public void onExit(EquipmentTask agent) {
            // Runs as the agent leaves the release block, after its units have been freed.
            LoadUnit.this._release4SL_onExit_xjal(this, agent);
          }
        };

    return _result_xjal;
  }

  private void setupParameters_release4SL_xjal(Release<EquipmentTask>  self, TableInput table) {

    self.releaseMode = self._releaseMode_DefaultValue_xjal();

    self.seizeBlocks = self._seizeBlocks_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_release4SL_xjal(Release<EquipmentTask>  self, TableInput table) {
  }

  protected Source<EquipmentTask> instantiate_startLoadingSL_xjal() {

    Source<EquipmentTask> _result_xjal =
        new Source<EquipmentTask>(getEngine(), this, null) {

          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221638159295272L;

          public Agent newEntity() {
            // The agent returned here flows into blocks typed for EquipmentTask, so it must be an
            // EquipmentTask.
            return LoadUnit.this._startLoadingSL_newEntity_xjal(this);
          }
        };

    return _result_xjal;
  }

  private void setupParameters_startLoadingSL_xjal(Source<EquipmentTask>  self, TableInput table) {

    // With manual arrivals the source creates agents only when they are injected explicitly. The
    // rate, schedule and first-arrival defaults below therefore do not start any arrivals.
    self.arrivalType = Source.MANUAL;

    self.rate = self._rate_DefaultValue_xjal();

    self.firstArrivalMode = self._firstArrivalMode_DefaultValue_xjal();

    self.firstArrivalTime = self._firstArrivalTime_DefaultValue_xjal();

    self.rateSchedule = self._rateSchedule_DefaultValue_xjal();

    self.modifyRate = self._modifyRate_DefaultValue_xjal();

    self.arrivalSchedule = self._arrivalSchedule_DefaultValue_xjal();

    self.setAgentParametersFromDB = self._setAgentParametersFromDB_DefaultValue_xjal();

    self.databaseTable = self._databaseTable_DefaultValue_xjal();

    self.multipleEntitiesPerArrival = self._multipleEntitiesPerArrival_DefaultValue_xjal();

    self.limitArrivals = self._limitArrivals_DefaultValue_xjal();

    self.maxArrivals = self._maxArrivals_DefaultValue_xjal();

    self.locationType = self._locationType_DefaultValue_xjal();

    self.locationXYZInNetwork = self._locationXYZInNetwork_DefaultValue_xjal();

    self.enableCustomStartTime = self._enableCustomStartTime_DefaultValue_xjal();

    self.startTime = self._startTime_DefaultValue_xjal();

    self.addToCustomPopulation = self._addToCustomPopulation_DefaultValue_xjal();

    self.pushProtocol = self._pushProtocol_DefaultValue_xjal();

    self.discardHangingEntities = self._discardHangingEntities_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_startLoadingSL_xjal(Source<EquipmentTask>  self, TableInput table) {
  }

  protected Delay<HaulUnit> instantiate_delay4Spot_xjal() {

    Delay<HaulUnit> _result_xjal =
        new Delay<HaulUnit>(getEngine(), this, null) {

          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221638159295347L;

          @Override
          public double delayTime(HaulUnit agent) {
            return LoadUnit.this._delay4Spot_delayTime_xjal(this, agent);
          }

          @AnyLogicInternalCodegenAPI
          public TimeUnits getUnitsForCodeOf_delayTime() {
            // Values from _delay4Spot_delayTime_xjal are read as minutes, so changing this unit
            // would rescale every spotting delay.
            return MINUTE;
          }

          @Override
          public void onEnter(HaulUnit agent, double delayTime) {
            // Receives the delay already computed for this agent, in minutes.
            LoadUnit.this._delay4Spot_onEnter_xjal(this, agent,delayTime);
          }

          @Override
          public void onExit(HaulUnit agent) {
            // Runs when the agent's delay ends, before it moves to the next block.
            LoadUnit.this._delay4Spot_onExit_xjal(this, agent);
          }
        };

    return _result_xjal;
  }

  /**
   * The type, capacity and all other fields use the block defaults.
   */
  private void setupParameters_delay4Spot_xjal(Delay<HaulUnit>  self, TableInput table) {

    self.type = self._type_DefaultValue_xjal();

    self.capacity = self._capacity_DefaultValue_xjal();

    self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();

    self.entityLocation = self._entityLocation_DefaultValue_xjal();

    self.pushProtocol = self._pushProtocol_DefaultValue_xjal();

    self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();

    self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_delay4Spot_xjal(Delay<HaulUnit>  self, TableInput table) {
  }

  protected Delay<HaulUnit> instantiate_delay4Leaving_xjal() {

    Delay<HaulUnit> _result_xjal =
        new Delay<HaulUnit>(getEngine(), this, null) {

          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221638159295347L;

          @Override
          public double delayTime(HaulUnit agent) {
            return LoadUnit.this._delay4Leaving_delayTime_xjal(this, agent);
          }

          @AnyLogicInternalCodegenAPI
          public TimeUnits getUnitsForCodeOf_delayTime() {
            // Values from _delay4Leaving_delayTime_xjal are read as minutes.
            return MINUTE;
          }

          @Override
          public void onExit(HaulUnit agent) {
            LoadUnit.this._delay4Leaving_onExit_xjal(this, agent);
          }
        };

    return _result_xjal;
  }

  /**
   * All fields use the block defaults, the same as for delay4Spot.
   */
  private void setupParameters_delay4Leaving_xjal(Delay<HaulUnit>  self, TableInput table) {

    self.type = self._type_DefaultValue_xjal();

    self.capacity = self._capacity_DefaultValue_xjal();

    self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();

    self.entityLocation = self._entityLocation_DefaultValue_xjal();

    self.pushProtocol = self._pushProtocol_DefaultValue_xjal();

    self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();

    self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_delay4Leaving_xjal(Delay<HaulUnit>  self, TableInput table) {
  }

  /**
   * Routes each HaulUnit by a boolean test on the agent.
   */
  protected SelectOutput<HaulUnit> instantiate_usingSurgeLoader_xjal() {

    SelectOutput<HaulUnit> _result_xjal =
        new SelectOutput<HaulUnit>(getEngine(), this, null) {
          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221638160070515L;

          @Override
          public boolean condition(HaulUnit agent) {
            return LoadUnit.this._usingSurgeLoader_condition_xjal(this, agent);
          }
        };

    return _result_xjal;
  }

  private void setupParameters_usingSurgeLoader_xjal(SelectOutput<HaulUnit>  self, TableInput table) {

    // Routing is deterministic: the boolean from condition() picks the exit for each agent, not a
    // probability.
    self.conditionIsProbabilistic = false;
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_usingSurgeLoader_xjal(SelectOutput<HaulUnit>  self, TableInput table) {
  }

  /**
   * Seizes units when equipment goes down. Its pool, priority and unit filter come from the
   * matching LoadUnit methods.
   */
  protected Seize<EquipmentTask> instantiate_seize4Down_xjal() {

    Seize<EquipmentTask> _result_xjal =
        new Seize<EquipmentTask>(getEngine(), this, null) {
          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221643180861288L;

          @Override
          public ResourcePool resourcePool(EquipmentTask agent) {
            return LoadUnit.this._seize4Down_resourcePool_xjal(this, agent);
          }

          @Override
          public double priority(EquipmentTask agent) {
            return LoadUnit.this._seize4Down_priority_xjal(this, agent);
          }

          @Override
          public boolean resourceChoiceCondition(
              EquipmentTask agent,
              Agent unit,
              ResourcePool pool) {
            return LoadUnit.this._seize4Down_resourceChoiceCondition_xjal(this, agent,unit,pool);
          }

          @Override
          public void onSeizeUnit(EquipmentTask agent, Agent unit) {
            // Runs once for each unit seized for the down event.
            LoadUnit.this._seize4Down_onSeizeUnit_xjal(this, agent,unit);
          }
        };

    return _result_xjal;
  }

  private void setupParameters_seize4Down_xjal(Seize<EquipmentTask>  self, TableInput table) {

    // Units come only from the pool that _seize4Down_resourcePool_xjal returns.
    self.seizeFromOnePool = true;

    self.seizePolicy = self._seizePolicy_DefaultValue_xjal();

    self.capacity = self._capacity_DefaultValue_xjal();

    self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();

    self.destinationType = self._destinationType_DefaultValue_xjal();

    self.entityLocationQueue = self._entityLocationQueue_DefaultValue_xjal();

    self.terminatedTaskProcessing = self._terminatedTaskProcessing_DefaultValue_xjal();

    self.suspendResumeEntities = self._suspendResumeEntities_DefaultValue_xjal();

    // Enables resourceChoiceCondition, so _seize4Down_resourceChoiceCondition_xjal filters the
    // candidate units.
    self.customizeResourceChoice = true;

    self.taskStartBlocksAreConnected = self._taskStartBlocksAreConnected_DefaultValue_xjal();

    self.taskStartBlocks = self._taskStartBlocks_DefaultValue_xjal();

    self.enableTimeout = self._enableTimeout_DefaultValue_xjal();

    self.enablePreemption = self._enablePreemption_DefaultValue_xjal();

    self.canceledUnitsBehavior = self._canceledUnitsBehavior_DefaultValue_xjal();

    self.pushProtocol = self._pushProtocol_DefaultValue_xjal();

    self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();

    self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_seize4Down_xjal(Seize<EquipmentTask>  self, TableInput table) {
  }

  /**
   * Holds an EquipmentTask for a time given in minutes. Only entry is observed here.
   */
  protected Delay<EquipmentTask> instantiate_delay4Down_xjal() {

    Delay<EquipmentTask> _result_xjal =
        new Delay<EquipmentTask>(getEngine(), this, null) {

          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221643180582499L;

          @Override
          public double delayTime(EquipmentTask agent) {
            return LoadUnit.this._delay4Down_delayTime_xjal(this, agent);
          }

          @AnyLogicInternalCodegenAPI
          public TimeUnits getUnitsForCodeOf_delayTime() {
            // Values from _delay4Down_delayTime_xjal are read as minutes.
            return MINUTE;
          }

          @Override
          public void onEnter(EquipmentTask agent, double delayTime) {
            LoadUnit.this._delay4Down_onEnter_xjal(this, agent,delayTime);
          }

        };

    return _result_xjal;
  }

  private void setupParameters_delay4Down_xjal(Delay<EquipmentTask>  self, TableInput table) {

    self.type = self._type_DefaultValue_xjal();

    self.capacity = self._capacity_DefaultValue_xjal();

    self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();

    self.entityLocation = self._entityLocation_DefaultValue_xjal();

    self.pushProtocol = self._pushProtocol_DefaultValue_xjal();

    self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();

    self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_delay4Down_xjal(Delay<EquipmentTask>  self, TableInput table) {
  }

  protected Release<EquipmentTask> instantiate_release_xjal() {

    Release<EquipmentTask> _result_xjal =
        new Release<EquipmentTask>(getEngine(), this, null) {
          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221643180663399L;

          @Override
          public boolean movingGoHome(EquipmentTask agent, Agent unit) {
            // Decides, for each released unit, whether it returns home.
            return LoadUnit.this._release_movingGoHome_xjal(this, agent, unit);
          }

          @Override
          public void onReleaseUnit(EquipmentTask agent, Agent unit) {
            // Runs once for each unit this block releases.
            LoadUnit.this._release_onReleaseUnit_xjal(this, agent,unit);
          }
        };

    return _result_xjal;
  }

  private void setupParameters_release_xjal(Release<EquipmentTask>  self, TableInput table) {

    self.releaseMode = self._releaseMode_DefaultValue_xjal();

    self.seizeBlocks = self._seizeBlocks_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_release_xjal(Release<EquipmentTask>  self, TableInput table) {
  }

  /**
   * Source whose arrival rate comes from SLMTBF. Its agents pass through onAtExit as they leave
   * it.
   */
  protected Source<EquipmentTask> instantiate_startSLFail_xjal() {

    Source<EquipmentTask> _result_xjal =
        new Source<EquipmentTask>(getEngine(), this, null) {

          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221642442401656L;

          // Declares that rate code for this source is written per minute. The conversion in
          // setupParameters_startSLFail_xjal assumes this unit.
          @AnyLogicInternalCodegenAPI
          public RateUnits getUnitsForCodeOf_rate() {
            return PER_MINUTE;
          }

          public Agent newEntity() {
            // The agent returned here must be an EquipmentTask, since onAtExit and the later
            // blocks take that type.
            return LoadUnit.this._startSLFail_newEntity_xjal(this);
          }

          @Override
          public void onAtExit(EquipmentTask agent) {
            // Runs as each created agent leaves the source.
            LoadUnit.this._startSLFail_onAtExit_xjal(this, agent);
          }
        };

    return _result_xjal;
  }

  private void setupParameters_startSLFail_xjal(Source<EquipmentTask>  self, TableInput table) {

    self.arrivalType = self._arrivalType_DefaultValue_xjal();

    // The rate is the reciprocal of SLMTBF, read as minutes between arrivals. For example, SLMTBF
    // = 120 gives 1/120 ≈ 0.00833 arrivals per minute. SLMTBF is copied into the rate only here,
    // so later changes to the field leave the rate as set. A zero SLMTBF yields an infinite rate,
    // and a negative one yields a negative rate.
    self.rate = 1.0 / SLMTBF;

    // Converts the per-minute figure to per second, so 0.00833 per minute becomes about 0.000139
    // per second. This must come after the division, because swapping the two steps would let the
    // division overwrite the converted value.
    self.rate =
        PER_MINUTE.convertTo(self.rate, PER_SECOND);

    self.firstArrivalMode = self._firstArrivalMode_DefaultValue_xjal();

    self.firstArrivalTime = self._firstArrivalTime_DefaultValue_xjal();

    self.rateSchedule = self._rateSchedule_DefaultValue_xjal();

    self.modifyRate = self._modifyRate_DefaultValue_xjal();

    self.arrivalSchedule = self._arrivalSchedule_DefaultValue_xjal();

    self.setAgentParametersFromDB = self._setAgentParametersFromDB_DefaultValue_xjal();

    self.databaseTable = self._databaseTable_DefaultValue_xjal();

    self.multipleEntitiesPerArrival = self._multipleEntitiesPerArrival_DefaultValue_xjal();

    self.limitArrivals = self._limitArrivals_DefaultValue_xjal();

    self.maxArrivals = self._maxArrivals_DefaultValue_xjal();

    self.locationType = self._locationType_DefaultValue_xjal();

    self.locationXYZInNetwork = self._locationXYZInNetwork_DefaultValue_xjal();

    self.enableCustomStartTime = self._enableCustomStartTime_DefaultValue_xjal();

    self.startTime = self._startTime_DefaultValue_xjal();

    self.addToCustomPopulation = self._addToCustomPopulation_DefaultValue_xjal();

    self.pushProtocol = self._pushProtocol_DefaultValue_xjal();

    self.discardHangingEntities = self._discardHangingEntities_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_startSLFail_xjal(Source<EquipmentTask>  self, TableInput table) {
  }

  protected SelectOutput<EquipmentTask> instantiate_isUsingSurgeLoader_xjal() {

    SelectOutput<EquipmentTask> _result_xjal =
        new SelectOutput<EquipmentTask>(getEngine(), this, null) {
          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221642442466920L;

          @Override
          public boolean condition(EquipmentTask agent) {
            return LoadUnit.this._isUsingSurgeLoader_condition_xjal(this, agent);
          }
        };

    return _result_xjal;
  }

  private void setupParameters_isUsingSurgeLoader_xjal(SelectOutput<EquipmentTask>  self, TableInput table) {

    // Deterministic routing: _isUsingSurgeLoader_condition_xjal decides the exit for each
    // EquipmentTask.
    self.conditionIsProbabilistic = false;
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_isUsingSurgeLoader_xjal(SelectOutput<EquipmentTask>  self, TableInput table) {
  }

  /**
   * End point that removes EquipmentTask agents from the model.
   */
  protected Sink<EquipmentTask> instantiate_endSLFail_xjal() {

    Sink<EquipmentTask> _result_xjal = new Sink(getEngine(), this, null);

    return _result_xjal;
  }

  private void setupParameters_endSLFail_xjal(Sink<EquipmentTask>  self, TableInput table) {
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_endSLFail_xjal(Sink<EquipmentTask>  self, TableInput table) {
  }

  /**
   * Combines seizing, delaying and releasing in one block. The pool, delay, priority and unit
   * filter come from LoadUnit methods.
   */
  protected Service<EquipmentTask> instantiate_service4SLDown_xjal() {

    Service<EquipmentTask> _result_xjal =
        new Service<EquipmentTask>(getEngine(), this, null) {

          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221642441597496L;

          @Override
          public ResourcePool resourcePool(EquipmentTask agent) {
            return LoadUnit.this._service4SLDown_resourcePool_xjal(this, agent);
          }

          @Override
          public double delayTime(EquipmentTask agent) {
            return LoadUnit.this._service4SLDown_delayTime_xjal(this, agent);
          }

          @AnyLogicInternalCodegenAPI
          public TimeUnits getUnitsForCodeOf_delayTime() {
            // Values from _service4SLDown_delayTime_xjal are read as minutes.
            return MINUTE;
          }

          @Override
          public double priority(EquipmentTask agent) {
            return LoadUnit.this._service4SLDown_priority_xjal(this, agent);
          }

          @Override
          public boolean resourceChoiceCondition(
              EquipmentTask agent,
              Agent unit,
              ResourcePool pool) {
            return LoadUnit.this._service4SLDown_resourceChoiceCondition_xjal(this, agent,unit,pool);
          }

          @Override
          public void onEnter(EquipmentTask agent) {
            // Runs as the agent enters, before any unit is seized for it.
            LoadUnit.this._service4SLDown_onEnter_xjal(this, agent);
          }
        };

    return _result_xjal;
  }
}
