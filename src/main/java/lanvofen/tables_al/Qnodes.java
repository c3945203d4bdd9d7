/*
 * Maps the nodes table into Querydsl SQL paths: integer ids, six double coordinates and a boolean
 * is_area_node. al_id serves as the primary key. The constructors pass an alias, schema and table
 * name up to RelationalPathBase and then call addMetadata. That method ties each path to its
 * column's position and JDBC type, so the paths carry column details once construction ends.
 */
package lanvofen.tables_al;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.BooleanPath;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * Qnodes is a Querydsl query type for the nodes table
 */
public class Qnodes extends RelationalPathBase<Qnodes> {

    private static final long serialVersionUID = -441732297L;

    /**
     * Shared alias named nodes. A query that joins nodes to itself, for example to pair two node
     * rows, needs a second Qnodes built with another variable.
     */
    public static final Qnodes INSTANCE = new Qnodes("nodes");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Double> easting = createNumber("easting", Double.class);

    public final NumberPath<Double> elevation = createNumber("elevation", Double.class);

    public final BooleanPath is_area_node = createBoolean("is_area_node");

    public final NumberPath<Integer> node_id = createNumber("node_id", Integer.class);

    public final NumberPath<Double> northing = createNumber("northing", Double.class);

    public final NumberPath<Double> x = createNumber("x", Double.class);

    public final NumberPath<Double> y = createNumber("y", Double.class);

    public final NumberPath<Double> z = createNumber("z", Double.class);

    /**
     * The key is al_id, not node_id, so node_id values are not required to be unique by this
     * mapping.
     */
    public final PrimaryKey<Qnodes> SYS_PK_10189 = createPrimaryKey(al_id);

    public Qnodes(String variable) {
        super(Qnodes.class, PathMetadataFactory.forVariable(variable), "PUBLIC", "nodes");
        addMetadata();
    }

    /**
     * Three-argument form that overrides both the schema and the table name. The other
     * constructors keep PUBLIC and nodes.
     */
    public Qnodes(String variable, String schema, String table) {
        super(Qnodes.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public Qnodes(String variable, String schema) {
        super(Qnodes.class, PathMetadataFactory.forVariable(variable), schema, "nodes");
        addMetadata();
    }

    /**
     * Builds a path that shares the variable of an existing Qnodes path, while schema and table
     * come from the defaults.
     */
    public Qnodes(Path<? extends Qnodes> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "nodes");
        addMetadata();
    }

    public Qnodes(PathMetadata metadata) {
        super(Qnodes.class, metadata, "PUBLIC", "nodes");
        addMetadata();
    }

    public void addMetadata() {
        // The positions follow the table's order rather than the field order: al_id 1, node_id 2,
        // easting 3, northing 4, elevation 5, x 6, y 7, z 8, is_area_node 9.
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(easting, ColumnMetadata.named("easting").withIndex(3).ofType(Types.DOUBLE).withSize(64));
        addMetadata(elevation, ColumnMetadata.named("elevation").withIndex(5).ofType(Types.DOUBLE).withSize(64));
        // The boolean column is registered with size 0, because BOOLEAN has no length. Like every
        // column except al_id, it is not marked notNull.
        addMetadata(is_area_node, ColumnMetadata.named("is_area_node").withIndex(9).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(node_id, ColumnMetadata.named("node_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(northing, ColumnMetadata.named("northing").withIndex(4).ofType(Types.DOUBLE).withSize(64));
        addMetadata(x, ColumnMetadata.named("x").withIndex(6).ofType(Types.DOUBLE).withSize(64));
        addMetadata(y, ColumnMetadata.named("y").withIndex(7).ofType(Types.DOUBLE).withSize(64));
        addMetadata(z, ColumnMetadata.named("z").withIndex(8).ofType(Types.DOUBLE).withSize(64));
    }

}
