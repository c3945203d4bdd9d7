// Stand-in for the simulation engine's registry of open database connections; closing it closes them all.
package com.anylogic.engine.database;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

public class DatabaseDescriptorRegistry implements AutoCloseable {

	// One open connection per file, so a workbook asked for again is not read again.
	private final Map<String, Connection> connections = new LinkedHashMap<>();

	public DatabaseDescriptorRegistry() {
	}

	public Connection getConnection(DatabaseDescriptor descriptor) throws SQLException {
		Connection connection = connections.get(descriptor.key());
		if (connection == null || connection.isClosed()) {
			connection = descriptor.createConnection();
			connections.put(descriptor.key(), connection);
		}
		return connection;
	}

	@Override
	public void close() throws SQLException {
		SQLException failure = null;
		for (Connection connection : connections.values()) {
			try {
				connection.close();
			} catch (SQLException e) {
				if (failure == null) {
					failure = e;
				}
			}
		}
		connections.clear();
		if (failure != null) {
			throw failure;
		}
	}
}
