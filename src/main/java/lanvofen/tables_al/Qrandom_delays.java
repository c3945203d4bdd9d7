/*
 * Maps the SQL table "random_delays" to a Querydsl relational path with six typed column fields
 * and al_id as primary key. Each constructor names the alias, schema and table and then calls
 * addMetadata, which records each column's JDBC type, size and position. Queries can use the
 * shared INSTANCE or build a differently aliased copy.
 */
package lanvofen.tables_al;

import static com.querydsl.core.types.PathMetadataFactory.forVariable;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * Qrandom_delays is a Querydsl query type for Qrandom_delays
 */
public class Qrandom_delays extends RelationalPathBase<Qrandom_delays> {

    private static final long serialVersionUID = 630978770L;

    /**
     * Default alias "random_delays" in schema PUBLIC.
     */
    public static final Qrandom_delays INSTANCE = new Qrandom_delays("random_delays");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final StringPath delay_type = createString("delay_type");

    public final NumberPath<Double> rate = createNumber("rate", Double.class);

    public final StringPath reference_group = createString("reference_group");

    public final NumberPath<Integer> reference_type_id = createNumber("reference_type_id", Integer.class);

    public final NumberPath<Double> time = createNumber("time", Double.class);

    /**
     * al_id alone forms the primary key, and it is the only column declared notNull below.
     */
    public final PrimaryKey<Qrandom_delays> SYS_PK_10121 = createPrimaryKey(al_id);

    public Qrandom_delays(String variable) {
        super(Qrandom_delays.class, forVariable(variable), "PUBLIC", "random_delays");
        addMetadata();
    }

    /**
     * Only this constructor lets the table name vary; the others fix it to "random_delays".
     */
    public Qrandom_delays(String variable, String schema, String table) {
        super(Qrandom_delays.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public Qrandom_delays(String variable, String schema) {
        super(Qrandom_delays.class, forVariable(variable), schema, "random_delays");
        addMetadata();
    }

    public Qrandom_delays(Path<? extends Qrandom_delays> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "random_delays");
        addMetadata();
    }

    public Qrandom_delays(PathMetadata metadata) {
        super(Qrandom_delays.class, metadata, "PUBLIC", "random_delays");
        addMetadata();
    }

    /**
     * Column positions differ from declaration order: reference_group is column 2,
     * reference_type_id 3, delay_type 4, time 5 and rate 6.
     */
    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        // Both VARCHAR columns declare a length of 16777216; text columns use StringPath, numeric
        // ones NumberPath.
        addMetadata(delay_type, ColumnMetadata.named("delay_type").withIndex(4).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(rate, ColumnMetadata.named("rate").withIndex(6).ofType(Types.DOUBLE).withSize(64));
        addMetadata(reference_group, ColumnMetadata.named("reference_group").withIndex(2).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(reference_type_id, ColumnMetadata.named("reference_type_id").withIndex(3).ofType(Types.INTEGER).withSize(32));
        addMetadata(time, ColumnMetadata.named("time").withIndex(5).ofType(Types.DOUBLE).withSize(64));
    }

}
