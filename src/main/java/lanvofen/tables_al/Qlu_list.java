/*
 * Exposes the PUBLIC.lu_list table to Querydsl SQL as typed paths: numbers, booleans and one
 * string column. Construction first creates the paths through field initializers. addMetadata then
 * records each column's name, position, JDBC type and size, so SQL can be rendered against the
 * real table. Seventeen columns are mapped, keyed by al_id.
 */
package lanvofen.tables_al;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;
import java.sql.Types;

/**
 * Qlu_list is a Querydsl query type for Qlu_list
 */
public class Qlu_list extends RelationalPathBase<Qlu_list> {

    /**
     * Fixed so that serialized instances stay compatible across recompiles.
     */
    private static final long serialVersionUID = -910622566L;

    /**
     * Shared alias named after the table. A query that needs the table twice must build a second
     * instance with another variable.
     */
    public static final Qlu_list INSTANCE = new Qlu_list("lu_list");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Double> average_speed = createNumber("average_speed", Double.class);

    public final NumberPath<Double> base_loading_time = createNumber("base_loading_time", Double.class);

    public final NumberPath<Double> base_spot_time = createNumber("base_spot_time", Double.class);

    public final NumberPath<Double> bucket_size = createNumber("bucket_size", Double.class);

    public final NumberPath<Integer> initial_face_id = createNumber("initial_face_id", Integer.class);

    /**
     * All four Boolean columns (is_shovel, sequence_based, takes_break and use_surge_loader) are
     * nullable, so each can hold true, false or null in a row.
     */
    public final BooleanPath is_shovel = createBoolean("is_shovel");

    /**
     * lu_code and lu_id also appear in Qlu_cycles with the same names and types, so a query can
     * join the two tables on them.
     */
    public final StringPath lu_code = createString("lu_code");

    public final NumberPath<Integer> lu_id = createNumber("lu_id", Integer.class);

    public final NumberPath<Integer> lu_type_id = createNumber("lu_type_id", Integer.class);

    public final BooleanPath sequence_based = createBoolean("sequence_based");

    public final NumberPath<Double> sl_mtbf = createNumber("sl_mtbf", Double.class);

    public final NumberPath<Double> sl_mttr = createNumber("sl_mttr", Double.class);

    public final NumberPath<Double> sl_rate = createNumber("sl_rate", Double.class);

    public final NumberPath<Double> sl_size = createNumber("sl_size", Double.class);

    public final BooleanPath takes_break = createBoolean("takes_break");

    public final BooleanPath use_surge_loader = createBoolean("use_surge_loader");

    /**
     * The primary key is on al_id only. lu_id has no uniqueness constraint in this metadata, so
     * nothing here stops two rows from sharing a value.
     */
    public final PrimaryKey<Qlu_list> SYS_PK_10165 = createPrimaryKey(al_id);

    public Qlu_list(String variable) {
        super(Qlu_list.class, PathMetadataFactory.forVariable(variable), "PUBLIC", "lu_list");
        addMetadata();
    }

    public Qlu_list(String variable, String schema, String table) {
        super(Qlu_list.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public Qlu_list(String variable, String schema) {
        super(Qlu_list.class, PathMetadataFactory.forVariable(variable), schema, "lu_list");
        addMetadata();
    }

    /**
     * Copies the type and metadata from the given path, fixes the schema as PUBLIC and the table
     * as lu_list, then registers the same columns.
     */
    public Qlu_list(Path<? extends Qlu_list> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "lu_list");
        addMetadata();
    }

    public Qlu_list(PathMetadata metadata) {
        super(Qlu_list.class, metadata, "PUBLIC", "lu_list");
        addMetadata();
    }

    /**
     * withIndex sets each column's table position, not its declaration order. bucket_size is
     * declared fifth but is column 17, and the sl_ columns occupy 13 to 16, with sl_size (15)
     * before sl_rate (16).
     */
    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(average_speed, ColumnMetadata.named("average_speed").withIndex(6).ofType(Types.DOUBLE).withSize(64));
        addMetadata(base_loading_time, ColumnMetadata.named("base_loading_time").withIndex(9).ofType(Types.DOUBLE).withSize(64));
        addMetadata(base_spot_time, ColumnMetadata.named("base_spot_time").withIndex(10).ofType(Types.DOUBLE).withSize(64));
        addMetadata(bucket_size, ColumnMetadata.named("bucket_size").withIndex(17).ofType(Types.DOUBLE).withSize(64));
        addMetadata(initial_face_id, ColumnMetadata.named("initial_face_id").withIndex(5).ofType(Types.INTEGER).withSize(32));
        addMetadata(is_shovel, ColumnMetadata.named("is_shovel").withIndex(7).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(lu_code, ColumnMetadata.named("lu_code").withIndex(3).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(lu_id, ColumnMetadata.named("lu_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(lu_type_id, ColumnMetadata.named("lu_type_id").withIndex(4).ofType(Types.INTEGER).withSize(32));
        addMetadata(sequence_based, ColumnMetadata.named("sequence_based").withIndex(8).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(sl_mtbf, ColumnMetadata.named("sl_mtbf").withIndex(13).ofType(Types.DOUBLE).withSize(64));
        addMetadata(sl_mttr, ColumnMetadata.named("sl_mttr").withIndex(14).ofType(Types.DOUBLE).withSize(64));
        addMetadata(sl_rate, ColumnMetadata.named("sl_rate").withIndex(16).ofType(Types.DOUBLE).withSize(64));
        addMetadata(sl_size, ColumnMetadata.named("sl_size").withIndex(15).ofType(Types.DOUBLE).withSize(64));
        addMetadata(takes_break, ColumnMetadata.named("takes_break").withIndex(11).ofType(Types.BOOLEAN).withSize(0));
        // Boolean columns get size 0 as passed here, and only al_id, on the first line, carries
        // notNull.
        addMetadata(use_surge_loader, ColumnMetadata.named("use_surge_loader").withIndex(12).ofType(Types.BOOLEAN).withSize(0));
    }

}
