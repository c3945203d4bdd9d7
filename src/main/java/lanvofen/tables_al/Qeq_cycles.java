/*
 * Maps eq_cycles for Querydsl with six columns: the al_id key, a double time_ident, equipment id
 * and name, an iteration number and a to_state string. Constructors bind the paths to schema,
 * table and alias and call addMetadata; INSTANCE is the shared alias eq_cycles.
 */
package lanvofen.tables_al;

import static com.querydsl.core.types.PathMetadataFactory.forVariable;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * Qeq_cycles is a Querydsl query type for Qeq_cycles
 */
public class Qeq_cycles extends RelationalPathBase<Qeq_cycles> {

    private static final long serialVersionUID = -2087319354;

    public static final Qeq_cycles INSTANCE = new Qeq_cycles("eq_cycles");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Integer> equip_id = createNumber("equip_id", Integer.class);

    public final StringPath equip_name = createString("equip_name");

    public final NumberPath<Integer> iter_num = createNumber("iter_num", Integer.class);

    public final NumberPath<Double> time_ident = createNumber("time_ident", Double.class);

    public final StringPath to_state = createString("to_state");

    /**
     * Primary key over al_id only; equip_id, iter_num and the rest are nullable in the metadata.
     */
    public final PrimaryKey<Qeq_cycles> SYS_PK_10205 = createPrimaryKey(al_id);

    public Qeq_cycles(String variable) {
        super(Qeq_cycles.class, forVariable(variable), "PUBLIC", "eq_cycles");
        addMetadata();
    }

    /**
     * Schema and table both come from the caller, for a table with this layout under another name.
     */
    public Qeq_cycles(String variable, String schema, String table) {
        super(Qeq_cycles.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public Qeq_cycles(String variable, String schema) {
        super(Qeq_cycles.class, forVariable(variable), schema, "eq_cycles");
        addMetadata();
    }

    public Qeq_cycles(Path<? extends Qeq_cycles> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "eq_cycles");
        addMetadata();
    }

    public Qeq_cycles(PathMetadata metadata) {
        super(Qeq_cycles.class, metadata, "PUBLIC", "eq_cycles");
        addMetadata();
    }

    /**
     * Called by every constructor so that each path carries its column metadata. Declaration order
     * differs from table order: time_ident is column 2 just after al_id, then equip_id 3,
     * equip_name 4, to_state 5 and iter_num last at 6.
     */
    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(equip_id, ColumnMetadata.named("equip_id").withIndex(3).ofType(Types.INTEGER).withSize(32));
        // Both text columns, equip_name and to_state, are VARCHAR with size 16777216, while the
        // numeric ones use 32 or 64.
        addMetadata(equip_name, ColumnMetadata.named("equip_name").withIndex(4).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(iter_num, ColumnMetadata.named("iter_num").withIndex(6).ofType(Types.INTEGER).withSize(32));
        addMetadata(time_ident, ColumnMetadata.named("time_ident").withIndex(2).ofType(Types.DOUBLE).withSize(64));
        addMetadata(to_state, ColumnMetadata.named("to_state").withIndex(5).ofType(Types.VARCHAR).withSize(16777216));
    }

}
