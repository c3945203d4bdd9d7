/*
 * Maps the SQL table "paths" onto a Querydsl relational path so queries can refer to its columns
 * as typed expressions (numbers, doubles and booleans) instead of raw strings. Each public field
 * is a column path created through the base class, and addMetadata then attaches each column's
 * JDBC type, size, ordinal position and nullability. Every constructor passes a variable name,
 * schema and table to RelationalPathBase and then calls addMetadata, so any new instance carries
 * the same column description. The shared INSTANCE is the default handle for queries against
 * PUBLIC.paths.
 */
package lanvofen.tables_al;

import static com.querydsl.core.types.PathMetadataFactory.forVariable;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * Qpaths is a Querydsl query type for Qpaths
 */
public class Qpaths extends RelationalPathBase<Qpaths> {

    private static final long serialVersionUID = -440286860L;

    /**
     * Shared default alias: the variable name "paths" becomes the query alias, and the
     * one-argument constructor places it in schema PUBLIC.
     */
    public static final Qpaths INSTANCE = new Qpaths("paths");

    /**
     * Fields are declared alphabetically, while their column positions come from the withIndex
     * values in addMetadata; for example bearing is declared second but is column 22.
     */
    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Double> bearing = createNumber("bearing", Double.class);

    public final NumberPath<Double> center_easting = createNumber("center_easting", Double.class);

    public final NumberPath<Double> center_elevation = createNumber("center_elevation", Double.class);

    public final NumberPath<Double> center_northing = createNumber("center_northing", Double.class);

    public final NumberPath<Double> center_x = createNumber("center_x", Double.class);

    public final NumberPath<Double> center_y = createNumber("center_y", Double.class);

    public final NumberPath<Double> center_z = createNumber("center_z", Double.class);

    public final NumberPath<Double> cum_down_hill_distance = createNumber("cum_down_hill_distance", Double.class);

    public final NumberPath<Double> cum_flat_distance = createNumber("cum_flat_distance", Double.class);

    public final NumberPath<Double> cum_up_hill_distance = createNumber("cum_up_hill_distance", Double.class);

    public final NumberPath<Double> from_easting = createNumber("from_easting", Double.class);

    public final NumberPath<Double> from_elevation = createNumber("from_elevation", Double.class);

    public final NumberPath<Integer> from_node_id = createNumber("from_node_id", Integer.class);

    public final NumberPath<Double> from_northing = createNumber("from_northing", Double.class);

    public final NumberPath<Double> grade_type = createNumber("grade_type", Double.class);

    public final NumberPath<Double> horizontal_distance = createNumber("horizontal_distance", Double.class);

    /**
     * The three flags are BooleanPath columns, so they can be used directly as predicates in where
     * clauses, unlike the numeric columns.
     */
    public final BooleanPath is_dump = createBoolean("is_dump");

    public final BooleanPath is_heading = createBoolean("is_heading");

    public final BooleanPath is_intersection = createBoolean("is_intersection");

    public final NumberPath<Double> max_speed = createNumber("max_speed", Double.class);

    public final NumberPath<Integer> path_id = createNumber("path_id", Integer.class);

    public final NumberPath<Double> rolling_resistence = createNumber("rolling_resistence", Double.class);

    public final NumberPath<Double> segment_delta_elevation = createNumber("segment_delta_elevation", Double.class);

    public final NumberPath<Double> segment_distance = createNumber("segment_distance", Double.class);

    public final NumberPath<Double> segment_grade = createNumber("segment_grade", Double.class);

    public final NumberPath<Double> to_easting = createNumber("to_easting", Double.class);

    public final NumberPath<Double> to_elevation = createNumber("to_elevation", Double.class);

    public final NumberPath<Integer> to_node_id = createNumber("to_node_id", Integer.class);

    public final NumberPath<Double> to_northing = createNumber("to_northing", Double.class);

    /**
     * Declares al_id as the table's sole primary key column; it is also the only column marked
     * notNull in addMetadata.
     */
    public final PrimaryKey<Qpaths> SYS_PK_10173 = createPrimaryKey(al_id);

    /**
     * Field initializers run after super() returns and before the rest of this body, so every
     * column path exists by the time addMetadata reads them.
     */
    public Qpaths(String variable) {
        super(Qpaths.class, forVariable(variable), "PUBLIC", "paths");
        addMetadata();
    }

