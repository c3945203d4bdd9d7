// Stand-in for the simulation engine's description of a model database: the custom column types it declares.
package com.anylogic.engine.database;

public interface DBInfo {

	DatabaseCustomType[] getCustomTypes();
}
