// Stand-in for the simulation engine's experiment base: state, engine, host, database helpers and inert presentation hooks.
package com.anylogic.engine;

import com.anylogic.engine.analysis.StatisticsDiscrete;
import com.anylogic.engine.database.ModelDatabase;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.gui.IExperimentHost;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.querydsl.core.Tuple;
import com.querydsl.sql.RelationalPath;

import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Only the run() of a subclass moves the state past IDLE, and each run's engine comes from
 * newEngine. Most set-up and presentation calls here do nothing or return null or fixed values,
 * unlike the engine's experiments.
 */
public abstract class Experiment<ROOT extends Agent> implements AgentConstants {

	public enum State { IDLE, RUNNING, FINISHED }

	public static final State IDLE = State.IDLE;

	private final Random random = new Random();
	State state = State.IDLE;
	/** The engine of the current or last run. */
	Engine engine;
	private IExperimentHost host;

	public static void prepareBeforeExperimentStart_xjal(Class<?> c) {
	}

	public static Map<String, IElementDescriptor> createElementDescriptors(Class<?> c) {
		return new HashMap<>();
	}

	public abstract void run();

	public void setCommandLineArguments_xjal(String[] args) {
	}

	/**
	 * The name is dropped in this stub, while the engine's experiment keeps the name it is given.
	 */
	public void setName(String name) {
	}

	public State getState() {
		return state;
	}

	public Engine getEngine() {
		return engine;
	}

	/**
	 * A new engine bound to this experiment, set up by setupEngine and initDefaultRandomNumberGenerator.
	 */
	Engine newEngine() {
		Engine e = new Engine(this);
		setupEngine(e);
		initDefaultRandomNumberGenerator(e);
		engine = e;
		return e;
	}

	public void setupEngine(Engine engine) {
	}

	public void initDefaultRandomNumberGenerator(Engine engine) {
	}

	public void setup(IExperimentHost host) {
	}

	public void reset() {
	}

	public void onDestroy_xjal() {
	}

	public IExperimentHost getExperimentHost() {
		return host;
	}

	/**
	 * Called by the host that runs this experiment.
	 */
	public void setExperimentHost(IExperimentHost host) {
		this.host = host;
	}

	public Date toDate(int year, int month, int day, int hour, int minute, int second) {
		return new GregorianCalendar(year, month, day, hour, minute, second).getTime();
	}

	public String format(double value) {
		return value == Math.rint(value) && !Double.isInfinite(value) ? Long.toString((long) value) : Double.toString(value);
	}

	public <E extends Enum<E>> E randomFrom(Class<E> type) {
		E[] values = type.getEnumConstants();
		return values[(engine != null ? engine.getDefaultRandomGenerator() : random).nextInt(values.length)];
	}

	public SelectQuery<Tuple> selectFrom(RelationalPath<?> table) {
		return ModelDatabase.selectFrom(table);
	}

	public DeleteClause deleteFrom(RelationalPath<?> table) {
		return ModelDatabase.deleteFrom(table);
	}

	/** The model database ends with the process, so the statistic is logged to standard output. */
	public void logToDB(StatisticsDiscrete statistics, String name) {
		System.out.println(name + ": count " + statistics.count() + ", mean " + statistics.mean() + ", min " + statistics.min());
	}

	// presentation: inert

	public Map<String, IElementDescriptor> getElementDesciptors() {
		return null;
	}

	public Object getElementProperty(String element, String property) {
		return null;
	}

	public ShapeTopLevelPresentationGroup getPresentationShape() {
		return null;
	}

	public ShapeModelElementsGroup getModelElementsShape() {
		return null;
	}

	public int getWindowWidth() {
		return 1000;
	}

	public int getWindowHeight() {
		return 800;
	}

	public void executeShapeControlAction(int shape, int index) {
	}

	public void executeShapeControlAction(int shape, int index, String value) {
	}

	public void executeShapeControlAction(int shape, int index, boolean value) {
	}

	public boolean getShapeControlDefaultValueBoolean(int shape, int index) {
		return false;
	}

	public String getShapeControlDefaultValueString(int shape, int index) {
		return null;
	}
}
