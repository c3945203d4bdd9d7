// Stand-in for the simulation engine's result set of a plain-SQL query on the model database (all rows read at once).
package com.anylogic.engine.connectivity;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ResultSet {

	private final String[] columns;
	private final List<Object[]> rows = new ArrayList<>();
	private int row = -1;

	/** Reads every row of the JDBC result set; the caller closes it. */
	public ResultSet(java.sql.ResultSet rs) throws SQLException {
		ResultSetMetaData metaData = rs.getMetaData();
		columns = new String[metaData.getColumnCount()];
		for (int c = 0; c < columns.length; c++) {
			columns[c] = metaData.getColumnLabel(c + 1);
		}
		while (rs.next()) {
			Object[] values = new Object[columns.length];
			for (int c = 0; c < columns.length; c++) {
				values[c] = rs.getObject(c + 1);
			}
			rows.add(values);
		}
	}

	/** Moves to the next row; false when there is none. */
	public boolean next() {
		if (row < rows.size()) {
			row++;
		}
		return row < rows.size();
	}

	/** Value in the current row of the column at this position, counted from 1. */
	public Object getObject(int column) {
		if (row < 0 || row >= rows.size()) {
			throw new IllegalStateException("No current row");
		}
		return rows.get(row)[column - 1];
	}

	/** Value in the current row of the column of this name (case ignored). */
	public Object getObject(String column) {
		for (int c = 0; c < columns.length; c++) {
			if (columns[c].equalsIgnoreCase(column)) {
				return getObject(c + 1);
			}
		}
		throw new IllegalArgumentException("No column " + column);
	}
}
