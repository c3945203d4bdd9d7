/*
 * Models one piece of equipment as a simulation agent whose nested statechart tracks which time
 * category the equipment is in and sums the time spent in each. EquipmentMessageList messages,
 * passed from onReceive into the chart, drive the moves between stand-by, delay, production,
 * maintenance and exclusion; the repairOnSite flag can also start a repair. Entering stand-by,
 * delay, production or the maintenance composite stamps a start time, and exiting adds the elapsed
 * time to a running total. Those entries, and entering the excluded state, also write a state code
 * to a CSV file and a database table through saveState. A cyclic event every ten model minutes
 * turns the totals into three percentage KPIs.
 */
package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.IStatechartState;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentStandardImpl;
import com.anylogic.engine.Scale;
import com.anylogic.engine.Statechart;
import com.anylogic.engine.Transition;
import com.anylogic.engine.TransitionCondition;
import com.anylogic.engine.TransitionMessage;
import com.anylogic.engine.connectivity.TextFile;
import com.anylogic.engine.database.TableInput;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.LevelElement;
import com.anylogic.engine.markup.Node;
import com.anylogic.engine.presentation.AgentAnimationSettings;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;
import com.anylogic.engine.presentation.ViewArea;
import com.anylogic.libraries.material_handling.TransporterControl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each instance owns its own chart, KPI timer, running totals and embedded task; only the fields
 * marked static are shared by all instances.
 */
public class Equipment extends Agent {
	
	/**
	 * Leaves every parameter at its Java default of 0, null or false, which matches what
	 * setParametersToDefaultValues assigns.
	 */
	public Equipment() {
	}

	/**
	 * Assigns the seven parameters straight to their fields, so no set_ method, change hook or
	 * onChange call runs here. markParametersAreSet is called before the assignments.
	 */
	public Equipment(
		int equipID
		, String equipName
		, int equipTypeID
		, String equipTypeName
		, boolean equipTakesBreak
		, boolean repairOnSite
		, TransporterControl routeProvider
	) {
		markParametersAreSet();
		this.equipID = equipID;
		this.equipName = equipName;
		this.equipTypeID = equipTypeID;
		this.equipTypeName = equipTypeName;
		this.equipTakesBreak = equipTakesBreak;
		this.repairOnSite = repairOnSite;
		this.routeProvider = routeProvider;
}

	// variables
	public int equipID;
	public String equipName;
	public int equipTypeID;
	public String equipTypeName;
	public boolean equipTakesBreak;
	public boolean repairOnSite;
	public TransporterControl routeProvider;
	/**
	 * Paired start and total fields for maintenance (MT), stand-by (ST), delay (DT) and production
	 * (PT) time. Each start field is stamped with time() when its state is entered, and its total
	 * grows by time() minus that start when the state is exited. A period that is still open is
	 * therefore not yet counted in its total.
	 */
	public double MTStart;
	public double MTTotal;
	public double STStart;
	public double STTotal;
	public double DTStart;
	public double DTTotal;
	public double PTStart;
	public double PTTotal;
	public double repairTime;
	public Node lastVisitedNode;
	public double pathExitTime;
	public double totalTripDelay;
	public double totalTripDistance;
	public double currentSpeed;
	/**
	 * Percentages recomputed by updateKPIs every ten model minutes; they stay 0 until its first
	 * run at minute ten.
	 */
	public double availability;
	public double useOfAvailability;
	public double operatingEfficiency;
	public PathFeatures previousPF;
	public PathFeatures currentPF;
	public PathFeatures nextPF;
	public double segAvgSpeedMPS;
	public List<NodeFeatures> routeNodesFeatures;
	public int routeNodeIndex;
	public double initialSpeed;
	public List<PathFeatures> routePathsFeatures;
	public double segExitSpeedMPS;
	/**
	 * These flags and lengths are reset to false or 0 by setupPlainVariables_Equipment_xjal during
	 * doCreate.
	 */
	public boolean isCalled4PM;
	public boolean hasFailed;
	public boolean isCalled4Break;
	public double delayLength;
	public double standByLength;
	public boolean tripCancelled;
	/**
	 * Output target for saveState, chosen by init_eq_cycles from the type of the running
	 * experiment; mainAgent_eq is the root agent cast to Main and supplies the iteration number
	 * written with each row.
	 */
	public TextFile file_eq_cycles;
	public Main mainAgent_eq;
	@AnyLogicInternalCodegenAPI
	private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(Equipment.class);
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final Scale scale = new Scale(10.0);
	/**
	 * Cyclic KPI timer. Its mode, its first time and its ten-minute period come from the
	 * getModeOf, getFirstOccurrenceTime and evaluateTimeoutOf overrides, and its work from
	 * executeActionOf(EventTimeout).
	 */
	public EventTimeout updateKPIs = new EventTimeout(this);
	@AnyLogicInternalCodegenAPI
	protected static final int _STATECHART_COUNT_xjal = 1;
	/**
	 * All entry and exit logic lives in enterState and exitState below; the chart's active simple
	 * state is recorded only by the leaf cases of enterState through setActiveState_xjal.
	 */
	public Statechart<timeDefinitionStateChart_state> timeDefinitionStateChart = new Statechart<timeDefinitionStateChart_state>(this, (short)5);
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final timeDefinitionStateChart_state initilizedState = timeDefinitionStateChart_state.initilizedState;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final timeDefinitionStateChart_state availableState = timeDefinitionStateChart_state.availableState;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final timeDefinitionStateChart_state wait4PMState = timeDefinitionStateChart_state.wait4PMState;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final timeDefinitionStateChart_state maintenanceState = timeDefinitionStateChart_state.maintenanceState;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final timeDefinitionStateChart_state scheduledMState = timeDefinitionStateChart_state.scheduledMState;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final timeDefinitionStateChart_state activeMaintenanceState = timeDefinitionStateChart_state.activeMaintenanceState;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final timeDefinitionStateChart_state wait4RepairState = timeDefinitionStateChart_state.wait4RepairState;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final timeDefinitionStateChart_state unScheduledMState = timeDefinitionStateChart_state.unScheduledMState;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final timeDefinitionStateChart_state excludedState = timeDefinitionStateChart_state.excludedState;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final timeDefinitionStateChart_state standByState = timeDefinitionStateChart_state.standByState;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final timeDefinitionStateChart_state delayState = timeDefinitionStateChart_state.delayState;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final timeDefinitionStateChart_state utilizedState = timeDefinitionStateChart_state.utilizedState;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final timeDefinitionStateChart_state productionState = timeDefinitionStateChart_state.productionState;
	/**
	 * Condition transitions: 116 leaves wait4PMState and 108 leaves wait4RepairState, both once
	 * repairOnSite is true, as testConditionOf shows.
	 */
	public TransitionCondition transition116 = new TransitionCondition(this);
	public TransitionCondition transition108 = new TransitionCondition(this);
	/**
	 * Message transitions. Each is started when its source state is entered and cancelled when
	 * that state is left, so only those of the currently active states can fire. Which message
	 * each accepts is set in testMessageOf, and where it leads is set in
	 * executeActionOf(TransitionMessage, Object).
	 */
	public TransitionMessage transition101 = new TransitionMessage(this);
	public TransitionMessage transition102 = new TransitionMessage(this);
	public TransitionMessage transition104 = new TransitionMessage(this);
	public TransitionMessage transition103 = new TransitionMessage(this);
	public TransitionMessage transition105 = new TransitionMessage(this);
	public TransitionMessage transition106 = new TransitionMessage(this);
	public TransitionMessage transition107 = new TransitionMessage(this);
	public TransitionMessage transition109 = new TransitionMessage(this);
	public TransitionMessage transition110 = new TransitionMessage(this);
	public TransitionMessage transition111 = new TransitionMessage(this);
	public TransitionMessage transition114 = new TransitionMessage(this);
	public TransitionMessage transition113 = new TransitionMessage(this);
	public TransitionMessage transition115 = new TransitionMessage(this);
	public TransitionMessage transition112 = new TransitionMessage(this);
	@AnyLogicInternalCodegenAPI
	private static final AgentAnimationSettings _dummyEquipmentTask_animationSettings_xjal = new AgentAnimationSettings(1000L, 1000000000L);
	/**
	 * Embedded task: built in instantiateBaseStructureThis_xjal, given defaults and created in
	 * doCreate, started in doStart after the chart, and destroyed and finished together with this
	 * agent.
	 */
	public EquipmentTask dummyEquipmentTask;
	/**
	 * The only view area of this agent, 1000 by 800 at the origin, reported by getViewAreas.
	 */
	public ViewArea _origin_VA = new ViewArea(this, "[Origin]", 0.0, 0.0, 1000.0, 800.0);
	@AnyLogicInternalCodegenAPI
	protected static final int _SHAPE_NEXT_ID_xjal = 1;
	protected Level level;
	private Level[] _getLevels_xjal;
	protected ShapeTopLevelPresentationGroup presentation;
	protected ShapeModelElementsGroup icon;
	@AnyLogicInternalCodegenAPI
	public static LinkToAgentAnimationSettings _connections_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(false, UtilitiesColor.black, 1.0, LINE_STYLE_SOLID, ARROW_NONE, 0);
	/**
	 * Links to other agents, drawn by drawLinksToAgents as thin solid black lines without arrows.
	 */
	public LinkToAgentCollection<Agent, Agent> connections = new LinkToAgentStandardImpl<Agent, Agent>(this, _connections_commonAnimationSettings_xjal);
	@AnyLogicInternalCodegenAPI
	private static final long serialVersionUID = 2353882605657527378L;
	
