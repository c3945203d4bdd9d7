// Stand-in for the simulation engine's hook that fills the model database when it is created.
package com.anylogic.engine.database;

import java.sql.Connection;

public interface TableDataImporter {

	void importTableDataOnStartup(Connection db) throws Exception;
}
