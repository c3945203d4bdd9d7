/*
 * Simulates a machine that loads haul trucks, combining timeout events, process blocks and a
 * statechart that share one set of fields. The random delay, standby, failure, maintenance and
 * move events add downtime or move tasks; these EquipmentTask agents then seize the unit, and the
 * messages those blocks send drive the statechart. currentSchedule and nextSchedule decide where
 * the unit works and, through canGetInQ, which trucks may stay queued. repairTime, delayLength,
 * standByLength and nextExpectedUpTime carry downtime from the event handlers to seize4Down. Every
 * entry into the working state writes one cycle row and zeroes the time and tonnage accumulators.
 * Blocks are created by the engine constructor, configured and wired in doCreate, and started in
 * doStart.
 */
package lanvofen;

import com.anylogic.engine.AbstractLinkToAgent;
import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AmountUnits;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomSerialization;
import com.anylogic.engine.AnyLogicCustomSerializationMode;
import com.anylogic.engine.AnyLogicInternalAPI;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.CustomDistribution;
import com.anylogic.engine.Engine;
import com.anylogic.engine.EventOriginator;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.FlowRateUnits;
import com.anylogic.engine.IStatechartState;
import com.anylogic.engine.LengthUnits;
import com.anylogic.engine.LinkToAgent;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentCollectionImpl;
import com.anylogic.engine.LinkToAgentImpl;
import com.anylogic.engine.Pair;
import com.anylogic.engine.RateUnits;
import com.anylogic.engine.Scale;
import com.anylogic.engine.SpeedUnits;
import com.anylogic.engine.Statechart;
import com.anylogic.engine.TimeUnits;
import com.anylogic.engine.Transition;
import com.anylogic.engine.TransitionCondition;
import com.anylogic.engine.TransitionMessage;
import com.anylogic.engine.TransitionTimeout;
import com.anylogic.engine.UtilitiesArray;
import com.anylogic.engine.UtilitiesCollection;
import com.anylogic.engine.analysis.Chart;
import com.anylogic.engine.analysis.Chart2DPlot;
import com.anylogic.engine.analysis.DataSet;
import com.anylogic.engine.analysis.DataUpdater_xjal;
import com.anylogic.engine.analysis.TimePlot;
import com.anylogic.engine.connectivity.TextFile;
import com.anylogic.engine.database.TableElementDatabaseBuilder;
import com.anylogic.engine.database.TableInput;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.INode;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.LevelElement;
import com.anylogic.engine.markup.Node;
import com.anylogic.engine.presentation.AgentAnimationSettings;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.Shape3DObject;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;
import com.anylogic.libraries.fluid.BulkConveyor;
import com.anylogic.libraries.fluid.FluidDispose;
import com.anylogic.libraries.fluid.FluidSource;
import com.anylogic.libraries.fluid.Tank;
import com.anylogic.libraries.fluid.Valve;
import com.anylogic.libraries.material_handling.TransporterControl;
import com.anylogic.libraries.processmodeling.Delay;
import com.anylogic.libraries.processmodeling.Enter;
import com.anylogic.libraries.processmodeling.Exit;
import com.anylogic.libraries.processmodeling.Hold;
import com.anylogic.libraries.processmodeling.IResourceUnit;
import com.anylogic.libraries.processmodeling.Queue;
import com.anylogic.libraries.processmodeling.Release;
import com.anylogic.libraries.processmodeling.ResourcePool;
import com.anylogic.libraries.processmodeling.ResourceTaskStart;
import com.anylogic.libraries.processmodeling.ResourceTaskType;
import com.anylogic.libraries.processmodeling.ResourceType;
import com.anylogic.libraries.processmodeling.ResourceUnitExtension;
import com.anylogic.libraries.processmodeling.ResourceUnitTask;
import com.anylogic.libraries.processmodeling.ResourceUsageState;
import com.anylogic.libraries.processmodeling.Seize;
import com.anylogic.libraries.processmodeling.SelectOutput;
import com.anylogic.libraries.processmodeling.Service;
import com.anylogic.libraries.processmodeling.Sink;
import com.anylogic.libraries.processmodeling.Source;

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
import lanvofen.tables_al.Qlu_cycles;

/**
 * Agent for a loading machine; implementing IResourceUnit lets instances serve as units in a
 * ResourcePool, and the class also drives its own statechart, process blocks and surge-loader
 * fluid blocks. It is a resource unit of loadUnitPool, and every seize on that pool picks only
 * this unit.
 * <p>
 * Load unit with a two-level statechart. inActive and active are the top states. Active holds
 * working (hanging, loading) and moving (waiting4Assignment, moving2LoadLocation), and the time
 * spent in each leaf state is accumulated. Messages it receives drive its statechart. Random
 * delays, standbys, failures and planned maintenance are driven by the timeout events below.
 * <p>
 * It runs its own process flows for loading trucks (direct or by surge loader), for moving, for
 * going down and coming back up, and for surge-loader failures. Haul units enter at startLoading,
 * wait in queueSL, seize, are delayed for loading and are released. They are served either
 * directly (seize4Loading and its delay) or through a surge loader: buckets fill surgeHopperTank
 * and the loadTruck valve empties it into each truck. Bulk material passes through
 * surgeHopperTank and bulkConveyor. Movement tasks enter at startLUMove, seize, run moveLU and
 * release.
 * <p>
 * Each embedded block is built by an instantiate method whose overridden callbacks forward to a
 * LoadUnit method, passing the block as self. A matching setupParameters method then fills the
 * block's fields, mostly with the block's own defaults.
 * <p>
 * Every IResourceUnit method below forwards to the ResourceUnitExtension attached to this agent,
 * so the agent holds none of that state itself.
 */
