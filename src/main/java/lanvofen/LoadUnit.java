package lanvofen;

import com.anylogic.engine.AbstractLinkToAgent;
import com.anylogic.engine.Agent;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomSerialization;
import com.anylogic.engine.AnyLogicCustomSerializationMode;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.CustomDistribution;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.LinkToAgent;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentCollectionImpl;
import com.anylogic.engine.LinkToAgentImpl;
import com.anylogic.engine.Pair;
import com.anylogic.engine.Scale;
import com.anylogic.engine.Statechart;
import com.anylogic.engine.TransitionCondition;
import com.anylogic.engine.TransitionMessage;
import com.anylogic.engine.TransitionTimeout;
import com.anylogic.engine.analysis.DataSet;
import com.anylogic.engine.analysis.DataUpdater_xjal;
import com.anylogic.engine.analysis.TimePlot;
import com.anylogic.engine.connectivity.TextFile;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.presentation.AgentAnimationSettings;
import com.anylogic.engine.presentation.Shape3DObject;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.libraries.fluid.BulkConveyor;
import com.anylogic.libraries.fluid.FluidDispose;
import com.anylogic.libraries.fluid.FluidSource;
import com.anylogic.libraries.fluid.Tank;
import com.anylogic.libraries.fluid.Valve;
import com.anylogic.libraries.processmodeling.Delay;
import com.anylogic.libraries.processmodeling.Enter;
import com.anylogic.libraries.processmodeling.Exit;
import com.anylogic.libraries.processmodeling.Hold;
import com.anylogic.libraries.processmodeling.IResourceUnit;
import com.anylogic.libraries.processmodeling.Queue;
import com.anylogic.libraries.processmodeling.Release;
import com.anylogic.libraries.processmodeling.ResourcePool;
import com.anylogic.libraries.processmodeling.ResourceTaskStart;
import com.anylogic.libraries.processmodeling.Seize;
import com.anylogic.libraries.processmodeling.SelectOutput;
import com.anylogic.libraries.processmodeling.Service;
import com.anylogic.libraries.processmodeling.Sink;
import com.anylogic.libraries.processmodeling.Source;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.Map;

/**
 * Agent for a loading machine; implementing IResourceUnit lets instances serve as units in a
 * ResourcePool, and the class also drives its own statechart, process blocks and surge-loader
 * fluid blocks.
 */
