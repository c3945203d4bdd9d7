/*
 * Describes the hu_cycles table to Querydsl SQL so that queries can name its 34 columns as typed
 * paths instead of strings. Each public field is a path created as a child of this table path.
 * addMetadata then binds every path to its column name, table position, JDBC type and size, and
 * marks al_id as not null. Every constructor calls addMetadata last, after the field initializers
 * have run, so the paths it registers already exist. The shared INSTANCE uses the alias hu_cycles
 * under schema PUBLIC; another alias, schema or table name needs its own instance.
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
 * Qhu_cycles is a Querydsl query type for Qhu_cycles
 */
public class Qhu_cycles extends RelationalPathBase<Qhu_cycles> {

    /**
     * Version of the serialized form; changing it makes instances serialized under the old value
     * fail to deserialize.
     */
    private static final long serialVersionUID = -538441403;

    /**
     * Shared instance whose query alias is the table name itself, so SQL built from it calls the
     * table hu_cycles; a query that joins the table to itself needs a second instance with another
     * alias from the one-argument constructor.
     */
    public static final Qhu_cycles INSTANCE = new Qhu_cycles("hu_cycles");

    public final NumberPath<Integer> al_id = createNumber("al_id", Integer.class);

    public final NumberPath<Double> average_empty_speed = createNumber("average_empty_speed", Double.class);

    public final NumberPath<Double> average_full_speed = createNumber("average_full_speed", Double.class);

    public final NumberPath<Double> cycle_start = createNumber("cycle_start", Double.class);

    public final NumberPath<Integer> dump_location_id = createNumber("dump_location_id", Integer.class);

    public final StringPath dump_location_name = createString("dump_location_name");

    public final NumberPath<Double> dump_time = createNumber("dump_time", Double.class);

    public final NumberPath<Double> empty_distance = createNumber("empty_distance", Double.class);

    public final NumberPath<Double> empty_tkph = createNumber("empty_tkph", Double.class);

    public final NumberPath<Double> empty_travel_time = createNumber("empty_travel_time", Double.class);

    /**
     * The trip flags map to BooleanPath, so conditions like isTrue() can be built on them; the
     * column may still hold null, since only al_id is marked notNull below.
     */
    public final BooleanPath empty_trip_interrupted = createBoolean("empty_trip_interrupted");

    public final NumberPath<Double> full_distance = createNumber("full_distance", Double.class);

    public final NumberPath<Double> full_tkph = createNumber("full_tkph", Double.class);

    public final NumberPath<Double> full_travel_time = createNumber("full_travel_time", Double.class);

    public final BooleanPath full_trip_interrupted = createBoolean("full_trip_interrupted");

    public final NumberPath<Double> goh = createNumber("goh", Double.class);

    public final NumberPath<Integer> hu_id = createNumber("hu_id", Integer.class);

    public final StringPath hu_type = createString("hu_type");

    public final NumberPath<Integer> hu_type_id = createNumber("hu_type_id", Integer.class);

    public final NumberPath<Integer> iter_num = createNumber("iter_num", Integer.class);

    public final NumberPath<Integer> load_location_id = createNumber("load_location_id", Integer.class);

    public final StringPath load_location_name = createString("load_location_name");

    public final NumberPath<Double> load_quan = createNumber("load_quan", Double.class);

    public final NumberPath<Double> loading_time = createNumber("loading_time", Double.class);

    public final StringPath lu_code = createString("lu_code");

    public final NumberPath<Integer> lu_id = createNumber("lu_id", Integer.class);

    public final NumberPath<Integer> material_type_id = createNumber("material_type_id", Integer.class);

    public final NumberPath<Double> noh = createNumber("noh", Double.class);

    public final NumberPath<Double> productivity = createNumber("productivity", Double.class);

    public final NumberPath<Double> q_time_at_dump = createNumber("q_time_at_dump", Double.class);

    public final NumberPath<Double> q_time_at_lu = createNumber("q_time_at_lu", Double.class);

    public final NumberPath<Double> spot_time = createNumber("spot_time", Double.class);

    public final NumberPath<Double> time_ident = createNumber("time_ident", Double.class);

    public final NumberPath<Double> travel_delay = createNumber("travel_delay", Double.class);

    /**
     * Primary key over al_id alone. Instance fields initialize in textual order, so this line must
     * stay below al_id; placed above it, createPrimaryKey would receive a null path.
     */
    public final PrimaryKey<Qhu_cycles> SYS_PK_10201 = createPrimaryKey(al_id);

    /**
     * forVariable turns the alias into root path metadata; schema and table default to PUBLIC and
     * hu_cycles. Java runs the field initializers between super(...) and addMetadata(), which is
     * why the column paths are non-null when they are registered.
     */
    public Qhu_cycles(String variable) {
        super(Qhu_cycles.class, forVariable(variable), "PUBLIC", "hu_cycles");
        addMetadata();
    }

    /**
     * The only constructor that overrides the table name as well as the schema, giving the same
     * column paths and metadata under another name.
     */
    public Qhu_cycles(String variable, String schema, String table) {
        super(Qhu_cycles.class, forVariable(variable), schema, table);
        addMetadata();
    }

    public Qhu_cycles(String variable, String schema) {
        super(Qhu_cycles.class, forVariable(variable), schema, "hu_cycles");
        addMetadata();
    }

    /**
     * Takes type and metadata from an existing path, so a path typed as a subclass keeps that
     * type, while schema and table go back to PUBLIC and hu_cycles.
     */
    public Qhu_cycles(Path<? extends Qhu_cycles> path) {
        super(path.getType(), path.getMetadata(), "PUBLIC", "hu_cycles");
        addMetadata();
    }

