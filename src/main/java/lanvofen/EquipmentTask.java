/*
 * An AnyLogic agent that holds five task parameters: equipment id, task type, priority, length and
 * an auxiliary double. Each parameter has a setter that ignores unchanged values and otherwise
 * runs a per-parameter hook and then onChange(). setParameter, getParameter and getParameterNames
 * give access to these parameters by name and fall back to the superclass for other names.
 * Building the structure creates one presentation level and resolves the owning Equipment.
 * doCreate then wraps that level in the presentation and icon groups. Links to other agents are
 * drawn in the behind-agents pass, and the agent opts out of database logging.
 */
package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomSerialization;
import com.anylogic.engine.AnyLogicCustomSerializationMode;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentStandardImpl;
import com.anylogic.engine.Scale;
import com.anylogic.engine.database.LoggingType;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.LevelElement;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;
import com.anylogic.engine.presentation.ViewArea;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class EquipmentTask extends Agent {

	@AnyLogicInternalCodegenAPI
	public int _equipID_DefaultValue_xjal() {
		return 0;
	}

	/**
	 * Returns early on an equal value, so the hooks run only on a real change; for example,
	 * calling set_equipID(3) when equipID is already 3 does nothing. The specific hook receives
	 * the previous value, and it runs before the general onChange().
	 */
	public void set_equipID(int value) {
		if (value == equipID) return;
		int oldValue = equipID;
		equipID = value;
		onChange_equipID_xjal(oldValue);
		onChange();
	}

	/**
	 * Re-runs the change reaction without changing anything, passing the current value in the
	 * old-value slot.
	 */
	protected void onChange_equipID() {
		onChange_equipID_xjal(equipID);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_equipID_xjal(int oldValue) {
	}

	public int equipID;

	@AnyLogicInternalCodegenAPI
	public TaskTypeList _taskType_DefaultValue_xjal() {
		return null;
	}

	public void set_taskType(TaskTypeList value) {
		if (value == taskType) return;
		TaskTypeList oldValue = taskType;
		taskType = value;
		onChange_taskType_xjal(oldValue);
		onChange();
	}

	protected void onChange_taskType() {
		onChange_taskType_xjal(taskType);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_taskType_xjal(TaskTypeList oldValue) {
	}

	public TaskTypeList taskType;

	@AnyLogicInternalCodegenAPI
	public int _taskPriority_DefaultValue_xjal() {
		return 0;
	}

	public void set_taskPriority(int value) {
		if (value == taskPriority) return;
		int oldValue = taskPriority;
		taskPriority = value;
		onChange_taskPriority_xjal(oldValue);
		onChange();
	}

	protected void onChange_taskPriority() {
		onChange_taskPriority_xjal(taskPriority);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_taskPriority_xjal(int oldValue) {
	}

	public int taskPriority;

	@AnyLogicInternalCodegenAPI
	public double _taskLength_DefaultValue_xjal() {
		return 0.0;
	}

	public void set_taskLength(double value) {
		// Comparing doubles with == means that NaN never equals the stored value, so setting NaN
		// always runs both hooks, even when the field already holds NaN.
		if (value == taskLength) return;
		double oldValue = taskLength;
		taskLength = value;
		onChange_taskLength_xjal(oldValue);
		onChange();
	}

	protected void onChange_taskLength() {
		onChange_taskLength_xjal(taskLength);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_taskLength_xjal(double oldValue) {
	}

	public double taskLength;

	@AnyLogicInternalCodegenAPI
	public double _taskAuxDouble_DefaultValue_xjal() {
		return 0.0;
	}

	public void set_taskAuxDouble(double value) {
		if (value == taskAuxDouble) return;
		double oldValue = taskAuxDouble;
		taskAuxDouble = value;
		onChange_taskAuxDouble_xjal(oldValue);
		onChange();
	}

	protected void onChange_taskAuxDouble() {
		onChange_taskAuxDouble_xjal(taskAuxDouble);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_taskAuxDouble_xjal(double oldValue) {
	}

	public double taskAuxDouble;

	@Override
	public void setParametersToDefaultValues() {
		// The superclass defaults come first; the five fields are then assigned directly, so no
		// change hook fires during defaulting.
		super.setParametersToDefaultValues();
		equipID = _equipID_DefaultValue_xjal();
		taskType = _taskType_DefaultValue_xjal();
		taskPriority = _taskPriority_DefaultValue_xjal();
		taskLength = _taskLength_DefaultValue_xjal();
		taskAuxDouble = _taskAuxDouble_DefaultValue_xjal();
	}

	@Override
	public boolean setParameter(String name, Object value, boolean callOnChange) {
		switch(name) {
			case "equipID":
				if (callOnChange) {
					set_equipID(((Number) value).intValue());
				} else {
					equipID = ((Number) value).intValue();
				}

				return true;
			case "taskType":
				if (callOnChange) {
					set_taskType((TaskTypeList) value);
				} else {
					taskType = (TaskTypeList) value;
				}

				return true;
			case "taskPriority":
				if (callOnChange) {
					set_taskPriority(((Number) value).intValue());
				} else {
					taskPriority = ((Number) value).intValue();
				}

				return true;
			case "taskLength":
				if (callOnChange) {
					set_taskLength(((Number) value).doubleValue());
				} else {
					taskLength = ((Number) value).doubleValue();
				}

				return true;
			case "taskAuxDouble":
				if (callOnChange) {
					set_taskAuxDouble(((Number) value).doubleValue());
				} else {
					taskAuxDouble = ((Number) value).doubleValue();
				}

				return true;
		}
		return super.setParameter(name, value, callOnChange);
	}

	@Override
	public <T> T getParameter(String name) {
		switch(name) {
			case "equipID":
				return (T) Integer.valueOf(equipID);
			case "taskType":
				return (T) taskType;
			case "taskPriority":
				return (T) Integer.valueOf(taskPriority);
			case "taskLength":
				return (T) Double.valueOf(taskLength);
			case "taskAuxDouble":
				return (T) Double.valueOf(taskAuxDouble);
		}
		return super.getParameter(name);
	}

	/**
	 * A static cache shared by every instance; it stays null until the first call to
	 * getParameterNames().
	 */
	@AnyLogicInternalCodegenAPI
	private static String[] _parameterNames_xjal;

	@Override
	public String[] getParameterNames() {
		// The first call copies the superclass names, appends the five names defined here and
		// stores the result. Every later call returns that same array instance, so a caller that
		// changes its contents changes what all later callers see.
		String[] result = _parameterNames_xjal;
		if (result == null) {
			List<String> list = new ArrayList<String>(Arrays.asList(super.getParameterNames()));
			list.add("equipID");
			list.add("taskType");
			list.add("taskPriority");
			list.add("taskLength");
			list.add("taskAuxDouble");
			result = list.toArray(new String[list.size()]);
			_parameterNames_xjal = result;
		}

		return result;
	}

	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final Scale scale;

	/**
	 * This class has no statecharts.
	 */
	@AnyLogicInternalCodegenAPI
	protected static final int _STATECHART_COUNT_xjal = 0;
	protected Level level;
	private Level[] _getLevels_xjal;
	protected ShapeTopLevelPresentationGroup presentation;
	protected ShapeModelElementsGroup icon;

	@AnyLogicInternalCodegenAPI
	private static Map<String, IElementDescriptor> elementDesciptors_xjal;
	static {
		elementDesciptors_xjal = createElementDescriptors(EquipmentTask.class);
	}

	@AnyLogicInternalCodegenAPI
	public Map<String, IElementDescriptor> getElementDesciptors() {
		return elementDesciptors_xjal;
	}

	public Scale getScale() {
		return scale;
	}

	/**
	 * The only view area, anchored at the origin with a size of 1000 by 800.
	 */
	public ViewArea _origin_VA = new ViewArea(this, "[Origin]", 0.0, 0.0, 1000.0, 800.0);
	@AnyLogicInternalCodegenAPI
	protected static final int _SHAPE_NEXT_ID_xjal = 1;

	@Override
	@AnyLogicInternalCodegenAPI
	public int getViewAreas(Map<String, ViewArea> vaMap) {
		if (vaMap != null) {
			vaMap.put("_origin_VA", _origin_VA);
		}
		return 1 + super.getViewAreas(vaMap);
	}
	public static LinkToAgentAnimationSettings _connections_commonAnimationSettings_xjal;
	public LinkToAgentCollection<Agent, Agent> connections;

	///////////////////////////
	//
	// Agent: EquipmentTask
	//
	///////////////////////////

	@AnyLogicInternalCodegenAPI
	public boolean isPublicPresentationDefined() {
		return false;
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public boolean isEmbeddedAgentPresentationVisible(Agent embeddedAgent) {
		return super.isEmbeddedAgentPresentationVisible(embeddedAgent);
	}

	/**
	 * The level receives no elements.
	 */
	@AnyLogicInternalCodegenAPI
	private void _initialize_level_xjal() {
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
		// This must run before doCreate, which initializes level and wraps it in the presentation
		// group.
		level=new Level(this,"level",SHAPE_DRAW_2D3D,0.0,true,true);
		_getLevels_xjal=new Level[] {level};
		_createPersistentElementsBP0_xjal();
	}

	@AnyLogicInternalCodegenAPI
	public ShapeTopLevelPresentationGroup getPresentationShape(){
		return presentation;
	}

	@AnyLogicInternalCodegenAPI
	public ShapeModelElementsGroup getModelElementsShape(){
		return icon;
	}

	/**
	 * Builds the level and the owner reference at construction time, so both exist before
	 * doCreate.
	 */
	public EquipmentTask(Engine engine_xjal, com.anylogic.engine.Agent owner_xjal, com.anylogic.engine.AgentList<? extends EquipmentTask> population_xjal) {
		super(engine_xjal, owner_xjal, population_xjal);
		instantiateBaseStructureThis_xjal();
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void onOwnerChanged_xjal() {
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
		instantiatePersistentElements_xjal();
		setupReferences_xjal();
	}

	@AnyLogicInternalCodegenAPI
	private void setupReferences_xjal() {
		equipment=get_Equipment();
	}

	/**
	 * This constructor assigns the parameters directly, without hooks; it does not build the level
	 * or resolve the owner reference.
	 */
	public EquipmentTask(	int equipID	,TaskTypeList taskType	,int taskPriority	,double taskLength	,double taskAuxDouble	) {
		markParametersAreSet();
		this.equipID=equipID;
		this.taskType=taskType;
		this.taskPriority=taskPriority;
		this.taskLength=taskLength;
		this.taskAuxDouble=taskAuxDouble;
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void doCreate() {
		// The order matters: plain variables are set up first, then the level is filled and
		// initialized, then the presentation group wraps that level. The icon is built from the
		// stored element descriptors, and initial conditions are applied last.
		super.doCreate();
		setupPlainVariables_EquipmentTask_xjal();
		_createPersistentElementsAP0_xjal();
		_initialize_level_xjal();
		level.initialize();
		presentation = new ShapeTopLevelPresentationGroup(this, true, 0.0, 0.0, 0.0, 0.0, new Object[] {level});
		icon = new ShapeModelElementsGroup(this, (ModelElementDescriptor[])getElementProperty("lanvofen.EquipmentTask.icon", "modelElementDescriptors"), new Object[0]);
		icon.setIconOffsets(0.0,0.0);
		setupInitialConditions_xjal(EquipmentTask.class);
		_createPersistentElementsBS0_xjal();
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void doStart() {
		super.doStart();
	}

	@AnyLogicInternalCodegenAPI
	public void setupPlainVariables_xjal() {
		setupPlainVariables_EquipmentTask_xjal();
	}

	@AnyLogicInternalCodegenAPI
	private void setupPlainVariables_EquipmentTask_xjal() {
	}

	@AnyLogicInternalCodegenAPI
	private static final long serialVersionUID = -6194556928584757412L;
	/**
	 * Transient and serialized only as a reference; setupReferences_xjal recomputes it from the
	 * owner.
	 */
	@AnyLogicCustomSerialization(AnyLogicCustomSerializationMode.REFERENCE)
	public transient Equipment equipment;

	/**
	 * Returns null when there is no owner or when the owner is not an Equipment.
	 */
	public Equipment get_Equipment() {
		Agent owner = getOwner();
		if (owner instanceof Equipment) {
			return (Equipment) owner;
		}
		return null;
	}

	public LinkToAgentCollection<? extends Agent, ? extends Agent> getLinkToAgentStandard_xjal() {
		return connections;
	}

	static {
		// Link appearance shared by all instances: black, width 1, solid line, no arrow. It is set
		// when the class loads, before the instance initializer uses it.
		_connections_commonAnimationSettings_xjal=new LinkToAgentAnimationSettingsImpl(false, UtilitiesColor.black, 1, LINE_STYLE_SOLID, ARROW_NONE, 0);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void drawLinksToAgents(boolean behindAgents, LinkToAgentAnimator linkHandler) {
		super.drawLinksToAgents(behindAgents, linkHandler);
		if (behindAgents) {
			linkHandler.drawLink(this, connections, true, true);
		}
	}

	{
		// The instance initializer runs in every constructor, so connections is never null once
		// construction finishes.
		connections = new LinkToAgentStandardImpl(this, EquipmentTask._connections_commonAnimationSettings_xjal);
	}

	static {
		// A single scale shared by all instances and returned by getScale().
		scale=new Scale(10);
	}

	@Override
	public com.anylogic.engine.AgentList<? extends EquipmentTask> getPopulation() {
		return super.getPopulation();
	}

	@Override
	public java.util.List<? extends EquipmentTask> agentsInRange(double r) {
		return super.agentsInRange(r);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public boolean isLoggingToDB(LoggingType lType) {
		return false; 
	}

	public EquipmentTask() {
		super();
	}
}