public class LoadUnit extends Equipment implements IResourceUnit {
	
	
//<editor-fold desc="Variables">
//Initialization Variables
	//<editor-fold defaultstate="collapsed" desc="Parameters">
	public int initFaceID;
	public boolean isShovel;
	/**
	 * Speed handed to moveLU as its initial speed; it also divides the network distance in
	 * onBeforeTripStart. If it is 0, a move to another node gives an infinite estimate and a move
	 * to the same node gives NaN, and neither counts as a short move.
	 */
	public double averageSpeed;
	public double baseLoadingTime;
	public double baseSpotTime;
	/**
	 * Pool named by every seize and service block in this class. Each of their
	 * resourceChoiceCondition callbacks accepts only this agent, so no block can take a different
	 * unit from the pool.
	 */
	public ResourcePool loadUnitPool;
	/**
	 * When true, randomMoveEvent and release4move never schedule random relocations. A move is
	 * triggered instead once the current schedule's minedQuan reaches its schduledQuan.
	 */
	public boolean sequenceBased;
	/**
	 * Sends trucks down the surge-loader branch (queueSL, hopper, valve) while the loader is not
	 * failed. It also decides whether a surge-loader failure task goes through the repair services
	 * or straight to endSLFail.
	 */
	public boolean useSurgeLoader;
	/**
	 * Mean time between surge-loader failures; the arrival rate of startSLFail is its reciprocal,
	 * so SLMTBF = 120 gives 1/120 before the unit conversion.
	 */
	public double SLMTBF;
	/**
	 * Mean time to repair the surge loader: delay4SLDown samples exponential(1/SLMTTR), so SLMTTR
	 * = 30 gives rate 1/30 and a mean draw of 30.
	 */
	public double SLMTTR;
	/**
	 * Maximum input rate of bulkConveyor, copied in setupParameters_bulkConveyor_xjal and again by
	 * the change hook.
	 */
	public double SLRate;
	/**
	 * Capacity of surgeHopperTank; together with bucketSize it sets the level at which bucket
	 * dumping is held back.
	 */
	public double SLSize;
	/**
	 * Amount each bucket task injects into fluidSource, and also the headroom kept free in the
	 * hopper: bucket tasks are held once the level exceeds capacity minus bucketSize.
	 */
	public double bucketSize;
	//</editor-fold>
	@AnyLogicInternalCodegenAPI
	private static String[] _parameterNames_xjal;
	//Uncertainties
	public double startHangTime;
	/**
	 * Summed in exitState(hanging) from startHangTime and zeroed by saveCycle, so each logged row
	 * holds only the hanging time since the previous cycle.
	 */
	public double hangTime; //Truck Hang Up Time Due to Different Conditions
	public double startLoadTime;
	/**
	 * Time spent in the loading state since the last saveCycle; startLoadTime marks the current
	 * entry and exitState(loading) adds the difference.
	 */
	public double loadTime;
	//Logging
	public double startMoveTime;
	/**
	 * Time spent in moving2LoadLocation since the last saveCycle, accumulated in exitState from
	 * startMoveTime.
	 */
	public double moveTime;
	public boolean[] allowedMaterial;
	/**
	 * Raised by each truck's loadQuan, but only while a schedule is active. Direct loading adds it
	 * when delay4Loading starts; surge loading adds it when the truck leaves delay4Leaving.
	 * saveCycle zeroes it after logging.
	 */
	public double minedQuan; //Accomplished Ton
	/**
	 * Plotted as the first series of plot; this class only reads it.
	 */
	public double numberOfRequiredTrucks;
	public double startInActiveTime;
	/**
	 * Time spent in inActive since the last saveCycle, added in exitState(inActive) from
	 * startInActiveTime.
	 */
	public double inActiveTime;
	public double nominalRate;
	/**
	 * Schedule being worked now. While it is null, hanging leaves for waiting4Assignment and
	 * canGetInQ refuses trucks unless a next schedule exists. It takes the value of nextSchedule
	 * just before a trip completes and is cleared when a trip starts.
	 */
	public MiningSchedule currentSchedule;
	/**
	 * Destination chosen by main.setNextLoadLocation. moveLU travels to its node, and it is handed
	 * to currentSchedule in onBeforeTripCompleted.
	 */
	public MiningSchedule nextSchedule;
	public ArrayList<MiningSchedule> miningSchedule = new ArrayList<MiningSchedule>();
	/**
	 * Every downtime extends it from max(now, current value). With the value at 50, time 60 and a
	 * downtime of 30 it becomes 90; with the value at 100 it becomes 130. canGetInQ compares it
	 * with the current time.
	 */
	public double nextExpectedUpTime; //Provided to Truck for its Wait Decision for LU
	/**
	 * Lowered by the matchFactor of each truck rerouted from this unit; it starts at 0 in
	 * setupPlainVariables and is plotted as the second series.
	 */
	public double numberOfAssignedTrucks;
	/**
	 * True when the next move needs no travel time, either because the destination is the last
	 * visited node or the distance is zero. canGetInQ then keeps trucks queued while the unit
	 * moves. It starts true.
	 */
	public boolean isInShortMove;
	/**
	 * Set when a failure task enters service4SLDown and cleared when it leaves delay4SLDown. While
	 * set, trucks skip the surge-loader branch and canGetInQ ignores hopper material.
	 */
	public boolean surgeLoaderFailed;
	/**
	 * Destination of the comma-separated rows written by saveCycle, chosen by init_lu_cycles from
	 * the running experiment.
	 */
	public TextFile file_lu_cycles;
	/**
	 * Root agent cast to Main and read only for its iteration number in saveCycle; unlike main it
	 * does not depend on which agent owns this unit.
	 */
	public Main mainAgent_lu;
	@AnyLogicInternalCodegenAPI
	private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(LoadUnit.class);
	@AnyLogicCustomProposalPriority(
			type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final Scale scale = new Scale(10.0D);
	//GRAPHICAL ELEMENTS
	//==================
	protected TimePlot plot;
	// Shape: dragline
	protected Shape3DObject dragline;
	protected ShapeText text3;
	protected ShapeText text;
	protected ShapeText text4;
	protected Level level1;
	private Level[] _getLevels_xjal;
	/**
	 * User-mode event: after its first firing at one minute it fires again only when restarted.
	 * release4move restarts it with a time-between-moves sample, and reEvaluateLoadLocation and a
	 * started trip reset it.
	 */
	public EventTimeout randomMoveEvent = new EventTimeout(this);
	/**
	 * Once-mode event that re-arms itself with the gap to the next maintenance time found in the
	 * lu_pm table.
	 */
	public EventTimeout call4PM = new EventTimeout(this);
	/**
	 * This event and the next two fire once and then restart themselves with a fresh sample, in
	 * minutes, from the DistributionHolder that matches this unit's type.
	 */
	public EventTimeout randomDelayLU = new EventTimeout(this);
	public EventTimeout randomStandByLU = new EventTimeout(this);
	public EventTimeout randomFailLU = new EventTimeout(this);
	@AnyLogicInternalCodegenAPI
	public EventTimeout _plot_autoUpdateEvent_xjal = new EventTimeout(this);
	@AnyLogicInternalCodegenAPI
	protected static final int _STATECHART_COUNT_xjal = 2;
	public Statechart<statechart_state> statechart = new Statechart<statechart_state>(this, (short) 4);
	@AnyLogicCustomProposalPriority(
			type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state inActive;
	@AnyLogicCustomProposalPriority(
			type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state active;
	@AnyLogicCustomProposalPriority(
			type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state working;
	@AnyLogicCustomProposalPriority(
			type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state hanging;
	@AnyLogicCustomProposalPriority(
			type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state loading;
	@AnyLogicCustomProposalPriority(
			type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state waiting4Assignment;
	// shortcut to the "moving" state of the statechart
	@AnyLogicCustomProposalPriority(
			type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state moving;
	@AnyLogicCustomProposalPriority(
			type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state moving2LoadLocation;
	@AnyLogicCustomProposalPriority(
			type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final statechart_state history;
	@AnyLogicInternalCodegenAPI
	private statechart_state _active_shallowHistory = LoadUnit.working;
	/**
	 * transition24 is the ten-minute retry in waiting4Assignment. transition22 and transition are
	 * condition transitions, re-tested whenever onChange runs. The rest fire on single
	 * EquipmentMessageList constants.
	 */
	public TransitionTimeout transition24 = new TransitionTimeout(this);
	public TransitionCondition transition22 = new TransitionCondition(this);
	public TransitionCondition transition = new TransitionCondition(this);
	public TransitionMessage transition21 = new TransitionMessage(this);
	public TransitionMessage transition26 = new TransitionMessage(this);
	public TransitionMessage transition18 = new TransitionMessage(this);
	public TransitionMessage transition20 = new TransitionMessage(this);
	public TransitionMessage transition23 = new TransitionMessage(this);
	public TransitionMessage transition25 = new TransitionMessage(this);
	public TransitionMessage transition16 = new TransitionMessage(this);
	public TransitionMessage transition17 = new TransitionMessage(this);
	public TransitionMessage transition30 = new TransitionMessage(this);
	@AnyLogicInternalCodegenAPI
	private static final AgentAnimationSettings _moveLU_animationSettings_xjal;
	//Process Elements
	/**
	 * Block fields have no initializer and stay null until assigned; calling the lifecycle methods
	 * getEmbeddedObjects, onDestroy and doFinish before that throws NullPointerException.
	 */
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
	public Delay<EquipmentTask> delay4LoadingSL;
	public Hold<HaulUnit> hold4SLSpot;
	public SelectOutput<HaulUnit> nonZeroQuan;
	public Valve loadTruck;
	public FluidDispose fluidDispose;
	public Delay<HaulUnit> loadingBySL;
	public Enter<EquipmentTask> enterDownTask;
	public Delay<EquipmentTask> delay4StateChart;
	public Delay<HaulUnit> delay;
	
	//Distributions
	public CustomDistribution tbmDistribution;
	@AnyLogicInternalCodegenAPI
	public DataSet _plot_expression0_dataSet_xjal = new DataSet(500, new DataUpdater_xjal() {
		// NaN never equals a time value, so the first update always adds a point; the DataSet
		// keeps at most 500 samples.
		double _lastUpdateX = Double.NaN;
		@AnyLogicInternalCodegenAPI
		private static final long serialVersionUID = -8493221573449507683L;

		public void update(DataSet _d) {
			// add at most one sample per model time
			if(LoadUnit.this.time() != _lastUpdateX) {
				_d.add(LoadUnit.this.time(), LoadUnit.this.__plot_expression0_dataSet_xjal_YValue());
				_lastUpdateX = LoadUnit.this.time();
			}

		}
	});
	@AnyLogicInternalCodegenAPI
	public DataSet _plot_expression1_dataSet_xjal = new DataSet(500, new DataUpdater_xjal() {
		// Same one-sample-per-time guard as the first data set, here for numberOfAssignedTrucks.
		double _lastUpdateX = Double.NaN;
		@AnyLogicInternalCodegenAPI
		private static final long serialVersionUID = -8493221573449507684L;

		public void update(DataSet _d) {
			// add at most one sample per model time
			if(LoadUnit.this.time() != _lastUpdateX) {
				_d.add(LoadUnit.this.time(), LoadUnit.this.__plot_expression1_dataSet_xjal_YValue());
				_lastUpdateX = LoadUnit.this.time();
			}

		}
	});
	
	// Graphical elements
	@AnyLogicInternalCodegenAPI
	protected static final Font _text3_Font = new Font("SansSerif", Font.PLAIN, 10);
	@AnyLogicInternalCodegenAPI
	protected static final Font _text_Font = LoadUnit._text3_Font;
	@AnyLogicInternalCodegenAPI
	protected static final Font _text4_Font = LoadUnit._text3_Font;
	@AnyLogicInternalCodegenAPI
	protected static final Pair<String, Color>[] _dragline_customColors_xjal = new Pair[]{new Pair("MA_material", null),
			new Pair("MA_material_0", null), new Pair("MA_material_7", null), new Pair("MA_material_5", null),
			new Pair("MA_material_6", null), new Pair("MA_material_4", null), new Pair("MA_material_1", null),
			new Pair("MA_material_3", null), new Pair("MA_material_2", null)};
	@AnyLogicInternalCodegenAPI
	protected static final int _plot = 2;
	@AnyLogicInternalCodegenAPI
	protected static final int _dragline = 3;
	@AnyLogicInternalCodegenAPI
	protected static final int _text3 = 4;
	@AnyLogicInternalCodegenAPI
	protected static final int _text = 5;
	@AnyLogicInternalCodegenAPI
	protected static final int _text4 = 6;
	@AnyLogicInternalCodegenAPI
	protected static final int _SHAPE_NEXT_ID_xjal = 7;
	@AnyLogicCustomSerialization(AnyLogicCustomSerializationMode.REFERENCE)
	public transient Main main;
	@AnyLogicInternalCodegenAPI
	public static LinkToAgentAnimationSettings _connectedHaulUnits_commonAnimationSettings_xjal;
	/**
	 * Two-way link set: getBidirectionalPeer_xjal pairs each truck's connectedLoadUnit with this
	 * collection. Messages that arrive over the link reach only the statechart, through
	 * _onReceive_connectedHaulUnits_xjal.
	 */
	public LinkToAgentCollection<HaulUnit, LoadUnit> connectedHaulUnits = new LinkToAgentCollectionImpl<HaulUnit, LoadUnit>(this,
			_connectedHaulUnits_commonAnimationSettings_xjal()) {
		@Override
		@AnyLogicInternalCodegenAPI
		public AbstractLinkToAgent<LoadUnit, HaulUnit> getBidirectionalPeer_xjal(HaulUnit _agent_xjal) {
			return _agent_xjal.connectedLoadUnit;
		}

		@AnyLogicInternalCodegenAPI
		public boolean isDeliverToAgent_xjal() {
			return true;
		}

		@AnyLogicInternalCodegenAPI
		public void onReceive(Object msg, Agent sender) {
			LoadUnit.this._onReceive_connectedHaulUnits_xjal(msg, sender);
		}
	};
	@AnyLogicInternalCodegenAPI
	public static LinkToAgentAnimationSettings _connectedLoadLocation_commonAnimationSettings_xjal;
	/**
	 * Single two-way link to the location being worked. reEvaluateLoadLocation disconnects it from
	 * the old location and connects it to the next one before the unit travels.
	 */
	public LinkToAgent<LoadLocation, LoadUnit> connectedLoadLocation = new LinkToAgentImpl<LoadLocation, LoadUnit>(this,
			_connectedLoadLocation_commonAnimationSettings_xjal()) {
		@Override
		@AnyLogicInternalCodegenAPI
		public AbstractLinkToAgent<LoadUnit, LoadLocation> getBidirectionalPeer_xjal(LoadLocation _agent_xjal) {
			return _agent_xjal.connectedLoadUnits;
		}
	};
	@AnyLogicInternalCodegenAPI
	private static final long serialVersionUID = -8493221638881683304L;
//</editor-fold>

	@AnyLogicInternalCodegenAPI
	public int _initFaceID_DefaultValue_xjal() {
		return 0;
	}

	/**
	 * Every set_ method here follows one pattern: it compares the values, stores the new one,
	 * calls the change hook with the old value, then calls onChange, which re-tests the condition
	 * transitions. Doubles are compared with !=, so setting NaN runs the hook every time.
	 * ResourcePool values are compared by reference.
	 */
	public void set_initFaceID(int value) {
		if(value != this.initFaceID) {
			int _oldValue_xjal = this.initFaceID;
			this.initFaceID = value;
			this.onChange_initFaceID_xjal(_oldValue_xjal);
			this.onChange();
		}

	}

	/**
	 * Re-runs the change hook with the current value passed as oldValue; every no-argument
	 * onChange_ method in this class does the same.
	 */
	protected void onChange_initFaceID() {
		this.onChange_initFaceID_xjal(this.initFaceID);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_initFaceID_xjal(int oldValue) {
	}

	@AnyLogicInternalCodegenAPI
	public boolean _isShovel_DefaultValue_xjal() {
		return false;
	}

	public void set_isShovel(boolean value) {
		if(value != this.isShovel) {
			boolean _oldValue_xjal = this.isShovel;
			this.isShovel = value;
			this.onChange_isShovel_xjal(_oldValue_xjal);
			this.onChange();
		}

	}

	protected void onChange_isShovel() {
		this.onChange_isShovel_xjal(this.isShovel);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_isShovel_xjal(boolean oldValue) {
	}

	@AnyLogicInternalCodegenAPI
	public double _averageSpeed_DefaultValue_xjal() {
		return 0.0D;
	}

	public void set_averageSpeed(double value) {
		if(value != this.averageSpeed) {
			double _oldValue_xjal = this.averageSpeed;
			this.averageSpeed = value;
			this.onChange_averageSpeed_xjal(_oldValue_xjal);
			this.onChange();
		}

	}

	protected void onChange_averageSpeed() {
		this.onChange_averageSpeed_xjal(this.averageSpeed);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_averageSpeed_xjal(double oldValue) {
	}

	@AnyLogicInternalCodegenAPI
	public double _baseLoadingTime_DefaultValue_xjal() {
		return 0.0D;
	}

	public void set_baseLoadingTime(double value) {
		if(value != this.baseLoadingTime) {
			double _oldValue_xjal = this.baseLoadingTime;
			this.baseLoadingTime = value;
			this.onChange_baseLoadingTime_xjal(_oldValue_xjal);
			this.onChange();
		}

	}

	protected void onChange_baseLoadingTime() {
		this.onChange_baseLoadingTime_xjal(this.baseLoadingTime);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_baseLoadingTime_xjal(double oldValue) {
	}

	@AnyLogicInternalCodegenAPI
	public double _baseSpotTime_DefaultValue_xjal() {
		return 0.0D;
	}

	public void set_baseSpotTime(double value) {
		if(value != this.baseSpotTime) {
			double _oldValue_xjal = this.baseSpotTime;
			this.baseSpotTime = value;
			this.onChange_baseSpotTime_xjal(_oldValue_xjal);
			this.onChange();
		}

	}

	protected void onChange_baseSpotTime() {
		this.onChange_baseSpotTime_xjal(this.baseSpotTime);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_baseSpotTime_xjal(double oldValue) {
	}

	@AnyLogicInternalCodegenAPI
	public ResourcePool _loadUnitPool_DefaultValue_xjal() {
		return null;
	}

	public void set_loadUnitPool(ResourcePool value) {
		if(value != this.loadUnitPool) {
			ResourcePool _oldValue_xjal = this.loadUnitPool;
			this.loadUnitPool = value;
			this.onChange_loadUnitPool_xjal(_oldValue_xjal);
			this.onChange();
		}

	}

	protected void onChange_loadUnitPool() {
		this.onChange_loadUnitPool_xjal(this.loadUnitPool);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_loadUnitPool_xjal(ResourcePool oldValue) {
	}

	@AnyLogicInternalCodegenAPI
	public boolean _sequenceBased_DefaultValue_xjal() {
		return false;
	}

	public void set_sequenceBased(boolean value) {
		if(value != this.sequenceBased) {
			boolean _oldValue_xjal = this.sequenceBased;
			this.sequenceBased = value;
			this.onChange_sequenceBased_xjal(_oldValue_xjal);
			this.onChange();
		}

	}

	protected void onChange_sequenceBased() {
		this.onChange_sequenceBased_xjal(this.sequenceBased);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_sequenceBased_xjal(boolean oldValue) {
	}

	@AnyLogicInternalCodegenAPI
	public boolean _useSurgeLoader_DefaultValue_xjal() {
		return false;
	}

	public void set_useSurgeLoader(boolean value) {
		if(value != this.useSurgeLoader) {
			boolean _oldValue_xjal = this.useSurgeLoader;
			this.useSurgeLoader = value;
			this.onChange_useSurgeLoader_xjal(_oldValue_xjal);
			this.onChange();
		}

	}

	protected void onChange_useSurgeLoader() {
		this.onChange_useSurgeLoader_xjal(this.useSurgeLoader);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_useSurgeLoader_xjal(boolean oldValue) {
	}

	@AnyLogicInternalCodegenAPI
	public double _SLMTBF_DefaultValue_xjal() {
		return 0.0D;
	}

	public void set_SLMTBF(double value) {
		if(value != this.SLMTBF) {
			double _oldValue_xjal = this.SLMTBF;
			this.SLMTBF = value;
			this.onChange_SLMTBF_xjal(_oldValue_xjal);
			this.onChange();
		}

	}

	protected void onChange_SLMTBF() {
		this.onChange_SLMTBF_xjal(this.SLMTBF);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_SLMTBF_xjal(double oldValue) {
		// Unlike most hooks in this class, this one pushes the new value into a block, so a
		// runtime change to SLMTBF alters failure arrivals at once.
		// failure arrival rate is the inverse of the mean time between failures (in minutes)
		double _value = 1.0D / this.SLMTBF;
		_value = PER_MINUTE.convertTo(_value, PER_SECOND);
		this.startSLFail.set_rate(_value);
	}

	@AnyLogicInternalCodegenAPI
	public double _SLMTTR_DefaultValue_xjal() {
		return 0.0D;
	}

	public void set_SLMTTR(double value) {
		if(value != this.SLMTTR) {
			double _oldValue_xjal = this.SLMTTR;
			this.SLMTTR = value;
			this.onChange_SLMTTR_xjal(_oldValue_xjal);
			this.onChange();
		}

	}

	protected void onChange_SLMTTR() {
		this.onChange_SLMTTR_xjal(this.SLMTTR);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_SLMTTR_xjal(double oldValue) {
	}

	@AnyLogicInternalCodegenAPI
	public double _SLRate_DefaultValue_xjal() {
		return 0.0D;
	}

	public void set_SLRate(double value) {
		if(value != this.SLRate) {
			double _oldValue_xjal = this.SLRate;
			this.SLRate = value;
			this.onChange_SLRate_xjal(_oldValue_xjal);
			this.onChange();
		}

	}

	protected void onChange_SLRate() {
		this.onChange_SLRate_xjal(this.SLRate);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_SLRate_xjal(double oldValue) {
		// Passes SLRate through without unit conversion, so it must already be in the units
		// maxInputRate expects. Changing SLRate resets the conveyor's maximum input rate immediately.
		this.bulkConveyor.set_maxInputRate(this.SLRate);
	}

	@AnyLogicInternalCodegenAPI
	public double _SLSize_DefaultValue_xjal() {
		return 0.0D;
	}

	public void set_SLSize(double value) {
		if(value != this.SLSize) {
			double _oldValue_xjal = this.SLSize;
			this.SLSize = value;
			this.onChange_SLSize_xjal(_oldValue_xjal);
			this.onChange();
		}

	}

	protected void onChange_SLSize() {
		this.onChange_SLSize_xjal(this.SLSize);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_SLSize_xjal(double oldValue) {
		// Resizes the hopper at once. The above and below thresholds are computed from the tank's
		// capacity, so they move with it.
		surgeHopperTank.set_capacity(SLSize);
	}

	@AnyLogicInternalCodegenAPI
	public double _bucketSize_DefaultValue_xjal() {
		return 0.0;
	}

	public void set_bucketSize(double value) {
		// Same contract as the other setters, written with an early return. The hopper thresholds
		// are computed from bucketSize by the tank callbacks rather than copied into the tank.
		if(value == bucketSize) {
			return;
		}
		double _oldValue_xjal = bucketSize;
		bucketSize = value;
		onChange_bucketSize_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_bucketSize() {
		onChange_bucketSize_xjal(bucketSize);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_bucketSize_xjal(double oldValue) {}

	@Override
	public void setParametersToDefaultValues() {
		super.setParametersToDefaultValues();
		initFaceID = _initFaceID_DefaultValue_xjal();
		isShovel = _isShovel_DefaultValue_xjal();
		averageSpeed = _averageSpeed_DefaultValue_xjal();
		baseLoadingTime = _baseLoadingTime_DefaultValue_xjal();
		baseSpotTime = _baseSpotTime_DefaultValue_xjal();
		loadUnitPool = _loadUnitPool_DefaultValue_xjal();
		sequenceBased = _sequenceBased_DefaultValue_xjal();
		useSurgeLoader = _useSurgeLoader_DefaultValue_xjal();
		SLMTBF = _SLMTBF_DefaultValue_xjal();
		SLMTTR = _SLMTTR_DefaultValue_xjal();
		SLRate = _SLRate_DefaultValue_xjal();
		SLSize = _SLSize_DefaultValue_xjal();
		bucketSize = _bucketSize_DefaultValue_xjal();
	}

	@Override
	public boolean setParameter(String _name_xjal, Object _value_xjal, boolean _callOnChange_xjal) {
		switch(_name_xjal) {
		case "initFaceID":
			if(_callOnChange_xjal) {
				set_initFaceID(((Number)_value_xjal).intValue());
			} else {
				initFaceID = ((Number)_value_xjal).intValue();
			}
			return true;
		case "isShovel":
			if(_callOnChange_xjal) {
				set_isShovel((Boolean)_value_xjal);
			} else {
				isShovel = (Boolean)_value_xjal;
			}
			return true;
		case "averageSpeed":
			if(_callOnChange_xjal) {
				set_averageSpeed(((Number)_value_xjal).doubleValue());
			} else {
				averageSpeed = ((Number)_value_xjal).doubleValue();
			}
			return true;
		case "baseLoadingTime":
			if(_callOnChange_xjal) {
				set_baseLoadingTime(((Number)_value_xjal).doubleValue());
			} else {
				baseLoadingTime = ((Number)_value_xjal).doubleValue();
			}
			return true;
		case "baseSpotTime":
			if(_callOnChange_xjal) {
				set_baseSpotTime(((Number)_value_xjal).doubleValue());
			} else {
				baseSpotTime = ((Number)_value_xjal).doubleValue();
			}
			return true;
		case "loadUnitPool":
			if(_callOnChange_xjal) {
				set_loadUnitPool((ResourcePool)_value_xjal);
			} else {
				loadUnitPool = (ResourcePool)_value_xjal;
			}
			return true;
		case "sequenceBased":
			if(_callOnChange_xjal) {
				set_sequenceBased((Boolean)_value_xjal);
			} else {
				sequenceBased = (Boolean)_value_xjal;
			}
			return true;
		case "useSurgeLoader":
			if(_callOnChange_xjal) {
				set_useSurgeLoader((Boolean)_value_xjal);
			} else {
				useSurgeLoader = (Boolean)_value_xjal;
			}
			return true;
		case "SLMTBF":
			if(_callOnChange_xjal) {
				set_SLMTBF(((Number)_value_xjal).doubleValue());
			} else {
				SLMTBF = ((Number)_value_xjal).doubleValue();
			}
			return true;
		case "SLMTTR":
			if(_callOnChange_xjal) {
				set_SLMTTR(((Number)_value_xjal).doubleValue());
			} else {
				SLMTTR = ((Number)_value_xjal).doubleValue();
			}
			return true;
		case "SLRate":
			if(_callOnChange_xjal) {
				set_SLRate(((Number)_value_xjal).doubleValue());
			} else {
				SLRate = ((Number)_value_xjal).doubleValue();
			}
			return true;
		case "SLSize":
			if(_callOnChange_xjal) {
				set_SLSize(((Number)_value_xjal).doubleValue());
			} else {
				SLSize = ((Number)_value_xjal).doubleValue();
			}
			return true;
		case "bucketSize":
			if(_callOnChange_xjal) {
				set_bucketSize(((Number)_value_xjal).doubleValue());
			} else {
				bucketSize = ((Number)_value_xjal).doubleValue();
			}
			return true;
		}
		return super.setParameter(_name_xjal, _value_xjal, _callOnChange_xjal);
	}

	@Override
	public <T> T getParameter(String _name_xjal) {
		Object _result_xjal;

		switch(_name_xjal) {
		case "initFaceID":
			_result_xjal = initFaceID;
			break;
		case "isShovel":
			_result_xjal = isShovel;
			break;
		case "averageSpeed":
			_result_xjal = averageSpeed;
			break;
		case "baseLoadingTime":
			_result_xjal = baseLoadingTime;
			break;
		case "baseSpotTime":
			_result_xjal = baseSpotTime;
			break;
		case "loadUnitPool":
			_result_xjal = loadUnitPool;
			break;
		case "sequenceBased":
			_result_xjal = sequenceBased;
			break;
		case "useSurgeLoader":
			_result_xjal = useSurgeLoader;
			break;
		case "SLMTBF":
			_result_xjal = SLMTBF;
			break;
		case "SLMTTR":
			_result_xjal = SLMTTR;
			break;
		case "SLRate":
			_result_xjal = SLRate;
			break;
		case "SLSize":
			_result_xjal = SLSize;
			break;
		case "bucketSize":
			_result_xjal = bucketSize;
			break;
		default:
			_result_xjal = super.getParameter(_name_xjal);
		}

		return (T)_result_xjal;
	}

	@Override
	public String[] getParameterNames() {
		// Cached in a static field on the first call, so every instance shares one array: the
		// superclass's names first, then this class's 13 in declaration order. Callers get the
		// cached array itself.
		String[] result = _parameterNames_xjal;
		if(result == null){
			List<String> list = new ArrayList<>(Arrays.asList(super.getParameterNames()));
			list.add("initFaceID");
			list.add("isShovel");
			list.add("averageSpeed");
			list.add("baseLoadingTime");
			list.add("baseSpotTime");
			list.add("loadUnitPool");
			list.add("sequenceBased");
			list.add("useSurgeLoader");
			list.add("SLMTBF");
			list.add("SLMTTR");
			list.add("SLRate");
			list.add("SLSize");
			list.add("bucketSize");
			result = list.toArray(new String[list.size()]);
			_parameterNames_xjal = result;
		}
		return result;
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public Map<String, IElementDescriptor> getElementDesciptors() {
		return elementDesciptors_xjal;
	}

	@Override
	public Scale getScale() {
	   return scale;
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public String getNameOf(EventTimeout _e) {
		if(_e == randomMoveEvent) return "randomMoveEvent";
		if(_e == call4PM) return "call4PM";
		if(_e == randomDelayLU) return "randomDelayLU";
		if(_e == randomStandByLU) return "randomStandByLU";
		if(_e == randomFailLU) return "randomFailLU";
		if(_e == _plot_autoUpdateEvent_xjal) return "plot auto update event";
		return super.getNameOf(_e);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public EventTimeout.Mode getModeOf(EventTimeout _e) {
		if(_e == randomMoveEvent) return EVENT_TIMEOUT_MODE_USER;
		if(_e == call4PM) return EVENT_TIMEOUT_MODE_ONCE;
		if(_e == randomDelayLU) return EVENT_TIMEOUT_MODE_ONCE;
		if(_e == randomStandByLU) return EVENT_TIMEOUT_MODE_ONCE;
		if(_e == randomFailLU) return EVENT_TIMEOUT_MODE_ONCE;
		if(_e == _plot_autoUpdateEvent_xjal) return EVENT_TIMEOUT_MODE_CYCLIC;
		return super.getModeOf(_e);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public double getFirstOccurrenceTime(EventTimeout _e) {
		if(_e == randomMoveEvent) {
			return toModelTime(1.0, MINUTE);
		}
		if(_e == call4PM) {
			return toModelTime(1.0, MINUTE);
		}
		if(_e == randomDelayLU) {
			return toModelTime(1.0, MINUTE);
		}
		if(_e == randomStandByLU) {
			return toModelTime(1.0, MINUTE);
		}
		if(_e == randomFailLU) {
			return toModelTime(1.0, MINUTE);
		}
		if(_e == _plot_autoUpdateEvent_xjal) {
			return toModelTime(1.0, MINUTE);
		}
		return super.getFirstOccurrenceTime(_e);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public double evaluateTimeoutOf(EventTimeout _e) {
		if(_e == randomMoveEvent) {
			return toModelTime(1.0, MINUTE);
		}
		if(_e == _plot_autoUpdateEvent_xjal) {
			return toModelTime(1.0, MINUTE);
		}
		return super.evaluateTimeoutOf(_e);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(EventTimeout _e) {
		if((_e==randomMoveEvent)) {
			// Random relocation applies only to units not driven by a schedule sequence;
			// reEvaluateLoadLocation(true) queues a priority-2 move task when a new location is
			// found.
			if(!sequenceBased && !main.noDelayExperiment) reEvaluateLoadLocation(true);
		} else
		if((_e==call4PM)) {
			if(!main.noDelayExperiment){
				// schedule the next planned maintenance of this unit, then apply the one that is due now
				Object nextPM = selectFrom(DBDescriptor.lu_pm).where(DBDescriptor.lu_pm.lu_id.eq(equipID).and(DBDescriptor.lu_pm.event_time.gt(time()))).orderBy(DBDescriptor.lu_pm.event_time.asc()).firstResult(DBDescriptor.lu_pm.event_time);
				// The next maintenance time is the earliest lu_pm row for this unit strictly after
				// now, and the event is re-armed by the gap: a row at 480 read at 300 fires it
				// again 180 later. If no later row exists, the event is not restarted.
				if(nextPM != null) call4PM.restart(((Double)nextPM)-time());
				// Downtime is applied only once model time is past 1; an earlier firing only
				// schedules the next maintenance.
				if(time() > 1){
					// The row treated as due is the latest one at or before now, read for its
					// downtime.
					double downTime = selectFrom(DBDescriptor.lu_pm).where(DBDescriptor.lu_pm.lu_id.eq(equipID).and(DBDescriptor.lu_pm.event_time.loe(time()))).orderBy(DBDescriptor.lu_pm.event_time.desc()).firstResult(DBDescriptor.lu_pm.downtime);
					// nextExpectedUpTime grows from max(now, previous value), and the downtime is
					// added to repairTime; the maintenance task takes that repairTime as its
					// length when it seizes the unit.
					nextExpectedUpTime = Math.max(time(), nextExpectedUpTime) + downTime;
					repairTime += downTime;
					isCalled4PM = true;
					boolean addTask = true;
					// A failure or maintenance task still counted by seize4Down is relabelled as
					// maintenance instead of adding another. Because onSeizeUnit reads repairTime
					// only at seize time, that waiting task picks up the added downtime.
					for(int iLoop = seize4Down.size()-1; iLoop>=0; iLoop--) {
						if(seize4Down.get(iLoop).taskType == TaskTypeList.tskPM || seize4Down.get(iLoop).taskType == TaskTypeList.tskFail) {
							seize4Down.get(iLoop).set_taskType(TaskTypeList.tskPM);
							addTask = false;
						}
					}
					// Otherwise a new maintenance task with priority 3 and length repairTime
					// enters the down flow at enterDownTask.
					if(addTask) enterDownTask.take(new EquipmentTask(equipID, TaskTypeList.tskPM, 3, repairTime, 0));
				}
			}
		} else
		if((_e==randomDelayLU)) {
			if(!main.noDelayExperiment){
				// The first holder whose luTypeID equals this unit's equipTypeID supplies both the
				// duration and the time-between draws.
				DistributionHolder dst = UtilitiesCollection.findFirst(main.distributionHolders, (d)->{return d.luTypeID == equipTypeID;});
				// A delay is added only after time 1, with no repair pending, while the unit is
				// available and not waiting for an assignment; the event is re-armed either way.
				if(time() > 1 && repairTime == 0 && inState(availableState) && !inState(waiting4Assignment)) addDelay(dst.luTTDDistribution());
				double nextTBD = dst.luTBDDistribution();
				// The restart gives its gap in MINUTE, whatever the model time unit.
				randomDelayLU.restart(nextTBD, MINUTE);
			}
		} else
		if((_e==randomStandByLU)) {
			if(!main.noDelayExperiment){
				DistributionHolder dst = UtilitiesCollection.findFirst(main.distributionHolders, (d)->{return d.luTypeID == equipTypeID;});
				// Same guards as the delay branch; a standby adds standByLength through
				// addStandBy, and the event is re-armed with a time-between-standbys sample.
				if(time() > 1 && repairTime == 0 && inState(availableState) && !inState(waiting4Assignment)) addStandBy(dst.luTTSDistribution());
				double nextTBS = dst.luTBSDistribution();
				randomStandByLU.restart(nextTBS, MINUTE);
			}
		} else
		if((_e==randomFailLU)) {
			if(!main.noDelayExperiment){
				DistributionHolder dst = UtilitiesCollection.findFirst(main.distributionHolders, (d)->{return d.luTypeID == equipTypeID;});
				// Unlike delays, a failure does not require repairTime to be 0, so it can stack on
				// a pending repair. It is suppressed while a maintenance call is active.
				if(time() > 1 && inState(availableState) && !inState(waiting4Assignment) && !isCalled4PM){
					double downTime = dst.luTTRDistribution();
					nextExpectedUpTime = Math.max(time(), nextExpectedUpTime) + downTime;
					repairTime += downTime;
					boolean addTask = true;
					for(int iLoop = seize4Down.size()-1; iLoop>=0; iLoop--) {
						// Only one failure task is kept waiting; one already in seize4Down absorbs
						// the extra repairTime when it seizes the unit.
						if(seize4Down.get(iLoop).taskType == TaskTypeList.tskFail) addTask = false;
					}
					// Failure tasks carry priority 10, against 3 for maintenance, 6 for delay and
					// standby, and 2 or 5 for moves.
					if(addTask) enterDownTask.take(new EquipmentTask(equipID, TaskTypeList.tskFail, 10, repairTime, 0));
				}
				double nextTBF = dst.luTBFDistribution();
				randomFailLU.restart(nextTBF, MINUTE);	
			}
		} else
		if(_e == _plot_autoUpdateEvent_xjal){
			// Pulls one sample from each data set; the DataSet updaters skip a time value they
			// have already recorded.
			plot.updateData();
		} else
		{
			super.executeActionOf(_e);
		}
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public String getNameOf(Statechart _s) {
		if(_s == statechart) return "statechart";
		return super.getNameOf(_s);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public int getIdOf(Statechart _s) {
		// The statechart is registered with id 1 in this class.
		if(_s == statechart) return 1;
		return super.getIdOf(_s);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(Statechart _s) {
		if(_s == statechart) {
			// The statechart always starts in inActive; the unit becomes active only when a
			// msgActive message arrives.
			enterState(inActive, true);
		} else
		{
			super.executeActionOf(_s);
		}
	}

	/**
	 * States of the unit's statechart. inActive and active keep the default container, and history
	 * sits inside active as the resume point. exitInnerStates climbs these container links.
	 */
	public enum statechart_state implements IStatechartState<LoadUnit,statechart_state> 
	{
		inActive, active, working () {
			@AnyLogicInternalCodegenAPI
			@Override public statechart_state getContainerState() {
				return active;
			}
		}, hanging () {
			@AnyLogicInternalCodegenAPI
			@Override public statechart_state getContainerState() {
				return working;
			}
		}, loading () {
			@AnyLogicInternalCodegenAPI
			@Override public statechart_state getContainerState() {
				return working;
			}
		}, waiting4Assignment () {
			@AnyLogicInternalCodegenAPI
			@Override public statechart_state getContainerState() {
				return moving;
			}
		}, moving () {
			@AnyLogicInternalCodegenAPI
			@Override public statechart_state getContainerState() {
				return active;
			}
		}, moving2LoadLocation () {
			@AnyLogicInternalCodegenAPI
			@Override public statechart_state getContainerState() {
				return moving;
			}
		}, history () {
			@AnyLogicInternalCodegenAPI
			@Override public statechart_state getContainerState() {
				return active;
			}
		};

		@AnyLogicInternalCodegenAPI
		private Collection<statechart_state> _simpleStatesDeep_xjal;

		@AnyLogicInternalCodegenAPI
		public Collection<statechart_state> getSimpleStatesDeep() {
			Collection<statechart_state> result = _simpleStatesDeep_xjal;
			if (result == null) {
				_simpleStatesDeep_xjal = (result = calculateAllSimpleStatesDeep());
			}
			return result;
		}

		@AnyLogicInternalCodegenAPI
		private Set<statechart_state> _fullState_xjal;

		/**
		 * Same lazy caching as getSimpleStatesDeep, for the set of states active together with
		 * this one.
		 */
		public Set<statechart_state> getFullState() {
			Set<statechart_state> result = _fullState_xjal;
			if (result == null) {
				_fullState_xjal = (result = calculateFullState());
			}
			return result;
		}

		@AnyLogicInternalCodegenAPI
		private Set<statechart_state> _statesInside_xjal;

		@AnyLogicInternalCodegenAPI
		public Set<statechart_state> getStatesInside() {
			Set<statechart_state> result = _statesInside_xjal;
			if (result == null) {
				_statesInside_xjal = (result = calculateStatesInside());
			}
			return result;
		}

		@AnyLogicInternalCodegenAPI
		@Override public Statechart<statechart_state> getStatechart(LoadUnit _a) {
			return _a.statechart;
		}
	}
	
	@AnyLogicInternalCodegenAPI
	private void enterState(statechart_state self, boolean destination){
		switch (self) {
			case inActive:
				logToDBEnterState(statechart,self);
				statechart.setActiveState_xjal(inActive);
				// Pairs with exitState(inActive), which adds the elapsed time to inActiveTime.
				startInActiveTime = time();
				transition21.start();
				break;
			case active:
				logToDBEnterState(statechart,self);
				// The unit tells itself it is available, then wakes the trucks that were marked
				// delayed in seize4Loading while it was inactive. deliver acts immediately, so
				// each truck reacts before the loop moves on.
				deliver(EquipmentMessageList.msgAvailable, this);
				for (int i = seize4Loading.size() - 1; i >= 0; i--) {
					HaulUnit hu = seize4Loading.get(i);
					if (hu.isInDelayinQ) {
						hu.isInDelayinQ = false;
						deliver(EquipmentMessageList.msgActive, hu);
						deliver(EquipmentMessageList.msgProduction, hu);
					}
				}
				// Armed for the whole active period; msgInActive from any sub-state returns the
				// unit to inActive.
				transition26.start();
				if (destination) {
					enterState(working, true);
				}
				break;
			case working:
				logToDBEnterState(statechart,self);
				deliver(EquipmentMessageList.msgProduction, this);
				// Entering working closes a cycle: saveCycle logs the accumulators gathered since
				// the last entry and zeroes them, so every return from moving or inactivity writes
				// one row.
				saveCycle();
				// Reopens bucket dumping if the hopper has room for a full bucket. With capacity
				// 100 and bucketSize 15, a level of 70 unblocks the hold; a level of 90 leaves it
				// as the tank callbacks set it.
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
				// Three ways out of hanging: msgLoadingStarted leads to loading, msgHasToMove
				// leads to waiting4Assignment, and currentSchedule becoming null leads to
				// waiting4Assignment through the condition transition.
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
				// Announces standby to itself, then arms the ten-minute retry and both travel
				// messages.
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
				// Travel is reported to the unit itself as a delay; the time is summed into
				// moveTime on exit.
				deliver(EquipmentMessageList.msgDelay, this);
				startMoveTime = time();
				transition17.start();
				transition22.start();
				transition30.start();
				break;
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
				if (!source || t != transition21){
					transition21.cancel();
				}
				// A unit that entered at 100 and leaves at 130 adds 30 to inActiveTime.
				inActiveTime += time() - startInActiveTime;
				break;
			case active:
				logToDBExitState(statechart,self);
				logToDB(statechart,t,self);
				if (source){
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
		// Starts at the active leaf and climbs container links. The destination is not exited
		// here; the calling exitState finishes it after this loop returns.
		for (statechart_state s= statechart.getActiveSimpleState(); s!=destination; s = s.getContainerState()){
			exitState(s, null, false);
		}
	}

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
			exitState(waiting4Assignment, self, true);
			reEvaluateLoadLocation(false);
			enterState(waiting4Assignment, true);
			return;
		}
		super.executeActionOf(self);
	}
	
	@AnyLogicInternalCodegenAPI
	public double evaluateTimeoutOf(TransitionTimeout t) {
		// The retry interval is ten minutes, converted to model time.
		if (t == transition24) {
			return toModelTime(10, MINUTE);
		}
		return super.evaluateTimeoutOf(t);
	}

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
			// && binds tighter than ||, so this is true when a next schedule sits at the last
			// visited node, or whenever currentSchedule is set. For example, nextSchedule at node
			// A, lastVisitedNode A and currentSchedule null gives true.
			if (nextSchedule != null && nextSchedule.loadLocation.locationNode == lastVisitedNode || currentSchedule!= null) {
				return true;
			}
			return false;
		}
		if (t == transition) {
			// Hanging leaves for waiting4Assignment as soon as the unit has no current schedule.
			if (currentSchedule == null) {
				return true;
			}
			return false;
		}
		return super.testConditionOf(t);
	}
	
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(TransitionCondition self) {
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
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				return msg.equals(EquipmentMessageList.msgActive);
		}
		if (t == transition26) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				return msg.equals(EquipmentMessageList.msgInActive);
		}
		if (t == transition18) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				return msg.equals(EquipmentMessageList.msgLoadingStarted);
		}
		if (t == transition20) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				return msg.equals(EquipmentMessageList.msgLoadingCompleted);
		}
		if (t == transition23) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				return msg.equals(EquipmentMessageList.msgHasToMove);
		}
		if (t == transition25) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				return msg.equals(EquipmentMessageList.msgTravelCompleted);
		}
		if (t == transition16) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				return msg.equals(EquipmentMessageList.msgTravelStarted);
		}
		if (t == transition17) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				return msg.equals(EquipmentMessageList.msgTravelCompleted);
		}
		if (t == transition30) {
			if (!(message instanceof EquipmentMessageList)) {
				return false;
			}
				EquipmentMessageList msg = (EquipmentMessageList)message;
				return msg.equals(EquipmentMessageList.msgRerouting);
		}
		return super.testMessageOf(t,message);
	}

	@AnyLogicInternalCodegenAPI
	public void executeActionOf(TransitionMessage self, Object message) {
		// transition21 enters active with destination false and then goes through history, so the
		// unit resumes the sub-state it last left instead of its default. transition26 exits
		// active together with all of its inner states.
		if (self == transition21) {
			exitState(inActive, self, true);
			enterState(active, false);
			enterState(history, true);
			return;
		}
		if (self == transition26) {
			exitState(active, self, true);
			enterState(inActive, true);
			return;
		}
		if (self == transition18) {
			exitState(hanging, self, true);
			enterState(loading, true);
			return;
		}
		if (self == transition20) {
			exitState(loading, self, true);
			// Every msgLoadingCompleted returns loading to hanging, so each truck served makes one
			// round trip between hanging and loading.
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
		if (self == transition30) {
			exitState(moving2LoadLocation, self, true);
			// Rerouting during a trip drops back to waiting4Assignment without leaving the moving
			// composite state.
			enterState(waiting4Assignment, true);
			return;
		}
		super.executeActionOf(self, message);
	}
	
	/**
	 * Identity lookups that give each embedded block its name for the engine.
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

  //<editor-fold defaultstate="collapsed" desc="Generated">
  @Override
  public AgentAnimationSettings getAnimationSettingsOf(Agent ao) {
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
    return new Seize<EquipmentTask>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638884832819L;

      @Override
      public ResourcePool resourcePool(EquipmentTask agent) {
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
  }
  /**
   * Capacity 1 lets one move task wait for the unit. Preemption lets a higher-priority request
   * take the unit, and a preempted move leaves through outPreempted to endLUMove.
   */
  private void setupParameters_seize4Move_xjal(Seize<EquipmentTask> self, TableInput _t) {
    self.seizeFromOnePool = true;
    self.seizePolicy = self._seizePolicy_DefaultValue_xjal();
    self.capacity = 1;
    self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();
    self.destinationType = self._destinationType_DefaultValue_xjal();
    self.entityLocationQueue = self._entityLocationQueue_DefaultValue_xjal();
    self.terminatedTaskProcessing = self._terminatedTaskProcessing_DefaultValue_xjal();
    self.suspendResumeEntities = self._suspendResumeEntities_DefaultValue_xjal();
    self.customizeResourceChoice = true;
    self.taskStartBlocksAreConnected = self._taskStartBlocksAreConnected_DefaultValue_xjal();
    self.taskStartBlocks = self._taskStartBlocks_DefaultValue_xjal();
    self.enableTimeout = self._enableTimeout_DefaultValue_xjal();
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
    return new Release<EquipmentTask>(getEngine(), this, null) {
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
    return new Sink(getEngine(), this, null);
  }
  private void setupParameters_endLUMove_xjal(Sink<EquipmentTask> self, TableInput _t) {
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_endLUMove_xjal(Sink<EquipmentTask> self, TableInput _t) {

  }


  @SuppressWarnings("removal")
  protected Sink<EquipmentTask> instantiate_endEquipDown_xjal() {
    return new Sink(getEngine(), this, null);
  }
  private void setupParameters_endEquipDown_xjal(Sink<EquipmentTask> self, TableInput _t) {
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_endEquipDown_xjal(Sink<EquipmentTask> self, TableInput _t) {
  }


  @SuppressWarnings("removal")
  protected Enter<HaulUnit> instantiate_startLoading_xjal() {
    return new Enter(getEngine(), this, null);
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
    return new Exit<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221639154053671L;

      @Override
      public void onExit(HaulUnit agent) {
        _endLoading_onExit_xjal(this,  agent);
      }
    };
  }
  private void setupParameters_endLoading_xjal(Exit<HaulUnit> self, TableInput _t) {
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_endLoading_xjal(Exit<HaulUnit> self, TableInput _t) {
  }


  @SuppressWarnings("removal")
  protected StepMoveTo instantiate_moveLU_xjal() {
    return new StepMoveTo(getEngine(), this, null) {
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
  }
  private void setupParameters_moveLU_xjal(StepMoveTo self, TableInput _t) {
    self.startTripDelaySeconds = self._startTripDelaySeconds_DefaultValue_xjal();
    self.endTripDelaySeconds = self._endTripDelaySeconds_DefaultValue_xjal();
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_moveLU_xjal(StepMoveTo self, TableInput _t) {
    // Places the mover in this agent's environment before the block is created.
    self.setEnvironment(this);
  }


  @SuppressWarnings("removal")
  protected ResourceTaskStart<LoadUnit> instantiate_resourceTaskStart_xjal() {
    return new ResourceTaskStart(getEngine(), this, null);
  }
  private void setupParameters_resourceTaskStart_xjal(ResourceTaskStart<LoadUnit> self, TableInput _t) {
    self.defaultUnitsStart = self._defaultUnitsStart_DefaultValue_xjal();
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_resourceTaskStart_xjal(ResourceTaskStart<LoadUnit> self, TableInput _t) {
  }


  @SuppressWarnings("removal")
  protected Enter<EquipmentTask> instantiate_startLUMove_xjal() {
    return new Enter(getEngine(), this, null);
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
    return new Seize<HaulUnit>(getEngine(), this, null) {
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
  }
  private void setupParameters_seize4Loading_xjal(Seize<HaulUnit> self, TableInput _t) {
    self.seizeFromOnePool = true;
    self.seizePolicy = self._seizePolicy_DefaultValue_xjal();
    // Room for 200 trucks waiting to be loaded directly; canGetInQ decides which of them stay.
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
    return new Delay<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638097413924L;

      @Override
      public double delayTime(HaulUnit agent) {
        return _delay4Loading_delayTime_xjal(this,  agent);
      }
      @AnyLogicInternalCodegenAPI
      public TimeUnits getUnitsForCodeOf_delayTime() {
        return MINUTE;
      }

      @Override
      public void onEnter(HaulUnit agent, double delayTime) {
        _delay4Loading_onEnter_xjal(this,  agent, delayTime);
      }


    };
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
    return new Release<HaulUnit>(getEngine(), this, null) {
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
    return new SelectOutput<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638092972904L;

      @Override
      public boolean condition(HaulUnit agent) {
        return _canGetInQueue_condition_xjal(this,  agent);
      }


    };
  }
  private void setupParameters_canGetInQueue_xjal(SelectOutput<HaulUnit> self, TableInput _t) {
    // Routes by the boolean condition, not by probability; false sends the truck straight to
    // endLoading.
    self.conditionIsProbabilistic = false;
  }
  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_canGetInQueue_xjal(SelectOutput<HaulUnit> self, TableInput _t) {
  }


  @SuppressWarnings("removal")
  protected BulkConveyor instantiate_bulkConveyor_xjal() {
    return new BulkConveyor(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638159295352L;

      @AnyLogicInternalCodegenAPI
      public LengthUnits getUnitsForCodeOf_length() {
        return METER;
      }
      @AnyLogicInternalCodegenAPI
      public SpeedUnits getUnitsForCodeOf_speed() {
        return MPS;
      }
      @AnyLogicInternalCodegenAPI
      public FlowRateUnits getUnitsForCodeOf_maxInputRate() {
        return CUBIC_METER_PER_SECOND;
      }

    };
  }

  /**
   * Length 24 and speed 1.1 are fixed in the METER and MPS units declared above; only maxInputRate
   * depends on a parameter.
   */
  private void setupParameters_bulkConveyor_xjal(BulkConveyor self, TableInput _t) {
    self.lengthDefinedByPath = self._lengthDefinedByPath_DefaultValue_xjal();
    self.length = 24.0;
    self.speed = 1.1;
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
    return new Tank(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638159295352L;

      @AnyLogicInternalCodegenAPI
      public AmountUnits getUnitsForCodeOf_capacity() {
        return CUBIC_METER;
      }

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
  }

  private void setupParameters_surgeHopperTank_xjal(Tank self, TableInput _t) {
    // Capacity is copied from SLSize at creation, and both threshold actions are enabled so the
    // bucket hold follows the fill level.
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
    return new Queue<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -8493221638159295284L;

      @Override
      public void onAtExit(HaulUnit agent) {
        _queueSL_onAtExit_xjal(this,  agent);
      }


    };
  }
  private void setupParameters_queueSL_xjal(Queue<HaulUnit> self, TableInput _t) {
    // Up to 200 trucks can wait for the surge loader; removeHUsfromSLQ reroutes the ones that
    // become ineligible.
    self.capacity = 200;
    self.maximumCapacity = self._maximumCapacity_DefaultValue_xjal();
    self.entityLocation = self._entityLocation_DefaultValue_xjal();
    self.queuing = self._queuing_DefaultValue_xjal();
    self.enableTimeout = self._enableTimeout_DefaultValue_xjal();
    self.enablePreemption = self._enablePreemption_DefaultValue_xjal();
    self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();
    self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();

  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_queueSL_xjal(Queue<HaulUnit>  self, TableInput table) {
  }

  protected Seize<EquipmentTask> instantiate_seize4LoadingSL_xjal() {

    return new Seize<EquipmentTask>(getEngine(), this, null) {
          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221638159295268L;

          @Override
          public ResourcePool resourcePool(EquipmentTask agent) {
            return LoadUnit.this._seize4LoadingSL_resourcePool_xjal(this, agent);
          }

          @Override
          public double priority(EquipmentTask agent) {
            return LoadUnit.this._seize4LoadingSL_priority_xjal(this, agent);
          }

          @Override
          public boolean resourceChoiceCondition(
              EquipmentTask agent,
              Agent unit,
              ResourcePool pool) {
            return LoadUnit.this._seize4LoadingSL_resourceChoiceCondition_xjal(this, agent,unit,pool);
          }

          @Override
          public void onEnter(EquipmentTask agent) {
            LoadUnit.this._seize4LoadingSL_onEnter_xjal(this, agent);
          }

          @Override
          public void onSeizeUnit(EquipmentTask agent, Agent unit) {
            LoadUnit.this._seize4LoadingSL_onSeizeUnit_xjal(this, agent,unit);
          }
        };

  }

  private void setupParameters_seize4LoadingSL_xjal(Seize<EquipmentTask>  self, TableInput table) {

    self.seizeFromOnePool = true;

    self.seizePolicy = self._seizePolicy_DefaultValue_xjal();

    // Bucket tasks use the default queue capacity, unlike seize4Loading's 200.
    self.capacity = self._capacity_DefaultValue_xjal();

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
  private void doBeforeCreate_seize4LoadingSL_xjal(Seize<EquipmentTask>  self, TableInput table) {
  }

  protected Release<EquipmentTask> instantiate_release4SL_xjal() {

    return new Release<EquipmentTask>(getEngine(), this, null) {
          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221638159295284L;

          @Override
          public boolean movingGoHome(EquipmentTask agent, Agent unit) {
            return LoadUnit.this._release4SL_movingGoHome_xjal(this, agent, unit);
          }

          @Override
          public void onExit(EquipmentTask agent) {
            LoadUnit.this._release4SL_onExit_xjal(this, agent);
          }
        };

  }

  private void setupParameters_release4SL_xjal(Release<EquipmentTask>  self, TableInput table) {

    self.releaseMode = self._releaseMode_DefaultValue_xjal();

    self.seizeBlocks = self._seizeBlocks_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_release4SL_xjal(Release<EquipmentTask>  self, TableInput table) {
  }

  protected Source<EquipmentTask> instantiate_startLoadingSL_xjal() {

    return new Source<EquipmentTask>(getEngine(), this, null) {

          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221638159295272L;

          public Agent newEntity() {
            return LoadUnit.this._startLoadingSL_newEntity_xjal(this);
          }
        };

  }

  private void setupParameters_startLoadingSL_xjal(Source<EquipmentTask>  self, TableInput table) {

    // With MANUAL arrivals the block creates tasks only through inject calls. Its output joins
    // wait4hold together with release4SL's output, so each injected task keeps circulating through
    // the bucket loop.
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

    return new Delay<HaulUnit>(getEngine(), this, null) {

          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221638159295347L;

          @Override
          public double delayTime(HaulUnit agent) {
            return LoadUnit.this._delay4Spot_delayTime_xjal(this, agent);
          }

          @AnyLogicInternalCodegenAPI
          public TimeUnits getUnitsForCodeOf_delayTime() {
            return MINUTE;
          }

          @Override
          public void onEnter(HaulUnit agent, double delayTime) {
            LoadUnit.this._delay4Spot_onEnter_xjal(this, agent,delayTime);
          }

          @Override
          public void onExit(HaulUnit agent) {
            LoadUnit.this._delay4Spot_onExit_xjal(this, agent);
          }
        };

  }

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

    return new Delay<HaulUnit>(getEngine(), this, null) {

          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221638159295347L;

          @Override
          public double delayTime(HaulUnit agent) {
            return LoadUnit.this._delay4Leaving_delayTime_xjal(this, agent);
          }

          @AnyLogicInternalCodegenAPI
          public TimeUnits getUnitsForCodeOf_delayTime() {
            return MINUTE;
          }

          @Override
          public void onExit(HaulUnit agent) {
            LoadUnit.this._delay4Leaving_onExit_xjal(this, agent);
          }
        };

  }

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

  protected SelectOutput<HaulUnit> instantiate_usingSurgeLoader_xjal() {

    return new SelectOutput<HaulUnit>(getEngine(), this, null) {
          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221638160070515L;

          @Override
          public boolean condition(HaulUnit agent) {
            return LoadUnit.this._usingSurgeLoader_condition_xjal(this, agent);
          }
        };

  }

  private void setupParameters_usingSurgeLoader_xjal(SelectOutput<HaulUnit>  self, TableInput table) {

    self.conditionIsProbabilistic = false;
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_usingSurgeLoader_xjal(SelectOutput<HaulUnit>  self, TableInput table) {
  }

  protected Seize<EquipmentTask> instantiate_seize4Down_xjal() {

    return new Seize<EquipmentTask>(getEngine(), this, null) {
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
            LoadUnit.this._seize4Down_onSeizeUnit_xjal(this, agent,unit);
          }
        };

  }

  private void setupParameters_seize4Down_xjal(Seize<EquipmentTask>  self, TableInput table) {

    self.seizeFromOnePool = true;

    self.seizePolicy = self._seizePolicy_DefaultValue_xjal();

    self.capacity = self._capacity_DefaultValue_xjal();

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
  private void doBeforeCreate_seize4Down_xjal(Seize<EquipmentTask>  self, TableInput table) {
  }

  protected Delay<EquipmentTask> instantiate_delay4Down_xjal() {

    return new Delay<EquipmentTask>(getEngine(), this, null) {

          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221643180582499L;

          @Override
          public double delayTime(EquipmentTask agent) {
            return LoadUnit.this._delay4Down_delayTime_xjal(this, agent);
          }

          @AnyLogicInternalCodegenAPI
          public TimeUnits getUnitsForCodeOf_delayTime() {
            return MINUTE;
          }

          @Override
          public void onEnter(EquipmentTask agent, double delayTime) {
            LoadUnit.this._delay4Down_onEnter_xjal(this, agent,delayTime);
          }

        };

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

    return new Release<EquipmentTask>(getEngine(), this, null) {
          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221643180663399L;

          @Override
          public boolean movingGoHome(EquipmentTask agent, Agent unit) {
            return LoadUnit.this._release_movingGoHome_xjal(this, agent, unit);
          }

          @Override
          public void onReleaseUnit(EquipmentTask agent, Agent unit) {
            LoadUnit.this._release_onReleaseUnit_xjal(this, agent,unit);
          }
        };

  }

  private void setupParameters_release_xjal(Release<EquipmentTask>  self, TableInput table) {

    self.releaseMode = self._releaseMode_DefaultValue_xjal();

    self.seizeBlocks = self._seizeBlocks_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_release_xjal(Release<EquipmentTask>  self, TableInput table) {
  }

  protected Source<EquipmentTask> instantiate_startSLFail_xjal() {

    return new Source<EquipmentTask>(getEngine(), this, null) {

          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221642442401656L;

          @AnyLogicInternalCodegenAPI
          public RateUnits getUnitsForCodeOf_rate() {
            return PER_MINUTE;
          }

          public Agent newEntity() {
            return LoadUnit.this._startSLFail_newEntity_xjal(this);
          }

          @Override
          public void onAtExit(EquipmentTask agent) {
            LoadUnit.this._startSLFail_onAtExit_xjal(this, agent);
          }
        };

  }

  private void setupParameters_startSLFail_xjal(Source<EquipmentTask>  self, TableInput table) {

    // The arrival type stays at its default while the rate is derived from SLMTBF, as in the
    // change hook.
    self.arrivalType = self._arrivalType_DefaultValue_xjal();

    self.rate = 1.0 / SLMTBF;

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

    return new SelectOutput<EquipmentTask>(getEngine(), this, null) {
          @AnyLogicInternalCodegenAPI
          private static final long serialVersionUID = -8493221642442466920L;

          @Override
          public boolean condition(EquipmentTask agent) {
            return LoadUnit.this._isUsingSurgeLoader_condition_xjal(this, agent);
          }
        };

  }

  private void setupParameters_isUsingSurgeLoader_xjal(SelectOutput<EquipmentTask>  self, TableInput table) {

    self.conditionIsProbabilistic = false;
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_isUsingSurgeLoader_xjal(SelectOutput<EquipmentTask>  self, TableInput table) {
  }

  protected Sink<EquipmentTask> instantiate_endSLFail_xjal() {

    // Raw-type Sink shared by both branches of isUsingSurgeLoader and by service4SLUp.
    return new Sink(getEngine(), this, null);

  }

  private void setupParameters_endSLFail_xjal(Sink<EquipmentTask>  self, TableInput table) {
  }

  @AnyLogicInternalCodegenAPI
  private void doBeforeCreate_endSLFail_xjal(Sink<EquipmentTask>  self, TableInput table) {
  }

  protected Service<EquipmentTask> instantiate_service4SLDown_xjal() {

    return new Service<EquipmentTask>(getEngine(), this, null) {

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
            LoadUnit.this._service4SLDown_onEnter_xjal(this, agent);
          }
        };

  }


  private void setupParameters_service4SLDown_xjal(Service<EquipmentTask> _guiBean_xjal, TableInput _t) {
     // Failure repairs seize only this unit from loadUnitPool, so the unit stops loading while the
     // loader is repaired.
     _guiBean_xjal.seizeFromOnePool = true;
     _guiBean_xjal.queueCapacity = _guiBean_xjal._queueCapacity_DefaultValue_xjal();
     _guiBean_xjal.maximumCapacity = _guiBean_xjal._maximumCapacity_DefaultValue_xjal();
     _guiBean_xjal.destinationType = _guiBean_xjal._destinationType_DefaultValue_xjal();
     _guiBean_xjal.entityLocationQueue = _guiBean_xjal._entityLocationQueue_DefaultValue_xjal();
     _guiBean_xjal.entityLocationDelay = _guiBean_xjal._entityLocationDelay_DefaultValue_xjal();
     _guiBean_xjal.suspendResumeEntities = _guiBean_xjal._suspendResumeEntities_DefaultValue_xjal();
     _guiBean_xjal.customizeResourceChoice = true;
     _guiBean_xjal.enableTimeout = _guiBean_xjal._enableTimeout_DefaultValue_xjal();
     _guiBean_xjal.enablePreemption = _guiBean_xjal._enablePreemption_DefaultValue_xjal();
     _guiBean_xjal.restoreEntityLocationOnExit = _guiBean_xjal._restoreEntityLocationOnExit_DefaultValue_xjal();
     _guiBean_xjal.forceStatisticsCollection = _guiBean_xjal._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_service4SLDown_xjal(Service<EquipmentTask> _guiBean_xjal, TableInput _t) {
  }



  protected Service<EquipmentTask> instantiate_service4SLUp_xjal() {
    return new Service<EquipmentTask>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221642441668391L;

      @Override
      public ResourcePool resourcePool(EquipmentTask agent) {return LoadUnit.this._service4SLUp_resourcePool_xjal(this, agent); }

      @Override
      public double delayTime(EquipmentTask agent) {return LoadUnit.this._service4SLUp_delayTime_xjal(this, agent); }


      @AnyLogicInternalCodegenAPI public TimeUnits getUnitsForCodeOf_delayTime() { return MINUTE; }

      @Override
      public double priority(EquipmentTask agent) {return LoadUnit.this._service4SLUp_priority_xjal(this, agent); }

      @Override
      public boolean resourceChoiceCondition(EquipmentTask agent, Agent unit, ResourcePool pool) {return LoadUnit.this._service4SLUp_resourceChoiceCondition_xjal(this, agent, unit, pool); }

    };
  }

  private void setupParameters_service4SLUp_xjal(Service<EquipmentTask> _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.seizeFromOnePool = true;
     _guiBean_xjal.queueCapacity = _guiBean_xjal._queueCapacity_DefaultValue_xjal();
     _guiBean_xjal.maximumCapacity = _guiBean_xjal._maximumCapacity_DefaultValue_xjal();
     _guiBean_xjal.destinationType = _guiBean_xjal._destinationType_DefaultValue_xjal();
     _guiBean_xjal.entityLocationQueue = _guiBean_xjal._entityLocationQueue_DefaultValue_xjal();
     _guiBean_xjal.entityLocationDelay = _guiBean_xjal._entityLocationDelay_DefaultValue_xjal();
     _guiBean_xjal.suspendResumeEntities = _guiBean_xjal._suspendResumeEntities_DefaultValue_xjal();
     _guiBean_xjal.customizeResourceChoice = true;
     _guiBean_xjal.enableTimeout = _guiBean_xjal._enableTimeout_DefaultValue_xjal();
     _guiBean_xjal.enablePreemption = _guiBean_xjal._enablePreemption_DefaultValue_xjal();
     _guiBean_xjal.restoreEntityLocationOnExit = _guiBean_xjal._restoreEntityLocationOnExit_DefaultValue_xjal();
     _guiBean_xjal.forceStatisticsCollection = _guiBean_xjal._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_service4SLUp_xjal(Service<EquipmentTask> _guiBean_xjal, TableInput _t) {
  }



  protected Delay<EquipmentTask> instantiate_delay4SLDown_xjal() {
    return new Delay<EquipmentTask>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221642441679671L;

      @Override
      public double delayTime(EquipmentTask agent) {return LoadUnit.this._delay4SLDown_delayTime_xjal(this, agent); }


      @AnyLogicInternalCodegenAPI public TimeUnits getUnitsForCodeOf_delayTime() { return MINUTE; }

      @Override
      public void onExit(EquipmentTask agent) {LoadUnit.this._delay4SLDown_onExit_xjal(this, agent); }

    };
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
    return new Hold(getEngine(), this, null);
  }

  private void setupParameters_hold4SL_xjal(Hold<EquipmentTask> _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.mode = _guiBean_xjal._mode_DefaultValue_xjal();
     _guiBean_xjal.nEntitiesForSelfBlock = _guiBean_xjal._nEntitiesForSelfBlock_DefaultValue_xjal();
     _guiBean_xjal.initiallyBlocked = _guiBean_xjal._initiallyBlocked_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_hold4SL_xjal(Hold<EquipmentTask> _guiBean_xjal, TableInput _t) {
  }



  protected Queue<EquipmentTask> instantiate_wait4hold_xjal() {
    return new Queue(getEngine(), this, null);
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
    return new FluidSource(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221639150184291L;

      @AnyLogicInternalCodegenAPI public FlowRateUnits getUnitsForCodeOf_rate() { return CUBIC_METER_PER_SECOND; }
      @AnyLogicInternalCodegenAPI public AmountUnits getUnitsForCodeOf_initialAmount() { return CUBIC_METER; }

    };
  }

  private void setupParameters_fluidSource_xjal(FluidSource _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.maxRate = _guiBean_xjal._maxRate_DefaultValue_xjal();
     // With finite capacity and an initial amount of 0, the source releases only what
     // delay4LoadingSL injects, at a rate of up to 200 in the declared units.
     _guiBean_xjal.rate = 200.0;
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
    return new Delay<EquipmentTask>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221639149876776L;

      @Override
      public double delayTime(EquipmentTask agent) {return LoadUnit.this._delay4LoadingSL_delayTime_xjal(this, agent); }


      @AnyLogicInternalCodegenAPI public TimeUnits getUnitsForCodeOf_delayTime() { return MINUTE; }

      @Override
      public void onExit(EquipmentTask agent) {LoadUnit.this._delay4LoadingSL_onExit_xjal(this, agent); }

    };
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
    return new Hold(getEngine(), this, null);
  }

  private void setupParameters_hold4SLSpot_xjal(Hold<HaulUnit> _guiBean_xjal, TableInput _t) {
     // Lets its configured number of trucks through and then blocks itself; delay4Leaving or the
     // false branch of nonZeroQuan unblocks it, so surge-loaded trucks are spotted one batch at a
     // time.
     _guiBean_xjal.mode = Hold.BLOCK_AFTER_N_ENTITIES;
     _guiBean_xjal.nEntitiesForSelfBlock = _guiBean_xjal._nEntitiesForSelfBlock_DefaultValue_xjal();
     _guiBean_xjal.initiallyBlocked = _guiBean_xjal._initiallyBlocked_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_hold4SLSpot_xjal(Hold<HaulUnit> _guiBean_xjal, TableInput _t) {
  }



  protected SelectOutput<HaulUnit> instantiate_nonZeroQuan_xjal() {
    return new SelectOutput<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221639216981811L;

      @Override
      public boolean condition(HaulUnit agent) {return LoadUnit.this._nonZeroQuan_condition_xjal(this, agent); }

      @Override
      public void onExitFalse(HaulUnit agent) {LoadUnit.this._nonZeroQuan_onExitFalse_xjal(this, agent); }

    };
  }

  private void setupParameters_nonZeroQuan_xjal(SelectOutput<HaulUnit> _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.conditionIsProbabilistic = false;
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_nonZeroQuan_xjal(SelectOutput<HaulUnit> _guiBean_xjal, TableInput _t) {
  }



  protected Valve instantiate_loadTruck_xjal() {
    return new Valve(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221639233024567L;

      public void onDispensed(double amount) {LoadUnit.this._loadTruck_onDispensed_xjal(this, amount); }

      public void onRateChange(double rate) {LoadUnit.this._loadTruck_onRateChange_xjal(this, rate); }

    };
  }

  private void setupParameters_loadTruck_xjal(Valve _guiBean_xjal, TableInput _t) {
     // The valve starts closed at its maximum open rate; delay4Spot opens it through dispense for
     // one truck's quantity.
     _guiBean_xjal.maxOpenRate = true;
     _guiBean_xjal.openRate = _guiBean_xjal._openRate_DefaultValue_xjal();
     _guiBean_xjal.closed = true;
     _guiBean_xjal.showBatchesInFlowchart = _guiBean_xjal._showBatchesInFlowchart_DefaultValue_xjal();
     _guiBean_xjal.actionOnPortion = _guiBean_xjal._actionOnPortion_DefaultValue_xjal();
     _guiBean_xjal.portionSize = _guiBean_xjal._portionSize_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_loadTruck_xjal(Valve _guiBean_xjal, TableInput _t) {
  }



  protected FluidDispose instantiate_fluidDispose_xjal() {
    return new FluidDispose(getEngine(), this, null);
  }

  private void setupParameters_fluidDispose_xjal(FluidDispose _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.showBatchesInFlowchart = _guiBean_xjal._showBatchesInFlowchart_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_fluidDispose_xjal(FluidDispose _guiBean_xjal, TableInput _t) {
  }



  protected Delay<HaulUnit> instantiate_loadingBySL_xjal() {
    return new Delay<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221639232778868L;

      @Override
      public void onExit(HaulUnit agent) {LoadUnit.this._loadingBySL_onExit_xjal(this, agent); }

    };
  }

  private void setupParameters_loadingBySL_xjal(Delay<HaulUnit> _guiBean_xjal, TableInput _t) {
     // Trucks stay until stopDelay or stopDelayForAll releases them, which happens when the valve
     // has dispensed the load or loading is cut short.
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
    return new Enter(getEngine(), this, null);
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
    return new Delay<EquipmentTask>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221638147433076L;

      @Override
      public double delayTime(EquipmentTask agent) {return LoadUnit.this._delay4StateChart_delayTime_xjal(this, agent); }


      // Time unit for delay4StateChart's delay expression.
      @AnyLogicInternalCodegenAPI public TimeUnits getUnitsForCodeOf_delayTime() { return MILLISECOND; }


    };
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
    return new Delay<HaulUnit>(getEngine(), this, null) {
      @AnyLogicInternalCodegenAPI private static final long serialVersionUID = -8493221574792786483L;

      @Override
      public double delayTime(HaulUnit agent) {return LoadUnit.this._delay_delayTime_xjal(this, agent); }


      @AnyLogicInternalCodegenAPI public TimeUnits getUnitsForCodeOf_delayTime() { return MILLISECOND; }


    };
  }

  private void setupParameters_delay_xjal(Delay<HaulUnit> _guiBean_xjal, TableInput _t) {
     _guiBean_xjal.type = _guiBean_xjal._type_DefaultValue_xjal();
     _guiBean_xjal.capacity = _guiBean_xjal._capacity_DefaultValue_xjal();
     // maximumCapacity makes the entry delay unbounded, so any number of arriving trucks pass
     // through it together.
     _guiBean_xjal.maximumCapacity = true;
     _guiBean_xjal.entityLocation = _guiBean_xjal._entityLocation_DefaultValue_xjal();
     _guiBean_xjal.pushProtocol = _guiBean_xjal._pushProtocol_DefaultValue_xjal();
     _guiBean_xjal.restoreEntityLocationOnExit = _guiBean_xjal._restoreEntityLocationOnExit_DefaultValue_xjal();
     _guiBean_xjal.forceStatisticsCollection = _guiBean_xjal._forceStatisticsCollection_DefaultValue_xjal();
  }

  @AnyLogicInternalCodegenAPI private void doBeforeCreate_delay_xjal(Delay<HaulUnit> _guiBean_xjal, TableInput _t) {
  }


  private ResourcePool _seize4Move_resourcePool_xjal(Seize<EquipmentTask> _block_xjal, EquipmentTask agent) {
    return loadUnitPool;
    }

  /**
   * Move tasks carry their own priority: 2 for random moves, 5 for scheduled ones.
   */
  private double _seize4Move_priority_xjal(Seize<EquipmentTask> _block_xjal, EquipmentTask agent) {
    return agent . taskPriority ;
    }



  private boolean _seize4Move_resourceChoiceCondition_xjal(Seize<EquipmentTask> _block_xjal, EquipmentTask agent, Agent unit, ResourcePool pool) {
    // Accepts only this agent, so a move task can never seize another unit in the pool.
    return unit == LoadUnit.this;
    }

  private void _seize4Move_onSeizeUnit_xjal(Seize<EquipmentTask> _block_xjal, EquipmentTask agent, Agent unit) {
    // Once the move task holds the unit, trucks that can no longer queue are rerouted.
    // msgHasToMove then sends hanging to waiting4Assignment; in other states the statechart has no
    // transition armed for it.
    removeHUsFromQ();
    deliver ( EquipmentMessageList . msgHasToMove , LoadUnit.this ) ;
    }


  private boolean _release4move_movingGoHome_xjal(Release<EquipmentTask> _block_xjal, EquipmentTask agent, Agent unit) {
    // The unit is not sent to a home location on release; it stays where the move left it.
    return false ;
    }

  private void _release4move_onReleaseUnit_xjal(Release<EquipmentTask> _block_xjal, EquipmentTask agent, Agent unit) {
    // Random moves are re-armed only outside sequence mode; restart takes the sample in model time
    // units.
    if ( ! sequenceBased ) {
    double tbm;
    // redraw until a non-zero time between moves comes up
    for ( tbm = tbmDistribution ( ) ; tbm == 0.0 ; tbm = tbmDistribution ( ) ) {}
    randomMoveEvent . restart ( tbm ) ;
    }
    }


  private void _endLoading_onExit_xjal(Exit<HaulUnit> _block_xjal, HaulUnit agent) {
    // isBeingLoaded separates trucks that were loaded from those that pass through without it set.
    // Loaded trucks are handed to their own startTravel block; the others are rerouted and their
    // matchFactor is taken off numberOfAssignedTrucks.
    HaulUnit hu = agent;

    if ( hu . isBeingLoaded )
    {
    hu . isBeingLoaded = false ;
    hu . isLoaded = true ;
    // send queues the message for the truck, so it reacts after this exit callback returns.
    send ( EquipmentMessageList . msgLoadingCompleted , hu ) ;
    agent.startTravel.take ( hu ) ;
    }
    else
    {
    numberOfAssignedTrucks -= agent . matchFactor ;
    hu . isRerouting = true ;
    send ( EquipmentMessageList . msgRerouting , hu ) ;
    }
    }


  private  Node _moveLU_toNode_xjal(StepMoveTo _block_xjal) {
    // Read at trip start and again after each rerouting, so onAfterSegment can redirect the trip
    // by changing nextSchedule.
    return nextSchedule.loadLocation.locationNode;
    }

  private double _moveLU_initialSpeedDistribution_xjal(StepMoveTo _block_xjal) {
    return averageSpeed;
    }

	
	private void _moveLU_onBeforeTripStart_xjal(StepMoveTo self, Agent agent) {
		// Distance is looked up only when the destination differs from the last visited node. The
		// same node gives 0 and a short move; 3 km at averageSpeed 6 gives an estimate of 0.5,
		// which is not short.
		double dst = 0;
		if(nextSchedule.loadLocation.locationNode != lastVisitedNode)
			dst = main.network.getDistance(lastVisitedNode, nextSchedule.loadLocation.locationNode, null, KILOMETER);
		double expectedTravelTime = dst / averageSpeed;
		if(expectedTravelTime <= 0)
			isInShortMove = true;
		else
			isInShortMove = false;
	}

	private void _moveLU_onAfterTripStart_xjal(StepMoveTo self, Agent agent) {
		// Once the trip starts, pending random moves are cancelled and the unit drops its current
		// schedule; msgTravelStarted takes waiting4Assignment to moving2LoadLocation.
		randomMoveEvent.reset();
		currentSchedule = null;
		deliver(EquipmentMessageList.msgTravelStarted, this);
	}

	private void _moveLU_onAfterSegment_xjal(StepMoveTo self, Equipment agent) {
		// The trip continues while the destination's stock of the scheduled material rounds to
		// more than 0: 0.6 rounds to 1 and continues, while 0.4 rounds to 0 and requests a new
		// location. The route is then redrawn, or the trip is flagged cancelled when no location
		// is left.
		if(Math.round((float)nextSchedule.loadLocation.currentMaterialQuan[nextSchedule.materialTypeID]) > 0)
			return;
		main.setNextLoadLocation(this);
		if(nextSchedule != null)
		{
			main.updateEqRoute(agent, agent.lastVisitedNode, self.toNode()); 
			traceln("LU REROUTED:" + this.equipID + " AT " + this.time() + " to " + nextSchedule.loadLocation.locationID);
		}
		else{
			tripCancelled = true;
			traceln("LU REROUTED:" + this.equipID + " AT " + this.time() + " to NOWHERE");
		}
	}

	

	private void _moveLU_onBeforeTripCompleted_xjal(StepMoveTo self, Agent agent) {
		// Promotes the destination to current before msgTravelCompleted is sent, so canGetInQ and
		// transition22 already see a current schedule.
		currentSchedule = nextSchedule;
		nextSchedule = null;
	}

	private void _moveLU_onTripCompleted_xjal(StepMoveTo self, Agent agent) {

		// A cancelled trip sends msgRerouting, which returns moving2LoadLocation to
		// waiting4Assignment. Otherwise main recomputes the truck requirement and
		// msgTravelCompleted moves the unit to working and hanging.
		if(tripCancelled)
		{
			send(EquipmentMessageList.msgRerouting, this);
		}
		else{
			main.setHURequirement(this);
			send(EquipmentMessageList.msgTravelCompleted, this);
		}
	}

	private ResourcePool _seize4Loading_resourcePool_xjal(Seize<HaulUnit> self, HaulUnit agent) {
		return loadUnitPool;
	}

	private double _seize4Loading_priority_xjal(Seize<HaulUnit> self, HaulUnit agent) {
		// Direct-loading requests all carry priority 4, between random moves (2) and scheduled
		// moves (5).
		return 4;
	}

	private boolean _seize4Loading_resourceChoiceCondition_xjal(Seize<HaulUnit> self, HaulUnit agent, Agent unit, ResourcePool pool) {
		return unit == this;
	}

	private void _seize4Loading_onEnter_xjal(Seize<HaulUnit> self, HaulUnit agent) {
		// A truck arriving while the unit is inactive is marked isInDelayinQ and told the unit is
		// inactive and delayed; entering active later clears the flag and sets the truck back to
		// active and production.
		if(inState(inActive))
		{
			agent.isInDelayinQ=true;
			deliver(EquipmentMessageList.msgInActive, agent);
			deliver(EquipmentMessageList.msgDelay, agent);
		}
	}

	private void _seize4Loading_onSeizeUnit_xjal(Seize<HaulUnit> self, HaulUnit agent, Agent unit) {
		// A truck that was on a break while queued is returned to production with its break, delay
		// and standby values cleared.
		if(agent.isHavingBreakinLUQ)
		{
			deliver(EquipmentMessageList.msgProduction, agent);
			deliver(EquipmentMessageList.msgActive, agent);
			agent.isHavingBreakinLUQ = false;
			agent.delayLength = 0;
			agent.standByLength = 0;
			agent.isCalled4Break = false;
		}
		
		if(agent.isInDelayinQ)
		{
			agent.isInDelayinQ = false;
			deliver(EquipmentMessageList.msgActive, agent);
		}

		// The truck and the unit are told loading has started; the unit's copy moves hanging to
		// loading once it is processed.
		send(EquipmentMessageList.msgLoadingStarted, agent);
		send(EquipmentMessageList.msgLoadingStarted, this);
		deliver(EquipmentMessageList.msgProduction, this);

		if(currentSchedule != null)
		{
			agent.isBeingLoaded = true;
			// setHUVariables fills in the truck's load details for the current location.
			currentSchedule.loadLocation.setHUVariables(this, agent);
		}

		// With no schedule, or a zero load, spot and loading time are zeroed and isBeingLoaded
		// cleared, so the truck passes delay4Loading at once and is rerouted at endLoading.
		if(currentSchedule == null || agent.loadQuan == 0)
		{
			agent.loadingTime = 0;
			agent.spotTime = 0;
			agent.isBeingLoaded = false;
		}
	}

	private double _delay4Loading_delayTime_xjal(Delay<HaulUnit> self, HaulUnit agent) {
		// The delay is the spot time plus the loading time that were set when the truck seized the
		// unit.
		return MINUTE.convertTo(agent.spotTime + agent.loadingTime, SECOND);
	}

	private void _delay4Loading_onEnter_xjal(Delay<HaulUnit> self, HaulUnit agent, double delayTime) {
		// Tonnage is booked when the delay starts, not when it ends. In sequence mode, reaching
		// the scheduled quantity calls reEvaluateLoadLocation, which may set currentSchedule to
		// null; hence the second null check before the location checks for a move.
		if(currentSchedule != null)
		{		
			minedQuan += agent.loadQuan;
			currentSchedule.minedQuan += agent.loadQuan;

			if(sequenceBased && currentSchedule.minedQuan >= currentSchedule.schduledQuan)
				reEvaluateLoadLocation(false);

			if(currentSchedule != null)
				currentSchedule.loadLocation.check4LUMove(agent.materialTypeID);
		}

	}

	private boolean _release4Loading_movingGoHome_xjal(Release<HaulUnit> self, HaulUnit agent, Agent unit) {
		return false;
	}

	private void _release4Loading_onExit_xjal(Release<HaulUnit> self, HaulUnit agent) {
		// msgLoadingCompleted returns the statechart from loading to hanging.
		send(EquipmentMessageList.msgLoadingCompleted, this);
	}

	private boolean _canGetInQueue_condition_xjal(SelectOutput<HaulUnit> self, HaulUnit agent) {
		return canGetInQ(agent);
	}

	private double _surgeHopperTank_amountAbove_xjal(Tank self) {
		// Both thresholds equal capacity minus bucketSize; with 100 and 15 the threshold is 85.
		// Rising above it blocks the bucket tasks and falling below it releases them.
		return surgeHopperTank.capacity - bucketSize;
	}

	private void _surgeHopperTank_onAbove_xjal(Tank self, double amount) {
		hold4SL.block();
	}

	private double _surgeHopperTank_amountBelow_xjal(Tank self) {
		return surgeHopperTank.capacity - bucketSize;
	}

	private void _surgeHopperTank_onBelow_xjal(Tank self, double amount) {
		hold4SL.unblock();
	}

	private void _queueSL_onAtExit_xjal(Queue<HaulUnit> self, HaulUnit agent) {
		if(currentSchedule != null)
		{
			// The truck's details are set as it leaves the queue; spotTime is then fixed at .34,
			// which delay4Spot and delay4Leaving split in half.
			currentSchedule.loadLocation.setHUVariables(this, agent);
			agent.spotTime = .34;		
		}		
	}

	private ResourcePool _seize4LoadingSL_resourcePool_xjal(Seize<EquipmentTask> self, EquipmentTask agent) {
		return loadUnitPool;
	}

	private double _seize4LoadingSL_priority_xjal(Seize<EquipmentTask> self, EquipmentTask agent) {
		return 4;
	}

	private boolean _seize4LoadingSL_resourceChoiceCondition_xjal(Seize<EquipmentTask> self, EquipmentTask agent, Agent unit, ResourcePool pool) {
		return unit == this;
	}

	private void _seize4LoadingSL_onEnter_xjal(Seize<EquipmentTask> self, EquipmentTask agent) {
		// Without a schedule the bucket task gets zero length and amount and the hold is blocked,
		// which stops the loop. Otherwise the pass time comes from the holder matching both unit
		// type and material, divided by 60, or from triangular(0.8, 4, 1.8) when none matches. The
		// amount is always bucketSize.
		if(currentSchedule == null)
		{
			agent.taskLength = 0;
			agent.taskAuxDouble = 0;
			hold4SL.block();
		}
		else{
			DistributionHolder dst = UtilitiesCollection.findFirst(main.distributionHolders, d -> d.luTypeID == equipTypeID && d.materialTypeID == currentSchedule.materialTypeID);
			if(dst != null)
			{
				double passTime = dst.passTimeDistribution();
				dst.passQuanDistribution();
				agent.taskLength = passTime / 60;	
				agent.taskAuxDouble = bucketSize;			
			}
			else{
				agent.taskAuxDouble = bucketSize;
				agent.taskLength = triangular(0.8, 4, 1.8);
			}		

		}
	}

	private void _seize4LoadingSL_onSeizeUnit_xjal(Seize<EquipmentTask> self, EquipmentTask agent, Agent unit) {
		// Each bucket cycle drives the statechart from hanging to loading, just as a direct truck
		// load does.
		send(EquipmentMessageList.msgLoadingStarted, this);
		deliver(EquipmentMessageList.msgProduction, this);
	}

	private boolean _release4SL_movingGoHome_xjal(Release<EquipmentTask> self, EquipmentTask agent, Agent unit) {
		return false;
	}

	private void _release4SL_onExit_xjal(Release<EquipmentTask> self, EquipmentTask agent) {
		// Sends the unit back from loading to hanging at the end of each bucket cycle.
		send(EquipmentMessageList.msgLoadingCompleted, this);
	}

	private Agent _startLoadingSL_newEntity_xjal(Source<EquipmentTask> self) {
		return new EquipmentTask();
	}

	private double _delay4Spot_delayTime_xjal(Delay<HaulUnit> self, HaulUnit agent) {
		// The spot time is split evenly between arriving (delay4Spot) and leaving (delay4Leaving),
		// so a spotTime of .34 gives .17 for each before conversion.
		return MINUTE.convertTo(agent.spotTime / 2, SECOND);
	}

	private void _delay4Spot_onEnter_xjal(Delay<HaulUnit> self, HaulUnit agent, double delayTime) {
		// The truck is marked as being loaded here, so endLoading treats it as loaded even if its
		// load is later cut short.
		agent.isBeingLoaded = true;
		send(EquipmentMessageList.msgLoadingStarted, agent);
	}

	private void _delay4Spot_onExit_xjal(Delay<HaulUnit> self, HaulUnit agent) {
		// Opens the valve for exactly loadQuan; the truck then waits in loadingBySL until the
		// valve reports that amount dispensed.
		loadTruck.dispense(agent.loadQuan);		
	}

	private double _delay4Leaving_delayTime_xjal(Delay<HaulUnit> self, HaulUnit agent) {
		return MINUTE.convertTo(agent.spotTime / 2, SECOND);
	}

	private void _delay4Leaving_onExit_xjal(Delay<HaulUnit> self, HaulUnit agent) {
		// Surge-loaded tonnage is booked when the truck leaves, with the same sequence check and
		// move check as direct loading. The spot hold is then reopened for the next truck.
		if(currentSchedule != null)
		{		
			minedQuan += agent.loadQuan;
			currentSchedule.minedQuan += agent.loadQuan;

			if(sequenceBased && currentSchedule.minedQuan >= currentSchedule.schduledQuan)
				reEvaluateLoadLocation(false);

			if(currentSchedule != null)
				currentSchedule.loadLocation.check4LUMove(agent.materialTypeID);
		}

		hold4SLSpot.unblock();		
	}

	private boolean _usingSurgeLoader_condition_xjal(SelectOutput<HaulUnit> self, HaulUnit agent) {
		// The surge branch is used only when the unit has a loader and the loader is not failed;
		// otherwise the truck goes to seize4Loading.
		return useSurgeLoader && !surgeLoaderFailed;
	}

	private ResourcePool _seize4Down_resourcePool_xjal(Seize<EquipmentTask> self, EquipmentTask agent) {
		return loadUnitPool;
	}

	private double _seize4Down_priority_xjal(Seize<EquipmentTask> self, EquipmentTask agent) {
		return agent.taskPriority;
	}

	private boolean _seize4Down_resourceChoiceCondition_xjal(Seize<EquipmentTask> self, EquipmentTask agent, Agent unit, ResourcePool pool) {
		return unit == this;
	}

	private void _seize4Down_onSeizeUnit_xjal(Seize<EquipmentTask> self, EquipmentTask agent, Agent unit) {
		// Copies the downtime accumulated for the task's kind into its length and zeroes the
		// accumulator, so a task that waited picks up everything added meanwhile. A maintenance
		// task takes repairTime even when it is 0; onEquipDown then only traces the zero length.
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
		return MINUTE.convertTo(agent.taskLength, SECOND);
	}

	private void _delay4Down_onEnter_xjal(Delay<EquipmentTask> self, EquipmentTask agent, double delayTime) {
		// onEquipDown runs first; failures and maintenance then also announce that the repair has
		// started.
		onEquipDown(agent);
		if(agent.taskType == TaskTypeList.tskFail || agent.taskType ==  TaskTypeList.tskPM)
			deliver(EquipmentMessageList.msgRepairStarted, this);
	}

	private boolean _release_movingGoHome_xjal(Release<EquipmentTask> self, EquipmentTask agent, Agent unit) {
		return false;
	}

	private void _release_onReleaseUnit_xjal(Release<EquipmentTask> self, EquipmentTask agent, Agent unit) {
		// Runs when the down task gives the unit back, bringing it to active again through
		// onEquipUp.
		onEquipUp(agent);
	}

	private Agent _startSLFail_newEntity_xjal(Source<EquipmentTask> self) {
		return new EquipmentTask();
	}

	private void _startSLFail_onAtExit_xjal(Source<EquipmentTask> self, EquipmentTask agent) {
		// Every surge-loader failure is marked as a failure with priority 10, matching the unit's
		// own failures.
		agent.set_taskType( TaskTypeList.tskFail);
		agent.set_taskPriority(10);
	}

	private boolean _isUsingSurgeLoader_condition_xjal(SelectOutput<EquipmentTask> self, EquipmentTask agent) {
		// Units without a surge loader discard these failure tasks at once through endSLFail.
		return useSurgeLoader;
	}

	private ResourcePool _service4SLDown_resourcePool_xjal(Service<EquipmentTask> self, EquipmentTask agent) {
		return loadUnitPool;
	}

	private double _service4SLDown_delayTime_xjal(Service<EquipmentTask> self, EquipmentTask agent) {
		return MINUTE.convertTo(6, SECOND);
	}

	private double _service4SLDown_priority_xjal(Service<EquipmentTask> self, EquipmentTask agent) {
		return agent.taskPriority;
	}

	private boolean _service4SLDown_resourceChoiceCondition_xjal(Service<EquipmentTask> self, EquipmentTask agent, Agent unit, ResourcePool pool) {
		return unit == this;
	}

	private void _service4SLDown_onEnter_xjal(Service<EquipmentTask> self, EquipmentTask agent) {
		// The failure is flagged at once so new trucks bypass the loader, and a truck being filled
		// has its load cut short through removeHUsfromSLQ.
		surgeLoaderFailed = true;

		if(loadingBySL.size() > 0)
		{
			removeHUsfromSLQ(loadingBySL.get(0));
		}
	}

	private double _delay4SLDown_delayTime_xjal(Delay<EquipmentTask> self, EquipmentTask agent) {
		return MINUTE.convertTo(exponential(1/SLMTTR), SECOND);
	}

	private void _delay4SLDown_onExit_xjal(Delay<EquipmentTask> self, EquipmentTask agent) {
		// The loader counts as working again before service4SLUp runs, so trucks may use it during
		// that service.
		surgeLoaderFailed = false;
	}

	private ResourcePool _service4SLUp_resourcePool_xjal(Service<EquipmentTask> self, EquipmentTask agent) {
		return loadUnitPool;
	}

	private double _service4SLUp_delayTime_xjal(Service<EquipmentTask> self, EquipmentTask agent) {
		return MINUTE.convertTo(6, SECOND);
	}

	private double _service4SLUp_priority_xjal(Service<EquipmentTask> self, EquipmentTask agent) {
		return agent.taskPriority;
	}

	private boolean _service4SLUp_resourceChoiceCondition_xjal(Service<EquipmentTask> self, EquipmentTask agent, Agent unit, ResourcePool pool) {
		return unit == this;
	}

	private double _delay4LoadingSL_delayTime_xjal(Delay<EquipmentTask> self, EquipmentTask agent) {
		return MINUTE.convertTo(agent.taskLength, SECOND);
	}

	private void _delay4LoadingSL_onExit_xjal(Delay<EquipmentTask> self, EquipmentTask agent) {
		// Only positive amounts reach fluidSource; a task sized while no schedule was active
		// carries 0 and injects nothing.
		if(agent.taskAuxDouble > 0)
		{
			fluidSource.inject(agent.taskAuxDouble);
		}
	}

	private boolean _nonZeroQuan_condition_xjal(SelectOutput<HaulUnit> self, HaulUnit agent) {
		// Trucks with no load, or no longer eligible, skip loading and leave through endLoading.
		return agent.loadQuan > 0 && canGetInQ(agent);
	}

	private void _nonZeroQuan_onExitFalse_xjal(SelectOutput<HaulUnit> self, HaulUnit agent) {
		// Reopens the spot hold, because this truck will never reach delay4Leaving to do it.
		hold4SLSpot.unblock();
	}

	private void _loadTruck_onDispensed_xjal(Valve self, double amount) {
		// Once the valve has dispensed the requested amount, every truck in loadingBySL is
		// released.
		loadingBySL.stopDelayForAll();
	}

	private void _loadTruck_onRateChange_xjal(Valve self, double rate) {
		// A rate of 0 after some material has flowed means the flow stopped partway through a
		// load. An eligible truck keeps waiting for more; otherwise it leaves with what it already
		// has.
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
		// The loading time logged for the truck is how long it actually waited at the valve.
		agent.loadingTime = loadingBySL.getElapsedTime(agent);
	}

	private double _delay4StateChart_delayTime_xjal(Delay<EquipmentTask> self, EquipmentTask agent) {
		// Fixed one-millisecond pause in the down flow between seizing the unit and delay4Down.
		return MILLISECOND.convertTo(1, SECOND);
	}

	private double _delay_delayTime_xjal(Delay<HaulUnit> self, HaulUnit agent) {
		return MILLISECOND.convertTo(1, SECOND);
	}

	void onEquipUp(EquipmentTask equipTask) {
		// A finished failure or maintenance task also discards any pending delay or standby
		// length. Every kind then sends msgActive, which takes the statechart from inActive back
		// to its last active sub-state.
		if(equipTask.taskType == TaskTypeList.tskFail)
		{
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

	void reEvaluateLoadLocation(boolean isRandom) {
		// Frees the current location's slot and link first, then asks main for the next schedule
		// and acts on the three possible outcomes.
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
			// The move task enters the move flow, and the destination's slot and link are claimed
			// now, before the unit travels.
			startLUMove.take(et);
			nextSchedule.loadLocation.currentNumLUs++;
			connectedLoadLocation.connectTo(nextSchedule.loadLocation);
		}
	}

	void removeHUsFromQ() {
		// Walks backwards so each removal leaves the indices still to visit unchanged. Ineligible
		// trucks are removed and rerouted, with any delay flag cleared first; eligible ones are
		// marked delayed while the unit is inactive.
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

//<editor-fold desc="Functions">	
	
		void saveCycle(){
			// A location id of -1 and an empty name are written when there is no current schedule.
			int loadlocid = currentSchedule==null ? -1: currentSchedule.loadLocation.locationID;
			String loadlocName = currentSchedule==null ? "" : currentSchedule.loadLocation.locationName;
			// Writes one comma-separated row per cycle, in the order of the files' header, and the
			// same values, column by column, to the model database's lu_cycles table.
			Object[] row = {time(),equipID,equipName,equipTypeID,loadlocid,loadlocName,moveTime,hangTime,
						loadTime,totalTripDelay,totalTripDistance,minedQuan,inActiveTime,
						mainAgent_lu.iterationNumber};
			file_lu_cycles.println(Arrays.stream(row).map(String::valueOf).collect(Collectors.joining(",")));
			Qlu_cycles t = DBDescriptor.lu_cycles;
			insertInto(t).columns(t.time_ident,t.lu_id,t.lu_code,t.lu_type_id,t.load_location_id,t.load_location_name,t.move_time,t.hang_time,
						t.load_time,t.travel_delay,t.travel_distance,t.mined_quan,t.inactive_time,
						t.iter_num).values(row).execute();
			// Zeroed after writing so the next row covers only the next cycle; totalTripDelay and
			// totalTripDistance are reset as well.
			moveTime=0;
			hangTime=0;
			loadTime=0;
			minedQuan=0;
			inActiveTime=0;			
			totalTripDelay=0;
			totalTripDistance=0;			
		}
		
		boolean canGetInQ(HaulUnit hu){				
			// The first matching branch decides. With no current or next schedule, every truck is
			// refused.
			if(currentSchedule==null && nextSchedule==null){
				return false;
			}
			else if(inState(working) && currentSchedule!=null && seize4Move.size()==0 && seize4Down.size()==0 && nextExpectedUpTime<=time()){	
				// Working at a scheduled location with no move or down task waiting and no
				// expected downtime ahead: accept.
				return true;
			}
			
			else if(inState(moving2LoadLocation) && nextSchedule!=null && hu.loadingNode==nextSchedule.loadLocation.locationNode &&
				 repairTime==0){
						// Travelling to the truck's own loading node with no repair pending:
						// accept.
						return true;
			}
			else if(useSurgeLoader && !surgeLoaderFailed && surgeHopperTank.amount()+bulkConveyor.amount()>0 &&
						(inState(maintenanceState) || repairTime>0)){
					// The loader still holds material while the unit is in maintenance or awaits
					// repair: accept, since trucks can be filled from it.
					return true;
			}	
			else if(inState(maintenanceState) && randomFalse(Main.huRerouteProb(nextExpectedUpTime-time()))){				
				// In maintenance the truck stays by chance: randomFalse returns true with
				// probability 1 - p, where p = Main.huRerouteProb(time until the unit is expected
				// up).
				return true;
			}		
			
			else if((inState(delayState) || inState(standByState)) && !inState(moving2LoadLocation) &&
					(nextExpectedUpTime-time()<45)){				
				// Delayed or on standby, not travelling, and expected up within 45: accept. For
				// example, up at 130 checked at 100 gives 30, which is below 45.
				return true;	
			}			
			else if((inState(delayState) || inState(standByState)) && 
					(nextExpectedUpTime-time()>45) && !inState(moving2LoadLocation) && useSurgeLoader && !surgeLoaderFailed && surgeHopperTank.amount()+bulkConveyor.amount()>0){					
					// A longer delay or standby keeps trucks only if the loader is running and
					// holds material.
					return true;
			}				
			
			
			else if(repairTime==0 && inState(moving) && nextSchedule!=null && isInShortMove){
				// A move with no travel time and no repair pending keeps its trucks.
				return true;
			}
			else {				
				// Every other combination refuses the truck.
				return false;
			}
		}
		
		void onEquipDown(EquipmentTask equipTask){			
			
			// A positive length sends msgInActive to the unit and delivers the reason at once,
			// then clears the truck queue. Because msgInActive is sent rather than delivered,
			// removeHUsFromQ runs before the statechart reaches inActive, unless the unit was
			// already inactive.
			if(equipTask.taskLength>0){
				
				if(equipTask.taskType==TaskTypeList.tskFail){
					hasFailed=true;
					send(EquipmentMessageList.msgInActive, this);
					deliver(EquipmentMessageList.msgWait4Repair, this);
				}
				else if(equipTask.taskType==TaskTypeList.tskPM){
					send(EquipmentMessageList.msgInActive, this);
					deliver(EquipmentMessageList.msgWait4PM,this);
				}
				else if(equipTask.taskType==TaskTypeList.tskDelay){
					send(EquipmentMessageList.msgInActive, this);
					deliver(EquipmentMessageList.msgDelay,this);
				}
				else if(equipTask.taskType==TaskTypeList.tskStandBy){
					send(EquipmentMessageList.msgInActive, this);
					deliver(EquipmentMessageList.msgStandBy,this);
				}		
				removeHUsFromQ();
			}						
			else{
				// A zero-length task only leaves a trace line; the unit stays active.
				traceln( time()+"-Zero Length Task-"+"LU:"+equipID+"-Type-"+equipTask.taskType);				
			}
			
		}
		
		void removeHUsfromSLQ(HaulUnit hu){
			// Closes the valve and records what was dispensed as the truck's load, so it leaves
			// partly filled. Waiting trucks that can no longer queue are rerouted, and stopping
			// the delay sends the truck on to delay4Leaving, which books its load.
			loadTruck.close();			
			hu.loadQuan=loadTruck.amountDispensedSoFar();			
			for(int iLoop=queueSL.size()-1;iLoop>=0;iLoop--){
				HaulUnit huQ=queueSL.get(iLoop);
				if(!canGetInQ(huQ)){
					queueSL.remove(huQ);
					numberOfAssignedTrucks=numberOfAssignedTrucks-huQ.matchFactor;
					huQ.isRerouting=true;
					send(EquipmentMessageList.msgRerouting,huQ);
				}
			}
			loadingBySL.stopDelay(hu);
			
		}
		
		void addDelay(double downTime){	
			
				// Each delay extends the expected up time and accumulates in delayLength. If
				// delayLength is 0 and 5 arrives, a task of 5 is created; a further 3 before it
				// seizes raises delayLength to 8, creates no new task, and the waiting task takes
				// 8 at seize.
				nextExpectedUpTime=Math.max(time(), nextExpectedUpTime)+downTime;	
				delayLength=delayLength+downTime;
				boolean addTask=true;
				for(int iLoop=seize4Down.size()-1;iLoop>=0;iLoop--){
					if(seize4Down.get(iLoop).taskType==TaskTypeList.tskDelay){
						addTask=false;
					}
				}
			
			if(addTask){
				enterDownTask.take(new EquipmentTask(equipID, TaskTypeList.tskDelay,6, delayLength, 0.0));
			}
						
		}
		
		void addStandBy(double downTime){
			
				// Same accumulation as addDelay, kept in standByLength, with at most one standby
				// task waiting.
				nextExpectedUpTime=Math.max(time(), nextExpectedUpTime)+downTime;
				standByLength=standByLength+downTime;
				boolean addTask=true;
				for(int iLoop=seize4Down.size()-1;iLoop>=0;iLoop--){
					if(seize4Down.get(iLoop).taskType==TaskTypeList.tskStandBy){
						addTask=false;
					}
				}
			if(addTask){
				enterDownTask.take(new EquipmentTask(equipID, TaskTypeList.tskStandBy,6, standByLength, 0.0));
			}
			
		}	
		
TextFile init_lu_cycles() {
	// MonteCarlo and Simulation experiments supply their own output file; any other experiment
	// falls back to main's headless file, which needs main to be set.
	if(getExperiment() instanceof MonteCarlo){
		return((MonteCarlo)getExperiment()).file_lu_cycles;
	}
	if(getExperiment() instanceof Simulation){
	return ((Simulation)getExperiment()).file_lu_cycles;
	}
	return main.file_lu_cycles_HeadLess;
}
	
public double tbmDistribution() {
	// Draws one sample from the table-based distribution built in doCreate.
	return tbmDistribution.get();
}
//</editor-fold>

@AnyLogicInternalCodegenAPI
private double __plot_expression0_dataSet_xjal_YValue() {
	// Read once per minute by the plot's first data set.
	return numberOfRequiredTrucks;
}

@AnyLogicInternalCodegenAPI
private double __plot_expression1_dataSet_xjal_YValue() {
	return numberOfAssignedTrucks;
}

@Override
@AnyLogicInternalCodegenAPI
public boolean isPublicPresentationDefined() {
	// Calls the superclass but always reports that a presentation exists.
	super.isPublicPresentationDefined();
	return true;
}

@Override
@AnyLogicInternalCodegenAPI
public boolean isEmbeddedAgentPresentationVisible(Agent _a) {
	return super.isEmbeddedAgentPresentationVisible(_a);
}

@AnyLogicInternalCodegenAPI
 private void _initialize_level1_xjal() {
	// Collects the dragline, the three notes and the plot on level1; the plot exists by then
	// because doCreate builds it just before this call.
	level1.addAll(new LevelElement[]{dragline, text3, text, text4, plot});
}
@Override
public Level[] getLevels() {
	return _getLevels_xjal;
}

@AnyLogicInternalCodegenAPI
  private  void _createPersistentElementsBP0_xjal(){
	dragline = new Shape3DObject(this, SHAPE_DRAW_2D3D, true, 0, 0, 0, 0, 1, true, "/lanvofen/", "3d/dragline.dae", OBJECT_3D_XYZ_AXIS_ORDER, OBJECT_3D_INTERNAL_LIGHTING_OFF, false, -86, -18, 172D, 37D, null, _dragline_customColors_xjal);
	// The three red notes repeat the task priorities used in the code and are hidden from view.
	text3 = new ShapeText(SHAPE_DRAW_2D, true, 110D, 760D, 0, 0, UtilitiesColor.red, "Move priority is 2 for random and 5 for out of material", _text3_Font, ALIGNMENT_LEFT);
	text3.setVisible(false);
	
	
	text = new ShapeText(SHAPE_DRAW_2D, true, 550D, 740D, 0, 0, UtilitiesColor.red, "Failure priority is 10, PM priority is 3, Delay priority is 6", _text_Font, ALIGNMENT_LEFT);
	text.setVisible(false);
	
	
	text4 = new ShapeText(SHAPE_DRAW_2D, true, 190D, 420D, 0, 0, UtilitiesColor.red, "Load priority is 4", _text4_Font, ALIGNMENT_LEFT);
	text4.setVisible(false);
	
	
}

@AnyLogicInternalCodegenAPI
private void _createPersistentElementsAP0_xjal() {
	// Two series, in the same order as their titles and colours below.
	List<DataSet> _items = new ArrayList<DataSet>(2);
	_items.add(_plot_expression0_dataSet_xjal);
	_items.add(_plot_expression1_dataSet_xjal);
	List<String> _titles = new ArrayList<String>(2);
	_titles.add("numberOfRequiredTrucks");
	_titles.add("numberOfAssignedTrucks");
	List<Chart2DPlot.Appearance> _appearances = new ArrayList<Chart2DPlot.Appearance>(2);
	_appearances.add(new Chart2DPlot.Appearance(UtilitiesColor.slateGray, true, false, Chart.INTERPOLATION_LINEAR, 1, Chart.POINT_NONE));
	_appearances.add(new Chart2DPlot.Appearance(UtilitiesColor.darkMagenta, true, false, Chart.INTERPOLATION_LINEAR, 1, Chart.POINT_NONE));
	plot = new TimePlot(this, true, 1050D, 460D, 390D, 210D, null, null, 30D, 10D, 350D, 170D, UtilitiesColor.white, UtilitiesColor.black, UtilitiesColor.black, 0D, Chart.NONE, 500D, Chart.WINDOW_MOVES_WITH_TIME, null, Chart.SCALE_AUTO, 0D, 0D, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, UtilitiesColor.darkGray, UtilitiesColor.darkGray, _items, _titles, _appearances);
}

@AnyLogicInternalCodegenAPI
  private  void _createPersistentElementsBS0_xjal(){
}

private void instantiatePersistentElements_xjal(){
	// level1 is appended after the superclass's levels, so getLevels lists inherited levels first.
	level1 = new Level(this, "level1", SHAPE_DRAW_2D3D, 0, true, true);
	_getLevels_xjal = (Level[])UtilitiesArray.concatenateArrays(super.getLevels(), new Level[]{level1});
	_createPersistentElementsBP0_xjal();
}

@Override
@AnyLogicInternalCodegenAPI
public ShapeTopLevelPresentationGroup getPresentationShape() {
	return presentation;
}

@Override
@AnyLogicInternalCodegenAPI
public ShapeModelElementsGroup getModelElementsShape() {
	return icon;
}

/**
 * Creates every embedded block and shape at construction; parameters, wiring and startup follow in
 * doCreate and doStart.
 */
public LoadUnit(Engine _engine, Agent _owner, AgentList<? extends LoadUnit> ownerPopulation) {
	super(_engine, _owner, ownerPopulation);
	instantiateBaseStructureThis_xjal();
}

@Override
@AnyLogicInternalCodegenAPI
public void onOwnerChanged_xjal() {
	// Re-resolves main whenever the owner changes, since main is the owner itself.
	super.onOwnerChanged_xjal();
	setupReferences_xjal();
}

@Override
@AnyLogicInternalCodegenAPI
public void instantiateBaseStructure_xjal() {
	// Lets a unit built with a non-engine constructor create its blocks later.
	super.instantiateBaseStructure_xjal();
	instantiateBaseStructureThis_xjal();
}

@AnyLogicInternalCodegenAPI
private void instantiateBaseStructureThis_xjal() {
	//Objects directly nested in this agent
	seize4Move = instantiate_seize4Move_xjal();
	// Block instances are created here in a fixed order, and getEmbeddedObjects, onDestroy and
	// doFinish list them in the same order.
	release4move = instantiate_release4move_xjal();
	endLUMove = instantiate_endLUMove_xjal();
	endEquipDown = instantiate_endEquipDown_xjal();
	startLoading = instantiate_startLoading_xjal();
	endLoading = instantiate_endLoading_xjal();
	moveLU = instantiate_moveLU_xjal();
	resourceTaskStart = instantiate_resourceTaskStart_xjal();
	startLUMove = instantiate_startLUMove_xjal();
	seize4Loading = instantiate_seize4Loading_xjal();
	delay4Loading = instantiate_delay4Loading_xjal();
	release4Loading = instantiate_release4Loading_xjal();
	canGetInQueue = instantiate_canGetInQueue_xjal();
	bulkConveyor = instantiate_bulkConveyor_xjal();
	surgeHopperTank = instantiate_surgeHopperTank_xjal();
	queueSL = instantiate_queueSL_xjal();
	seize4LoadingSL = instantiate_seize4LoadingSL_xjal();
	release4SL = instantiate_release4SL_xjal();
	startLoadingSL = instantiate_startLoadingSL_xjal();
	delay4Spot = instantiate_delay4Spot_xjal();
	delay4Leaving = instantiate_delay4Leaving_xjal();
	usingSurgeLoader = instantiate_usingSurgeLoader_xjal();
	seize4Down = instantiate_seize4Down_xjal();
	delay4Down = instantiate_delay4Down_xjal();
	release = instantiate_release_xjal();
	startSLFail = instantiate_startSLFail_xjal();
	isUsingSurgeLoader = instantiate_isUsingSurgeLoader_xjal();
	endSLFail = instantiate_endSLFail_xjal();
	service4SLDown = instantiate_service4SLDown_xjal();
	delay4SLDown = instantiate_delay4SLDown_xjal();
	service4SLUp = instantiate_service4SLUp_xjal();
	hold4SL = instantiate_hold4SL_xjal();
	wait4hold = instantiate_wait4hold_xjal();
	fluidSource = instantiate_fluidSource_xjal();
	delay4LoadingSL = instantiate_delay4LoadingSL_xjal();
	hold4SLSpot = instantiate_hold4SLSpot_xjal();
	nonZeroQuan = instantiate_nonZeroQuan_xjal();
	loadTruck = instantiate_loadTruck_xjal();
	fluidDispose = instantiate_fluidDispose_xjal();
	loadingBySL = instantiate_loadingBySL_xjal();
	enterDownTask = instantiate_enterDownTask_xjal();
	delay4StateChart = instantiate_delay4StateChart_xjal();
	delay = instantiate_delay_xjal();
	instantiatePersistentElements_xjal();
	setupReferences_xjal();
}

@AnyLogicInternalCodegenAPI
private void setupReferences_xjal() {
	// Only the owner is checked; main stays null when the unit is not owned by a Main.
	main = get_Main();
}

@AnyLogicInternalCodegenAPI
private void instantiatePopulations_xjal() {}
/**
 * Leaves every block null; the blocks come only from the engine constructor or
 * instantiateBaseStructure_xjal.
 */
public LoadUnit(){}
/**
 * Stores the parameters on top of the superclass's fields; no blocks are created here either.
 */
public LoadUnit(int equipID,
	String equipName,
	int equipTypeID,
	String equipTypeName,
	boolean equipTakesBreak,
	boolean repairOnSite,
	TransporterControl routeProvider,
	int initFaceID,
	boolean isShovel,
	double averageSpeed,
	double baseLoadingTime,
	double baseSpotTime,
	ResourcePool loadUnitPool,
	boolean sequenceBased,
	boolean useSurgeLoader,
	double SLMTBF,
	double SLMTTR,
	double SLRate,
	double SLSize,
	double bucketSize
	) {
    super(equipID,equipName,equipTypeID,equipTypeName,equipTakesBreak,repairOnSite,routeProvider);
	this.initFaceID = initFaceID;
	this.isShovel = isShovel;
	this.averageSpeed = averageSpeed;
	this.baseLoadingTime = baseLoadingTime;
	this.baseSpotTime = baseSpotTime;
	this.loadUnitPool = loadUnitPool;
	this.sequenceBased = sequenceBased;
	this.useSurgeLoader = useSurgeLoader;
	this.SLMTBF = SLMTBF;
	this.SLMTTR = SLMTTR;
	this.SLRate = SLRate;
	this.SLSize = SLSize;
	this.bucketSize = bucketSize;
}
  
  @Override
  @AnyLogicInternalCodegenAPI
  public void doCreate() {
    super.doCreate();
    // Built only when not already assigned, so a distribution set earlier is kept; the query is
    // keyed by this unit's equipID.
    if(this.tbmDistribution==null) {
    		this.tbmDistribution = new TableElementDatabaseBuilder(this)
    				.setSqlQuery("SELECT time_between_movement FROM lu_tbm WHERE lu_id = ?", equipID)
    				.setOwner(this)
    				.buildCustomDistribution("SAMPLE", CUSTOM_DISTRIBUTION_INTERPOLATION_NONE);
    }
    instantiatePopulations_xjal();
    setupPlainVariables_LoadUnit_xjal();
    _createPersistentElementsAP0_xjal();
    _initialize_level1_xjal();
    level1.initialize();
    presentation.initialize_xjal( false,  false, level1);
    instantiatePopulations_xjal();
    icon.initialize_xjal((ModelElementDescriptor[]) this.getElementProperty("lanvofen.LoadUnit.icon", "modelElementDescriptors"), false, true);
    icon.setIconOffsets( 0.0, 0.0 );
    // Each block is configured and then created. The setups read SLRate, SLSize and SLMTBF as they
    // stand now, so later changes to these reach the blocks only through the setters.
    setupParameters_seize4Move_xjal(seize4Move,null);
    doBeforeCreate_seize4Move_xjal(seize4Move,null);
    seize4Move.createAsEmbedded();
    setupParameters_release4move_xjal(release4move,null);
    doBeforeCreate_release4move_xjal(release4move,null);
    release4move.createAsEmbedded();
    setupParameters_endLUMove_xjal(endLUMove,null);
    doBeforeCreate_endLUMove_xjal(endLUMove,null);
    endLUMove.createAsEmbedded();
    setupParameters_endEquipDown_xjal(endEquipDown,null);
    doBeforeCreate_endEquipDown_xjal(endEquipDown,null);
    endEquipDown.createAsEmbedded();
    setupParameters_startLoading_xjal(startLoading,null);
    doBeforeCreate_startLoading_xjal(startLoading,null);
    startLoading.createAsEmbedded();
    setupParameters_endLoading_xjal(endLoading,null);
    doBeforeCreate_endLoading_xjal(endLoading,null);
    endLoading.createAsEmbedded();
    setupParameters_moveLU_xjal(moveLU,null);
    doBeforeCreate_moveLU_xjal(moveLU,null);
    moveLU.createAsEmbedded();
    setupParameters_resourceTaskStart_xjal(resourceTaskStart,null);
    doBeforeCreate_resourceTaskStart_xjal(resourceTaskStart,null);
    resourceTaskStart.createAsEmbedded();
    setupParameters_startLUMove_xjal(startLUMove,null);
    doBeforeCreate_startLUMove_xjal(startLUMove,null);
    startLUMove.createAsEmbedded();
    setupParameters_seize4Loading_xjal(seize4Loading,null);
    doBeforeCreate_seize4Loading_xjal(seize4Loading,null);
    seize4Loading.createAsEmbedded();
    setupParameters_delay4Loading_xjal(delay4Loading,null);
    doBeforeCreate_delay4Loading_xjal(delay4Loading,null);
    delay4Loading.createAsEmbedded();
    setupParameters_release4Loading_xjal(release4Loading,null);
    doBeforeCreate_release4Loading_xjal(release4Loading,null);
    release4Loading.createAsEmbedded();
    setupParameters_canGetInQueue_xjal(canGetInQueue,null);
    doBeforeCreate_canGetInQueue_xjal(canGetInQueue,null);
    canGetInQueue.createAsEmbedded();
    setupParameters_bulkConveyor_xjal(bulkConveyor,null);
    doBeforeCreate_bulkConveyor_xjal(bulkConveyor,null);
    bulkConveyor.createAsEmbedded();
    setupParameters_surgeHopperTank_xjal(surgeHopperTank,null);
    doBeforeCreate_surgeHopperTank_xjal(surgeHopperTank,null);
    surgeHopperTank.createAsEmbedded();
    setupParameters_queueSL_xjal(queueSL,null);
    doBeforeCreate_queueSL_xjal(queueSL,null);
    queueSL.createAsEmbedded();
    setupParameters_seize4LoadingSL_xjal(seize4LoadingSL,null);
    doBeforeCreate_seize4LoadingSL_xjal(seize4LoadingSL,null);
    seize4LoadingSL.createAsEmbedded();
    setupParameters_release4SL_xjal(release4SL,null);
    doBeforeCreate_release4SL_xjal(release4SL,null);
    release4SL.createAsEmbedded();
    setupParameters_startLoadingSL_xjal(startLoadingSL,null);
    doBeforeCreate_startLoadingSL_xjal(startLoadingSL,null);
    startLoadingSL.createAsEmbedded();
    setupParameters_delay4Spot_xjal(delay4Spot,null);
    doBeforeCreate_delay4Spot_xjal(delay4Spot,null);
    delay4Spot.createAsEmbedded();
    setupParameters_delay4Leaving_xjal(delay4Leaving,null);
    doBeforeCreate_delay4Leaving_xjal(delay4Leaving,null);
    delay4Leaving.createAsEmbedded();
    setupParameters_usingSurgeLoader_xjal(usingSurgeLoader,null);
    doBeforeCreate_usingSurgeLoader_xjal(usingSurgeLoader,null);
    usingSurgeLoader.createAsEmbedded();
    setupParameters_seize4Down_xjal(seize4Down,null);
    doBeforeCreate_seize4Down_xjal(seize4Down,null);
    seize4Down.createAsEmbedded();
    setupParameters_delay4Down_xjal(delay4Down,null);
    doBeforeCreate_delay4Down_xjal(delay4Down,null);
    delay4Down.createAsEmbedded();
    setupParameters_release_xjal(release,null);
    doBeforeCreate_release_xjal(release,null);
    release.createAsEmbedded();
    setupParameters_startSLFail_xjal(startSLFail,null);
    doBeforeCreate_startSLFail_xjal(startSLFail,null);
    startSLFail.createAsEmbedded();
    setupParameters_isUsingSurgeLoader_xjal(isUsingSurgeLoader,null);
    doBeforeCreate_isUsingSurgeLoader_xjal(isUsingSurgeLoader,null);
    isUsingSurgeLoader.createAsEmbedded();
    setupParameters_endSLFail_xjal(endSLFail,null);
    doBeforeCreate_endSLFail_xjal(endSLFail,null);
    endSLFail.createAsEmbedded();
    setupParameters_service4SLDown_xjal(service4SLDown,null);
    doBeforeCreate_service4SLDown_xjal(service4SLDown,null);
    service4SLDown.createAsEmbedded();
    setupParameters_delay4SLDown_xjal(delay4SLDown,null);
    doBeforeCreate_delay4SLDown_xjal(delay4SLDown,null);
    delay4SLDown.createAsEmbedded();
    setupParameters_service4SLUp_xjal(service4SLUp,null);
    doBeforeCreate_service4SLUp_xjal(service4SLUp,null);
    service4SLUp.createAsEmbedded();
    setupParameters_hold4SL_xjal(hold4SL,null);
    doBeforeCreate_hold4SL_xjal(hold4SL,null);
    hold4SL.createAsEmbedded();
    setupParameters_wait4hold_xjal(wait4hold,null);
    doBeforeCreate_wait4hold_xjal(wait4hold,null);
    wait4hold.createAsEmbedded();
    setupParameters_fluidSource_xjal(fluidSource,null);
    doBeforeCreate_fluidSource_xjal(fluidSource,null);
    fluidSource.createAsEmbedded();
    setupParameters_delay4LoadingSL_xjal(delay4LoadingSL,null);
    doBeforeCreate_delay4LoadingSL_xjal(delay4LoadingSL,null);
    delay4LoadingSL.createAsEmbedded();
    setupParameters_hold4SLSpot_xjal(hold4SLSpot,null);
    doBeforeCreate_hold4SLSpot_xjal(hold4SLSpot,null);
    hold4SLSpot.createAsEmbedded();
    setupParameters_nonZeroQuan_xjal(nonZeroQuan,null);
    doBeforeCreate_nonZeroQuan_xjal(nonZeroQuan,null);
    nonZeroQuan.createAsEmbedded();
    setupParameters_loadTruck_xjal(loadTruck,null);
    doBeforeCreate_loadTruck_xjal(loadTruck,null);
    loadTruck.createAsEmbedded();
    setupParameters_fluidDispose_xjal(fluidDispose,null);
    doBeforeCreate_fluidDispose_xjal(fluidDispose,null);
    fluidDispose.createAsEmbedded();
    setupParameters_loadingBySL_xjal(loadingBySL,null);
    doBeforeCreate_loadingBySL_xjal(loadingBySL,null);
    loadingBySL.createAsEmbedded();
    setupParameters_enterDownTask_xjal(enterDownTask,null);
    doBeforeCreate_enterDownTask_xjal(enterDownTask,null);
    enterDownTask.createAsEmbedded();
    setupParameters_delay4StateChart_xjal(delay4StateChart,null);
    doBeforeCreate_delay4StateChart_xjal(delay4StateChart,null);
    delay4StateChart.createAsEmbedded();
    setupParameters_delay_xjal(delay,null);
    doBeforeCreate_delay_xjal(delay,null);
    delay.createAsEmbedded();
    // wire the process flow blocks together
    endLUMove.in.connect(release4move.out);
    // moveLU is wired between seize4Move's preparedUnits port and resourceTaskStart, so the seized
    // unit itself makes the trip as part of the seize. The move task flows startLUMove,
    // seize4Move, release4move, endLUMove, and preempted tasks go straight to endLUMove.
    moveLU.port.connect(seize4Move.preparedUnits);
    seize4Move.out.connect(release4move.in);
    // Direct loading runs startLoading, delay, canGetInQueue, usingSurgeLoader (false),
    // seize4Loading, delay4Loading, release4Loading, endLoading. Trucks refused by canGetInQueue
    // also end at endLoading.
    delay4Loading.in.connect(seize4Loading.out);
    delay4Loading.out.connect(release4Loading.in);
    release4Loading.out.connect(endLoading.in);
    canGetInQueue.outF.connect(endLoading.in);
    startLUMove.out.connect(seize4Move.in);
    seize4Move.outPreempted.connect(endLUMove.in);
    resourceTaskStart.out.connect(moveLU.port1);
    // Down tasks run enterDownTask, seize4Down, delay4StateChart, delay4Down, release,
    // endEquipDown.
    enterDownTask.out.connect(seize4Down.in);
    // Material runs fluidSource, surgeHopperTank, bulkConveyor, loadTruck, fluidDispose.
    surgeHopperTank.out.connect(bulkConveyor.in);
    // Bucket tasks loop through wait4hold, hold4SL, seize4LoadingSL, delay4LoadingSL, release4SL
    // and back to wait4hold.
    wait4hold.in.connect(release4SL.out);
    delay4Leaving.out.connect(endLoading.in);
    release.out.connect(endEquipDown.in);
    // Loader failures run startSLFail, isUsingSurgeLoader, then either service4SLDown,
    // delay4SLDown, service4SLUp, endSLFail, or straight to endSLFail.
    isUsingSurgeLoader.in.connect(startSLFail.out);
    endSLFail.in.connect(isUsingSurgeLoader.outF);
    service4SLDown.in.connect(isUsingSurgeLoader.outT);
    delay4SLDown.in.connect(service4SLDown.out);
    service4SLUp.in.connect(delay4SLDown.out);
    service4SLUp.out.connect(endSLFail.in);
    // Surge-loaded trucks run queueSL, hold4SLSpot, nonZeroQuan, delay4Spot, loadingBySL,
    // delay4Leaving, endLoading.
    usingSurgeLoader.outT.connect(queueSL.in);
    seize4LoadingSL.in.connect(hold4SL.out);
    hold4SL.in.connect(wait4hold.out);
    wait4hold.in.connect(startLoadingSL.out);
    fluidSource.out.connect(surgeHopperTank.in);
    release4SL.in.connect(delay4LoadingSL.out);
    delay4LoadingSL.in.connect(seize4LoadingSL.out);
    queueSL.out.connect(hold4SLSpot.in);
    hold4SLSpot.out.connect(nonZeroQuan.in);
    nonZeroQuan.outT.connect(delay4Spot.in);
    nonZeroQuan.outF.connect(endLoading.in);
    loadTruck.in.connect(bulkConveyor.out);
    fluidDispose.in.connect(loadTruck.out);
    delay4Spot.out.connect(loadingBySL.in);
    loadingBySL.out.connect(delay4Leaving.in);
    canGetInQueue.outT.connect(usingSurgeLoader.in);
    startLoading.out.connect(delay.in);
    usingSurgeLoader.outF.connect(seize4Loading.in);
    delay4Down.in.connect(delay4StateChart.out);
    delay4StateChart.in.connect(seize4Down.out);
    delay4Down.out.connect(release.in);
    delay.out.connect(canGetInQueue.in);
    setupInitialConditions_xjal(LoadUnit.class);
    _createPersistentElementsBS0_xjal();
  }
  
  @Override
  @AnyLogicInternalCodegenAPI
  public void doStart() {
    super.doStart();
    // Events start before the statechart, which enters inActive on start; the blocks start last.
    randomMoveEvent.start();
    call4PM.start();
    randomDelayLU.start();
    randomStandByLU.start();
    randomFailLU.start();
    _plot_autoUpdateEvent_xjal.start();
    this.statechart.start();
    seize4Move.startAsEmbedded();
    release4move.startAsEmbedded();
    endLUMove.startAsEmbedded();
    endEquipDown.startAsEmbedded();
    startLoading.startAsEmbedded();
    endLoading.startAsEmbedded();
    moveLU.startAsEmbedded();
    resourceTaskStart.startAsEmbedded();
    startLUMove.startAsEmbedded();
    seize4Loading.startAsEmbedded();
    delay4Loading.startAsEmbedded();
    release4Loading.startAsEmbedded();
    canGetInQueue.startAsEmbedded();
    bulkConveyor.startAsEmbedded();
    surgeHopperTank.startAsEmbedded();
    queueSL.startAsEmbedded();
    seize4LoadingSL.startAsEmbedded();
    release4SL.startAsEmbedded();
    startLoadingSL.startAsEmbedded();
    delay4Spot.startAsEmbedded();
    delay4Leaving.startAsEmbedded();
    usingSurgeLoader.startAsEmbedded();
    seize4Down.startAsEmbedded();
    delay4Down.startAsEmbedded();
    release.startAsEmbedded();
    startSLFail.startAsEmbedded();
    isUsingSurgeLoader.startAsEmbedded();
    endSLFail.startAsEmbedded();
    service4SLDown.startAsEmbedded();
    delay4SLDown.startAsEmbedded();
    service4SLUp.startAsEmbedded();
    hold4SL.startAsEmbedded();
    wait4hold.startAsEmbedded();
    fluidSource.startAsEmbedded();
    delay4LoadingSL.startAsEmbedded();
    hold4SLSpot.startAsEmbedded();
    nonZeroQuan.startAsEmbedded();
    loadTruck.startAsEmbedded();
    fluidDispose.startAsEmbedded();
    loadingBySL.startAsEmbedded();
    enterDownTask.startAsEmbedded();
    delay4StateChart.startAsEmbedded();
    delay.startAsEmbedded();
  }
  
  @Override
  @AnyLogicInternalCodegenAPI
  public void setupPlainVariables_xjal() {
    super.setupPlainVariables_xjal();
    setupPlainVariables_LoadUnit_xjal();
  }
  
  @AnyLogicInternalCodegenAPI
  private void setupPlainVariables_LoadUnit_xjal() {
    // isInShortMove starts true, so trucks may queue during a first move before any distance has
    // been computed.
    numberOfAssignedTrucks = 0.0;
    isInShortMove = true;
    surgeLoaderFailed = false;
    // The output file is chosen here, once per unit, before any cycle is logged.
    file_lu_cycles = init_lu_cycles();
    mainAgent_lu = (Main) getRootAgent();
  }
  
  public Main get_Main() {
    Agent owner = getOwner();
    if(owner instanceof Main)
    {
      return (Main)owner;
    }
    return null;
  }
  
  @AnyLogicInternalCodegenAPI
  public static LinkToAgentAnimationSettings _connectedHaulUnits_commonAnimationSettings_xjal () {
    
    // Created once and shared with HaulUnit's matching static field, so both ends of the link use
    // the same settings.
    if(_connectedHaulUnits_commonAnimationSettings_xjal == null) {
      
      if(lanvofen.HaulUnit._connectedLoadUnit_commonAnimationSettings_xjal == null) {
        
        lanvofen.HaulUnit._connectedLoadUnit_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(false, UtilitiesColor.black, 1.0, LINE_STYLE_SOLID, ARROW_NONE, 0.0);
        
      }
      _connectedHaulUnits_commonAnimationSettings_xjal = lanvofen.HaulUnit._connectedLoadUnit_commonAnimationSettings_xjal;
      
    }
    
    return _connectedHaulUnits_commonAnimationSettings_xjal;
  }
  
  @AnyLogicInternalCodegenAPI
  public void _onReceive_connectedHaulUnits_xjal(Object _msg_xjal, Agent _sender_xjal) {
    
    // Messages arriving over the truck link reach only the statechart, not super.onReceive.
    this.statechart.fireEvent(_msg_xjal);
    
  }
  
  @AnyLogicInternalCodegenAPI
  public static LinkToAgentAnimationSettings _connectedLoadLocation_commonAnimationSettings_xjal () {
    
    // Same lazy sharing as for the truck link, here with LoadLocation's field.
    if(_connectedLoadLocation_commonAnimationSettings_xjal == null) {
      
      if(lanvofen.LoadLocation._connectedLoadUnits_commonAnimationSettings_xjal == null) {
        
        lanvofen.LoadLocation._connectedLoadUnits_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(false, UtilitiesColor.black, 1.0, LINE_STYLE_SOLID, ARROW_NONE, 0.0);
        
      }
      _connectedLoadLocation_commonAnimationSettings_xjal = lanvofen.LoadLocation._connectedLoadUnits_commonAnimationSettings_xjal;
      
    }
    
    return _connectedLoadLocation_commonAnimationSettings_xjal;
  }
  
  @Override
  @AnyLogicInternalCodegenAPI
  public void onReceive(Object _msg_xjal, Agent _sender_xjal) {
    
    // Every message to this agent reaches the superclass first and then this statechart, which
    // ignores it unless an armed transition matches.
    super.onReceive(_msg_xjal, _sender_xjal);
    this.statechart.fireEvent(_msg_xjal);
    
  }
  
  @Override
  @AnyLogicInternalCodegenAPI
  public void drawLinksToAgents(boolean _underAgents_xjal, LinkToAgentAnimator _animator_xjal) {
    
    super.drawLinksToAgents(_underAgents_xjal, _animator_xjal);
    
    // Truck links are drawn only in the pass beneath the agents.
    if(_underAgents_xjal) {
      
      _animator_xjal.drawLink(this, connectedHaulUnits, true, false);
      
    }
  }

	/**
	 * The superclass may return null, so a fresh list is created in that case. Every block
	 * declared above is appended; keep this list, onDestroy and doFinish in step when a block is
	 * added or removed.
	 */
	@Override
	public List<Object> getEmbeddedObjects() {
		List<Object> list = super.getEmbeddedObjects(); if (list == null) list = new LinkedList<Object>();
		list.add(seize4Move);
		list.add(release4move);
		list.add(endLUMove);
		list.add(endEquipDown);
		list.add(startLoading);
		list.add(endLoading);
		list.add(moveLU);
		list.add(resourceTaskStart);
		list.add(startLUMove);
		list.add(seize4Loading);
		list.add(delay4Loading);
		list.add(release4Loading);
		list.add(canGetInQueue);
		list.add(bulkConveyor);
		list.add(surgeHopperTank);
		list.add(queueSL);
		list.add(seize4LoadingSL);
		list.add(release4SL);
		list.add(startLoadingSL);
		list.add(delay4Spot);
		list.add(delay4Leaving);
		list.add(usingSurgeLoader);
		list.add(seize4Down);
		list.add(delay4Down);
		list.add(release);
		list.add(startSLFail);
		list.add(isUsingSurgeLoader);
		list.add(endSLFail);
		list.add(service4SLDown);
		list.add(delay4SLDown);
		list.add(service4SLUp);
		list.add(hold4SL);
		list.add(wait4hold);
		list.add(fluidSource);
		list.add(delay4LoadingSL);
		list.add(hold4SLSpot);
		list.add(nonZeroQuan);
		list.add(loadTruck);
		list.add(fluidDispose);
		list.add(loadingBySL);
		list.add(enterDownTask);
		list.add(delay4StateChart);
		list.add(delay);
		return list;
	}

	@SuppressWarnings("unchecked")
	@Override
	public AgentList<? extends LoadUnit> getPopulation(){
		// Unchecked cast: the population is assumed to hold only LoadUnit agents.
		return (AgentList<? extends LoadUnit>)super.getPopulation();
	}

	@Override
	public List<? extends LoadUnit> agentsInRange(double radius) {
		return (List<? extends LoadUnit>)super.agentsInRange(radius);
	}

	@AnyLogicInternalCodegenAPI
	@Override
	public boolean isLoggingToDB(EventOriginator event) {
		// The plot updater fires every minute and is kept out of the database log.
		if (event == _plot_autoUpdateEvent_xjal) {
			return false;
		}
		return super.isLoggingToDB(event);
	}

	@Override
	public  void onChange(){
		// Re-tests transition22 and transition, so any setter call can move the statechart.
		super.onChange();
		statechart.onChange();
	}

	@AnyLogicInternalCodegenAPI
	@Override
	public  void onDestroy(){
		// Events, links and the statechart are destroyed before the blocks. The data sets stop
		// updating and are logged under their plot titles before the superclass runs.
		randomMoveEvent.onDestroy();
		call4PM.onDestroy();
		randomDelayLU.onDestroy();
		randomStandByLU.onDestroy();
		randomFailLU.onDestroy();
		_plot_autoUpdateEvent_xjal.onDestroy();
		connectedHaulUnits.onDestroy();
		connectedLoadLocation.onDestroy();
		statechart.onDestroy();
		seize4Move.onDestroy();
		release4move.onDestroy();
		endLUMove.onDestroy();
		endEquipDown.onDestroy();
		startLoading.onDestroy();
		endLoading.onDestroy();
		moveLU.onDestroy();
		resourceTaskStart.onDestroy();
		startLUMove.onDestroy();
		seize4Loading.onDestroy();
		delay4Loading.onDestroy();
		release4Loading.onDestroy();
		canGetInQueue.onDestroy();
		bulkConveyor.onDestroy();
		surgeHopperTank.onDestroy();
		queueSL.onDestroy();
		seize4LoadingSL.onDestroy();
		release4SL.onDestroy();
		startLoadingSL.onDestroy();
		delay4Spot.onDestroy();
		delay4Leaving.onDestroy();
		usingSurgeLoader.onDestroy();
		seize4Down.onDestroy();
		delay4Down.onDestroy();
		release.onDestroy();
		startSLFail.onDestroy();
		isUsingSurgeLoader.onDestroy();
		endSLFail.onDestroy();
		service4SLDown.onDestroy();
		delay4SLDown.onDestroy();
		service4SLUp.onDestroy();
		hold4SL.onDestroy();
		wait4hold.onDestroy();
		fluidSource.onDestroy();
		delay4LoadingSL.onDestroy();
		hold4SLSpot.onDestroy();
		nonZeroQuan.onDestroy();
		loadTruck.onDestroy();
		fluidDispose.onDestroy();
		loadingBySL.onDestroy();
		enterDownTask.onDestroy();
		delay4StateChart.onDestroy();
		delay.onDestroy();
		_plot_expression0_dataSet_xjal.destroyUpdater_xjal();
		_plot_expression1_dataSet_xjal.destroyUpdater_xjal();
		logToDB(_plot_expression0_dataSet_xjal, "plot : numberOfRequiredTrucks");
		logToDB(_plot_expression1_dataSet_xjal, "plot : numberOfAssignedTrucks");
		super.onDestroy();
	}

	@AnyLogicInternalCodegenAPI
	@Override
	public  void doFinish(){
		// The superclass finishes first, then each block in creation order.
		super.doFinish();
		seize4Move.doFinish();
		release4move.doFinish();
		endLUMove.doFinish();
		endEquipDown.doFinish();
		startLoading.doFinish();
		endLoading.doFinish();
		moveLU.doFinish();
		resourceTaskStart.doFinish();
		startLUMove.doFinish();
		seize4Loading.doFinish();
		delay4Loading.doFinish();
		release4Loading.doFinish();
		canGetInQueue.doFinish();
		bulkConveyor.doFinish();
		surgeHopperTank.doFinish();
		queueSL.doFinish();
		seize4LoadingSL.doFinish();
		release4SL.doFinish();
		startLoadingSL.doFinish();
		delay4Spot.doFinish();
		delay4Leaving.doFinish();
		usingSurgeLoader.doFinish();
		seize4Down.doFinish();
		delay4Down.doFinish();
		release.doFinish();
		startSLFail.doFinish();
		isUsingSurgeLoader.doFinish();
		endSLFail.doFinish();
		service4SLDown.doFinish();
		delay4SLDown.doFinish();
		service4SLUp.doFinish();
		hold4SL.doFinish();
		wait4hold.doFinish();
		fluidSource.doFinish();
		delay4LoadingSL.doFinish();
		hold4SLSpot.doFinish();
		nonZeroQuan.doFinish();
		loadTruck.doFinish();
		fluidDispose.doFinish();
		loadingBySL.doFinish();
		enterDownTask.doFinish();
		delay4StateChart.doFinish();
		delay.doFinish();			}

	public ResourcePool resourcePool() {
		return ext(ResourceUnitExtension.class).resourcePool();
	}

	public ResourceType getResourceType() {
		return ext(ResourceUnitExtension.class).getResourceType();
	}

	public boolean isBusy() {
		return ext(ResourceUnitExtension.class).isBusy();
	}

	public boolean isIdle() {
		return ext(ResourceUnitExtension.class).isIdle();
	}

	public double getUtilization() {
		return ext(ResourceUnitExtension.class).getUtilization();
	}

	public double timeInState(ResourceUsageState state) {
		return ext(ResourceUnitExtension.class).timeInState(state);
	}

	public double timeInState(ResourceUsageState state, TimeUnits units) {
		return ext(ResourceUnitExtension.class).timeInState(state, units);
	}

	public void resetStats() {
		ext(ResourceUnitExtension.class).resetStats();
	}

	public boolean isReserved() {
		return ext(ResourceUnitExtension.class).isReserved();
	}

	public Agent getReservedBy() {
		return ext(ResourceUnitExtension.class).getReservedBy();
	}

	public Agent getServicedEntity() {
		return ext(ResourceUnitExtension.class).getServicedEntity();
	}

	public ResourceTaskType currentTaskType() {
		return ext(ResourceUnitExtension.class).currentTaskType();
	}

	public ResourceUnitTask currentTask() {
		return ext(ResourceUnitExtension.class).currentTask();
	}

	@AnyLogicInternalAPI
	public  void addTask(ResourceUnitTask task) {
		ext(ResourceUnitExtension.class).addTask(task);
	}

	@AnyLogicInternalAPI
	public  void removeTask(ResourceUnitTask task) {
		ext(ResourceUnitExtension.class).removeTask(task);
	}

	public void setHomeLocation(INode home) {
		ext(ResourceUnitExtension.class).setHomeLocation(home);
	}

	public INode getHomeLocation() {
		return ext(ResourceUnitExtension.class).getHomeLocation();
	}

	public void setHomePosition(double x, double y) {
		ext(ResourceUnitExtension.class).setHomePosition(x, y);
	}

	public void setHomePosition(double x, double y, double z) {
		ext(ResourceUnitExtension.class).setHomePosition(x, y, z);
	}

	public double getHomeX() {
		return ext(ResourceUnitExtension.class).getHomeX();
	}

	public double getHomeY() {
		return ext(ResourceUnitExtension.class).getHomeY();
	}

	public double getHomeZ() {
		return ext(ResourceUnitExtension.class).getHomeZ();
	}

	public double getHomeRotation() {
		return ext(ResourceUnitExtension.class).getHomeRotation();
	}

	public void setAttached(boolean attached) {
		ext(ResourceUnitExtension.class).setAttached(attached);
	}

	public boolean isAttached() {
		return ext(ResourceUnitExtension.class).isAttached();
	}

	public double totalDowntime() {
		return ext(ResourceUnitExtension.class).totalDowntime();
	}

	public double totalRepairTime() {
		return ext(ResourceUnitExtension.class).totalRepairTime();
	}

	public double totalMaintenanceTime() {
		return ext(ResourceUnitExtension.class).totalMaintenanceTime();
	}

	public double totalBreaksTime() {
		return ext(ResourceUnitExtension.class).totalBreaksTime();
	}

	public double totalCustomTasksTime() {
		return ext(ResourceUnitExtension.class).totalCustomTasksTime();
	}

	public double totalDowntime(TimeUnits units) {
		return ext(ResourceUnitExtension.class).totalDowntime(units);
	}

	public double totalRepairTime(TimeUnits units) {
		return ext(ResourceUnitExtension.class).totalRepairTime(units);
	}

	public double totalMaintenanceTime(TimeUnits units) {
		return ext(ResourceUnitExtension.class).totalMaintenanceTime(units);
	}

	public double totalBreaksTime(TimeUnits units) {
		return ext(ResourceUnitExtension.class).totalBreaksTime(units);
	}

	public double totalCustomTasksTime(TimeUnits units) {
		return ext(ResourceUnitExtension.class).totalCustomTasksTime(units);
	}

	static {
		// The state constants alias the enum values; static initialisation runs before any
		// instance exists, so the instance field defaulting to LoadUnit.working is already set.
		inActive = LoadUnit.statechart_state.inActive;
		active = LoadUnit.statechart_state.active;
		working = LoadUnit.statechart_state.working;
		hanging = LoadUnit.statechart_state.hanging;
		loading = LoadUnit.statechart_state.loading;
		waiting4Assignment = LoadUnit.statechart_state.waiting4Assignment;
		moving = LoadUnit.statechart_state.moving;
		moving2LoadLocation = LoadUnit.statechart_state.moving2LoadLocation;
		history = LoadUnit.statechart_state.history;
		_moveLU_animationSettings_xjal = new AgentAnimationSettings(1000L, 1000000000L);
	}
}
