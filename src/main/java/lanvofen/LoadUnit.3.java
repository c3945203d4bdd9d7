package lanvofen;
import com.anylogic.engine.Agent;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Statechart;
import com.anylogic.engine.Transition;
import com.anylogic.engine.TransitionCondition;
import com.anylogic.engine.TransitionMessage;
import com.anylogic.engine.TransitionTimeout;
import com.anylogic.libraries.fluid.BulkConveyor;
import com.anylogic.libraries.fluid.FluidSource;
import com.anylogic.libraries.fluid.Tank;
import com.anylogic.libraries.processmodeling.Delay;
import com.anylogic.libraries.processmodeling.Enter;
import com.anylogic.libraries.processmodeling.Exit;
import com.anylogic.libraries.processmodeling.Hold;
import com.anylogic.libraries.processmodeling.IResourceUnit;
import com.anylogic.libraries.processmodeling.Queue;
import com.anylogic.libraries.processmodeling.Release;
import com.anylogic.libraries.processmodeling.ResourceTaskStart;
import com.anylogic.libraries.processmodeling.Seize;
import com.anylogic.libraries.processmodeling.SelectOutput;
import com.anylogic.libraries.processmodeling.Service;
import com.anylogic.libraries.processmodeling.Sink;
import com.anylogic.libraries.processmodeling.Source;

/**
 * Load unit with a two-level statechart. inActive and active are the top states. Active holds
 * working (hanging, loading) and moving (waiting4Assignment, moving2LoadLocation), and the time
 * spent in each leaf state is accumulated.
 */
