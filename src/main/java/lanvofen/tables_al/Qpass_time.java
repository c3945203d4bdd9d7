/*
 * Describes the pass_time table for Querydsl SQL: al_id as primary key, integer lu_type_id,
 * hu_type_id and material_type_id, and double pass_time and rate. Each constructor passes a
 * variable or metadata, a schema and a table name to RelationalPathBase, then calls addMetadata to
 * give each path its column name, position, JDBC type and size. The column layout differs from
 * pass_counts and pass_quan only in the pass_time column.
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
 * Qpass_time is a Querydsl query type for the pass_time table
 */
public class Qpass_time extends RelationalPathBase<Qpass_time> {

    private static final long serialVersionUID = -1604880447L;

    /**
     * Default alias pass_time. Because a field path named pass_time also exists, the alias and the
     * column share one name.
     */
    public static final Qpass_time INSTANCE = new Qpass_time("pass_time");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Integer> hu_type_id = createNumber("hu_type_id", Integer.class);

    public final NumberPath<Integer> lu_type_id = createNumber("lu_type_id", Integer.class);

    public final NumberPath<Integer> material_type_id = createNumber("material_type_id", Integer.class);

    public final NumberPath<Double> pass_time = createNumber("pass_time", Double.class);

    public final NumberPath<Double> rate = createNumber("rate", Double.class);

    /**
     * Primary key made from al_id alone.
     */
    public final PrimaryKey<Qpass_time> SYS_PK_10161 = createPrimaryKey(al_id);

    public Qpass_time(String variable) {
        super(Qpass_time.class, PathMetadataFactory.forVariable(variable), "PUBLIC", "pass_time");
        addMetadata();
    }

    /**
     * Overrides both the schema and the table name for a table that shares this column layout.
     */
    public Qpass_time(String variable, String schema, String table) {
        super(Qpass_time.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public Qpass_time(String variable, String schema) {
        super(Qpass_time.class, PathMetadataFactory.forVariable(variable), schema, "pass_time");
        addMetadata();
    }

    /**
     * The type is taken from the argument, so the new instance keeps whatever type the given path
     * reports.
     */
    public Qpass_time(Path<? extends Qpass_time> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "pass_time");
        addMetadata();
    }

    public Qpass_time(PathMetadata metadata) {
        super(Qpass_time.class, metadata, "PUBLIC", "pass_time");
        addMetadata();
    }

    public void addMetadata() {
        // Registers all six columns. Their positions run al_id 1, lu_type_id 2, hu_type_id 3,
        // material_type_id 4, pass_time 5, rate 6, and only al_id is notNull.
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(hu_type_id, ColumnMetadata.named("hu_type_id").withIndex(3).ofType(Types.INTEGER).withSize(32));
        addMetadata(lu_type_id, ColumnMetadata.named("lu_type_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(material_type_id, ColumnMetadata.named("material_type_id").withIndex(4).ofType(Types.INTEGER).withSize(32));
        addMetadata(pass_time, ColumnMetadata.named("pass_time").withIndex(5).ofType(Types.DOUBLE).withSize(64));
        addMetadata(rate, ColumnMetadata.named("rate").withIndex(6).ofType(Types.DOUBLE).withSize(64));
    }

}
