/*
 * Connects the model database to the simulation engine. It exposes one static handle per table,
 * fills the input tables from the sheets of ModelSettings.xlsx when the model starts, and writes
 * the three cycle-result tables to ModelExport.xlsx when it finishes. The engine calls
 * importTableDataOnStartup and exportTableDataOnFinish with a connection to the model database.
 * The import copies 21 sheets; lu_cycles, hu_cycles, eq_cycles and db_table get no imported data,
 * and the first three of these are the ones exported. The model declares no custom column types.
 */
package lanvofen;

import com.anylogic.engine.AnyLogicInternalAPI;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Utilities;
import com.anylogic.engine.connectivity.DatabaseExcelStreamingMode;
import com.anylogic.engine.database.DBInfo;
import com.anylogic.engine.database.DatabaseCustomType;
import com.anylogic.engine.database.DatabaseDescriptorFactory;
import com.anylogic.engine.database.DatabaseDescriptorRegistry;
import com.anylogic.engine.database.TableDataExporter;
import com.anylogic.engine.database.TableDataImporter;
import com.anylogic.engine.database.UtilitiesDatabase;

import lanvofen.tables_al.Qbreaks;
import lanvofen.tables_al.Qdb_table;
import lanvofen.tables_al.Qdump_locations;
import lanvofen.tables_al.Qeq_cycles;
import lanvofen.tables_al.Qgeneral;
import lanvofen.tables_al.Qhu_cycles;
import lanvofen.tables_al.Qhu_lu_material;
import lanvofen.tables_al.Qhu_reroute;
import lanvofen.tables_al.Qhu_rimpull;
import lanvofen.tables_al.Qhu_types;
import lanvofen.tables_al.Qload_loc_material;
import lanvofen.tables_al.Qload_locations;
import lanvofen.tables_al.Qlu_cycles;
import lanvofen.tables_al.Qlu_list;
import lanvofen.tables_al.Qlu_pm;
import lanvofen.tables_al.Qlu_schedule;
import lanvofen.tables_al.Qlu_tbm;
import lanvofen.tables_al.Qlu_types;
import lanvofen.tables_al.Qmaterial_types;
import lanvofen.tables_al.Qnodes;
import lanvofen.tables_al.Qpass_counts;
import lanvofen.tables_al.Qpass_quan;
import lanvofen.tables_al.Qpass_time;
import lanvofen.tables_al.Qpaths;
import lanvofen.tables_al.Qrandom_delays;

import java.io.File;
import java.sql.Connection;
import java.util.Arrays;

/**
 * One class serves as database info, importer and exporter, so a single instance covers both
 * loading at startup and saving at finish.
 */
@AnyLogicInternalCodegenAPI
public class DBDescriptor implements DBInfo, TableDataImporter, TableDataExporter {

    @AnyLogicInternalCodegenAPI
    public DBDescriptor() {
    }

    /**
     * An empty array means there are no custom database types to register.
     */
    public DatabaseCustomType[] getCustomTypes() {
        return new DatabaseCustomType[]{};
    }



        /**
         * Each field points at the shared INSTANCE of its table class, so model code can refer to
         * a table as DBDescriptor.name. The field names match the lower-case table names used in
         * the import and export calls.
         */
        public static final Qrandom_delays random_delays = Qrandom_delays.INSTANCE;
        public static final Qlu_schedule lu_schedule = Qlu_schedule.INSTANCE;
        public static final Qlu_tbm lu_tbm = Qlu_tbm.INSTANCE;
        public static final Qdump_locations dump_locations = Qdump_locations.INSTANCE;
        public static final Qhu_types hu_types = Qhu_types.INSTANCE;
        public static final Qmaterial_types material_types = Qmaterial_types.INSTANCE;
        public static final Qhu_rimpull hu_rimpull = Qhu_rimpull.INSTANCE;
        public static final Qpass_quan pass_quan = Qpass_quan.INSTANCE;
        public static final Qbreaks breaks = Qbreaks.INSTANCE;
        public static final Qpass_counts pass_counts = Qpass_counts.INSTANCE;
        public static final Qpass_time pass_time = Qpass_time.INSTANCE;
        public static final Qlu_list lu_list = Qlu_list.INSTANCE;
        public static final Qlu_pm lu_pm = Qlu_pm.INSTANCE;
        public static final Qpaths paths = Qpaths.INSTANCE;
        public static final Qlu_types lu_types = Qlu_types.INSTANCE;
        public static final Qhu_lu_material hu_lu_material = Qhu_lu_material.INSTANCE;
        public static final Qload_loc_material load_loc_material = Qload_loc_material.INSTANCE;
        public static final Qnodes nodes = Qnodes.INSTANCE;
        public static final Qload_locations load_locations = Qload_locations.INSTANCE;
        public static final Qlu_cycles lu_cycles = Qlu_cycles.INSTANCE;
        public static final Qhu_cycles hu_cycles = Qhu_cycles.INSTANCE;
        public static final Qeq_cycles eq_cycles = Qeq_cycles.INSTANCE;
        public static final Qhu_reroute hu_reroute = Qhu_reroute.INSTANCE;
        public static final Qgeneral general = Qgeneral.INSTANCE;
        public static final Qdb_table db_table = Qdb_table.INSTANCE;
                
    



