/*
 * Maps the 20 columns of the hu_types table to typed Querydsl paths: the al_id key, type_id and
 * type_name, the integer num_hu, three boolean flags, and doubles such as speeds, weights,
 * capacity and acceleration. The final fields build the paths in textual order, then every
 * constructor calls addMetadata, which binds each path to its column name, table position, JDBC
 * type and size. INSTANCE aliases the table by its own name in schema PUBLIC; another alias,
 * schema or table needs one of the constructors.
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
 * Qhu_types is a Querydsl query type for Qhu_types
 */
public class Qhu_types extends RelationalPathBase<Qhu_types> {

    private static final long serialVersionUID = -832940927;

    /**
     * Shared instance with alias hu_types; joining the table to itself needs a second instance
     * under a different alias.
     */
    public static final Qhu_types INSTANCE = new Qhu_types("hu_types");

    public final NumberPath<Double> acceleration = createNumber("acceleration", Double.class);

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Double> avg_empty_speed = createNumber("avg_empty_speed", Double.class);

    public final NumberPath<Double> avg_full_speed = createNumber("avg_full_speed", Double.class);

    public final NumberPath<Double> deceleration = createNumber("deceleration", Double.class);

    public final BooleanPath is_electric = createBoolean("is_electric");

    public final NumberPath<Double> loaded_weight = createNumber("loaded_weight", Double.class);

    public final NumberPath<Double> lock_probability = createNumber("lock_probability", Double.class);

    public final NumberPath<Double> match_factor = createNumber("match_factor", Double.class);

    public final NumberPath<Double> max_empty_speed = createNumber("max_empty_speed", Double.class);

    public final NumberPath<Double> max_full_speed = createNumber("max_full_speed", Double.class);

    public final NumberPath<Double> min_empty_speed = createNumber("min_empty_speed", Double.class);

    public final NumberPath<Double> min_full_speed = createNumber("min_full_speed", Double.class);

    public final NumberPath<Double> nominal_capacity = createNumber("nominal_capacity", Double.class);

    public final NumberPath<Integer> num_hu = createNumber("num_hu", Integer.class);

    public final NumberPath<Double> recharge_delay = createNumber("recharge_delay", Double.class);

    public final BooleanPath takes_break = createBoolean("takes_break");

    /**
     * type_id is an ordinary nullable integer column; the primary key and the notNull flag both
     * belong to al_id.
     */
    public final NumberPath<Integer> type_id = createNumber("type_id", Integer.class);

    public final StringPath type_name = createString("type_name");

    public final NumberPath<Double> weight = createNumber("weight", Double.class);

    /**
     * Primary key on al_id alone. It must stay below the al_id field, since initializers run in
     * textual order and an earlier placement would pass a null path.
     */
    public final PrimaryKey<Qhu_types> SYS_PK_10137 = createPrimaryKey(al_id);

    public Qhu_types(String variable) {
        super(Qhu_types.class, forVariable(variable), "PUBLIC", "hu_types");
        addMetadata();
    }

    public Qhu_types(String variable, String schema, String table) {
        super(Qhu_types.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public Qhu_types(String variable, String schema) {
        super(Qhu_types.class, forVariable(variable), schema, "hu_types");
        addMetadata();
    }

    /**
     * Keeps the type and metadata of the given path, so a subclass-typed path stays typed as such,
     * while schema and table fall back to PUBLIC and hu_types.
     */
    public Qhu_types(Path<? extends Qhu_types> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "hu_types");
        addMetadata();
    }

    public Qhu_types(PathMetadata metadata) {
        super(Qhu_types.class, metadata, "PUBLIC", "hu_types");
        addMetadata();
    }

    /**
     * Positions do not follow field order: acceleration is declared first but sits at position 19,
     * while al_id, type_id and type_name take 1, 2 and 3. Positions 1 to 20 are each used once, so
     * renumbering one column means checking the others for clashes.
     */
    public void addMetadata() {
        addMetadata(acceleration, ColumnMetadata.named("acceleration").withIndex(19).ofType(Types.DOUBLE).withSize(64));
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(avg_empty_speed, ColumnMetadata.named("avg_empty_speed").withIndex(9).ofType(Types.DOUBLE).withSize(64));
        addMetadata(avg_full_speed, ColumnMetadata.named("avg_full_speed").withIndex(12).ofType(Types.DOUBLE).withSize(64));
        addMetadata(deceleration, ColumnMetadata.named("deceleration").withIndex(20).ofType(Types.DOUBLE).withSize(64));
        // The boolean columns is_electric (17) and takes_break (16) are registered with size 0,
        // unlike the numeric columns.
        addMetadata(is_electric, ColumnMetadata.named("is_electric").withIndex(17).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(loaded_weight, ColumnMetadata.named("loaded_weight").withIndex(15).ofType(Types.DOUBLE).withSize(64));
        addMetadata(lock_probability, ColumnMetadata.named("lock_probability").withIndex(6).ofType(Types.DOUBLE).withSize(64));
        addMetadata(match_factor, ColumnMetadata.named("match_factor").withIndex(4).ofType(Types.DOUBLE).withSize(64));
        addMetadata(max_empty_speed, ColumnMetadata.named("max_empty_speed").withIndex(10).ofType(Types.DOUBLE).withSize(64));
        addMetadata(max_full_speed, ColumnMetadata.named("max_full_speed").withIndex(13).ofType(Types.DOUBLE).withSize(64));
        addMetadata(min_empty_speed, ColumnMetadata.named("min_empty_speed").withIndex(8).ofType(Types.DOUBLE).withSize(64));
        addMetadata(min_full_speed, ColumnMetadata.named("min_full_speed").withIndex(11).ofType(Types.DOUBLE).withSize(64));
        addMetadata(nominal_capacity, ColumnMetadata.named("nominal_capacity").withIndex(14).ofType(Types.DOUBLE).withSize(64));
        addMetadata(num_hu, ColumnMetadata.named("num_hu").withIndex(7).ofType(Types.INTEGER).withSize(32));
        addMetadata(recharge_delay, ColumnMetadata.named("recharge_delay").withIndex(18).ofType(Types.DOUBLE).withSize(64));
        addMetadata(takes_break, ColumnMetadata.named("takes_break").withIndex(16).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(type_id, ColumnMetadata.named("type_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(type_name, ColumnMetadata.named("type_name").withIndex(3).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(weight, ColumnMetadata.named("weight").withIndex(5).ofType(Types.DOUBLE).withSize(64));
    }

}
