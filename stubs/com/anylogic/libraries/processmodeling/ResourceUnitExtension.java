// Stand-in for the simulation engine's resource unit state, attached to a unit agent through ext(): busy or idle, its task, home and time totals.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.TimeUnits;
import com.anylogic.engine.markup.INode;

import java.util.ArrayList;
import java.util.List;

/**
 * Times are in model time units. The pools of this stand-in have no failures, maintenance or
 * breaks, so those totals stay 0; a unit is busy while an agent holds it or a task added with
 * addTask is pending.
 */
public class ResourceUnitExtension {

	private final Agent unit;
	private ResourcePool<?> pool;
	/** The ResourceTaskStart embedded in the unit agent, where units seized for preparation start. */
	ResourceTaskStart<?> taskStart;
	private ResourceUnitTask seizeTask;
	private final List<ResourceUnitTask> tasks = new ArrayList<>();
	private INode homeLocation;
	private double homeX, homeY, homeZ;
	private boolean attached;
	private double statsStart;
	private double lastChange;
	private double busyTime;
	private double customTime;

	public ResourceUnitExtension(Agent unit) {
		this.unit = unit;
		statsStart = lastChange = now();
	}

	private double now() {
		return unit.getEngine() == null ? 0 : unit.time();
	}

	/** Adds the time since the last change to the state the unit was in. */
	private void account() {
		double t = now();
		double dt = t - lastChange;
		if (seizeTask != null || !tasks.isEmpty()) {
			busyTime += dt;
			if (seizeTask == null) {
				customTime += dt;
			}
		}
		lastChange = t;
	}

	void joinPool(ResourcePool<?> pool) {
		this.pool = pool;
		statsStart = lastChange = now();
	}

	void seize(Agent entity) {
		account();
		seizeTask = new ResourceUnitTask(ResourceTaskType.SEIZE, entity);
	}

	void free() {
		account();
		seizeTask = null;
	}

	public ResourcePool resourcePool() {
		return pool;
	}

	public ResourceType getResourceType() {
		return pool == null ? null : pool.type;
	}

	public boolean isBusy() {
		return seizeTask != null || !tasks.isEmpty();
	}

	public boolean isIdle() {
		return !isBusy();
	}

	/** Share of the time since the statistics started that the unit was busy. */
	public double getUtilization() {
		account();
		double total = lastChange - statsStart;
		return total > 0 ? busyTime / total : 0;
	}

	/** Time spent busy; no caller asks for another state. */
	public double timeInState(ResourceUsageState state) {
		account();
		return busyTime;
	}

	public double timeInState(ResourceUsageState state, TimeUnits units) {
		return fromModelTime(timeInState(state), units);
	}

	private double fromModelTime(double t, TimeUnits units) {
		return unit.getEngine().getTimeUnit().convertTo(t, units);
	}

	public void resetStats() {
		statsStart = lastChange = now();
		busyTime = customTime = 0;
	}

	public boolean isReserved() {
		return false;
	}

	public Agent getReservedBy() {
		return null;
	}

	public Agent getServicedEntity() {
		return seizeTask == null ? null : seizeTask.getEntity();
	}

	public ResourceTaskType currentTaskType() {
		ResourceUnitTask t = currentTask();
		return t == null ? null : t.getType();
	}

	public ResourceUnitTask currentTask() {
		if (seizeTask != null) {
			return seizeTask;
		}
		return tasks.isEmpty() ? null : tasks.get(0);
	}

	public void addTask(ResourceUnitTask task) {
		account();
		tasks.add(task);
	}

	/** Removes a task added with addTask; a unit left idle goes to the waiting requests of its pool. */
	public void removeTask(ResourceUnitTask task) {
		account();
		tasks.remove(task);
		if (pool != null && isIdle()) {
			pool.dispatch();
		}
	}

	public void setHomeLocation(INode home) {
		homeLocation = home;
		if (home != null) {
			setHomePosition(home.getX(), home.getY(), home.getZ());
		}
	}

	public INode getHomeLocation() {
		return homeLocation;
	}

	public void setHomePosition(double x, double y) {
		setHomePosition(x, y, 0);
	}

	public void setHomePosition(double x, double y, double z) {
		homeX = x;
		homeY = y;
		homeZ = z;
	}

	public double getHomeX() {
		return homeX;
	}

	public double getHomeY() {
		return homeY;
	}

	public double getHomeZ() {
		return homeZ;
	}

	public double getHomeRotation() {
		return 0;
	}

	public void setAttached(boolean attached) {
		this.attached = attached;
	}

	public boolean isAttached() {
		return attached;
	}

	public double totalDowntime() {
		return 0;
	}

	public double totalRepairTime() {
		return 0;
	}

	public double totalMaintenanceTime() {
		return 0;
	}

	public double totalBreaksTime() {
		return 0;
	}

	public double totalCustomTasksTime() {
		account();
		return customTime;
	}

	public double totalDowntime(TimeUnits units) {
		return fromModelTime(totalDowntime(), units);
	}

	public double totalRepairTime(TimeUnits units) {
		return fromModelTime(totalRepairTime(), units);
	}

	public double totalMaintenanceTime(TimeUnits units) {
		return fromModelTime(totalMaintenanceTime(), units);
	}

	public double totalBreaksTime(TimeUnits units) {
		return fromModelTime(totalBreaksTime(), units);
	}

	public double totalCustomTasksTime(TimeUnits units) {
		return fromModelTime(totalCustomTasksTime(), units);
	}
}
