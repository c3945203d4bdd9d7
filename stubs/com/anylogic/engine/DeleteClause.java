// Stand-in for the simulation engine's delete on one table of the model database (returned by deleteFrom), run with querydsl.
package com.anylogic.engine;

import com.anylogic.engine.database.ModelDatabase;
import com.querydsl.sql.RelationalPath;
import com.querydsl.sql.dml.SQLDeleteClause;

public class DeleteClause {

	private final RelationalPath<?> table;

	public DeleteClause(RelationalPath<?> table) {
		this.table = table;
	}

	/** Deletes every row of the table; returns the number of rows deleted. */
	public long execute() {
		return new SQLDeleteClause(ModelDatabase.connection(), ModelDatabase.configuration(), table).execute();
	}
}
