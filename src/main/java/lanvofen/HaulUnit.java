/*
 * Models one haul truck cycling through empty travel to an assigned load unit, the load queue,
 * loading, loaded travel, the dump queue and dumping. A statechart nests these phases inside
 * active with shallow history, so a truck sent to inActive by a delay, standby or failure resumes
 * the phase it left. Transitions fire on EquipmentMessageList messages the truck sends or delivers
 * to itself, and on shared flags such as isLoaded and isRerouting. Each trip runs through process
 * blocks from startTravel to endTravel, which apply breaks and route by load, failure and
 * maintenance. Three self-rescheduling events add random failures, delays and standbys, and
 * saveCycle records each finished cycle.
 */
package lanvofen;

import com.anylogic.engine.AbstractLinkToAgent;
import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomSerialization;
import com.anylogic.engine.AnyLogicCustomSerializationMode;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.IStatechartState;
import com.anylogic.engine.LinkToAgent;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentImpl;
import com.anylogic.engine.Pair;
import com.anylogic.engine.Point;
import com.anylogic.engine.Scale;
import com.anylogic.engine.Statechart;
import com.anylogic.engine.TimeUnits;
import com.anylogic.engine.Transition;
import com.anylogic.engine.TransitionCondition;
import com.anylogic.engine.TransitionMessage;
import com.anylogic.engine.TransitionTimeout;
import com.anylogic.engine.UtilitiesArray;
import com.anylogic.engine.UtilitiesCollection;
import com.anylogic.engine.connectivity.TextFile;
import com.anylogic.engine.database.LoggingType;
import com.anylogic.engine.database.TableInput;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.LevelElement;
import com.anylogic.engine.markup.Node;
import com.anylogic.engine.markup.RectangularNode;
import com.anylogic.engine.presentation.AgentAnimationSettings;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.Shape3DObject;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;
import com.anylogic.libraries.material_handling.TransporterControl;
import com.anylogic.libraries.processmodeling.Delay;
import com.anylogic.libraries.processmodeling.Enter;
import com.anylogic.libraries.processmodeling.Exit;
import com.anylogic.libraries.processmodeling.SelectOutput;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import lanvofen.tables_al.Qhu_cycles;

/**
 * Inherited fields such as hasFailed, isCalled4Break, isCalled4PM, delayLength, standByLength,
 * repairTime, totalTripDistance and lastVisitedNode are read and written here. They act as state
 * shared between the statechart, the process blocks and the timeout events, so a change to one of
 * them in any of these places affects the others.
 */
public class HaulUnit extends Equipment
{

	/**
	 * Share this truck adds to its load unit's numberOfAssignedTrucks. It is added when
	 * transition16 or a mid-trip reassignment picks a unit, and subtracted after dumping or when
	 * move2LU gives a unit up. With matchFactor 0.5, two trucks count as one assigned truck.
	 */
	public double matchFactor;

	public double weight;

	public double lockProbability;

	/**
	 * Empty-trip speeds. move2LU and move2Parking draw their initial speed from
	 * triangular(minEmptySpeed, maxEmptySpeed, avgEmptySpeed), so avgEmptySpeed is the mode of the
	 * distribution, with the min and max values as its bounds.
	 */
	public double minEmptySpeed;

	public double avgEmptySpeed;

	public double maxEmptySpeed;

	/**
	 * Loaded-trip speeds, drawn in the same way by move2Dump. Example: 20, 30 and 40 for min, avg
	 * and max give a draw between 20 and 40 that peaks at 30.
	 */
	public double minFullSpeed;

	public double avgFullSpeed;

	public double maxFullSpeed;

	public double nominalCap;

	public double loadedWeight;

	/**
	 * Only when this is set do move2Dump and move2LU add recharge time to delayLength and set
	 * isCalled4Break at trip end. The recharge break is then taken by the after-trip delay blocks
	 * that follow the move.
	 */
	public boolean isElectric;

	/**
	 * Recharge time added for every 1000 units of totalTripDistance, in the same units as
	 * delayLength. Example: with a value of 2 and a 3000 trip, 6 is added.
	 */
	public double rechargeDelay;

	public double acceleration;

	public double deceleration;

	/**
	 * Load unit this truck is assigned to, or null while none is assigned. It is chosen on entry
	 * to waiting4Assignment and can be swapped by move2LU's segment check. It is kept through
	 * saveCycle, which reads its equipID and equipName.
	 */
	public LoadUnit loadUnit;

	/**
	 * Model time of the latest entry into traveling2LoadLocation. A re-entry through history after
	 * an inactive spell overwrites it. saveCycle writes it as the cycle_start column and saveCoord
	 * prints it.
	 */
	public double startEmptyTravelTime;

	/**
	 * Sum of every stay in traveling2LoadLocation during the cycle. Each exit adds time() minus
	 * startEmptyTravelTime, so rerouted legs add up and time spent inActive is left out. Example:
	 * stays from 100 to 112 and from 130 to 137 give 19. saveCycle zeroes it.
	 */
	public double emptyTravelTime;

	/**
	 * Start of the current queue stay. inLoadUnitQueue and inDumpQueue share this field; both are
	 * inner states of the same statechart, so only one of them is active at a time.
	 */
	public double startQTime;

	/**
	 * Load-queue time accumulated over the cycle, added on each exit from inLoadUnitQueue,
	 * including exits for rerouting or going inActive. saveCycle also adds it to main.queueTime.
	 */
	public double qTimeAtLoading;

	/**
	 * Condition of transition25. When it is true in inLoadUnitQueue, the statechart moves to
	 * loading without waiting for msgLoadingStarted. saveCycle clears it.
	 */
	public boolean isBeingLoaded;

	/**
	 * Splits the cycle. transition23 leaves loading on it, ifIsLoaded sends the truck to
	 * move2Dump, endTravel hands it to the dump location instead of the load unit, and saveCoord
	 * labels rows Full or Empty.
	 */
	public boolean isLoaded;

	public double startFullTravelTime;

	/**
	 * Accumulated like emptyTravelTime, but over the stays in traveling2DumpLocation, and zeroed
	 * by saveCycle.
	 */
	public double fullTravelTime;

	/**
	 * Dump-queue time accumulated on each exit from inDumpQueue, and zeroed by saveCycle.
	 */
	public double qTimeAtDump;

	/**
	 * Where endTravel hands a loaded truck, through startDumping.take. endTravel uses it without a
	 * null check, so it has to be set before a loaded trip ends. saveCycle clears it.
	 */
	public DumpLocation dumpLocation;

	/**
	 * Destination of move2LU and the node that transition33 compares with lastVisitedNode. It is
	 * set from the load unit's current schedule, or else its next one. It is cleared on every
	 * entry to waiting4Assignment and by saveCycle. When null, saveCoord uses an infinite loading
	 * distance.
	 */
	public Node loadingNode;

	/**
	 * Destination returned by move2Dump's toNode and compared by transition34 with
	 * lastVisitedNode. saveCycle clears it.
	 */
	public Node dumpingNode;

	/**
	 * Condition of transition32, which moves the statechart from inDumpQueue to dumping.
	 */
	public boolean isDumping;

	/**
	 * Read only by saveCycle. When it is null, the row gets id -1 and an empty name.
	 */
	public LoadLocation loadLocation;

	/**
	 * loadQuan, loadingTime, spotTime and dumpTime are per-cycle figures that this class reads
	 * only in saveCycle, which writes them to the row and then zeroes them.
	 */
	public double loadQuan;

	public double loadingTime;

	public double spotTime;

	/**
	 * Copied from totalTripDistance on entry to loading when that distance is positive, so an
	 * arrival with no recorded travel keeps the earlier value. Example: a totalTripDistance of
	 * 2400 gives emptyDistance 2400, and totalTripDistance then restarts at 0 for the loaded leg.
	 */
	public double emptyDistance;

	/**
	 * Copied from totalTripDistance on entry to dumping when that distance is positive.
	 * totalTripDistance is not zeroed there but in saveCycle.
	 */
	public double fullDistance;

	public double dumpTime;

	/**
	 * Set by transition24 and transition36 when the truck leaves the load queue to be reassigned.
	 * It is written to the cycle row and cleared by saveCycle.
	 */
	public boolean emptyTripInterrupted;

	public boolean fullTripInterrupted;

	/**
	 * Distribution holder whose huTypeID equals equipTypeID, looked up once in onStartup. It is
	 * null when no holder matches.
	 */
	public DistributionHolder rimpullHolder;

	public boolean isInDelayinQ;

	/**
	 * When true, waiting4Assignment keeps the current load unit unless the truck is rerouting, the
	 * unit has no schedule, or the unit has more assigned trucks than it requires. It starts
	 * false.
	 */
	public boolean isLocked2LoadUnit;

	/**
	 * Material of the current load, -1 meaning none. It is set to -1 at setup and again after
	 * every cycle.
	 */
	public int materialTypeID;

	/**
	 * Raised when move2LU finds no load unit or transition16 picks one without a schedule. It
	 * fires transition36 from the load queue and stops ifHasFailed and ifCalled4PM from diverting
	 * the truck. Entry to traveling2LoadLocation and the one-minute retry clear it.
	 */
	public boolean isRerouting;

	public boolean isHavingBreakinLUQ;

	/**
	 * Text sink for the cycle rows, chosen by init_hu_cycles according to the running experiment.
	 */
	public TextFile file_hu_cycles;

	/**
	 * Root agent cast to Main. saveCycle reads iterationNumber from it.
	 */
	public Main mainAgent_hu;

	/**
	 * Failure clock. Each firing may mark the truck failed and add repair time, then reschedules
	 * itself after a sampled time between failures.
	 */
	public EventTimeout failHaulUnit = new EventTimeout(this);

	/**
	 * Delay clock. Each firing may add a sampled delay to delayLength and request a break, then
	 * reschedules itself.
	 */
	public EventTimeout randomDelayHU = new EventTimeout(this);

	/**
	 * Standby clock. Each firing may add a sampled standby to standByLength and request a break,
	 * then reschedules itself.
	 */
	public EventTimeout randomStandByHU = new EventTimeout(this);

	@AnyLogicInternalCodegenAPI
	protected static final int _STATECHART_COUNT_xjal = 2;

	/**
	 * Phase chart of the truck. On start it enters inActive, and from then on it is driven by
	 * messages the truck addresses to itself and by condition transitions over the flags above.
	 */
	public Statechart<statechart_state> statechart = new Statechart<statechart_state>(this, (short) 5);

	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state inActive = statechart_state.inActive;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state active = statechart_state.active;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state waiting4Assignment = statechart_state.waiting4Assignment;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state traveling2LoadLocation = statechart_state.traveling2LoadLocation;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state inLoadUnitQueue = statechart_state.inLoadUnitQueue;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state loading = statechart_state.loading;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state traveling2DumpLocation = statechart_state.traveling2DumpLocation;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state inDumpQueue = statechart_state.inDumpQueue;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state dumping = statechart_state.dumping;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state history = statechart_state.history;

	/**
	 * The values other than inActive and active override getContainerState to return active, which
	 * makes them the inner states of active. history is a shallow-history pseudo-state.
	 */
	public static enum statechart_state implements IStatechartState<HaulUnit, statechart_state> {
		inActive,
		active,
		waiting4Assignment
		{
			@Override @AnyLogicInternalCodegenAPI
			public statechart_state getContainerState() {return active;}
		}
,
		traveling2LoadLocation
		{
			@Override @AnyLogicInternalCodegenAPI
			public statechart_state getContainerState() {return active;}
		}
,
		inLoadUnitQueue
		{
			@Override @AnyLogicInternalCodegenAPI
			public statechart_state getContainerState() {return active;}
		}
,
		loading
		{
			@Override @AnyLogicInternalCodegenAPI
			public statechart_state getContainerState() {return active;}
		}
,
		traveling2DumpLocation
		{
			@Override @AnyLogicInternalCodegenAPI
			public statechart_state getContainerState() {return active;}
		}
,
		inDumpQueue
		{
			@Override @AnyLogicInternalCodegenAPI
			public statechart_state getContainerState() {return active;}
		}
,
		dumping
		{
			@Override @AnyLogicInternalCodegenAPI
			public statechart_state getContainerState() {return active;}
		}
,
		/**
		 * history never becomes the active state. Entering it logs and then enters the state held
		 * in _active_shallowHistory.
		 */
		history
		{
			@Override @AnyLogicInternalCodegenAPI
			public statechart_state getContainerState() {return active;}
		}
;
		@AnyLogicInternalCodegenAPI
		private Collection<statechart_state> _simpleStatesDeep_xjal;

		@AnyLogicInternalCodegenAPI
		private Set<statechart_state> _fullState_xjal;

		@AnyLogicInternalCodegenAPI
		private Set<statechart_state> _statesInside_xjal;

		@AnyLogicInternalCodegenAPI
		public Collection<statechart_state> getSimpleStatesDeep()
		{
			// Computed on the first call and stored in the field, so later calls return the same
			// collection. getFullState and getStatesInside cache their results in the same way.
			Collection<statechart_state> result = _simpleStatesDeep_xjal;
			if (result == null)
				_simpleStatesDeep_xjal = result = calculateAllSimpleStatesDeep();
			return result;
		}

		public Set<statechart_state> getFullState()
		{
			Set<statechart_state> result = _fullState_xjal;
			if (result == null)
				_fullState_xjal = result = calculateFullState();
			return result;
		}

		@AnyLogicInternalCodegenAPI
		public Set<statechart_state> getStatesInside()
		{
			Set<statechart_state> result = _statesInside_xjal;
			if (result == null)
				_statesInside_xjal = result = calculateStatesInside();
			return result;
		}

		@Override @AnyLogicInternalCodegenAPI
		public Statechart<statechart_state> getStatechart(HaulUnit _a) {return _a.statechart;}
	}

	/**
	 * Last inner state of active that was entered. Each inner entry, except history itself, stores
	 * itself here. transition31 reaches it through history, so a truck sent to inActive mid-cycle
	 * comes back in the same phase. It starts at waiting4Assignment.
	 */
	@AnyLogicInternalCodegenAPI
	private statechart_state _active_shallowHistory = statechart_state.waiting4Assignment;

	/**
	 * One-minute timeout out of waiting4Assignment that re-enters the same state, which reruns the
	 * assignment.
	 */
	public TransitionTimeout transition = new TransitionTimeout(this);

	/**
	 * Leaves waiting4Assignment once loadUnit is non-null and the truck is in no process block,
	 * and starts the trip.
	 */
	public TransitionCondition transition16 = new TransitionCondition(this);

	/**
	 * Condition transitions: transition32 goes from inDumpQueue to dumping on isDumping;
	 * transition34 from traveling2DumpLocation to inDumpQueue on reaching dumpingNode;
	 * transition23 from loading to traveling2DumpLocation on isLoaded; transition25 from
	 * inLoadUnitQueue to loading on isBeingLoaded; transition36 from inLoadUnitQueue to
	 * waiting4Assignment on isRerouting; transition33 from traveling2LoadLocation to
	 * inLoadUnitQueue on reaching loadingNode.
	 */
	public TransitionCondition transition32 = new TransitionCondition(this);

	public TransitionCondition transition34 = new TransitionCondition(this);

	public TransitionCondition transition23 = new TransitionCondition(this);

	public TransitionCondition transition25 = new TransitionCondition(this);

	public TransitionCondition transition36 = new TransitionCondition(this);

	public TransitionCondition transition33 = new TransitionCondition(this);

	/**
	 * Message transitions: transition31 goes from inActive to active on msgActive; transition26
	 * from active to inActive on msgInActive; transition17 and transition20 fire on
	 * msgTravelCompleted; transition18 on msgLoadingStarted; transition19 on msgLoadingCompleted;
	 * transition21 on msgDumpingStarted; transition22 on msgDumpingCompleted; transition24 on
	 * msgRerouting.
	 */
	public TransitionMessage transition31 = new TransitionMessage(this);

