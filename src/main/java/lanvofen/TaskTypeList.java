/*
 * Lists the task kinds and offers three ways to pick one at random, drawing from an agent, an
 * experiment or a supplied Random source.
 */
package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.Utilities;

public enum TaskTypeList {
	tskDelay, 
	tskFail,
	tskMove,
	tskPM,
	tskStandBy;
	
	

	public static TaskTypeList random(Agent agent) {
		return agent.randomFrom(TaskTypeList.class);
	}

	public static TaskTypeList random(com.anylogic.engine.Experiment<?> experiment) {
		return experiment.randomFrom(TaskTypeList.class);
	}

	public static TaskTypeList random(java.util.Random r) {
		return Utilities.randomFrom(TaskTypeList.class, r);
	}
}
