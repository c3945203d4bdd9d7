// Stand-in for the simulation engine's workbook access: an .xlsx file seen as a database, one table per sheet.
package com.anylogic.engine.database;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each workbook gets a private in-memory HSQLDB database. Reading loads every sheet into a table
 * named like the sheet (quoted, so "LU TBM" keeps its spaces) whose columns are named by the
 * sheet's first row. Writing hands out a connection to an empty database; closing it writes every
 * table to a sheet of the workbook.
 */
final class WorkbookDatabase implements InvocationHandler {

	private static final AtomicInteger COUNT = new AtomicInteger();

	private final Connection connection;
	private final String fileName;
	private final List<String> sheetOrder = new ArrayList<>();
	private boolean closed;

	private WorkbookDatabase(Connection connection, String fileName) {
		this.connection = connection;
		this.fileName = fileName;
	}

	private static Connection newDatabase() throws SQLException {
		// shutdown=true drops the private database when its last connection closes.
		return DriverManager.getConnection("jdbc:hsqldb:mem:workbook" + COUNT.incrementAndGet() + ";shutdown=true", "SA", "");
	}

	static String quote(String identifier) {
		return "\"" + identifier.replace("\"", "\"\"") + "\"";
	}

	// ---------------------------------------------------------------- reading

	static Connection open(String fileName) throws SQLException {
		Connection connection = newDatabase();
		try (Workbook workbook = WorkbookFactory.create(new File(fileName), null, true)) {
			for (Sheet sheet : workbook) {
				loadSheet(connection, sheet);
			}
		} catch (IOException | RuntimeException e) {
			connection.close();
			throw new SQLException("Cannot read workbook " + fileName, e);
		}
		return connection;
	}

	private static void loadSheet(Connection connection, Sheet sheet) throws SQLException {
		Row header = sheet.getRow(sheet.getFirstRowNum());
		if (header == null) {
			return;
		}
		List<String> names = new ArrayList<>();
		List<Integer> positions = new ArrayList<>();
		for (Cell cell : header) {
			Object name = value(cell);
			if (name != null && !name.toString().isBlank()) {
				names.add(text(name).trim());
				positions.add(cell.getColumnIndex());
			}
		}
		if (names.isEmpty()) {
			return;
		}
		List<Object[]> rows = new ArrayList<>();
		for (int r = header.getRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
			Row row = sheet.getRow(r);
			if (row == null) {
				continue;
			}
			Object[] values = new Object[names.size()];
			boolean empty = true;
			for (int i = 0; i < values.length; i++) {
				values[i] = value(row.getCell(positions.get(i)));
				empty &= values[i] == null;
			}
			if (!empty) {
				rows.add(values);
			}
		}
		// A column is DOUBLE if it holds only numbers, BOOLEAN if only booleans, else VARCHAR.
		String[] types = new String[names.size()];
		StringBuilder create = new StringBuilder("CREATE TABLE ").append(quote(sheet.getSheetName())).append(" (");
		StringBuilder insert = new StringBuilder("INSERT INTO ").append(quote(sheet.getSheetName())).append(" VALUES (");
		for (int i = 0; i < types.length; i++) {
			Class<?> kind = null;
			for (Object[] values : rows) {
				if (values[i] != null) {
					Class<?> k = values[i] instanceof String ? String.class : values[i].getClass();
					kind = kind == null || kind == k ? k : String.class;
				}
			}
			types[i] = kind == Double.class ? "DOUBLE" : kind == Boolean.class ? "BOOLEAN" : "VARCHAR(16777216)";
			create.append(i > 0 ? ", " : "").append(quote(names.get(i))).append(' ').append(types[i]);
			insert.append(i > 0 ? ", ?" : "?");
		}
		try (Statement statement = connection.createStatement()) {
			statement.execute(create.append(')').toString());
		}
		try (PreparedStatement statement = connection.prepareStatement(insert.append(')').toString())) {
			for (Object[] values : rows) {
				for (int i = 0; i < values.length; i++) {
					Object v = values[i];
					statement.setObject(i + 1, v != null && types[i].startsWith("VARCHAR") ? text(v) : v);
				}
				statement.addBatch();
			}
			if (!rows.isEmpty()) {
				statement.executeBatch();
			}
		}
	}

