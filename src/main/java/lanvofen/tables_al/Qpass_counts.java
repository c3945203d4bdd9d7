/*
 * Exposes the pass_counts table to Querydsl SQL: three integer type ids, pass_count and rate as
 * doubles, and al_id as the primary key. Construction goes through RelationalPathBase with a
 * variable, schema and table name. After that, addMetadata records each column's position and JDBC
 * type on the matching path.
 */
package lanvofen.tables_al;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * Qpass_counts is a Querydsl query type for the pass_counts table
 */
public class Qpass_counts extends RelationalPathBase<Qpass_counts> {

    private static final long serialVersionUID = -877754056L;

    /**
     * Default instance aliased with the table name pass_counts. Callers that need two aliases in
     * one query create a second instance.
     */
    public static final Qpass_counts INSTANCE = new Qpass_counts("pass_counts");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Integer> hu_type_id = createNumber("hu_type_id", Integer.class);

    public final NumberPath<Integer> lu_type_id = createNumber("lu_type_id", Integer.class);

    public final NumberPath<Integer> material_type_id = createNumber("material_type_id", Integer.class);

    public final NumberPath<Double> pass_count = createNumber("pass_count", Double.class);

    public final NumberPath<Double> rate = createNumber("rate", Double.class);

    /**
     * Only al_id forms the key, so the combination of lu_type_id, hu_type_id and material_type_id
     * is not enforced as unique by this mapping.
     */
    public final PrimaryKey<Qpass_counts> SYS_PK_10157 = createPrimaryKey(al_id);

    public Qpass_counts(String variable) {
        super(Qpass_counts.class, PathMetadataFactory.forVariable(variable), "PUBLIC", "pass_counts");
        addMetadata();
    }

    /**
     * Lets callers point the same column layout at a different schema and table name.
     */
    public Qpass_counts(String variable, String schema, String table) {
        super(Qpass_counts.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public Qpass_counts(String variable, String schema) {
        super(Qpass_counts.class, PathMetadataFactory.forVariable(variable), schema, "pass_counts");
        addMetadata();
    }

    /**
     * Keeps the given path's type and metadata, but always uses PUBLIC and pass_counts.
     */
    public Qpass_counts(Path<? extends Qpass_counts> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "pass_counts");
        addMetadata();
    }

    public Qpass_counts(PathMetadata metadata) {
        super(Qpass_counts.class, metadata, "PUBLIC", "pass_counts");
        addMetadata();
    }

    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        // hu_type_id is registered before lu_type_id but sits at position 3. The table order is
        // al_id 1, lu_type_id 2, hu_type_id 3, material_type_id 4, pass_count 5, rate 6.
        addMetadata(hu_type_id, ColumnMetadata.named("hu_type_id").withIndex(3).ofType(Types.INTEGER).withSize(32));
        addMetadata(lu_type_id, ColumnMetadata.named("lu_type_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(material_type_id, ColumnMetadata.named("material_type_id").withIndex(4).ofType(Types.INTEGER).withSize(32));
        // pass_count is a DOUBLE column, so fractional counts map to Double values.
        addMetadata(pass_count, ColumnMetadata.named("pass_count").withIndex(5).ofType(Types.DOUBLE).withSize(64));
        addMetadata(rate, ColumnMetadata.named("rate").withIndex(6).ofType(Types.DOUBLE).withSize(64));
    }

}
