// Stand-in for the simulation engine's ResourcePool block: a set of unit agents that Seize and Service blocks take one at a time.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.SpeedUnits;
import com.anylogic.engine.markup.INode;

import java.util.ArrayList;
import java.util.List;

/**
 * Units are created by set_capacity. A unit serves one agent at a time. Whenever a unit is free,
 * it goes to the waiting request of highest priority among all blocks using this pool (first come
 * among equals) that accepts it. Failures, maintenance, breaks, shifts and moving units home are
 * not part of this stand-in.
 */
public class ResourcePool<T extends Agent> extends Agent {

	public ResourceType type;
	public Object capacityDefinitionType;
	public int capacity;
	public boolean capacityBasedOnAttractors;
	public Object capacitySchedule;
	public Object capacityScheduleOnOff;
	public Object shiftGroupSchedules;
	public Object shiftGroupSizes;
	public Object shiftGroupsPlan;
	public boolean destroyExcessUnits;
	/** Speed of the units, m/s. */
	public double speed;
	public INode[] homeNodes;
	public boolean showDefaultAnimationStatic;
	public Object downtimeSource;
	public Object downtimeList;
	public boolean enableMaintenance;
	public Object maintenanceType;
	public boolean enableFailuresRepairs;
	public boolean countBusyOnlyTimeToFailure;
	public Object repairType;
	public boolean enableBreaks;
	public Object breaksSchedule;
	public boolean enableCustomTasks;
	public Object customTasks;
	public boolean customizeRequestChoice;
	public boolean addToCustomPopulation;
	public boolean forceStatisticsCollection;

	private final List<T> units = new ArrayList<>();
	private final List<UnitUser.Request> waiting = new ArrayList<>();
	private long seq;
	private boolean dispatching;
	private boolean again;

	public ResourcePool(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public ResourceType _type_DefaultValue_xjal() {
		return ResourceType.STATIC;
	}

	public Object _capacityDefinitionType_DefaultValue_xjal() {
		return null;
	}

	public boolean _capacityBasedOnAttractors_DefaultValue_xjal() {
		return false;
	}

	public Object _capacitySchedule_DefaultValue_xjal() {
		return null;
	}

	public Object _capacityScheduleOnOff_DefaultValue_xjal() {
		return null;
	}

	public Object _shiftGroupSchedules_DefaultValue_xjal() {
		return null;
	}

	public Object _shiftGroupSizes_DefaultValue_xjal() {
		return null;
	}

	public Object _shiftGroupsPlan_DefaultValue_xjal() {
		return null;
	}

	public boolean _destroyExcessUnits_DefaultValue_xjal() {
		return false;
	}

	public boolean _showDefaultAnimationStatic_DefaultValue_xjal() {
		return false;
	}

	public Object _downtimeSource_DefaultValue_xjal() {
		return null;
	}

	public Object _downtimeList_DefaultValue_xjal() {
		return null;
	}

	public boolean _enableMaintenance_DefaultValue_xjal() {
		return false;
	}

	public Object _maintenanceType_DefaultValue_xjal() {
		return null;
	}

	public boolean _enableFailuresRepairs_DefaultValue_xjal() {
		return false;
	}

	public boolean _countBusyOnlyTimeToFailure_DefaultValue_xjal() {
		return false;
	}

	public Object _repairType_DefaultValue_xjal() {
		return null;
	}

	public boolean _enableBreaks_DefaultValue_xjal() {
		return false;
	}

	public Object _breaksSchedule_DefaultValue_xjal() {
		return null;
	}

	public boolean _enableCustomTasks_DefaultValue_xjal() {
		return false;
	}

	public Object _customTasks_DefaultValue_xjal() {
		return null;
	}

	public boolean _customizeRequestChoice_DefaultValue_xjal() {
		return false;
	}

	public boolean _forceStatisticsCollection_DefaultValue_xjal() {
		return false;
	}

	/** A new unit agent; the model overrides this. */
	public Agent newUnit() {
		return new Agent();
	}

	/** The population new units join when addToCustomPopulation is true. */
	public AgentList population(T unit) {
		return null;
	}

	public SpeedUnits getUnitsForCodeOf_speed() {
		return SpeedUnits.MPS;
	}

	@Override
	public void doCreate() {
		super.doCreate();
		if (enableMaintenance || enableFailuresRepairs || enableBreaks || enableCustomTasks || customizeRequestChoice || capacityBasedOnAttractors) {
			throw new UnsupportedOperationException("Pool maintenance, failures, breaks, custom tasks, request choice and attractors are not part of this stand-in");
		}
		addUnits(capacity);
	}

	/**
	 * Creates the missing units at once: each is adopted into population(unit) at index size(),
	 * gets its parameters (callSetupParameters), is created (callCreate) and started.
	 */
	public void set_capacity(int capacity) {
		if (capacity < units.size()) {
			throw new UnsupportedOperationException("Removing units from a pool is not part of this stand-in");
		}
		this.capacity = capacity;
		addUnits(capacity - units.size());
		dispatch();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void addUnits(int n) {
		for (int k = 0; k < n; k++) {
			T unit = (T) newUnit();
			AgentList pop = addToCustomPopulation ? population(unit) : null;
			int index = pop == null ? units.size() : pop.size();
			unit.attach(getEngine(), getOwner(), pop);
			if (pop != null) {
				pop._add(unit);
				pop.callSetupParameters(unit, index, null);
				pop.callCreate(unit, index, null);
			} else {
				unit.create();
			}
			ResourceUnitExtension ext = unit.ext(ResourceUnitExtension.class);
			ext.joinPool(this);
			if (homeNodes != null && homeNodes.length > 0) {
				ext.setHomeLocation(homeNodes[0]);
			}
			units.add(unit);
			unit.start();
		}
	}

	public void set_homeNodes(INode... homeNodes) {
		this.homeNodes = homeNodes;
		for (T unit : units) {
			unit.ext(ResourceUnitExtension.class).setHomeLocation(homeNodes.length > 0 ? homeNodes[0] : null);
		}
	}

	UnitUser.Request request(UnitUser<?> block, Agent entity, double priority) {
		UnitUser.Request r = new UnitUser.Request(block, this, entity, priority, seq++);
		waiting.add(r);
		return r;
	}

	void cancel(UnitUser.Request r) {
		waiting.remove(r);
	}

	/** Frees unit; dispatch() must follow once the caller is done. */
	void free(Agent unit) {
		unit.ext(ResourceUnitExtension.class).free();
	}

	/** Gives free units to waiting requests, highest priority first, until none more fits. */
	void dispatch() {
		if (dispatching) {
			again = true;
			return;
		}
		dispatching = true;
		try {
			do {
				again = false;
				List<UnitUser.Request> order = new ArrayList<>(waiting);
				order.sort(UnitUser.Request::order);
				for (UnitUser.Request r : order) {
					if (!waiting.contains(r)) {
						continue;
					}
					T unit = freeUnitFor(r);
					if (unit != null) {
						waiting.remove(r);
						unit.ext(ResourceUnitExtension.class).seize(r.entity);
						r.entity.ext(SeizedUnits.class).units.add(unit);
						r.block.unitSeized(r.entity, unit);
						again = true;
						break;
					}
				}
			} while (again);
		} finally {
			dispatching = false;
		}
	}

	private T freeUnitFor(UnitUser.Request r) {
		for (T unit : units) {
			if (unit.ext(ResourceUnitExtension.class).isIdle() && r.block.acceptsUnit(r.entity, unit, this)) {
				return unit;
			}
		}
		return null;
	}

	@Override
	public void onDestroy() {
		waiting.clear();
		super.onDestroy();
	}
}
