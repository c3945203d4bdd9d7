package lanvofen;
import com.anylogic.engine.Agent;
import com.anylogic.engine.AmountUnits;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.CustomDistribution;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.FlowRateUnits;
import com.anylogic.engine.TimeUnits;
import com.anylogic.engine.database.TableInput;
import com.anylogic.engine.markup.Node;
import com.anylogic.libraries.fluid.FluidDispose;
import com.anylogic.libraries.fluid.FluidSource;
import com.anylogic.libraries.fluid.Valve;
import com.anylogic.libraries.processmodeling.Delay;
import com.anylogic.libraries.processmodeling.Enter;
import com.anylogic.libraries.processmodeling.Exit;
import com.anylogic.libraries.processmodeling.Hold;
import com.anylogic.libraries.processmodeling.IResourceUnit;
import com.anylogic.libraries.processmodeling.Queue;
import com.anylogic.libraries.processmodeling.Release;
import com.anylogic.libraries.processmodeling.ResourcePool;
import com.anylogic.libraries.processmodeling.Seize;
import com.anylogic.libraries.processmodeling.SelectOutput;
import com.anylogic.libraries.processmodeling.Service;

/**
 * A loading machine that is also a resource unit of loadUnitPool. Its blocks cover going down and
 * coming back up, moving, and loading trucks through a fluid valve.
 */
public class LoadUnit extends Equipment implements IResourceUnit {

  public ResourcePool loadUnitPool;
  /**
   * This is a double because it is raised and lowered by fractional matchFactor values, not
   * counted in whole trucks.
   */
  public double numberOfAssignedTrucks;
  public double averageSpeed;
  public MiningSchedule nextSchedule;
  public boolean sequenceBased;

  /**
   * Timer for random moves. It is restarted whenever a move is released on a unit that is not
   * sequence based.
   */
  public EventTimeout randomMoveEvent = new EventTimeout(this);
  public CustomDistribution tbmDistribution;


  private void setupParameters_service4SLDown_xjal(Service<EquipmentTask> _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.seizeFromOnePool = true;
     _guiBean_xjal.queueCapacity = _guiBean_xjal._queueCapacity_DefaultValue_xjal();
     _guiBean_xjal.maximumCapacity = _guiBean_xjal._maximumCapacity_DefaultValue_xjal();
     _guiBean_xjal.destinationType = _guiBean_xjal._destinationType_DefaultValue_xjal();
     _guiBean_xjal.entityLocationQueue = _guiBean_xjal._entityLocationQueue_DefaultValue_xjal();
     _guiBean_xjal.entityLocationDelay = _guiBean_xjal._entityLocationDelay_DefaultValue_xjal();
     _guiBean_xjal.suspendResumeEntities = _guiBean_xjal._suspendResumeEntities_DefaultValue_xjal();
     // With resource choice customised, resourceChoiceCondition filters which pool units this
     // service may seize.
     _guiBean_xjal.customizeResourceChoice = true;
     _guiBean_xjal.enableTimeout = _guiBean_xjal._enableTimeout_DefaultValue_xjal();
     _guiBean_xjal.enablePreemption = _guiBean_xjal._enablePreemption_DefaultValue_xjal();
     _guiBean_xjal.restoreEntityLocationOnExit = _guiBean_xjal._restoreEntityLocationOnExit_DefaultValue_xjal();
     _guiBean_xjal.forceStatisticsCollection = _guiBean_xjal._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_service4SLDown_xjal(Service<EquipmentTask> _guiBean_xjal, TableInput _t) {
  }



  protected Service<EquipmentTask> instantiate_service4SLUp_xjal() {
    Service<EquipmentTask> _result_xjal = new Service<EquipmentTask>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221642441668391L;

      @Override
      public ResourcePool resourcePool(EquipmentTask agent) {return LoadUnit.this._service4SLUp_resourcePool_xjal(this, agent); }

      @Override
      public double delayTime(EquipmentTask agent) {return LoadUnit.this._service4SLUp_delayTime_xjal(this, agent); }


      // delayTime values for this service are in minutes.
      @AnyLogicInternalCodegenAPI public TimeUnits getUnitsForCodeOf_delayTime() { return MINUTE; }

      @Override
      public double priority(EquipmentTask agent) {return LoadUnit.this._service4SLUp_priority_xjal(this, agent); }

      @Override
      public boolean resourceChoiceCondition(EquipmentTask agent, Agent unit, ResourcePool pool) {return LoadUnit.this._service4SLUp_resourceChoiceCondition_xjal(this, agent, unit, pool); }

    };
    return _result_xjal;
  }

