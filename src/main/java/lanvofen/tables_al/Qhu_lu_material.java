/*
 * Maps the ten columns of the hu_lu_material table to typed Querydsl paths: integer ids, an
 * allowed flag, and double-valued quantity, probability and spot-time figures. Field initializers
 * create the paths, and each constructor then calls addMetadata to attach column name, position,
 * JDBC type and size to each one. INSTANCE uses the table name as its alias under schema PUBLIC,
 * and the constructors accept another alias, schema or table name.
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
 * Qhu_lu_material is a Querydsl query type for Qhu_lu_material
 */
public class Qhu_lu_material extends RelationalPathBase<Qhu_lu_material> {

    private static final long serialVersionUID = 1476954405;

    /**
     * Shared instance aliased hu_lu_material; a self-join needs a second instance with a distinct
     * alias.
     */
    public static final Qhu_lu_material INSTANCE = new Qhu_lu_material("hu_lu_material");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final BooleanPath allowed = createBoolean("allowed");

    public final NumberPath<Integer> hu_type_id = createNumber("hu_type_id", Integer.class);

    public final NumberPath<Integer> lu_type_id = createNumber("lu_type_id", Integer.class);

    public final NumberPath<Integer> material_type_id = createNumber("material_type_id", Integer.class);

    public final NumberPath<Double> max_quan = createNumber("max_quan", Double.class);

    public final NumberPath<Double> probability = createNumber("probability", Double.class);

    public final NumberPath<Double> spot_time_mean = createNumber("spot_time_mean", Double.class);

    public final NumberPath<Double> spot_time_probability = createNumber("spot_time_probability", Double.class);

    public final NumberPath<Double> spot_time_sigma = createNumber("spot_time_sigma", Double.class);

    /**
     * Primary key on al_id. It must stay below the al_id field, because initializers run top to
     * bottom and an earlier position would hand createPrimaryKey a null path.
     */
    public final PrimaryKey<Qhu_lu_material> SYS_PK_10181 = createPrimaryKey(al_id);

    public Qhu_lu_material(String variable) {
        super(Qhu_lu_material.class, forVariable(variable), "PUBLIC", "hu_lu_material");
        addMetadata();
    }

    public Qhu_lu_material(String variable, String schema, String table) {
        super(Qhu_lu_material.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public Qhu_lu_material(String variable, String schema) {
        super(Qhu_lu_material.class, forVariable(variable), schema, "hu_lu_material");
        addMetadata();
    }

    /**
     * Uses the given path's own type and metadata, but fixes schema and table at PUBLIC and
     * hu_lu_material.
     */
    public Qhu_lu_material(Path<? extends Qhu_lu_material> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "hu_lu_material");
        addMetadata();
    }

    public Qhu_lu_material(PathMetadata metadata) {
        super(Qhu_lu_material.class, metadata, "PUBLIC", "hu_lu_material");
        addMetadata();
    }

    /**
     * Registers columns by their table position, not their field order: lu_type_id is position 2
     * and hu_type_id is 3, though hu_type_id is declared first, and the spot-time columns sit at
     * probability 8, sigma 9, mean 10. Positions 1 to 10 are each used once.
     */
    public void addMetadata() {
        // al_id is the only column marked notNull, so every other column may be null in a row.
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(allowed, ColumnMetadata.named("allowed").withIndex(5).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(hu_type_id, ColumnMetadata.named("hu_type_id").withIndex(3).ofType(Types.INTEGER).withSize(32));
        addMetadata(lu_type_id, ColumnMetadata.named("lu_type_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(material_type_id, ColumnMetadata.named("material_type_id").withIndex(4).ofType(Types.INTEGER).withSize(32));
        addMetadata(max_quan, ColumnMetadata.named("max_quan").withIndex(6).ofType(Types.DOUBLE).withSize(64));
        addMetadata(probability, ColumnMetadata.named("probability").withIndex(7).ofType(Types.DOUBLE).withSize(64));
        addMetadata(spot_time_mean, ColumnMetadata.named("spot_time_mean").withIndex(10).ofType(Types.DOUBLE).withSize(64));
        addMetadata(spot_time_probability, ColumnMetadata.named("spot_time_probability").withIndex(8).ofType(Types.DOUBLE).withSize(64));
        addMetadata(spot_time_sigma, ColumnMetadata.named("spot_time_sigma").withIndex(9).ofType(Types.DOUBLE).withSize(64));
    }

}
