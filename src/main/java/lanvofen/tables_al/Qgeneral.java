/*
 * Maps the single table general for Querydsl: seventeen columns holding counts such as num_hu,
 * num_lu, their type counts, dumps, materials and faces, plus reference coordinates, a parking
 * node, distance and assignment limits, two double weights and an end time. Each constructor binds
 * the paths to a schema, table and alias and calls addMetadata to register positions, SQL types
 * and sizes; INSTANCE is the shared alias general.
 */
package lanvofen.tables_al;

import static com.querydsl.core.types.PathMetadataFactory.forVariable;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * Qgeneral is a Querydsl query type for Qgeneral
 */
public class Qgeneral extends RelationalPathBase<Qgeneral> {

    private static final long serialVersionUID = -1497587730;

    /**
     * Shared alias over PUBLIC.general; create another instance to join the table to itself.
     */
    public static final Qgeneral INSTANCE = new Qgeneral("general");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    /**
     * compatibility_weight and need_weight are the only Double paths; every other column is
     * INTEGER size 32.
     */
    public final NumberPath<Double> compatibility_weight = createNumber("compatibility_weight", Double.class);

    /**
     * easting, northing and elevation are Integer here, unlike the Double coordinates of
     * dump_locations, so reading them yields whole numbers only.
     */
    public final NumberPath<Integer> easting = createNumber("easting", Integer.class);

    public final NumberPath<Integer> elevation = createNumber("elevation", Integer.class);

    public final NumberPath<Integer> end_time = createNumber("end_time", Integer.class);

    public final NumberPath<Integer> max_assigned = createNumber("max_assigned", Integer.class);

    public final NumberPath<Integer> max_distance = createNumber("max_distance", Integer.class);

    public final NumberPath<Double> need_weight = createNumber("need_weight", Double.class);

    public final NumberPath<Integer> northing = createNumber("northing", Integer.class);

    public final NumberPath<Integer> num_dumps = createNumber("num_dumps", Integer.class);

    public final NumberPath<Integer> num_hu = createNumber("num_hu", Integer.class);

    public final NumberPath<Integer> num_hu_types = createNumber("num_hu_types", Integer.class);

    public final NumberPath<Integer> num_lu = createNumber("num_lu", Integer.class);

    public final NumberPath<Integer> num_lu_types = createNumber("num_lu_types", Integer.class);

    public final NumberPath<Integer> num_material_types = createNumber("num_material_types", Integer.class);

    public final NumberPath<Integer> number_faces = createNumber("number_faces", Integer.class);

    public final NumberPath<Integer> parking_node_id = createNumber("parking_node_id", Integer.class);

    /**
     * Primary key on al_id, the only column that addMetadata marks not null.
     */
    public final PrimaryKey<Qgeneral> SYS_PK_10213 = createPrimaryKey(al_id);

    public Qgeneral(String variable) {
        super(Qgeneral.class, forVariable(variable), "PUBLIC", "general");
        addMetadata();
    }

    /**
     * Takes schema and table from the caller for a table laid out like general under another name.
     */
    public Qgeneral(String variable, String schema, String table) {
        super(Qgeneral.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public Qgeneral(String variable, String schema) {
        super(Qgeneral.class, forVariable(variable), schema, "general");
        addMetadata();
    }

    /**
     * Copies type and metadata from an existing path yet always binds to PUBLIC.general.
     */
    public Qgeneral(Path<? extends Qgeneral> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "general");
        addMetadata();
    }

    public Qgeneral(PathMetadata metadata) {
        super(Qgeneral.class, metadata, "PUBLIC", "general");
        addMetadata();
    }

    /**
     * Must run in each constructor after field initialisation, or the paths lack column metadata.
     * Table positions differ from field order: the counts fill positions 2 to 8 starting with
     * num_lu_types, parking_node_id is 9, the coordinates take 10 to 12, and end_time is last at
     * 17.
     */
    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(compatibility_weight, ColumnMetadata.named("compatibility_weight").withIndex(15).ofType(Types.DOUBLE).withSize(64));
        addMetadata(easting, ColumnMetadata.named("easting").withIndex(10).ofType(Types.INTEGER).withSize(32));
        addMetadata(elevation, ColumnMetadata.named("elevation").withIndex(12).ofType(Types.INTEGER).withSize(32));
        addMetadata(end_time, ColumnMetadata.named("end_time").withIndex(17).ofType(Types.INTEGER).withSize(32));
        addMetadata(max_assigned, ColumnMetadata.named("max_assigned").withIndex(16).ofType(Types.INTEGER).withSize(32));
        addMetadata(max_distance, ColumnMetadata.named("max_distance").withIndex(13).ofType(Types.INTEGER).withSize(32));
        addMetadata(need_weight, ColumnMetadata.named("need_weight").withIndex(14).ofType(Types.DOUBLE).withSize(64));
        addMetadata(northing, ColumnMetadata.named("northing").withIndex(11).ofType(Types.INTEGER).withSize(32));
        addMetadata(num_dumps, ColumnMetadata.named("num_dumps").withIndex(8).ofType(Types.INTEGER).withSize(32));
        addMetadata(num_hu, ColumnMetadata.named("num_hu").withIndex(5).ofType(Types.INTEGER).withSize(32));
        addMetadata(num_hu_types, ColumnMetadata.named("num_hu_types").withIndex(4).ofType(Types.INTEGER).withSize(32));
        addMetadata(num_lu, ColumnMetadata.named("num_lu").withIndex(3).ofType(Types.INTEGER).withSize(32));
        addMetadata(num_lu_types, ColumnMetadata.named("num_lu_types").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(num_material_types, ColumnMetadata.named("num_material_types").withIndex(6).ofType(Types.INTEGER).withSize(32));
        addMetadata(number_faces, ColumnMetadata.named("number_faces").withIndex(7).ofType(Types.INTEGER).withSize(32));
        addMetadata(parking_node_id, ColumnMetadata.named("parking_node_id").withIndex(9).ofType(Types.INTEGER).withSize(32));
    }

}
