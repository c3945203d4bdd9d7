/*
 * Describes the lu_tbm table to Querydsl SQL so queries can name its three columns in a type-safe
 * way. Each constructor hands a variable or path metadata, a schema and a table name to
 * RelationalPathBase, then calls addMetadata to attach each column's name, position, JDBC type and
 * size to its path. Because that call comes after the field initializers have run, the column
 * paths already exist when it runs.
 */
package lanvofen.tables_al;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * Qlu_tbm is a Querydsl query type for the lu_tbm table
 */
public class Qlu_tbm extends RelationalPathBase<Qlu_tbm> {

    private static final long serialVersionUID = -860651453L;

    /**
     * Shared instance whose query variable is the table name itself. A query that uses lu_tbm
     * twice, such as a self-join, needs a second instance built with a different variable.
     */
    public static final Qlu_tbm INSTANCE = new Qlu_tbm("lu_tbm");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Integer> lu_id = createNumber("lu_id", Integer.class);

    public final NumberPath<Double> time_between_movement = createNumber("time_between_movement", Double.class);

    /**
     * The key holds only al_id, so two rows may share a lu_id value as far as this mapping is
     * concerned.
     */
    public final PrimaryKey<Qlu_tbm> SYS_PK_10129 = createPrimaryKey(al_id);

    public Qlu_tbm(String variable) {
        super(Qlu_tbm.class, PathMetadataFactory.forVariable(variable), "PUBLIC", "lu_tbm");
        addMetadata();
    }

    /**
     * The only constructor that also overrides the table name, so one mapping can point at a table
     * with the same columns under another name.
     */
    public Qlu_tbm(String variable, String schema, String table) {
        super(Qlu_tbm.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public Qlu_tbm(String variable, String schema) {
        super(Qlu_tbm.class, PathMetadataFactory.forVariable(variable), schema, "lu_tbm");
        addMetadata();
    }

    public Qlu_tbm(Path<? extends Qlu_tbm> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "lu_tbm");
        addMetadata();
    }

    public Qlu_tbm(PathMetadata metadata) {
        super(Qlu_tbm.class, metadata, "PUBLIC", "lu_tbm");
        addMetadata();
    }

    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(lu_id, ColumnMetadata.named("lu_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        // Apart from al_id, no column is marked notNull, so lu_id and time_between_movement are
        // treated as nullable.
        addMetadata(time_between_movement, ColumnMetadata.named("time_between_movement").withIndex(3).ofType(Types.DOUBLE).withSize(64));
    }

}