	public TransitionMessage transition26 = new TransitionMessage(this);

	public TransitionMessage transition17 = new TransitionMessage(this);

	public TransitionMessage transition18 = new TransitionMessage(this);

	public TransitionMessage transition19 = new TransitionMessage(this);

	public TransitionMessage transition20 = new TransitionMessage(this);

	public TransitionMessage transition21 = new TransitionMessage(this);

	public TransitionMessage transition22 = new TransitionMessage(this);

	public TransitionMessage transition24 = new TransitionMessage(this);


	/**
	 * Trip blocks, wired in doCreate. startTravel and d4State lead to the break check and the
	 * before-trip delays. A loaded truck then goes to move2Dump. An empty one passes the failure
	 * and maintenance checks into move2LU, into delay4RepairOnSite and then move2LU, or into
	 * move2Parking and then delay4RepairAtShop. The moves end at endTravel, through the after-trip
	 * break check.
	 */
	public Delay<Agent> delay4RepairAtShop;

	public Exit<Agent> endTravel;

	public Delay<HaulUnit> delay4RepairOnSite;

	public Enter<HaulUnit> startTravel;

	public SelectOutput<Agent> inBreakAfterTrip;

	public Delay<HaulUnit> d4DBeforeTrip;

	public SelectOutput<HaulUnit> ifHasFailed;

	public SelectOutput<HaulUnit> inBreakBeforeTrip;

	public SelectOutput<HaulUnit> ifIsLoaded;

	public SelectOutput<HaulUnit> ifRepairOnSite;

	public SelectOutput<HaulUnit> ifCalled4PM;

	public StepMoveTo move2Dump;

	public StepMoveTo move2Parking;

	public StepMoveTo move2LU;

	public Delay<HaulUnit> d4State;

	public Delay<HaulUnit> d4SBeforeTrip;

	public Delay<Agent> d4DAfterTrip;

	public Delay<Agent> d4SAfterTrip;

	/**
	 * Each instantiate method builds an anonymous block whose callbacks forward to the matching
	 * private method further down, passing the block itself as self.
	 */
	protected Delay<Agent> instantiate_delay4RepairAtShop_xjal()
	{
		return new Delay<Agent>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230360542704934L;

			public double delayTime(Agent agent)
			{
				return HaulUnit.this._delay4RepairAtShop_delayTime_xjal(this, agent);
			}

			@AnyLogicInternalCodegenAPI
			public TimeUnits getUnitsForCodeOf_delayTime() {return MINUTE;}

			public void onEnter(Agent agent, double delayTime)
			{
				HaulUnit.this._delay4RepairAtShop_onEnter_xjal(this, agent, delayTime);
			}

			public void onExit(Agent agent)
			{
				HaulUnit.this._delay4RepairAtShop_onExit_xjal(this, agent);
			}

		}

