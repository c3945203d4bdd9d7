package lanvofen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One of the cycle CSV files the experiments write: its header and its rows, each row a map from
 * header name to the written text.
 */
final class CycleFile {

	/** The headers the model writes, with the tables' column names. */
	static final List<String> HU_HEADER = List.of("time_ident", "hu_id", "hu_type_id", "hu_type", "empty_travel_time", "empty_distance",
			"empty_trip_interrupted", "average_empty_speed", "empty_tkph", "lu_id", "lu_code", "load_location_id", "load_location_name",
			"q_time_at_lu", "spot_time", "loading_time", "material_type_id", "load_quan", "full_travel_time", "full_distance",
			"full_trip_interrupted", "average_full_speed", "full_tkph", "dump_location_id", "dump_location_name", "q_time_at_dump",
			"dump_time", "travel_delay", "noh", "goh", "productivity", "iter_num", "cycle_start");
	static final List<String> LU_HEADER = List.of("time_ident", "lu_id", "lu_code", "lu_type_id", "load_location_id", "load_location_name",
			"move_time", "hang_time", "load_time", "travel_delay", "travel_distance", "mined_quan", "inactive_time", "iter_num");
	static final List<String> EQ_HEADER = List.of("time_ident", "equip_id", "equip_name", "to_state", "iter_num");

	final List<String> header;
	final List<Map<String, String>> rows = new ArrayList<>();

	/** Reads the file and checks that its header is the expected one and that every row has as many values. */
	CycleFile(String fileName, List<String> expectedHeader) throws IOException {
		List<String> lines = Files.readAllLines(Path.of(fileName), StandardCharsets.UTF_8);
		assertTrue(!lines.isEmpty(), fileName + " is empty");
		header = Arrays.asList(lines.get(0).split(",", -1));
		assertEquals(expectedHeader, header, fileName + " header");
		for (String line : lines.subList(1, lines.size())) {
			String[] values = line.split(",", -1);
			assertEquals(header.size(), values.length, fileName + " row: " + line);
			Map<String, String> row = new LinkedHashMap<>();
			for (int i = 0; i < values.length; i++) {
				row.put(header.get(i), values[i]);
			}
			rows.add(row);
		}
	}

	static double num(Map<String, String> row, String column) {
		return Double.parseDouble(row.get(column));
	}

	static int id(Map<String, String> row, String column) {
		return Integer.parseInt(row.get(column));
	}
}
