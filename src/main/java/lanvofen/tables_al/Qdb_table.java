/*
 * Maps the two-column db_table for Querydsl: an integer al_id key and a double db_column. Every
 * constructor binds the paths to a schema, table and alias, then calls addMetadata to attach
 * positions, types and sizes.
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
 * Qdb_table is a Querydsl query type for Qdb_table
 */
public class Qdb_table extends RelationalPathBase<Qdb_table> {

    private static final long serialVersionUID = 1102323335;

    public static final Qdb_table INSTANCE = new Qdb_table("db_table");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Double> db_column = createNumber("db_column", Double.class);

    /**
     * Primary key over al_id, which addMetadata also marks not null.
     */
    public final PrimaryKey<Qdb_table> SYS_PK_10217 = createPrimaryKey(al_id);

    public Qdb_table(String variable) {
        super(Qdb_table.class, forVariable(variable), "PUBLIC", "db_table");
        addMetadata();
    }

    public Qdb_table(String variable, String schema, String table) {
        super(Qdb_table.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public Qdb_table(String variable, String schema) {
        super(Qdb_table.class, forVariable(variable), schema, "db_table");
        addMetadata();
    }

    /**
     * Copies type and metadata from another path yet always targets PUBLIC.db_table.
     */
    public Qdb_table(Path<? extends Qdb_table> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "db_table");
        addMetadata();
    }

    public Qdb_table(PathMetadata metadata) {
        super(Qdb_table.class, metadata, "PUBLIC", "db_table");
        addMetadata();
    }

    /**
     * Records al_id as column 1, INTEGER size 32, and db_column as column 2, DOUBLE size 64; only
     * al_id is not null, so db_column may read as null.
     */
    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(db_column, ColumnMetadata.named("db_column").withIndex(2).ofType(Types.DOUBLE).withSize(64));
    }

}
