// Stand-in for the simulation engine's factory of descriptors for database files.
package com.anylogic.engine.database;

import com.anylogic.engine.connectivity.DatabaseExcelStreamingMode;

public class DatabaseDescriptorFactory {

	private DatabaseDescriptorFactory() {
	}

	/** A workbook opened for reading; login and password are not needed for a workbook. */
	public static DatabaseDescriptor createFileDescriptor(String fileName, String login, String password) {
		return new DatabaseDescriptor(fileName, null);
	}

	public static DatabaseDescriptor createFileDescriptor(String fileName, String login, String password, DatabaseExcelStreamingMode mode) {
		return new DatabaseDescriptor(fileName, mode);
	}
}
