// Stand-in for the simulation engine's external database element; the model creates one and never queries it.
package com.anylogic.engine.connectivity;

import com.anylogic.engine.Agent;

public class Database {

	public Database(Agent owner, String name, String fileName) {
	}
}