public class LoadUnit extends Equipment implements IResourceUnit {
	
	
	public int initFaceID;
	public boolean isShovel;
	public double averageSpeed;
	public double baseLoadingTime;
	public double baseSpotTime;
	public ResourcePool loadUnitPool;
	public boolean sequenceBased;
	public boolean useSurgeLoader;
	public double SLMTBF;
	public double SLMTTR;
	public double SLRate;
	public double SLSize;
	public double bucketSize;
	@AnyLogicInternalCodegenAPI
	private static String[] _parameterNames_xjal;
	public double startHangTime;
	public double hangTime;
	public double startLoadTime;
	public double loadTime;
	public double startMoveTime;
	public double moveTime;
	public boolean[] allowedMaterial;
	public double minedQuan;
	public double numberOfRequiredTrucks;
	public double startInActiveTime;
	public double inActiveTime;
	public double nominalRate;
	public MiningSchedule currentSchedule;
	public MiningSchedule nextSchedule;
	/**
	 * Starts empty rather than null, so code reading the schedule sees zero entries until some are
	 * added.
	 */
	public ArrayList<MiningSchedule> miningSchedule = new ArrayList<MiningSchedule>();
	public double nextExpectedUpTime;
	public double numberOfAssignedTrucks;
	public boolean isInShortMove;
	public boolean surgeLoaderFailed;
	public TextFile file_lu_cycles;
	public Main mainAgent_lu;
	@AnyLogicInternalCodegenAPI
	private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(LoadUnit.class);
	@AnyLogicCustomProposalPriority(
			type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT
	)
	public static final Scale scale = new Scale(10.0D);
	protected TimePlot plot;
	protected Shape3DObject dragline;
	protected ShapeText text3;
	protected ShapeText text;
	protected ShapeText text4;
	protected Level level1;
	private Level[] _getLevels_xjal;
	public EventTimeout randomMoveEvent = new EventTimeout(this);
	public EventTimeout call4PM = new EventTimeout(this);
	public EventTimeout randomDelayLU = new EventTimeout(this);
	public EventTimeout randomStandByLU = new EventTimeout(this);
	public EventTimeout randomFailLU = new EventTimeout(this);
	@AnyLogicInternalCodegenAPI
	public EventTimeout _plot_autoUpdateEvent_xjal = new EventTimeout(this);
	@AnyLogicInternalCodegenAPI
	protected static final int _STATECHART_COUNT_xjal = 2;
	public Statechart<statechart_state> statechart = new Statechart(this, (short)4);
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
	public CustomDistribution tbmDistribution;
	@AnyLogicInternalCodegenAPI
	public DataSet _plot_expression0_dataSet_xjal = new DataSet(500, new DataUpdater_xjal() {
		// NaN never equals any time, so the first update always records a point.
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
	@AnyLogicInternalCodegenAPI
	protected static final Font _text3_Font = new Font("SansSerif", 0, 10);
	@AnyLogicInternalCodegenAPI
	protected static final Font _text_Font = LoadUnit._text3_Font;
	@AnyLogicInternalCodegenAPI
	protected static final Font _text4_Font = LoadUnit._text3_Font;
	@AnyLogicInternalCodegenAPI
	protected static final Pair<String, Color>[] _dragline_customColors_xjal = {new Pair("MA_material", null),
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
	/**
	 * Must stay one above the highest shape id declared above (text4 is 6), or new shapes would
	 * reuse an id.
	 */
	@AnyLogicInternalCodegenAPI
	protected static final int _SHAPE_NEXT_ID_xjal = 7;
	@AnyLogicCustomSerialization(AnyLogicCustomSerializationMode.REFERENCE)
	public transient Main main;
	@AnyLogicInternalCodegenAPI
	public static LinkToAgentAnimationSettings _connectedHaulUnits_commonAnimationSettings_xjal;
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
	public LinkToAgent<LoadLocation, LoadUnit> connectedLoadLocation = new LinkToAgentImpl<LoadLocation, LoadUnit>(this,
			_connectedLoadLocation_commonAnimationSettings_xjal()) {
		@Override
		@AnyLogicInternalCodegenAPI
		public AbstractLinkToAgent<LoadUnit, LoadLocation> getBidirectionalPeer_xjal(LoadLocation _agent_xjal) {
			// Peer is LoadLocation.connectedLoadUnits, a collection, so one location can hold many
			// load units while each unit has at most one location.
			return _agent_xjal.connectedLoadUnits;
		}
	};
	@AnyLogicInternalCodegenAPI
	private static final long serialVersionUID = -8493221638881683304L;

	@AnyLogicInternalCodegenAPI
	public int _initFaceID_DefaultValue_xjal() {
		LoadUnit self = this;
		return 0;
	}

	/**
	 * Same pattern for every parameter: nothing happens when the value is unchanged; otherwise the
	 * field is set first, the hook gets the old value, and onChange() runs last.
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
	 * Re-runs the hook with the current value, for use after the field was assigned directly and
	 * the setter was bypassed.
	 */
	protected void onChange_initFaceID() {
		this.onChange_initFaceID_xjal(this.initFaceID);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_initFaceID_xjal(int oldValue) {
	}

	@AnyLogicInternalCodegenAPI
	public boolean _isShovel_DefaultValue_xjal() {
		LoadUnit self = this;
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
		LoadUnit self = this;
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
		LoadUnit self = this;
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
		LoadUnit self = this;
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
		LoadUnit self = this;
		return null;
	}

	public void set_loadUnitPool(ResourcePool value) {
		// Compares by reference, so passing a different pool object fires the hook even if it is
		// equal in content.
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
		LoadUnit self = this;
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
		LoadUnit self = this;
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
		LoadUnit self = this;
		return 0.0D;
	}

	public void set_SLMTBF(double value) {
		// For doubles, NaN is never equal to itself, so setting NaN fires the change handlers on
		// every call.
		if(value != this.SLMTBF) {
			double _oldValue_xjal = this.SLMTBF;
			this.SLMTBF = value;
			this.onChange_SLMTBF_xjal(_oldValue_xjal);
			this.onChange();
		}

	}

	/**
	 * Reapplies the failure rate to startSLFail from the current SLMTBF, for use after a direct
	 * field assignment.
	 */
	protected void onChange_SLMTBF() {
		this.onChange_SLMTBF_xjal(this.SLMTBF);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_SLMTBF_xjal(double oldValue) {
		// Unlike most hooks in this class, this one pushes the new value into a block, so a
		// runtime change to SLMTBF alters failure arrivals at once.
		Source<EquipmentTask> self = this.startSLFail;
		// failure arrival rate is the inverse of the mean time between failures (in minutes)
		double _value = 1.0D / this.SLMTBF;
		// Example: SLMTBF = 60 gives 1/60 per minute, which becomes 1/3600 per second.
		_value = PER_MINUTE.convertTo(_value, PER_SECOND);
		// Replaces the source's arrival rate, so the latest SLMTBF always wins over any rate set
		// elsewhere.
		this.startSLFail.set_rate(_value);
	}

	@AnyLogicInternalCodegenAPI
	public double _SLMTTR_DefaultValue_xjal() {
		LoadUnit self = this;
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
		LoadUnit self = this;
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
		// maxInputRate expects.
		BulkConveyor self = this.bulkConveyor;
		double _value = this.SLRate;
		// Changing SLRate resets the conveyor's maximum input rate immediately.
		this.bulkConveyor.set_maxInputRate(_value);
	}

	@AnyLogicInternalCodegenAPI
	public double _SLSize_DefaultValue_xjal() {
		LoadUnit self = this;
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

	static {
		// These constants alias the enum values; the instance field _active_shallowHistory reads
		// working, which class initialization sets before any instance is created.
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
