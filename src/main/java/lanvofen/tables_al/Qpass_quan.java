/*
 * Lets Querydsl SQL build typed queries over the pass_quan table, using paths for al_id, three
 * type ids, quan and rate, and a primary key on al_id. Each constructor delegates to
 * RelationalPathBase with a variable, schema and table name, then calls addMetadata so each path
 * knows its column's position, JDBC type and size. Apart from the quan column, the layout matches
 * pass_counts and pass_time.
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
 * Qpass_quan is a Querydsl query type for the pass_quan table
 */
public class Qpass_quan extends RelationalPathBase<Qpass_quan> {

    private static final long serialVersionUID = -1604958651L;

    /**
     * Shared instance whose alias is pass_quan; build others to reference the table more than once
     * in one query.
     */
    public static final Qpass_quan INSTANCE = new Qpass_quan("pass_quan");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Integer> hu_type_id = createNumber("hu_type_id", Integer.class);

    public final NumberPath<Integer> lu_type_id = createNumber("lu_type_id", Integer.class);

    public final NumberPath<Integer> material_type_id = createNumber("material_type_id", Integer.class);

    public final NumberPath<Double> quan = createNumber("quan", Double.class);

    public final NumberPath<Double> rate = createNumber("rate", Double.class);

    /**
     * The key consists of al_id only; the type id columns are ordinary nullable integers.
     */
    public final PrimaryKey<Qpass_quan> SYS_PK_10149 = createPrimaryKey(al_id);

    public Qpass_quan(String variable) {
        super(Qpass_quan.class, PathMetadataFactory.forVariable(variable), "PUBLIC", "pass_quan");
        addMetadata();
    }

    public Qpass_quan(String variable, String schema, String table) {
        super(Qpass_quan.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    /**
     * Two-argument form: the caller picks the schema and the table name stays pass_quan.
     */
    public Qpass_quan(String variable, String schema) {
        super(Qpass_quan.class, PathMetadataFactory.forVariable(variable), schema, "pass_quan");
        addMetadata();
    }

    public Qpass_quan(Path<? extends Qpass_quan> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "pass_quan");
        addMetadata();
    }

    /**
     * Takes ready-made path metadata, for example from PathMetadataFactory, and uses schema
     * PUBLIC.
     */
    public Qpass_quan(PathMetadata metadata) {
        super(Qpass_quan.class, metadata, "PUBLIC", "pass_quan");
        addMetadata();
    }

    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(hu_type_id, ColumnMetadata.named("hu_type_id").withIndex(3).ofType(Types.INTEGER).withSize(32));
        // Position 2 belongs to lu_type_id and position 3 to hu_type_id, the reverse of the order
        // the calls are made in.
        addMetadata(lu_type_id, ColumnMetadata.named("lu_type_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(material_type_id, ColumnMetadata.named("material_type_id").withIndex(4).ofType(Types.INTEGER).withSize(32));
        // quan and rate are both 64-bit DOUBLE columns with no notNull flag.
        addMetadata(quan, ColumnMetadata.named("quan").withIndex(5).ofType(Types.DOUBLE).withSize(64));
        addMetadata(rate, ColumnMetadata.named("rate").withIndex(6).ofType(Types.DOUBLE).withSize(64));
    }

}
