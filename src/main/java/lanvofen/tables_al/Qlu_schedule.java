/*
 * Maps the PUBLIC.lu_schedule table for Querydsl SQL. Each row links an lu_id, a load location and
 * a material type to a quantity and an ordering number. The fields build typed column paths, and
 * addMetadata, run by each constructor, gives them names, positions, JDBC types and sizes.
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
 * Qlu_schedule is a Querydsl query type for Qlu_schedule
 */
public class Qlu_schedule extends RelationalPathBase<Qlu_schedule> {

    private static final long serialVersionUID = -737377133L;

    /**
     * Default alias equal to the table name, shared by all callers.
     */
    public static final Qlu_schedule INSTANCE = new Qlu_schedule("lu_schedule");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Integer> load_loc_id = createNumber("load_loc_id", Integer.class);

    public final NumberPath<Integer> lu_id = createNumber("lu_id", Integer.class);

    public final NumberPath<Integer> material_type_id = createNumber("material_type_id", Integer.class);

    public final NumberPath<Double> quan = createNumber("quan", Double.class);

    /**
     * Integer ordering column. Ordering by lu_id and then sequence lists each lu_id's rows in
     * sequence order.
     */
    public final NumberPath<Integer> sequence = createNumber("sequence", Integer.class);

    /**
     * Only al_id is keyed and notNull. The pair lu_id and sequence has no unique constraint in
     * this metadata.
     */
    public final PrimaryKey<Qlu_schedule> SYS_PK_10125 = createPrimaryKey(al_id);

    public Qlu_schedule(String variable) {
        super(Qlu_schedule.class, PathMetadataFactory.forVariable(variable), "PUBLIC", "lu_schedule");
        addMetadata();
    }

    public Qlu_schedule(String variable, String schema, String table) {
        super(Qlu_schedule.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public Qlu_schedule(String variable, String schema) {
        super(Qlu_schedule.class, PathMetadataFactory.forVariable(variable), schema, "lu_schedule");
        addMetadata();
    }

    public Qlu_schedule(Path<? extends Qlu_schedule> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "lu_schedule");
        addMetadata();
    }

    public Qlu_schedule(PathMetadata metadata) {
        super(Qlu_schedule.class, metadata, "PUBLIC", "lu_schedule");
        addMetadata();
    }

    /**
     * The indexes place lu_id, sequence, load_loc_id, material_type_id and quan at positions 2 to
     * 6, which differs from the alphabetical field order.
     */
    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(load_loc_id, ColumnMetadata.named("load_loc_id").withIndex(4).ofType(Types.INTEGER).withSize(32));
        addMetadata(lu_id, ColumnMetadata.named("lu_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(material_type_id, ColumnMetadata.named("material_type_id").withIndex(5).ofType(Types.INTEGER).withSize(32));
        addMetadata(quan, ColumnMetadata.named("quan").withIndex(6).ofType(Types.DOUBLE).withSize(64));
        addMetadata(sequence, ColumnMetadata.named("sequence").withIndex(3).ofType(Types.INTEGER).withSize(32));
    }

}
