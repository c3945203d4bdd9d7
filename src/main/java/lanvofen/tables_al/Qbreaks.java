/*
 * Describes the breaks table to Querydsl so queries can refer to its seven columns as typed paths.
 * Each constructor binds the paths to a schema, table and alias and then calls addMetadata, which
 * records position, SQL type, size and nullability for every path; INSTANCE is a shared ready-made
 * alias named breaks.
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
 * Qbreaks is a Querydsl query type for Qbreaks
 */
public class Qbreaks extends RelationalPathBase<Qbreaks> {

    private static final long serialVersionUID = -1149552754;

    public static final Qbreaks INSTANCE = new Qbreaks("breaks");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Integer> break_id = createNumber("break_id", Integer.class);

    public final StringPath break_name = createString("break_name");

    public final StringPath hu_status = createString("hu_status");

    public final StringPath lu_status = createString("lu_status");

    public final NumberPath<Double> max_length = createNumber("max_length", Double.class);

    public final NumberPath<Double> time_to_next = createNumber("time_to_next", Double.class);

    /**
     * Primary key over al_id alone, the only column addMetadata marks not null.
     */
    public final PrimaryKey<Qbreaks> SYS_PK_10153 = createPrimaryKey(al_id);

    public Qbreaks(String variable) {
        super(Qbreaks.class, forVariable(variable), "PUBLIC", "breaks");
        addMetadata();
    }

    /**
     * Lets the caller choose both schema and table name, pointing this column layout at another
     * table with the same columns.
     */
    public Qbreaks(String variable, String schema, String table) {
        super(Qbreaks.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public Qbreaks(String variable, String schema) {
        super(Qbreaks.class, forVariable(variable), schema, "breaks");
        addMetadata();
    }

    /**
     * Takes type and metadata from an existing path but always binds to PUBLIC.breaks.
     */
    public Qbreaks(Path<? extends Qbreaks> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "breaks");
        addMetadata();
    }

    public Qbreaks(PathMetadata metadata) {
        super(Qbreaks.class, metadata, "PUBLIC", "breaks");
        addMetadata();
    }

    /**
     * Must run in every constructor, after the field paths exist, or the paths carry no column
     * metadata. withIndex gives table position, not field order: time_to_next is position 4 and
     * max_length 5, though max_length is declared first.
     */
    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(break_id, ColumnMetadata.named("break_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(break_name, ColumnMetadata.named("break_name").withIndex(3).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(hu_status, ColumnMetadata.named("hu_status").withIndex(7).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(lu_status, ColumnMetadata.named("lu_status").withIndex(6).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(max_length, ColumnMetadata.named("max_length").withIndex(5).ofType(Types.DOUBLE).withSize(64));
        addMetadata(time_to_next, ColumnMetadata.named("time_to_next").withIndex(4).ofType(Types.DOUBLE).withSize(64));
    }

}