    /**
     * Each pair of lines below asks the registry for a connection to ModelSettings.xlsx and copies
     * one sheet into one table of db. The source name is the sheet name in double quotes, because
     * names such as LU TBM and HU-LU-Material contain spaces and hyphens that SQL identifiers
     * cannot hold unquoted.
     */
    @AnyLogicInternalAPI
    public void importTableDataOnStartup(Connection db) throws Exception {
// try-with-resources closes the registry whether every copy succeeds or one throws. A copy that
// throws stops the remaining copies, and the exception passes to the caller.
try (DatabaseDescriptorRegistry ds = new DatabaseDescriptorRegistry()) {
// findExistingFile resolves the workbook path. The descriptor and connection are requested again
// for every sheet, and importSrc is reassigned each time.
Connection importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
// The target table names are the sheet names in lower case with underscores; for example, LU TBM
// becomes lu_tbm.
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"LU TBM\"", "lu_tbm");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"Pass Time\"", "pass_time");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"HU Types\"", "hu_types");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"Pass Quan\"", "pass_quan");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"LU Schedule\"", "lu_schedule");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"LU PM\"", "lu_pm");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"Breaks\"", "breaks");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"LoadLoc-Material\"", "load_loc_material");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"Pass Counts\"", "pass_counts");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"HU Reroute\"", "hu_reroute");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"Paths\"", "paths");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"Random Delays\"", "random_delays");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"Nodes\"", "nodes");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"Material Types\"", "material_types");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"HU Rimpull\"", "hu_rimpull");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"General\"", "general");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"LU List\"", "lu_list");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"Dump Locations\"", "dump_locations");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"HU-LU-Material\"", "hu_lu_material");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"LU Types\"", "lu_types");
importSrc = ds.getConnection(DatabaseDescriptorFactory.createFileDescriptor(Utilities.findExistingFile("ModelSettings.xlsx"), null, ""));
// Load Locations is the last sheet copied. Adding an input sheet means adding another
// getConnection and copy pair before the block closes.
UtilitiesDatabase.copyDatabaseTable(importSrc, db, "\"Load Locations\"", "load_locations");
}
}

    /**
     * Writes the three cycle tables to a new ModelExport.xlsx, resolved against the current
     * working directory.
     */
    @AnyLogicInternalAPI
    public void exportTableDataOnFinish(Connection db) throws Exception {
String fileName = "ModelExport.xlsx";
{
    File f = new File(fileName);
    // Any earlier export is removed first. If the delete fails, the method throws before anything
    // is written, so no export is written over an old file.
    if (f.exists() && !f.delete()) {
        throw new Exception("Unable to delete file: " + fileName);
    }
}    
// The workbook connection is opened in WRITE streaming mode, and try-with-resources closes it once
// the export call returns or throws.
try (Connection exportDb = DatabaseDescriptorFactory.createFileDescriptor(
        fileName, null, null, DatabaseExcelStreamingMode.WRITE
).createConnection()) {
    // The CREATE TABLE statements set the workbook layout. Every column is declared VARCHAR, so
    // values from the model database are written as text. The second list names the three source
    // tables in db, in the same order as the statements.
    UtilitiesDatabase.exportTables(
            null,
            db,
            exportDb,
            Arrays.asList("CREATE TABLE \"eq_cycles\"(\"time_ident\" VARCHAR, \"equip_id\" VARCHAR, \"equip_name\" VARCHAR, \"to_state\" VARCHAR, \"iter_num\" VARCHAR);", "CREATE TABLE \"lu_cycles\"(\"time_ident\" VARCHAR, \"lu_id\" VARCHAR, \"lu_code\" VARCHAR, \"lu_type_id\" VARCHAR, \"load_location_id\" VARCHAR, \"load_location_name\" VARCHAR, \"mined_quan\" VARCHAR, \"move_time\" VARCHAR, \"hang_time\" VARCHAR, \"load_time\" VARCHAR, \"inactive_time\" VARCHAR, \"travel_delay\" VARCHAR, \"travel_distance\" VARCHAR, \"iter_num\" VARCHAR);", "CREATE TABLE \"hu_cycles\"(\"time_ident\" VARCHAR, \"hu_id\" VARCHAR, \"hu_type_id\" VARCHAR, \"hu_type\" VARCHAR, \"empty_travel_time\" VARCHAR, \"empty_distance\" VARCHAR, \"empty_trip_interrupted\" VARCHAR, \"average_empty_speed\" VARCHAR, \"empty_tkph\" VARCHAR, \"lu_id\" VARCHAR, \"lu_code\" VARCHAR, \"load_location_id\" VARCHAR, \"load_location_name\" VARCHAR, \"q_time_at_lu\" VARCHAR, \"spot_time\" VARCHAR, \"loading_time\" VARCHAR, \"material_type_id\" VARCHAR, \"load_quan\" VARCHAR, \"full_travel_time\" VARCHAR, \"full_distance\" VARCHAR, \"full_trip_interrupted\" VARCHAR, \"average_full_speed\" VARCHAR, \"full_tkph\" VARCHAR, \"dump_location_id\" VARCHAR, \"dump_location_name\" VARCHAR, \"q_time_at_dump\" VARCHAR, \"dump_time\" VARCHAR, \"travel_delay\" VARCHAR, \"noh\" VARCHAR, \"goh\" VARCHAR, \"productivity\" VARCHAR, \"iter_num\" VARCHAR, \"cycle_start\" VARCHAR);"),
            Arrays.asList("eq_cycles",  "lu_cycles",  "hu_cycles" ));
}
    }
}