	/**
	 * Default for equipID used by setParametersToDefaultValues; the other _DefaultValue_xjal
	 * methods below play the same role and return 0, null or false.
	 */
	@AnyLogicInternalCodegenAPI
	public int _equipID_DefaultValue_xjal() {
	  return 0
	  ;
	}
	
	/**
	 * Returns early when the value is unchanged, so neither the hook nor onChange runs. Otherwise
	 * it stores the value, hands the old value to the hook, and then calls onChange, which
	 * notifies the chart. For example, set_equipID(7) while equipID is already 7 does nothing.
	 */
	public void set_equipID(int value) {
	  if (value == this.equipID)
	    return;
	  int _oldValue_xjal = equipID;
	  this.equipID = value;
	  onChange_equipID_xjal(_oldValue_xjal);
	  onChange();
	}
	
	/**
	 * Calls the hook with the current value in place of an old one, so the hook sees the same old
	 * and new value.
	 */
	protected void onChange_equipID() {
	   onChange_equipID_xjal(equipID);
	}
	
	/**
	 * Empty hook; a subclass can override it to react to changes made through set_equipID.
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_equipID_xjal(int oldValue) {
	  // override
	}
	
	@AnyLogicInternalCodegenAPI
	public String _equipName_DefaultValue_xjal() {
	  return null
	  ;
	}
	
	/**
	 * Compares by reference, not with equals, so a different String object with the same text
	 * still counts as a change and calls onChange.
	 */
	public void set_equipName(String value) {
	  if (value == this.equipName)
	    return;
	  String _oldValue_xjal = equipName;
	  this.equipName = value;
	  onChange_equipName_xjal(_oldValue_xjal);
	  onChange();
	}
	
	protected void onChange_equipName() {
	   onChange_equipName_xjal(equipName);
	}
	
	@AnyLogicInternalCodegenAPI
	protected void onChange_equipName_xjal(String oldValue) {
	  // override
	}
	
	@AnyLogicInternalCodegenAPI
	public int _equipTypeID_DefaultValue_xjal() {
	  return 0
	  ;
	}
	
	/**
	 * Same pattern as set_equipID: an unchanged value returns early; otherwise the value is
	 * stored, the hook is called, then onChange.
	 */
	public void set_equipTypeID(int value) {
	  if (value == this.equipTypeID)
	    return;
	  int _oldValue_xjal = equipTypeID;
	  this.equipTypeID = value;
	  onChange_equipTypeID_xjal(_oldValue_xjal);
	  onChange();
	}
	
	protected void onChange_equipTypeID() {
	   onChange_equipTypeID_xjal(equipTypeID);
	}
	
	@AnyLogicInternalCodegenAPI
	protected void onChange_equipTypeID_xjal(int oldValue) {
	  // override
	}
	
	@AnyLogicInternalCodegenAPI
	public String _equipTypeName_DefaultValue_xjal() {
	  return null
	  ;
	}
	
	/**
	 * Reference comparison as in set_equipName; an equal but distinct String still runs the hook
	 * and onChange.
	 */
	public void set_equipTypeName(String value) {
	  if (value == this.equipTypeName)
	    return;
	  String _oldValue_xjal = equipTypeName;
	  this.equipTypeName = value;
	  onChange_equipTypeName_xjal(_oldValue_xjal);
	  onChange();
	}
	
	protected void onChange_equipTypeName() {
	   onChange_equipTypeName_xjal(equipTypeName);
	}
	
	@AnyLogicInternalCodegenAPI
	protected void onChange_equipTypeName_xjal(String oldValue) {
	  // override
	}
	
	@AnyLogicInternalCodegenAPI
	public boolean _equipTakesBreak_DefaultValue_xjal() {
	  return false
	  ;
	}
	
	/**
	 * The change hook and onChange run only when the boolean actually flips.
	 */
	public void set_equipTakesBreak(boolean value) {
	  if (value == this.equipTakesBreak)
	    return;
	  boolean _oldValue_xjal = equipTakesBreak;
	  this.equipTakesBreak = value;
	  onChange_equipTakesBreak_xjal(_oldValue_xjal);
	  onChange();
	}
	
	protected void onChange_equipTakesBreak() {
	   onChange_equipTakesBreak_xjal(equipTakesBreak);
	}
	
	@AnyLogicInternalCodegenAPI
	protected void onChange_equipTakesBreak_xjal(boolean oldValue) {
	  // override
	}
	
	@AnyLogicInternalCodegenAPI
	public boolean _repairOnSite_DefaultValue_xjal() {
	  return false
	  ;
	}
	
	/**
	 * This setter matters to the chart. The final onChange lets timeDefinitionStateChart re-test
	 * transitions 116 and 108, whose condition is repairOnSite. Assigning the field directly, or
	 * using setParameter with the change flag false, skips that step.
	 */
	public void set_repairOnSite(boolean value) {
	  if (value == this.repairOnSite)
	    return;
	  boolean _oldValue_xjal = repairOnSite;
	  this.repairOnSite = value;
	  onChange_repairOnSite_xjal(_oldValue_xjal);
	  onChange();
	}
	
	protected void onChange_repairOnSite() {
	   onChange_repairOnSite_xjal(repairOnSite);
	}
	
	@AnyLogicInternalCodegenAPI
	protected void onChange_repairOnSite_xjal(boolean oldValue) {
	  // override
	}
	
	@AnyLogicInternalCodegenAPI
	public TransporterControl _routeProvider_DefaultValue_xjal() {
	  return null
	  ;
	}
	
