/*
 * Runs one simulation of the Main model from a start screen where the user picks a load location,
 * a dump location and a load unit from lists read from the model database. Each combo box passes
 * its choice through executeShapeControlAction into a plain field, and setupRootParameters later
 * copies those fields into the Main root, along with the trace and loop flags and the three cycle
 * CSV files. setup builds the shapes, clears the three cycle tables and fills the lists, selecting
 * the first row of each. reset replaces the CSV files with fresh ones that carry header rows, and
 * onDestroy_xjal closes them.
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
import com.anylogic.engine.presentation.ShapeComboBox;
import com.anylogic.engine.presentation.ShapeControl;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Font;
import java.util.Map;

public class MixedFleetAnalyzer extends ExperimentSimulation<Main> {

	public MixedFleetAnalyzer() {
		// Reads the static argument array, so main must store its args there before it constructs
		// the experiment.
		setCommandLineArguments_xjal(COMMAND_LINE_ARGUMENTS_xjal);
		// The cycle files, as in Simulation: opened here and anew in reset() with their headers,
		// handed to the root as its headless files in setupRootParameters.
		file_eq_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "eq_cycles.csv", null, null);
		file_lu_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "lu_cycles.csv", null, null);
		file_hu_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "hu_cycles.csv", null, null);
	}

	/**
	 * The eq, lu and hu cycle files are replaced in reset, so any code that keeps a reference to
	 * an old instance writes to a closed file.
	 */
	public TextFile file_eq_cycles;
	public TextFile file_lu_cycles;
	public TextFile file_hu_cycles;

	/**
	 * Filled by the combo box actions and passed to the root as llName, dlName and luName;
	 * huTypeName has no combo box here and reaches htName with whatever value it holds.
	 */
	public String loadLocationName;
	public String dumpLocationName;
	public String huTypeName;
	public String loadUnitName;
	/**
	 * Copied into the root's traceNodesOnPath and loopForever in setupRootParameters.
	 */
	public boolean traceNodes = false;
	public boolean loop = true;
	
	@AnyLogicInternalCodegenAPI public static String[] COMMAND_LINE_ARGUMENTS_xjal = new String[] {};
	
	@AnyLogicInternalCodegenAPI
	private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(MixedFleetAnalyzer.class);
	
	@AnyLogicInternalCodegenAPI
	public Map<String, IElementDescriptor> getElementDesciptors() {
		return elementDesciptors_xjal;
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void executeShapeControlAction(int _shapeId, int _actionIdx, String value) {
		// Maps a shape id to the field its value goes into, so the chosen text reaches
		// setupRootParameters; ids with no case here go to the superclass.
		switch(_shapeId) {
			case _cmbLoadLoc:
				loadLocationName = value;
				break;
			case _cmbDumpLoc:
				dumpLocationName = value;
				break;
			case _cmbLoadUnit:
				loadUnitName = value;
				break;
			default:
				super.executeShapeControlAction(_shapeId, _actionIdx, value);
		}
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public String getShapeControlDefaultValueString(int _shapeId, int _actionIdx) {
		// The reverse of executeShapeControlAction: each combo box's setValueToDefault reads its
		// field back through this switch, so the two switches must cover the same ids.
		switch(_shapeId) {
			case _cmbLoadLoc:
				return loadLocationName;
			case _cmbDumpLoc:
				return dumpLocationName;
			case _cmbLoadUnit:
				return loadUnitName;
			default:
				return super.getShapeControlDefaultValueString(_shapeId, _actionIdx);
		}
	}

	@AnyLogicInternalCodegenAPI
	protected static final Font _cmbLoadLoc_Font = new Font("Dialog", Font.PLAIN, 11);

	@AnyLogicInternalCodegenAPI
	protected static final Font _cmbDumpLoc_Font = MixedFleetAnalyzer._cmbLoadLoc_Font;

	@AnyLogicInternalCodegenAPI
	protected static final Font _cmbLoadUnit_Font = MixedFleetAnalyzer._cmbLoadLoc_Font;

	@AnyLogicInternalCodegenAPI
	protected static final Font _text1_Font = new Font("SansSerif", Font.PLAIN, 24);

	@AnyLogicInternalCodegenAPI
	protected static final Font _text2_Font = new Font("SansSerif", Font.BOLD, 16);

	@AnyLogicInternalCodegenAPI
	protected static final Font _text3_Font = MixedFleetAnalyzer._text2_Font;

	@AnyLogicInternalCodegenAPI
	protected static final Font _text5_Font = MixedFleetAnalyzer._text2_Font;

	/**
	 * Shape ids 1 to 7 are the cases used by both switches and the combo box callbacks;
	 * _SHAPE_NEXT_ID_xjal is one past the last id, so any new shape would take 8.
	 */
	@AnyLogicInternalCodegenAPI
	protected static final int _cmbLoadLoc = 1;

	@AnyLogicInternalCodegenAPI
	protected static final int _cmbDumpLoc = 2;

	@AnyLogicInternalCodegenAPI
	protected static final int _cmbLoadUnit = 3;

	@AnyLogicInternalCodegenAPI
	protected static final int _text1 = 4;

	@AnyLogicInternalCodegenAPI
	protected static final int _text2 = 5;

	@AnyLogicInternalCodegenAPI
	protected static final int _text3 = 6;

	@AnyLogicInternalCodegenAPI
	protected static final int _text5 = 7;

	@AnyLogicInternalCodegenAPI
	protected static final int _SHAPE_NEXT_ID_xjal = 8;

	protected ShapeComboBox cmbLoadLoc;
	protected ShapeComboBox cmbDumpLoc;
	protected ShapeComboBox cmbLoadUnit;
	protected ShapeText text1;
	protected ShapeText text2;
	protected ShapeText text3;
	protected ShapeText text5;
	protected ShapeTopLevelPresentationGroup presentation;
	protected ShapeModelElementsGroup icon;

	@AnyLogicInternalCodegenAPI
	private static final long serialVersionUID = -9213797608896360656L;

	@AnyLogicInternalCodegenAPI
	private void createPersistentElementsBP0() {
		// Each combo box starts with no items and is filled in setup; all three sit at x 289 and
		// are 320 wide, and their y values of 151, 201 and 251 line them up with the labels at
		// 150, 200 and 250.
		cmbLoadLoc = new ShapeComboBox(this, true, 289.0, 151.0, 320.0,
			20.0, UtilitiesColor.controlDefault, UtilitiesColor.controlDefault,
			true, _cmbLoadLoc_Font, new String[] {}, false, ShapeControl.TYPE_STRING) 
		{

			@AnyLogicInternalCodegenAPI 
			private static final long serialVersionUID = -9213797622053614988L;

			@AnyLogicInternalCodegenAPI
			public void action() {
				// Sends the box's current value to the outer experiment with this box's id, which
				// stores it in loadLocationName.
				MixedFleetAnalyzer.this.executeShapeControlAction(_cmbLoadLoc, 0, value);
			}

			@Override
			public void setValueToDefault() {
				// Pulls the stored field back into the box; before setup loads the lists, that
				// field may still be null.
				setValue(MixedFleetAnalyzer.this.getShapeControlDefaultValueString(_cmbLoadLoc, 0));
			}
		};

		cmbDumpLoc = new ShapeComboBox(this, true, 289.0, 201.0, 320.0,
			20.0, UtilitiesColor.controlDefault, UtilitiesColor.controlDefault,
			true, _cmbDumpLoc_Font, new String[] {}, false, ShapeControl.TYPE_STRING) 
		{

			@AnyLogicInternalCodegenAPI 
			private static final long serialVersionUID = -9213797622053614988L;

			@AnyLogicInternalCodegenAPI
			public void action() {
				MixedFleetAnalyzer.this.executeShapeControlAction(_cmbDumpLoc, 0, value);
			}

			@Override
			public void setValueToDefault() {
				setValue(MixedFleetAnalyzer.this.getShapeControlDefaultValueString(_cmbDumpLoc, 0));
			}
		};

		cmbLoadUnit = new ShapeComboBox(this, true, 289.0, 251.0, 320.0,
			20.0, UtilitiesColor.controlDefault, UtilitiesColor.controlDefault,
			true, _cmbLoadUnit_Font, new String[] {}, false, ShapeControl.TYPE_STRING) 
		{

			@AnyLogicInternalCodegenAPI 
			private static final long serialVersionUID = -9213797622053614988L;

			@AnyLogicInternalCodegenAPI
			public void action() {
				MixedFleetAnalyzer.this.executeShapeControlAction(_cmbLoadUnit, 0, value);
			}

			@Override
			public void setValueToDefault() {
				setValue(MixedFleetAnalyzer.this.getShapeControlDefaultValueString(_cmbLoadUnit, 0));
			}
		};

		// Title and right-aligned labels; the labels end at x 250, leaving a gap before the combo
		// boxes at 289.
		text1 = new ShapeText(SHAPE_DRAW_2D, true, 50.0, 40.0, 0.0, 0.0,
			UtilitiesColor.royalBlue, "Mixed Fleet Analysis", _text1_Font,
			ALIGNMENT_LEFT);

		text2 = new ShapeText(SHAPE_DRAW_2D, true, 250.0, 150.0, 0.0, 0.0,
			UtilitiesColor.black, "Load Location:", _text2_Font,
			ALIGNMENT_RIGHT);

		text3 = new ShapeText(SHAPE_DRAW_2D, true, 250.0, 200.0, 0.0, 0.0,
			UtilitiesColor.black, "Dump Location:", _text3_Font,
			ALIGNMENT_RIGHT);

		text5 = new ShapeText(SHAPE_DRAW_2D, true, 250.0, 250.0, 0.0, 0.0,
			UtilitiesColor.black, "Load Unit:", _text5_Font, ALIGNMENT_RIGHT);
	}

	@AnyLogicInternalCodegenAPI
	private void createPersistentElementsAP0() {
	}

	@AnyLogicInternalCodegenAPI 
	private void createPersistentElementsBS0() {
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
		return 1000;
	}

	public int getWindowHeight() {
		return 800;
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void onDestroy_xjal() {
		// Closes the three files before the superclass tears down the experiment.
		file_eq_cycles.close();
		file_lu_cycles.close();
		file_hu_cycles.close();
		super.onDestroy_xjal();
	}

	@AnyLogicInternalCodegenAPI
	public static void main(String[] args) {
		// The args are stored statically before the experiment is built, because the constructor
		// reads that static array.
		COMMAND_LINE_ARGUMENTS_xjal = args;
		prepareBeforeExperimentStart_xjal(MixedFleetAnalyzer.class);
		MixedFleetAnalyzer ex = new MixedFleetAnalyzer();
		ex.setCommandLineArguments_xjal(args);
		IExperimentHost host = new ExperimentHost(ex);
		ex.setup(host);
		host.launch();
	}

	@AnyLogicInternalCodegenAPI
	public void initDefaultRandomNumberGenerator(Engine engine) {
		// A fixed seed of 1 makes repeated runs draw the same random sequence.
		engine.getDefaultRandomGenerator().setSeed(1L);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public Main createRoot(Engine engine) {
		return new Main(engine, null, null);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void setupRootParameters(Main root, boolean callOnChangeActions) {
		boolean valueForUseRimPull;
		// useRimPull, distanceWeightLU and iterNum take the root's own defaults, while the other
		// parameters come from this experiment's fields.
		valueForUseRimPull = root._useRimPull_DefaultValue_xjal();
		// When callOnChangeActions is true the setter is used, which runs the root's on-change
		// action; otherwise the field is written directly and no action runs. The same choice is
		// repeated for every parameter below.
		if(callOnChangeActions) {
			root.set_useRimPull(valueForUseRimPull);
		} 
		else {
			root.useRimPull = valueForUseRimPull;
		}
		double valueForDistanceWeightLU;
		valueForDistanceWeightLU = root._distanceWeightLU_DefaultValue_xjal();
		if(callOnChangeActions) {
			root.set_distanceWeightLU(valueForDistanceWeightLU);
		} 
		else {
			root.distanceWeightLU = valueForDistanceWeightLU;
		}
		String valueForLlName;
		valueForLlName =loadLocationName;
		if(callOnChangeActions) {
			root.set_llName(valueForLlName);
		} 
		else {
			root.llName = valueForLlName;
		}
		String valueForDlName;
		valueForDlName = dumpLocationName;
		if(callOnChangeActions) {
			root.set_dlName(valueForDlName);
		} 
		else {
			root.dlName = valueForDlName;
		}
		String valueForHtName;
		valueForHtName = huTypeName;
		if(callOnChangeActions) {
			root.set_htName(valueForHtName);
		} 
		else {
			root.htName = valueForHtName;
		}
		boolean valueForTraceNodesOnPath;
		valueForTraceNodesOnPath = traceNodes;
		if(callOnChangeActions) {
			root.set_traceNodesOnPath(valueForTraceNodesOnPath);
		} 
		else {
			root.traceNodesOnPath = valueForTraceNodesOnPath;
		}
		boolean valueForLoopForever;
		valueForLoopForever = loop;
		if(callOnChangeActions) {
			root.set_loopForever(valueForLoopForever);
		} 
		else {
			root.loopForever = valueForLoopForever;
		}
		String valueForLuName;
		valueForLuName = loadUnitName;
		if(callOnChangeActions) {
			root.set_luName(valueForLuName);
		} 
		else {
			root.luName = valueForLuName;
		}
		boolean valueForNoDelayExperiment;
		// Always true for this experiment, whatever the root's own default is.
		valueForNoDelayExperiment = true;
		if(callOnChangeActions) {
			root.set_noDelayExperiment(valueForNoDelayExperiment);
		} 
		else {
			root.noDelayExperiment = valueForNoDelayExperiment;
		}
		TextFile valueForFile_hu_cycles_HeadLess;
		// The root receives the experiment's current file objects, so after reset it writes to the
		// files that carry headers.
		valueForFile_hu_cycles_HeadLess = file_hu_cycles;
		if(callOnChangeActions) {
			root.set_file_hu_cycles_HeadLess(valueForFile_hu_cycles_HeadLess);
		}
		else {
			root.file_hu_cycles_HeadLess = valueForFile_hu_cycles_HeadLess;
		}

		TextFile valueForFile_eq_cycles_HeadLess;
		valueForFile_eq_cycles_HeadLess = file_eq_cycles;
		if(callOnChangeActions) {
			root.set_file_eq_cycles_HeadLess(valueForFile_eq_cycles_HeadLess);
		}
		else {
			root.file_eq_cycles_HeadLess = valueForFile_eq_cycles_HeadLess;
		}

		TextFile valueForFile_lu_cycles_HeadLess;
		valueForFile_lu_cycles_HeadLess = file_lu_cycles;
		if(callOnChangeActions) {
			root.set_file_lu_cycles_HeadLess(valueForFile_lu_cycles_HeadLess);
		}
		else {
			root.file_lu_cycles_HeadLess = valueForFile_lu_cycles_HeadLess;
		}

		int valueForIterNum;
		valueForIterNum = root._iterNum_DefaultValue_xjal();
		if(callOnChangeActions) {
			root.set_iterNum(valueForIterNum);
		} 
		else {
			root.iterNum = valueForIterNum;
		}
	}

	@AnyLogicInternalCodegenAPI
	public void setupEngine(Engine engine) {
		engine.setATOL(1.0E-5);
		engine.setRTOL(1.0E-5);
		engine.setTTOL(1.0E-5);
		engine.setHTOL(1.0E-3);
		engine.setSolverODE(Engine.SOLVER_ODE_EULER );
		engine.setSolverNAE(Engine.SOLVER_NAE_MODIFIED_NEWTON);
		engine.setSolverDAE(Engine.SOLVER_DAE_RK45_NEWTON);
		// Accuracy tolerances, solvers and event order for the engine; simultaneous events run
		// last-scheduled first.
		engine.setVMethods(427313);
		engine.setSimultaneousEventsSelectionMode(Engine.EVENT_SELECTION_LIFO);
		engine.setStartTime(0);
		// Time is in minutes, so a stop time of 43200 is 43200 / 1440 = 30 days of model time.
		engine.setTimeUnit(MINUTE);
		engine.setStartDate(toDate(2018, 5, 1, 0, 0, 0));
		engine.setStopTime(43200);
		// Real-time mode at scale 1 makes one model minute take one wall-clock minute.
		engine.setRealTimeMode(true);
		engine.setRealTimeScale(1);
	}

	@AnyLogicInternalCodegenAPI
	public void setup(final IExperimentHost host) {
		setName( "MineofFuture-V4 : RoadProfilerExperiment");
		// The shapes must exist before the presentation group is built from them, and the group
		// must exist before the combo boxes are given their defaults.
		createPersistentElementsBP0();
		createPersistentElementsAP0();
		presentation = new ShapeTopLevelPresentationGroup(this, true, 0.0, 0.0, 0.0, 0.0, new Object[] {
			text1,
			text2,
			text3,
			text5,
			cmbLoadLoc,
			cmbDumpLoc,
			cmbLoadUnit,
		});

		createPersistentElementsBS0();
		icon = new ShapeModelElementsGroup(this, (ModelElementDescriptor[])getElementProperty("lanvofen.MixedFleetAnalyzer.icon", "modelElementDescriptors"), new Object[] {
		});

		host.setZoomAndPanningEnabled(true);
		host.setDeveloperPanelEnabled(true);
		host.setDeveloperPanelVisibleOnStart(false);

		// At this point the three fields are usually still null, so these calls only clear the
		// boxes; the selections below overwrite them.
		cmbLoadLoc.setValueToDefault();
		cmbDumpLoc.setValueToDefault();
		cmbLoadUnit.setValueToDefault();

		// clear cycle results left over from earlier runs
		deleteFrom( DBDescriptor.hu_cycles ).execute();
		deleteFrom( DBDescriptor.lu_cycles ).execute();
		deleteFrom( DBDescriptor.eq_cycles ).execute();

		// Location names are listed in ascending location_id order, so index 0 is the location
		// with the lowest id.
		String[] LL = selectFrom( DBDescriptor.load_locations ).orderBy( DBDescriptor.load_locations.location_id.asc() ).list( DBDescriptor.load_locations.location_name ).toArray( new String[] {} );
		cmbLoadLoc.setItems( LL );
		// Selecting index 0 with the flag set to true also runs the box's action, which copies the
		// first name into loadLocationName, so a run started without a user choice still has a
		// value.
		cmbLoadLoc.setValueIndex( 0, true );

		String[] DL = selectFrom( DBDescriptor.dump_locations ).orderBy( DBDescriptor.dump_locations.location_id.asc() ).list( DBDescriptor.dump_locations.location_name ).toArray( new String[] {} );
		cmbDumpLoc.setItems( DL );
		cmbDumpLoc.setValueIndex( 0, true );

		// Load units are listed by lu_code in ascending lu_id order; the same first-item selection
		// sets loadUnitName.
		String[] LU = selectFrom( DBDescriptor.lu_list ).orderBy( DBDescriptor.lu_list.lu_id.asc() ).list( DBDescriptor.lu_list.lu_code ).toArray( new String[] {} );
		cmbLoadUnit.setItems( LU );
		cmbLoadUnit.setValueIndex( 0, true );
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
		// Every file ends its rows with iter_num; the hu file also adds cycle_start, so writers to
		// each file must emit columns in exactly this order.
		file_eq_cycles.println("time_ident,equip_id,equip_name,to_state,iter_num");
		file_lu_cycles.println("time_ident,lu_id,lu_code,lu_type_id,load_location_id,load_location_name,move_time,hang_time,load_time,travel_delay,travel_distance,mined_quan,inactive_time,iter_num");
		file_hu_cycles.println("time_ident,hu_id,hu_type_id,hu_type,empty_travel_time,empty_distance,empty_trip_interrupted,average_empty_speed,empty_tkph,lu_id,lu_code,load_location_id,load_location_name,q_time_at_lu,spot_time,loading_time,material_type_id,load_quan,full_travel_time,full_distance,full_trip_interrupted,average_full_speed,full_tkph,dump_location_id,dump_location_name,q_time_at_dump,dump_time,travel_delay,noh,goh,productivity,iter_num,cycle_start");
	}

}
