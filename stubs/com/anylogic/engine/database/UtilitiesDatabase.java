// Stand-in for the simulation engine's database utilities: copying a table between databases and exporting tables.
package com.anylogic.engine.database;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class UtilitiesDatabase {

	private UtilitiesDatabase() {
	}

	/**
	 * Appends every row of sourceTable to targetTable. Columns are matched by name, ignoring case;
	 * target columns the source lacks are left to their defaults. Values are converted to the
	 * target column's type. Table names are used in the SQL as given.
	 */
	public static void copyDatabaseTable(Connection source, Connection target, String sourceTable, String targetTable) throws SQLException {
		try (Statement read = source.createStatement();
				ResultSet rows = read.executeQuery("SELECT * FROM " + sourceTable);
				Statement probe = target.createStatement();
				ResultSet shape = probe.executeQuery("SELECT * FROM " + targetTable + " WHERE 1 = 0")) {
			ResultSetMetaData from = rows.getMetaData();
			ResultSetMetaData to = shape.getMetaData();
			List<Integer> sourceColumns = new ArrayList<>();
			List<Integer> targetTypes = new ArrayList<>();
			StringBuilder insert = new StringBuilder("INSERT INTO ").append(targetTable).append(" (");
			StringBuilder values = new StringBuilder(") VALUES (");
			for (int t = 1; t <= to.getColumnCount(); t++) {
				for (int s = 1; s <= from.getColumnCount(); s++) {
					if (from.getColumnLabel(s).equalsIgnoreCase(to.getColumnLabel(t))) {
						insert.append(sourceColumns.isEmpty() ? "" : ", ").append(WorkbookDatabase.quote(to.getColumnLabel(t)));
						values.append(sourceColumns.isEmpty() ? "?" : ", ?");
						sourceColumns.add(s);
						targetTypes.add(to.getColumnType(t));
						break;
					}
				}
			}
			if (sourceColumns.isEmpty()) {
				throw new SQLException("Tables " + sourceTable + " and " + targetTable + " have no column in common");
			}
			try (PreparedStatement statement = target.prepareStatement(insert.append(values).append(')').toString())) {
				boolean any = false;
				while (rows.next()) {
					for (int i = 0; i < sourceColumns.size(); i++) {
						statement.setObject(i + 1, convert(rows.getObject(sourceColumns.get(i)), targetTypes.get(i)));
					}
					statement.addBatch();
					any = true;
				}
				if (any) {
					statement.executeBatch();
				}
			}
		}
	}

	/**
	 * Creates the tables in exportDb with the given statements and copies the rows of the tables of
	 * db named at the same positions into them; a workbook connection writes them as sheets in this
	 * order when it is closed.
	 */
	public static void exportTables(Object context, Connection db, Connection exportDb, List<String> createStatements, List<String> tableNames) throws SQLException {
		for (int i = 0; i < tableNames.size(); i++) {
			String name = tableNames.get(i);
			try (Statement statement = exportDb.createStatement()) {
				statement.execute(createStatements.get(i));
			}
			WorkbookDatabase.addSheet(exportDb, name);
			copyDatabaseTable(db, exportDb, name, WorkbookDatabase.quote(name));
		}
	}

	private static Object convert(Object value, int sqlType) {
		if (value == null) {
			return null;
		}
		switch (sqlType) {
		case Types.CHAR:
		case Types.VARCHAR:
		case Types.LONGVARCHAR:
		case Types.CLOB:
			return WorkbookDatabase.text(value);
		case Types.BOOLEAN:
		case Types.BIT:
			if (value instanceof Number) {
				return ((Number) value).doubleValue() != 0;
			}
			if (value instanceof String) {
				String s = ((String) value).trim();
				return s.isEmpty() ? null : s.equalsIgnoreCase("true") || s.equals("1") || s.equalsIgnoreCase("yes");
			}
			return value;
		case Types.TINYINT:
		case Types.SMALLINT:
		case Types.INTEGER:
		case Types.BIGINT:
			Double whole = number(value);
			return whole == null ? null : Math.round(whole);
		case Types.REAL:
		case Types.FLOAT:
		case Types.DOUBLE:
		case Types.DECIMAL:
		case Types.NUMERIC:
			return number(value);
		default:
			return value;
		}
	}

	private static Double number(Object value) {
		if (value instanceof Number) {
			return ((Number) value).doubleValue();
		}
		if (value instanceof Boolean) {
			return (Boolean) value ? 1.0 : 0.0;
		}
		String s = value.toString().trim();
		return s.isEmpty() ? null : Double.valueOf(s);
	}
}