	/** Double, Boolean or non-empty String; null for a missing, blank or error cell. */
	private static Object value(Cell cell) {
		if (cell == null) {
			return null;
		}
		CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
		switch (type) {
		case NUMERIC:
			return cell.getNumericCellValue();
		case BOOLEAN:
			return cell.getBooleanCellValue();
		case STRING:
			String s = cell.getStringCellValue();
			return s.isEmpty() ? null : s;
		default:
			return null;
		}
	}

	/** Text of a value; whole numbers without a decimal point. */
	static String text(Object value) {
		if (value instanceof Double || value instanceof Float) {
			double d = ((Number) value).doubleValue();
			if (d == Math.rint(d) && Math.abs(d) < 1e15) {
				return Long.toString((long) d);
			}
		}
		return value.toString();
	}

	// ---------------------------------------------------------------- writing

	static Connection create(String fileName) throws SQLException {
		WorkbookDatabase handler = new WorkbookDatabase(newDatabase(), fileName);
		return (Connection) Proxy.newProxyInstance(WorkbookDatabase.class.getClassLoader(), new Class<?>[] {Connection.class}, handler);
	}

	/** Puts the table next in the order of the sheets, if the connection writes a workbook. */
	static void addSheet(Connection connection, String table) {
		if (Proxy.isProxyClass(connection.getClass()) && Proxy.getInvocationHandler(connection) instanceof WorkbookDatabase) {
			((WorkbookDatabase) Proxy.getInvocationHandler(connection)).sheetOrder.add(table);
		}
	}

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
		if (method.getName().equals("close") && method.getParameterCount() == 0) {
			if (!closed) {
				closed = true;
				try {
					write();
				} finally {
					connection.close();
				}
			}
			return null;
		}
		if (method.getName().equals("isClosed") && method.getParameterCount() == 0) {
			return closed;
		}
		try {
			return method.invoke(connection, args);
		} catch (InvocationTargetException e) {
			throw e.getCause();
		}
	}

	private void write() throws SQLException {
		List<String> tables = new ArrayList<>();
		DatabaseMetaData metaData = connection.getMetaData();
		try (ResultSet rs = metaData.getTables(null, "PUBLIC", null, new String[] {"TABLE"})) {
			while (rs.next()) {
				tables.add(rs.getString("TABLE_NAME"));
			}
		}
		List<String> ordered = new ArrayList<>();
		for (String name : sheetOrder) {
			for (String table : tables) {
				if (table.equalsIgnoreCase(name) && !ordered.contains(table)) {
					ordered.add(table);
				}
			}
		}
		for (String table : tables) {
			if (!ordered.contains(table)) {
				ordered.add(table);
			}
		}
		SXSSFWorkbook workbook = new SXSSFWorkbook();
		try {
			for (String table : ordered) {
				Sheet sheet = workbook.createSheet(table);
				try (Statement statement = connection.createStatement();
						ResultSet rs = statement.executeQuery("SELECT * FROM " + quote(table))) {
					ResultSetMetaData columns = rs.getMetaData();
					Row header = sheet.createRow(0);
					for (int c = 1; c <= columns.getColumnCount(); c++) {
						header.createCell(c - 1).setCellValue(columns.getColumnLabel(c));
					}
					for (int r = 1; rs.next(); r++) {
						Row row = sheet.createRow(r);
						for (int c = 1; c <= columns.getColumnCount(); c++) {
							Object v = rs.getObject(c);
							if (v instanceof Number) {
								row.createCell(c - 1).setCellValue(((Number) v).doubleValue());
							} else if (v instanceof Boolean) {
								row.createCell(c - 1).setCellValue((Boolean) v);
							} else if (v != null) {
								row.createCell(c - 1).setCellValue(v.toString());
							}
						}
					}
				}
			}
			try (OutputStream out = Files.newOutputStream(Paths.get(fileName))) {
				workbook.write(out);
			}
		} catch (IOException e) {
			throw new SQLException("Cannot write workbook " + fileName, e);
		} finally {
			try {
				workbook.close();
			} catch (IOException e) {
				// the file is written already; closing only removes temporary files
			}
		}
	}
}
