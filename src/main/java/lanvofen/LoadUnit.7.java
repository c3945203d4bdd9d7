package lanvofen;
import com.anylogic.engine.Agent;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomSerialization;
import com.anylogic.engine.AnyLogicCustomSerializationMode;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.UtilitiesCollection;
import com.anylogic.libraries.fluid.FluidSource;
import com.anylogic.libraries.fluid.Tank;
import com.anylogic.libraries.fluid.Valve;
import com.anylogic.libraries.processmodeling.Delay;
import com.anylogic.libraries.processmodeling.Enter;
import com.anylogic.libraries.processmodeling.Hold;
import com.anylogic.libraries.processmodeling.IResourceUnit;
import com.anylogic.libraries.processmodeling.Queue;
import com.anylogic.libraries.processmodeling.Release;
import com.anylogic.libraries.processmodeling.ResourcePool;
import com.anylogic.libraries.processmodeling.Seize;
import com.anylogic.libraries.processmodeling.SelectOutput;
import com.anylogic.libraries.processmodeling.Service;
import com.anylogic.libraries.processmodeling.Source;

/**
 * Loading equipment that serves haul units either directly (seize4Loading and its delay) or
 * through a surge loader: buckets fill surgeHopperTank and the loadTruck valve empties it into
 * each truck. The unit is also a member of loadUnitPool, and every seize on that pool picks only
 * this unit.
 */
public class LoadUnit extends Equipment implements IResourceUnit {

	public double averageSpeed;

	public ResourcePool loadUnitPool;

	public boolean sequenceBased;

	public boolean useSurgeLoader;
	public double SLMTTR;

	public double bucketSize;

	public double minedQuan;

	public MiningSchedule currentSchedule;
	public MiningSchedule nextSchedule;
	public double numberOfAssignedTrucks;

	public boolean isInShortMove;
	public boolean surgeLoaderFailed;

	public EventTimeout randomMoveEvent = new EventTimeout(this);