		;
	}

	/**
	 * Leaves every block property at the library default. doCreate calls it with a null table,
	 * before createAsEmbedded.
	 */
	private void setupParameters_delay4RepairAtShop_xjal(Delay<Agent> self, TableInput _t)
	{
		self.type = self._type_DefaultValue_xjal();
		self.capacity = self._capacity_DefaultValue_xjal();
		self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();
		self.entityLocation = self._entityLocation_DefaultValue_xjal();
		self.pushProtocol = self._pushProtocol_DefaultValue_xjal();
		self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();
		self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
	}

	private void doBeforeCreate_delay4RepairAtShop_xjal(Delay<Agent> self, TableInput _t)
	{

	}

	/**
	 * Exit block. Its onExit passes the truck on to the dump location's or the load unit's own
	 * flow.
	 */
	protected Exit<Agent> instantiate_endTravel_xjal()
	{
		return new Exit<Agent>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230360542704950L;

			public void onExit(Agent agent)
			{
				HaulUnit.this._endTravel_onExit_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_endTravel_xjal(Exit<Agent> self, TableInput _t)
	{
	}

	private void doBeforeCreate_endTravel_xjal(Exit<Agent> self, TableInput _t)
	{

	}

	protected Delay<HaulUnit> instantiate_delay4RepairOnSite_xjal()
	{
		return new Delay<HaulUnit>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230360542704999L;

			public double delayTime(HaulUnit agent)
			{
				return HaulUnit.this._delay4RepairOnSite_delayTime_xjal(this, agent);
			}

			@AnyLogicInternalCodegenAPI
			public TimeUnits getUnitsForCodeOf_delayTime() {return MINUTE;}

			public void onEnter(HaulUnit agent, double delayTime)
			{
				HaulUnit.this._delay4RepairOnSite_onEnter_xjal(this, agent, delayTime);
			}

			public void onExit(HaulUnit agent)
			{
				HaulUnit.this._delay4RepairOnSite_onExit_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_delay4RepairOnSite_xjal(Delay<HaulUnit> self, TableInput _t)
	{
		self.type = self._type_DefaultValue_xjal();
		self.capacity = self._capacity_DefaultValue_xjal();
		self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();
		self.entityLocation = self._entityLocation_DefaultValue_xjal();
		self.pushProtocol = self._pushProtocol_DefaultValue_xjal();
		self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();
		self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
	}

	private void doBeforeCreate_delay4RepairOnSite_xjal(Delay<HaulUnit> self, TableInput _t)
	{

	}

	/**
	 * Enter block with no callbacks. transition16 inserts the truck here with take(this) to begin
	 * a trip.
	 */
	protected Enter<HaulUnit> instantiate_startTravel_xjal()
	{
		return new Enter<HaulUnit>(getEngine(), this, null);
	}

	private void setupParameters_startTravel_xjal(Enter<HaulUnit> self, TableInput _t)
	{
		self.locationType = self._locationType_DefaultValue_xjal();
		self.locationXYZInNetwork = self._locationXYZInNetwork_DefaultValue_xjal();
		self.addToCustomPopulation = self._addToCustomPopulation_DefaultValue_xjal();
		self.pushProtocol = self._pushProtocol_DefaultValue_xjal();
	}

	private void doBeforeCreate_startTravel_xjal(Enter<HaulUnit> self, TableInput _t)
	{

	}

	protected SelectOutput<Agent> instantiate_inBreakAfterTrip_xjal()
	{
		return new SelectOutput<Agent>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230360542704998L;

			public boolean condition(Agent agent)
			{
				return HaulUnit.this._inBreakAfterTrip_condition_xjal(this, agent);
			}

		}

		;
	}

	/**
	 * A plain boolean condition: true leaves through outT, false through outF. The other
	 * SelectOutput blocks are set up the same way.
	 */
	private void setupParameters_inBreakAfterTrip_xjal(SelectOutput<Agent> self, TableInput _t)
	{
		self.conditionIsProbabilistic = false;
	}

	private void doBeforeCreate_inBreakAfterTrip_xjal(SelectOutput<Agent> self, TableInput _t)
	{

	}

	protected Delay<HaulUnit> instantiate_d4DBeforeTrip_xjal()
	{
		return new Delay<HaulUnit>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230360542704998L;

			public double delayTime(HaulUnit agent)
			{
				return HaulUnit.this._d4DBeforeTrip_delayTime_xjal(this, agent);
			}

			@AnyLogicInternalCodegenAPI
			public TimeUnits getUnitsForCodeOf_delayTime() {return MINUTE;}

			public void onEnter(HaulUnit agent, double delayTime)
			{
				HaulUnit.this._d4DBeforeTrip_onEnter_xjal(this, agent, delayTime);
			}

			public void onExit(HaulUnit agent)
			{
				HaulUnit.this._d4DBeforeTrip_onExit_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_d4DBeforeTrip_xjal(Delay<HaulUnit> self, TableInput _t)
	{
		self.type = self._type_DefaultValue_xjal();
		self.capacity = self._capacity_DefaultValue_xjal();
		self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();
		self.entityLocation = self._entityLocation_DefaultValue_xjal();
		self.pushProtocol = self._pushProtocol_DefaultValue_xjal();
		self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();
		self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
	}

	private void doBeforeCreate_d4DBeforeTrip_xjal(Delay<HaulUnit> self, TableInput _t)
	{

	}

	protected SelectOutput<HaulUnit> instantiate_ifHasFailed_xjal()
	{
		return new SelectOutput<HaulUnit>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230360542704934L;

			public boolean condition(HaulUnit agent)
			{
				return HaulUnit.this._ifHasFailed_condition_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_ifHasFailed_xjal(SelectOutput<HaulUnit> self, TableInput _t)
	{
		self.conditionIsProbabilistic = false;
	}

	private void doBeforeCreate_ifHasFailed_xjal(SelectOutput<HaulUnit> self, TableInput _t)
	{

	}

	protected SelectOutput<HaulUnit> instantiate_inBreakBeforeTrip_xjal()
	{
		return new SelectOutput<HaulUnit>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230360542704946L;

			public boolean condition(HaulUnit agent)
			{
				return HaulUnit.this._inBreakBeforeTrip_condition_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_inBreakBeforeTrip_xjal(SelectOutput<HaulUnit> self, TableInput _t)
	{
		self.conditionIsProbabilistic = false;
	}

	private void doBeforeCreate_inBreakBeforeTrip_xjal(SelectOutput<HaulUnit> self, TableInput _t)
	{

	}

	protected SelectOutput<HaulUnit> instantiate_ifIsLoaded_xjal()
	{
		return new SelectOutput<HaulUnit>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230360542704946L;

			public boolean condition(HaulUnit agent)
			{
				return HaulUnit.this._ifIsLoaded_condition_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_ifIsLoaded_xjal(SelectOutput<HaulUnit> self, TableInput _t)
	{
		self.conditionIsProbabilistic = false;
	}

	private void doBeforeCreate_ifIsLoaded_xjal(SelectOutput<HaulUnit> self, TableInput _t)
	{

	}

	protected SelectOutput<HaulUnit> instantiate_ifRepairOnSite_xjal()
	{
		return new SelectOutput<HaulUnit>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230360547876914L;

			public boolean condition(HaulUnit agent)
			{
				return HaulUnit.this._ifRepairOnSite_condition_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_ifRepairOnSite_xjal(SelectOutput<HaulUnit> self, TableInput _t)
	{
		self.conditionIsProbabilistic = false;
	}

	private void doBeforeCreate_ifRepairOnSite_xjal(SelectOutput<HaulUnit> self, TableInput _t)
	{

	}

	protected SelectOutput<HaulUnit> instantiate_ifCalled4PM_xjal()
	{
		return new SelectOutput<HaulUnit>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230360548144243L;

			public boolean condition(HaulUnit agent)
			{
				return HaulUnit.this._ifCalled4PM_condition_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_ifCalled4PM_xjal(SelectOutput<HaulUnit> self, TableInput _t)
	{
		self.conditionIsProbabilistic = false;
	}

	private void doBeforeCreate_ifCalled4PM_xjal(SelectOutput<HaulUnit> self, TableInput _t)
	{

	}

	/**
	 * toNode reads the destination field each time it is called. This lets move2LU's segment check
	 * change loadingNode and pass self.toNode() to main.updateEqRoute for the new target.
	 */
	protected StepMoveTo instantiate_move2Dump_xjal()
	{
		return new StepMoveTo(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230360815591479L;

			public Node toNode()
			{
				return HaulUnit.this._move2Dump_toNode_xjal(this);
			}

			public double initialSpeedDistribution()
			{
				return HaulUnit.this._move2Dump_initialSpeedDistribution_xjal(this);
			}

			public void onBeforeTripStart(Agent agent)
			{
				HaulUnit.this._move2Dump_onBeforeTripStart_xjal(this, agent);
			}

			public void onBeforeTripCompleted(Agent agent)
			{
				HaulUnit.this._move2Dump_onBeforeTripCompleted_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_move2Dump_xjal(StepMoveTo self, TableInput _t)
	{
		self.startTripDelaySeconds = self._startTripDelaySeconds_DefaultValue_xjal();
		self.endTripDelaySeconds = self._endTripDelaySeconds_DefaultValue_xjal();
	}

	/**
	 * The move blocks get this truck as their environment before they are created.
	 */
	private void doBeforeCreate_move2Dump_xjal(StepMoveTo self, TableInput _t)
	{

		self.setEnvironment(this);
	}

	protected StepMoveTo instantiate_move2Parking_xjal()
	{
		return new StepMoveTo(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230360727449891L;

			public Node toNode()
			{
				return HaulUnit.this._move2Parking_toNode_xjal(this);
			}

			public double initialSpeedDistribution()
			{
				return HaulUnit.this._move2Parking_initialSpeedDistribution_xjal(this);
			}

			public void onBeforeTripStart(Agent agent)
			{
				HaulUnit.this._move2Parking_onBeforeTripStart_xjal(this, agent);
			}

			public void onBeforeTripCompleted(Agent agent)
			{
				HaulUnit.this._move2Parking_onBeforeTripCompleted_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_move2Parking_xjal(StepMoveTo self, TableInput _t)
	{
		self.startTripDelaySeconds = self._startTripDelaySeconds_DefaultValue_xjal();
		self.endTripDelaySeconds = self._endTripDelaySeconds_DefaultValue_xjal();
	}

	private void doBeforeCreate_move2Parking_xjal(StepMoveTo self, TableInput _t)
	{

		self.setEnvironment(this);
	}

	protected StepMoveTo instantiate_move2LU_xjal()
	{
		return new StepMoveTo(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230360727511395L;

			public Node toNode()
			{
				return HaulUnit.this._move2LU_toNode_xjal(this);
			}

			public double initialSpeedDistribution()
			{
				return HaulUnit.this._move2LU_initialSpeedDistribution_xjal(this);
			}

			public void onBeforeTripStart(Agent agent)
			{
				HaulUnit.this._move2LU_onBeforeTripStart_xjal(this, agent);
			}

			// Only move2LU handles onAfterSegment, which lets an empty truck change load unit
			// while it is on the way.
			public void onAfterSegment(Equipment agent)
			{
				HaulUnit.this._move2LU_onAfterSegment_xjal(this, agent);
			}

			public void onBeforeTripCompleted(Agent agent)
			{
				HaulUnit.this._move2LU_onBeforeTripCompleted_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_move2LU_xjal(StepMoveTo self, TableInput _t)
	{
		self.startTripDelaySeconds = self._startTripDelaySeconds_DefaultValue_xjal();
		self.endTripDelaySeconds = self._endTripDelaySeconds_DefaultValue_xjal();
	}

	private void doBeforeCreate_move2LU_xjal(StepMoveTo self, TableInput _t)
	{

		self.setEnvironment(this);
	}

	/**
	 * Zero-second delay between startTravel and inBreakBeforeTrip.
	 */
	protected Delay<HaulUnit> instantiate_d4State_xjal()
	{
		return new Delay<HaulUnit>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230361537012791L;

			public double delayTime(HaulUnit agent)
			{
				return HaulUnit.this._d4State_delayTime_xjal(this, agent);
			}

			@AnyLogicInternalCodegenAPI
			public TimeUnits getUnitsForCodeOf_delayTime() {return SECOND;}

		}

		;
	}

	private void setupParameters_d4State_xjal(Delay<HaulUnit> self, TableInput _t)
	{
		self.type = self._type_DefaultValue_xjal();
		self.capacity = self._capacity_DefaultValue_xjal();
		self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();
		self.entityLocation = self._entityLocation_DefaultValue_xjal();
		self.pushProtocol = self._pushProtocol_DefaultValue_xjal();
		self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();
		self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
	}

	private void doBeforeCreate_d4State_xjal(Delay<HaulUnit> self, TableInput _t)
	{

	}

	protected Delay<HaulUnit> instantiate_d4SBeforeTrip_xjal()
	{
		return new Delay<HaulUnit>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230356180541495L;

			public double delayTime(HaulUnit agent)
			{
				return HaulUnit.this._d4SBeforeTrip_delayTime_xjal(this, agent);
			}

			@AnyLogicInternalCodegenAPI
			public TimeUnits getUnitsForCodeOf_delayTime() {return MINUTE;}

			public void onEnter(HaulUnit agent, double delayTime)
			{
				HaulUnit.this._d4SBeforeTrip_onEnter_xjal(this, agent, delayTime);
			}

			public void onExit(HaulUnit agent)
			{
				HaulUnit.this._d4SBeforeTrip_onExit_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_d4SBeforeTrip_xjal(Delay<HaulUnit> self, TableInput _t)
	{
		self.type = self._type_DefaultValue_xjal();
		self.capacity = self._capacity_DefaultValue_xjal();
		self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();
		self.entityLocation = self._entityLocation_DefaultValue_xjal();
		self.pushProtocol = self._pushProtocol_DefaultValue_xjal();
		self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();
		self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
	}

	private void doBeforeCreate_d4SBeforeTrip_xjal(Delay<HaulUnit> self, TableInput _t)
	{

	}

	protected Delay<Agent> instantiate_d4DAfterTrip_xjal()
	{
		return new Delay<Agent>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230356180612471L;

			public double delayTime(Agent agent)
			{
				return HaulUnit.this._d4DAfterTrip_delayTime_xjal(this, agent);
			}

			@AnyLogicInternalCodegenAPI
			public TimeUnits getUnitsForCodeOf_delayTime() {return MINUTE;}

			public void onEnter(Agent agent, double delayTime)
			{
				HaulUnit.this._d4DAfterTrip_onEnter_xjal(this, agent, delayTime);
			}

			public void onExit(Agent agent)
			{
				HaulUnit.this._d4DAfterTrip_onExit_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_d4DAfterTrip_xjal(Delay<Agent> self, TableInput _t)
	{
		self.type = self._type_DefaultValue_xjal();
		self.capacity = self._capacity_DefaultValue_xjal();
		self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();
		self.entityLocation = self._entityLocation_DefaultValue_xjal();
		self.pushProtocol = self._pushProtocol_DefaultValue_xjal();
		self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();
		self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
	}

	private void doBeforeCreate_d4DAfterTrip_xjal(Delay<Agent> self, TableInput _t)
	{

	}

	protected Delay<Agent> instantiate_d4SAfterTrip_xjal()
	{
		return new Delay<Agent>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 613230356180612391L;

			public double delayTime(Agent agent)
			{
				return HaulUnit.this._d4SAfterTrip_delayTime_xjal(this, agent);
			}

			@AnyLogicInternalCodegenAPI
			public TimeUnits getUnitsForCodeOf_delayTime() {return MINUTE;}

			public void onEnter(Agent agent, double delayTime)
			{
				HaulUnit.this._d4SAfterTrip_onEnter_xjal(this, agent, delayTime);
			}

			public void onExit(Agent agent)
			{
				HaulUnit.this._d4SAfterTrip_onExit_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_d4SAfterTrip_xjal(Delay<Agent> self, TableInput _t)
	{
		self.type = self._type_DefaultValue_xjal();
		self.capacity = self._capacity_DefaultValue_xjal();
		self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();
		self.entityLocation = self._entityLocation_DefaultValue_xjal();
		self.pushProtocol = self._pushProtocol_DefaultValue_xjal();
		self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();
		self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
	}

	private void doBeforeCreate_d4SAfterTrip_xjal(Delay<Agent> self, TableInput _t)
	{

	}

	/**
	 * Length comes from the accumulated repairTime, with the same formula as delay4RepairOnSite.
	 * repairTime is zeroed only when onEquipRepair runs at the exit.
	 */
	private double _delay4RepairAtShop_delayTime_xjal(Delay<Agent> self, Agent agent)
	{
		return MINUTE.convertTo(repairTime, SECOND);
	}

	/**
	 * Entering either repair delay calls onEquipFail, which takes the statechart to inActive.
	 * Leaving calls onEquipRepair, which clears the failure and reactivates the truck.
	 */
	private void _delay4RepairAtShop_onEnter_xjal(Delay<Agent> self, Agent agent, double delayTime)
	{
		onEquipFail(null);
	}

	private void _delay4RepairAtShop_onExit_xjal(Delay<Agent> self, Agent agent)
	{
		onEquipRepair(null);
	}

	/**
	 * Loaded trucks enter dumpLocation.startDumping, and empty ones loadUnit.startLoading. This
	 * order also decides where a truck coming out of delay4RepairAtShop goes: to the load unit's
	 * flow when it is empty and still has a unit. With neither case, the truck only gets a trace
	 * line.
	 */
	private void _endTravel_onExit_xjal(Exit<Agent> self, Agent agent)
	{
		if (isLoaded)
			dumpLocation.startDumping.take(this);
		else if (loadUnit != null)
			loadUnit.startLoading.take(this);
		else
			traceln(time() + " HU: " + equipID + " No LU at end of travel");

	}

	private double _delay4RepairOnSite_delayTime_xjal(Delay<HaulUnit> self, HaulUnit agent)
	{
		return MINUTE.convertTo(repairTime, SECOND);
	}

	private void _delay4RepairOnSite_onEnter_xjal(Delay<HaulUnit> self, HaulUnit agent, double delayTime)
	{
		onEquipFail(null);
	}

	private void _delay4RepairOnSite_onExit_xjal(Delay<HaulUnit> self, HaulUnit agent)
	{
		onEquipRepair(null);
	}

	/**
	 * When a break is pending, the truck goes to the after-trip delay and standby; otherwise it
	 * goes straight to endTravel.
	 */
	private boolean _inBreakAfterTrip_condition_xjal(SelectOutput<Agent> self, Agent agent)
	{
		return isCalled4Break;
	}

	/**
	 * Uses the delayLength built up by randomDelayHU and by electric recharge. When
	 * inBreakBeforeTrip routes here, the truck passes this block and then d4SBeforeTrip, even when
	 * one of the lengths is 0.
	 */
	private double _d4DBeforeTrip_delayTime_xjal(Delay<HaulUnit> self, HaulUnit agent)
	{
		return MINUTE.convertTo(delayLength, SECOND);
	}

	private void _d4DBeforeTrip_onEnter_xjal(Delay<HaulUnit> self, HaulUnit agent, double delayTime)
	{
		// msgDelay is delivered at once. msgInActive is sent, so transition26 moves the statechart
		// to inActive in a later event at the same time. transition31 later returns through
		// history to the phase that was active.
		deliver(EquipmentMessageList.msgDelay, this);
		send(EquipmentMessageList.msgInActive, this);
	}

	private void _d4DBeforeTrip_onExit_xjal(Delay<HaulUnit> self, HaulUnit agent)
	{
		// Consumes the accumulated delay so it is taken only once. Example: two delay samples of 5
		// and 3 give delayLength 8, one stay of 8 here, then 0.
		delayLength = 0;
	}

	private boolean _ifHasFailed_condition_xjal(SelectOutput<HaulUnit> self, HaulUnit agent)
	{
		// A failed truck takes the repair branch only when it is neither called for maintenance
		// nor rerouting. A truck that has failed and is also called for maintenance falls through
		// to ifCalled4PM and goes to move2Parking. A rerouting one goes on to move2LU.
		return hasFailed && !isCalled4PM && !isRerouting;
	}

	private boolean _inBreakBeforeTrip_condition_xjal(SelectOutput<HaulUnit> self, HaulUnit agent)
	{
		return isCalled4Break;
	}

	/**
	 * Tested before any failure check, so a loaded truck heads to move2Dump first. A failed truck
	 * therefore delivers its load before the repair branch is reached on its next empty trip.
	 */
	private boolean _ifIsLoaded_condition_xjal(SelectOutput<HaulUnit> self, HaulUnit agent)
	{
		return isLoaded;
	}

	/**
	 * When true, the truck is repaired where it stands in delay4RepairOnSite and then continues to
	 * move2LU. When false, it drives to parking and is repaired in delay4RepairAtShop.
	 */
	private boolean _ifRepairOnSite_condition_xjal(SelectOutput<HaulUnit> self, HaulUnit agent)
	{
		return repairOnSite;
	}

	private boolean _ifCalled4PM_condition_xjal(SelectOutput<HaulUnit> self, HaulUnit agent)
	{
		// Sends a truck called for maintenance to parking unless it is rerouting. Every other
		// truck reaching this block goes to move2LU.
		return isCalled4PM && !isRerouting;
	}

	private Node _move2Dump_toNode_xjal(StepMoveTo self)
	{
		return dumpingNode;
	}

	private double _move2Dump_initialSpeedDistribution_xjal(StepMoveTo self)
	{
		// The argument order is min, max, mode, so avgFullSpeed is the most likely draw. Example:
		// 20, 40 and 30 give a symmetric draw centred on 30.
		return triangular(minFullSpeed, maxFullSpeed, avgFullSpeed);
	}

	private void _move2Dump_onBeforeTripStart_xjal(StepMoveTo self, Agent agent)
	{
		// the trip starts from standstill

		currentSpeed = 0;
		segAvgSpeedMPS = 0;

	}

	private void _move2Dump_onBeforeTripCompleted_xjal(StepMoveTo self, Agent agent)
	{
		// msgTravelCompleted ends traveling2DumpLocation through transition20. For move2LU, the
		// same message ends traveling2LoadLocation through transition17.
		deliver(EquipmentMessageList.msgTravelCompleted, this);
		if (isElectric && totalTripDistance > 0)
		{
			// an electric unit adds recharge time in proportion to trip distance and forces a
			// break after the trip. For example, a totalTripDistance of 3500 with a rechargeDelay
			// of 2 adds 3.5 * 2 = 7 to delayLength. A trip of no length needs no recharge break.
			delayLength = delayLength + totalTripDistance / 1000 * rechargeDelay;
			isCalled4Break = true;
		}
	}

	private Node _move2Parking_toNode_xjal(StepMoveTo self)
	{
		// Parking is a single node shared by all trucks and read from main.
		return main.parkingNode;
	}

	private double _move2Parking_initialSpeedDistribution_xjal(StepMoveTo self)
	{
		return triangular(minEmptySpeed, maxEmptySpeed, avgEmptySpeed);
	}

	private void _move2Parking_onBeforeTripStart_xjal(StepMoveTo self, Agent agent)
	{
		// the trip starts from standstill

		currentSpeed = 0;
		segAvgSpeedMPS = 0;

	}

	/**
	 * Delivers msgTravelCompleted with no recharge step. The truck then goes directly to
	 * delay4RepairAtShop, with no after-trip break check.
	 */
	private void _move2Parking_onBeforeTripCompleted_xjal(StepMoveTo self, Agent agent)
	{

		deliver(EquipmentMessageList.msgTravelCompleted, this);
	}

	private Node _move2LU_toNode_xjal(StepMoveTo self)
	{
		return loadingNode;
	}

	/**
	 * Empty-speed draw, shared with move2Parking, with avgEmptySpeed as the mode.
	 */
	private double _move2LU_initialSpeedDistribution_xjal(StepMoveTo self)
	{
		return triangular(minEmptySpeed, maxEmptySpeed, avgEmptySpeed);

	}

	private void _move2LU_onBeforeTripStart_xjal(StepMoveTo self, Agent agent)
	{
		// the trip starts from standstill
		currentSpeed = 0;
		segAvgSpeedMPS = 0;

	}

	/**
	 * Called by move2LU after each segment. When the target load unit can no longer take the
	 * truck, the truck either follows that unit to its next location or gives it up and asks main
	 * for another, keeping numberOfAssignedTrucks in step. When no unit is available, the trip is
	 * marked cancelled and the truck rerouting.
	 */
	private void _move2LU_onAfterSegment_xjal(StepMoveTo self, Equipment agent)
	{
		// reroute when the load unit is off-shift, or inactive and cannot take this truck into its queue
		if (loadUnit.currentSchedule == null || (loadUnit.inState(LoadUnit.inActive) && !loadUnit.canGetInQ((HaulUnit) agent)))
		{

			// Both parts must hold for the truck to follow the same unit. Any other case gives the
			// unit up and asks main for another one.
			if (loadUnit.nextSchedule != null && loadUnit.isInShortMove)

			{
				// follow the load unit to its next location
				loadingNode = loadUnit.nextSchedule.loadLocation.locationNode;

				// self.toNode() now returns the new loadingNode, so the route is rebuilt from the
				// last node visited toward it.
				main.updateEqRoute(agent, agent.lastVisitedNode, self.toNode());
			}
			else
			{
				// move to a new load unit

				Node previousDestinationNode = loadingNode;

				loadingNode = null;

				// Passes false as the second argument and the current load unit as the third.
				// waiting4Assignment passes instead whether lastVisitedNode is the parking node.
				LoadUnit lu = main.getTruckAssignment(this, false, loadUnit);

				// release this truck from the previous load unit
				loadUnit.numberOfAssignedTrucks = loadUnit.numberOfAssignedTrucks - matchFactor;

				if (lu != null)
				{

					loadUnit = lu;

					// The new unit is counted at once. Example: with matchFactor 1, the old unit
					// drops by 1 and the new one rises by 1 in the same segment callback.
					loadUnit.numberOfAssignedTrucks = loadUnit.numberOfAssignedTrucks + matchFactor;

					// The current schedule wins. A unit without one is targeted at its next
					// schedule's location.
					if (loadUnit.currentSchedule != null)
						loadingNode = loadUnit.currentSchedule.loadLocation.locationNode;
					else
						loadingNode = loadUnit.nextSchedule.loadLocation.locationNode;

					if (loadingNode != previousDestinationNode)
					{

						// recalculate the route only if the destination changed

						main.updateEqRoute(agent, agent.lastVisitedNode, self.toNode());
					}

				}
				else
				{

					// no load unit is available to this truck

					loadUnit = null;
					tripCancelled = true; // traveling to load is considered a tripCancelled here

					// delivered at once: transition36 reroutes the unit on isRerouting, and a sent
					// message would arrive after that and could take the unit out of the queue of the
					// load unit it has joined meanwhile.
					deliver(EquipmentMessageList.msgRerouting, this);
					isRerouting = true;

				}
			}
		}

	}

	private void _move2LU_onBeforeTripCompleted_xjal(StepMoveTo self, Agent agent)
	{

		deliver(EquipmentMessageList.msgTravelCompleted, this);
		// Same recharge rule as in move2Dump, so an electric truck also takes a break after the
		// empty leg when it has moved some distance.
		if (isElectric && totalTripDistance > 0)
		{
			delayLength = delayLength + totalTripDistance / 1000 * rechargeDelay;
			isCalled4Break = true;
		}

	}

	private double _d4State_delayTime_xjal(Delay<HaulUnit> self, HaulUnit agent)
	{
		return 0;
	}

	/**
	 * Uses the standByLength built up by randomStandByHU. The truck reaches this block only after
	 * d4DBeforeTrip.
	 */
	private double _d4SBeforeTrip_delayTime_xjal(Delay<HaulUnit> self, HaulUnit agent)
	{
		return MINUTE.convertTo(standByLength, SECOND);
	}

	private void _d4SBeforeTrip_onEnter_xjal(Delay<HaulUnit> self, HaulUnit agent, double delayTime)
	{
		// Only msgStandBy is delivered here. The inActive message was already sent when the truck
		// passed d4DBeforeTrip on the same branch.
		deliver(EquipmentMessageList.msgStandBy, this);
	}

	private void _d4SBeforeTrip_onExit_xjal(Delay<HaulUnit> self, HaulUnit agent)
	{
		// Clears the break request and the standby length. msgActive is sent only if the truck is
		// loaded or has not failed. An empty failed truck is left inActive here, and a repair
		// delay's onExit later reactivates it through onEquipRepair.
		isCalled4Break = false;
		standByLength = 0;
		if (isLoaded || !hasFailed)
			send(EquipmentMessageList.msgActive, this);
	}

	private double _d4DAfterTrip_delayTime_xjal(Delay<Agent> self, Agent agent)
	{
		return MINUTE.convertTo(delayLength, SECOND);
	}

	private void _d4DAfterTrip_onEnter_xjal(Delay<Agent> self, Agent agent, double delayTime)
	{
		// Same as the before-trip delay: msgDelay is delivered at once and msgInActive is sent for
		// a later event.
		deliver(EquipmentMessageList.msgDelay, this);
		send(EquipmentMessageList.msgInActive, this);
	}

	private void _d4DAfterTrip_onExit_xjal(Delay<Agent> self, Agent agent)
	{
		// Zeroes the consumed delay so that neither delay block takes it again.
		delayLength = 0;
	}

	private double _d4SAfterTrip_delayTime_xjal(Delay<Agent> self, Agent agent)
	{
		return MINUTE.convertTo(standByLength, SECOND);
	}

	private void _d4SAfterTrip_onEnter_xjal(Delay<Agent> self, Agent agent, double delayTime)
	{
		deliver(EquipmentMessageList.msgStandBy, this);
	}

	private void _d4SAfterTrip_onExit_xjal(Delay<Agent> self, Agent agent)
	{
		isCalled4Break = false;
		// The after-trip standby sends msgActive in every case, whatever hasFailed holds, before
		// the truck reaches endTravel.
		send(EquipmentMessageList.msgActive, this);
		standByLength = 0;
	}

	@AnyLogicInternalCodegenAPI
	public double _matchFactor_DefaultValue_xjal()
	{
		return 0;
	}

	/**
	 * Every setter does nothing when the value is unchanged. Otherwise it stores the value, calls
	 * the empty onChange_..._xjal hook with the old value, then calls onChange, which also
	 * re-tests the statechart's condition transitions.
	 */
	public void set_matchFactor(double value)
	{
		if (value == matchFactor) return;
		double _oldValue_xjal = matchFactor;
		matchFactor = value;
		onChange_matchFactor_xjal(_oldValue_xjal);
		onChange();
	}

	/**
	 * This no-argument form calls the hook with the current value in place of an old one.
	 */
	protected void onChange_matchFactor() {onChange_matchFactor_xjal(matchFactor);}

	@AnyLogicInternalCodegenAPI
	protected void onChange_matchFactor_xjal(double oldValue) {}

	@AnyLogicInternalCodegenAPI
	public double _weight_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_weight(double value)
	{
		if (value == weight) return;
		double _oldValue_xjal = weight;
		weight = value;
		onChange_weight_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_weight() {onChange_weight_xjal(weight);}

	@AnyLogicInternalCodegenAPI
	protected void onChange_weight_xjal(double oldValue) {}

	@AnyLogicInternalCodegenAPI
	public double _lockProbability_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_lockProbability(double value)
	{
		if (value == lockProbability) return;
		double _oldValue_xjal = lockProbability;
		lockProbability = value;
		onChange_lockProbability_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_lockProbability() {onChange_lockProbability_xjal(lockProbability);}

	@AnyLogicInternalCodegenAPI
	protected void onChange_lockProbability_xjal(double oldValue) {}

	@AnyLogicInternalCodegenAPI
	public double _minEmptySpeed_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_minEmptySpeed(double value)
	{
		if (value == minEmptySpeed) return;
		double _oldValue_xjal = minEmptySpeed;
		minEmptySpeed = value;
		onChange_minEmptySpeed_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_minEmptySpeed() {onChange_minEmptySpeed_xjal(minEmptySpeed);}

	@AnyLogicInternalCodegenAPI
	protected void onChange_minEmptySpeed_xjal(double oldValue) {}

	@AnyLogicInternalCodegenAPI
	public double _avgEmptySpeed_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_avgEmptySpeed(double value)
	{
		if (value == avgEmptySpeed) return;
		double _oldValue_xjal = avgEmptySpeed;
		avgEmptySpeed = value;
		onChange_avgEmptySpeed_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_avgEmptySpeed() {onChange_avgEmptySpeed_xjal(avgEmptySpeed);}

	@AnyLogicInternalCodegenAPI
	protected void onChange_avgEmptySpeed_xjal(double oldValue) {}

	@AnyLogicInternalCodegenAPI
	public double _maxEmptySpeed_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_maxEmptySpeed(double value)
	{
		if (value == maxEmptySpeed) return;
		double _oldValue_xjal = maxEmptySpeed;
		maxEmptySpeed = value;
		onChange_maxEmptySpeed_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_maxEmptySpeed() {onChange_maxEmptySpeed_xjal(maxEmptySpeed);}

	@AnyLogicInternalCodegenAPI
	protected void onChange_maxEmptySpeed_xjal(double oldValue) {}

	@AnyLogicInternalCodegenAPI
	public double _minFullSpeed_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_minFullSpeed(double value)
	{
		if (value == minFullSpeed) return;
		double _oldValue_xjal = minFullSpeed;
		minFullSpeed = value;
		onChange_minFullSpeed_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_minFullSpeed() {onChange_minFullSpeed_xjal(minFullSpeed);}

	@AnyLogicInternalCodegenAPI
	protected void onChange_minFullSpeed_xjal(double oldValue) {}

	@AnyLogicInternalCodegenAPI
	public double _avgFullSpeed_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_avgFullSpeed(double value)
	{
		if (value == avgFullSpeed) return;
		double _oldValue_xjal = avgFullSpeed;
		avgFullSpeed = value;
		onChange_avgFullSpeed_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_avgFullSpeed() {onChange_avgFullSpeed_xjal(avgFullSpeed);}

	@AnyLogicInternalCodegenAPI
	protected void onChange_avgFullSpeed_xjal(double oldValue) {}

	@AnyLogicInternalCodegenAPI
	public double _maxFullSpeed_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_maxFullSpeed(double value)
	{
		if (value == maxFullSpeed) return;
		double _oldValue_xjal = maxFullSpeed;
		maxFullSpeed = value;
		onChange_maxFullSpeed_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_maxFullSpeed() {onChange_maxFullSpeed_xjal(maxFullSpeed);}

	@AnyLogicInternalCodegenAPI
	protected void onChange_maxFullSpeed_xjal(double oldValue) {}

	@AnyLogicInternalCodegenAPI
	public double _nominalCap_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_nominalCap(double value)
	{
		if (value == nominalCap) return;
		double _oldValue_xjal = nominalCap;
		nominalCap = value;
		onChange_nominalCap_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_nominalCap() {onChange_nominalCap_xjal(nominalCap);}

	@AnyLogicInternalCodegenAPI
	protected void onChange_nominalCap_xjal(double oldValue) {}

	@AnyLogicInternalCodegenAPI
	public double _loadedWeight_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_loadedWeight(double value)
	{
		if (value == loadedWeight) return;
		double _oldValue_xjal = loadedWeight;
		loadedWeight = value;
		onChange_loadedWeight_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_loadedWeight() {onChange_loadedWeight_xjal(loadedWeight);}

	@AnyLogicInternalCodegenAPI
	protected void onChange_loadedWeight_xjal(double oldValue) {}

	@AnyLogicInternalCodegenAPI
	public boolean _isElectric_DefaultValue_xjal()
	{
		return false;
	}

	public void set_isElectric(boolean value)
	{
		if (value == isElectric) return;
		boolean _oldValue_xjal = isElectric;
		isElectric = value;
		onChange_isElectric_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_isElectric() {onChange_isElectric_xjal(isElectric);}

	@AnyLogicInternalCodegenAPI
	protected void onChange_isElectric_xjal(boolean oldValue) {}

	@AnyLogicInternalCodegenAPI
	public double _rechargeDelay_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_rechargeDelay(double value)
	{
		if (value == rechargeDelay) return;
		double _oldValue_xjal = rechargeDelay;
		rechargeDelay = value;
		onChange_rechargeDelay_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_rechargeDelay() {onChange_rechargeDelay_xjal(rechargeDelay);}

	@AnyLogicInternalCodegenAPI
	protected void onChange_rechargeDelay_xjal(double oldValue) {}

	@AnyLogicInternalCodegenAPI
	public double _acceleration_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_acceleration(double value)
	{
		if (value == acceleration) return;
		double _oldValue_xjal = acceleration;
		acceleration = value;
		onChange_acceleration_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_acceleration() {onChange_acceleration_xjal(acceleration);}

	@AnyLogicInternalCodegenAPI
	protected void onChange_acceleration_xjal(double oldValue) {}

	@AnyLogicInternalCodegenAPI
	public double _deceleration_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_deceleration(double value)
	{
		if (value == deceleration) return;
		double _oldValue_xjal = deceleration;
		deceleration = value;
		onChange_deceleration_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_deceleration() {onChange_deceleration_xjal(deceleration);}

	@AnyLogicInternalCodegenAPI
	protected void onChange_deceleration_xjal(double oldValue) {}


	/**
	 * Resets the Equipment parameters first, then sets all fifteen parameters declared here to 0
	 * or false. No setter runs, so no onChange follows.
	 */
	public void setParametersToDefaultValues()
	{
		super.setParametersToDefaultValues();
		matchFactor = _matchFactor_DefaultValue_xjal();
		weight = _weight_DefaultValue_xjal();
		lockProbability = _lockProbability_DefaultValue_xjal();
		minEmptySpeed = _minEmptySpeed_DefaultValue_xjal();
		avgEmptySpeed = _avgEmptySpeed_DefaultValue_xjal();
		maxEmptySpeed = _maxEmptySpeed_DefaultValue_xjal();
		minFullSpeed = _minFullSpeed_DefaultValue_xjal();
		avgFullSpeed = _avgFullSpeed_DefaultValue_xjal();
		maxFullSpeed = _maxFullSpeed_DefaultValue_xjal();
		nominalCap = _nominalCap_DefaultValue_xjal();
		loadedWeight = _loadedWeight_DefaultValue_xjal();
		isElectric = _isElectric_DefaultValue_xjal();
		rechargeDelay = _rechargeDelay_DefaultValue_xjal();
		acceleration = _acceleration_DefaultValue_xjal();
		deceleration = _deceleration_DefaultValue_xjal();
	}

	/**
	 * With _callOnChange_xjal, the matching setter runs with its change hooks; without it, the
	 * field is assigned directly. Numeric values are read through Number.doubleValue, so an
	 * Integer 3 becomes 3.0. isElectric needs a Boolean. Unknown names are passed to Equipment.
	 */
	public boolean setParameter(String _name_xjal, Object _value_xjal, boolean _callOnChange_xjal)
	{
		switch (_name_xjal)
		{
		case "matchFactor":
			if (_callOnChange_xjal)
			{
				set_matchFactor(((Number)_value_xjal).doubleValue());
				return true;
			}
			this.matchFactor = ((Number)_value_xjal).doubleValue();
			return true;
		case "weight":
			if (_callOnChange_xjal)
			{
				set_weight(((Number)_value_xjal).doubleValue());
				return true;
			}
			this.weight = ((Number)_value_xjal).doubleValue();
			return true;
		case "lockProbability":
			if (_callOnChange_xjal)
			{
				set_lockProbability(((Number)_value_xjal).doubleValue());
				return true;
			}
			this.lockProbability = ((Number)_value_xjal).doubleValue();
			return true;
		case "minEmptySpeed":
			if (_callOnChange_xjal)
			{
				set_minEmptySpeed(((Number)_value_xjal).doubleValue());
				return true;
			}
			this.minEmptySpeed = ((Number)_value_xjal).doubleValue();
			return true;
		case "avgEmptySpeed":
			if (_callOnChange_xjal)
			{
				set_avgEmptySpeed(((Number)_value_xjal).doubleValue());
				return true;
			}
			this.avgEmptySpeed = ((Number)_value_xjal).doubleValue();
			return true;
		case "maxEmptySpeed":
			if (_callOnChange_xjal)
			{
				set_maxEmptySpeed(((Number)_value_xjal).doubleValue());
				return true;
			}
			this.maxEmptySpeed = ((Number)_value_xjal).doubleValue();
			return true;
		case "minFullSpeed":
			if (_callOnChange_xjal)
			{
				set_minFullSpeed(((Number)_value_xjal).doubleValue());
				return true;
			}
			this.minFullSpeed = ((Number)_value_xjal).doubleValue();
			return true;
		case "avgFullSpeed":
			if (_callOnChange_xjal)
			{
				set_avgFullSpeed(((Number)_value_xjal).doubleValue());
				return true;
			}
			this.avgFullSpeed = ((Number)_value_xjal).doubleValue();
			return true;
		case "maxFullSpeed":
			if (_callOnChange_xjal)
			{
				set_maxFullSpeed(((Number)_value_xjal).doubleValue());
				return true;
			}
			this.maxFullSpeed = ((Number)_value_xjal).doubleValue();
			return true;
		case "nominalCap":
			if (_callOnChange_xjal)
			{
				set_nominalCap(((Number)_value_xjal).doubleValue());
				return true;
			}
			this.nominalCap = ((Number)_value_xjal).doubleValue();
			return true;
		case "loadedWeight":
			if (_callOnChange_xjal)
			{
				set_loadedWeight(((Number)_value_xjal).doubleValue());
				return true;
			}
			this.loadedWeight = ((Number)_value_xjal).doubleValue();
			return true;
		case "isElectric":
			if (_callOnChange_xjal)
			{
				set_isElectric((Boolean)_value_xjal);
				return true;
			}
			this.isElectric = (Boolean)_value_xjal;
			return true;
		case "rechargeDelay":
			if (_callOnChange_xjal)
			{
				set_rechargeDelay(((Number)_value_xjal).doubleValue());
				return true;
			}
			this.rechargeDelay = ((Number)_value_xjal).doubleValue();
			return true;
		case "acceleration":
			if (_callOnChange_xjal)
			{
				set_acceleration(((Number)_value_xjal).doubleValue());
				return true;
			}
			this.acceleration = ((Number)_value_xjal).doubleValue();
			return true;
		case "deceleration":
			if (_callOnChange_xjal)
			{
				set_deceleration(((Number)_value_xjal).doubleValue());
				return true;
			}
			this.deceleration = ((Number)_value_xjal).doubleValue();
			return true;
		default:
			return super.setParameter(_name_xjal, _value_xjal, _callOnChange_xjal);
		}
	}

	/**
	 * Returns the field boxed as a Double or a Boolean. The caller's T has to match that type, or
	 * the cast fails where the result is used. Unknown names go to Equipment.
	 */
	@SuppressWarnings("unchecked")
	public <T> T getParameter(String _name_xjal)
	{
		switch (_name_xjal)
		{
		case "matchFactor":
			return (T)Double.valueOf(matchFactor);
		case "weight":
			return (T)Double.valueOf(weight);
		case "lockProbability":
			return (T)Double.valueOf(lockProbability);
		case "minEmptySpeed":
			return (T)Double.valueOf(minEmptySpeed);
		case "avgEmptySpeed":
			return (T)Double.valueOf(avgEmptySpeed);
		case "maxEmptySpeed":
			return (T)Double.valueOf(maxEmptySpeed);
		case "minFullSpeed":
			return (T)Double.valueOf(minFullSpeed);
		case "avgFullSpeed":
			return (T)Double.valueOf(avgFullSpeed);
		case "maxFullSpeed":
			return (T)Double.valueOf(maxFullSpeed);
		case "nominalCap":
			return (T)Double.valueOf(nominalCap);
		case "loadedWeight":
			return (T)Double.valueOf(loadedWeight);
		case "isElectric":
			return (T)Boolean.valueOf(isElectric);
		case "rechargeDelay":
			return (T)Double.valueOf(rechargeDelay);
		case "acceleration":
			return (T)Double.valueOf(acceleration);
		case "deceleration":
			return (T)Double.valueOf(deceleration);
		default:
			return super.getParameter(_name_xjal);
		}
	}

	@AnyLogicInternalCodegenAPI
	private static String[] _parameterNames_xjal;

	/**
	 * Built once and cached in a static array shared by every instance. It holds Equipment's names
	 * followed by the fifteen declared here, in declaration order.
	 */
	public String[] getParameterNames()
	{
		String[] result = _parameterNames_xjal;
		if (result == null)
		{
			List<String> list = new ArrayList<String>(Arrays.asList(super.getParameterNames()));
			list.add("matchFactor");
			list.add("weight");
			list.add("lockProbability");
			list.add("minEmptySpeed");
			list.add("avgEmptySpeed");
			list.add("maxEmptySpeed");
			list.add("minFullSpeed");
			list.add("avgFullSpeed");
			list.add("maxFullSpeed");
			list.add("nominalCap");
			list.add("loadedWeight");
			list.add("isElectric");
			list.add("rechargeDelay");
			list.add("acceleration");
			list.add("deceleration");
			result = list.toArray(new String[list.size()]);
			_parameterNames_xjal = result;
		}
		return result;
	}

	@AnyLogicInternalCodegenAPI
	@Override
	public Map<String, IElementDescriptor> getElementDesciptors() {return elementDesciptors_xjal;}

	@AnyLogicInternalCodegenAPI
	private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(HaulUnit.class);

	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final Scale scale = new Scale(10);
	@Override public Scale getScale() {return scale;}

	@Override
	@AnyLogicInternalCodegenAPI
	public String getNameOf(EventTimeout _e)
	{
		if (_e == failHaulUnit) return "failHaulUnit";
		if (_e == randomDelayHU) return "randomDelayHU";
		if (_e == randomStandByHU) return "randomStandByHU";
		return super.getNameOf(_e);
	}

	/**
	 * All three events use ONCE mode. executeActionOf restarts each of them, which makes them
	 * repeat at sampled intervals.
	 */
	@Override
	@AnyLogicInternalCodegenAPI
	public EventTimeout.Mode getModeOf(EventTimeout _e)
	{
		if (_e == failHaulUnit) return EVENT_TIMEOUT_MODE_ONCE;
		if (_e == randomDelayHU) return EVENT_TIMEOUT_MODE_ONCE;
		if (_e == randomStandByHU) return EVENT_TIMEOUT_MODE_ONCE;
		return super.getModeOf(_e);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public double getFirstOccurrenceTime(EventTimeout _e)
	{
		// Each event first fires one minute of model time after start.
		if (_e == failHaulUnit)
		{
			return toModelTime(1, MINUTE);
		}

		if (_e == randomDelayHU)
		{
			return toModelTime(1, MINUTE);
		}

		if (_e == randomStandByHU)
		{
			return toModelTime(1, MINUTE);
		}

		return super.getFirstOccurrenceTime(_e);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public double evaluateTimeoutOf(EventTimeout _e)
	{
		return super.evaluateTimeoutOf(_e);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(EventTimeout _e)
	{
		if (_e == failHaulUnit)
		{

			// With main.noDelayExperiment set, the event neither fails the truck nor restarts, so
			// it stays idle for the rest of the run. The delay and standby events follow the same
			// rule.
			if (!main.noDelayExperiment)
			{
				// Finds the first holder for this truck type. The lines below use it directly, so
				// one must exist for equipTypeID.
				DistributionHolder dst = UtilitiesCollection.findFirst(main.distributionHolders, d -> d.huTypeID == equipTypeID);
				// A failure is recorded only when time() exceeds 1, but the next firing is
				// scheduled either way.
				if (time() > 1)
				{
					hasFailed = true;
					// Repair time accumulates until onEquipRepair zeroes it. Example: failures
					// sampled at 30 and 12 before any repair give repairTime 42. hasFailed is
					// acted on when ifHasFailed next sees an empty truck.
					repairTime = repairTime + dst.huTTRDistribution();
				}

				double nextTBF = dst.huTBFDistribution();

				// restart replaces the pending firing. The sampled gap is read in minutes.
				failHaulUnit.restart(nextTBF, MINUTE);
			}

			return;
		}

		if (_e == randomDelayHU)
		{

			if (!main.noDelayExperiment)
			{

				DistributionHolder dst = UtilitiesCollection.findFirst(main.distributionHolders, d -> d.huTypeID == equipTypeID);

				if (time() > 1)
				{
					// delayLength builds up in the same way until d4DBeforeTrip or d4DAfterTrip
					// consumes it and zeroes it on exit.
					isCalled4Break = true;
					delayLength = delayLength + dst.huTTDDistribution();
				}

				double nextTBD = dst.huTBDDistribution();

				randomDelayHU.restart(nextTBD, MINUTE);

			}

			return;
		}

		if (_e == randomStandByHU)
		{

			if (!main.noDelayExperiment)
			{

				DistributionHolder dst = UtilitiesCollection.findFirst(main.distributionHolders, d -> d.huTypeID == equipTypeID);

				if (time() > 1)
				{
					isCalled4Break = true;
					// standByLength accumulates and is consumed by d4SBeforeTrip or d4SAfterTrip,
					// which zero it on exit.
					standByLength = standByLength + dst.huTTSDistribution();
				}

				double nextTBS = dst.huTBSDistribution();

				randomStandByHU.restart(nextTBS, MINUTE);

			}

			return;
		}

		super.executeActionOf(_e);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public String getNameOf(Statechart _s)
	{
		if (_s == statechart) return "statechart";
		return super.getNameOf(_s);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public int getIdOf(Statechart _s)
	{
		if (_s == statechart) return 1;
		return super.getIdOf(_s);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(Statechart _s)
	{
		// On start, the statechart enters inActive and waits there for msgActive.
		if (_s == statechart)
		{
			enterState(statechart_state.inActive, true);
			return;
		}

		super.executeActionOf(_s);
	}

	/**
	 * Entry actions for each state. An inner state logs, marks itself active, runs its entry code,
	 * records itself as shallow history, then starts only its own outgoing transitions, which
	 * exitState cancels again.
	 */
	@AnyLogicInternalCodegenAPI
	private void enterState(statechart_state self, boolean _destination)
	{
		switch (self)
		{
		case inActive:
			logToDBEnterState(statechart, self);
			statechart.setActiveState_xjal(statechart_state.inActive);
			transition31.start();
			return;

		case active:
			logToDBEnterState(statechart, self);

			// msgAvailable is delivered at once on every entry to active, including the returns
			// through history.
			deliver(EquipmentMessageList.msgAvailable, this);

			transition26.start();

			// Only an entry to active as the destination goes on to waiting4Assignment.
			// transition31 passes false and enters history instead.
			if (_destination)
				enterState(statechart_state.waiting4Assignment, true);
			return;

		case waiting4Assignment:
			logToDBEnterState(statechart, self);
			statechart.setActiveState_xjal(statechart_state.waiting4Assignment);

			// Cleared on every entry, including the one-minute retries. transition16 sets it again
			// when the trip starts.
			loadingNode = null;

			// With no unit, the truck asks main for any unit. When isLocked2LoadUnit holds, it
			// asks again passing its unit if rerouting or if the unit has no current or next
			// schedule, asks afresh if the unit has more assigned trucks than required, and
			// otherwise keeps it. Without the lock, it always asks, passing the current unit only
			// when rerouting or when the unit has no schedule. The second argument is true when
			// the last node visited is the parking node.
			if (loadUnit == null)
				loadUnit = main.getTruckAssignment(this, lastVisitedNode == main.parkingNode, null);

			else if (isLocked2LoadUnit)
			{
				if (isRerouting || !(loadUnit.currentSchedule != null || loadUnit.nextSchedule != null))
					loadUnit = main.getTruckAssignment(this, lastVisitedNode == main.parkingNode, loadUnit);
				else if (loadUnit.numberOfAssignedTrucks > loadUnit.numberOfRequiredTrucks)
					loadUnit = main.getTruckAssignment(this, lastVisitedNode == main.parkingNode, null);
			}
			else
			{
				if (isRerouting || !(loadUnit.currentSchedule != null || loadUnit.nextSchedule != null))
					loadUnit = main.getTruckAssignment(this, lastVisitedNode == main.parkingNode, loadUnit);
				else
					loadUnit = main.getTruckAssignment(this, lastVisitedNode == main.parkingNode, null);
			}

			_active_shallowHistory = self;

			// transition16 leaves once a unit is set and the truck is in no block. Otherwise, the
			// timeout reruns the assignment after a minute, so a null answer from main keeps the
			// truck here until a retry succeeds.
			transition16.start();

			transition.start();

			return;

		case traveling2LoadLocation:
			logToDBEnterState(statechart, self);
			statechart.setActiveState_xjal(statechart_state.traveling2LoadLocation);
			// Cleared on every entry, including returns through history. transition16 sets it
			// again afterwards when the unit has no schedule.
			isRerouting = false;
			// Reset on each entry, so the exit's addition to emptyTravelTime leaves out any time
			// spent inActive in between.
			startEmptyTravelTime = time();
			deliver(EquipmentMessageList.msgProduction, this);
			_active_shallowHistory = self;

			// Either the travel-completed message or reaching loadingNode ends the leg. Leaving
			// the state cancels the transition that did not fire.
			transition17.start();
			transition33.start();
			return;

		case inLoadUnitQueue:
			logToDBEnterState(statechart, self);
			statechart.setActiveState_xjal(statechart_state.inLoadUnitQueue);
			// Reset on each entry, so qTimeAtLoading counts only the time actually spent in this
			// state.
			startQTime = time();
			deliver(EquipmentMessageList.msgProduction, this);
			_active_shallowHistory = self;

			// There are two routes to loading, msgLoadingStarted or isBeingLoaded, and two routes
			// back to waiting4Assignment, msgRerouting or isRerouting.
			transition18.start();
			transition24.start();

			transition25.start();
			transition36.start();
			return;

		case loading:
			logToDBEnterState(statechart, self);
			statechart.setActiveState_xjal(statechart_state.loading);
			if (totalTripDistance > 0)
				emptyDistance = totalTripDistance;
			// Zeroing it here makes totalTripDistance count only the loaded leg, which dumping
			// later copies into fullDistance.
			totalTripDistance = 0;
			deliver(EquipmentMessageList.msgProduction, this);
			_active_shallowHistory = self;

			transition19.start();
			transition23.start();
			return;

		case traveling2DumpLocation:
			logToDBEnterState(statechart, self);
			statechart.setActiveState_xjal(statechart_state.traveling2DumpLocation);
			startFullTravelTime = time();
			deliver(EquipmentMessageList.msgProduction, this);
			_active_shallowHistory = self;

			transition20.start();
			transition34.start();
			return;

		case inDumpQueue:
			logToDBEnterState(statechart, self);
			statechart.setActiveState_xjal(statechart_state.inDumpQueue);
			startQTime = time();
			deliver(EquipmentMessageList.msgProduction, this);
			_active_shallowHistory = self;

			transition21.start();
			transition32.start();
			return;

		case dumping:
			logToDBEnterState(statechart, self);
			statechart.setActiveState_xjal(statechart_state.dumping);

			if (totalTripDistance > 0)
				fullDistance = totalTripDistance;

			deliver(EquipmentMessageList.msgProduction, this);

			_active_shallowHistory = self;

			transition22.start();
			return;

		case history:
			logToDBEnterState(statechart, self);
			// Enters the stored inner state as the destination, so its entry actions run again.
			// For traveling2LoadLocation, that resets startEmptyTravelTime and isRerouting.
			enterState(_active_shallowHistory, true);
			return;

		}
	}

	/**
	 * Exit actions for each state. The test !_source || _t != x cancels every outgoing transition
	 * except the one now firing. When the state is left because its container is left, with
	 * _source false and _t null, all of them are cancelled.
	 */
	@AnyLogicInternalCodegenAPI
	private void exitState(statechart_state self, Transition _t, boolean _source)
	{
		switch (self)
		{
		case inActive:
			logToDBExitState(statechart, self);
			logToDB(statechart, _t, self);

			if (!_source || _t != transition31)
				transition31.cancel();
			return;

		case active:
			logToDBExitState(statechart, self);
			logToDB(statechart, _t, self);

			// Leaving active by its own transition first exits the current inner state, which also
			// adds that state's elapsed time to the running totals.
			if (_source)
				exitInnerStates(self);

			if (!_source || _t != transition26)
				transition26.cancel();
			return;

		case waiting4Assignment:
			logToDBExitState(statechart, self);
			logToDB(statechart, _t, self);

			if (!_source || _t != transition16)
				transition16.cancel();

			if (!_source || _t != transition)
				transition.cancel();
			return;

		case traveling2LoadLocation:
			logToDBExitState(statechart, self);
			logToDB(statechart, _t, self);

			if (!_source || _t != transition17)
				transition17.cancel();

			if (!_source || _t != transition33)
				transition33.cancel();

			emptyTravelTime += time() - startEmptyTravelTime;
			return;

		case inLoadUnitQueue:
			logToDBExitState(statechart, self);
			logToDB(statechart, _t, self);

			if (!_source || _t != transition18)
				transition18.cancel();
			if (!_source || _t != transition24)
				transition24.cancel();

			if (!_source || _t != transition25)
				transition25.cancel();

			if (!_source || _t != transition36)
				transition36.cancel();
			// the time spent in the queue is accumulated, also when leaving it for rerouting
			qTimeAtLoading += time() - startQTime;

			return;

		case loading:
			logToDBExitState(statechart, self);
			logToDB(statechart, _t, self);

			if (!_source || _t != transition19)
				transition19.cancel();
			if (!_source || _t != transition23)
				transition23.cancel();
			return;

		case traveling2DumpLocation:
			logToDBExitState(statechart, self);
			logToDB(statechart, _t, self);

			if (!_source || _t != transition20)
				transition20.cancel();

			if (!_source || _t != transition34)
				transition34.cancel();

			fullTravelTime += time() - startFullTravelTime;

			return;

		case inDumpQueue:
			logToDBExitState(statechart, self);
			logToDB(statechart, _t, self);

			if (!_source || _t != transition21)
				transition21.cancel();
			if (!_source || _t != transition32)
				transition32.cancel();
			qTimeAtDump += time() - startQTime;

			return;

		case dumping:
			logToDBExitState(statechart, self);
			logToDB(statechart, _t, self);

			if (!_source || _t != transition22)
				transition22.cancel();
			return;

		}
	}

	@AnyLogicInternalCodegenAPI
	private void exitInnerStates(statechart_state _destination)
	{
		// Walks from the active simple state up through the containers, exiting each state until
		// it reaches _destination. Here that exits the single inner state under active.
		for (statechart_state _state = statechart.getActiveSimpleState(); _state != _destination; _state = _state.getContainerState())
			exitState(_state, null, false);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public String getNameOf(TransitionTimeout _t)
	{
		if (_t == transition) return "transition";
		return super.getNameOf(_t);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public Statechart getStatechartOf(TransitionTimeout _t)
	{
		if (_t == transition) return statechart;
		return super.getStatechartOf(_t);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(TransitionTimeout self)
	{
		// isRerouting is cleared between the exit and the re-entry, so the retried assignment uses
		// the non-rerouting rules.
		if (self == transition)
		{
			exitState(statechart_state.waiting4Assignment, self, true);

			// retry the assignment

			isRerouting = false;

			enterState(statechart_state.waiting4Assignment, true);
			return;
		}

		super.executeActionOf(self);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public double evaluateTimeoutOf(TransitionTimeout _t)
	{
		if (_t == transition)
		{
			return toModelTime(1, MINUTE);
		}

		return super.evaluateTimeoutOf(_t);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public String getNameOf(TransitionCondition _t)
	{
		if (_t == transition16) return "transition16";
		if (_t == transition32) return "transition32";
		if (_t == transition34) return "transition34";
		if (_t == transition23) return "transition23";
		if (_t == transition25) return "transition25";
		if (_t == transition36) return "transition36";
		if (_t == transition33) return "transition33";
		return super.getNameOf(_t);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public Statechart getStatechartOf(TransitionCondition _t)
	{
		if (_t == transition16) return statechart;
		if (_t == transition32) return statechart;
		if (_t == transition34) return statechart;
		if (_t == transition23) return statechart;
		if (_t == transition25) return statechart;
		if (_t == transition36) return statechart;
		if (_t == transition33) return statechart;
		return super.getStatechartOf(_t);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public boolean testGuardOf(TransitionCondition _t)
	{
		// currentBlock() returns null only when the truck is inside no process block, so a truck
		// still in any block cannot start a new trip.
		if (_t == transition16)
		{
			if (this.currentBlock() == null)
				return true;
			return false;
		}

		return super.testGuardOf(_t);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(TransitionCondition self)
	{
		if (self == transition16)
		{
			exitState(statechart_state.waiting4Assignment, self, true);
			// The unit is counted as assigned and linked before the destination is chosen, so the
			// no-schedule branch counts it too.
			loadUnit.numberOfAssignedTrucks = loadUnit.numberOfAssignedTrucks + matchFactor;
			// link this truck to its load unit
			connectedLoadUnit.connectTo(loadUnit);

			// The current schedule takes precedence. nextSchedule serves a unit that has no
			// current schedule.
			if (loadUnit.currentSchedule != null)
			{
				loadingNode = loadUnit.currentSchedule.loadLocation.locationNode;
				startTravel.take(this);
			}
			else if (loadUnit.nextSchedule != null)
			{
				loadingNode = loadUnit.nextSchedule.loadLocation.locationNode;
				startTravel.take(this);
			}
			else
			{
				// the load unit has no schedule: reroute
				loadingNode = lastVisitedNode;
				// this branch never calls startTravel.take. loadingNode was set to
				// lastVisitedNode, so transition33 fires at once into inLoadUnitQueue. There
				// transition36 sees isRerouting, set below after the state entry has cleared it,
				// and sends the unit back to waiting4Assignment with emptyTripInterrupted set. The
				// message is delivered at once, as in move2LU, so it cannot arrive after that.
				deliver(EquipmentMessageList.msgRerouting, this);
				traceln(time() + " - HU: " + equipID + " LU: " + loadUnit.equipID + "LU w/o LL");
				pauseSimulation();
			}
			enterState(statechart_state.traveling2LoadLocation, true);
			// Example: a unit with only nextSchedule gives false and a normal trip; a unit with
			// neither schedule gives true.
			isRerouting = loadUnit.currentSchedule == null && loadUnit.nextSchedule == null;
			return;
		}

		if (self == transition32)
		{
			exitState(statechart_state.inDumpQueue, self, true);
			enterState(statechart_state.dumping, true);
			return;
		}

		if (self == transition34)
		{
			exitState(statechart_state.traveling2DumpLocation, self, true);
			enterState(statechart_state.inDumpQueue, true);
			return;
		}

		if (self == transition23)
		{
			exitState(statechart_state.loading, self, true);
			enterState(statechart_state.traveling2DumpLocation, true);
			return;
		}

		if (self == transition25)
		{
			exitState(statechart_state.inLoadUnitQueue, self, true);
			enterState(statechart_state.loading, true);
			return;
		}

		if (self == transition36)
		{
			exitState(statechart_state.inLoadUnitQueue, self, true);
			// Marks the empty trip as interrupted, as transition24 does for the message route,
			// before assignment reruns.
			emptyTripInterrupted = true;
			enterState(statechart_state.waiting4Assignment, true);
			return;
		}

		if (self == transition33)
		{
			exitState(statechart_state.traveling2LoadLocation, self, true);
			enterState(statechart_state.inLoadUnitQueue, true);
			return;
		}

		super.executeActionOf(self);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public boolean testConditionOf(TransitionCondition _t)
	{
		if (_t == transition16)
		{
			if (loadUnit != null)
				return true;
			return false;
		}

		if (_t == transition32) return isDumping;
		if (_t == transition34)
		{
			// Arrival is detected by comparing node objects for identity, not by distance.
			if (dumpingNode == lastVisitedNode)
				return true;
			return false;
		}

		if (_t == transition23) return isLoaded;
		if (_t == transition25) return isBeingLoaded;
		if (_t == transition36) return isRerouting;
		if (_t == transition33)
		{
			if (loadingNode == lastVisitedNode)
				return true;
			return false;
		}

		return super.testConditionOf(_t);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public String getNameOf(TransitionMessage _t)
	{
		if (_t == transition31) return "transition31";
		if (_t == transition26) return "transition26";
		if (_t == transition17) return "transition17";
		if (_t == transition18) return "transition18";
		if (_t == transition19) return "transition19";
		if (_t == transition20) return "transition20";
		if (_t == transition21) return "transition21";
		if (_t == transition22) return "transition22";
		if (_t == transition24) return "transition24";
		return super.getNameOf(_t);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public Statechart getStatechartOf(TransitionMessage _t)
	{
		if (_t == transition31) return statechart;
		if (_t == transition26) return statechart;
		if (_t == transition17) return statechart;
		if (_t == transition18) return statechart;
		if (_t == transition19) return statechart;
		if (_t == transition20) return statechart;
		if (_t == transition21) return statechart;
		if (_t == transition22) return statechart;
		if (_t == transition24) return statechart;
		return super.getStatechartOf(_t);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(TransitionMessage self, Object _msg)
	{
		// Enters active without its default inner state, then enters history, so the truck resumes
		// the phase it was in when it went inActive. The first time, that phase is
		// waiting4Assignment.
		if (self == transition31)
		{
			exitState(statechart_state.inActive, self, true);
			enterState(statechart_state.active, false);
			enterState(statechart_state.history, true);
			return;
		}

		if (self == transition26)
		{
			// Exiting active with itself as the source also exits the inner state and cancels its
			// transitions, so no cycle transition fires while the truck is inActive.
			exitState(statechart_state.active, self, true);
			enterState(statechart_state.inActive, true);
			return;
		}

		if (self == transition17)
		{
			exitState(statechart_state.traveling2LoadLocation, self, true);
			enterState(statechart_state.inLoadUnitQueue, true);
			return;
		}

		if (self == transition18)
		{
			exitState(statechart_state.inLoadUnitQueue, self, true);
			enterState(statechart_state.loading, true);
			return;
		}

		if (self == transition19)
		{
			exitState(statechart_state.loading, self, true);
			enterState(statechart_state.traveling2DumpLocation, true);
			return;
		}

		if (self == transition20)
		{
			exitState(statechart_state.traveling2DumpLocation, self, true);
			enterState(statechart_state.inDumpQueue, true);
			return;
		}

		if (self == transition21)
		{
			exitState(statechart_state.inDumpQueue, self, true);
			enterState(statechart_state.dumping, true);
			return;
		}

		if (self == transition22)
		{
			exitState(statechart_state.dumping, self, true);

			// saveCycle runs before the release below, because the row reads loadUnit.
			saveCycle();

			// Without main.loopForever, the run is asked to finish when any truck completes a
			// cycle. The rest of this action still runs.
			if (!main.loopForever)
			{
				finishSimulation();
			}

			// release this truck from its load unit
			loadUnit.numberOfAssignedTrucks = loadUnit.numberOfAssignedTrucks - matchFactor;

			// loadUnit stays set, so waiting4Assignment applies its non-null rules. Without
			// isLocked2LoadUnit, that means a fresh request to main.
			enterState(statechart_state.waiting4Assignment, true);
			return;
		}

		if (self == transition24)
		{
			exitState(statechart_state.inLoadUnitQueue, self, true);

			// Marks the empty trip as interrupted. The same flag is set by transition36 for the
			// flag route.
			emptyTripInterrupted = true;

			enterState(statechart_state.waiting4Assignment, true);
			return;
		}

		super.executeActionOf(self, _msg);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public boolean testMessageOf(TransitionMessage _t, Object _msg)
	{
		// Each message transition accepts only an EquipmentMessageList value equal to its own
		// constant, and ignores anything else.
		if (_t == transition31)
		{
			if (!(_msg instanceof EquipmentMessageList))
				return false;
			EquipmentMessageList msg = (EquipmentMessageList)_msg;
			return msg.equals(EquipmentMessageList.msgActive);
		}
		if (_t == transition26)
		{
			if (!(_msg instanceof EquipmentMessageList))
				return false;
			EquipmentMessageList msg = (EquipmentMessageList)_msg;
			return msg.equals(EquipmentMessageList.msgInActive);
		}
		if (_t == transition17)
		{
			if (!(_msg instanceof EquipmentMessageList))
				return false;
			EquipmentMessageList msg = (EquipmentMessageList)_msg;
			return msg.equals(EquipmentMessageList.msgTravelCompleted);
		}
		if (_t == transition18)
		{
			if (!(_msg instanceof EquipmentMessageList))
				return false;
			EquipmentMessageList msg = (EquipmentMessageList)_msg;
			return msg.equals(EquipmentMessageList.msgLoadingStarted);
		}
		if (_t == transition19)
		{
			if (!(_msg instanceof EquipmentMessageList))
				return false;
			EquipmentMessageList msg = (EquipmentMessageList)_msg;
			return msg.equals(EquipmentMessageList.msgLoadingCompleted);
		}
		if (_t == transition20)
		{
			if (!(_msg instanceof EquipmentMessageList))
				return false;
			EquipmentMessageList msg = (EquipmentMessageList)_msg;
			return msg.equals(EquipmentMessageList.msgTravelCompleted);
		}
		if (_t == transition21)
		{
			if (!(_msg instanceof EquipmentMessageList))
				return false;
			EquipmentMessageList msg = (EquipmentMessageList)_msg;
			return msg.equals(EquipmentMessageList.msgDumpingStarted);
		}
		if (_t == transition22)
		{
			if (!(_msg instanceof EquipmentMessageList))
				return false;
			EquipmentMessageList msg = (EquipmentMessageList)_msg;
			return msg.equals(EquipmentMessageList.msgDumpingCompleted);
		}
		if (_t == transition24)
		{
			if (!(_msg instanceof EquipmentMessageList))
				return false;
			EquipmentMessageList msg = (EquipmentMessageList)_msg;
			return msg.equals(EquipmentMessageList.msgRerouting);
		}
		return super.testMessageOf(_t, _msg);
	}

	@Override
	public String getNameOf(Agent ao)
	{
		// Names the embedded blocks by reference. Anything not matched here falls through to
		// Equipment.
		if (ao == delay4RepairAtShop) return "delay4RepairAtShop";
		if (ao == endTravel) return "endTravel";
		if (ao == delay4RepairOnSite) return "delay4RepairOnSite";
		if (ao == startTravel) return "startTravel";
		if (ao == inBreakAfterTrip) return "inBreakAfterTrip";
		if (ao == d4DBeforeTrip) return "d4DBeforeTrip";
		if (ao == ifHasFailed) return "ifHasFailed";
		if (ao == inBreakBeforeTrip) return "inBreakBeforeTrip";
		if (ao == ifIsLoaded) return "ifIsLoaded";
		if (ao == ifRepairOnSite) return "ifRepairOnSite";
		if (ao == ifCalled4PM) return "ifCalled4PM";
		if (ao == move2Dump) return "move2Dump";
		if (ao == move2Parking) return "move2Parking";
		if (ao == move2LU) return "move2LU";
		if (ao == d4State) return "d4State";
		if (ao == d4SBeforeTrip) return "d4SBeforeTrip";
		if (ao == d4DAfterTrip) return "d4DAfterTrip";
		if (ao == d4SAfterTrip) return "d4SAfterTrip";
		return super.getNameOf(ao);
	}

	@Override
	public AgentAnimationSettings getAnimationSettingsOf(Agent ao)
	{
		return super.getAnimationSettingsOf(ao);
	}

	@Override
	public String getNameOf(AgentList<?> aolist)
	{
		return super.getNameOf(aolist);
	}

	@Override
	public AgentAnimationSettings getAnimationSettingsOf(AgentList<?> aolist)
	{
		return super.getAnimationSettingsOf(aolist);
	}

	/**
	 * Builds one record of the finished cycle, adds samples to main's statistics, writes the
	 * record to the text file and the hu_cycles table, then zeroes the per-cycle state.
	 */
	void saveCycle()
	{
		double averageEmptySpeed = 0;
		double emptyTKPH = 0;
		double averageFullSpeed = 0;
		double fullTKPH = 0;

		if (emptyTravelTime > 0)
		{
			// Example: emptyDistance 3000 over emptyTravelTime 6 gives 3 / 0.1 = 30. A zero travel
			// time leaves the speed at 0 instead of dividing.
			averageEmptySpeed = emptyDistance / 1000 / (emptyTravelTime / 60);
		}

		if (fullTravelTime > 0)
		{
			averageFullSpeed = fullDistance / 1000 / (fullTravelTime / 60);
		}

		// Each cycle's totalTripDelay goes to statBunchingDelays, zeros included. hdNonZeroDelays
		// gets only the positive ones.
		main.statBunchingDelays.add(totalTripDelay);

		if (totalTripDelay > 0)
			main.hdNonZeroDelays.add(totalTripDelay);

		main.emptySpeed.add(averageEmptySpeed);
		main.fullSpeed.add(averageFullSpeed);
		main.queueTime.add(qTimeAtLoading);

		// Missing locations are written as id -1 with an empty name, so the row keeps its width.
		int loadlocID = loadLocation != null ? loadLocation.locationID : -1;
		String loadlocName = loadLocation != null ? loadLocation.locationName : "";
		int dumplocID = dumpLocation != null ? dumpLocation.locationID : -1;
		String dumplocName = dumpLocation != null ? dumpLocation.locationName : "";

		// the last computed column is loadQuan * 60 divided by the summed times. For example, 200
		// over a sum of 20 gives 600. If all times are 0, it gives NaN when loadQuan is 0 and
		// Infinity otherwise. This line needs loadUnit to be non-null. The row goes to the file and,
		// column by column in the same order, to the model database's hu_cycles table.
		Object[] row = { time(), equipID, equipTypeID, equipTypeName, emptyTravelTime,
						emptyDistance, emptyTripInterrupted, averageEmptySpeed, emptyTKPH,
						loadUnit.equipID, loadUnit.equipName, loadlocID, loadlocName,
						qTimeAtLoading, spotTime, loadingTime, materialTypeID, loadQuan,
						fullTravelTime, fullDistance, fullTripInterrupted, averageFullSpeed,
						fullTKPH, dumplocID, dumplocName, qTimeAtDump, dumpTime,
						totalTripDelay,
						(emptyTravelTime + spotTime + loadingTime + fullTravelTime + dumpTime), // total time without queuing
						(emptyTravelTime + spotTime + loadingTime + fullTravelTime + dumpTime + qTimeAtLoading + qTimeAtDump), // total time with queuing
						(loadQuan * 60.0 / (emptyTravelTime + qTimeAtLoading + loadingTime + fullTravelTime + qTimeAtDump + dumpTime)),
						mainAgent_hu.iterationNumber, startEmptyTravelTime };
		// Values are turned into text with String.valueOf and joined with commas. A null entry
		// therefore appears as the text null.
		file_hu_cycles.println(Arrays.stream(row).map(String::valueOf).collect(Collectors.joining(",")));
		// The columns are listed in the same order as the row, so adding a value means adding it
		// at the same position in both.
		Qhu_cycles t = DBDescriptor.hu_cycles;
		insertInto(t).columns(t.time_ident, t.hu_id, t.hu_type_id, t.hu_type, t.empty_travel_time,
						t.empty_distance, t.empty_trip_interrupted, t.average_empty_speed, t.empty_tkph,
						t.lu_id, t.lu_code, t.load_location_id, t.load_location_name,
						t.q_time_at_lu, t.spot_time, t.loading_time, t.material_type_id, t.load_quan,
						t.full_travel_time, t.full_distance, t.full_trip_interrupted, t.average_full_speed,
						t.full_tkph, t.dump_location_id, t.dump_location_name, t.q_time_at_dump, t.dump_time,
						t.travel_delay, t.noh, t.goh, t.productivity, t.iter_num, t.cycle_start).values(row).execute();

		// reset the variables

		totalTripDelay = 0;
		// The reset leaves loadUnit and the two travel start times in place. transition22 still
		// needs loadUnit, and the start times are overwritten on the next state entries.
		totalTripDistance = 0;
		emptyTravelTime = 0;
		emptyDistance = 0;
		emptyTripInterrupted = false;
		isBeingLoaded = false;
		qTimeAtLoading = 0;
		spotTime = 0;
		loadingTime = 0;
		isLoaded = false;
		// -1 again means that no material is loaded.
		materialTypeID = -1;
		loadLocation = null;
		loadingNode = null;
		loadQuan = 0;
		fullTravelTime = 0;
		fullDistance = 0;
		fullTripInterrupted = false;

		qTimeAtDump = 0;
		dumpTime = 0;
		dumpLocation = null;
		dumpingNode = null;
		isDumping = false;

	}

	/**
	 * Clears the failure, the maintenance request and the repair time, then sends msgActive, so
	 * transition31 resumes the phase held in history. Both repair delays call it with a null task.
	 */
	void onEquipRepair(EquipmentTask equipTask)
	{

		hasFailed = false;
		isCalled4PM = false;
		repairTime = 0;

		send(EquipmentMessageList.msgActive, this);
	}

	/**
	 * msgInActive is sent and arrives in a later event, while msgWait4Repair is delivered at once.
	 */
	void onEquipFail(EquipmentTask equipTask)
	{
		send(EquipmentMessageList.msgInActive, this);
		deliver(EquipmentMessageList.msgWait4Repair, this);
	}

	/**
	 * Same pattern as onEquipFail, but delivers msgWait4PM.
	 */
	void onEquipPMStarted(EquipmentTask equipTask)
	{
		send(EquipmentMessageList.msgInActive, this);
		deliver(EquipmentMessageList.msgWait4PM, this);
	}

	/**
	 * Writes one position row to main.coordFile while the truck moves. Nothing is written when it
	 * stands still.
	 */
	void saveCoord()
	{
		if (isMoving())
		{
			Point loc = this.getXYZ();

			// Model x, y and z are scaled to meters and offset from main.cOrigin. Northing
			// subtracts y, because model y grows downward on screen.
			double easting = main.cOrigin.easting + main.getScale().toLengthUnits(loc.x, METER);
			double northing = main.cOrigin.northing - main.getScale().toLengthUnits(loc.y, METER);
			double elevation = main.cOrigin.elevation + main.getScale().toLengthUnits(loc.z, METER);

			// Distance is measured to a random point inside the target node, so repeated calls at
			// the same spot can differ, and the node must be a RectangularNode for the cast.
			// Infinity when no node is set keeps the under-150 tests below false.
			double loadingDistance = loadingNode == null ? Double.POSITIVE_INFINITY : main.network.getPlainDistance(loc, ((RectangularNode) loadingNode).randomPointInside(), METER);
			double dumpingDistance = dumpingNode == null ? Double.POSITIVE_INFINITY : main.network.getPlainDistance(loc, ((RectangularNode) dumpingNode).randomPointInside(), METER);

			String luName = loadUnit == null ? "~" : loadUnit.equipName;
			// Taken from the load unit's current schedule only. '~' marks no unit or no current
			// schedule.
			String llName = loadUnit == null ? "~" : loadUnit.currentSchedule == null ? "~" : loadUnit.currentSchedule.loadLocation.locationName;
			// Two exact location names are replaced by shorter labels before printing. All other
			// names pass unchanged. The dump name gets the same treatment.
			llName = "1234 STK".equals(llName) ? "1 STK" : llName;
			llName = "156789FR7 STK".equals(llName) ? "FR7 STK" : llName;

			String dlName = dumpLocation == null ? "~" : dumpLocation.locationName;
			dlName = "1234 STK".equals(dlName) ? "1 STK" : dlName;
			dlName = "156789FR7 STK".equals(dlName) ? "FR7 STK" : dlName;
			double curveAngleDegrees = 0.00;
			double curveAngleDegreesBefore = 0.00;
			double curveAngleDegreesAfter = 0.00;
			double curveAngleDirection = 0.00;
			double curveRadius = 0.00;

			if (currentPF != null)
			{

				// A curve before the segment is measured only within 200 meters of the current
				// segment's start, and a curve after it only within 200 meters of its end.
				if (previousPF != null && (main.network.getPlainDistance(loc, currentPF.pathObject.getStartPoint(), METER) < 200))
					{ curveAngleDegrees = getCurveAngle(previousPF, currentPF);

					curveAngleDegreesBefore = Math.abs(180 - curveAngleDegrees) / 2;}
					// calculating angle distance before the curve in degrees
			

				if (nextPF != null && (main.network.getPlainDistance(loc, currentPF.pathObject.getEndPoint(), METER) < 200)){
					curveAngleDegreesAfter = Math.abs(180 - getCurveAngle(currentPF, nextPF)) / 2;
				// calculating angle distance after the curve in degrees
			}

				// Example: bearings 10 then 70 give curveAngleDegrees 60 and a before value of
				// (180 - 60) / 2 = 60. With no next segment nearby, the after value stays 0 and
				// the direction is 120.
				curveAngleDirection = (180 - (curveAngleDegreesBefore + curveAngleDegreesAfter));

		
				// calculating angle distance in direction to crown in degrees

				curveRadius = getCurveRadius(currentPF.segmentHorizontalDistance, curveAngleDirection,
						curveAngleDegreesBefore, curveAngleDegreesAfter);
			}

			String Seg = "Haul";
			double rr= 2.00;
			
			// The label is Haul with rr 2.0 by default. Within 150 meters of the loading target it
			// becomes Load; otherwise, within 150 meters of the dumping target it becomes Dump.
			// Both use rr 3.5, and loading is checked first.
			if (loadingDistance < 150)
				{Seg = "Load";
				 rr = 3.50;}
			else if (dumpingDistance < 150)
				{Seg = "Dump";
				rr = 3.50;}
		
			// Taken from isLoaded at the moment of writing.
			String loaded_empty = isLoaded? "Full" :"Empty"; 
			
			// Sixteen values in format order. equipID and materialTypeID use %d, so they must stay
			// integer types.
			main.coordFile.printf("%f,%d,%d,%f,%s,%f,%f,%f,%d,%s,%s,%f,%f,%f,%s,%s %n", time(),
					equipID, equipTypeID, startEmptyTravelTime, luName, easting, northing, elevation, materialTypeID, llName, dlName, curveAngleDegrees, curveRadius, rr, Seg, loaded_empty);
		}

	}

	/**
	 * Absolute bearing difference, wrapped only when it is 270 or more. Examples: 350 and 10
	 * differ by 340 and give 20; 10 and 250 differ by 240, which is returned as 240.
	 */
	double getCurveAngle(PathFeatures pf1, PathFeatures pf2)
	{
		double Curve;

		if (Math.abs(pf2.bearing - pf1.bearing) < 270)
		{
			Curve = Math.abs(pf2.bearing - pf1.bearing);
		}

		else
		{
			Curve = Math.abs(360 - (Math.abs(pf2.bearing - pf1.bearing)));
		}

		return Curve;

	}

	/**
	 * r1 and r2 follow the law-of-sines form, distance / sin(direction) times sin(angle), and the
	 * radius is their mean. Example: distance 100, direction 120, before 60, after 0 give r1 = 0,
	 * r2 = 100 and a radius of 50. With no curve near either end, both angles are 0, the direction
	 * is 180 and the radius is 0.
	 */
	double getCurveRadius(double horizontalDistance, double curveAngleDirection, double curveAngleDegreesBefore,
			double curveAngleDegreesAfter)
	{

		double r1 = 0.00;
		double r2 = 0.00;
		double radius = 0.00;

		// Angles arrive in degrees and are converted with PI / 180 before Math.sin.
		r1 = Math.abs((horizontalDistance / Math.sin(curveAngleDirection * Math.PI / 180))
				* Math.sin(curveAngleDegreesAfter * Math.PI / 180));
		// radius of curve in meters

		r2 = Math.abs((horizontalDistance / Math.sin(curveAngleDirection * Math.PI / 180))
				* Math.sin(curveAngleDegreesBefore * Math.PI / 180));
		// radius of curve in meters

		radius = (r1 + r2) / 2;
		// averaging radius for before and after the curve

		return radius;
	}

	/**
	 * Uses the cycle file of a MonteCarlo or Simulation experiment, with MonteCarlo tested first.
	 * Otherwise it uses main's headless file, which needs main to be set.
	 */
	TextFile init_hu_cycles()
	{

		if (getExperiment() instanceof MonteCarlo) { return ((MonteCarlo)getExperiment()).file_hu_cycles; }

		if (getExperiment() instanceof Simulation) { return ((Simulation)getExperiment()).file_hu_cycles; }
		return main.file_hu_cycles_HeadLess;
	}

		/**
		 * Calls super, discards its result and returns true.
		 */
		@Override
	@AnyLogicInternalCodegenAPI
	public boolean isPublicPresentationDefined()
	{
		super.isPublicPresentationDefined();
		return true;
	}

	@AnyLogicInternalCodegenAPI
	public boolean isEmbeddedAgentPresentationVisible(Agent _a)
	{
		return super.isEmbeddedAgentPresentationVisible(_a);
	}

	/**
	 * 3D truck model drawn in both 2D and 3D views.
	 */
	protected Shape3DObject haul_truck;

	/**
	 * Label shown next to the truck.
	 */
	protected ShapeText text;

	protected Level level1;

	@AnyLogicInternalCodegenAPI
	private void _initialize_level1_xjal()
	{
		level1.addAll(new LevelElement[] {
			haul_truck,
			text
		});
	}

	@AnyLogicInternalCodegenAPI
	protected static final Pair<String, Color>[] _haul_truck_customColors_xjal = new Pair[]{
		new Pair<String, Color>("MA_material", null),
		new Pair<String, Color>("MA_material_2", null),
		new Pair<String, Color>("MA_material_1", null),
		new Pair<String, Color>("MA_material_0", null)
	};

	@AnyLogicInternalCodegenAPI
	protected static final int _haul_truck = 2;

	@AnyLogicInternalCodegenAPI
	protected static final int _text = 3;

	@AnyLogicInternalCodegenAPI
	protected static final int _SHAPE_NEXT_ID_xjal = 4;

	@AnyLogicInternalCodegenAPI
	protected static final Font _text_Font = new Font("SansSerif", Font.PLAIN, 72);

	/**
	 * Runs on each update of the label, so the text follows equipID.
	 */
	@AnyLogicInternalCodegenAPI
	private void _text_SetDynamicParams_xjal(ShapeText shape)
	{
		shape.setText(equipID);
	}

	private Level[] _getLevels_xjal;

	@Override
	public Level[] getLevels()
	{
		return _getLevels_xjal;
	}

	/**
	 * Creates the truck model from 3d/haul_truck.dae and the label. level1 receives both in
	 * _initialize_level1_xjal during doCreate.
	 */
	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBP0_xjal()
	{
		haul_truck = new Shape3DObject(this,
			SHAPE_DRAW_2D3D,
			true,
			0.0,
			0.0,
			0.0,
			0.0,
			1.0,
			true,
			"/lanvofen/",
			"3d/haul_truck.dae",
			OBJECT_3D_XYZ_AXIS_ORDER,
			OBJECT_3D_INTERNAL_LIGHTING_OFF,
			false,
			-74.0,
			-50.0,
			148.0,
			101.0,
			null,
			_haul_truck_customColors_xjal);

		text = new ShapeText(
			SHAPE_DRAW_2D3D,
			true,
			-60.0,
			-50.0,
			0.0,
			0.0,
			UtilitiesColor.black,
			"text",
			_text_Font,
			ALIGNMENT_LEFT)
		{

		@AnyLogicInternalCodegenAPI
		private static final long serialVersionUID = 613230360798748775L;

		public void updateDynamicProperties() {HaulUnit.this._text_SetDynamicParams_xjal(this); super.updateDynamicProperties();}

		};

	}

	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsAP0_xjal()
	{
	}

	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBS0_xjal()
	{
	}

	/**
	 * Appends level1 after super's levels, so getLevels returns the inherited levels first.
	 */
	private void instantiatePersistentElements_xjal()
	{
		this.level1 = new Level(this, "level1", SHAPE_DRAW_2D3D, 0.0, true, true);

		_getLevels_xjal = (Level[]) UtilitiesArray.concatenateArrays(super.getLevels(), new Level[] {
			level1
		});

		_createPersistentElementsBP0_xjal();
	}

	@AnyLogicInternalCodegenAPI
	public ShapeTopLevelPresentationGroup getPresentationShape()
	{
		return presentation;
	}

	@AnyLogicInternalCodegenAPI
	public ShapeModelElementsGroup getModelElementsShape()
	{
		return icon;
	}

	/**
	 * Engine constructor. It builds the blocks, the shapes and the main reference right away.
	 */
	public HaulUnit(Engine engine, Agent owner, AgentList<? extends HaulUnit> ownerPopulation)
	{
		super(engine,owner, ownerPopulation);
		instantiateBaseStructureThis_xjal();
	}

	@AnyLogicInternalCodegenAPI
	public void onOwnerChanged_xjal()
	{
		super.onOwnerChanged_xjal();
		setupReferences_xjal();
	}

	@AnyLogicInternalCodegenAPI
	public void instantiateBaseStructure_xjal()
	{
		super.instantiateBaseStructure_xjal();
		instantiateBaseStructureThis_xjal();

	}

	/**
	 * Creates the eighteen blocks, then the persistent shapes, then the main reference. The blocks
	 * are configured and connected later, in doCreate.
	 */
	@AnyLogicInternalCodegenAPI
	private void instantiateBaseStructureThis_xjal()
	{
		delay4RepairAtShop = instantiate_delay4RepairAtShop_xjal();
		endTravel = instantiate_endTravel_xjal();
		delay4RepairOnSite = instantiate_delay4RepairOnSite_xjal();
		startTravel = instantiate_startTravel_xjal();
		inBreakAfterTrip = instantiate_inBreakAfterTrip_xjal();
		d4DBeforeTrip = instantiate_d4DBeforeTrip_xjal();
		ifHasFailed = instantiate_ifHasFailed_xjal();
		inBreakBeforeTrip = instantiate_inBreakBeforeTrip_xjal();
		ifIsLoaded = instantiate_ifIsLoaded_xjal();
		ifRepairOnSite = instantiate_ifRepairOnSite_xjal();
		ifCalled4PM = instantiate_ifCalled4PM_xjal();
		move2Dump = instantiate_move2Dump_xjal();
		move2Parking = instantiate_move2Parking_xjal();
		move2LU = instantiate_move2LU_xjal();
		d4State = instantiate_d4State_xjal();
		d4SBeforeTrip = instantiate_d4SBeforeTrip_xjal();
		d4DAfterTrip = instantiate_d4DAfterTrip_xjal();
		d4SAfterTrip = instantiate_d4SAfterTrip_xjal();
		instantiatePersistentElements_xjal();
		setupReferences_xjal();
	}

	@AnyLogicInternalCodegenAPI
	private void setupReferences_xjal()
	{
		// main is null when the owner is not a Main.
		this.main = get_Main();
	}

	/**
	 * Builds nothing. instantiateBaseStructure_xjal adds the structure for instances made this
	 * way.
	 */
	public HaulUnit()
	{
	}

	@AnyLogicInternalCodegenAPI
	private void instantiatePopulations_xjal()
	{
	}

	/**
	 * Passes the Equipment parameters to super and stores the fifteen truck parameters here. It
	 * builds no blocks itself.
	 */
	public HaulUnit(int equipID, String equipName, int equipTypeID, String equipTypeName, boolean equipTakesBreak, boolean repairOnSite, TransporterControl routeProvider, double matchFactor, double weight, double lockProbability, double minEmptySpeed, double avgEmptySpeed, double maxEmptySpeed, double minFullSpeed, double avgFullSpeed, double maxFullSpeed, double nominalCap, double loadedWeight, boolean isElectric, double rechargeDelay, double acceleration, double deceleration)
	{
		super(equipID, equipName, equipTypeID, equipTypeName, equipTakesBreak, repairOnSite, routeProvider);
		this.matchFactor = matchFactor;
		this.weight = weight;
		this.lockProbability = lockProbability;
		this.minEmptySpeed = minEmptySpeed;
		this.avgEmptySpeed = avgEmptySpeed;
		this.maxEmptySpeed = maxEmptySpeed;
		this.minFullSpeed = minFullSpeed;
		this.avgFullSpeed = avgFullSpeed;
		this.maxFullSpeed = maxFullSpeed;
		this.nominalCap = nominalCap;
		this.loadedWeight = loadedWeight;
		this.isElectric = isElectric;
		this.rechargeDelay = rechargeDelay;
		this.acceleration = acceleration;
		this.deceleration = deceleration;
	}

	/**
	 * Order: plain variables, presentation and icon, then each block gets default parameters, its
	 * pre-create hook and createAsEmbedded; only after that are the ports connected, and
	 * setupInitialConditions_xjal runs last.
	 */
	@Override
	@AnyLogicInternalCodegenAPI
	public void doCreate()
	{
		super.doCreate();
		instantiatePopulations_xjal();
		// Sets the plain variables, including file_hu_cycles and mainAgent_hu, before any block is
		// created.
		setupPlainVariables_HaulUnit_xjal();
		_createPersistentElementsAP0_xjal();
				_initialize_level1_xjal();
		level1.initialize();
		presentation.initialize_xjal(false, false, new Object[]{
			level1
		});
		instantiatePopulations_xjal();
		icon.initialize_xjal((ModelElementDescriptor[])getElementProperty("lanvofen.HaulUnit.icon", "modelElementDescriptors"), false, true, new Object[]{
		});
		icon.setIconOffsets(0, 0);

		setupParameters_delay4RepairAtShop_xjal(delay4RepairAtShop, null);
		doBeforeCreate_delay4RepairAtShop_xjal(delay4RepairAtShop, null);
		delay4RepairAtShop.createAsEmbedded();
	
		setupParameters_endTravel_xjal(endTravel, null);
		doBeforeCreate_endTravel_xjal(endTravel, null);
		endTravel.createAsEmbedded();
	
		setupParameters_delay4RepairOnSite_xjal(delay4RepairOnSite, null);
		doBeforeCreate_delay4RepairOnSite_xjal(delay4RepairOnSite, null);
		delay4RepairOnSite.createAsEmbedded();
	
		setupParameters_startTravel_xjal(startTravel, null);
		doBeforeCreate_startTravel_xjal(startTravel, null);
		startTravel.createAsEmbedded();
	
		setupParameters_inBreakAfterTrip_xjal(inBreakAfterTrip, null);
		doBeforeCreate_inBreakAfterTrip_xjal(inBreakAfterTrip, null);
		inBreakAfterTrip.createAsEmbedded();
	
		setupParameters_d4DBeforeTrip_xjal(d4DBeforeTrip, null);
		doBeforeCreate_d4DBeforeTrip_xjal(d4DBeforeTrip, null);
		d4DBeforeTrip.createAsEmbedded();
	
		setupParameters_ifHasFailed_xjal(ifHasFailed, null);
		doBeforeCreate_ifHasFailed_xjal(ifHasFailed, null);
		ifHasFailed.createAsEmbedded();
	
		setupParameters_inBreakBeforeTrip_xjal(inBreakBeforeTrip, null);
		doBeforeCreate_inBreakBeforeTrip_xjal(inBreakBeforeTrip, null);
		inBreakBeforeTrip.createAsEmbedded();
	
		setupParameters_ifIsLoaded_xjal(ifIsLoaded, null);
		doBeforeCreate_ifIsLoaded_xjal(ifIsLoaded, null);
		ifIsLoaded.createAsEmbedded();
	
		setupParameters_ifRepairOnSite_xjal(ifRepairOnSite, null);
		doBeforeCreate_ifRepairOnSite_xjal(ifRepairOnSite, null);
		ifRepairOnSite.createAsEmbedded();
	
		setupParameters_ifCalled4PM_xjal(ifCalled4PM, null);
		doBeforeCreate_ifCalled4PM_xjal(ifCalled4PM, null);
		ifCalled4PM.createAsEmbedded();
	
		setupParameters_move2Dump_xjal(move2Dump, null);
		doBeforeCreate_move2Dump_xjal(move2Dump, null);
		move2Dump.createAsEmbedded();
	
		setupParameters_move2Parking_xjal(move2Parking, null);
		doBeforeCreate_move2Parking_xjal(move2Parking, null);
		move2Parking.createAsEmbedded();
	
		setupParameters_move2LU_xjal(move2LU, null);
		doBeforeCreate_move2LU_xjal(move2LU, null);
		move2LU.createAsEmbedded();
	
		setupParameters_d4State_xjal(d4State, null);
		doBeforeCreate_d4State_xjal(d4State, null);
		d4State.createAsEmbedded();
	
		setupParameters_d4SBeforeTrip_xjal(d4SBeforeTrip, null);
		doBeforeCreate_d4SBeforeTrip_xjal(d4SBeforeTrip, null);
		d4SBeforeTrip.createAsEmbedded();
	
		setupParameters_d4DAfterTrip_xjal(d4DAfterTrip, null);
		doBeforeCreate_d4DAfterTrip_xjal(d4DAfterTrip, null);
		d4DAfterTrip.createAsEmbedded();
	
		setupParameters_d4SAfterTrip_xjal(d4SAfterTrip, null);
		doBeforeCreate_d4SAfterTrip_xjal(d4SAfterTrip, null);
		d4SAfterTrip.createAsEmbedded();
	
		// Port wiring for the trip flow described at the block fields. A port can take several
		// inputs, as endTravel.in does from inBreakAfterTrip, delay4RepairAtShop and d4SAfterTrip.
		this.inBreakAfterTrip.outF.connect(this.endTravel.in);
		this.d4DBeforeTrip.in.connect(this.inBreakBeforeTrip.outT);
		this.inBreakBeforeTrip.outF.connect(this.ifIsLoaded.in);
		this.ifHasFailed.in.connect(this.ifIsLoaded.outF);
		this.delay4RepairOnSite.out.connect(this.move2LU.port1);
		this.ifHasFailed.outT.connect(this.ifRepairOnSite.in);
		this.ifRepairOnSite.outT.connect(this.delay4RepairOnSite.in);
		this.ifCalled4PM.in.connect(this.ifHasFailed.outF);
		this.ifCalled4PM.outT.connect(this.move2Parking.port1);
		this.ifCalled4PM.outF.connect(this.move2LU.port1);
		this.delay4RepairAtShop.out.connect(this.endTravel.in);
		this.ifRepairOnSite.outF.connect(this.move2Parking.port1);
		this.ifIsLoaded.outT.connect(this.move2Dump.port1);
		this.move2Dump.port.connect(this.inBreakAfterTrip.in);
		this.delay4RepairAtShop.in.connect(this.move2Parking.port);
		this.move2LU.port.connect(this.inBreakAfterTrip.in);
		this.startTravel.out.connect(this.d4State.in);
		this.d4State.out.connect(this.inBreakBeforeTrip.in);
		this.ifIsLoaded.in.connect(this.d4SBeforeTrip.out);
		this.d4SBeforeTrip.in.connect(this.d4DBeforeTrip.out);
		this.d4DAfterTrip.in.connect(this.inBreakAfterTrip.outT);
		this.endTravel.in.connect(this.d4SAfterTrip.out);
		this.d4SAfterTrip.in.connect(this.d4DAfterTrip.out);
		setupInitialConditions_xjal(HaulUnit.class);
		_createPersistentElementsBS0_xjal();
	}

	/**
	 * Starts the three timeout events, each first firing after one minute, then the statechart,
	 * which enters inActive, then the blocks.
	 */
	@Override
	@AnyLogicInternalCodegenAPI
	public void doStart()
	{
		super.doStart();
		failHaulUnit.start();
		randomDelayHU.start();
		randomStandByHU.start();
		statechart.start();
		delay4RepairAtShop.startAsEmbedded();
		endTravel.startAsEmbedded();
		delay4RepairOnSite.startAsEmbedded();
		startTravel.startAsEmbedded();
		inBreakAfterTrip.startAsEmbedded();
		d4DBeforeTrip.startAsEmbedded();
		ifHasFailed.startAsEmbedded();
		inBreakBeforeTrip.startAsEmbedded();
		ifIsLoaded.startAsEmbedded();
		ifRepairOnSite.startAsEmbedded();
		ifCalled4PM.startAsEmbedded();
		move2Dump.startAsEmbedded();
		move2Parking.startAsEmbedded();
		move2LU.startAsEmbedded();
		d4State.startAsEmbedded();
		d4SBeforeTrip.startAsEmbedded();
		d4DAfterTrip.startAsEmbedded();
		d4SAfterTrip.startAsEmbedded();
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void onStartup()
	{
		super.onStartup();
		// The same lookup that the timeout events repeat on each firing. The result is null when
		// no holder matches.
		rimpullHolder = UtilitiesCollection.findFirst(main.distributionHolders, d -> d.huTypeID == equipTypeID);

	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void setupPlainVariables_xjal()
	{
		super.setupPlainVariables_xjal();
		setupPlainVariables_HaulUnit_xjal();
	}

	@AnyLogicInternalCodegenAPI
	private void setupPlainVariables_HaulUnit_xjal()
	{
		// Initial values: not locked, no material (-1), not rerouting. file_hu_cycles comes from
		// init_hu_cycles.
		isLocked2LoadUnit = false;
		materialTypeID = -1;
		isRerouting = false;
		isHavingBreakinLUQ = false;
		file_hu_cycles = init_hu_cycles();
		this.mainAgent_hu = (Main)getRootAgent();
	}

	/**
	 * Reference to the owning Main, set by setupReferences_xjal on construction and when the owner
	 * changes.
	 */
	@AnyLogicCustomSerialization(AnyLogicCustomSerializationMode.REFERENCE)
	public transient Main main;

	public Main get_Main()
	{
		Agent owner = this.getOwner();
		if (owner instanceof Main)
			return (Main) owner;
		return null;
	}

	@AnyLogicInternalCodegenAPI
	public static LinkToAgentAnimationSettings _connectedLoadUnit_commonAnimationSettings_xjal;

	/**
	 * Shares one settings object with LoadUnit's connectedHaulUnits link, creating it if LoadUnit
	 * has none yet. The result is cached in the static field.
	 */
	@AnyLogicInternalCodegenAPI
	public static LinkToAgentAnimationSettings _connectedLoadUnit_commonAnimationSettings_xjal()
	{
		if (_connectedLoadUnit_commonAnimationSettings_xjal != null)
			return _connectedLoadUnit_commonAnimationSettings_xjal;
		if (LoadUnit._connectedHaulUnits_commonAnimationSettings_xjal == null)
		{
			LoadUnit._connectedHaulUnits_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(false,UtilitiesColor.black, 1.0, LINE_STYLE_SOLID, ARROW_NONE, 0);
		}
		_connectedLoadUnit_commonAnimationSettings_xjal = LoadUnit._connectedHaulUnits_commonAnimationSettings_xjal;
		return _connectedLoadUnit_commonAnimationSettings_xjal;
	}

	/**
	 * Bidirectional link to one load unit. Its peer is the unit's connectedHaulUnits, and
	 * transition16 connects it on each assignment.
	 */
	public LinkToAgent<LoadUnit, HaulUnit> connectedLoadUnit = new LinkToAgentImpl<LoadUnit, HaulUnit>(this, _connectedLoadUnit_commonAnimationSettings_xjal())
	{
		@Override
		@AnyLogicInternalCodegenAPI
		public AbstractLinkToAgent<HaulUnit, LoadUnit> getBidirectionalPeer_xjal(LoadUnit _agent_xjal)
		{
			return _agent_xjal.connectedHaulUnits;
		}

		@AnyLogicInternalCodegenAPI
		public boolean isDeliverToAgent_xjal()
		{
			return true;
		}

	}

	;

	@Override
	@AnyLogicInternalCodegenAPI
	public void onReceive(Object _msg_xjal, Agent _sender_xjal)
	{
		// Every message the truck receives, whether sent or delivered to itself, goes on to the
		// statechart after Equipment has handled it. This is how the message transitions are
		// driven.
		super.onReceive(_msg_xjal, _sender_xjal);
		statechart.fireEvent(_msg_xjal);
	}

	/**
	 * Appends the eighteen blocks to super's list, starting a new list when super returns null.
	 */
	public List<Object> getEmbeddedObjects()
	{
		List<Object> list = super.getEmbeddedObjects();
		if (list == null)
			list = new LinkedList<Object>();
		list.add(delay4RepairAtShop);
		list.add(endTravel);
		list.add(delay4RepairOnSite);
		list.add(startTravel);
		list.add(inBreakAfterTrip);
		list.add(d4DBeforeTrip);
		list.add(ifHasFailed);
		list.add(inBreakBeforeTrip);
		list.add(ifIsLoaded);
		list.add(ifRepairOnSite);
		list.add(ifCalled4PM);
		list.add(move2Dump);
		list.add(move2Parking);
		list.add(move2LU);
		list.add(d4State);
		list.add(d4SBeforeTrip);
		list.add(d4DAfterTrip);
		list.add(d4SAfterTrip);
		return list;
	}

	@Override
	public AgentList<? extends HaulUnit> getPopulation()
	{
		return (AgentList<? extends HaulUnit>)super.getPopulation();
	}

	@Override
	public List<? extends HaulUnit> agentsInRange(double distance)
	{
		return (List<? extends HaulUnit>)super.agentsInRange(distance);
	}

	@AnyLogicInternalCodegenAPI
	public boolean isLoggingToDB(LoggingType loggingType)
	{
		return false;
	}

	/**
	 * Forwards the change to the statechart so that condition transitions such as transition23 and
	 * transition33 are re-tested.
	 */
	@Override
	public void onChange()
	{
		super.onChange();
		statechart.onChange();
	}

	/**
	 * Destroys the events, the link, the statechart and the blocks before super.
	 */
	@AnyLogicInternalCodegenAPI
	public void onDestroy()
	{
		failHaulUnit.onDestroy();
		randomDelayHU.onDestroy();
		randomStandByHU.onDestroy();
		connectedLoadUnit.onDestroy();
		statechart.onDestroy();
		delay4RepairAtShop.onDestroy();
		endTravel.onDestroy();
		delay4RepairOnSite.onDestroy();
		startTravel.onDestroy();
		inBreakAfterTrip.onDestroy();
		d4DBeforeTrip.onDestroy();
		ifHasFailed.onDestroy();
		inBreakBeforeTrip.onDestroy();
		ifIsLoaded.onDestroy();
		ifRepairOnSite.onDestroy();
		ifCalled4PM.onDestroy();
		move2Dump.onDestroy();
		move2Parking.onDestroy();
		move2LU.onDestroy();
		d4State.onDestroy();
		d4SBeforeTrip.onDestroy();
		d4DAfterTrip.onDestroy();
		d4SAfterTrip.onDestroy();
		super.onDestroy();
	}

	/**
	 * Finishes super first, then each block.
	 */
	@Override
	@AnyLogicInternalCodegenAPI
	public void doFinish()
	{
		super.doFinish();
		delay4RepairAtShop.doFinish();
		endTravel.doFinish();
		delay4RepairOnSite.doFinish();
		startTravel.doFinish();
		inBreakAfterTrip.doFinish();
		d4DBeforeTrip.doFinish();
		ifHasFailed.doFinish();
		inBreakBeforeTrip.doFinish();
		ifIsLoaded.doFinish();
		ifRepairOnSite.doFinish();
		ifCalled4PM.doFinish();
		move2Dump.doFinish();
		move2Parking.doFinish();
		move2LU.doFinish();
		d4State.doFinish();
		d4SBeforeTrip.doFinish();
		d4DAfterTrip.doFinish();
		d4SAfterTrip.doFinish();
	}

	@AnyLogicInternalCodegenAPI
	private static final long serialVersionUID = 613230357242028135L;

}
