/*
 * Maps the lu_types table for Querydsl SQL: al_id, type_id and type_name become typed paths, and
 * al_id alone forms the primary key. Every constructor sets the query variable, schema and table
 * through RelationalPathBase and then registers column metadata via addMetadata. The constructors
 * that take no schema argument use PUBLIC.
 */
package lanvofen.tables_al;

import com.querydsl.core.types.Path;
import com.querydsl.core.types.PathMetadata;
import com.querydsl.core.types.PathMetadataFactory;
import com.querydsl.core.types.dsl.NumberPath;
import com.querydsl.core.types.dsl.StringPath;
import com.querydsl.sql.ColumnMetadata;
import com.querydsl.sql.PrimaryKey;
import com.querydsl.sql.RelationalPathBase;

import java.sql.Types;

/**
 * Qlu_types is a Querydsl query type for the lu_types table
 */
public class Qlu_types extends RelationalPathBase<Qlu_types> {

    private static final long serialVersionUID = 1843333117L;

    /**
     * Default instance aliased as lu_types. It is built during class initialization, after
     * serialVersionUID and before any caller can use the class.
     */
    public static final Qlu_types INSTANCE = new Qlu_types("lu_types");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Integer> type_id = createNumber("type_id", Integer.class);

    public final StringPath type_name = createString("type_name");

    /**
     * Key built from al_id only; type_id carries no uniqueness rule in this mapping.
     */
    public final PrimaryKey<Qlu_types> SYS_PK_10177 = createPrimaryKey(al_id);

    public Qlu_types(String variable) {
        super(Qlu_types.class, PathMetadataFactory.forVariable(variable), "PUBLIC", "lu_types");
        addMetadata();
    }

    public Qlu_types(String variable, String schema, String table) {
        super(Qlu_types.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public Qlu_types(String variable, String schema) {
        super(Qlu_types.class, PathMetadataFactory.forVariable(variable), schema, "lu_types");
        addMetadata();
    }

    /**
     * The type comes from the given path rather than the class literal, so a path whose type is a
     * subclass keeps that type. Schema and table still fall back to PUBLIC and lu_types.
     */
    public Qlu_types(Path<? extends Qlu_types> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "lu_types");
        addMetadata();
    }

    public Qlu_types(PathMetadata metadata) {
        super(Qlu_types.class, metadata, "PUBLIC", "lu_types");
        addMetadata();
    }

    public void addMetadata() {
        // Only al_id is registered as notNull, so a query may get null for type_id or type_name.
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(type_id, ColumnMetadata.named("type_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        // The size is recorded exactly as given for the VARCHAR column, and Querydsl only passes
        // it on as metadata.
        addMetadata(type_name, ColumnMetadata.named("type_name").withIndex(3).ofType(Types.VARCHAR).withSize(16777216));
    }

}
