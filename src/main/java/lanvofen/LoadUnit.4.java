package lanvofen;
import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AmountUnits;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.FlowRateUnits;
import com.anylogic.engine.LengthUnits;
import com.anylogic.engine.SpeedUnits;
import com.anylogic.engine.TimeUnits;
import com.anylogic.engine.database.TableInput;
import com.anylogic.engine.markup.Node;
import com.anylogic.engine.presentation.AgentAnimationSettings;
import com.anylogic.libraries.fluid.BulkConveyor;
import com.anylogic.libraries.fluid.Tank;
import com.anylogic.libraries.processmodeling.Delay;
import com.anylogic.libraries.processmodeling.Enter;
import com.anylogic.libraries.processmodeling.Exit;
import com.anylogic.libraries.processmodeling.IResourceUnit;
import com.anylogic.libraries.processmodeling.Queue;
import com.anylogic.libraries.processmodeling.Release;
import com.anylogic.libraries.processmodeling.ResourcePool;
import com.anylogic.libraries.processmodeling.ResourceTaskStart;
import com.anylogic.libraries.processmodeling.Seize;
import com.anylogic.libraries.processmodeling.SelectOutput;
import com.anylogic.libraries.processmodeling.Sink;

/**
 * Loading equipment that also serves as a resource unit in pools. It holds two flows. Haul units
 * enter at startLoading, wait in queueSL, seize, are delayed for loading and are released.
 * Movement tasks enter at startLUMove, seize, run moveLU and release. Bulk material passes through
 * surgeHopperTank and bulkConveyor.
 */
public class LoadUnit extends Equipment implements IResourceUnit {

  //<editor-fold defaultstate="collapsed" desc="Parameters">
  public double SLRate;
  /**
   * SLRate and SLSize are copied into the conveyor and tank only when those blocks are set up.
   */
  public double SLSize;
  //</editor-fold>
  //<editor-fold defaultstate="collapsed" desc="Generated">
  @Override
  public AgentAnimationSettings getAnimationSettingsOf(Agent ao) {
    // This and the next two overrides only forward to Equipment and add no behaviour.
    return super.getAnimationSettingsOf(ao);
  }

  @Override
  public String getNameOf(AgentList<?> aolist) {
    return super.getNameOf(aolist);
  }

  @Override
  public AgentAnimationSettings getAnimationSettingsOf(AgentList<?> aolist) {
    return super.getAnimationSettingsOf(aolist);
  }
  //</editor-fold>