    public Qhu_cycles(PathMetadata metadata) {
        super(Qhu_cycles.class, metadata, "PUBLIC", "hu_cycles");
        addMetadata();
    }

    /**
     * Overload with no arguments that hands each column path to the inherited addMetadata(path,
     * metadata). withIndex records the column's position in the table, not the field's place in
     * the class: fields are listed alphabetically, while al_id, time_ident and hu_id hold
     * positions 1, 2 and 3. The positions run from 1 to 34 with none repeated or skipped, so a new
     * column must get its own unused position.
     */
    public void addMetadata() {
        // The only notNull call in the class, so al_id is the single column declared non-null and
        // every other column may come back as null.
        addMetadata(al_id, ColumnMetadata.named("al_id").withIndex(1).ofType(Types.INTEGER).withSize(32).notNull());
        addMetadata(average_empty_speed, ColumnMetadata.named("average_empty_speed").withIndex(9).ofType(Types.DOUBLE).withSize(64));
        addMetadata(average_full_speed, ColumnMetadata.named("average_full_speed").withIndex(23).ofType(Types.DOUBLE).withSize(64));
        addMetadata(cycle_start, ColumnMetadata.named("cycle_start").withIndex(34).ofType(Types.DOUBLE).withSize(64));
        addMetadata(dump_location_id, ColumnMetadata.named("dump_location_id").withIndex(25).ofType(Types.INTEGER).withSize(32));
        // The string columns hu_type, load_location_name and lu_code are declared VARCHAR with
        // this same size; withSize stores the value exactly as given.
        addMetadata(dump_location_name, ColumnMetadata.named("dump_location_name").withIndex(26).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(dump_time, ColumnMetadata.named("dump_time").withIndex(28).ofType(Types.DOUBLE).withSize(64));
        addMetadata(empty_distance, ColumnMetadata.named("empty_distance").withIndex(7).ofType(Types.DOUBLE).withSize(64));
        addMetadata(empty_tkph, ColumnMetadata.named("empty_tkph").withIndex(10).ofType(Types.DOUBLE).withSize(64));
        addMetadata(empty_travel_time, ColumnMetadata.named("empty_travel_time").withIndex(6).ofType(Types.DOUBLE).withSize(64));
        // Boolean columns are registered with size 0, unlike the numeric columns.
        addMetadata(empty_trip_interrupted, ColumnMetadata.named("empty_trip_interrupted").withIndex(8).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(full_distance, ColumnMetadata.named("full_distance").withIndex(21).ofType(Types.DOUBLE).withSize(64));
        addMetadata(full_tkph, ColumnMetadata.named("full_tkph").withIndex(24).ofType(Types.DOUBLE).withSize(64));
        addMetadata(full_travel_time, ColumnMetadata.named("full_travel_time").withIndex(20).ofType(Types.DOUBLE).withSize(64));
        addMetadata(full_trip_interrupted, ColumnMetadata.named("full_trip_interrupted").withIndex(22).ofType(Types.BOOLEAN).withSize(0));
        addMetadata(goh, ColumnMetadata.named("goh").withIndex(31).ofType(Types.DOUBLE).withSize(64));
        addMetadata(hu_id, ColumnMetadata.named("hu_id").withIndex(3).ofType(Types.INTEGER).withSize(32));
        addMetadata(hu_type, ColumnMetadata.named("hu_type").withIndex(5).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(hu_type_id, ColumnMetadata.named("hu_type_id").withIndex(4).ofType(Types.INTEGER).withSize(32));
        addMetadata(iter_num, ColumnMetadata.named("iter_num").withIndex(33).ofType(Types.INTEGER).withSize(32));
        addMetadata(load_location_id, ColumnMetadata.named("load_location_id").withIndex(13).ofType(Types.INTEGER).withSize(32));
        addMetadata(load_location_name, ColumnMetadata.named("load_location_name").withIndex(14).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(load_quan, ColumnMetadata.named("load_quan").withIndex(19).ofType(Types.DOUBLE).withSize(64));
        addMetadata(loading_time, ColumnMetadata.named("loading_time").withIndex(17).ofType(Types.DOUBLE).withSize(64));
        addMetadata(lu_code, ColumnMetadata.named("lu_code").withIndex(12).ofType(Types.VARCHAR).withSize(16777216));
        addMetadata(lu_id, ColumnMetadata.named("lu_id").withIndex(11).ofType(Types.INTEGER).withSize(32));
        addMetadata(material_type_id, ColumnMetadata.named("material_type_id").withIndex(18).ofType(Types.INTEGER).withSize(32));
        addMetadata(noh, ColumnMetadata.named("noh").withIndex(30).ofType(Types.DOUBLE).withSize(64));
        addMetadata(productivity, ColumnMetadata.named("productivity").withIndex(32).ofType(Types.DOUBLE).withSize(64));
        addMetadata(q_time_at_dump, ColumnMetadata.named("q_time_at_dump").withIndex(27).ofType(Types.DOUBLE).withSize(64));
        addMetadata(q_time_at_lu, ColumnMetadata.named("q_time_at_lu").withIndex(15).ofType(Types.DOUBLE).withSize(64));
        addMetadata(spot_time, ColumnMetadata.named("spot_time").withIndex(16).ofType(Types.DOUBLE).withSize(64));
        addMetadata(time_ident, ColumnMetadata.named("time_ident").withIndex(2).ofType(Types.DOUBLE).withSize(64));
        addMetadata(travel_delay, ColumnMetadata.named("travel_delay").withIndex(29).ofType(Types.DOUBLE).withSize(64));
    }

}
