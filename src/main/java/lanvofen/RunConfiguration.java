/*
 * Sets up and reads back one run of the Main model for an external runner: setupEngine fixes
 * solver tolerances, event order and a 0 to 43200 minute run window, and createRootAgent builds a
 * bare Main. setupRootParameters then gives the root its parameter defaults and three freshly
 * opened cycle CSV files with their header rows. After the run, getOutputValues hands 31 named
 * double results from the root to the consumer, and setup sets how the host window behaves.
 */
package lanvofen;

import com.anylogic.engine.AgentConstants;
import com.anylogic.engine.AnyLogicInternalAPI;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.IRunConfiguration;
import com.anylogic.engine.IRunOutputsConsumer;
import com.anylogic.engine.IRunValueAccessor;
import com.anylogic.engine.Utilities;
import com.anylogic.engine.connectivity.TextFile;
import com.anylogic.engine.gui.IExperimentHost;

/**
 * Run configuration for the experiment
 */
public class RunConfiguration implements IRunConfiguration<Main> {

	/*
	 * callback function to change engine settings
	 */
	 
	@AnyLogicInternalCodegenAPI
	public void setupEngine(Engine engine) {
		// Absolute, relative and time tolerances are all 1e-5, with a looser 0.001 for the fourth
		// setting; these govern the numeric solvers chosen below.
		engine.setATOL(1.0E-5);
		engine.setRTOL(1.0E-5);
		engine.setTTOL(1.0E-5);
		engine.setHTOL(0.001);
		// Euler is used for ODEs, modified Newton for algebraic equations and RK45 with Newton for
		// DAEs.
		engine.setSolverODE(Engine.SOLVER_ODE_EULER);
		engine.setSolverNAE(Engine.SOLVER_NAE_MODIFIED_NEWTON);
		engine.setSolverDAE(Engine.SOLVER_DAE_RK45_NEWTON);
		engine.setVMethods(427313);
		// When several events fall on the same model time, the one scheduled last runs first, so
		// changing this mode can change the order of same-time events and with it the results.
		engine.setSimultaneousEventsSelectionMode(Engine.EVENT_SELECTION_LIFO);
		engine.setStartTime(0.0);
		engine.setTimeUnit(AgentConstants.MINUTE);
		engine.setStartDate(Utilities.toDate(2019, 0, 24, 0, 0, 0));
		// With minutes as the time unit and start time 0, 43200 stops the run after 43200 / 1440 =
		// 30 model days.
		engine.setStopTime(43200);

	}

	// create an instance of the model
	@Override
	public Main createRootAgent(Engine engine) {
		// create instance of the root agent for experiment
		return new Main(engine, null, null);
	}

	// this method is used in batch runs to setup parameters on root agent
	@Override
	@AnyLogicInternalCodegenAPI
	public void setupRootParameters(Main rootAgent, boolean notifyChanged, IRunValueAccessor parameterValueAccessor) {
		// The runner has no cycle files of its own, so the root gets fresh ones in the working
		// directory, with their headers, as CustomExperiment gives them.
		TextFile textFileHU = new TextFile(rootAgent, null, TextFile.WRITE, "hu_cycles.csv", null, null);
		TextFile textFileLU = new TextFile(rootAgent, null, TextFile.WRITE, "lu_cycles.csv", null, null);
		TextFile textFileEQ = new TextFile(rootAgent, null, TextFile.WRITE, "eq_cycles.csv", null, null);
		// Headers go in before the root gets the files, so each file's first line is its header
		// and the model's rows follow it. The files are opened on every call, whichever branch
		// runs below.
		textFileEQ.println("time_ident,equip_id,equip_name,to_state,iter_num");
		textFileLU.println("time_ident,lu_id,lu_code,lu_type_id,load_location_id,load_location_name,move_time,hang_time,load_time,travel_delay,travel_distance,mined_quan,inactive_time,iter_num");
		textFileHU.println("time_ident,hu_id,hu_type_id,hu_type,empty_travel_time,empty_distance,empty_trip_interrupted,average_empty_speed,empty_tkph,lu_id,lu_code,load_location_id,load_location_name,q_time_at_lu,spot_time,loading_time,material_type_id,load_quan,full_travel_time,full_distance,full_trip_interrupted,average_full_speed,full_tkph,dump_location_id,dump_location_name,q_time_at_dump,dump_time,travel_delay,noh,goh,productivity,iter_num,cycle_start");
		// notifyChanged picks the path: the set_ methods run the root's change handling, while the
		// else branch writes the fields directly and runs none of it. Both branches must set the
		// same fields to the same values.
		if (notifyChanged) {
			rootAgent.set_useRimPull(rootAgent._useRimPull_DefaultValue_xjal());
			rootAgent.set_distanceWeightLU(rootAgent._distanceWeightLU_DefaultValue_xjal());
			rootAgent.set_llName(rootAgent._llName_DefaultValue_xjal());
			rootAgent.set_dlName(rootAgent._dlName_DefaultValue_xjal());
			rootAgent.set_htName(rootAgent._htName_DefaultValue_xjal());
			rootAgent.set_traceNodesOnPath(rootAgent._traceNodesOnPath_DefaultValue_xjal());
			rootAgent.set_loopForever(rootAgent._loopForever_DefaultValue_xjal());
			rootAgent.set_luName(rootAgent._luName_DefaultValue_xjal());
			rootAgent.set_noDelayExperiment(rootAgent._noDelayExperiment_DefaultValue_xjal());
			// The three file parameters are the only ones not reset to their defaults; they
			// receive the files opened above instead.
			rootAgent.set_file_hu_cycles_HeadLess(textFileHU);
			rootAgent.set_file_eq_cycles_HeadLess(textFileEQ);
			rootAgent.set_file_lu_cycles_HeadLess(textFileLU);
			rootAgent.set_iterNum(rootAgent._iterNum_DefaultValue_xjal());
		}
		else {
			rootAgent.useRimPull = rootAgent._useRimPull_DefaultValue_xjal();
			rootAgent.distanceWeightLU = rootAgent._distanceWeightLU_DefaultValue_xjal();
			rootAgent.llName = rootAgent._llName_DefaultValue_xjal();
			rootAgent.dlName = rootAgent._dlName_DefaultValue_xjal();
			rootAgent.htName = rootAgent._htName_DefaultValue_xjal();
			rootAgent.traceNodesOnPath = rootAgent._traceNodesOnPath_DefaultValue_xjal();
			rootAgent.loopForever = rootAgent._loopForever_DefaultValue_xjal();
			rootAgent.luName = rootAgent._luName_DefaultValue_xjal();
			rootAgent.noDelayExperiment = rootAgent._noDelayExperiment_DefaultValue_xjal();
			rootAgent.file_hu_cycles_HeadLess = textFileHU;
			rootAgent.file_eq_cycles_HeadLess = textFileEQ;
			rootAgent.file_lu_cycles_HeadLess = textFileLU;
			rootAgent.iterNum = rootAgent._iterNum_DefaultValue_xjal();
		}

	}

