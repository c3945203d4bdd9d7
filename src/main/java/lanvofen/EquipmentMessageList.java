/*
 * Enumerates 19 kinds of equipment state and activity messages, such as repair, travel, loading,
 * dumping and rerouting, with three helpers that each return one constant at random.
 */
package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.Experiment;
import com.anylogic.engine.Utilities;

import java.util.Random;

public enum EquipmentMessageList{
	msgInitialized,
	msgRepairStarted,
	msgActive,
	msgStandBy,
	msgDelay,
	msgProduction,
	msgWait4PM,
	msgWait4Repair,
	msgExclude,
	msgTravelStarted,
	msgTravelCompleted,
	msgLoadingStarted,
	msgLoadingCompleted,
	msgDumpingStarted,
	msgDumpingCompleted,
	msgRerouting,
	msgHasToMove,
	msgInActive,
	msgAvailable;
	/**
	 * Each overload picks a constant using a different source of randomness: the agent's
	 * generator, the experiment's generator, or the given Random. The draw therefore follows that
	 * source's seed.
	 */
	public static EquipmentMessageList random(Agent agent) {
		return agent.randomFrom(EquipmentMessageList.class);
	}
	public static EquipmentMessageList random(Experiment<?> experiment) {
		return experiment.randomFrom(EquipmentMessageList.class);
	}
	public static EquipmentMessageList random(Random r) {
		return Utilities.randomFrom(EquipmentMessageList.class, r);
	}
}