    /**
     * Lets callers point the same column set at any schema and table name; the column metadata
     * stays the same whatever names are passed.
     */
    public Qpaths(String variable, String schema, String table) {
        super(Qpaths.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public Qpaths(String variable, String schema) {
        super(Qpaths.class, forVariable(variable), schema, "paths");
        addMetadata();
    }

    /**
     * Takes the type and metadata from an existing path, so the result can carry a subclass type,
     * while schema and table stay fixed to PUBLIC.paths.
     */
    public Qpaths(Path<? extends Qpaths> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "paths");
        addMetadata();
    }

    /**
     * Used when the caller has already built the PathMetadata, for example for a joined or nested
     * alias; the schema and table are fixed as above.
     */
    public Qpaths(PathMetadata metadata) {
        super(Qpaths.class, metadata, "PUBLIC", "paths");
        addMetadata();
    }

    /**
     * Runs once per constructor call and registers each of the 30 fields with one ColumnMetadata
     * entry. The withIndex values give table column order: al_id 1, path_id 2, from_node_id 3,
     * to_node_id 4, then coordinates and derived values up to max_speed at 30. If a field is added
     * without an entry here, the base class has no SQL type or position for it.
     */
    public void addMetadata() {
        // Only al_id is declared notNull, matching its role as the primary key; every other column
        // here is nullable.
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(bearing, ColumnMetadata.named("bearing").withIndex(22).ofType(Types.DOUBLE).withSize(64));
        addMetadata(center_easting, ColumnMetadata.named("center_easting").withIndex(11).ofType(Types.DOUBLE).withSize(64));
        addMetadata(center_elevation, ColumnMetadata.named("center_elevation").withIndex(13).ofType(Types.DOUBLE).withSize(64));
        addMetadata(center_northing, ColumnMetadata.named("center_northing").withIndex(12).ofType(Types.DOUBLE).withSize(64));
        addMetadata(center_x, ColumnMetadata.named("center_x").withIndex(14).ofType(Types.DOUBLE).withSize(64));
        addMetadata(center_y, ColumnMetadata.named("center_y").withIndex(15).ofType(Types.DOUBLE).withSize(64));
        addMetadata(center_z, ColumnMetadata.named("center_z").withIndex(16).ofType(Types.DOUBLE).withSize(64));
        addMetadata(cum_down_hill_distance, ColumnMetadata.named("cum_down_hill_distance").withIndex(26).ofType(Types.DOUBLE).withSize(64));
        addMetadata(cum_flat_distance, ColumnMetadata.named("cum_flat_distance").withIndex(24).ofType(Types.DOUBLE).withSize(64));
        addMetadata(cum_up_hill_distance, ColumnMetadata.named("cum_up_hill_distance").withIndex(25).ofType(Types.DOUBLE).withSize(64));
        addMetadata(from_easting, ColumnMetadata.named("from_easting").withIndex(5).ofType(Types.DOUBLE).withSize(64));
        addMetadata(from_elevation, ColumnMetadata.named("from_elevation").withIndex(7).ofType(Types.DOUBLE).withSize(64));
        addMetadata(from_node_id, ColumnMetadata.named("from_node_id").withIndex(3).ofType(Types.INTEGER).withSize(32));
        addMetadata(from_northing, ColumnMetadata.named("from_northing").withIndex(6).ofType(Types.DOUBLE).withSize(64));
        addMetadata(grade_type, ColumnMetadata.named("grade_type").withIndex(23).ofType(Types.DOUBLE).withSize(64));
        addMetadata(horizontal_distance, ColumnMetadata.named("horizontal_distance").withIndex(20).ofType(Types.DOUBLE).withSize(64));
        // BOOLEAN columns carry size 0, while INTEGER columns carry 32 and DOUBLE columns 64.
        addMetadata(is_dump, ColumnMetadata.named("is_dump").withIndex(29).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(is_heading, ColumnMetadata.named("is_heading").withIndex(28).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(is_intersection, ColumnMetadata.named("is_intersection").withIndex(27).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(max_speed, ColumnMetadata.named("max_speed").withIndex(30).ofType(Types.DOUBLE).withSize(64));
        addMetadata(path_id, ColumnMetadata.named("path_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(rolling_resistence, ColumnMetadata.named("rolling_resistence").withIndex(21).ofType(Types.DOUBLE).withSize(64));
        addMetadata(segment_delta_elevation, ColumnMetadata.named("segment_delta_elevation").withIndex(17).ofType(Types.DOUBLE).withSize(64));
        addMetadata(segment_distance, ColumnMetadata.named("segment_distance").withIndex(19).ofType(Types.DOUBLE).withSize(64));
        addMetadata(segment_grade, ColumnMetadata.named("segment_grade").withIndex(18).ofType(Types.DOUBLE).withSize(64));
        addMetadata(to_easting, ColumnMetadata.named("to_easting").withIndex(8).ofType(Types.DOUBLE).withSize(64));
        addMetadata(to_elevation, ColumnMetadata.named("to_elevation").withIndex(10).ofType(Types.DOUBLE).withSize(64));
        addMetadata(to_node_id, ColumnMetadata.named("to_node_id").withIndex(4).ofType(Types.INTEGER).withSize(32));
        addMetadata(to_northing, ColumnMetadata.named("to_northing").withIndex(9).ofType(Types.DOUBLE).withSize(64));
    }

}
