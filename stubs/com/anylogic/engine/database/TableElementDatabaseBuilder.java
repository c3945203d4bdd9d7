// Stand-in for the simulation engine's builder of table functions and custom distributions from model database rows.
package com.anylogic.engine.database;

import com.anylogic.engine.Agent;
import com.anylogic.engine.CustomDistribution;
import com.anylogic.engine.TableFunction;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class TableElementDatabaseBuilder {

	private Agent owner;
	private String sql;
	private Object[] params;

	public TableElementDatabaseBuilder(Agent owner) {
		this.owner = owner;
	}

	public TableElementDatabaseBuilder setSqlQuery(String sql, Object... params) {
		this.sql = sql;
		this.params = params;
		return this;
	}

	public TableElementDatabaseBuilder setOwner(Agent owner) {
		this.owner = owner;
		return this;
	}

	/**
	 * The first column is x and the second y; rows are sorted by x.
	 */
	public TableFunction buildTableFunction(int interpolation, int unused, int outOfRange, double outOfRangeValue) {
		// The out-of-range mode and value are ignored in this stub, while the engine's builder
		// applies them to the table function it builds.
		List<double[]> rows = rows(2);
		rows.sort((a, b) -> Double.compare(a[0], b[0]));
		double[] x = new double[rows.size()];
		double[] y = new double[rows.size()];
		for (int i = 0; i < x.length; i++) {
			x[i] = rows.get(i)[0];
			y[i] = rows.get(i)[1];
		}
		return new TableFunction(x, y, interpolation);
	}

	/**
	 * "PDF": (value, rate) rows; "SAMPLE": one observation per row.
	 */
	public CustomDistribution buildCustomDistribution(String type, int interpolation) {
		boolean pdf = "PDF".equals(type);
		List<double[]> rows = rows(pdf ? 2 : 1);
		double[] v = new double[rows.size()];
		double[] r = new double[rows.size()];
		for (int i = 0; i < v.length; i++) {
			v[i] = rows.get(i)[0];
			r[i] = pdf ? rows.get(i)[1] : 0;
		}
		return pdf ? new CustomDistribution(v, r, interpolation, owner) : new CustomDistribution(v, interpolation, owner);
	}

	private List<double[]> rows(int columns) {
		List<double[]> rows = new ArrayList<>();
		try (PreparedStatement st = ModelDatabase.connection().prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++) {
				st.setObject(i + 1, params[i]);
			}
			try (ResultSet rs = st.executeQuery()) {
				while (rs.next()) {
					double[] row = new double[columns];
					for (int c = 0; c < columns; c++) {
						row[c] = rs.getDouble(c + 1);
					}
					rows.add(row);
				}
			}
		} catch (SQLException e) {
			throw new IllegalStateException(sql, e);
		}
		return rows;
	}
}
