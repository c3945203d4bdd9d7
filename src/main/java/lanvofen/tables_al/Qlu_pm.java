/*
 * Describes the five-column PUBLIC.lu_pm table for Querydsl SQL, pairing an lu_id with event_time,
 * downtime and uptime values. The fields create the paths, and every constructor calls addMetadata
 * to bind them to column names, positions and JDBC types.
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
 * Qlu_pm is a Querydsl query type for Qlu_pm
 */
public class Qlu_pm extends RelationalPathBase<Qlu_pm> {

    /**
     * Kept fixed so that serialized forms remain compatible.
     */
    private static final long serialVersionUID = -443405063L;

    public static final Qlu_pm INSTANCE = new Qlu_pm("lu_pm");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Double> downtime = createNumber("downtime", Double.class);

    public final NumberPath<Double> event_time = createNumber("event_time", Double.class);

    public final NumberPath<Integer> lu_id = createNumber("lu_id", Integer.class);

    public final NumberPath<Double> uptime = createNumber("uptime", Double.class);

    /**
     * al_id is the only key. lu_id is a plain nullable integer, so nothing in this metadata stops
     * one lu_id from appearing in many rows.
     */
    public final PrimaryKey<Qlu_pm> SYS_PK_10169 = createPrimaryKey(al_id);

    public Qlu_pm(String variable) {
        super(Qlu_pm.class, PathMetadataFactory.forVariable(variable), "PUBLIC", "lu_pm");
        addMetadata();
    }

    public Qlu_pm(String variable, String schema, String table) {
        super(Qlu_pm.class, PathMetadataFactory.forVariable(variable), schema, table);
        addMetadata();
    }

    public Qlu_pm(String variable, String schema) {
        super(Qlu_pm.class, PathMetadataFactory.forVariable(variable), schema, "lu_pm");
        addMetadata();
    }

    /**
     * Reuses an existing path's type and metadata, for example in a subclass, while the schema and
     * table stay fixed.
     */
    public Qlu_pm(Path<? extends Qlu_pm> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "lu_pm");
        addMetadata();
    }

    public Qlu_pm(PathMetadata metadata) {
        super(Qlu_pm.class, metadata, "PUBLIC", "lu_pm");
        addMetadata();
    }

    /**
     * Positions differ from field order: lu_id is column 2, event_time 3, downtime 4 and uptime 5.
     */
    public void addMetadata() {
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(downtime, ColumnMetadata.named("downtime").withIndex(4).ofType(Types.DOUBLE).withSize(64));
        addMetadata(event_time, ColumnMetadata.named("event_time").withIndex(3).ofType(Types.DOUBLE).withSize(64));
        addMetadata(lu_id, ColumnMetadata.named("lu_id").withIndex(2).ofType(Types.INTEGER).withSize(32));
        addMetadata(uptime, ColumnMetadata.named("uptime").withIndex(5).ofType(Types.DOUBLE).withSize(64));
    }

}
