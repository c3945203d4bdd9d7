/*
 * Runs the model once without animation. It builds an engine with minute time units and a fixed
 * seed, creates the top-level Main agent, and opens three CSV files for eq, lu and hu cycle
 * records. It writes their header rows and hands the files to Main before starting the engine. The
 * engine then runs to its stop time at full speed and is stopped. main stores the command-line
 * arguments in the static array before the constructor reads it, then calls run.
 */
package lanvofen;

import com.anylogic.engine.AgentConstants;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.ExperimentCustom;
import com.anylogic.engine.Utilities;
import com.anylogic.engine.connectivity.TextFile;

public class CustomExperiment extends ExperimentCustom {

    /**
     * The constructor reads this array, and main overwrites it with the real arguments before
     * creating the experiment; it stays empty when the class is created any other way.
     */
    @AnyLogicInternalCodegenAPI
    public static String[] COMMAND_LINE_ARGUMENTS_xjal = {  };

    public CustomExperiment(Object parentExperiment) {
        super(parentExperiment);
        setCommandLineArguments_xjal(COMMAND_LINE_ARGUMENTS_xjal);
    }

    public void run() {
        Engine engine = createEngine();
        engine.setTimeUnit(AgentConstants.MINUTE);
        // A fixed seed of 1 makes every run draw the same random sequence, so repeated runs
        // produce the same cycle files.
        engine.getDefaultRandomGenerator().setSeed(1);
        engine.setStartTime(0.0);
        engine.setStartDate(Utilities.toDate(2018, 5, 1, 0, 0, 0));
        // The stop time is in the minute unit set above: 43200 / 60 / 24 = 30 days of model time.
        engine.setStopTime(43200.0);
    
        Main root = new Main(engine, null, null);
            // Each file is opened for writing with root as owner. The header rows below are
            // written before the engine starts, so they come first in each file.
            TextFile textFileHU = new TextFile(root, null, TextFile.WRITE, "hu_cycles.csv", null, null);
            TextFile textFileLU = new TextFile(root, null, TextFile.WRITE, "lu_cycles.csv", null, null);
            TextFile textFileEQ = new TextFile(root, null, TextFile.WRITE, "eq_cycles.csv", null, null);
            textFileEQ.println("time_ident,equip_id,equip_name,to_state,iter_num");
            textFileLU.println("time_ident,lu_id,lu_code,lu_type_id,load_location_id,load_location_name,move_time,hang_time,load_time,travel_delay,travel_distance,mined_quan,inactive_time,iter_num");
            textFileHU.println("time_ident,hu_id,hu_type_id,hu_type,empty_travel_time,empty_distance,empty_trip_interrupted,average_empty_speed,empty_tkph,lu_id,lu_code,load_location_id,load_location_name,q_time_at_lu,spot_time,loading_time,material_type_id,load_quan,full_travel_time,full_distance,full_trip_interrupted,average_full_speed,full_tkph,dump_location_id,dump_location_name,q_time_at_dump,dump_time,travel_delay,noh,goh,productivity,iter_num,cycle_start");
        // Defaults are applied first, then the three file fields are set directly; all of this
        // must happen before engine.start(root).
        root.setParametersToDefaultValues();
        root.file_eq_cycles_HeadLess = textFileEQ;
        root.file_hu_cycles_HeadLess = textFileHU;
        root.file_lu_cycles_HeadLess = textFileLU;
        engine.start(root);
        engine.runFast();
        engine.stop();
    }


    @AnyLogicInternalCodegenAPI
    public void setupEngine_xjal(Engine engine) {
        // These tolerances and solver choices apply to any continuous equations the model
        // contains.
        engine.setATOL(1.0E-5);
        engine.setRTOL(1.0E-5);
        engine.setTTOL(1.0E-5);
        engine.setHTOL(0.001);

        engine.setSolverODE(Engine.SOLVER_ODE_EULER);
        engine.setSolverNAE(Engine.SOLVER_NAE_MODIFIED_NEWTON);
        engine.setSolverDAE(Engine.SOLVER_DAE_RK45_NEWTON);

    
        engine.setVMethods(427313);
        engine.setTimeUnit(AgentConstants.MINUTE);


    }

    @AnyLogicInternalCodegenAPI
    public static void main(String[] args) {
        COMMAND_LINE_ARGUMENTS_xjal = args;    
        Utilities.prepareBeforeExperimentStart_xjal(CustomExperiment.class);
        CustomExperiment ex = new CustomExperiment(null);
        ex.setCommandLineArguments_xjal(args);
        ex.run();
    }


    
}
