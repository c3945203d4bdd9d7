/*
 * Interactive experiment for the Main model: it draws a title, a start button and an animation
 * button, and runs Main over 43200 minutes with every parameter at its default except useRimPull,
 * which is forced to true. The three cycle CSV files it owns are opened in the constructor,
 * reopened with header rows in reset, and closed in onDestroy_xjal, while setup also empties three
 * cycle tables in the model database. The animation button stays disabled until the start button
 * is pressed, and it then shows the running root.
 */
package lanvofen;

import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.ExperimentSimulation;
import com.anylogic.engine.connectivity.TextFile;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.gui.ExperimentHost;
import com.anylogic.engine.gui.IExperimentHost;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ShapeButton;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Font;
import java.util.Map;

/**
 * Interactive experiment. It writes one set of cycle CSV files, anew for each run, and closes
 * them on destroy.
 */
public class Simulation extends ExperimentSimulation<Main> {
	/**
	 * These files belong to the experiment and are never passed to the root; the root's file
	 * parameters are given their own defaults in setupRootParameters.
	 */
	public TextFile file_eq_cycles;
	public TextFile file_lu_cycles;
	public TextFile file_hu_cycles;
	public Simulation() {
		// Reads the static argument array, which main fills before it constructs the experiment;
		// setup then receives the same arguments again from main.
		setCommandLineArguments_xjal(COMMAND_LINE_ARGUMENTS_xjal);
		// WRITE mode overwrites any existing file when it opens here at construction and again in
		// reset(), where the headers are written.
		file_eq_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "eq_cycles.csv", null, null);
		file_lu_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "lu_cycles.csv", null, null);
		file_hu_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "hu_cycles.csv", null, null);
	}

	@AnyLogicInternalCodegenAPI
	public static String[] COMMAND_LINE_ARGUMENTS_xjal = new String[0];

	@AnyLogicInternalCodegenAPI
	private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(Simulation.class);
	@AnyLogicInternalCodegenAPI
	public Map<String, IElementDescriptor> getElementDesciptors() { return elementDesciptors_xjal; }

	@AnyLogicInternalCodegenAPI protected static final Font _b_startRun_Font = new Font("Dialog", Font.PLAIN, 11);
	/**
	 * The animation button reuses the very same Font object as the start button, so both always
	 * look the same.
	 */
	@AnyLogicInternalCodegenAPI protected static final Font _b_Animate_Font = _b_startRun_Font;
	@AnyLogicInternalCodegenAPI protected static final Font _text_Font = new Font("SansSerif", Font.PLAIN, 24);

	/**
	 * Ids passed to executeShapeControlAction to say which shape was clicked; _SHAPE_NEXT_ID_xjal,
	 * 4, is the first id not in use.
	 */
	@AnyLogicInternalCodegenAPI protected static final int _b_startRun = 1;
	@AnyLogicInternalCodegenAPI protected static final int _b_Animate = 2;
	@AnyLogicInternalCodegenAPI protected static final int _text = 3;

	@AnyLogicInternalCodegenAPI protected static final int _SHAPE_NEXT_ID_xjal = 4;

	protected ShapeButton b_startRun;
	protected ShapeButton b_Animate;
	protected ShapeText text;


	protected ShapeTopLevelPresentationGroup presentation;
	protected ShapeModelElementsGroup icon;

	@AnyLogicInternalCodegenAPI private static final long serialVersionUID = -9187295669945059652L;


	@Override
	@AnyLogicInternalCodegenAPI
	public void executeShapeControlAction(int _shape, int index) {
		switch (_shape) {

		case _b_startRun: {
			// A run is started only from the IDLE state, so a second click while the run is going
			// starts nothing. The animation button is enabled on every click all the same.
			if(getState() == IDLE){
				this.run();
			}
			b_Animate.setEnabled(true);
			break;
		}
		case _b_Animate: {
			// Switches the host display to the engine's current root, which exists only once a run
			// has been started; the button's disabled start state keeps this from being reached
			// before that.
			getExperimentHost().setPresentable(getEngine().getRoot());
			break;
		}
		default:
			super.executeShapeControlAction(_shape, index);
		}
	}

	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBP0_xjal() {

		// Placed at x 550 and y 420, 140 by 30 in size, inside the 1000 by 800 window.
		b_startRun = new ShapeButton(this, true, 550, 420, 140, 30, UtilitiesColor.controlDefault, true,  _b_startRun_Font, "Start the Run") {
			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = -9187295668788414532L;
			@AnyLogicInternalCodegenAPI
			public void action() {
				executeShapeControlAction(Simulation._b_startRun, 0);
			}
		};


		// The value in the slot where the start button has true is false here, so this button
		// starts disabled until the start action enables it.
		b_Animate = new ShapeButton(this, true, 810, 420, 140, 30, UtilitiesColor.controlDefault, false,  _b_Animate_Font, "Turn Animation On") {
			@AnyLogicInternalCodegenAPI
			private static final long serialVersionUID = -9187295668788414535L;
			@AnyLogicInternalCodegenAPI
			public void action() {
				executeShapeControlAction(Simulation._b_Animate, 0);
			}
		};


		// A static title at the top left, drawn with the 24 point font.
		text = new ShapeText(SHAPE_DRAW_2D, true, 50, 30, 0, 0, UtilitiesColor.royalBlue, "Mine of Future", _text_Font, ALIGNMENT_LEFT );
	}

	@AnyLogicInternalCodegenAPI private void _createPersistentElementsAP0_xjal() {
	}

	@AnyLogicInternalCodegenAPI private void _createPersistentElementsBS0_xjal() {
	}

	@AnyLogicInternalCodegenAPI
	public ShapeTopLevelPresentationGroup getPresentationShape() {
		return presentation;
	}

	@AnyLogicInternalCodegenAPI
	public ShapeModelElementsGroup getModelElementsShape() {
		return icon;
	}


	public int getWindowWidth() {
		return  1000;
	}

	public int getWindowHeight() {
		return  800;
	}


	@Override
	@AnyLogicInternalCodegenAPI
	public void onDestroy_xjal() {
		file_eq_cycles.close();
		file_lu_cycles.close();
		file_hu_cycles.close();
		// The files are closed before the superclass tears the experiment down, so the rows they
		// buffered are written out.
		super.onDestroy_xjal();
	}

	@AnyLogicInternalCodegenAPI
	public static void main(String[] args) {
		// The static array has to be set first, because the constructor reads it.
		COMMAND_LINE_ARGUMENTS_xjal = args;
		prepareBeforeExperimentStart_xjal(Simulation.class);
		Simulation ex = new Simulation();
		ex.setCommandLineArguments_xjal(args);
		IExperimentHost host = new ExperimentHost(ex);
		ex.setup(host);
		host.launch();
	}

	@AnyLogicInternalCodegenAPI
	public void initDefaultRandomNumberGenerator(Engine engine) {
		// A fixed seed of 1 gives every run the same random sequence, so repeated runs in a
		// session produce the same results.
		engine.getDefaultRandomGenerator().setSeed(1);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public Main createRoot(Engine engine) {
		// create instance of the root agent for experiment
		return new Main(engine, null, null);
	}


	@Override
	@AnyLogicInternalCodegenAPI
	public void setupRootParameters(Main root, boolean notifyChanged) {
		// The only parameter given a fixed value instead of its default; each later block follows
		// the same pattern, where notifyChanged picks the setter or a direct field write.
		boolean valueForUseRimPull = true;
		if (notifyChanged) {
			root.set_useRimPull(valueForUseRimPull);
		} else {
			root.useRimPull = valueForUseRimPull;
		}
		double valueForDistanceWeightLU = root._distanceWeightLU_DefaultValue_xjal();
		if (notifyChanged) {
			root.set_distanceWeightLU(valueForDistanceWeightLU);
		} else {
			root.distanceWeightLU = valueForDistanceWeightLU;
		}
		String valueForLlName = root._llName_DefaultValue_xjal();
		if (notifyChanged) {
			root.set_llName(valueForLlName);
		} else {
			root.llName = valueForLlName;
		}
		String valueForDlName = root._dlName_DefaultValue_xjal();
		if (notifyChanged) {
			root.set_dlName(valueForDlName);
		} else {
			root.dlName = valueForDlName;
		}
		String valueForHtName = root._htName_DefaultValue_xjal();
		if (notifyChanged) {
			root.set_htName(valueForHtName);
		} else {
			root.htName = valueForHtName;
		}
		boolean valueForTraceNodesOnPath = root._traceNodesOnPath_DefaultValue_xjal();
		if (notifyChanged) {
			root.set_traceNodesOnPath(valueForTraceNodesOnPath);
		} else {
			root.traceNodesOnPath = valueForTraceNodesOnPath;
		}
		boolean valueForLoopForever = root._loopForever_DefaultValue_xjal();
		if (notifyChanged) {
			root.set_loopForever(valueForLoopForever);
		} else {
			root.loopForever = valueForLoopForever;
		}
		String valueForLuName = root._luName_DefaultValue_xjal();
		if (notifyChanged) {
			root.set_luName(valueForLuName);
		} else {
			root.luName = valueForLuName;
		}
		boolean valueForNoDelayExperiment = root._noDelayExperiment_DefaultValue_xjal();
		if (notifyChanged) {
			root.set_noDelayExperiment(valueForNoDelayExperiment);
		} else {
			root.noDelayExperiment = valueForNoDelayExperiment;
		}
		// The root's file parameters take their own defaults here, so rows written through them do
		// not go to this experiment's files.
		TextFile valueForFile_hu_cycles_HeadLess = root._file_hu_cycles_HeadLess_DefaultValue_xjal();
		if (notifyChanged) {
			root.set_file_hu_cycles_HeadLess(valueForFile_hu_cycles_HeadLess);
		} else {
			root.file_hu_cycles_HeadLess = valueForFile_hu_cycles_HeadLess;
		}
		TextFile valueForFile_eq_cycles_HeadLess = root._file_eq_cycles_HeadLess_DefaultValue_xjal();
		if (notifyChanged) {
			root.set_file_eq_cycles_HeadLess(valueForFile_eq_cycles_HeadLess);
		} else {
			root.file_eq_cycles_HeadLess = valueForFile_eq_cycles_HeadLess;
		}
		TextFile valueForFile_lu_cycles_HeadLess = root._file_lu_cycles_HeadLess_DefaultValue_xjal();
		if (notifyChanged) {
			root.set_file_lu_cycles_HeadLess(valueForFile_lu_cycles_HeadLess);
		} else {
			root.file_lu_cycles_HeadLess = valueForFile_lu_cycles_HeadLess;
		}
		int valueForIterNum = root._iterNum_DefaultValue_xjal();
		if (notifyChanged) {
			root.set_iterNum(valueForIterNum);
		} else {
			root.iterNum = valueForIterNum;
		}
	}

	@AnyLogicInternalCodegenAPI
	public void setupEngine(Engine engine) {
		engine.setATOL(1.0E-5);
		engine.setRTOL(1.0E-5);
		engine.setTTOL(1.0E-5);
		engine.setHTOL(0.001);
		engine.setSolverODE(Engine.SOLVER_ODE_EULER);
		engine.setSolverNAE(Engine.SOLVER_NAE_MODIFIED_NEWTON);
		engine.setSolverDAE(Engine.SOLVER_DAE_RK45_NEWTON);
		engine.setVMethods(427313);
		engine.setSimultaneousEventsSelectionMode(Engine.EVENT_SELECTION_LIFO);
		engine.setStartTime(0.0);
		// Minutes, so the stop time of 43200 is 30 model days.
		engine.setTimeUnit(MINUTE);
		engine.setStartDate(toDate(2018, 5, 1, 0, 0, 0));
		engine.setStopTime(43200);
		// Not tied to wall-clock time, so a run goes as fast as it can compute.
		engine.setRealTimeMode(false);
	}

	@AnyLogicInternalCodegenAPI
	public void setup(IExperimentHost host) {
		setName("CoalMiningV1 : Simulation");

		// Create persistent shapes according to their z-order
		_createPersistentElementsBP0_xjal();


		_createPersistentElementsAP0_xjal();
		// The shapes are grouped in their z-order, with the title first so the buttons are drawn
		// above it.
		presentation = new ShapeTopLevelPresentationGroup(this,true, 0, 0, 0,0, new Object[]{
			text,
			b_startRun,
			b_Animate
		});


		_createPersistentElementsBS0_xjal();
		icon = new ShapeModelElementsGroup(this, (ModelElementDescriptor[])getElementProperty("lanvofen.Simulation.icon", "modelElementDescriptors"), new Object[]{
		});


		host.setZoomAndPanningEnabled(true);
		host.setDeveloperPanelEnabled(true);
		host.setDeveloperPanelVisibleOnStart(true);
		// Each setup empties the three cycle tables, so rows from an earlier session do not mix
		// with the new ones.
		deleteFrom(DBDescriptor.hu_cycles).execute();
		deleteFrom(DBDescriptor.lu_cycles).execute();
		deleteFrom(DBDescriptor.eq_cycles).execute();
	}

	@AnyLogicInternalCodegenAPI
	public void reset() {
		// Each run writes the files anew, so a run after an earlier one in the session does not
		// add its headers below that run's rows.
		file_eq_cycles.close();
		file_lu_cycles.close();
		file_hu_cycles.close();
		file_eq_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "eq_cycles.csv", null, null);
		file_lu_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "lu_cycles.csv", null, null);
		file_hu_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "hu_cycles.csv", null, null);

		// The headers are written only here, not in the constructor, so each run's files start
		// with exactly one header line.
		file_eq_cycles.println("time_ident,equip_id,equip_name,to_state,iter_num");
		file_lu_cycles.println("time_ident,lu_id,lu_code,lu_type_id,load_location_id,load_location_name,move_time,hang_time,load_time,travel_delay,travel_distance,mined_quan,inactive_time,iter_num");
		file_hu_cycles.println("time_ident,hu_id,hu_type_id,hu_type,empty_travel_time,empty_distance,empty_trip_interrupted,average_empty_speed,empty_tkph,lu_id,lu_code,load_location_id,load_location_name,q_time_at_lu,spot_time,loading_time,material_type_id,load_quan,full_travel_time,full_distance,full_trip_interrupted,average_full_speed,full_tkph,dump_location_id,dump_location_name,q_time_at_dump,dump_time,travel_delay,noh,goh,productivity,iter_num,cycle_start");
	}

}