	@AnyLogicCustomProposalPriority(type=AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state inActive = statechart_state.inActive;

	@AnyLogicCustomSerialization(AnyLogicCustomSerializationMode.REFERENCE)
	public transient Main main;

	
	private void _moveLU_onBeforeTripStart_xjal(StepMoveTo self, Agent agent) {
		double dst = 0;
		if(nextSchedule.loadLocation.locationNode != lastVisitedNode)
			dst = main.network.getDistance(lastVisitedNode, nextSchedule.loadLocation.locationNode, null, KILOMETER);
		double expectedTravelTime = dst / averageSpeed;
		// A zero distance gives zero time. If averageSpeed is 0 and the distance is also 0, 0/0 is
		// NaN, the test is false, and the move is not marked short.
		if(expectedTravelTime <= 0)
			isInShortMove = true;
		else
			isInShortMove = false;
	}

	private void _moveLU_onAfterTripStart_xjal(StepMoveTo self, Agent agent) {
		// Clearing currentSchedule makes any haul unit seized during the move get zero loading and
		// spot time.
		randomMoveEvent.reset();
		currentSchedule = null;
		deliver(EquipmentMessageList.msgTravelStarted, this);
	}

	private void _moveLU_onAfterSegment_xjal(StepMoveTo self, Equipment agent) {
		// Rounding treats a remainder below 0.5 as used up, so 0.4 left makes the unit pick a new
		// location while travelling. nextSchedule must not be null here.
		if(Math.round((float)nextSchedule.loadLocation.currentMaterialQuan[nextSchedule.materialTypeID]) > 0)
			return;
		// This may set nextSchedule to null, so it is checked again below.
		main.setNextLoadLocation(this);
		if(nextSchedule != null)
		{
			main.updateEqRoute(agent, agent.lastVisitedNode, self.toNode()); 
			traceln("LU REROUTED:" + this.equipID + " AT " + this.time() + " to " + nextSchedule.loadLocation.locationID);
		}
		else{
			// Read when the trip completes, so that a rerouting message is sent instead of travel
			// completed.
			tripCancelled = true;
			traceln("LU REROUTED:" + this.equipID + " AT " + this.time() + " to NOWHERE");
		}
	}

	

	private void _moveLU_onBeforeTripCompleted_xjal(StepMoveTo self, Agent agent) {
		// The swap happens before the trip-completed handler, so setHURequirement already sees the
		// new schedule.
		currentSchedule = nextSchedule;
		nextSchedule = null;
	}

	private void _moveLU_onTripCompleted_xjal(StepMoveTo self, Agent agent) {

		if(tripCancelled)
		{
			send(EquipmentMessageList.msgRerouting, this);
		}
		else{
			main.setHURequirement(this);
			send(EquipmentMessageList.msgTravelCompleted, this);
		}
	}

	public Seize<EquipmentTask> seize4Move;

	private ResourcePool _seize4Loading_resourcePool_xjal(Seize<HaulUnit> self, HaulUnit agent) {
		ResourcePool _resourcePool_ = loadUnitPool;
		return _resourcePool_;
	}

	public Enter<EquipmentTask> startLUMove;

	private double _seize4Loading_priority_xjal(Seize<HaulUnit> self, HaulUnit agent) {
		double _priority_ = 4;
		return _priority_;
	}

	private boolean _seize4Loading_resourceChoiceCondition_xjal(Seize<HaulUnit> self, HaulUnit agent, Agent unit, ResourcePool pool) {
		boolean _v = unit == this;
		return _v;
	}

	private void _seize4Loading_onEnter_xjal(Seize<HaulUnit> self, HaulUnit agent) {
		// A truck that queues while this unit is inactive is put into delay. The seize (below) or
		// removeHUsFromQ undoes it.
		if(inState(inActive))
		{
			agent.isInDelayinQ=true;
			deliver(EquipmentMessageList.msgInActive, agent);
			deliver(EquipmentMessageList.msgDelay, agent);
		}
	}

	private void _seize4Loading_onSeizeUnit_xjal(Seize<HaulUnit> self, HaulUnit agent, Agent unit) {
		if(agent.isHavingBreakinLUQ == true)
		{
			deliver(EquipmentMessageList.msgProduction, agent);
			deliver(EquipmentMessageList.msgActive, agent);
			agent.isHavingBreakinLUQ = false;
			agent.delayLength = 0;
			agent.standByLength = 0;
		}
		
		if(agent.isInDelayinQ)
		{
			agent.isInDelayinQ = false;
			deliver(EquipmentMessageList.msgActive, agent);
		}

		send(EquipmentMessageList.msgLoadingStarted, agent);
		send(EquipmentMessageList.msgLoadingStarted, this);
		deliver(EquipmentMessageList.msgProduction, this);

		if(currentSchedule != null)
		{
			agent.isBeingLoaded = true;
			currentSchedule.loadLocation.setHUVariables(this, agent);
		}

		// Zero times make delay4Loading end at once for a truck with nothing to load.
		if(currentSchedule == null || agent.loadQuan == 0)
		{
			agent.loadingTime = 0;
			agent.spotTime = 0;
			agent.isBeingLoaded = false;
		}
	}

	private double _delay4Loading_delayTime_xjal(Delay<HaulUnit> self, HaulUnit agent) {
		double _delayTime_ = agent.spotTime + agent.loadingTime;
		// The times are in minutes. For example, 0.34 + 2.5 = 2.84 min, which is 170.4 s.
		_delayTime_ = MINUTE.convertTo(_delayTime_,SECOND);
		return _delayTime_;
	}

	private void _delay4Loading_onEnter_xjal(Delay<HaulUnit> self, HaulUnit agent, double delayTime) {
		if(currentSchedule != null)
		{		
			// Mined quantity is credited when loading starts, not when it ends.
			minedQuan += agent.loadQuan;
			currentSchedule.minedQuan += agent.loadQuan;

			if(sequenceBased && currentSchedule.minedQuan >= currentSchedule.schduledQuan)
				reEvaluateLoadLocation(false);

			// reEvaluateLoadLocation can set currentSchedule to null, so it is tested again.
			if(currentSchedule != null)
				currentSchedule.loadLocation.check4LUMove(agent.materialTypeID);
		}

	}

	private boolean _release4Loading_movingGoHome_xjal(Release<HaulUnit> self, HaulUnit agent, Agent unit) {
		boolean _v = false;
		return _v;
	}

	private void _release4Loading_onExit_xjal(Release<HaulUnit> self, HaulUnit agent) {
		send(EquipmentMessageList.msgLoadingCompleted, this);
	}

	private boolean _canGetInQueue_condition_xjal(SelectOutput<HaulUnit> self, HaulUnit agent) {
		boolean _v = canGetInQ(agent);
		return _v;
	}

	public Seize<HaulUnit> seize4Loading;

	private double _surgeHopperTank_amountAbove_xjal(Tank self) {
		// Above and below use the same threshold, so the bucket hold stays blocked while less than
		// one bucket of room is left. With capacity 100 and bucket 20, it blocks above 80 and
		// unblocks below 80.
		double _amount_ = surgeHopperTank.capacity - bucketSize;
		return _amount_;
	}

	private void _surgeHopperTank_onAbove_xjal(Tank self, double amount) {
		hold4SL.block();
	}

	private double _surgeHopperTank_amountBelow_xjal(Tank self) {
		double _amount_ = surgeHopperTank.capacity - bucketSize;
		return _amount_;
	}

	private void _surgeHopperTank_onBelow_xjal(Tank self, double amount) {
		hold4SL.unblock();
	}

	private void _queueSL_onAtExit_xjal(Queue<HaulUnit> self, HaulUnit agent) {
		if(currentSchedule != null)
		{
			currentSchedule.loadLocation.setHUVariables(this, agent);
			// The fixed spot time is split in half around dispensing: 0.17 min (10.2 s) before and
			// 0.17 min after.
			agent.spotTime = .34;		
		}		
	}

	private ResourcePool _seize4LoadingSL_resourcePool_xjal(Seize<EquipmentTask> self, EquipmentTask agent) {
		ResourcePool _resourcePool_ = loadUnitPool;
		return _resourcePool_;
	}

	private double _seize4LoadingSL_priority_xjal(Seize<EquipmentTask> self, EquipmentTask agent) {
		double _priority_ = 4;
		return _priority_;
	}

	private boolean _seize4LoadingSL_resourceChoiceCondition_xjal(Seize<EquipmentTask> self, EquipmentTask agent, Agent unit, ResourcePool pool) {
		boolean _v = unit == this;
		return _v;
	}

	private void _seize4LoadingSL_onEnter_xjal(Seize<EquipmentTask> self, EquipmentTask agent) {
		if(currentSchedule == null)
		{
			agent.taskLength = 0;
			agent.taskAuxDouble = 0;
			// With no schedule the task loads nothing, and bucket loading stops until the hopper
			// drops below the threshold.
			hold4SL.block();
		}
		else{
			DistributionHolder dst = (DistributionHolder)UtilitiesCollection.findFirst(main.distributionHolders, d -> d.luTypeID == equipTypeID && d.materialTypeID == currentSchedule.materialTypeID);
			if(dst != null)
			{
				double passTime = dst.passTimeDistribution();
				dst.passQuanDistribution();
				// taskLength is read as minutes, so a passTime of 90 becomes 1.5.
				agent.taskLength = passTime / 60;	
				agent.taskAuxDouble = bucketSize;			
			}
			else{
				agent.taskAuxDouble = bucketSize;
				// Fallback pass time in minutes when no distribution matches this unit type and
				// material.
				agent.taskLength = triangular(0.8, 1.8, 4);
			}		

		}
	}

	private void _seize4LoadingSL_onSeizeUnit_xjal(Seize<EquipmentTask> self, EquipmentTask agent, Agent unit) {
		send(EquipmentMessageList.msgLoadingStarted, this);
		deliver(EquipmentMessageList.msgProduction, this);
	}

	private boolean _release4SL_movingGoHome_xjal(Release<EquipmentTask> self, EquipmentTask agent, Agent unit) {
		boolean _v = false;
		return _v;
	}

	private void _release4SL_onExit_xjal(Release<EquipmentTask> self, EquipmentTask agent) {
		send(EquipmentMessageList.msgLoadingCompleted, this);
	}

	private Agent _startLoadingSL_newEntity_xjal(Source<EquipmentTask> self) {
		Agent _v = new EquipmentTask();
		return _v;
	}

	public Tank surgeHopperTank; 
	public Hold<EquipmentTask> hold4SL;
	public FluidSource fluidSource;

	private double _delay4Spot_delayTime_xjal(Delay<HaulUnit> self, HaulUnit agent) {
		double _delayTime_ = agent.spotTime / 2;
		_delayTime_ = MINUTE.convertTo(_delayTime_,SECOND);
		return _delayTime_;
	}

	private void _delay4Spot_onEnter_xjal(Delay<HaulUnit> self, HaulUnit agent, double delayTime) {
		agent.isBeingLoaded = true;
		send(EquipmentMessageList.msgLoadingStarted, agent);
	}

	private void _delay4Spot_onExit_xjal(Delay<HaulUnit> self, HaulUnit agent) {
		// loadingBySL ends when this amount has been dispensed (see onDispensed), so the truck's
		// loading time is the dispensing time.
		loadTruck.dispense(agent.loadQuan);		
	}

	public Delay<HaulUnit> loadingBySL;

	private double _delay4Leaving_delayTime_xjal(Delay<HaulUnit> self, HaulUnit agent) {
		double _delayTime_ = agent.spotTime / 2;
		_delayTime_ = MINUTE.convertTo(_delayTime_,SECOND);
		return _delayTime_;
	}

	private void _delay4Leaving_onExit_xjal(Delay<HaulUnit> self, HaulUnit agent) {
		if(currentSchedule != null)
		{		
			minedQuan += agent.loadQuan;
			currentSchedule.minedQuan += agent.loadQuan;

			if(sequenceBased && currentSchedule.minedQuan >= currentSchedule.schduledQuan)
				reEvaluateLoadLocation(false);

			if(currentSchedule != null)
				currentSchedule.loadLocation.check4LUMove(agent.materialTypeID);
		}

		// Lets the next truck onto the surge loader spot only after this one has left.
		hold4SLSpot.unblock();		
	}

	private boolean _usingSurgeLoader_condition_xjal(SelectOutput<HaulUnit> self, HaulUnit agent) {
		// When the surge loader is unused or failed, trucks go to direct loading.
		boolean _v = useSurgeLoader && !surgeLoaderFailed;
		return _v;
	}

	private ResourcePool _seize4Down_resourcePool_xjal(Seize<EquipmentTask> self, EquipmentTask agent) {
		ResourcePool _resourcePool_ = loadUnitPool;
		return _resourcePool_;
	}

	private double _seize4Down_priority_xjal(Seize<EquipmentTask> self, EquipmentTask agent) {
		double _priority_ = agent.taskPriority;
		return _priority_;
	}

	private boolean _seize4Down_resourceChoiceCondition_xjal(Seize<EquipmentTask> self, EquipmentTask agent, Agent unit, ResourcePool pool) {
		boolean _v = unit == this;
		return _v;
	}

	private void _seize4Down_onSeizeUnit_xjal(Seize<EquipmentTask> self, EquipmentTask agent, Agent unit) {
		// Each stored length is used once and then zeroed. PM always takes repairTime, even when
		// it is 0.
		if(agent.taskType == TaskTypeList.tskFail && repairTime > 0)
		{
			agent.set_taskLength(repairTime);
			repairTime = 0;
		}
		else if(agent.taskType == TaskTypeList.tskPM)
		{
			agent.set_taskLength(repairTime);
			repairTime = 0;
		}
		else if(agent.taskType == TaskTypeList.tskDelay  && delayLength > 0)
		{
			agent.set_taskLength(delayLength);
			delayLength = 0;
		}
		else if(agent.taskType == TaskTypeList.tskStandBy && standByLength > 0)
		{
			agent.set_taskLength(standByLength);
			standByLength = 0;
		}
	}

	private double _delay4Down_delayTime_xjal(Delay<EquipmentTask> self, EquipmentTask agent) {
		double _delayTime_ = agent.taskLength;
		_delayTime_ = MINUTE.convertTo(_delayTime_,SECOND);
		return _delayTime_;
	}

	private void _delay4Down_onEnter_xjal(Delay<EquipmentTask> self, EquipmentTask agent, double delayTime) {
		onEquipDown(agent);
		if(agent.taskType == TaskTypeList.tskFail || agent.taskType ==  TaskTypeList.tskPM)
			deliver(EquipmentMessageList.msgRepairStarted, this);
	}

	private boolean _release_movingGoHome_xjal(Release<EquipmentTask> self, EquipmentTask agent, Agent unit) {
		boolean _v = false;
		return _v;
	}

	private void _release_onReleaseUnit_xjal(Release<EquipmentTask> self, EquipmentTask agent, Agent unit) {
		onEquipUp(agent);
	}

	private Agent _startSLFail_newEntity_xjal(Source<EquipmentTask> self) {
		Agent _v = new EquipmentTask();
		return _v;
	}

	private void _startSLFail_onAtExit_xjal(Source<EquipmentTask> self, EquipmentTask agent) {
		agent.set_taskType( TaskTypeList.tskFail);
		agent.set_taskPriority(10);
	}

	private boolean _isUsingSurgeLoader_condition_xjal(SelectOutput<EquipmentTask> self, EquipmentTask agent) {
		boolean _v = useSurgeLoader;
		return _v;
	}

	private ResourcePool _service4SLDown_resourcePool_xjal(Service<EquipmentTask> self, EquipmentTask agent) {
		ResourcePool _resourcePool_ = loadUnitPool;
		return _resourcePool_;
	}

	private double _service4SLDown_delayTime_xjal(Service<EquipmentTask> self, EquipmentTask agent) {
		// Fixed 6 minutes (360 s) for switching the surge loader down or up.
		double _delayTime_ =6;
		_delayTime_ = MINUTE.convertTo(_delayTime_,SECOND);
		return _delayTime_;
	}

	private double _service4SLDown_priority_xjal(Service<EquipmentTask> self, EquipmentTask agent) {
		double _priority_ = agent.taskPriority;
		return _priority_;
	}

	private boolean _service4SLDown_resourceChoiceCondition_xjal(Service<EquipmentTask> self, EquipmentTask agent, Agent unit, ResourcePool pool) {
		boolean _v = unit == this;
		return _v;
	}

	private void _service4SLDown_onEnter_xjal(Service<EquipmentTask> self, EquipmentTask agent) {
		// New trucks bypass the surge loader from now on. The truck currently on it is taken off.
		surgeLoaderFailed = true;

		if(loadingBySL.size() > 0)
		{
			HaulUnit hu = loadingBySL.get(0);
			removeHUsfromSLQ(hu);
		}
	}

	private double _delay4SLDown_delayTime_xjal(Delay<EquipmentTask> self, EquipmentTask agent) {
		// Mean repair time is SLMTTR minutes. For example, SLMTTR 30 gives rate 1/30.
		double _delayTime_ = exponential(1/SLMTTR);
		_delayTime_ = MINUTE.convertTo(_delayTime_,SECOND);
		return _delayTime_;
	}

	private void _delay4SLDown_onExit_xjal(Delay<EquipmentTask> self, EquipmentTask agent) {
		surgeLoaderFailed = false;
	}

	private ResourcePool _service4SLUp_resourcePool_xjal(Service<EquipmentTask> self, EquipmentTask agent) {
		ResourcePool _resourcePool_ = loadUnitPool;
		return _resourcePool_;
	}

	private double _service4SLUp_delayTime_xjal(Service<EquipmentTask> self, EquipmentTask agent) {
		double _delayTime_ =6;
		_delayTime_ = MINUTE.convertTo(_delayTime_,SECOND);
		return _delayTime_;
	}

	private double _service4SLUp_priority_xjal(Service<EquipmentTask> self, EquipmentTask agent) {
		double _priority_ = agent.taskPriority;
		return _priority_;
	}

	private boolean _service4SLUp_resourceChoiceCondition_xjal(Service<EquipmentTask> self, EquipmentTask agent, Agent unit, ResourcePool pool) {
		boolean _v = unit == this;
		return _v;
	}

	private double _delay4LoadingSL_delayTime_xjal(Delay<EquipmentTask> self, EquipmentTask agent) {
		double _delayTime_ = agent.taskLength;
		_delayTime_ = MINUTE.convertTo(_delayTime_,SECOND);
		return _delayTime_;
	}

	private void _delay4LoadingSL_onExit_xjal(Delay<EquipmentTask> self, EquipmentTask agent) {
		// Zero-length tasks from a missing schedule inject nothing.
		if(agent.taskAuxDouble > 0)
		{
			fluidSource.inject(agent.taskAuxDouble);
		}
	}

	public  Valve loadTruck;

	private boolean _nonZeroQuan_condition_xjal(SelectOutput<HaulUnit> self, HaulUnit agent) {
		// The false branch unblocks the spot hold, so a truck that is skipped does not stall the
		// ones behind it.
		boolean _v = agent.loadQuan > 0 && canGetInQ(agent);
		return _v;
	}

	private void _nonZeroQuan_onExitFalse_xjal(SelectOutput<HaulUnit> self, HaulUnit agent) {
		hold4SLSpot.unblock();
	}

	public Hold<HaulUnit> hold4SLSpot;

	private void _loadTruck_onDispensed_xjal(Valve self, double amount) {
		loadingBySL.stopDelayForAll();
	}

	private void _loadTruck_onRateChange_xjal(Valve self, double rate) {
		// The flow stopped part way through a load because the hopper ran dry. A truck that may
		// still be loaded waits for more material; otherwise it is taken off the loader.
		if(rate == 0 && loadingBySL.size() > 0 && loadTruck.amountDispensedSoFar() > 0)
		{
			HaulUnit hu = loadingBySL.get(0);

			if(canGetInQ(hu))
			{
				return;
			}
			else{
				removeHUsfromSLQ(hu);
			}
		}
	}

	private void _loadingBySL_onExit_xjal(Delay<HaulUnit> self, HaulUnit agent) {
		agent.loadingTime = loadingBySL.getElapsedTime(agent);
	}

	private double _delay4StateChart_delayTime_xjal(Delay<EquipmentTask> self, EquipmentTask agent) {
		double _delayTime_ =1;
		_delayTime_ = MILLISECOND.convertTo(_delayTime_,SECOND);
		return _delayTime_;
	}

	private double _delay_delayTime_xjal(Delay<HaulUnit> self, HaulUnit agent) {
		double _delayTime_ =1;
		_delayTime_ = MILLISECOND.convertTo(_delayTime_,SECOND);
		return _delayTime_;
	}

	void onEquipUp(EquipmentTask equipTask) {
		if(equipTask.taskType == TaskTypeList.tskFail)
		{
			// Ending a failure or PM also drops any pending standby or delay length. msgActive is
			// sent for every task type.
			hasFailed = false;
			standByLength = 0;
			delayLength = 0;
		}
		else if(equipTask.taskType == TaskTypeList.tskPM)
		{
			isCalled4PM = false;
			standByLength = 0;
			delayLength = 0;
		}
		send(EquipmentMessageList.msgActive, this);
	}

	/**
	 * Leaves the current location, releasing its count and link, before asking main for a new one.
	 * There are three outcomes: nothing to do, leave with no target, or start a move.
	 */
	void reEvaluateLoadLocation(boolean isRandom) {
		if(currentSchedule != null)
		{
			currentSchedule.loadLocation.currentNumLUs--;
			connectedLoadLocation.disconnect();
		}
		main.setNextLoadLocation(this);
		if(currentSchedule == null && nextSchedule == null)
		{
			randomMoveEvent.reset();
		}
		else if(nextSchedule == null)
		{
			// no new location: drop any pending move request and leave the current one
			randomMoveEvent.reset();
			if(seize4Move.size() > 0)
				seize4Move.remove(seize4Move.get(0));
			currentSchedule = null;
			send(EquipmentMessageList.msgHasToMove, this);
		}
		else{
			// random moves get a lower task priority than scheduled ones
			EquipmentTask et;
			if(isRandom)
				et = new EquipmentTask(equipID, TaskTypeList.tskMove, 2, 0, 0);
			else
				et = new EquipmentTask(equipID, TaskTypeList.tskMove, 5, 0, 0);
			startLUMove.take(et);
			// The target location counts this unit as soon as the move is queued, before it
			// arrives.
			nextSchedule.loadLocation.currentNumLUs++;
			connectedLoadLocation.connectTo(nextSchedule.loadLocation);
		}
	}

	void removeHUsFromQ() {
		// Iterates backwards because removing a truck shifts the later indices.
		for(int iLoop = seize4Loading.size() - 1; iLoop >= 0; iLoop--)
		{
			HaulUnit hu = seize4Loading.get(iLoop);
			if(!canGetInQ(hu))
			{
				if(hu.isInDelayinQ)
				{
					hu.isInDelayinQ = false;
					deliver(EquipmentMessageList.msgActive, hu);
					deliver(EquipmentMessageList.msgProduction, hu);
				}
				seize4Loading.remove(hu);
				// Keeps the assigned-truck total in step with the trucks actually queued here.
				numberOfAssignedTrucks -= hu.matchFactor;
				hu.isRerouting = true;
				send(EquipmentMessageList.msgRerouting, hu);
			}
			else if(inState(inActive))
			{
				hu.isInDelayinQ = true;
				deliver(EquipmentMessageList.msgInActive, hu);
				deliver(EquipmentMessageList.msgDelay, hu);
			}
		}
	}

}
