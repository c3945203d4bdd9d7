/*
 * Gives Querydsl SQL a typed view of the PUBLIC.lu_cycles table, whose rows hold timings,
 * distances and quantities keyed by al_id. The fields create one path per column, and each
 * constructor then calls addMetadata to attach the column name, position, JDBC type and size to
 * those paths. Rows refer to load locations and lu_id values through plain integer columns, and no
 * foreign keys are declared on this type.
 */
package lanvofen.tables_al;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;
import java.sql.Types;

/**
 * Qlu_cycles is a Querydsl query type for Qlu_cycles
 */
public class Qlu_cycles extends RelationalPathBase<Qlu_cycles> {

    /**
     * Kept fixed so that serialized forms of this class remain compatible.
     */
    private static final long serialVersionUID = 821675337L;

    /**
     * Default alias shared by all callers. To join the table to itself, create a second instance
     * with another variable.
     */
    public static final Qlu_cycles INSTANCE = new Qlu_cycles("lu_cycles");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Double> hang_time = createNumber("hang_time", Double.class);

    public final NumberPath<Double> inactive_time = createNumber("inactive_time", Double.class);

    public final NumberPath<Integer> iter_num = createNumber("iter_num", Integer.class);

    public final NumberPath<Integer> load_location_id = createNumber("load_location_id", Integer.class);

    /**
     * load_location_name sits beside load_location_id (indexes 7 and 6), so a row holds the name
     * together with the id.
     */
    public final StringPath load_location_name = createString("load_location_name");

    public final NumberPath<Double> load_time = createNumber("load_time", Double.class);

    public final StringPath lu_code = createString("lu_code");

    public final NumberPath<Integer> lu_id = createNumber("lu_id", Integer.class);

    public final NumberPath<Integer> lu_type_id = createNumber("lu_type_id", Integer.class);

    public final NumberPath<Double> mined_quan = createNumber("mined_quan", Double.class);

    public final NumberPath<Double> move_time = createNumber("move_time", Double.class);

    /**
     * Although it is declared near the end, time_ident is column 2 of the table, directly after
     * al_id.
     */
    public final NumberPath<Double> time_ident = createNumber("time_ident", Double.class);

    public final NumberPath<Double> travel_delay = createNumber("travel_delay", Double.class);

    public final NumberPath<Double> travel_distance = createNumber("travel_distance", Double.class);

    /**
     * al_id is the only key and the only notNull column, so every other path here may yield null
     * when read.
     */
    public final PrimaryKey<Qlu_cycles> SYS_PK_10197 = createPrimaryKey(al_id);

    public Qlu_cycles(String variable) {
        super(Qlu_cycles.class, PathMetadataFactory.forVariable(variable), "PUBLIC", "lu_cycles");
        addMetadata();
    }

    /**
     * Overrides the schema and table, but the column metadata added afterwards is unchanged, so
     * the target table must use the same column names.
     */
    public Qlu_cycles(String variable, String schema, String table) {
        super(Qlu_cycles.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public Qlu_cycles(String variable, String schema) {
        super(Qlu_cycles.class, PathMetadataFactory.forVariable(variable), schema, "lu_cycles");
        addMetadata();
    }

    public Qlu_cycles(Path<? extends Qlu_cycles> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "lu_cycles");
        addMetadata();
    }

    public Qlu_cycles(PathMetadata metadata) {
        super(Qlu_cycles.class, metadata, "PUBLIC", "lu_cycles");
        addMetadata();
    }

    /**
     * Positions run from 1 to 15 with no gaps, one per field. iter_num, declared fourth, is column
     * 15, the last in the table.
     */
    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(hang_time, ColumnMetadata.named("hang_time").withIndex(10).ofType(Types.DOUBLE).withSize(64));
        addMetadata(inactive_time, ColumnMetadata.named("inactive_time").withIndex(12).ofType(Types.DOUBLE).withSize(64));
        addMetadata(iter_num, ColumnMetadata.named("iter_num").withIndex(15).ofType(Types.INTEGER).withSize(32));
        addMetadata(load_location_id, ColumnMetadata.named("load_location_id").withIndex(6).ofType(Types.INTEGER).withSize(32));
        addMetadata(load_location_name, ColumnMetadata.named("load_location_name").withIndex(7).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(load_time, ColumnMetadata.named("load_time").withIndex(11).ofType(Types.DOUBLE).withSize(64));
        addMetadata(lu_code, ColumnMetadata.named("lu_code").withIndex(4).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(lu_id, ColumnMetadata.named("lu_id").withIndex(3).ofType(Types.INTEGER).withSize(32));
        addMetadata(lu_type_id, ColumnMetadata.named("lu_type_id").withIndex(5).ofType(Types.INTEGER).withSize(32));
        addMetadata(mined_quan, ColumnMetadata.named("mined_quan").withIndex(8).ofType(Types.DOUBLE).withSize(64));
        addMetadata(move_time, ColumnMetadata.named("move_time").withIndex(9).ofType(Types.DOUBLE).withSize(64));
        addMetadata(time_ident, ColumnMetadata.named("time_ident").withIndex(2).ofType(Types.DOUBLE).withSize(64));
        addMetadata(travel_delay, ColumnMetadata.named("travel_delay").withIndex(13).ofType(Types.DOUBLE).withSize(64));
        // Each DOUBLE column is given size 64 and each INTEGER column size 32, as passed to
        // withSize.
        addMetadata(travel_distance, ColumnMetadata.named("travel_distance").withIndex(14).ofType(Types.DOUBLE).withSize(64));
    }

}