  private void setupParameters_service4SLUp_xjal(Service<EquipmentTask> _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.seizeFromOnePool = true;
     _guiBean_xjal.queueCapacity = _guiBean_xjal._queueCapacity_DefaultValue_xjal();
     _guiBean_xjal.maximumCapacity = _guiBean_xjal._maximumCapacity_DefaultValue_xjal();
     _guiBean_xjal.destinationType = _guiBean_xjal._destinationType_DefaultValue_xjal();
     _guiBean_xjal.entityLocationQueue = _guiBean_xjal._entityLocationQueue_DefaultValue_xjal();
     _guiBean_xjal.entityLocationDelay = _guiBean_xjal._entityLocationDelay_DefaultValue_xjal();
     _guiBean_xjal.suspendResumeEntities = _guiBean_xjal._suspendResumeEntities_DefaultValue_xjal();
     // With resource choice customised, resourceChoiceCondition filters which pool units this
     // service may seize.
     _guiBean_xjal.customizeResourceChoice = true;
     _guiBean_xjal.enableTimeout = _guiBean_xjal._enableTimeout_DefaultValue_xjal();
     _guiBean_xjal.enablePreemption = _guiBean_xjal._enablePreemption_DefaultValue_xjal();
     _guiBean_xjal.restoreEntityLocationOnExit = _guiBean_xjal._restoreEntityLocationOnExit_DefaultValue_xjal();
     _guiBean_xjal.forceStatisticsCollection = _guiBean_xjal._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_service4SLUp_xjal(Service<EquipmentTask> _guiBean_xjal, TableInput _t) {
  }



  protected Delay<EquipmentTask> instantiate_delay4SLDown_xjal() {
    Delay<EquipmentTask> _result_xjal = new Delay<EquipmentTask>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221642441679671L;

      @Override
      public double delayTime(EquipmentTask agent) {return LoadUnit.this._delay4SLDown_delayTime_xjal(this, agent); }


      // delayTime values for this delay are in minutes.
      @AnyLogicInternalCodegenAPI public TimeUnits getUnitsForCodeOf_delayTime() { return MINUTE; }

      @Override
      public void onExit(EquipmentTask agent) {LoadUnit.this._delay4SLDown_onExit_xjal(this, agent); }

    };
    return _result_xjal;
  }

