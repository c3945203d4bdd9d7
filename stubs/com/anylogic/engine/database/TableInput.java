// Stand-in for the simulation engine's row source that fills a population from a query, one agent per row.
package com.anylogic.engine.database;

import com.anylogic.engine.Agent;
import com.anylogic.engine.connectivity.ResultSet;

import java.util.function.Supplier;

public class TableInput {

	private final Supplier<ResultSet> supplier;
	private ResultSet rows;

	public TableInput(Agent owner, Supplier<ResultSet> supplier) {
		this.supplier = supplier;
	}

	/** Moves to the next row, running the query on the first call; false when no row is left. */
	public boolean next() {
		if (rows == null) {
			rows = supplier.get();
		}
		return rows.next();
	}

	/** Value of the column in the current row, converted to the type (int.class gives an Integer, 0 for NULL). */
	public <T> T getValue(String column, Class<T> type) {
		if (rows == null) {
			throw new IllegalStateException("next() was not called");
		}
		return ModelDatabase.convert(rows.getObject(column), type);
	}
}
