// Stand-in for the simulation engine's descriptor of an external database file (an .xlsx workbook).
package com.anylogic.engine.database;

import com.anylogic.engine.connectivity.DatabaseExcelStreamingMode;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;

public class DatabaseDescriptor {

	private final String fileName;
	private final DatabaseExcelStreamingMode mode;

	DatabaseDescriptor(String fileName, DatabaseExcelStreamingMode mode) {
		this.fileName = fileName;
		this.mode = mode;
	}

	/**
	 * Opens the workbook as a database on which each sheet is a table whose first row names the
	 * columns. In WRITE mode the database starts empty and its tables are written to the workbook
	 * when the connection is closed.
	 */
	public Connection createConnection() throws SQLException {
		if (mode == DatabaseExcelStreamingMode.WRITE) {
			return WorkbookDatabase.create(fileName);
		}
		return WorkbookDatabase.open(fileName);
	}

	String key() {
		return new File(fileName).getAbsolutePath() + "|" + mode;
	}
}