	/**
	 * Reference comparison: passing the same TransporterControl object again does nothing.
	 */
	public void set_routeProvider(TransporterControl value) {
	  if (value == this.routeProvider)
	    return;
	  TransporterControl _oldValue_xjal = routeProvider;
	  this.routeProvider = value;
	  onChange_routeProvider_xjal(_oldValue_xjal);
	  onChange();
	}
	
	protected void onChange_routeProvider() {
	   onChange_routeProvider_xjal(routeProvider);
	}
	
	@AnyLogicInternalCodegenAPI
	protected void onChange_routeProvider_xjal(TransporterControl oldValue) {
	  // override
	}
	
	/**
	 * Runs the superclass reset first, then assigns all seven parameters from their default
	 * methods. Setters and hooks are bypassed here, so the chart is not notified.
	 */
	@Override
	public void setParametersToDefaultValues() {
	  super.setParametersToDefaultValues();
	  equipID = _equipID_DefaultValue_xjal();
	  equipName = _equipName_DefaultValue_xjal();
	  equipTypeID = _equipTypeID_DefaultValue_xjal();
	  equipTypeName = _equipTypeName_DefaultValue_xjal();
	  equipTakesBreak = _equipTakesBreak_DefaultValue_xjal();
	  repairOnSite = _repairOnSite_DefaultValue_xjal();
	  routeProvider = _routeProvider_DefaultValue_xjal();
	
	}
	
	/**
	 * Sets a parameter by name and returns true when the name belongs to this class. Unknown names
	 * go to the superclass. When the change flag is true the set_ method runs, with its equality
	 * check and onChange; otherwise the field is written directly. Integer parameters accept any
	 * Number and truncate it through intValue, so 3.9 becomes 3. A value of the wrong type throws
	 * ClassCastException, and a null Boolean throws NullPointerException when it is unboxed.
	 */
	@Override
	public boolean setParameter(String _name_xjal, Object _value_xjal, boolean _callOnChange_xjal) {
	  switch (_name_xjal) {
	    default:
	      return super.setParameter(_name_xjal, _value_xjal, _callOnChange_xjal);
	    case "routeProvider": 
	      if (_callOnChange_xjal)
	        set_routeProvider((TransporterControl)_value_xjal);
	      else
	        this.routeProvider = (TransporterControl)_value_xjal;
	      return true;
	    case "equipID": 
	      if (_callOnChange_xjal)
	        set_equipID(((Number)_value_xjal).intValue());
	      else
	        this.equipID = ((Number)_value_xjal).intValue();
	      return true;
	    case "equipTypeID": 
	      if (_callOnChange_xjal)
	        set_equipTypeID(((Number)_value_xjal).intValue());
	      else
	        this.equipTypeID = ((Number)_value_xjal).intValue();
	      return true;
	    case "equipTakesBreak": 
	      if (_callOnChange_xjal)
	        set_equipTakesBreak((Boolean)_value_xjal);
	      else
	        this.equipTakesBreak = (Boolean)_value_xjal;
	      return true;
	    case "repairOnSite": 
	      if (_callOnChange_xjal)
	        set_repairOnSite((Boolean)_value_xjal);
	      else
	        this.repairOnSite = (Boolean)_value_xjal;
	      return true;
	    case "equipName": 
	      if (_callOnChange_xjal)
	        set_equipName((String)_value_xjal);
	      else
	        this.equipName = (String)_value_xjal;
	      return true;
	    case "equipTypeName": 
	      if (_callOnChange_xjal)
	        set_equipTypeName((String)_value_xjal);
	      else
	        this.equipTypeName = (String)_value_xjal;
	      return true;
	  }
	}
	
	/**
	 * Looks a parameter up by name and boxes the primitive ones. Names that are not this class's
	 * go to the superclass. The cast to T is unchecked, so a caller that asks for the wrong type
	 * fails only where the result is used.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T getParameter(String _name_xjal) {
	  switch (_name_xjal) {
	    default:
	      return super.getParameter(_name_xjal);
	    case "routeProvider": 
	      return (T)routeProvider;
	    case "equipID": 
	      return (T)Integer.valueOf(equipID);
	    case "equipTypeID": 
	      return (T)Integer.valueOf(equipTypeID);
	    case "equipTakesBreak": 
	      return (T)Boolean.valueOf(equipTakesBreak);
	    case "repairOnSite": 
	      return (T)Boolean.valueOf(repairOnSite);
	    case "equipName": 
	      return (T)equipName;
	    case "equipTypeName": 
	      return (T)equipTypeName;
	  }
	}
	
	@AnyLogicInternalCodegenAPI
	private static String[] _parameterNames_xjal;
	
	/**
	 * Builds the name list once, with the superclass names first and then the seven parameters in
	 * declaration order. The result is cached in a static field, so every instance returns the
	 * same array.
	 */
	@Override
	public String[] getParameterNames() {
	  String[] result = _parameterNames_xjal;
	  if (result == null) {
	    //noinspection Java9CollectionFactory
	    List<String> list = new ArrayList<>(Arrays.asList(super.getParameterNames()));
	    list.add("equipID");
	    list.add("equipName");
	    list.add("equipTypeID");
	    list.add("equipTypeName");
	    list.add("equipTakesBreak");
	    list.add("repairOnSite");
	    list.add("routeProvider");
	    result = list.toArray(new String[list.size()]);
	    _parameterNames_xjal = result;
	  }
	  return result;
	}
	
	@AnyLogicInternalCodegenAPI
	public Map<String, IElementDescriptor> getElementDesciptors() {
	  return elementDesciptors_xjal;
	}
	
