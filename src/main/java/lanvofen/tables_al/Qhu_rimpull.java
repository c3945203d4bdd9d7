/*
 * Describes the five columns of hu_rimpull to Querydsl: the al_id key, hu_type_id, an is_retard
 * flag, and the double columns speed and force. The constructors build the paths through field
 * initializers, then run addMetadata to register name, position, JDBC type and size for each.
 * INSTANCE uses the alias hu_rimpull in schema PUBLIC.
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
 * Qhu_rimpull is a Querydsl query type for Qhu_rimpull
 */
public class Qhu_rimpull extends RelationalPathBase<Qhu_rimpull> {

    private static final long serialVersionUID = 467142243;

    public static final Qhu_rimpull INSTANCE = new Qhu_rimpull("hu_rimpull");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Double> force = createNumber("force", Double.class);

    public final NumberPath<Integer> hu_type_id = createNumber("hu_type_id", Integer.class);

    public final BooleanPath is_retard = createBoolean("is_retard");

    public final NumberPath<Double> speed = createNumber("speed", Double.class);

    /**
     * Primary key over al_id only, so the key declares no uniqueness for hu_type_id, is_retard or
     * speed. It sits below al_id so that the path is already initialized.
     */
    public final PrimaryKey<Qhu_rimpull> SYS_PK_10145 = createPrimaryKey(al_id);

    public Qhu_rimpull(String variable) {
        super(Qhu_rimpull.class, forVariable(variable), "PUBLIC", "hu_rimpull");
        addMetadata();
    }

    /**
     * The only constructor that replaces the table name as well as the schema; alias, paths and
     * column metadata are otherwise the same.
     */
    public Qhu_rimpull(String variable, String schema, String table) {
        super(Qhu_rimpull.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public Qhu_rimpull(String variable, String schema) {
        super(Qhu_rimpull.class, forVariable(variable), schema, "hu_rimpull");
        addMetadata();
    }

    public Qhu_rimpull(Path<? extends Qhu_rimpull> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "hu_rimpull");
        addMetadata();
    }

    public Qhu_rimpull(PathMetadata metadata) {
        super(Qhu_rimpull.class, metadata, "PUBLIC", "hu_rimpull");
        addMetadata();
    }

    /**
     * Positions differ from field order: hu_type_id is 2, is_retard 3, speed 4 and force 5, though
     * force is declared second.
     */
    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(force, ColumnMetadata.named("force").withIndex(5).ofType(Types.DOUBLE).withSize(64));
        addMetadata(hu_type_id, ColumnMetadata.named("hu_type_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(is_retard, ColumnMetadata.named("is_retard").withIndex(3).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(speed, ColumnMetadata.named("speed").withIndex(4).ofType(Types.DOUBLE).withSize(64));
    }

}
