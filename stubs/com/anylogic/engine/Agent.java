// Stand-in for the simulation engine's agent base: lifecycle, messages, randomness, events and statechart callbacks, movement state and database helpers.
package com.anylogic.engine;

import com.anylogic.engine.analysis.DataSet;
import com.anylogic.engine.analysis.HistogramSmartData;
import com.anylogic.engine.connectivity.ResultSet;
import com.anylogic.engine.database.LoggingType;
import com.anylogic.engine.database.ModelDatabase;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.INode;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.Node;
import com.anylogic.engine.presentation.AgentAnimationSettings;
import com.anylogic.engine.presentation.Camera3D;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.ViewArea;
import com.querydsl.core.Tuple;
import com.querydsl.sql.RelationalPath;
import com.querydsl.sql.dml.SQLInsertClause;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class Agent implements AgentConstants {

	private Engine engine;
	private Agent owner;
	private AgentList<?> population;
	private boolean created;
	private boolean started;
	private boolean destroyed;
	private Agent currentBlock;
	private final Map<Class<?>, Object> extensions = new HashMap<>();
	private double x, y, z;
	private Node networkNode;
	private boolean moving;

	public Agent() {
	}

	public Agent(Engine engine, Agent owner, AgentList population) {
		this.engine = engine;
		this.owner = owner;
		this.population = population;
	}

	/**
	 * Adopts an agent built with a no-argument constructor.
	 */
	public void attach(Engine engine, Agent owner, AgentList<?> population) {
		this.engine = engine;
		this.owner = owner;
		this.population = population;
		onOwnerChanged_xjal();
		instantiateBaseStructure_xjal();
	}

	public Engine getEngine() {
		return engine;
	}

	public Agent getOwner() {
		return owner;
	}

	public AgentList getPopulation() {
		return population;
	}

	public Agent getRootAgent() {
		Agent a = this;
		while (a.owner != null) {
			a = a.owner;
		}
		return a;
	}

	public Experiment<?> getExperiment() {
		return engine == null ? null : engine.getExperiment();
	}

	// lifecycle

	public void instantiateBaseStructure_xjal() {
	}

	public void onOwnerChanged_xjal() {
	}

	public void setupPlainVariables_xjal() {
	}

	public void setupInitialConditions_xjal(Class<?> c) {
	}

	public void markParametersAreSet() {
	}

	public void setParametersToDefaultValues() {
	}

	public boolean setParameter(String name, Object value, boolean callOnChange) {
		return false;
	}

	public <T> T getParameter(String name) {
		return null;
	}

	public String[] getParameterNames() {
		return new String[0];
	}

	public void onChange() {
	}

	public void create() {
		if (!created) {
			created = true;
			doCreate();
		}
	}

	public void createAsEmbedded() {
		create();
	}

	public void doCreate() {
	}

	public void start() {
		if (!started) {
			started = true;
			doStart();
			onStartup();
		}
	}

	public void startAsEmbedded() {
		start();
	}

	public void doStart() {
	}

	public void onStartup() {
	}

	public void doFinish() {
	}

	public void onDestroy() {
		destroyed = true;
	}

	public void setDestroyed() {
		if (!destroyed) {
			onDestroy();
		}
		destroyed = true;
	}

	// flowchart membership

	public Agent currentBlock() {
		return currentBlock;
	}

	public void setCurrentBlock(Agent block) {
		currentBlock = block;
	}

	public void removeEntity(Agent entity) {
	}

	public void removeFromFlowchart() {
		if (currentBlock != null) {
			currentBlock.removeEntity(this);
		}
		currentBlock = null;
	}

	@SuppressWarnings("unchecked")
	public <T> T ext(Class<T> type) {
		return (T) extensions.computeIfAbsent(type, k -> {
			try {
				return type.getConstructor(Agent.class).newInstance(this);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		});
	}

	// space and movement

	public void setEnvironment(Agent environment) {
	}

	/**
	 * This stub ignores the width, height and z-height, whereas AnyLogic sets the size of the
	 * agent's continuous space from them.
	 */
	public void setupSpace(double width, double height, double zHeight) {
	}

	public void disableSteps() {
	}

	public void setNetworkUserDefined() {
	}

	public void setLayoutType(int type) {
	}

	public void setLocation(INode node) {
		Node n = (Node) node;
		x = n.getX();
		y = n.getY();
		z = n.getZ();
		networkNode = n;
		moving = false;
	}

	public Node getNetworkNode() {
		return networkNode;
	}

	public void setMoving(boolean moving) {
		this.moving = moving;
		if (moving) {
			networkNode = null;
		}
	}

	public boolean isMoving() {
		return moving;
	}

	public void setXYZ(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Point getXYZ() {
		return new Point(x, y, z);
	}

	/** The agent's own speed; MoveTo takes the speed of its block instead, so it is not kept. */
	public void setSpeed(double speed, SpeedUnits units) {
	}

	/**
	 * This stub throws for any distance, whereas AnyLogic's agentsInRange returns the agents
	 * within that distance of this one in continuous space.
	 */
	public List agentsInRange(double distance) {
		throw new UnsupportedOperationException("agentsInRange: continuous space is not part of this stand-in");
	}

	// time

	public double time() {
		return engine.time();
	}

	public Date date() {
		return engine.date();
	}

	public double toModelTime(double value, TimeUnits units) {
		return units.convertTo(value, engine == null ? TimeUnits.MINUTE : engine.getTimeUnit());
	}

	public void finishSimulation() {
		engine.finishSimulation();
	}

	public void pauseSimulation() {
		engine.pauseSimulation();
	}

	public void traceln(Object o) {
		System.out.println(o);
	}

	public void error(String message) {
		throw new RuntimeException(message);
	}

	// messages

	public void send(Object msg, Agent receiver) {
		engine.schedule(receiver, 0, () -> receiver.onReceive(msg, this));
	}

	public void deliver(Object msg, Agent receiver) {
		receiver.onReceive(msg, this);
	}

	public void onReceive(Object msg, Agent sender) {
	}

	// randomness, drawn from the engine's default generator

	private Random rng() {
		return engine.getDefaultRandomGenerator();
	}

	public double uniform(double min, double max) {
		return min + (max - min) * rng().nextDouble();
	}

	/**
	 * The middle of the three values is the mode, so a mode given above the maximum is taken as the maximum.
	 */
	public double triangular(double min, double max, double mode) {
		double lo = Math.min(min, Math.min(max, mode));
		double hi = Math.max(min, Math.max(max, mode));
		double mid = min + max + mode - lo - hi;
		if (hi == lo) {
			return lo;
		}
		double u = rng().nextDouble();
		double f = (mid - lo) / (hi - lo);
		return u < f ? lo + Math.sqrt(u * (hi - lo) * (mid - lo)) : hi - Math.sqrt((1 - u) * (hi - lo) * (hi - mid));
	}

	public double normal(double sigma, double mean) {
		return mean + sigma * rng().nextGaussian();
	}

	public double exponential(double rate) {
		return -Math.log(1 - rng().nextDouble()) / rate;
	}

	public boolean randomTrue(double p) {
		return rng().nextDouble() < p;
	}

	public boolean randomFalse(double p) {
		return !randomTrue(p);
	}

	public <E extends Enum<E>> E randomFrom(Class<E> type) {
		E[] values = type.getEnumConstants();
		return values[rng().nextInt(values.length)];
	}

	// events

	public EventTimeout.Mode getModeOf(EventTimeout e) {
		return EventTimeout.Mode.ONCE;
	}

	public double getFirstOccurrenceTime(EventTimeout e) {
		return 0;
	}

	public double evaluateTimeoutOf(EventTimeout e) {
		return 0;
	}

	public void executeActionOf(EventTimeout e) {
	}

	public String getNameOf(EventTimeout e) {
		return null;
	}

	public boolean isLoggingToDB(EventOriginator originator) {
		return false;
	}

	public boolean isLoggingToDB(LoggingType type) {
		return false;
	}

	// statecharts

	@SuppressWarnings("unchecked")
	public boolean inState(IStatechartState<?, ?> state) {
		Statechart<?> chart = ((IStatechartState) state).getStatechart(this);
		Object s = chart == null ? null : chart.getActiveSimpleState();
		while (s != null && s != state) {
			s = ((IStatechartState<?, ?>) s).getContainerState();
		}
		return s != null;
	}

	public void executeActionOf(Statechart s) {
	}

	public String getNameOf(Statechart s) {
		return null;
	}

	public int getIdOf(Statechart s) {
		return 0;
	}

	public Statechart getStatechartOf(TransitionCondition t) {
		return null;
	}

	public Statechart getStatechartOf(TransitionMessage t) {
		return null;
	}

	public Statechart getStatechartOf(TransitionTimeout t) {
		return null;
	}

	public String getNameOf(TransitionCondition t) {
		return null;
	}

	public String getNameOf(TransitionMessage t) {
		return null;
	}

	public String getNameOf(TransitionTimeout t) {
		return null;
	}

	public boolean testConditionOf(TransitionCondition t) {
		return false;
	}

	public boolean testGuardOf(TransitionCondition t) {
		return true;
	}

	public boolean testGuardOf(TransitionTimeout t) {
		return true;
	}

	public boolean testMessageOf(TransitionMessage t, Object msg) {
		return true;
	}

	public double evaluateTimeoutOf(TransitionTimeout t) {
		return 0;
	}

	public void executeActionOf(TransitionCondition t) {
	}

	public void executeActionOf(TransitionMessage t, Object msg) {
	}

	public void executeActionOf(TransitionTimeout t) {
	}

	public <S> void logToDBEnterState(Statechart<S> chart, S state) {
	}

	public <S> void logToDBExitState(Statechart<S> chart, S state) {
	}

	public <S> void logToDB(Statechart<S> chart, Transition t, S state) {
	}

	public void logToDB(HistogramSmartData data, String name) {
	}

	public void logToDB(DataSet data, String name) {
	}

	// database

	public SelectQuery<Tuple> selectFrom(RelationalPath<?> table) {
		return ModelDatabase.selectFrom(table);
	}

	public SQLInsertClause insertInto(RelationalPath<?> table) {
		return ModelDatabase.insertInto(table);
	}

	public <T> T selectUniqueValue(Class<T> type, String sql, Object... params) {
		return ModelDatabase.selectUniqueValue(type, sql, params);
	}

	public ResultSet selectResultSet(String sql, Object... params) {
		return ModelDatabase.selectResultSet(sql, params);
	}

	// presentation: inert

	public static Map<String, IElementDescriptor> createElementDescriptors(Class<?> c) {
		return new HashMap<>();
	}

	public Map<String, IElementDescriptor> getElementDesciptors() {
		return null;
	}

	public Object getElementProperty(String element, String property) {
		return null;
	}

	public Scale getScale() {
		return null;
	}

	public Level[] getLevels() {
		return null;
	}

	public ShapeTopLevelPresentationGroup getPresentationShape() {
		return null;
	}

	public ShapeModelElementsGroup getModelElementsShape() {
		return null;
	}

	public boolean isPublicPresentationDefined() {
		return false;
	}

	public boolean isEmbeddedAgentPresentationVisible(Agent a) {
		return false;
	}

	public AgentAnimationSettings getAnimationSettingsOf(Agent a) {
		return null;
	}

	public AgentAnimationSettings getAnimationSettingsOf(AgentList<?> list) {
		return null;
	}

	public String getNameOf(Agent a) {
		return null;
	}

	public String getNameOf(AgentList<?> list) {
		return null;
	}

	public String getNameOf(Port<?, ?> port) {
		return null;
	}

	public int getCameras3D(Map<String, Camera3D> out) {
		return 0;
	}

	public int getViewAreas(Map<String, ViewArea> out) {
		return 0;
	}

	public void drawLinksToAgents(boolean underAgents, LinkToAgentAnimator animator) {
	}

	public LinkToAgentCollection<? extends Agent, ? extends Agent> getLinkToAgentStandard_xjal() {
		return null;
	}

	public boolean onShapeClick(int shape, int cursor, double x, double y) {
		return false;
	}

	public List<Object> getEmbeddedObjects() {
		return null;
	}
}
