// Stand-in for the simulation engine's query on one table of the model database (returned by selectFrom), run with querydsl.
package com.anylogic.engine;

import com.anylogic.engine.database.ModelDatabase;
import com.querydsl.core.Tuple;
import com.querydsl.core.types.Expression;
import com.querydsl.core.types.OrderSpecifier;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.Expressions;
import com.querydsl.core.types.dsl.Wildcard;
import com.querydsl.sql.RelationalPath;
import com.querydsl.sql.SQLQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Collects the conditions and the order; each of list, firstResult, count and hasResults then
 * runs one query on the calling thread's connection.
 */
public class SelectQuery<T> {

	private final RelationalPath<?> table;
	private final List<Predicate> where = new ArrayList<>();
	private final List<OrderSpecifier<?>> orderBy = new ArrayList<>();

	public SelectQuery(RelationalPath<?> table) {
		this.table = table;
	}

	public SelectQuery<T> where(Predicate... predicates) {
		Collections.addAll(where, predicates);
		return this;
	}

	public SelectQuery<T> orderBy(OrderSpecifier<?>... order) {
		Collections.addAll(orderBy, order);
		return this;
	}

	/** The values of the expression in every row. */
	public <R> List<R> list(Expression<R> expression) {
		return query(true).select(expression).fetch();
	}

	/** Every row with the values of the expressions, or of all the table's columns when none is given. */
	public List<Tuple> list(Expression<?>... expressions) {
		return query(true).select(columns(expressions)).fetch();
	}

	/** The value of the expression in the first row, or null when there is no row. */
	public <R> R firstResult(Expression<R> expression) {
		return query(true).select(expression).fetchFirst();
	}

	/** The first row with the values of the expressions (all columns when none is given), or null. */
	public Tuple firstResult(Expression<?>... expressions) {
		return firstResult(false, expressions);
	}

	/** As firstResult(expressions), over distinct rows when distinct is true. */
	public Tuple firstResult(boolean distinct, Expression<?>... expressions) {
		SQLQuery<Tuple> query = query(true).select(columns(expressions));
		if (distinct) {
			query.distinct();
		}
		return query.fetchFirst();
	}

	public long count() {
		return query(false).select(Wildcard.count).fetchOne();
	}

	public boolean hasResults() {
		return query(false).select(Expressions.ONE).fetchFirst() != null;
	}

	private SQLQuery<?> query(boolean ordered) {
		SQLQuery<?> query = new SQLQuery<Void>(ModelDatabase.connection(), ModelDatabase.configuration());
		query.from(table).where(where.toArray(new Predicate[0]));
		if (ordered) {
			query.orderBy(orderBy.toArray(new OrderSpecifier<?>[0]));
		}
		return query;
	}

	private Expression<?>[] columns(Expression<?>[] expressions) {
		return expressions.length == 0 ? table.getColumns().toArray(new Expression<?>[0]) : expressions;
	}
}
