/*
 * Gives Querydsl typed paths for the four columns of hu_reroute: the key al_id, an integer id and
 * two double values. Each constructor lets the field initializers build the paths, then calls
 * addMetadata to record column name, position, JDBC type and size.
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
 * Qhu_reroute is a Querydsl query type for Qhu_reroute
 */
public class Qhu_reroute extends RelationalPathBase<Qhu_reroute> {

    private static final long serialVersionUID = 357213694;

    public static final Qhu_reroute INSTANCE = new Qhu_reroute("hu_reroute");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Integer> id = createNumber("id", Integer.class);

    public final NumberPath<Double> minutes_to_up = createNumber("minutes_to_up", Double.class);

    public final NumberPath<Double> reroute_probability = createNumber("reroute_probability", Double.class);

    /**
     * The primary key is al_id, not the column named id. It is declared after al_id so that the
     * path exists when createPrimaryKey reads it.
     */
    public final PrimaryKey<Qhu_reroute> SYS_PK_10209 = createPrimaryKey(al_id);

    public Qhu_reroute(String variable) {
        super(Qhu_reroute.class, forVariable(variable), "PUBLIC", "hu_reroute");
        addMetadata();
    }

    public Qhu_reroute(String variable, String schema, String table) {
        super(Qhu_reroute.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public Qhu_reroute(String variable, String schema) {
        super(Qhu_reroute.class, forVariable(variable), schema, "hu_reroute");
        addMetadata();
    }

    public Qhu_reroute(Path<? extends Qhu_reroute> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "hu_reroute");
        addMetadata();
    }

    public Qhu_reroute(PathMetadata metadata) {
        super(Qhu_reroute.class, metadata, "PUBLIC", "hu_reroute");
        addMetadata();
    }

    /**
     * Here field order and column order agree: positions 1 to 4 follow the declaration order
     * al_id, id, minutes_to_up, reroute_probability.
     */
    public void addMetadata() {
        // al_id is the only column declared notNull; id and both double columns may be null.
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(id, ColumnMetadata.named("id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(minutes_to_up, ColumnMetadata.named("minutes_to_up").withIndex(3).ofType(Types.DOUBLE).withSize(64));
        addMetadata(reroute_probability, ColumnMetadata.named("reroute_probability").withIndex(4).ofType(Types.DOUBLE).withSize(64));
    }

}
