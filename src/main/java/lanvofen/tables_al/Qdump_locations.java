/*
 * Gives Querydsl typed paths for the twenty columns of dump_locations: ids and name, coordinates,
 * capacity and rate limits, crusher and stockpile flags, and three *_load_loc_id columns. Each
 * constructor binds the paths to a schema, table and alias and then calls addMetadata, which
 * registers every path's column position, SQL type and size; INSTANCE is a shared alias named
 * dump_locations.
 */
package lanvofen.tables_al;

import static com.querydsl.core.types.PathMetadataFactory.forVariable;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * Qdump_locations is a Querydsl query type for Qdump_locations
 */
public class Qdump_locations extends RelationalPathBase<Qdump_locations> {

    private static final long serialVersionUID = 855064845;

    /**
     * Shared alias over PUBLIC.dump_locations, usable directly in queries that touch the table
     * once.
     */
    public static final Qdump_locations INSTANCE = new Qdump_locations("dump_locations");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Integer> crej_load_loc_id = createNumber("crej_load_loc_id", Integer.class);

    public final NumberPath<Double> crej_rate = createNumber("crej_rate", Double.class);

    public final NumberPath<Double> crusher_in_rate = createNumber("crusher_in_rate", Double.class);

    public final NumberPath<Double> crusher_out_rate = createNumber("crusher_out_rate", Double.class);

    public final NumberPath<Double> crusher_size = createNumber("crusher_size", Double.class);

    public final NumberPath<Integer> dump_capacity = createNumber("dump_capacity", Integer.class);

    public final NumberPath<Double> easting = createNumber("easting", Double.class);

    public final NumberPath<Double> elevation = createNumber("elevation", Double.class);

    public final BooleanPath is_crusher = createBoolean("is_crusher");

    public final BooleanPath is_stockpile = createBoolean("is_stockpile");

    public final NumberPath<Integer> location_id = createNumber("location_id", Integer.class);

    public final StringPath location_name = createString("location_name");

    public final NumberPath<Double> max_allowed_rate = createNumber("max_allowed_rate", Double.class);

    public final NumberPath<Integer> node_id = createNumber("node_id", Integer.class);

    public final NumberPath<Double> northing = createNumber("northing", Double.class);

    public final NumberPath<Integer> prej_load_loc_id = createNumber("prej_load_loc_id", Integer.class);

    public final NumberPath<Double> prej_rate = createNumber("prej_rate", Double.class);

    public final NumberPath<Integer> rej_material_type_id = createNumber("rej_material_type_id", Integer.class);

    public final NumberPath<Integer> sp_load_loc_id = createNumber("sp_load_loc_id", Integer.class);

    /**
     * Primary key over al_id alone; the other nineteen columns are nullable in the metadata, so
     * their paths can yield null.
     */
    public final PrimaryKey<Qdump_locations> SYS_PK_10133 = createPrimaryKey(al_id);

    public Qdump_locations(String variable) {
        super(Qdump_locations.class, forVariable(variable), "PUBLIC", "dump_locations");
        addMetadata();
    }

    /**
     * Overrides both schema and table, keeping this twenty-column layout for a table of another
     * name.
     */
    public Qdump_locations(String variable, String schema, String table) {
        super(Qdump_locations.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public Qdump_locations(String variable, String schema) {
        super(Qdump_locations.class, forVariable(variable), schema, "dump_locations");
        addMetadata();
    }

    /**
     * Reuses type and metadata of an existing path but fixes schema PUBLIC and table
     * dump_locations.
     */
    public Qdump_locations(Path<? extends Qdump_locations> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "dump_locations");
        addMetadata();
    }

    public Qdump_locations(PathMetadata metadata) {
        super(Qdump_locations.class, metadata, "PUBLIC", "dump_locations");
        addMetadata();
    }

    /**
     * Runs from every constructor after the field paths are initialised; skipping it leaves the
     * paths without column metadata. Positions follow the table, not the field list: after al_id
     * (1) come location_id (2), location_name (3), dump_capacity (4) and max_allowed_rate (5),
     * while crusher_size is 19 and crusher_out_rate last at 20.
     */
    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        // The three *_load_loc_id columns are sp at 11, crej at 14 and prej at 16, and crej_rate
        // and prej_rate follow their ids at 15 and 17.
        addMetadata(crej_load_loc_id, ColumnMetadata.named("crej_load_loc_id").withIndex(14).ofType(Types.INTEGER).withSize(32));
        addMetadata(crej_rate, ColumnMetadata.named("crej_rate").withIndex(15).ofType(Types.DOUBLE).withSize(64));
        addMetadata(crusher_in_rate, ColumnMetadata.named("crusher_in_rate").withIndex(18).ofType(Types.DOUBLE).withSize(64));
        addMetadata(crusher_out_rate, ColumnMetadata.named("crusher_out_rate").withIndex(20).ofType(Types.DOUBLE).withSize(64));
        addMetadata(crusher_size, ColumnMetadata.named("crusher_size").withIndex(19).ofType(Types.DOUBLE).withSize(64));
        addMetadata(dump_capacity, ColumnMetadata.named("dump_capacity").withIndex(4).ofType(Types.INTEGER).withSize(32));
        addMetadata(easting, ColumnMetadata.named("easting").withIndex(6).ofType(Types.DOUBLE).withSize(64));
        addMetadata(elevation, ColumnMetadata.named("elevation").withIndex(8).ofType(Types.DOUBLE).withSize(64));
        // is_crusher (12) and is_stockpile (10) are the only BOOLEAN columns, with size 0; each
        // numeric column is INTEGER size 32 or DOUBLE size 64, and location_name is the only
        // VARCHAR.
        addMetadata(is_crusher, ColumnMetadata.named("is_crusher").withIndex(12).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(is_stockpile, ColumnMetadata.named("is_stockpile").withIndex(10).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(location_id, ColumnMetadata.named("location_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(location_name, ColumnMetadata.named("location_name").withIndex(3).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(max_allowed_rate, ColumnMetadata.named("max_allowed_rate").withIndex(5).ofType(Types.DOUBLE).withSize(64));
        addMetadata(node_id, ColumnMetadata.named("node_id").withIndex(9).ofType(Types.INTEGER).withSize(32));
        addMetadata(northing, ColumnMetadata.named("northing").withIndex(7).ofType(Types.DOUBLE).withSize(64));
        addMetadata(prej_load_loc_id, ColumnMetadata.named("prej_load_loc_id").withIndex(16).ofType(Types.INTEGER).withSize(32));
        addMetadata(prej_rate, ColumnMetadata.named("prej_rate").withIndex(17).ofType(Types.DOUBLE).withSize(64));
        addMetadata(rej_material_type_id, ColumnMetadata.named("rej_material_type_id").withIndex(13).ofType(Types.INTEGER).withSize(32));
        addMetadata(sp_load_loc_id, ColumnMetadata.named("sp_load_loc_id").withIndex(11).ofType(Types.INTEGER).withSize(32));
    }

}