	// method to collect output values from experiment output variables

	@Override
	@AnyLogicInternalAPI
	public void getOutputValues(Main model, IRunOutputsConsumer outputsConsumer) {
		// Each label is the key under which the consumer records the value, so renaming a label
		// changes how the output is identified. Every value is read as a double from a public
		// field of Main as it stands when this is called.
		outputsConsumer.storeOutput("HU Availability", double.class, null, model.huAvailability);
		outputsConsumer.storeOutput("Hu use of availability", double.class, null, model.huUseOfAvailability);
		outputsConsumer.storeOutput("HU Operating Efficiency", double.class, null, model.huOperatingEfficiency);
		outputsConsumer.storeOutput("LU Availability", double.class, null, model.luAvailability);
		outputsConsumer.storeOutput("LU Use of Availability", double.class, null, model.luUseOfAvailability);
		outputsConsumer.storeOutput("LU Operating Efficiency", double.class, null, model.luOperatingEfficiency);
		outputsConsumer.storeOutput("Total Crusher Quanity", double.class, null, model.totalCrusher);
		outputsConsumer.storeOutput("Total Dumped Quantity", double.class, null, model.totalProduction);
		outputsConsumer.storeOutput("Cycle time avg", double.class, null, model.cycleTimeAvg);
		outputsConsumer.storeOutput("Cycle time sum", double.class, null, model.cycleTimeSum);
		outputsConsumer.storeOutput("Dump time avg", double.class, null, model.dumpTimeAvg);
		outputsConsumer.storeOutput("Dump time sum", double.class, null, model.dumpTimeSum);
		outputsConsumer.storeOutput("Empty time avg", double.class, null, model.emptyTimeAvg);
		outputsConsumer.storeOutput("Empty time sum", double.class, null, model.emptyTimeSum);
		outputsConsumer.storeOutput("Full time avg", double.class, null, model.fullTimeAvg);
		outputsConsumer.storeOutput("Full time sum", double.class, null, model.fullTimeSum);
		outputsConsumer.storeOutput("Hu delay", double.class, null, model.huDelay);
		outputsConsumer.storeOutput("Hu maintenance", double.class, null, model.huMaintenance);
		outputsConsumer.storeOutput("Hu stand by", double.class, null, model.huStandBy);
		outputsConsumer.storeOutput("Load quan avg", double.class, null, model.loadQuanAvg);
		outputsConsumer.storeOutput("Load time avg", double.class, null, model.loadTimeAvg);
		outputsConsumer.storeOutput("Load time sum", double.class, null, model.loadTimeSum);
		outputsConsumer.storeOutput("Lu delay", double.class, null, model.luDelay);
		outputsConsumer.storeOutput("Lu maintenance", double.class, null, model.luMaintenance);
		outputsConsumer.storeOutput("Lu stand by", double.class, null, model.luStandBy);
		outputsConsumer.storeOutput("Queue at dump time avg", double.class, null, model.queueAtDumpTimeAvg);
		outputsConsumer.storeOutput("Queue at dump time sum", double.class, null, model.queueAtDumpTimeSum);
		outputsConsumer.storeOutput("Queue time avg", double.class, null, model.queueTimeAvg);
		outputsConsumer.storeOutput("Queue time sum", double.class, null, model.queueTimeSum);
		outputsConsumer.storeOutput("Spot time avg", double.class, null, model.spotTimeAvg);
		outputsConsumer.storeOutput("Spot time sum", double.class, null, model.spotTimeSum);
	}

	// experiment setup code
	@AnyLogicInternalAPI
	public void setup(IExperimentHost host) {
		// Speed 1 with zoom, panning and the developer panel enabled, and the panel shown from the
		// start.
		host.setSpeed(1);
		host.setZoomAndPanningEnabled(true);
		host.setDeveloperPanelEnabled(true);
		host.setDeveloperPanelVisibleOnStart(true);

	}

}
