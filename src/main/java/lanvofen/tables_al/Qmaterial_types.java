/*
 * Gives Querydsl SQL a typed view of the material_types table, with five column paths and a
 * primary key on al_id. The constructors differ only in how they get the variable, schema and
 * table name. Each one finishes by calling addMetadata, which binds each path to its column name,
 * position and JDBC type. The shared INSTANCE covers single use of the table in a query, and new
 * instances provide extra aliases.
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
 * Qmaterial_types is a Querydsl query type for the material_types table
 */
public class Qmaterial_types extends RelationalPathBase<Qmaterial_types> {

    private static final long serialVersionUID = -526778981L;

    /**
     * Default instance; its variable name and table name are both material_types.
     */
    public static final Qmaterial_types INSTANCE = new Qmaterial_types("material_types");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Double> desired_rate = createNumber("desired_rate", Double.class);

    public final StringPath type_code = createString("type_code");

    public final NumberPath<Integer> type_id = createNumber("type_id", Integer.class);

    public final StringPath type_name = createString("type_name");

    /**
     * Primary key on al_id alone; type_id and type_code are plain columns here.
     */
    public final PrimaryKey<Qmaterial_types> SYS_PK_10141 = createPrimaryKey(al_id);

    public Qmaterial_types(String variable) {
        super(Qmaterial_types.class, PathMetadataFactory.forVariable(variable), "PUBLIC", "material_types");
        addMetadata();
    }

    /**
     * Use this constructor when the table lives under another schema or name but has the same
     * columns.
     */
    public Qmaterial_types(String variable, String schema, String table) {
        super(Qmaterial_types.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public Qmaterial_types(String variable, String schema) {
        super(Qmaterial_types.class, PathMetadataFactory.forVariable(variable), schema, "material_types");
        addMetadata();
    }

    /**
     * Copies both the type and the metadata of the given path, so the new instance refers to the
     * same query variable as that path.
     */
    public Qmaterial_types(Path<? extends Qmaterial_types> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "material_types");
        addMetadata();
    }

    public Qmaterial_types(PathMetadata metadata) {
        super(Qmaterial_types.class, metadata, "PUBLIC", "material_types");
        addMetadata();
    }

    public void addMetadata() {
        // The order of the calls does not set column order; withIndex does. Here the table order
        // is al_id 1, type_id 2, type_code 3, type_name 4, desired_rate 5, even though
        // desired_rate is registered second.
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(desired_rate, ColumnMetadata.named("desired_rate").withIndex(5).ofType(Types.DOUBLE).withSize(64));
        addMetadata(type_code, ColumnMetadata.named("type_code").withIndex(3).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(type_id, ColumnMetadata.named("type_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        // type_code and type_name share the same VARCHAR type and size, and neither is marked
        // notNull.
        addMetadata(type_name, ColumnMetadata.named("type_name").withIndex(4).ofType(Types.VARCHAR).withSize(16777216));
    }

}