public class LoadUnit
	extends	Equipment
	implements IResourceUnit
{

	public boolean useSurgeLoader;
	public double bucketSize;
	public double startHangTime;
	public double hangTime;
	public double startLoadTime;
	public double loadTime;
	public double startMoveTime;
	public double moveTime;
	public MiningSchedule currentSchedule;
	public MiningSchedule nextSchedule;

	public Statechart<statechart_state> statechart = new Statechart<statechart_state>(LoadUnit.this,(short)4);
	@AnyLogicCustomProposalPriority(
		type=AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state inActive = statechart_state.inActive;
	@AnyLogicCustomProposalPriority(
		type=AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state active = statechart_state.active;
	@AnyLogicCustomProposalPriority(
		type=AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state working = statechart_state.working;
	@AnyLogicCustomProposalPriority(
		type=AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state hanging = statechart_state.hanging;
	@AnyLogicCustomProposalPriority(
		type=AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state loading = statechart_state.loading;
	@AnyLogicCustomProposalPriority(
		type=AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state waiting4Assignment = statechart_state.waiting4Assignment;
	@AnyLogicCustomProposalPriority(
		type=AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state moving = statechart_state.moving;
	@AnyLogicCustomProposalPriority(
		type=AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state moving2LoadLocation = statechart_state.moving2LoadLocation;
	@AnyLogicCustomProposalPriority(
		type=AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state history = statechart_state.history;
	/**
	 * Remembers the last direct sub-state of active, either working or moving, for the history
	 * pseudo-state. Before active has ever been entered, history resumes working.
	 */
	@AnyLogicInternalCodegenAPI
	private statechart_state _active_shallowHistory = LoadUnit.working;
	
	@AnyLogicInternalCodegenAPI
	private void enterState(statechart_state self, boolean destination){
		switch (self) {
			case inActive:
				logToDBEnterState(statechart,self);
				statechart.setActiveState_xjal(inActive);
				// Stamp for adding this inactive period to inActiveTime on exit.
				startInActiveTime = time();
				transition21.start();
				break;
			case active:
				logToDBEnterState(statechart,self);
				// Announces availability as soon as the unit becomes active, before any waiting
				// haul units are released.
				deliver(EquipmentMessageList.msgAvailable, this);
				// Walks from the last index down to 0, so if a delivered message makes a haul unit
				// leave seize4Loading, the indices still to visit stay valid. Each unit flagged
				// isInDelayinQ has the flag cleared first and then gets msgActive followed by
				// msgProduction.
				for (int i = seize4Loading.size() - 1; i >= 0; i--) {
					HaulUnit hu = (HaulUnit) seize4Loading.get(i);
					if (hu.isInDelayinQ) {
						hu.isInDelayinQ = false;
						deliver(EquipmentMessageList.msgActive, hu);
						deliver(EquipmentMessageList.msgProduction, hu);
					}
				}
				transition26.start();
				if (destination) {
					enterState(working, true);
				}
				break;
			case working:
				logToDBEnterState(statechart,self);
				deliver(EquipmentMessageList.msgProduction, this);
				saveCycle();
				// Unblocks the surge loader only when the hopper has room for at least one more
				// full bucket. With capacity 100 and bucketSize 20, an amount of 75 unblocks (75 <
				// 80), while 85 leaves hold4SL blocked.
				if (useSurgeLoader && surgeHopperTank.amount() < surgeHopperTank.capacity - bucketSize) {
					hold4SL.unblock();
				}
				_active_shallowHistory=self;
				if (destination) {
					enterState(hanging, true);
				}
				break;
			case hanging:
				logToDBEnterState(statechart,self);
				statechart.setActiveState_xjal(hanging);
				startHangTime = time();
				transition18.start();
				transition23.start();
				transition.start();
				break;
			case loading:
				logToDBEnterState(statechart,self);
				statechart.setActiveState_xjal(loading);
				startLoadTime = time();
				transition20.start();
				break;
			case waiting4Assignment:
				logToDBEnterState(statechart,self);
				statechart.setActiveState_xjal(waiting4Assignment);
				// Standby is announced every time this state is entered, including the 10-minute
				// self-loop.
				deliver(EquipmentMessageList.msgStandBy, this);
				transition24.start();
				transition25.start();
				transition16.start();
				break;
			case moving:
				logToDBEnterState(statechart,self);
				_active_shallowHistory=self;
				if (destination) {
					enterState(waiting4Assignment, true);
				}
				break;
			case moving2LoadLocation:
				logToDBEnterState(statechart,self);
				statechart.setActiveState_xjal(moving2LoadLocation);
				// The unit is reported as delayed for the whole travel to its load location.
				deliver(EquipmentMessageList.msgDelay, this);
				startMoveTime = time();
				transition17.start();
				transition22.start();
				transition30.start();
				break;
			// Re-enters the last recorded direct sub-state of active with destination true, so it
			// goes down into that state's default. A unit that was loading therefore resumes in
			// hanging, not loading.
			case history:
				logToDBEnterState(statechart,self);
				// resume the last sub-state of "active" that was entered
				enterState(_active_shallowHistory,true);
				break;
		}
	}

	@AnyLogicInternalCodegenAPI
	private void exitState(statechart_state self, Transition t, boolean source) {
		switch (self){
			case inActive:
				logToDBExitState(statechart,self);
				logToDB(statechart,t,self);
				// Every timer or trigger armed on entry is cancelled here, except the transition
				// that is firing out of this state. When the state is exited as an enclosing state
				// (source false), all of them are cancelled.
				if (!source || t != transition21){
					transition21.cancel();
				}
				// Adds the time spent in this visit to the running total, using the stamp set on
				// entry. The same pattern keeps hangTime, loadTime and moveTime in step.
				inActiveTime += time() - startInActiveTime;
				break;
			case active:
				logToDBExitState(statechart,self);
				logToDB(statechart,t,self);
				if (source){
					// When active is the exited source, nested states are exited innermost first,
					// so their timers are cancelled and their time totals are closed before
					// active's own cleanup.
					exitInnerStates(self);
				}
				if (!source || t != transition26){
					transition26.cancel();
				}
				break;
			case working:
				logToDBExitState(statechart,self);
				logToDB(statechart,t,self);
				if (source){
					exitInnerStates(self);
				}
				break;
			case hanging:
				logToDBExitState(statechart,self);
				logToDB(statechart,t,self);
				if (!source || t != transition18){
					transition18.cancel();
				}
				if (!source || t != transition23){
					transition23.cancel();
				}
				if (!source || t != transition){
					transition.cancel();
				}
				hangTime += time() - startHangTime;
				break;
			case loading:
				logToDBExitState(statechart,self);
				logToDB(statechart,t,self);
				if (!source || t != transition20){
					transition20.cancel();
				}
				loadTime += time() - startLoadTime;
				break;
			case waiting4Assignment:
				logToDBExitState(statechart,self);
				logToDB(statechart,t,self);
				if (!source || t != transition24){
					transition24.cancel();
				}
				if (!source || t != transition25){
					transition25.cancel();
				}
				if (!source || t != transition16){
					transition16.cancel();
				}
				break;
			case moving:
				logToDBExitState(statechart,self);
				logToDB(statechart,t,self);
				if (source){
					exitInnerStates(self);
				}
				break;
			case moving2LoadLocation:
				logToDBExitState(statechart,self);
				logToDB(statechart,t,self);
				if (!source || t != transition17){
					transition17.cancel();
				}
				if (!source || t != transition22){
					transition22.cancel();
				}
				if (!source || t != transition30){
					transition30.cancel();
				}
				moveTime += time() - startMoveTime;
				break;
		}
	}
	
	// exits every active state nested below the given one, innermost first
	@AnyLogicInternalCodegenAPI
	private void exitInnerStates(statechart_state destination) {
		// The given state must contain the current simple state. The loop climbs container links
		// from the innermost state, exiting each one, and stops before the given state itself.
		for (statechart_state s= (LoadUnit.statechart_state)statechart.getActiveSimpleState(); s!=destination; s = (LoadUnit.statechart_state)s.getContainerState()){
			exitState(s, null, false);
		}
	}

	public double startInActiveTime;
	public double inActiveTime;

	@AnyLogicInternalCodegenAPI
	public String getNameOf(TransitionTimeout t) {
		if (t == transition24) {
			return "transition24";
		}
		return super.getNameOf(t);
	}
	
	@AnyLogicInternalCodegenAPI
	public Statechart getStatechartOf(TransitionTimeout t) {
		if (t == transition24) {
			return statechart;
		}
		return super.getStatechartOf(t);
	}
	
	@AnyLogicInternalCodegenAPI
	public boolean testGuardOf(TransitionTimeout t){
		if (t == transition24) {
			// The 10-minute self-loop fires only while no next schedule is assigned.
			if (nextSchedule == null) {
				return true;
			}
			return false;
		}
		return super.testGuardOf(t);
	}
	
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(TransitionTimeout self) {
		if (self == transition24) {
			// Leaving and re-entering waiting4Assignment re-arms its transitions and re-sends
			// msgStandBy. reEvaluateLoadLocation runs in between as the transition action.
			exitState(waiting4Assignment, self, true);
			reEvaluateLoadLocation(false);
			enterState(waiting4Assignment, true);
			return;
		}
		super.executeActionOf(self);
	}
	
	@AnyLogicInternalCodegenAPI
	public double evaluateTimeoutOf(TransitionTimeout t) {
		if (t == transition24) {
			double value = 10;
			// 10 is read as minutes and converted to the model's time unit.
			value = toModelTime(value, MINUTE);
			return value;
		}
		return super.evaluateTimeoutOf(t);
	}
	
	public TransitionTimeout transition24 = new TransitionTimeout(LoadUnit.this);

	@AnyLogicInternalCodegenAPI
	public String getNameOf(TransitionCondition t) {
		if (t == transition22) {
			return "transition22";
		}
		if (t == transition) {
			return "transition";
		}
		return super.getNameOf(t);
	}
	
	@AnyLogicInternalCodegenAPI
	public Statechart getStatechartOf(TransitionCondition t) {
		if (t == transition22) {
			return statechart;
		}
		if (t == transition) {
			return statechart;
		}
		return super.getStatechartOf(t);
	}
	
	@AnyLogicInternalCodegenAPI
	public boolean testConditionOf(TransitionCondition t){
		if (t == transition22) {
			// Since && binds tighter than ||, this is true whenever currentSchedule is non-null.
			// It is also true when nextSchedule's load node equals lastVisitedNode.
			if (nextSchedule != null && nextSchedule.loadLocation.locationNode == lastVisitedNode || currentSchedule!= null) {
				return true;
			}
			return false;
		}
		if (t == transition) {
			// A hanging unit that loses its current schedule drops back to waiting4Assignment
			// inside moving.
			if (currentSchedule == null) {
				return true;
			}
			return false;
		}
		return super.testConditionOf(t);
	}
	
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(TransitionCondition self) {
		// Working is entered without its default, so its entry actions run (msgProduction,
		// saveCycle, the surge-loader check, the history record) before hanging is entered
		// explicitly.
		if (self == transition22) {
			exitState(moving2LoadLocation, self, true);
			exitState(moving, self, false);
			enterState(working, false);
			enterState(hanging, true);
			return;
		}
		if (self == transition) {
			exitState(hanging, self, true);
			exitState(working, self, false);
			enterState(moving, false);
			enterState(waiting4Assignment, true);
			return;
		}
		super.executeActionOf(self);
	}
	
	public TransitionCondition transition22 = new TransitionCondition(LoadUnit.this);
	public TransitionCondition transition = new TransitionCondition(LoadUnit.this);

	@AnyLogicInternalCodegenAPI
	public String getNameOf(TransitionMessage t) {
		if (t == transition21) {
			return "transition21";
		}
		if (t == transition26) {
			return "transition26";
		}
		if (t == transition18) {
			return "transition18";
		}
		if (t == transition20) {
			return "transition20";
		}
		if (t == transition23) {
			return "transition23";
		}
		if (t == transition25) {
			return "transition25";
		}
		if (t == transition16) {
			return "transition16";
		}
		if (t == transition17) {
			return "transition17";
		}
		if (t == transition30) {
			return "transition30";
		}
		return super.getNameOf(t);
	}
	
	@AnyLogicInternalCodegenAPI
	public Statechart getStatechartOf(TransitionMessage t) {
		if (t == transition21) {
			return statechart;
		}
		if (t == transition26) {
			return statechart;
		}
		if (t == transition18) {
			return statechart;
		}
		if (t == transition20) {
			return statechart;
		}
		if (t == transition23) {
			return statechart;
		}
		if (t == transition25) {
			return statechart;
		}
		if (t == transition16) {
			return statechart;
		}
		if (t == transition17) {
			return statechart;
		}
		if (t == transition30) {
			return statechart;
		}
		return super.getStatechartOf(t);
	}
	
	@AnyLogicInternalCodegenAPI
	public boolean testMessageOf(TransitionMessage t, Object message){
		if (t == transition21) {
			// Only EquipmentMessageList values can trigger these transitions. Any other message
			// object is rejected here.
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				Object expected = EquipmentMessageList.msgActive;
				return msg.equals(expected);
		}
		if (t == transition26) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				Object expected = EquipmentMessageList.msgInActive;
				return msg.equals(expected);
		}
		if (t == transition18) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				Object expected = EquipmentMessageList.msgLoadingStarted;
				return msg.equals(expected);
		}
		if (t == transition20) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				Object expected = EquipmentMessageList.msgLoadingCompleted;
				return msg.equals(expected);
		}
		if (t == transition23) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				Object expected = EquipmentMessageList.msgHasToMove;
				return msg.equals(expected);
		}
		// transition25 and transition17 both react to msgTravelCompleted. Which one fires depends
		// on whether the unit is in waiting4Assignment or moving2LoadLocation.
		if (t == transition25) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				Object expected = EquipmentMessageList.msgTravelCompleted;
				return msg.equals(expected);
		}
		if (t == transition16) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				Object expected = EquipmentMessageList.msgTravelStarted;
				return msg.equals(expected);
		}
		if (t == transition17) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				Object expected = EquipmentMessageList.msgTravelCompleted;
				return msg.equals(expected);
		}
		if (t == transition30) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				Object expected = EquipmentMessageList.msgRerouting;
				return msg.equals(expected);
		}
		return super.testMessageOf(t,message);
	}

	@AnyLogicInternalCodegenAPI
	public void executeActionOf(TransitionMessage self, Object message) {
		// Enters active without descending into its default, then through history. Reactivation
		// therefore resumes the sub-state that was active when the unit went inactive.
		if (self == transition21) {
			exitState(inActive, self, true);
			enterState(active, false);
			enterState(history, true);
			return;
		}
		// Exiting active records no history itself. The history marker keeps whichever of working
		// or moving was entered last.
		if (self == transition26) {
			exitState(active, self, true);
			enterState(inActive, true);
			return;
		}
		// Hanging and loading alternate through msgLoadingStarted and msgLoadingCompleted. Each
		// change restamps the start time of the state being entered.
		if (self == transition18) {
			exitState(hanging, self, true);
			enterState(loading, true);
			return;
		}
		if (self == transition20) {
			exitState(loading, self, true);
			enterState(hanging, true);
			return;
		}
		if (self == transition23) {
			exitState(hanging, self, true);
			exitState(working, self, false);
			enterState(moving, false);
			enterState(waiting4Assignment, true);
			return;
		}
		if (self == transition25) {
			exitState(waiting4Assignment, self, true);
			exitState(moving, self, false);
			enterState(working, false);
			enterState(hanging, true);
			return;
		}
		if (self == transition16) {
			exitState(waiting4Assignment, self, true);
			enterState(moving2LoadLocation, true);
			return;
		}
		if (self == transition17) {
			exitState(moving2LoadLocation, self, true);
			exitState(moving, self, false);
			enterState(working, false);
			enterState(hanging, true);
			return;
		}
		// A reroute message during travel returns the unit to waiting4Assignment while it stays
		// inside moving.
		if (self == transition30) {
			exitState(moving2LoadLocation, self, true);
			enterState(waiting4Assignment, true);
			return;
		}
		super.executeActionOf(self, message);
	}

	public TransitionMessage transition21 = new TransitionMessage(LoadUnit.this);
	public TransitionMessage transition26 = new TransitionMessage(LoadUnit.this);
	public TransitionMessage transition18 = new TransitionMessage(LoadUnit.this);
	public TransitionMessage transition20 = new TransitionMessage(LoadUnit.this);
	public TransitionMessage transition23 = new TransitionMessage(LoadUnit.this);
	public TransitionMessage transition25 = new TransitionMessage(LoadUnit.this);
	public TransitionMessage transition16 = new TransitionMessage(LoadUnit.this);
	public TransitionMessage transition17 = new TransitionMessage(LoadUnit.this);
	public TransitionMessage transition30 = new TransitionMessage(LoadUnit.this);
	public Seize<EquipmentTask> seize4Move;
	public Release<EquipmentTask> release4move;
	public Sink<EquipmentTask> endLUMove;
	public Sink<EquipmentTask> endEquipDown;
	public Enter<HaulUnit> startLoading;
	public Exit<HaulUnit> endLoading;
	public StepMoveTo moveLU;
	public ResourceTaskStart<LoadUnit> resourceTaskStart;
	public Enter<EquipmentTask> startLUMove;
	public Seize<HaulUnit> seize4Loading;
	public Delay<HaulUnit> delay4Loading;
	public Release<HaulUnit> release4Loading;
	public SelectOutput<HaulUnit> canGetInQueue;
	public BulkConveyor bulkConveyor;
	public Tank surgeHopperTank;
	public Queue<HaulUnit> queueSL;
	public Seize<EquipmentTask> seize4LoadingSL;
	public Release<EquipmentTask> release4SL;
	public Source<EquipmentTask> startLoadingSL;
	public Delay<HaulUnit> delay4Spot;
	public Delay<HaulUnit> delay4Leaving;
	public SelectOutput<HaulUnit> usingSurgeLoader;
	public Seize<EquipmentTask> seize4Down;
	public Delay<EquipmentTask> delay4Down;
	public Release<EquipmentTask> release;
	public Source<EquipmentTask> startSLFail;
	public SelectOutput<EquipmentTask> isUsingSurgeLoader;
	public Sink<EquipmentTask> endSLFail;
	public Service<EquipmentTask> service4SLDown;
	public Delay<EquipmentTask> delay4SLDown;
	public Service<EquipmentTask> service4SLUp;
	public Hold<EquipmentTask> hold4SL;
	public Queue<EquipmentTask> wait4hold;
	public FluidSource fluidSource;
	public Hold<HaulUnit> hold4SLSpot;
	
	/**
	 * Maps each embedded block to its field name and defers to Equipment for anything else.
	 */
	public String getNameOf(Agent a){
		if (a==seize4Move) {
			return "seize4Move";
		}
		if (a==release4move) {
			return "release4move";
		}
		if (a==endLUMove) {
			return "endLUMove";
		}
		if (a==endEquipDown) {
			return "endEquipDown";
		}
		if (a==startLoading) {
			return "startLoading";
		}
		if (a==endLoading) {
			return "endLoading";
		}
		if (a==moveLU) {
			return "moveLU";
		}
		if (a==resourceTaskStart) {
			return "resourceTaskStart";
		}
		if (a==startLUMove) {
			return "startLUMove";
		}
		if (a==seize4Loading) {
			return "seize4Loading";
		}
		if (a==delay4Loading) {
			return "delay4Loading";
		}
		if (a==release4Loading) {
			return "release4Loading";
		}
		if (a==canGetInQueue) {
			return "canGetInQueue";
		}
		if (a==bulkConveyor) {
			return "bulkConveyor";
		}
		if (a==surgeHopperTank) {
			return "surgeHopperTank";
		}
		if (a==queueSL) {
			return "queueSL";
		}
		if (a==seize4LoadingSL) {
			return "seize4LoadingSL";
		}
		if (a==release4SL) {
			return "release4SL";
		}
		if (a==startLoadingSL) {
			return "startLoadingSL";
		}
		if (a==delay4Spot) {
			return "delay4Spot";
		}
		if (a==delay4Leaving) {
			return "delay4Leaving";
		}
		if (a==usingSurgeLoader) {
			return "usingSurgeLoader";
		}
		if (a==seize4Down) {
			return "seize4Down";
		}
		if (a==delay4Down) {
			return "delay4Down";
		}
		if (a==release) {
			return "release";
		}
		if (a==startSLFail) {
			return "startSLFail";
		}
		if (a==isUsingSurgeLoader) {
			return "isUsingSurgeLoader";
		}
		if (a==endSLFail) {
			return "endSLFail";
		}
		if (a==service4SLDown) {
			return "service4SLDown";
		}
		if (a==delay4SLDown) {
			return "delay4SLDown";
		}
		if (a==service4SLUp) {
			return "service4SLUp";
		}
		if (a==hold4SL) {
			return "hold4SL";
		}
		if (a==wait4hold) {
			return "wait4hold";
		}
		if (a==fluidSource) {
			return "fluidSource";
		}
		if (a==delay4LoadingSL) {
			return "delay4LoadingSL";
		}
		if (a==hold4SLSpot) {
			return "hold4SLSpot";
		}
		if (a==nonZeroQuan) {
			return "nonZeroQuan";
		}
		if (a==loadTruck) {
			return "loadTruck";
		}
		if (a==fluidDispose) {
			return "fluidDispose";
		}
		if (a==loadingBySL) {
			return "loadingBySL";
		}
		if (a==enterDownTask) {
			return "enterDownTask";
		}
		if (a==delay4StateChart) {
			return "delay4StateChart";
		}
		if (a==delay) {
			return "delay";
		}
		return super.getNameOf(a);
	}
}
