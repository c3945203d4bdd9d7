/*
 * Describes the PUBLIC.load_loc_material table to Querydsl SQL, so queries can be built from typed
 * column paths instead of raw strings. Each field is the path for one column and is created when
 * the object is constructed. addMetadata then binds each path to its column name, position in the
 * table, JDBC type and size. Callers use INSTANCE or a new alias, and every constructor registers
 * the metadata itself.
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
 * Qload_loc_material is a Querydsl query type for Qload_loc_material
 */
public class Qload_loc_material extends RelationalPathBase<Qload_loc_material> {

    /**
     * Fixed so that serialized instances of this path class stay compatible when the class is
     * recompiled.
     */
    private static final long serialVersionUID = -1013453435L;

    /**
     * Shared default instance whose SQL alias is the table name itself.
     */
    public static final Qload_loc_material INSTANCE = new Qload_loc_material("load_loc_material");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final BooleanPath is_stripping = createBoolean("is_stripping");

    public final NumberPath<Integer> load_loc_id = createNumber("load_loc_id", Integer.class);

    public final NumberPath<Integer> material_type_id = createNumber("material_type_id", Integer.class);

    public final NumberPath<Integer> primary_dump_loc_id = createNumber("primary_dump_loc_id", Integer.class);

    public final NumberPath<Double> quan = createNumber("quan", Double.class);

    public final NumberPath<Integer> secondary_dump_loc_id = createNumber("secondary_dump_loc_id", Integer.class);

    /**
     * Declares al_id as the only primary-key column. It is also the only column marked notNull
     * below, so every other path may read back null.
     */
    public final PrimaryKey<Qload_loc_material> SYS_PK_10185 = createPrimaryKey(al_id);

    /**
     * Each constructor calls addMetadata after super returns. By then Java has already run the
     * field initializers, so the paths passed to addMetadata are non-null.
     */
    public Qload_loc_material(String variable) {
        super(Qload_loc_material.class, PathMetadataFactory.forVariable(variable), "PUBLIC", "load_loc_material");
        addMetadata();
    }

    public Qload_loc_material(String variable, String schema, String table) {
        super(Qload_loc_material.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public Qload_loc_material(String variable, String schema) {
        super(Qload_loc_material.class, PathMetadataFactory.forVariable(variable), schema, "load_loc_material");
        addMetadata();
    }

    public Qload_loc_material(Path<? extends Qload_loc_material> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "load_loc_material");
        addMetadata();
    }

    public Qload_loc_material(PathMetadata metadata) {
        super(Qload_loc_material.class, metadata, "PUBLIC", "load_loc_material");
        addMetadata();
    }

    /**
     * Fields are declared in alphabetical order, while withIndex gives each column's position in
     * the table. For example, is_stripping is declared second but has index 7, the last of the
     * seven columns.
     */
    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(is_stripping, ColumnMetadata.named("is_stripping").withIndex(7).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(load_loc_id, ColumnMetadata.named("load_loc_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(material_type_id, ColumnMetadata.named("material_type_id").withIndex(3).ofType(Types.INTEGER).withSize(32));
        addMetadata(primary_dump_loc_id, ColumnMetadata.named("primary_dump_loc_id").withIndex(5).ofType(Types.INTEGER).withSize(32));
        addMetadata(quan, ColumnMetadata.named("quan").withIndex(4).ofType(Types.DOUBLE).withSize(64));
        addMetadata(secondary_dump_loc_id, ColumnMetadata.named("secondary_dump_loc_id").withIndex(6).ofType(Types.INTEGER).withSize(32));
    }

}
