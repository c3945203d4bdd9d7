package lanvofen;
import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicInternalAPI;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.EventOriginator;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.IStatechartState;
import com.anylogic.engine.Statechart;
import com.anylogic.engine.TimeUnits;
import com.anylogic.engine.markup.INode;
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
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * Load unit agent that acts as a resource unit. Every IResourceUnit method below forwards to the
 * ResourceUnitExtension attached to this agent, so the agent holds none of that state itself.
 */
public class LoadUnit extends Equipment 
implements IResourceUnit 
{

	public EventTimeout randomMoveEvent = new EventTimeout(this);

	public EventTimeout call4PM = new EventTimeout(this);

	public EventTimeout randomDelayLU = new EventTimeout(this);

	public EventTimeout randomStandByLU = new EventTimeout(this);

	public EventTimeout randomFailLU = new EventTimeout(this);

	@AnyLogicInternalCodegenAPI
	public EventTimeout _plot_autoUpdateEvent_xjal = new EventTimeout(this);

	/**
	 * Single statechart whose states are the statechart_state constants; the short argument is
	 * passed through as given.
	 */
	public Statechart<statechart_state> statechart = new Statechart<statechart_state>(this, (short) 4);

	// shortcut to the "moving" state of the statechart
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state moving = statechart_state.moving;

	/**
	 * Nesting comes only from getContainerState: working, moving and history sit inside active;
	 * hanging and loading inside working; waiting4Assignment and moving2LoadLocation inside
	 * moving. inActive and active declare no container. Moving a state means changing its
	 * container here.
	 */
	public enum statechart_state implements IStatechartState<LoadUnit,statechart_state> 
	{
		/**
		 * Bodies may name constants declared later because they run only when called, after all
		 * constants exist.
		 */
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

		/**
		 * Computed on the first call and cached in the constant. Reading into a local first means
		 * the method returns the value it computed even if another thread writes the field at the
		 * same time. If the calculation returns null, nothing is cached and it runs again on the
		 * next call.
		 */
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
		 * Same lazy cache as getSimpleStatesDeep.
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

		/**
		 * Same lazy cache as getSimpleStatesDeep.
		 */
		@AnyLogicInternalCodegenAPI
		public Set<statechart_state> getStatesInside() {
			Set<statechart_state> result = _statesInside_xjal;
			if (result == null) {
				_statesInside_xjal = (result = calculateStatesInside());
			}
			return result;
		}

		@AnyLogicInternalCodegenAPI
		@Override public Statechart<statechart_state> getStatechart(LoadUnit thisObject) {
			return thisObject.statechart;
		}
	}

	/**
	 * The superclass may return null, so a fresh list is created in that case. Every block
	 * declared below is appended; keep this list, onDestroy and doFinish in step when a block is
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

	/**
	 * Unchecked cast; holds as long as this agent's population only contains LoadUnit agents.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public AgentList<? extends LoadUnit> getPopulation(){
		return (AgentList<? extends LoadUnit>)super.getPopulation();
	}

	/**
	 * Cast without a check; relies on the neighbours found being LoadUnit agents.
	 */
	@Override
	public List<? extends LoadUnit> agentsInRange(double radius) {
		return (List<? extends LoadUnit>)super.agentsInRange(radius);
	}

	/**
	 * Plot refresh ticks are never logged to the database; every other event follows the
	 * superclass rule.
	 */
	@AnyLogicInternalCodegenAPI
	@Override
	public boolean isLoggingToDB(EventOriginator event) {
		if (event == _plot_autoUpdateEvent_xjal) {
			return false;
		}
		return super.isLoggingToDB(event);
	}

	/**
	 * Superclass reaction first, then the statechart rechecks its condition transitions against
	 * the changed state.
	 */
	@Override
	public  void onChange(){
		super.onChange();
		statechart.onChange();
	}

	/**
	 * Tears down events, connection collections, the statechart and every block before the
	 * superclass. The plot updaters are stopped before their datasets are logged, so no further
	 * samples are added after logging.
	 */
	@AnyLogicInternalCodegenAPI
	@Override
	public  void onDestroy(){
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
		// Each dataset is logged under its plot label; renaming a label changes the logged name.
		logToDB(_plot_expression0_dataSet_xjal, "plot : numberOfRequiredTrucks");
		logToDB(_plot_expression1_dataSet_xjal, "plot : numberOfAssignedTrucks");
		super.onDestroy();
	}

	/**
	 * Superclass finishes first, then each block in the same order as getEmbeddedObjects.
	 */
	@AnyLogicInternalCodegenAPI
	@Override
	public  void doFinish(){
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

	/**
	 * Block fields have no initializer and stay null until assigned; calling the lifecycle methods
	 * above before that throws NullPointerException.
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

	/**
	 * The extension is looked up on every call rather than cached in a field.
	 */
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

	/**
	 * Result is in model time units; use the overload below to choose the unit.
	 */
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

	/**
	 * Task queue changes go straight to the extension; this class does no checking of its own.
	 */
	@AnyLogicInternalAPI
	public  void addTask(ResourceUnitTask task) {
		ext(ResourceUnitExtension.class).addTask(task);
	}

	@AnyLogicInternalAPI
	public  void removeTask(ResourceUnitTask task) {
		ext(ResourceUnitExtension.class).removeTask(task);
	}

	/**
	 * Home setters and getters all share the extension's single home record, so setHomeLocation
	 * and setHomePosition act on the same data.
	 */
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

	/**
	 * The unit-less totals are in model time units; the TimeUnits overloads below convert them.
	 */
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

}
