// Stand-in for the simulation engine's MoveTo block: moves the agent along the path from the node it stands on to the adjacent destination node.
package com.anylogic.libraries.processmodeling;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.Engine;
import com.anylogic.engine.LengthUnits;
import com.anylogic.engine.Port;
import com.anylogic.engine.SpeedUnits;
import com.anylogic.engine.markup.INode;
import com.anylogic.engine.markup.Node;
import com.anylogic.engine.markup.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * The trip takes the length of the path that directly connects the two nodes, in metres, divided
 * by speed(agent) in m/s. The agent is moving meanwhile; on arrival it stands on the destination
 * node, onExit runs and it moves on. Routing over several paths is left to the model.
 */
public class MoveTo<T extends Agent> extends FlowchartBlock<T> {

	public Object mode;
	public Object destinationType;
	public boolean destinationInNetwork;
	public boolean useOffsets;
	public boolean straightMovement;
	public boolean destinationUseRotation;
	public boolean restoreSpeedOnArrival;

	public Port<T, T> in = inPort();
	public Port<T, T> out = outPort();

	private final List<T> agents = new ArrayList<>();

	public MoveTo(Engine engine, Agent owner, AgentList population) {
		super(engine, owner, population);
	}

	public Object _mode_DefaultValue_xjal() {
		return null;
	}

	public Object _destinationType_DefaultValue_xjal() {
		return null;
	}

	public boolean _destinationInNetwork_DefaultValue_xjal() {
		return true;
	}

	public boolean _useOffsets_DefaultValue_xjal() {
		return false;
	}

	public boolean _straightMovement_DefaultValue_xjal() {
		return false;
	}

	public boolean _destinationUseRotation_DefaultValue_xjal() {
		return false;
	}

	public boolean _restoreSpeedOnArrival_DefaultValue_xjal() {
		return false;
	}

	public INode destinationNode(T agent) {
		return null;
	}

	public boolean setSpeed(T agent) {
		return false;
	}

	/** Speed of agent in m/s, used when setSpeed(agent) is true. */
	public double speed(T agent) {
		return 0;
	}

	public SpeedUnits getUnitsForCodeOf_speed() {
		return SpeedUnits.MPS;
	}

	public void onExit(T agent) {
	}

	@Override
	void enter(T agent) {
		if (straightMovement || useOffsets) {
			throw new UnsupportedOperationException("Straight movement and offsets are not part of this stand-in");
		}
		agent.setCurrentBlock(this);
		agents.add(agent);
		INode dest = destinationNode(agent);
		Node from = agent.getNetworkNode();
		if (from == null) {
			throw new IllegalStateException(agent + " enters " + this + " while standing on no network node");
		}
		double minutes = 0;
		if (dest != from) {
			Path path = from.getPathTo((Node) dest);
			if (path == null) {
				throw new IllegalStateException("No path leads directly from " + from + " to " + dest);
			}
			if (!setSpeed(agent)) {
				throw new UnsupportedOperationException("Moving at the agent's own speed is not part of this stand-in");
			}
			double meters = path.length(LengthUnits.METER);
			minutes = meters == 0 ? 0 : secondsToModelTime(meters / speed(agent));
		}
		agent.setMoving(true);
		startTimer(agent, minutes, () -> {
			agent.setLocation(dest);
			onExit(agent);
			if (agents.remove(agent)) {
				forward(out, agent);
				in.notifyReady();
			}
		});
	}

	public int size() {
		return agents.size();
	}

	@Override
	public void removeEntity(Agent entity) {
		super.removeEntity(entity);
		if (cancelTimer(entity)) {
			entity.setMoving(false);
		}
		agents.remove(entity);
	}
}