  private void setupParameters_delay4SLDown_xjal(Delay<EquipmentTask> _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.type = _guiBean_xjal._type_DefaultValue_xjal();
     _guiBean_xjal.capacity = _guiBean_xjal._capacity_DefaultValue_xjal();
     _guiBean_xjal.maximumCapacity = _guiBean_xjal._maximumCapacity_DefaultValue_xjal();
     _guiBean_xjal.entityLocation = _guiBean_xjal._entityLocation_DefaultValue_xjal();
     _guiBean_xjal.pushProtocol = _guiBean_xjal._pushProtocol_DefaultValue_xjal();
     _guiBean_xjal.restoreEntityLocationOnExit = _guiBean_xjal._restoreEntityLocationOnExit_DefaultValue_xjal();
     _guiBean_xjal.forceStatisticsCollection = _guiBean_xjal._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_delay4SLDown_xjal(Delay<EquipmentTask> _guiBean_xjal, TableInput _t) {
  }



  protected Hold<EquipmentTask> instantiate_hold4SL_xjal() {
    Hold<EquipmentTask> _result_xjal = new Hold(getEngine(), this, null);
    return _result_xjal;
  }

  private void setupParameters_hold4SL_xjal(Hold<EquipmentTask> _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.mode = _guiBean_xjal._mode_DefaultValue_xjal();
     _guiBean_xjal.nEntitiesForSelfBlock = _guiBean_xjal._nEntitiesForSelfBlock_DefaultValue_xjal();
     _guiBean_xjal.initiallyBlocked = _guiBean_xjal._initiallyBlocked_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_hold4SL_xjal(Hold<EquipmentTask> _guiBean_xjal, TableInput _t) {
  }



  protected Queue<EquipmentTask> instantiate_wait4hold_xjal() {
    Queue<EquipmentTask> _result_xjal = new Queue(getEngine(), this, null);
    return _result_xjal;
  }

  private void setupParameters_wait4hold_xjal(Queue<EquipmentTask> _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.capacity = _guiBean_xjal._capacity_DefaultValue_xjal();
     _guiBean_xjal.maximumCapacity = _guiBean_xjal._maximumCapacity_DefaultValue_xjal();
     _guiBean_xjal.entityLocation = _guiBean_xjal._entityLocation_DefaultValue_xjal();
     _guiBean_xjal.queuing = _guiBean_xjal._queuing_DefaultValue_xjal();
     _guiBean_xjal.enableTimeout = _guiBean_xjal._enableTimeout_DefaultValue_xjal();
     _guiBean_xjal.enablePreemption = _guiBean_xjal._enablePreemption_DefaultValue_xjal();
     _guiBean_xjal.restoreEntityLocationOnExit = _guiBean_xjal._restoreEntityLocationOnExit_DefaultValue_xjal();
     _guiBean_xjal.forceStatisticsCollection = _guiBean_xjal._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_wait4hold_xjal(Queue<EquipmentTask> _guiBean_xjal, TableInput _t) {
  }



  protected FluidSource instantiate_fluidSource_xjal() {
    FluidSource _result_xjal = new FluidSource(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221639150184291L;

      @AnyLogicInternalCodegenAPI public FlowRateUnits getUnitsForCodeOf_rate() { return CUBIC_METER_PER_SECOND; }
      @AnyLogicInternalCodegenAPI public AmountUnits getUnitsForCodeOf_initialAmount() { return CUBIC_METER; }

    };
    return _result_xjal;
  }

  private void setupParameters_fluidSource_xjal(FluidSource _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.maxRate = _guiBean_xjal._maxRate_DefaultValue_xjal();
     // 200.0 is read in cubic metres per second, the rate unit this source declares for code.
     _guiBean_xjal.rate = 200.0;
     // With finite capacity and zero initial amount, the source holds no material at the start.
     _guiBean_xjal.infiniteCapacity = false;
     _guiBean_xjal.initialAmount = 0.0;
     _guiBean_xjal.customPriority = _guiBean_xjal._customPriority_DefaultValue_xjal();
     _guiBean_xjal.priorityOutCustom = _guiBean_xjal._priorityOutCustom_DefaultValue_xjal();
     _guiBean_xjal.modeBatchCustom = _guiBean_xjal._modeBatchCustom_DefaultValue_xjal();
     _guiBean_xjal.customBatch = _guiBean_xjal._customBatch_DefaultValue_xjal();
     _guiBean_xjal.customBatchColor = _guiBean_xjal._customBatchColor_DefaultValue_xjal();
     _guiBean_xjal.storageTank = _guiBean_xjal._storageTank_DefaultValue_xjal();
     _guiBean_xjal.showBatchesInFlowchart = _guiBean_xjal._showBatchesInFlowchart_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_fluidSource_xjal(FluidSource _guiBean_xjal, TableInput _t) {
  }



  protected Delay<EquipmentTask> instantiate_delay4LoadingSL_xjal() {
    Delay<EquipmentTask> _result_xjal = new Delay<EquipmentTask>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221639149876776L;

      @Override
      public double delayTime(EquipmentTask agent) {return LoadUnit.this._delay4LoadingSL_delayTime_xjal(this, agent); }


      // delayTime values for the loading delay are in minutes.
      @AnyLogicInternalCodegenAPI public TimeUnits getUnitsForCodeOf_delayTime() { return MINUTE; }

      @Override
      public void onExit(EquipmentTask agent) {LoadUnit.this._delay4LoadingSL_onExit_xjal(this, agent); }

    };
    return _result_xjal;
  }

  private void setupParameters_delay4LoadingSL_xjal(Delay<EquipmentTask> _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.type = _guiBean_xjal._type_DefaultValue_xjal();
     _guiBean_xjal.capacity = _guiBean_xjal._capacity_DefaultValue_xjal();
     _guiBean_xjal.maximumCapacity = _guiBean_xjal._maximumCapacity_DefaultValue_xjal();
     _guiBean_xjal.entityLocation = _guiBean_xjal._entityLocation_DefaultValue_xjal();
     _guiBean_xjal.pushProtocol = _guiBean_xjal._pushProtocol_DefaultValue_xjal();
     _guiBean_xjal.restoreEntityLocationOnExit = _guiBean_xjal._restoreEntityLocationOnExit_DefaultValue_xjal();
     _guiBean_xjal.forceStatisticsCollection = _guiBean_xjal._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_delay4LoadingSL_xjal(Delay<EquipmentTask> _guiBean_xjal, TableInput _t) {
  }



  protected Hold<HaulUnit> instantiate_hold4SLSpot_xjal() {
    Hold<HaulUnit> _result_xjal = new Hold(getEngine(), this, null);
    return _result_xjal;
  }

  private void setupParameters_hold4SLSpot_xjal(Hold<HaulUnit> _guiBean_xjal, TableInput _t) {
     // The hold lets haul units through until its entity count is reached and then blocks itself,
     // which limits how many trucks can pass to the loading spot until it is unblocked.
     _guiBean_xjal.mode = Hold.BLOCK_AFTER_N_ENTITIES;
     _guiBean_xjal.nEntitiesForSelfBlock = _guiBean_xjal._nEntitiesForSelfBlock_DefaultValue_xjal();
     _guiBean_xjal.initiallyBlocked = _guiBean_xjal._initiallyBlocked_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_hold4SLSpot_xjal(Hold<HaulUnit> _guiBean_xjal, TableInput _t) {
  }



  protected SelectOutput<HaulUnit> instantiate_nonZeroQuan_xjal() {
    SelectOutput<HaulUnit> _result_xjal = new SelectOutput<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221639216981811L;

      @Override
      public boolean condition(HaulUnit agent) {return LoadUnit.this._nonZeroQuan_condition_xjal(this, agent); }

      @Override
      public void onExitFalse(HaulUnit agent) {LoadUnit.this._nonZeroQuan_onExitFalse_xjal(this, agent); }

    };
    return _result_xjal;
  }

  private void setupParameters_nonZeroQuan_xjal(SelectOutput<HaulUnit> _guiBean_xjal, TableInput _t) {
     // The condition is a plain true or false test; trucks that fail it leave through the false
     // port and run onExitFalse.
     _guiBean_xjal.conditionIsProbabilistic = false;
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_nonZeroQuan_xjal(SelectOutput<HaulUnit> _guiBean_xjal, TableInput _t) {
  }



  protected Valve instantiate_loadTruck_xjal() {
    Valve _result_xjal = new Valve(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221639233024567L;

      public void onDispensed(double amount) {LoadUnit.this._loadTruck_onDispensed_xjal(this, amount); }

      public void onRateChange(double rate) {LoadUnit.this._loadTruck_onRateChange_xjal(this, rate); }

    };
    return _result_xjal;
  }

  private void setupParameters_loadTruck_xjal(Valve _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.maxOpenRate = true;
     _guiBean_xjal.openRate = _guiBean_xjal._openRate_DefaultValue_xjal();
     // The valve starts closed, so no material reaches a truck until the valve is opened; once
     // open it passes material at the highest rate allowed.
     _guiBean_xjal.closed = true;
     _guiBean_xjal.showBatchesInFlowchart = _guiBean_xjal._showBatchesInFlowchart_DefaultValue_xjal();
     _guiBean_xjal.actionOnPortion = _guiBean_xjal._actionOnPortion_DefaultValue_xjal();
     _guiBean_xjal.portionSize = _guiBean_xjal._portionSize_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_loadTruck_xjal(Valve _guiBean_xjal, TableInput _t) {
  }



  protected FluidDispose instantiate_fluidDispose_xjal() {
    FluidDispose _result_xjal = new FluidDispose(getEngine(), this, null);
    return _result_xjal;
  }

  private void setupParameters_fluidDispose_xjal(FluidDispose _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.showBatchesInFlowchart = _guiBean_xjal._showBatchesInFlowchart_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_fluidDispose_xjal(FluidDispose _guiBean_xjal, TableInput _t) {
  }



  protected Delay<HaulUnit> instantiate_loadingBySL_xjal() {
    Delay<HaulUnit> _result_xjal = new Delay<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221639232778868L;

      @Override
      public void onExit(HaulUnit agent) {LoadUnit.this._loadingBySL_onExit_xjal(this, agent); }

    };
    return _result_xjal;
  }

  private void setupParameters_loadingBySL_xjal(Delay<HaulUnit> _guiBean_xjal, TableInput _t) {
     // Manual delay: a truck stays in loading until the delay is stopped from code, and then
     // loadingBySL_onExit runs; no timer ends the loading.
     _guiBean_xjal.type = Delay.MANUAL;
     _guiBean_xjal.capacity = _guiBean_xjal._capacity_DefaultValue_xjal();
     _guiBean_xjal.maximumCapacity = _guiBean_xjal._maximumCapacity_DefaultValue_xjal();
     _guiBean_xjal.entityLocation = _guiBean_xjal._entityLocation_DefaultValue_xjal();
     _guiBean_xjal.pushProtocol = _guiBean_xjal._pushProtocol_DefaultValue_xjal();
     _guiBean_xjal.restoreEntityLocationOnExit = _guiBean_xjal._restoreEntityLocationOnExit_DefaultValue_xjal();
     _guiBean_xjal.forceStatisticsCollection = _guiBean_xjal._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_loadingBySL_xjal(Delay<HaulUnit> _guiBean_xjal, TableInput _t) {
  }




  protected Enter<EquipmentTask> instantiate_enterDownTask_xjal() {
    Enter<EquipmentTask> _result_xjal = new Enter(getEngine(), this, null);
    return _result_xjal;
  }

  private void setupParameters_enterDownTask_xjal(Enter<EquipmentTask> _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.locationType = _guiBean_xjal._locationType_DefaultValue_xjal();
     _guiBean_xjal.locationXYZInNetwork = _guiBean_xjal._locationXYZInNetwork_DefaultValue_xjal();
     _guiBean_xjal.addToCustomPopulation = _guiBean_xjal._addToCustomPopulation_DefaultValue_xjal();
     _guiBean_xjal.pushProtocol = _guiBean_xjal._pushProtocol_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_enterDownTask_xjal(Enter<EquipmentTask> _guiBean_xjal, TableInput _t) {
  }



  protected Delay<EquipmentTask> instantiate_delay4StateChart_xjal() {
    Delay<EquipmentTask> _result_xjal = new Delay<EquipmentTask>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221638147433076L;

      @Override
      public double delayTime(EquipmentTask agent) {return LoadUnit.this._delay4StateChart_delayTime_xjal(this, agent); }


      // Delay code for this block is in milliseconds, unlike the minute-based service and down
      // delays.
      @AnyLogicInternalCodegenAPI public TimeUnits getUnitsForCodeOf_delayTime() { return MILLISECOND; }


    };
    return _result_xjal;
  }

  private void setupParameters_delay4StateChart_xjal(Delay<EquipmentTask> _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.type = _guiBean_xjal._type_DefaultValue_xjal();
     _guiBean_xjal.capacity = _guiBean_xjal._capacity_DefaultValue_xjal();
     _guiBean_xjal.maximumCapacity = _guiBean_xjal._maximumCapacity_DefaultValue_xjal();
     _guiBean_xjal.entityLocation = _guiBean_xjal._entityLocation_DefaultValue_xjal();
     _guiBean_xjal.pushProtocol = _guiBean_xjal._pushProtocol_DefaultValue_xjal();
     _guiBean_xjal.restoreEntityLocationOnExit = _guiBean_xjal._restoreEntityLocationOnExit_DefaultValue_xjal();
     _guiBean_xjal.forceStatisticsCollection = _guiBean_xjal._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_delay4StateChart_xjal(Delay<EquipmentTask> _guiBean_xjal, TableInput _t) {
  }



  protected Delay<HaulUnit> instantiate_delay_xjal() {
    Delay<HaulUnit> _result_xjal = new Delay<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221574792786483L;

      @Override
      public double delayTime(HaulUnit agent) {return LoadUnit.this._delay_delayTime_xjal(this, agent); }


      // Delay code for this block is in milliseconds, unlike the minute-based delays above.
      @AnyLogicInternalCodegenAPI public TimeUnits getUnitsForCodeOf_delayTime() { return MILLISECOND; }


    };
    return _result_xjal;
  }

  private void setupParameters_delay_xjal(Delay<HaulUnit> _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.type = _guiBean_xjal._type_DefaultValue_xjal();
     _guiBean_xjal.capacity = _guiBean_xjal._capacity_DefaultValue_xjal();
     // Unlimited capacity lets any number of haul units wait in this delay at the same time.
     _guiBean_xjal.maximumCapacity = true;
     _guiBean_xjal.entityLocation = _guiBean_xjal._entityLocation_DefaultValue_xjal();
     _guiBean_xjal.pushProtocol = _guiBean_xjal._pushProtocol_DefaultValue_xjal();
     _guiBean_xjal.restoreEntityLocationOnExit = _guiBean_xjal._restoreEntityLocationOnExit_DefaultValue_xjal();
     _guiBean_xjal.forceStatisticsCollection = _guiBean_xjal._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_delay_xjal(Delay<HaulUnit> _guiBean_xjal, TableInput _t) {
  }


  private ResourcePool _seize4Move_resourcePool_xjal(Seize<EquipmentTask> _block_xjal, EquipmentTask agent) {
    // loadUnitPool must be assigned before the first move task is seized, since the seize reads it
    // at that moment.
    ResourcePool _value = loadUnitPool;
    return _value;
    }

  private double _seize4Move_priority_xjal(Seize<EquipmentTask> _block_xjal, EquipmentTask agent) {
    // Move tasks are ordered by their own taskPriority, so a higher value is served first when
    // several tasks wait for this unit.
    double _value =  agent . taskPriority ;
    return _value;
    }



  private boolean _seize4Move_resourceChoiceCondition_xjal(Seize<EquipmentTask> _block_xjal, EquipmentTask agent, Agent unit, ResourcePool pool) {
    // Only this very unit may be seized, even if loadUnitPool holds other load units, so a move
    // task waits while this unit is busy rather than taking another unit.
    boolean _value = unit == LoadUnit.this;
    return _value;
    }

  private void _seize4Move_onSeizeUnit_xjal(Seize<EquipmentTask> _block_xjal, EquipmentTask agent, Agent unit) {
    // Queued haul units are removed before the unit is told to move, so none of them is still
    // waiting at the old spot when the unit reacts to msgHasToMove.
    removeHUsFromQ();
    // deliver hands the message to this unit at once, inside this callback, whereas the truck
    // messages below use send, which arrives in a later event.
    deliver ( EquipmentMessageList . msgHasToMove , LoadUnit.this ) ;
    }


  private boolean _release4move_movingGoHome_xjal(Release<EquipmentTask> _block_xjal, EquipmentTask agent, Agent unit) {
    // false keeps the released unit where the move left it instead of sending it back to a home
    // location.
    boolean _value =  false ;
    return _value;
    }

  private void _release4move_onReleaseUnit_xjal(Release<EquipmentTask> _block_xjal, EquipmentTask agent, Agent unit) {
    // Random moves are scheduled only for units that are not sequence based; a sequence-based unit
    // gets no timer here and moves only when something else seizes it for a move.
    if ( ! sequenceBased ) {
    double tbm;
    // redraw until a non-zero time between moves comes up
    for ( tbm = tbmDistribution ( ) ; tbm == 0.0 ; tbm = tbmDistribution ( ) ) {}
    // restart drops any pending occurrence of the move event and schedules a new one tbm time
    // units from now, so only one random move is ever pending.
    randomMoveEvent . restart ( tbm ) ;
    }
    }


  /**
   * A truck leaves loading along one of two paths: it is either finished loading or rerouted.
   */
  private void _endLoading_onExit_xjal(Exit<HaulUnit> _block_xjal, HaulUnit agent) {
    HaulUnit hu = agent;

    if ( hu . isBeingLoaded )
    {
    // Both flags are changed before the message is sent, so the truck already sees itself as
    // loaded and no longer being loaded when msgLoadingCompleted arrives.
    hu . isBeingLoaded = false ;
    hu . isLoaded = true ;
    send ( EquipmentMessageList . msgLoadingCompleted , hu ) ;
    // The truck is pushed into its own startTravel block right away, in the same event, while the
    // completion message is still queued.
    agent.startTravel.take ( hu ) ;
    }
    else
    {
    // This runs when a truck leaves without having been loaded. Its matchFactor share is given
    // back, so the running total stays a sum of fractions, e.g. three trucks with factor 0.5 give
    // 1.5, and one rerouted truck brings it to 1.0.
    numberOfAssignedTrucks -= agent . matchFactor ;
    hu . isRerouting = true ;
    send ( EquipmentMessageList . msgRerouting , hu ) ;
    }
    }


  private  Node _moveLU_toNode_xjal(StepMoveTo _block_xjal) {
    // nextSchedule and its loadLocation must be set before the move starts, or this lookup fails
    // with a null reference.
    Node _value = nextSchedule.loadLocation.locationNode;
    return _value;
    }

  private double _moveLU_initialSpeedDistribution_xjal(StepMoveTo _block_xjal) {
    // The move starts at averageSpeed, so this field must hold a usable speed before any move step
    // runs.
    double _value = averageSpeed;
    return _value;
    }



}
