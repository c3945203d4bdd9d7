/*
 * Checks the model database against the workbooks on both sides. The import test reads three
 * sheets of ModelSettings.xlsx with readSheet and compares chosen values with what the model's
 * tables return. The export test inserts rows tagged with a marker into the three cycle tables,
 * calls exportOnFinish, reads the sheets back from ModelExport.xlsx and compares row counts and
 * marker values. Cleanup runs in a finally block, so the shared database and the working folder
 * keep no test rows.
 */
package lanvofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.anylogic.engine.database.ModelDatabase;
import com.querydsl.sql.RelationalPathBase;
import com.querydsl.sql.dml.SQLDeleteClause;
import com.querydsl.sql.dml.SQLInsertClause;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.junit.jupiter.api.Test;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The model database as the model sees it: filled from ModelSettings.xlsx on first use, and
 * written to ModelExport.xlsx at the end of a run.
 */
class ModelDatabaseTest {

	@Test
	void importFillsTheModelTablesFromTheWorkbook() throws Exception {
		List<Map<String, Object>> general = readSheet(new File("ModelSettings.xlsx"), "General");
		List<Map<String, Object>> nodes = readSheet(new File("ModelSettings.xlsx"), "Nodes");
		List<Map<String, Object>> luList = readSheet(new File("ModelSettings.xlsx"), "LU List");

		// General is compared on its first data row only; intValue is needed because readSheet
		// returns numeric cells as Double.
		assertEquals(number(general.get(0), "num_lu").intValue(),
				ModelDatabase.selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.num_lu));
		assertEquals(number(general.get(0), "end_time").intValue(),
				ModelDatabase.selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.end_time));

		assertEquals(nodes.size(), ModelDatabase.selectFrom(DBDescriptor.nodes).count());
		// Only the last node is checked value by value; the count above stands for the rest.
		Map<String, Object> lastNode = nodes.get(nodes.size() - 1);
		int nodeId = number(lastNode, "node_id").intValue();
		assertEquals(number(lastNode, "easting").doubleValue(),
				ModelDatabase.selectFrom(DBDescriptor.nodes).where(DBDescriptor.nodes.node_id.eq(nodeId)).firstResult(DBDescriptor.nodes.easting));
		// The raw cell object, Boolean for a boolean cell, is compared with equals, so the types
		// must match as well as the values.
		assertEquals(lastNode.get("is_area_node"),
				ModelDatabase.selectFrom(DBDescriptor.nodes).where(DBDescriptor.nodes.node_id.eq(nodeId)).firstResult(DBDescriptor.nodes.is_area_node));

		for (Map<String, Object> lu : luList) {
			int luId = number(lu, "lu_id").intValue();
			assertEquals(lu.get("lu_code"),
					ModelDatabase.selectFrom(DBDescriptor.lu_list).where(DBDescriptor.lu_list.lu_id.eq(luId)).firstResult(DBDescriptor.lu_list.lu_code));
		}
	}

	@Test
	void exportWritesTheCycleTablesToModelExport() throws Exception {
		// The marker lets the assertions pick out these rows among rows left by runs, and lets the
		// cleanup delete exactly them.
		String marker = "export-test";
		new SQLInsertClause(ModelDatabase.connection(), ModelDatabase.configuration(), DBDescriptor.eq_cycles)
				.set(DBDescriptor.eq_cycles.time_ident, 12.5).set(DBDescriptor.eq_cycles.equip_id, 7)
				.set(DBDescriptor.eq_cycles.equip_name, marker).set(DBDescriptor.eq_cycles.to_state, "Idle").execute();
		new SQLInsertClause(ModelDatabase.connection(), ModelDatabase.configuration(), DBDescriptor.eq_cycles)
				.set(DBDescriptor.eq_cycles.time_ident, 13.0).set(DBDescriptor.eq_cycles.equip_id, 7)
				.set(DBDescriptor.eq_cycles.equip_name, marker).set(DBDescriptor.eq_cycles.to_state, "Active").execute();
		new SQLInsertClause(ModelDatabase.connection(), ModelDatabase.configuration(), DBDescriptor.lu_cycles)
				.set(DBDescriptor.lu_cycles.time_ident, 20.0).set(DBDescriptor.lu_cycles.lu_id, 1)
				.set(DBDescriptor.lu_cycles.lu_code, marker).execute();
		new SQLInsertClause(ModelDatabase.connection(), ModelDatabase.configuration(), DBDescriptor.hu_cycles)
				.set(DBDescriptor.hu_cycles.time_ident, 30.0).set(DBDescriptor.hu_cycles.hu_id, 2)
				.set(DBDescriptor.hu_cycles.lu_code, marker).execute();
		File export = new File("ModelExport.xlsx");
		try {
			// The count checks below need every row of each table to be exported, not only the
			// marker rows.
			ModelDatabase.exportOnFinish();

			assertTrue(export.exists());
			List<Map<String, Object>> eq = readSheet(export, "eq_cycles");
			List<Map<String, Object>> lu = readSheet(export, "lu_cycles");
			List<Map<String, Object>> hu = readSheet(export, "hu_cycles");
			assertEquals(ModelDatabase.selectFrom(DBDescriptor.eq_cycles).count(), eq.size());
			assertEquals(ModelDatabase.selectFrom(DBDescriptor.lu_cycles).count(), lu.size());
			assertEquals(ModelDatabase.selectFrom(DBDescriptor.hu_cycles).count(), hu.size());
			// readSheet returns Double for numeric cells, so these string matches pass only when
			// the export writes equip_id and time_ident as text cells.
			assertTrue(eq.stream().anyMatch(r -> marker.equals(r.get("equip_name")) && "Idle".equals(r.get("to_state"))
					&& "7".equals(r.get("equip_id")) && "12.5".equals(r.get("time_ident"))));
			assertTrue(eq.stream().anyMatch(r -> marker.equals(r.get("equip_name")) && "Active".equals(r.get("to_state"))));
			assertTrue(lu.stream().anyMatch(r -> marker.equals(r.get("lu_code")) && "1".equals(r.get("lu_id"))));
			assertTrue(hu.stream().anyMatch(r -> marker.equals(r.get("lu_code")) && "2".equals(r.get("hu_id"))));
		} finally {
			// Runs even when an assertion fails, so later tests and the next export see no marker
			// rows.
			delete(DBDescriptor.eq_cycles, DBDescriptor.eq_cycles.equip_name.eq(marker));
			delete(DBDescriptor.lu_cycles, DBDescriptor.lu_cycles.lu_code.eq(marker));
			delete(DBDescriptor.hu_cycles, DBDescriptor.hu_cycles.lu_code.eq(marker));
			export.delete();
		}
	}

	private static void delete(RelationalPathBase<?> table, com.querydsl.core.types.Predicate where) {
		new SQLDeleteClause(ModelDatabase.connection(), ModelDatabase.configuration(), table).where(where).execute();
	}

	private static Number number(Map<String, Object> row, String column) {
		Object value = row.get(column);
		// Fails naming the column when the cell was blank or missing, since readSheet leaves those
		// out; a text cell fails the cast instead.
		assertNotNull(value, column);
		return (Number) value;
	}

	/** Rows of the sheet as column name to value (Double, Boolean or String); the first row names the columns. */
	private static List<Map<String, Object>> readSheet(File file, String name) throws Exception {
		List<Map<String, Object>> rows = new ArrayList<>();
		// Opened read-only with no password, so closing the workbook does not write the file.
		try (Workbook workbook = WorkbookFactory.create(file, null, true)) {
			Sheet sheet = workbook.getSheet(name);
			assertNotNull(sheet, "sheet " + name);
			Row header = sheet.getRow(0);
			DataFormatter formatter = new DataFormatter();
			// Row 0 is the header; getLastRowNum is inclusive, and getRow gives null for rows
			// never written.
			for (int r = 1; r <= sheet.getLastRowNum(); r++) {
				Row row = sheet.getRow(r);
				if (row == null) {
					continue;
				}
				Map<String, Object> values = new HashMap<>();
				// Walking the header cells ignores data in untitled columns and keys each value by
				// the title in its column.
				for (Cell title : header) {
					Cell cell = row.getCell(title.getColumnIndex());
					if (cell == null || cell.getCellType() == CellType.BLANK) {
						continue;
					}
					// A formula cell is typed by its cached result, so the value is the last
					// computed result, not the formula text.
					CellType type = cell.getCellType() == CellType.FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
					Object value = type == CellType.NUMERIC ? (Object) cell.getNumericCellValue()
							: type == CellType.BOOLEAN ? (Object) cell.getBooleanCellValue() : formatter.formatCellValue(cell);
					// The title goes through the formatter, so a numeric header becomes a text
					// key.
					values.put(formatter.formatCellValue(title), value);
				}
				// Rows whose cells are all blank are dropped, so formatted but empty rows do not
				// count.
				if (!values.isEmpty()) {
					rows.add(values);
				}
			}
		}
		return rows;
	}
}
