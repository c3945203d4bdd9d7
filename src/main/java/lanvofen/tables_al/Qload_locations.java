/*
 * Maps the PUBLIC.load_locations table for Querydsl SQL queries, with one typed path per column.
 * The paths are created as fields. addMetadata, which every constructor calls, then binds each
 * path to its column name, position, JDBC type and size. INSTANCE is the usual alias, and the
 * other constructors let a caller choose a different alias, schema or table name while keeping the
 * same set of columns.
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
 * Qload_locations is a Querydsl query type for Qload_locations
 */
public class Qload_locations extends RelationalPathBase<Qload_locations> {

    /**
     * Fixed so that serialized instances of this path type stay readable after recompiles.
     */
    private static final long serialVersionUID = 1405568383L;

    /**
     * Static instance built when the class is initialized; its SQL alias is the table name.
     */
    public static final Qload_locations INSTANCE = new Qload_locations("load_locations");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Integer> dump_loc_id = createNumber("dump_loc_id", Integer.class);

    public final NumberPath<Double> easting = createNumber("easting", Double.class);

    public final NumberPath<Double> elevation = createNumber("elevation", Double.class);

    public final NumberPath<Double> initial_exposed_quan = createNumber("initial_exposed_quan", Double.class);

    /**
     * The Boolean columns here are nullable, so a filter such as is_stockpile.isTrue() does not
     * match rows where the value is null.
     */
    public final BooleanPath is_stockpile = createBoolean("is_stockpile");

    public final NumberPath<Integer> location_id = createNumber("location_id", Integer.class);

    public final StringPath location_name = createString("location_name");

    public final NumberPath<Integer> max_num_lus = createNumber("max_num_lus", Integer.class);

    public final NumberPath<Integer> node_id = createNumber("node_id", Integer.class);

    public final NumberPath<Double> northing = createNumber("northing", Double.class);

    public final NumberPath<Integer> num_material_types = createNumber("num_material_types", Integer.class);

    public final BooleanPath sr_based = createBoolean("sr_based");

    public final NumberPath<Double> stripping_ratio = createNumber("stripping_ratio", Double.class);

    /**
     * The primary key is al_id alone. location_id and node_id have neither a key nor a not-null
     * constraint in this metadata.
     */
    public final PrimaryKey<Qload_locations> SYS_PK_10193 = createPrimaryKey(al_id);

    public Qload_locations(String variable) {
        super(Qload_locations.class, PathMetadataFactory.forVariable(variable), "PUBLIC", "load_locations");
        addMetadata();
    }

    /**
     * Lets the caller override both the schema and the table name, so the same column layout can
     * be queried under another table.
     */
    public Qload_locations(String variable, String schema, String table) {
        super(Qload_locations.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public Qload_locations(String variable, String schema) {
        super(Qload_locations.class, PathMetadataFactory.forVariable(variable), schema, "load_locations");
        addMetadata();
    }

    /**
     * Takes the type and metadata from an existing path, which lets a subclass path reuse this
     * column layout. The schema and table still default to PUBLIC and load_locations.
     */
    public Qload_locations(Path<? extends Qload_locations> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "load_locations");
        addMetadata();
    }

    public Qload_locations(PathMetadata metadata) {
        super(Qload_locations.class, metadata, "PUBLIC", "load_locations");
        addMetadata();
    }

    /**
     * withIndex records each column's position in the table, independent of field order. For
     * example, location_name is index 3, and initial_exposed_quan is the last of fourteen at index
     * 14.
     */
    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(dump_loc_id, ColumnMetadata.named("dump_loc_id").withIndex(10).ofType(Types.INTEGER).withSize(32));
        addMetadata(easting, ColumnMetadata.named("easting").withIndex(5).ofType(Types.DOUBLE).withSize(64));
        addMetadata(elevation, ColumnMetadata.named("elevation").withIndex(7).ofType(Types.DOUBLE).withSize(64));
        addMetadata(initial_exposed_quan, ColumnMetadata.named("initial_exposed_quan").withIndex(14).ofType(Types.DOUBLE).withSize(64));
        addMetadata(is_stockpile, ColumnMetadata.named("is_stockpile").withIndex(9).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(location_id, ColumnMetadata.named("location_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        // This VARCHAR is given size 16777216, the same size passed for the lu_code columns of
        // Qlu_cycles and Qlu_list.
        addMetadata(location_name, ColumnMetadata.named("location_name").withIndex(3).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(max_num_lus, ColumnMetadata.named("max_num_lus").withIndex(4).ofType(Types.INTEGER).withSize(32));
        addMetadata(node_id, ColumnMetadata.named("node_id").withIndex(8).ofType(Types.INTEGER).withSize(32));
        addMetadata(northing, ColumnMetadata.named("northing").withIndex(6).ofType(Types.DOUBLE).withSize(64));
        addMetadata(num_material_types, ColumnMetadata.named("num_material_types").withIndex(11).ofType(Types.INTEGER).withSize(32));
        addMetadata(sr_based, ColumnMetadata.named("sr_based").withIndex(12).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(stripping_ratio, ColumnMetadata.named("stripping_ratio").withIndex(13).ofType(Types.DOUBLE).withSize(64));
    }

}
