// Stand-in for the simulation engine's hook that writes tables of the model database out when the model finishes.
package com.anylogic.engine.database;

import java.sql.Connection;

public interface TableDataExporter {

	void exportTableDataOnFinish(Connection db) throws Exception;
}