  /**
   * Create and return <b>Seize</b> instance.
   * @return newly created block.
   *
   * @see #setupParameters_seize4Move_xjal(Seize, TableInput)
   */
  @SuppressWarnings("removal")
  protected Seize<EquipmentTask> instantiate_seize4Move_xjal() {
    // The seize for movement tasks. Each callback forwards to a handler in this agent, with the
    // block passed as the first argument.
    Seize<EquipmentTask> _result_xjal = new Seize<EquipmentTask>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638884832819L;

      @Override
      public ResourcePool resourcePool(EquipmentTask agent) {
        // The pool is chosen per task, so different tasks can draw on different pools.
        return _seize4Move_resourcePool_xjal(this,  agent);
      }

      @Override
      public double priority(EquipmentTask agent) {
        return _seize4Move_priority_xjal(this,  agent);
      }

      @Override
      public boolean resourceChoiceCondition(EquipmentTask agent, Agent unit, ResourcePool pool) {
        return _seize4Move_resourceChoiceCondition_xjal(this,  agent, unit, pool);
      }

      @Override
      public void onSeizeUnit(EquipmentTask agent, Agent unit) {
        _seize4Move_onSeizeUnit_xjal(this,  agent, unit);
      }


    };
    return _result_xjal;
  }
  private void setupParameters_seize4Move_xjal(Seize<EquipmentTask> self, TableInput _t) {
    // Units for one task come from the single pool returned by resourcePool.
    self.seizeFromOnePool = true;
    self.seizePolicy = self._seizePolicy_DefaultValue_xjal();
    // Only one movement task waits for the load unit here at a time.
    self.capacity = 1;
    self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();
    self.destinationType = self._destinationType_DefaultValue_xjal();
    self.entityLocationQueue = self._entityLocationQueue_DefaultValue_xjal();
    self.terminatedTaskProcessing = self._terminatedTaskProcessing_DefaultValue_xjal();
    self.suspendResumeEntities = self._suspendResumeEntities_DefaultValue_xjal();
    // resourceChoiceCondition is consulted only while this is true. Turning it off silently drops
    // the custom unit filter.
    self.customizeResourceChoice = true;
    self.taskStartBlocksAreConnected = self._taskStartBlocksAreConnected_DefaultValue_xjal();
    self.taskStartBlocks = self._taskStartBlocks_DefaultValue_xjal();
    self.enableTimeout = self._enableTimeout_DefaultValue_xjal();
    // With preemption on and an embedded queue of capacity 1, a higher-priority arriving task can
    // displace the one waiting, according to priority().
    self.enablePreemption = true;
    self.canceledUnitsBehavior = self._canceledUnitsBehavior_DefaultValue_xjal();
    self.pushProtocol = self._pushProtocol_DefaultValue_xjal();
    self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();
    self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_seize4Move_xjal(Seize<EquipmentTask> self, TableInput _t) {
  }


  @SuppressWarnings("removal")
  protected Release<EquipmentTask> instantiate_release4move_xjal() {
    // Releases the unit taken by seize4Move once the move ends. movingGoHome decides per unit
    // whether it returns home.
    Release<EquipmentTask> _result_xjal = new Release<EquipmentTask>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638884832883L;

      @Override
      public boolean movingGoHome(EquipmentTask agent, Agent unit) {
        return _release4move_movingGoHome_xjal(this,  agent, unit);
      }

      @Override
      public void onReleaseUnit(EquipmentTask agent, Agent unit) {
        _release4move_onReleaseUnit_xjal(this,  agent, unit);
      }


    };
    return _result_xjal;
  }
  private void setupParameters_release4move_xjal(Release<EquipmentTask> self, TableInput _t) {
    self.releaseMode = self._releaseMode_DefaultValue_xjal();
    self.seizeBlocks = self._seizeBlocks_DefaultValue_xjal();
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_release4move_xjal(Release<EquipmentTask> self, TableInput _t) {
  }


  @SuppressWarnings("removal")
  protected Sink<EquipmentTask> instantiate_endLUMove_xjal() {
    // Terminates movement tasks once they are released.
    Sink<EquipmentTask> _result_xjal = new Sink(getEngine(), this, null);
    return _result_xjal;
  }
  private void setupParameters_endLUMove_xjal(Sink<EquipmentTask> self, TableInput _t) {
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_endLUMove_xjal(Sink<EquipmentTask> self, TableInput _t) {

  }


  @SuppressWarnings("removal")
  protected Sink<EquipmentTask> instantiate_endEquipDown_xjal() {
    // Terminates tasks of the equipment-down flow.
    Sink<EquipmentTask> _result_xjal = new Sink(getEngine(), this, null);
    return _result_xjal;
  }
  private void setupParameters_endEquipDown_xjal(Sink<EquipmentTask> self, TableInput _t) {
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_endEquipDown_xjal(Sink<EquipmentTask> self, TableInput _t) {
  }


  @SuppressWarnings("removal")
  protected Enter<HaulUnit> instantiate_startLoading_xjal() {
    // Injection point for haul units arriving to be loaded.
    Enter<HaulUnit> _result_xjal = new Enter(getEngine(), this, null);
    return _result_xjal;
  }
  private void setupParameters_startLoading_xjal(Enter<HaulUnit> self, TableInput _t) {
    self.locationType = self._locationType_DefaultValue_xjal();
    self.locationXYZInNetwork = self._locationXYZInNetwork_DefaultValue_xjal();
    self.addToCustomPopulation = self._addToCustomPopulation_DefaultValue_xjal();
    self.pushProtocol = self._pushProtocol_DefaultValue_xjal();
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_startLoading_xjal(Enter<HaulUnit> self, TableInput _t) {
  }


  @SuppressWarnings("removal")
  protected Exit<HaulUnit> instantiate_endLoading_xjal() {
    // Last block of the loading flow. onExit runs as each loaded haul unit leaves this agent.
    Exit<HaulUnit> _result_xjal = new Exit<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221639154053671L;

      @Override
      public void onExit(HaulUnit agent) {
        _endLoading_onExit_xjal(this,  agent);
      }
    };
    return _result_xjal;
  }
  private void setupParameters_endLoading_xjal(Exit<HaulUnit> self, TableInput _t) {
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_endLoading_xjal(Exit<HaulUnit> self, TableInput _t) {
  }


  @SuppressWarnings("removal")
  protected StepMoveTo instantiate_moveLU_xjal() {
    // Moves the load unit. The hooks run around the trip: before and after start, after each
    // segment, before completion and on completion.
    StepMoveTo _result_xjal = new StepMoveTo(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638965573491L;

      @Override
      public Node toNode() {
        return _moveLU_toNode_xjal(this);
      }

      @Override
      public double initialSpeedDistribution() {
        return _moveLU_initialSpeedDistribution_xjal(this);
      }

      @Override
      public void onBeforeTripStart(Agent agent) {
        _moveLU_onBeforeTripStart_xjal(this,  agent);
      }

      @Override
      public void onAfterTripStart(Agent agent) {
        _moveLU_onAfterTripStart_xjal(this,  agent);
      }

      @Override
      public void onAfterSegment(Equipment agent) {
        _moveLU_onAfterSegment_xjal(this,  agent);
      }

      @Override
      public void onBeforeTripCompleted(Agent agent) {
        _moveLU_onBeforeTripCompleted_xjal(this,  agent);
      }

      @Override
      public void onTripCompleted(Agent agent) {
        _moveLU_onTripCompleted_xjal(this,  agent);
      }


    };
    return _result_xjal;
  }
  private void setupParameters_moveLU_xjal(StepMoveTo self, TableInput _t) {
    self.startTripDelaySeconds = self._startTripDelaySeconds_DefaultValue_xjal();
    self.endTripDelaySeconds = self._endTripDelaySeconds_DefaultValue_xjal();
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_moveLU_xjal(StepMoveTo self, TableInput _t) {
    // The movement step needs this agent set as its environment before creation, so its callbacks
    // and toNode resolve in this agent's space.
    self.setEnvironment(this);
  }


  @SuppressWarnings("removal")
  protected ResourceTaskStart<LoadUnit> instantiate_resourceTaskStart_xjal() {
    // Start point for tasks that LoadUnit resource units carry out in this agent's flowchart.
    ResourceTaskStart<LoadUnit> _result_xjal = new ResourceTaskStart(getEngine(), this, null);
    return _result_xjal;
  }
  private void setupParameters_resourceTaskStart_xjal(ResourceTaskStart<LoadUnit> self, TableInput _t) {
    self.defaultUnitsStart = self._defaultUnitsStart_DefaultValue_xjal();
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_resourceTaskStart_xjal(ResourceTaskStart<LoadUnit> self, TableInput _t) {
  }


  @SuppressWarnings("removal")
  protected Enter<EquipmentTask> instantiate_startLUMove_xjal() {
    // Injection point for movement tasks.
    Enter<EquipmentTask> _result_xjal = new Enter(getEngine(), this, null);
    return _result_xjal;
  }
  private void setupParameters_startLUMove_xjal(Enter<EquipmentTask> self, TableInput _t) {
    self.locationType = self._locationType_DefaultValue_xjal();
    self.locationXYZInNetwork = self._locationXYZInNetwork_DefaultValue_xjal();
    self.addToCustomPopulation = self._addToCustomPopulation_DefaultValue_xjal();
    self.pushProtocol = self._pushProtocol_DefaultValue_xjal();
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_startLUMove_xjal(Enter<EquipmentTask> self, TableInput _t) {
  }


  /**
   * Create and return <b>Seize</b> instance.
   * @return newly created block.
   *
   * @see #setupParameters_seize4Loading_xjal(Seize, TableInput)
   */
  @SuppressWarnings("removal")
  protected Seize<HaulUnit> instantiate_seize4Loading_xjal() {
    // The seize for loading. onEnter runs on arrival and onSeizeUnit runs once per unit taken.
    Seize<HaulUnit> _result_xjal = new Seize<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638097347447L;

      @Override
      public ResourcePool resourcePool(HaulUnit agent) {
        return _seize4Loading_resourcePool_xjal(this,  agent);
      }

      @Override
      public double priority(HaulUnit agent) {
        return _seize4Loading_priority_xjal(this,  agent);
      }

      @Override
      public boolean resourceChoiceCondition(HaulUnit agent, Agent unit, ResourcePool pool) {
        return _seize4Loading_resourceChoiceCondition_xjal(this,  agent, unit, pool);
      }

      @Override
      public void onEnter(HaulUnit agent) {
        _seize4Loading_onEnter_xjal(this,  agent);
      }

      @Override
      public void onSeizeUnit(HaulUnit agent, Agent unit) {
        _seize4Loading_onSeizeUnit_xjal(this,  agent, unit);
      }


    };
    return _result_xjal;
  }
  private void setupParameters_seize4Loading_xjal(Seize<HaulUnit> self, TableInput _t) {
    self.seizeFromOnePool = true;
    self.seizePolicy = self._seizePolicy_DefaultValue_xjal();
    // Up to 200 haul units can wait inside this seize, the same limit as queueSL.
    self.capacity = 200;
    self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();
    self.destinationType = self._destinationType_DefaultValue_xjal();
    self.entityLocationQueue = self._entityLocationQueue_DefaultValue_xjal();
    self.terminatedTaskProcessing = self._terminatedTaskProcessing_DefaultValue_xjal();
    self.suspendResumeEntities = self._suspendResumeEntities_DefaultValue_xjal();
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
  private void doBeforeCreate_seize4Loading_xjal(Seize<HaulUnit> self, TableInput _t) {
  }


  /**
   * Create and return <b>Delay</b> instance.
   * @return newly created block.
   *
   * @see #setupParameters_delay4Loading_xjal(Delay, TableInput)
   */
  @SuppressWarnings("removal")
  protected Delay<HaulUnit> instantiate_delay4Loading_xjal() {
    // Holds each haul unit for its loading time. onEnter also receives the delay that was drawn.
    Delay<HaulUnit> _result_xjal = new Delay<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638097413924L;

      @Override
      public double delayTime(HaulUnit agent) {
        return _delay4Loading_delayTime_xjal(this,  agent);
      }
      @AnyLogicInternalCodegenAPI
      public TimeUnits getUnitsForCodeOf_delayTime() {
        // The value from _delay4Loading_delayTime_xjal is read in minutes: a return of 2.5 means
        // 150 s of model time.
        return MINUTE;
      }

      @Override
      public void onEnter(HaulUnit agent, double delayTime) {
        _delay4Loading_onEnter_xjal(this,  agent, delayTime);
      }


    };
    return _result_xjal;
  }
  private void setupParameters_delay4Loading_xjal(Delay<HaulUnit> self, TableInput _t) {
    self.type = self._type_DefaultValue_xjal();
    self.capacity = self._capacity_DefaultValue_xjal();
    self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();
    self.entityLocation = self._entityLocation_DefaultValue_xjal();
    self.pushProtocol = self._pushProtocol_DefaultValue_xjal();
    self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();
    self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_delay4Loading_xjal(Delay<HaulUnit> self, TableInput _t) {
  }


  /**
   * Create and return <b>Release</b> instance.
   * @return newly created block.
   *
   * @see #setupParameters_release4Loading_xjal(Release, TableInput)
   */
  @SuppressWarnings("removal")
  protected Release<HaulUnit> instantiate_release4Loading_xjal() {
    // Frees the unit taken for loading. onExit runs after the release.
    Release<HaulUnit> _result_xjal = new Release<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638097348135L;

      @Override
      public boolean movingGoHome(HaulUnit agent, Agent unit) {
        return _release4Loading_movingGoHome_xjal(this,  agent, unit);
      }

      @Override
      public void onExit(HaulUnit agent) {
        _release4Loading_onExit_xjal(this,  agent);
      }


    };
    return _result_xjal;
  }
  private void setupParameters_release4Loading_xjal(Release<HaulUnit> self, TableInput _t) {
    self.releaseMode = self._releaseMode_DefaultValue_xjal();
    self.seizeBlocks = self._seizeBlocks_DefaultValue_xjal();
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_release4Loading_xjal(Release<HaulUnit> self, TableInput _t) {
  }


  /**
   * Create and return <b>Select Output</b> instance.
   * @return newly created block.
   *
   * @see #setupParameters_canGetInQueue_xjal(SelectOutput, TableInput)
   */
  @SuppressWarnings("removal")
  protected SelectOutput<HaulUnit> instantiate_canGetInQueue_xjal() {
    // Routes haul units by whether they may join the loading queue.
    SelectOutput<HaulUnit> _result_xjal = new SelectOutput<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638092972904L;

      @Override
      public boolean condition(HaulUnit agent) {
        return _canGetInQueue_condition_xjal(this,  agent);
      }


    };
    return _result_xjal;
  }
  private void setupParameters_canGetInQueue_xjal(SelectOutput<HaulUnit> self, TableInput _t) {
    // The branch is a strict boolean test on _canGetInQueue_condition_xjal rather than a
    // probability split.
    self.conditionIsProbabilistic = false;
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_canGetInQueue_xjal(SelectOutput<HaulUnit> self, TableInput _t) {
  }


  @SuppressWarnings("removal")
  protected BulkConveyor instantiate_bulkConveyor_xjal() {
    BulkConveyor _result_xjal = new BulkConveyor(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638159295352L;

      @AnyLogicInternalCodegenAPI
      public LengthUnits getUnitsForCodeOf_length() {
        // Belt length and speed values given in code are taken in meters and meters per second.
        return METER;
      }
      @AnyLogicInternalCodegenAPI
      public SpeedUnits getUnitsForCodeOf_speed() {
        return MPS;
      }
      @AnyLogicInternalCodegenAPI
      public FlowRateUnits getUnitsForCodeOf_maxInputRate() {
        // maxInputRate is taken in cubic meters per second, so SLRate must be in those units.
        return CUBIC_METER_PER_SECOND;
      }

    };
    return _result_xjal;
  }

  private void setupParameters_bulkConveyor_xjal(BulkConveyor self, TableInput _t) {
    self.lengthDefinedByPath = self._lengthDefinedByPath_DefaultValue_xjal();
    // Material takes length / speed to cross the belt: 24.0 m / 1.1 m/s is about 21.8 s.
    self.length = 24.0;
    self.speed = 1.1;
    // SLRate is read only here, when the conveyor is set up, in cubic meters per second. It must
    // be assigned before setup, or the belt takes the double default of 0. Later changes to SLRate
    // do not reach the conveyor.
    self.maxInputRate = SLRate;
    self.stopped = self._stopped_DefaultValue_xjal();
    self.customPriority = self._customPriority_DefaultValue_xjal();
    self.priorityOutCustom = self._priorityOutCustom_DefaultValue_xjal();
    self.bulkConveyorBelt = self._bulkConveyorBelt_DefaultValue_xjal();
    self.showBatchesInFlowchart = self._showBatchesInFlowchart_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_bulkConveyor_xjal(BulkConveyor self, TableInput _t) {
  }

  @SuppressWarnings("removal")
  protected Tank instantiate_surgeHopperTank_xjal() {
    Tank _result_xjal = new Tank(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638159295352L;

      @AnyLogicInternalCodegenAPI
      public AmountUnits getUnitsForCodeOf_capacity() {
        // Capacity and both thresholds are all in cubic meters, so SLSize and the amountAbove and
        // amountBelow results share one unit.
        return CUBIC_METER;
      }

      // Level that triggers onAbove when the stored amount rises past it.
      public double amountAbove() {
        return _surgeHopperTank_amountAbove_xjal(this);
      }

      @AnyLogicInternalCodegenAPI
      public AmountUnits getUnitsForCodeOf_amountAbove() {
        return CUBIC_METER;
      }

      public void onAbove(double amount) {
        _surgeHopperTank_onAbove_xjal(this,  amount);
      }

      // Level that triggers onBelow when the stored amount falls past it.
      public double amountBelow() {
        return _surgeHopperTank_amountBelow_xjal(this);
      }

      @AnyLogicInternalCodegenAPI
      public AmountUnits getUnitsForCodeOf_amountBelow() {
        return CUBIC_METER;
      }

      public void onBelow(double amount) {
        _surgeHopperTank_onBelow_xjal(this,  amount);
      }

    };
    return _result_xjal;
  }

  private void setupParameters_surgeHopperTank_xjal(Tank self, TableInput _t) {
    // SLSize is read only here, as the surge hopper capacity in cubic meters. If it is unset, the
    // tank gets capacity 0 and cannot hold material. Later changes to SLSize do not resize the
    // tank.
    self.capacity = SLSize;
    self.initialAmount = self._initialAmount_DefaultValue_xjal();
    self.limitRateOut = self._limitRateOut_DefaultValue_xjal();
    self.maxRateOut = self._maxRateOut_DefaultValue_xjal();
    self.customPriority = self._customPriority_DefaultValue_xjal();
    self.priorityOutCustom = self._priorityOutCustom_DefaultValue_xjal();
    self.customInitialBatch = self._customInitialBatch_DefaultValue_xjal();
    self.initialBatch = self._initialBatch_DefaultValue_xjal();
    self.customInitialBatchColor = self._customInitialBatchColor_DefaultValue_xjal();
    self.modeOutputBatch = self._modeOutputBatch_DefaultValue_xjal();
    self.customOutputBatchColor = self._customOutputBatchColor_DefaultValue_xjal();
    self.storageTank = self._storageTank_DefaultValue_xjal();
    self.showBatchesInFlowchart = self._showBatchesInFlowchart_DefaultValue_xjal();
    // Both flags must stay true, or onAbove and onBelow never fire and the thresholds from
    // amountAbove and amountBelow have no effect.
    self.actionOnAbove = true;
    self.actionOnBelow = true;
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_surgeHopperTank_xjal(Tank self, TableInput _t) {
  }

  /**
   * Create and return <b>Queue</b> instance.
   * @return newly created block.
   *
   * @see #setupParameters_queueSL_xjal(Queue, TableInput)
   */
  @SuppressWarnings("removal")
  protected Queue<HaulUnit> instantiate_queueSL_xjal() {
    // onAtExit runs as each haul unit leaves the queue.
    Queue<HaulUnit> _result_xjal = new Queue<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638159295284L;

      @Override
      public void onAtExit(HaulUnit agent) {
        _queueSL_onAtExit_xjal(this,  agent);
      }


    };
    return _result_xjal;
  }
  private void setupParameters_queueSL_xjal(Queue<HaulUnit> self, TableInput _t) {
    // This capacity of 200 matches seize4Loading so the queue does not become the tighter limit.
    self.capacity = 200;
    self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();
    self.entityLocation = self._entityLocation_DefaultValue_xjal();
    self.queuing = self._queuing_DefaultValue_xjal();
    self.enableTimeout = self._enableTimeout_DefaultValue_xjal();
    self.enablePreemption = self._enablePreemption_DefaultValue_xjal();
    self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();
    self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();

  }
}
