package lanvofen;

import com.anylogic.engine.AgentConstants;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Utilities;
import com.anylogic.engine.connectivity.Database;
import com.anylogic.engine.connectivity.TextFile;

//ENGINE BASED RUNNABLE IMPLEMENTATION

class RunnableParam implements Runnable {

    private Thread t;
    private int engineNumber;
    private int runNumber;
    private ThreadParam threadParam;


    /**
     * engineNumber is taken from the live thread count at construction time. It only labels log
     * lines, so two workers may share a number.
     */
    RunnableParam(ThreadParam threadParam) {

        this.threadParam = threadParam;
        engineNumber = threadParam.curThreadsRunning;
        System.out.println("Creating Engine" + engineNumber);
    }

    @Override
    public void run() {

        // getting run id
        synchronized ("runNumber") {
            runNumber = threadParam.runNumber++;
        }

        // the finally below counts this thread out also when a run throws
        try {
            // run id validation
            while (runNumber < threadParam.Replications) {

                System.out.println("Thread " + engineNumber + " - Starting " + runNumber);
                Engine engine=threadParam.expCustom.createEngine();

                // set engine settings
                engine.setTimeUnit(AgentConstants.MINUTE);
                // The seed is the run id, so each replication is reproducible and differs from the
                // others; run 0 uses seed 0.
                engine.getDefaultRandomGenerator().setSeed(runNumber);
                engine.setSimultaneousEventsSelectionMode(Engine.EVENT_SELECTION_LIFO);
                engine.setStartTime(0.0);
                engine.setStartDate(Utilities.toDate(2020, 5, 15, 0, 0, 0));

                // create a root object instance
                Main main = new Main(engine, null, null);

                // set stop time from database
                engine.setStopTime(main.selectFrom(DBDescriptor.general).<Integer>firstResult(DBDescriptor.general.end_time));

                // setup database
                engine.getModelDatabase();
                new Database(main, "Experiment", "ModelSettings.xlsx");

                // initializing csv files
                TextFile textFileHU = new TextFile(main, null, TextFile.WRITE, "hu_cycles"+(runNumber + 1)+".csv", null, null);
                TextFile textFileLU = new TextFile(main, null, TextFile.WRITE, "lu_cycles"+(runNumber + 1)+".csv", null, null);
                TextFile textFileEQ = new TextFile(main, null, TextFile.WRITE, "eq_cycles"+(runNumber + 1)+".csv", null, null);

                // adding csv headers
                textFileEQ.println("time_ident,equip_id,equip_name,to_state,iter_num");
                textFileLU.println("time_ident,lu_id,lu_code,lu_type_id,load_location_id,load_location_name,move_time,hang_time,load_time,travel_delay,travel_distance,mined_quan,inactive_time,iter_num");
                textFileHU.println("time_ident,hu_id,hu_type_id,hu_type,empty_travel_time,empty_distance,empty_trip_interrupted,average_empty_speed,empty_tkph,lu_id,lu_code,load_location_id,load_location_name,q_time_at_lu,spot_time,loading_time,material_type_id,load_quan,full_travel_time,full_distance,full_trip_interrupted,average_full_speed,full_tkph,dump_location_id,dump_location_name,q_time_at_dump,dump_time,travel_delay,noh,goh,productivity,iter_num,cycle_start");

                // This must come before the assignments below, or the defaults would overwrite iterNum
                // and the per-run files.
                main.setParametersToDefaultValues();

                // passing csv parameters to root object
                main.iterNum=(runNumber+1);
                main.file_eq_cycles_HeadLess=textFileEQ;
                main.file_hu_cycles_HeadLess=textFileHU;
                main.file_lu_cycles_HeadLess=textFileLU;

                try {
                    // start simulation
                    engine.start(main);
                    // runFast blocks until the stop time, so the files are still open while the model
                    // writes to them.
                    engine.runFast();

                    System.out.println("Thread " + engineNumber + " - Finishing " + runNumber);

                    engine.stop();

                    // obtain lock and get next run id
                    synchronized ("runNumber") {
                        // The next id is claimed before the files close; the loop condition then decides
                        // whether this thread continues.
                        runNumber = threadParam.runNumber++;
                    }
                } finally {
                    // closing files, also when the run throws
                    textFileEQ.close();
                    textFileLU.close();
                    textFileHU.close();
                }
            }
        } finally {
            // all runs taken, or a run threw: this thread is done
            synchronized ("curThreadsRunning") {

                // decrementing running threads counter
                threadParam.curThreadsRunning--;

                // check if this was the last running engine
                if (threadParam.curThreadsRunning == 0) {

                    threadParam.endRoutine();
                }
                System.out.println("Thread " + engineNumber + " exiting.");
            }
        }
    }


    /**
     * Calling start again on the same instance does nothing; each instance runs at most one
     * thread.
     */
    public void start() {
        if (t == null) {
            t = new Thread(this);
            t.start();
        }
    }

}
