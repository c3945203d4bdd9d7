// Stand-in for the simulation engine's model database: one in-memory HSQLDB database per process, filled from ModelSettings.xlsx.
package com.anylogic.engine.database;

import com.anylogic.engine.DeleteClause;
import com.anylogic.engine.SelectQuery;
import com.anylogic.engine.connectivity.ResultSet;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Path;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.Configuration;
import com.querydsl.sql.HSQLDBTemplates;
import com.querydsl.sql.RelationalPath;
import com.querydsl.sql.RelationalPathBase;
import com.querydsl.sql.dml.SQLInsertClause;
import com.querydsl.sql.namemapping.ChangeLetterCaseNameMapping;
import com.querydsl.sql.namemapping.ChangeLetterCaseNameMapping.LetterCase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.JDBCType;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Table and column names are stored in upper case, as unquoted SQL names resolve in HSQLDB, so the
 * model's raw SQL ("SELECT num_lu FROM general;") and the querydsl query tables (lower case, schema
 * PUBLIC, written in upper case by {@link #configuration()}) reach the same tables. Each thread
 * works on its own connection to the one database.
 */
public final class ModelDatabase {

	private static final String URL = "jdbc:hsqldb:mem:modeldb";
	private static final Object CREATE_LOCK = new Object();
	private static final Object EXPORT_LOCK = new Object();
	private static final ThreadLocal<Connection> CONNECTIONS = new ThreadLocal<>();
	private static final Configuration CONFIGURATION = new Configuration(HSQLDBTemplates.builder().build());
	static {
		CONFIGURATION.setDynamicNameMapping(new ChangeLetterCaseNameMapping(LetterCase.UPPER, Locale.ROOT));
	}
	private static volatile boolean created;
	private static Exception failure;

	private ModelDatabase() {
	}

	/** This thread's connection to the model database, which is created and filled on first use. */
	public static Connection connection() {
		Connection connection = CONNECTIONS.get();
		try {
			if (connection == null || connection.isClosed()) {
				if (!created) {
					create();
				}
				connection = DriverManager.getConnection(URL, "SA", "");
				CONNECTIONS.set(connection);
			}
		} catch (SQLException e) {
			throw new IllegalStateException("Cannot connect to the model database", e);
		}
		return connection;
	}

	/** querydsl settings for queries on the model database (HSQLDB, names in upper case). */
	public static Configuration configuration() {
		return CONFIGURATION;
	}

	public static SelectQuery<Tuple> selectFrom(RelationalPath<?> table) {
		return new SelectQuery<>(table);
	}

	public static DeleteClause deleteFrom(RelationalPath<?> table) {
		return new DeleteClause(table);
	}

	/** An insert into the table on the calling thread's connection; al_id is left to the identity. */
	public static SQLInsertClause insertInto(RelationalPath<?> table) {
		return new SQLInsertClause(connection(), CONFIGURATION, table);
	}

	/**
	 * Runs the SQL with the parameters bound to its '?' and returns the first column of its only
	 * row, converted to the type; throws unless there is exactly one row.
	 */
	public static <T> T selectUniqueValue(Class<T> type, String sql, Object... params) {
		try (PreparedStatement statement = prepare(sql, params); java.sql.ResultSet rs = statement.executeQuery()) {
			if (!rs.next()) {
				throw new IllegalStateException("No row for unique value: " + sql);
			}
			Object value = rs.getObject(1);
			if (rs.next()) {
				throw new IllegalStateException("More than one row for unique value: " + sql);
			}
			return convert(value, type);
		} catch (SQLException e) {
			throw new IllegalStateException("Query failed: " + sql, e);
		}
	}

	/** Runs the SQL with the parameters bound to its '?' and returns all its rows. */
	public static ResultSet selectResultSet(String sql, Object... params) {
		try (PreparedStatement statement = prepare(sql, params); java.sql.ResultSet rs = statement.executeQuery()) {
			return new ResultSet(rs);
		} catch (SQLException e) {
			throw new IllegalStateException("Query failed: " + sql, e);
		}
	}

	/**
	 * Writes the result tables to ModelExport.xlsx through DBDescriptor, one export at a time
	 * across threads. A failure is reported on the error stream and does not stop the caller.
	 */
	public static void exportOnFinish() {
		synchronized (EXPORT_LOCK) {
			try {
				new lanvofen.DBDescriptor().exportTableDataOnFinish(connection());
			} catch (Exception e) {
				System.err.println("Export of the model database failed: " + e);
				e.printStackTrace();
			}
		}
	}

	private static PreparedStatement prepare(String sql, Object... params) throws SQLException {
		PreparedStatement statement = connection().prepareStatement(sql);
		for (int i = 0; params != null && i < params.length; i++) {
			statement.setObject(i + 1, params[i]);
		}
		return statement;
	}

	private static void create() {
		synchronized (CREATE_LOCK) {
			if (created) {
				return;
			}
			if (failure != null) {
				throw new IllegalStateException("The model database could not be created", failure);
			}
			try {
				Connection connection = DriverManager.getConnection(URL, "SA", "");
				try (Statement statement = connection.createStatement()) {
					for (RelationalPathBase<?> table : tables()) {
						statement.execute(createStatement(table));
					}
				}
				new lanvofen.DBDescriptor().importTableDataOnStartup(connection);
				CONNECTIONS.set(connection);
				created = true;
			} catch (Exception e) {
				failure = e;
				throw new IllegalStateException("The model database could not be created", e);
			}
		}
	}

	/** The query tables DBDescriptor lists as its static fields. */
	private static List<RelationalPathBase<?>> tables() throws IllegalAccessException {
		List<RelationalPathBase<?>> tables = new ArrayList<>();
		for (Field field : lanvofen.DBDescriptor.class.getFields()) {
			if (Modifier.isStatic(field.getModifiers()) && RelationalPathBase.class.isAssignableFrom(field.getType())) {
				tables.add((RelationalPathBase<?>) field.get(null));
			}
		}
		return tables;
	}

	/**
	 * CREATE TABLE from the column metadata, columns in index order. A single integer primary key
	 * (al_id) numbers the rows by itself when a row does not give it.
	 */
	private static String createStatement(RelationalPathBase<?> table) {
		List<Path<?>> columns = new ArrayList<>(table.getColumns());
		columns.sort(Comparator.comparingInt(c -> table.getMetadata(c).getIndex()));
		List<? extends Path<?>> key = table.getPrimaryKey() == null ? List.of() : table.getPrimaryKey().getLocalColumns();
		StringBuilder sql = new StringBuilder("CREATE TABLE ").append(name(table.getSchemaName())).append('.').append(name(table.getTableName())).append(" (");
		for (int i = 0; i < columns.size(); i++) {
			ColumnMetadata column = table.getMetadata(columns.get(i));
			sql.append(i > 0 ? ", " : "").append(name(column.getName())).append(' ').append(sqlType(column));
			if (key.size() == 1 && key.get(0).equals(columns.get(i)) && column.getJdbcType() == Types.INTEGER) {
				sql.append(" GENERATED BY DEFAULT AS IDENTITY PRIMARY KEY");
			} else if (!column.isNullable()) {
				sql.append(" NOT NULL");
			}
		}
		if (key.size() > 1) {
			sql.append(", PRIMARY KEY (");
			for (int i = 0; i < key.size(); i++) {
				sql.append(i > 0 ? ", " : "").append(name(table.getMetadata(key.get(i)).getName()));
			}
			sql.append(')');
		}
		return sql.append(')').toString();
	}

	private static String name(String name) {
		return "\"" + name.toUpperCase(Locale.ROOT) + "\"";
	}

	private static String sqlType(ColumnMetadata column) {
		switch (column.getJdbcType()) {
		case Types.VARCHAR:
		case Types.CHAR:
			return JDBCType.valueOf(column.getJdbcType()).getName() + "(" + (column.hasSize() && column.getSize() > 0 ? column.getSize() : 16777216) + ")";
		default:
			return JDBCType.valueOf(column.getJdbcType()).getName();
		}
	}

	/** Converts a database value to the type; a primitive type gives 0 or false for NULL, as JDBC does. */
	@SuppressWarnings("unchecked")
	static <T> T convert(Object value, Class<T> type) {
		Object result;
		if (type == int.class || type == Integer.class) {
			result = value == null ? (type.isPrimitive() ? 0 : null) : (Object) number(value).intValue();
		} else if (type == double.class || type == Double.class) {
			result = value == null ? (type.isPrimitive() ? 0.0 : null) : (Object) number(value).doubleValue();
		} else if (type == long.class || type == Long.class) {
			result = value == null ? (type.isPrimitive() ? 0L : null) : (Object) number(value).longValue();
		} else if (type == boolean.class || type == Boolean.class) {
			if (value == null) {
				result = type.isPrimitive() ? false : null;
			} else if (value instanceof Number) {
				result = ((Number) value).doubleValue() != 0;
			} else {
				result = value instanceof Boolean ? value : Boolean.parseBoolean(value.toString().trim());
			}
		} else if (type == String.class) {
			result = value == null ? null : value.toString();
		} else {
			result = type.cast(value);
		}
		return (T) result;
	}

	private static Number number(Object value) {
		if (value instanceof Number) {
			return (Number) value;
		}
		if (value instanceof Boolean) {
			return (Boolean) value ? 1 : 0;
		}
		return Double.valueOf(value.toString().trim());
	}
}