	public Scale getScale() {
	  return scale;
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public String getNameOf(EventTimeout _e) {
	  if (_e == updateKPIs) {
	    return "updateKPIs";
	  }
	  return super.getNameOf(_e);
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public EventTimeout.Mode getModeOf(EventTimeout _e) {
	  if (_e == updateKPIs) {
	    return EVENT_TIMEOUT_MODE_CYCLIC;
	  }
	  return super.getModeOf(_e);
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public double getFirstOccurrenceTime(EventTimeout _e) {
	  if (_e == updateKPIs) {
	    return toModelTime(10, MINUTE);
	  }
	  return super.getFirstOccurrenceTime(_e);
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public double evaluateTimeoutOf(EventTimeout _e) {
	  if (_e == updateKPIs) {
	    return toModelTime(10, MINUTE);
	  }
	  return super.evaluateTimeoutOf(_e);
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(EventTimeout _e) {
	  if (_e == updateKPIs) {
	    // Share of elapsed time not spent in completed maintenance. The guard avoids dividing by
	    // zero at time 0. Example: time 1000 and MTTotal 100 give (900/1000)*100 = 90.
	    availability = (time() > 0) ? (((time() - MTTotal) / time()) * 100) : 0;
	    // Share of non-maintenance time not spent in stand-by. Example: time 1000, MTTotal 100 and
	    // STTotal 300 give (600/900)*100, about 66.7. It falls to 0 when all elapsed time is
	    // maintenance.
	    useOfAvailability = ((time() - MTTotal) > 0) ? (((time() - MTTotal - STTotal) / (time() - MTTotal)) * 100) : 0;
	    // Production share of delay plus production time. Example: PTTotal 400 and DTTotal 100
	    // give (400/500)*100 = 80. It is 0 before any delay or production period has closed.
	    operatingEfficiency = (PTTotal + DTTotal > 0) ? ((PTTotal / (PTTotal + DTTotal)) * 100) : 0;
	  } else {
	    super.executeActionOf(_e);
	  }
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public String getNameOf(Statechart _s) {
	  if (_s == timeDefinitionStateChart) {
	    return "timeDefinitionStateChart";
	  }
	  return super.getNameOf(_s);
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public int getIdOf(Statechart _s) {
	  if (_s == timeDefinitionStateChart) {
	    return 0;
	  }
	  return super.getIdOf(_s);
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(Statechart _s) {
	  if (_s == timeDefinitionStateChart) {
	    enterState(initilizedState, true);
	  } else {
	    super.executeActionOf(_s);
	  }
	}
	
	@AnyLogicInternalCodegenAPI
	private void enterState(timeDefinitionStateChart_state self, boolean _destination) {
	  switch (self) {
	    case initilizedState: {
	      logToDBEnterState(timeDefinitionStateChart, self);
	      if (_destination) {
	        enterState(availableState, true);
	      }
	    } break;
	    case availableState: {
	      logToDBEnterState(timeDefinitionStateChart, self);
	      // Started on every entry into availableState, so from any stand-by, delay or production
	      // substate the equipment can leave for maintenance or exclusion on msgWait4PM,
	      // msgWait4Repair or msgExclude.
	      transition101.start();
	      transition103.start();
	      transition107.start();
	      if (_destination) {
	        enterState(standByState, true);
	      }
	     } break;
	    case wait4PMState: {
	      logToDBEnterState(timeDefinitionStateChart, self);
	      // Leaf states register themselves as the active simple state; exitInnerStates later
	      // walks up from this record.
	      timeDefinitionStateChart.setActiveState_xjal(wait4PMState);
	      transition102.start();
	      // The message transition and the condition transition run side by side; whichever fires
	      // first wins, and exitState cancels the other one.
	      transition116.start();
	    } break;
	    case maintenanceState: {
	      logToDBEnterState(timeDefinitionStateChart, self);
	      // Stamped once for the whole maintenance composite, so moving between its inner states
	      // neither restarts the clock nor writes another row.
	      MTStart = time();
	      saveState("M");
	      if (_destination) {
	        error("Error in statechart. Entered composite state 'maintenanceState' has no Initial State Pointer");
	      }
	     } break;
	    case scheduledMState: {
	      logToDBEnterState(timeDefinitionStateChart, self);
	      timeDefinitionStateChart.setActiveState_xjal(scheduledMState);
	      // msgAvailable is the only way out of scheduled maintenance.
	      transition104.start();
	    } break;
	    case activeMaintenanceState: {
	      logToDBEnterState(timeDefinitionStateChart, self);
	      if (_destination) {
	        error("Error in statechart. Entered composite state 'activeMaintenanceState' has no Initial State Pointer");
	      }
	     } break;
	    case wait4RepairState: {
	      logToDBEnterState(timeDefinitionStateChart, self);
	      timeDefinitionStateChart.setActiveState_xjal(wait4RepairState);
	      // Message-driven and condition-driven exits to unscheduled maintenance, as in
	      // wait4PMState.
	      transition105.start();
	      transition108.start();
	    } break;
	    case unScheduledMState: {
	      logToDBEnterState(timeDefinitionStateChart, self);
	      timeDefinitionStateChart.setActiveState_xjal(unScheduledMState);
	      transition106.start();
	    } break;
	    case excludedState: {
	      logToDBEnterState(timeDefinitionStateChart, self);
	      timeDefinitionStateChart.setActiveState_xjal(excludedState);
	      // Writes "E", but no start time is stamped here and no total is kept for excluded time.
	      // That time therefore counts as non-maintenance time in the availability KPI.
	      saveState("E");
	      transition109.start();
	    } break;
	    case standByState: {
	      logToDBEnterState(timeDefinitionStateChart, self);
	      timeDefinitionStateChart.setActiveState_xjal(standByState);
	      // Opens a stand-by period; exitState adds its length to STTotal.
	      STStart = time();
	      saveState("S");
	      // 110 moves to delay on msgDelay and 112 moves to production on msgProduction, both
	      // inside utilizedState.
	      transition110.start();
	      transition112.start();
	    } break;
	    case delayState: {
	      logToDBEnterState(timeDefinitionStateChart, self);
	      timeDefinitionStateChart.setActiveState_xjal(delayState);
	      // Opens a delay period, written as "O"; its length goes to DTTotal on exit.
	      DTStart = time();
	      saveState("O");
	      transition111.start();
	      transition115.start();
	    } break;
	    case utilizedState: {
	      logToDBEnterState(timeDefinitionStateChart, self);
	      if (_destination) {
	        error("Error in statechart. Entered composite state 'utilizedState' has no Initial State Pointer");
	      }
	     } break;
	    case productionState: {
	      logToDBEnterState(timeDefinitionStateChart, self);
	      timeDefinitionStateChart.setActiveState_xjal(productionState);
	      // Opens a production period, written as "N"; its length goes to PTTotal on exit.
	      PTStart = time();
	      saveState("N");
	      transition114.start();
	      transition113.start();
	    } break;
	  }
	}
	
	@AnyLogicInternalCodegenAPI
	private void exitState(timeDefinitionStateChart_state self, Transition _t, boolean _source) {
	  switch (self) {
	    case initilizedState: {
	      logToDBExitState(timeDefinitionStateChart, self);
	      logToDB(timeDefinitionStateChart, _t, self);
	      if (_source) {
	        // Only a composite that is left as the source must first close its active descendants.
	        // When it is left as a container, the caller has already exited its inner states one
	        // by one.
	        exitInnerStates(self);
	      }
	    } break;
	    case availableState: {
	      logToDBExitState(timeDefinitionStateChart, self);
	      logToDB(timeDefinitionStateChart, _t, self);
	      if (_source) {
	        exitInnerStates(self);
	      }
	      // Cancels each started transition of the state except the one that is firing from it.
	      if (!(_source && _t == transition101)) {
	        transition101.cancel();
	      }
	      if (!(_source && _t == transition103)) {
	        transition103.cancel();
	      }
	      if (!(_source && _t == transition107)) {
	        transition107.cancel();
	      }
	     } break;
	    case wait4PMState: {
	      logToDBExitState(timeDefinitionStateChart, self);
	      logToDB(timeDefinitionStateChart, _t, self);
	      if (!(_source && _t == transition102)) {
	        transition102.cancel();
	      }
	      if (!(_source && _t == transition116)) {
	        transition116.cancel();
	      }
	    } break;
	    case maintenanceState: {
	      logToDBExitState(timeDefinitionStateChart, self);
	      logToDB(timeDefinitionStateChart, _t, self);
	      if (_source) {
	        exitInnerStates(self);
	      }
	    // Adds the whole maintenance stay, from the start of the wait until repair ends. For
	    // example, MTStart 120 and an exit at 200 add 80.
	    MTTotal += time() -MTStart;} break;
	    case scheduledMState: {
	      logToDBExitState(timeDefinitionStateChart, self);
	      logToDB(timeDefinitionStateChart, _t, self);
	      if (!(_source && _t == transition104)) {
	        transition104.cancel();
	      }
	    } break;
	    case activeMaintenanceState: {
	      logToDBExitState(timeDefinitionStateChart, self);
	      logToDB(timeDefinitionStateChart, _t, self);
	      if (_source) {
	        exitInnerStates(self);
	      }
	     } break;
	    case wait4RepairState: {
	      logToDBExitState(timeDefinitionStateChart, self);
	      logToDB(timeDefinitionStateChart, _t, self);
	      if (!(_source && _t == transition105)) {
	        transition105.cancel();
	      }
	      if (!(_source && _t == transition108)) {
	        transition108.cancel();
	      }
	    } break;
	    case unScheduledMState: {
	      logToDBExitState(timeDefinitionStateChart, self);
	      logToDB(timeDefinitionStateChart, _t, self);
	      if (!(_source && _t == transition106)) {
	        transition106.cancel();
	      }
	    } break;
	    case excludedState: {
	      logToDBExitState(timeDefinitionStateChart, self);
	      logToDB(timeDefinitionStateChart, _t, self);
	      if (!(_source && _t == transition109)) {
	        transition109.cancel();
	      }
	    } break;
	    case standByState: {
	      logToDBExitState(timeDefinitionStateChart, self);
	      logToDB(timeDefinitionStateChart, _t, self);
	      if (!(_source && _t == transition110)) {
	        transition110.cancel();
	      }
	      if (!(_source && _t == transition112)) {
	        transition112.cancel();
	      }
	    // A stand-by period closes the same way whether it is left for work, maintenance or
	    // exclusion. For example, STStart 20 and an exit at 50 add 30 to STTotal.
	    STTotal += time() - STStart ;} break;
	    case delayState: {
	      logToDBExitState(timeDefinitionStateChart, self);
	      logToDB(timeDefinitionStateChart, _t, self);
	      if (!(_source && _t == transition111)) {
	        transition111.cancel();
	      }
	      if (!(_source && _t == transition115)) {
	        transition115.cancel();
	      }
	    // Closes the delay period on a move to production, stand-by, maintenance or exclusion.
	    DTTotal += time() -DTStart;} break;
	    case utilizedState: {
	      logToDBExitState(timeDefinitionStateChart, self);
	      logToDB(timeDefinitionStateChart, _t, self);
	      if (_source) {
	        exitInnerStates(self);
	      }
	     } break;
	    case productionState: {
	      logToDBExitState(timeDefinitionStateChart, self);
	      logToDB(timeDefinitionStateChart, _t, self);
	      if (!(_source && _t == transition114)) {
	        transition114.cancel();
	      }
	      if (!(_source && _t == transition113)) {
	        transition113.cancel();
	      }
	    // Closes the production period; a production-delay-production sequence adds two separate
	    // pieces to PTTotal.
	    PTTotal += time() - PTStart;} break;
	  }
	}
	
	@AnyLogicInternalCodegenAPI
	private void exitInnerStates(timeDefinitionStateChart_state _destination) {
	  timeDefinitionStateChart_state _state = timeDefinitionStateChart.getActiveSimpleState();
	  while (_state != _destination) {
	    // A null transition and a false source flag make each inner state cancel all of its own
	    // transitions.
	    exitState(_state, null, false);
	    _state = _state.getContainerState();
	  }
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public String getNameOf(TransitionCondition _t) {
	  if (_t == transition116) {
	    return "transition116";
	  }
	  if (_t == transition108) {
	    return "transition108";
	  }
	  return super.getNameOf(_t);
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public Statechart getStatechartOf(TransitionCondition _t) {
	  if (_t == transition116) {
	    return timeDefinitionStateChart;
	  }
	  if (_t == transition108) {
	    return timeDefinitionStateChart;
	  }
	  return super.getStatechartOf(_t);
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(TransitionCondition self) {
	  // Same target as transition102, but reached without a message once repairOnSite holds.
	  // maintenanceState is not re-entered, so MTStart keeps its value.
	  if (self == transition116) {
	    exitState(wait4PMState, self, true);
	    enterState(activeMaintenanceState, false);
	    enterState(scheduledMState, true);
	  } else if (self == transition108) {
	    // The unscheduled counterpart: wait4RepairState moves to unScheduledMState once
	    // repairOnSite holds.
	    exitState(wait4RepairState, self, true);
	    enterState(activeMaintenanceState, false);
	    enterState(unScheduledMState, true);
	  } else {
	    super.executeActionOf(self);
	  }
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public boolean testConditionOf(TransitionCondition _t) {
	  if (_t == transition116) {
	    // Both condition transitions read the same flag, so setting repairOnSite to true ends
	    // waiting in either maintenance wait state.
	    return repairOnSite;
	  }
	  if (_t == transition108) {
	    return repairOnSite;
	  }
	  return super.testConditionOf(_t);
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public String getNameOf(TransitionMessage _t) {
	  if (_t == transition101) {
	    return "transition101";
	  }
	  if (_t == transition102) {
	    return "transition102";
	  }
	  if (_t == transition104) {
	    return "transition104";
	  }
	  if (_t == transition103) {
	    return "transition103";
	  }
	  if (_t == transition105) {
	    return "transition105";
	  }
	  if (_t == transition106) {
	    return "transition106";
	  }
	  if (_t == transition107) {
	    return "transition107";
	  }
	  if (_t == transition109) {
	    return "transition109";
	  }
	  if (_t == transition110) {
	    return "transition110";
	  }
	  if (_t == transition111) {
	    return "transition111";
	  }
	  if (_t == transition114) {
	    return "transition114";
	  }
	  if (_t == transition113) {
	    return "transition113";
	  }
	  if (_t == transition115) {
	    return "transition115";
	  }
	  if (_t == transition112) {
	    return "transition112";
	  }
	  return super.getNameOf(_t);
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public Statechart getStatechartOf(TransitionMessage _t) {
	  if (_t == transition101) {
	    return timeDefinitionStateChart;
	  }
	  if (_t == transition102) {
	    return timeDefinitionStateChart;
	  }
	  if (_t == transition104) {
	    return timeDefinitionStateChart;
	  }
	  if (_t == transition103) {
	    return timeDefinitionStateChart;
	  }
	  if (_t == transition105) {
	    return timeDefinitionStateChart;
	  }
	  if (_t == transition106) {
	    return timeDefinitionStateChart;
	  }
	  if (_t == transition107) {
	    return timeDefinitionStateChart;
	  }
	  if (_t == transition109) {
	    return timeDefinitionStateChart;
	  }
	  if (_t == transition110) {
	    return timeDefinitionStateChart;
	  }
	  if (_t == transition111) {
	    return timeDefinitionStateChart;
	  }
	  if (_t == transition114) {
	    return timeDefinitionStateChart;
	  }
	  if (_t == transition113) {
	    return timeDefinitionStateChart;
	  }
	  if (_t == transition115) {
	    return timeDefinitionStateChart;
	  }
	  if (_t == transition112) {
	    return timeDefinitionStateChart;
	  }
	  return super.getStatechartOf(_t);
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(TransitionMessage self, Object _msg) {
	  // Exiting availableState as the source closes any open stand-by, delay or production period
	  // first. Then maintenanceState is entered as a container (stamping MTStart and writing "M")
	  // and the wait state as the target.
	  if (self == transition101) {
	    exitState(availableState, self, true);
	    enterState(maintenanceState, false);
	    enterState(wait4PMState, true);
	  } else if (self == transition102) {
	    exitState(wait4PMState, self, true);
	    enterState(activeMaintenanceState, false);
	    enterState(scheduledMState, true);
	  } else if (self == transition104) {
	    // Exits from the inside out, so each level logs and cancels before its container does.
	    // Leaving maintenanceState adds the stay to MTTotal, and re-entering availableState leads
	    // on to standByState with a new "S" row.
	    exitState(scheduledMState, self, true);
	    exitState(activeMaintenanceState, self, false);
	    exitState(maintenanceState, self, false);
	    enterState(availableState, true);
	  } else if (self == transition103) {
	    // Same path as transition101, but the equipment waits in wait4RepairState for unscheduled
	    // repair.
	    exitState(availableState, self, true);
	    enterState(maintenanceState, false);
	    enterState(wait4RepairState, true);
	  } else if (self == transition105) {
	    exitState(wait4RepairState, self, true);
	    enterState(activeMaintenanceState, false);
	    enterState(unScheduledMState, true);
	  } else if (self == transition106) {
	    // Mirrors transition104 for unscheduled maintenance: three exits from the inside out, then
	    // a return to stand-by.
	    exitState(unScheduledMState, self, true);
	    exitState(activeMaintenanceState, self, false);
	    exitState(maintenanceState, self, false);
	    enterState(availableState, true);
	  } else if (self == transition107) {
	    // Leaves the available branch directly for exclusion, closing any open work or stand-by
	    // period on the way out.
	    exitState(availableState, self, true);
	    enterState(excludedState, true);
	  } else if (self == transition109) {
	    // Returns to availableState, which leads into standByState and writes an "S" row.
	    exitState(excludedState, self, true);
	    enterState(availableState, true);
	  } else if (self == transition110) {
	    // utilizedState is entered only as a container, and then delayState as the leaf.
	    exitState(standByState, self, true);
	    enterState(utilizedState, false);
	    enterState(delayState, true);
	  } else if (self == transition111) {
	    exitState(delayState, self, true);
	    enterState(productionState, true);
	  } else if (self == transition114) {
	    exitState(productionState, self, true);
	    enterState(delayState, true);
	  } else if (self == transition113) {
	    // Leaves both production and utilizedState; re-entering standByState within the
	    // still-active availableState stamps STStart again.
	    exitState(productionState, self, true);
	    exitState(utilizedState, self, false);
	    enterState(standByState, true);
	  } else if (self == transition115) {
	    exitState(delayState, self, true);
	    exitState(utilizedState, self, false);
	    enterState(standByState, true);
	  } else if (self == transition112) {
	    // Goes straight from stand-by to production without passing through delay.
	    exitState(standByState, self, true);
	    enterState(utilizedState, false);
	    enterState(productionState, true);
	  } else {
	    super.executeActionOf(self, _msg);
	  }
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public boolean testMessageOf(TransitionMessage _t, Object _msg) {
	  // Each test first rejects anything that is not an EquipmentMessageList and then compares it
	  // with equals against one constant. Several transitions share a message, such as
	  // msgRepairStarted for 102 and 105. Because each transition is active only in its own source
	  // state, one message moves the agent out of whichever of those states it is in. A message
	  // that matches no active transition leaves the state unchanged.
	  if (_t == transition101) {
	    if (!(_msg instanceof EquipmentMessageList)) {
	      return false;
	    }
	    EquipmentMessageList msg = (EquipmentMessageList)_msg;
	    return msg.equals(EquipmentMessageList.msgWait4PM);
	  }
	  if (_t == transition102) {
	    if (!(_msg instanceof EquipmentMessageList)) {
	      return false;
	    }
	    EquipmentMessageList msg = (EquipmentMessageList)_msg;
	    return msg.equals(EquipmentMessageList.msgRepairStarted);
	  }
	  if (_t == transition104) {
	    if (!(_msg instanceof EquipmentMessageList)) {
	      return false;
	    }
	    EquipmentMessageList msg = (EquipmentMessageList)_msg;
	    return msg.equals(EquipmentMessageList.msgAvailable);
	  }
	  if (_t == transition103) {
	    if (!(_msg instanceof EquipmentMessageList)) {
	      return false;
	    }
	    EquipmentMessageList msg = (EquipmentMessageList)_msg;
	    return msg.equals(EquipmentMessageList.msgWait4Repair);
	  }
	  if (_t == transition105) {
	    if (!(_msg instanceof EquipmentMessageList)) {
	      return false;
	    }
	    EquipmentMessageList msg = (EquipmentMessageList)_msg;
	    return msg.equals(EquipmentMessageList.msgRepairStarted);
	  }
	  if (_t == transition106) {
	    if (!(_msg instanceof EquipmentMessageList)) {
	      return false;
	    }
	    EquipmentMessageList msg = (EquipmentMessageList)_msg;
	    return msg.equals(EquipmentMessageList.msgAvailable);
	  }
	  if (_t == transition107) {
	    if (!(_msg instanceof EquipmentMessageList)) {
	      return false;
	    }
	    EquipmentMessageList msg = (EquipmentMessageList)_msg;
	    return msg.equals(EquipmentMessageList.msgExclude);
	  }
	  if (_t == transition109) {
	    if (!(_msg instanceof EquipmentMessageList)) {
	      return false;
	    }
	    EquipmentMessageList msg = (EquipmentMessageList)_msg;
	    return msg.equals(EquipmentMessageList.msgActive);
	  }
	  if (_t == transition110) {
	    if (!(_msg instanceof EquipmentMessageList)) {
	      return false;
	    }
	    EquipmentMessageList msg = (EquipmentMessageList)_msg;
	    return msg.equals(EquipmentMessageList.msgDelay);
	  }
	  if (_t == transition111) {
	    if (!(_msg instanceof EquipmentMessageList)) {
	      return false;
	    }
	    EquipmentMessageList msg = (EquipmentMessageList)_msg;
	    return msg.equals(EquipmentMessageList.msgProduction);
	  }
	  if (_t == transition114) {
	    if (!(_msg instanceof EquipmentMessageList)) {
	      return false;
	    }
	    EquipmentMessageList msg = (EquipmentMessageList)_msg;
	    return msg.equals(EquipmentMessageList.msgDelay);
	  }
	  if (_t == transition113) {
	    if (!(_msg instanceof EquipmentMessageList)) {
	      return false;
	    }
	    EquipmentMessageList msg = (EquipmentMessageList)_msg;
	    return msg.equals(EquipmentMessageList.msgStandBy);
	  }
	  if (_t == transition115) {
	    if (!(_msg instanceof EquipmentMessageList)) {
	      return false;
	    }
	    EquipmentMessageList msg = (EquipmentMessageList)_msg;
	    return msg.equals(EquipmentMessageList.msgStandBy);
	  }
	  if (_t == transition112) {
	    if (!(_msg instanceof EquipmentMessageList)) {
	      return false;
	    }
	    EquipmentMessageList msg = (EquipmentMessageList)_msg;
	    return msg.equals(EquipmentMessageList.msgProduction);
	  }
	  return super.testMessageOf(_t, _msg);
	}
	
	@Override
	public String getNameOf(Agent ao) {
	  // Identity check against the embedded task; every other agent goes to the superclass.
	  if (ao == dummyEquipmentTask) {
	    return "dummyEquipmentTask";
	  }
	  return super.getNameOf(ao);
	}
	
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
	
	protected EquipmentTask instantiate_dummyEquipmentTask_xjal() {
	  // Creates the embedded task with this agent as its owner and no population.
	  return new EquipmentTask(getEngine(), this, null);
	}
	
	private void setupParameters_dummyEquipmentTask_xjal(EquipmentTask self, TableInput _t) {
	  // Sets the embedded task's five parameters from its own default-value methods.
	  self.equipID = self._equipID_DefaultValue_xjal();
	  self.taskType = self._taskType_DefaultValue_xjal();
	  self.taskPriority = self._taskPriority_DefaultValue_xjal();
	  self.taskLength = self._taskLength_DefaultValue_xjal();
	  self.taskAuxDouble = self._taskAuxDouble_DefaultValue_xjal();
	}
	
	@AnyLogicInternalCodegenAPI
	private void doBeforeCreate_dummyEquipmentTask_xjal(EquipmentTask self, TableInput _t) {
	  // Places the embedded task in this agent's environment before it is created.
	  self.setEnvironment(this);
	} 
	
	/**
	 * Appends a CSV row: time, equipID, equipName, state code and iteration number, and inserts the
	 * same values as a row of the model database's eq_cycles table. The codes
	 * written are "S" stand-by, "O" delay, "N" production, "M" maintenance and "E" excluded. A
	 * null equipName is written as "null". file_eq_cycles and mainAgent_eq must already be set;
	 * setupPlainVariables sets them in doCreate, before doStart starts the chart.
	 */
	void saveState(String toState) {
		
		// Doubles are joined with Java's default conversion, so a time of ten minutes may appear
		// as 10.0 rather than in a fixed format.
		file_eq_cycles.println(time()+","+equipID+","+equipName+","+toState+","+mainAgent_eq.iterationNumber);
		// The insert runs at once on each call, one row per state change, with the same five
		// values as the CSV line.
		insertInto(DBDescriptor.eq_cycles).columns(DBDescriptor.eq_cycles.time_ident, DBDescriptor.eq_cycles.equip_id, DBDescriptor.eq_cycles.equip_name,
				DBDescriptor.eq_cycles.to_state, DBDescriptor.eq_cycles.iter_num).values(time(), equipID, equipName, toState, mainAgent_eq.iterationNumber).execute();
		
	}
	
	TextFile init_eq_cycles() {
		
		// MonteCarlo is checked before Simulation; the first match supplies the file.
		if (getExperiment() instanceof MonteCarlo) { // If running as a montecarlo experiment
			return ((MonteCarlo)getExperiment()).file_eq_cycles; 
		} else if (getExperiment() instanceof Simulation) { // If running as a single simulation
			return ((Simulation)getExperiment()).file_eq_cycles;
		} else { // otherwise use the root agent's headless file
			Main m = (Main)getRootAgent(); 
			// Throws ClassCastException if the root agent is not a Main.
			return m.file_eq_cycles_HeadLess;
		}
		
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public int getViewAreas(Map<String, ViewArea> _output) {
	  // A null map only asks for a count; either way, one area is added to the superclass's count.
	  if (_output != null) {
	    _output.put("_origin_VA", _origin_VA);
	  }
	  return 1 + super.getViewAreas(_output);
	}
	
	@AnyLogicInternalCodegenAPI
	public boolean isPublicPresentationDefined() {
	  return true;
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public boolean isEmbeddedAgentPresentationVisible(Agent _a) {
	  return super.isEmbeddedAgentPresentationVisible(_a);
	}
	
	@AnyLogicInternalCodegenAPI
	private void _initialize_level_xjal() {
	  // The level is given an empty set of elements.
	  level.addAll(new LevelElement[0]);
	}
	
	public Level[] getLevels() {
	  return _getLevels_xjal;
	}
	
	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBP0_xjal() {
	}
	
	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsAP0_xjal() {
	}
	
	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBS0_xjal() {
	}
	
	private void instantiatePersistentElements_xjal() {
	  // Creates the single 2D/3D level and the one-element array that getLevels returns.
	  level = new Level(this, "level", SHAPE_DRAW_2D3D, 0.0, true, true);
	  _getLevels_xjal = new Level[]{level};
	  _createPersistentElementsBP0_xjal();
	}
	
	@AnyLogicInternalCodegenAPI
	public ShapeTopLevelPresentationGroup getPresentationShape() {
	  return presentation;
	}
	
	@AnyLogicInternalCodegenAPI
	public ShapeModelElementsGroup getModelElementsShape() {
	  return icon;
	}
	
	/**
	 * Engine-side constructor; it builds the embedded task and the level at once, while parameters
	 * are set later during creation.
	 */
	public Equipment(Engine engine, Agent owner, AgentList<? extends Equipment> ownerPopulation) {
	  super(engine, owner, ownerPopulation);
	  instantiateBaseStructureThis_xjal();
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void onOwnerChanged_xjal() {
	  // References are set up again after the superclass has handled the owner change.
	  super.onOwnerChanged_xjal();
	  setupReferences_xjal();
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void instantiateBaseStructure_xjal() {
	  super.instantiateBaseStructure_xjal();
	  instantiateBaseStructureThis_xjal();
	}
	
	@AnyLogicInternalCodegenAPI
	private void instantiateBaseStructureThis_xjal() {
	  // The embedded task is built before the level and before the references are set up.
	  dummyEquipmentTask = instantiate_dummyEquipmentTask_xjal();
	  instantiatePersistentElements_xjal();
	  setupReferences_xjal();
	}
	
	@AnyLogicInternalCodegenAPI
	private void setupReferences_xjal() {
	}
	
	@AnyLogicInternalCodegenAPI
	private void instantiatePopulations_xjal() {
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void doCreate() {
	  // The superclass runs first, then the plain variables are set, then the level is initialized
	  // before the presentation group that wraps it is built.
	  super.doCreate();
	  instantiatePopulations_xjal();
	  setupPlainVariables_Equipment_xjal();
	  _createPersistentElementsAP0_xjal();
	  _initialize_level_xjal();
	  level.initialize();
	  presentation = new ShapeTopLevelPresentationGroup(this, true, 
	  	0.0, 0.0, 0.0, 0.0, 
	  	level);
	  instantiatePopulations_xjal();
	  icon = new ShapeModelElementsGroup(this, (ModelElementDescriptor[]) getElementProperty("lanvofen.Equipment.icon", "modelElementDescriptors"), new Object[0]);
	  icon.setIconOffsets(0.0, 0.0);
	
	  double _x_xjal = 500.0;
	  double _y_xjal = 500.0;
	  double _z_xjal = 0.0;
	  // Places the agent in a 500 by 500 space with steps disabled and a user-defined network and
	  // layout.
	  setupSpace(_x_xjal, _y_xjal, _z_xjal);
	  disableSteps();
	
	  setNetworkUserDefined();
	
	  setLayoutType(LAYOUT_USER_DEFINED);
	  // The embedded task is filled with defaults and placed in this agent's environment before
	  // createAsEmbedded, so it is created with both already set.
	  setupParameters_dummyEquipmentTask_xjal(dummyEquipmentTask, null);
	  doBeforeCreate_dummyEquipmentTask_xjal(dummyEquipmentTask, null);
	  dummyEquipmentTask.createAsEmbedded();
	  setupInitialConditions_xjal(Equipment.class);
	  _createPersistentElementsBS0_xjal();
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void doStart() {
	  // Starts the KPI timer before the chart and the chart before the embedded task, so the first
	  // "S" row is written before the task starts.
	  super.doStart();
	  updateKPIs.start();
	  timeDefinitionStateChart.start();
	  dummyEquipmentTask.startAsEmbedded();
	}
	
	@AnyLogicInternalCodegenAPI
	public void setupPlainVariables_xjal() {
	  // Kept separate so the engine can re-run only the plain-variable setup of this class.
	  setupPlainVariables_Equipment_xjal();
	
	}
	
	@AnyLogicInternalCodegenAPI
	private void setupPlainVariables_Equipment_xjal() {
	  // Resets the flags and lengths at every creation, so values from an earlier run do not carry
	  // over.
	  isCalled4PM = false;
	  hasFailed = false;
	  isCalled4Break = false;
	  delayLength = 0.0;
	  standByLength = 0.0;
	  tripCancelled = false;
	  
	  // Binding the output here means saveState can write rows as soon as the chart is started.
	  file_eq_cycles = init_eq_cycles();
	  mainAgent_eq = (Main)getRootAgent();
	}
	
	public LinkToAgentCollection<? extends Agent, ? extends Agent> getLinkToAgentStandard_xjal() {
	  return connections;
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void onReceive(Object _msg_xjal, Agent _sender_xjal) {
	  // Each received message reaches the chart after the superclass has handled it; fireEvent
	  // offers it to the active message transitions.
	  super.onReceive(_msg_xjal, _sender_xjal);
	  timeDefinitionStateChart.fireEvent(_msg_xjal);
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void drawLinksToAgents(boolean _underAgents_xjal, LinkToAgentAnimator _animator_xjal) {
	  super.drawLinksToAgents(_underAgents_xjal, _animator_xjal);
	  if (_underAgents_xjal) {
	    // Links are drawn only in the pass beneath the agents, with both flags true.
	    _animator_xjal.drawLink(this, this.connections, true, true);
	  }
	}
	
	@Override
	public List<Object> getEmbeddedObjects() {
	  // Starts from the superclass list, or a new LinkedList when that is null, and appends the
	  // embedded task.
	  List<Object> list = super.getEmbeddedObjects();
	  if (list == null) {
	    list = new LinkedList<Object>();
	  }
	  list.add(dummyEquipmentTask);
	
	  return list;
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public AgentList<? extends Equipment> getPopulation() {
	  // Narrows the population type for callers; the cast is unchecked.
	  return (AgentList<? extends Equipment>)super.getPopulation();
	}
	
	@Override
	@SuppressWarnings("unchecked")
	public List<? extends Equipment> agentsInRange(double distance) {
	  return (List<? extends Equipment>)super.agentsInRange(distance);
	}
	
	@Override
	public void onChange() {
	  // Runs after every set_ method call. Passing it on lets the chart re-test condition
	  // transitions such as 116 and 108.
	  super.onChange();
	  
	  timeDefinitionStateChart.onChange();
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void onDestroy() {
	  // The timer, the chart and the embedded task are shut down before the superclass teardown.
	  updateKPIs.onDestroy();
	  timeDefinitionStateChart.onDestroy();
	  dummyEquipmentTask.onDestroy();
	  super.onDestroy();
	}
	
	@Override
	@AnyLogicInternalCodegenAPI
	public void doFinish() {
	  super.doFinish();
	  // Finishes the embedded task after the superclass finish.
	  dummyEquipmentTask.doFinish();
	}
	
	/**
	 * getContainerState defines the nesting. availableState, maintenanceState and excludedState
	 * sit in initilizedState; standByState and utilizedState in availableState; delayState and
	 * productionState in utilizedState; wait4PMState, wait4RepairState and activeMaintenanceState
	 * in maintenanceState; scheduledMState and unScheduledMState in activeMaintenanceState.
	 * initilizedState has no override here.
	 */
	public enum timeDefinitionStateChart_state implements IStatechartState<Equipment, timeDefinitionStateChart_state> {
	  initilizedState, 
	  availableState {
	    @AnyLogicInternalCodegenAPI
	    @Override
	    public timeDefinitionStateChart_state getContainerState() {
	      return initilizedState;
	    }
	  }
	  , 
	  wait4PMState {
	    @AnyLogicInternalCodegenAPI
	    @Override
	    public timeDefinitionStateChart_state getContainerState() {
	      return maintenanceState;
	    }
	  }
	  , 
	  maintenanceState {
	    @AnyLogicInternalCodegenAPI
	    @Override
	    public timeDefinitionStateChart_state getContainerState() {
	      return initilizedState;
	    }
	  }
	  , 
	  scheduledMState {
	    @AnyLogicInternalCodegenAPI
	    @Override
	    public timeDefinitionStateChart_state getContainerState() {
	      return activeMaintenanceState;
	    }
	  }
	  , 
	  activeMaintenanceState {
	    @AnyLogicInternalCodegenAPI
	    @Override
	    public timeDefinitionStateChart_state getContainerState() {
	      return maintenanceState;
	    }
	  }
	  , 
	  wait4RepairState {
	    @AnyLogicInternalCodegenAPI
	    @Override
	    public timeDefinitionStateChart_state getContainerState() {
	      return maintenanceState;
	    }
	  }
	  , 
	  unScheduledMState {
	    @AnyLogicInternalCodegenAPI
	    @Override
	    public timeDefinitionStateChart_state getContainerState() {
	      return activeMaintenanceState;
	    }
	  }
	  , 
	  excludedState {
	    @AnyLogicInternalCodegenAPI
	    @Override
	    public timeDefinitionStateChart_state getContainerState() {
	      return initilizedState;
	    }
	  }
	  , 
	  standByState {
	    @AnyLogicInternalCodegenAPI
	    @Override
	    public timeDefinitionStateChart_state getContainerState() {
	      return availableState;
	    }
	  }
	  , 
	  delayState {
	    @AnyLogicInternalCodegenAPI
	    @Override
	    public timeDefinitionStateChart_state getContainerState() {
	      return utilizedState;
	    }
	  }
	  , 
	  utilizedState {
	    @AnyLogicInternalCodegenAPI
	    @Override
	    public timeDefinitionStateChart_state getContainerState() {
	      return availableState;
	    }
	  }
	  , 
	  productionState {
	    @AnyLogicInternalCodegenAPI
	    @Override
	    public timeDefinitionStateChart_state getContainerState() {
	      return utilizedState;
	    }
	  }
	  ;
	  
	  /**
	   * These three cached collections are computed on first request and kept on the enum
	   * constant, so every Equipment instance shares them.
	   */
	  @AnyLogicInternalCodegenAPI
	  private Collection<timeDefinitionStateChart_state> _simpleStatesDeep_xjal;
	  
	  @AnyLogicInternalCodegenAPI
	  public Collection<timeDefinitionStateChart_state> getSimpleStatesDeep() {
	    Collection<timeDefinitionStateChart_state> result = _simpleStatesDeep_xjal;
	    if (result == null) {
	      _simpleStatesDeep_xjal = 
	      result = calculateAllSimpleStatesDeep();
	    }
	    return result;
	  }
	  
	  @AnyLogicInternalCodegenAPI
	  private Set<timeDefinitionStateChart_state> _fullState_xjal;
	  
	  public Set<timeDefinitionStateChart_state> getFullState() {
	    // Computed once per state on first use and returned on later calls without being rebuilt.
	    Set<timeDefinitionStateChart_state> result = _fullState_xjal;
	    if (result == null) {
	      _fullState_xjal = 
	      result = calculateFullState();
	    }
	    return result;
	  }
	  
	  @AnyLogicInternalCodegenAPI
	  private Set<timeDefinitionStateChart_state> _statesInside_xjal;
	  
	  @AnyLogicInternalCodegenAPI
	  public Set<timeDefinitionStateChart_state> getStatesInside() {
	    Set<timeDefinitionStateChart_state> result = _statesInside_xjal;
	    if (result == null) {
	      _statesInside_xjal = 
	      result = calculateStatesInside();
	    }
	    return result;
	  }
	  
	  @AnyLogicInternalCodegenAPI
	  @Override
	  public Statechart<timeDefinitionStateChart_state> getStatechart(Equipment _a) {
	    // Maps a state back to the chart of the given agent, so one enum can serve many Equipment
	    // instances.
	    return _a.timeDefinitionStateChart;
	  }
	}
}
