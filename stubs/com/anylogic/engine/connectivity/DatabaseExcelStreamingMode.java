// Stand-in for the simulation engine's access mode of a workbook opened as a database.
package com.anylogic.engine.connectivity;

public enum DatabaseExcelStreamingMode {
	/** The workbook is written from scratch when its connection is closed. */
	WRITE
}
