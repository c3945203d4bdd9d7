/*
 * Runs the Main model up to 20 times as an AnyLogic parameter-variation experiment and gathers
 * figures from each run. setup empties three database tables and builds a small display of
 * completed iterations, and reset reopens three CSV files and writes their header rows. For each
 * iteration, setupRootParameters gives the root its default parameter values and
 * onBeforeSimulationRun copies them into this experiment's fields. When the run ends,
 * onEngineFinished adds one sample from the finished root to each of eight statistics.
 * onDestroy_xjal closes the files and logs every statistic to the database.
 */
package lanvofen;

import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.ExperimentParamVariation;
import com.anylogic.engine.analysis.StatisticsDiscrete;
import com.anylogic.engine.connectivity.TextFile;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.gui.ExperimentHost;
import com.anylogic.engine.gui.IExperimentHost;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Color;
import java.awt.Font;
import java.util.Map;
import java.util.Random;

public class MonteCarlo extends ExperimentParamVariation<Main> {
    public MonteCarlo() {
        // Reads the static array, which main fills before constructing the experiment; an instance
        // built any other way gets the empty default.
        setCommandLineArguments_xjal(COMMAND_LINE_ARGUMENTS_xjal);
        // The three CSV files are opened for writing here, and again in reset(), where their
        // header rows are written.
        file_eq_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "eq_cycles.csv", null, null);
        file_lu_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "lu_cycles.csv", null, null);
        file_hu_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "hu_cycles.csv", null, null);
        // Each of these eight statistics gets one sample per finished iteration in
        // onEngineFinished and is written to the database in onDestroy_xjal.
        huAvailability = new StatisticsDiscrete();
        huUseOfAvailability = new StatisticsDiscrete();
        huOperatingEfficiency = new StatisticsDiscrete();
        luAvailability = new StatisticsDiscrete();
        luUseOfAvailability = new StatisticsDiscrete();
        luOperatingEfficiency = new StatisticsDiscrete();
        totalMinedQuan = new StatisticsDiscrete();
        totalCrusherQuan = new StatisticsDiscrete();
    }

    @AnyLogicInternalCodegenAPI
    public static String[] COMMAND_LINE_ARGUMENTS_xjal = new String[0];

    /**
     * reset replaces these writers with new instances, so a reference kept from before reset
     * points to a closed file.
     */
    public TextFile file_eq_cycles;
    public TextFile file_lu_cycles;
    public TextFile file_hu_cycles;

    @AnyLogicInternalCodegenAPI
    private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(MonteCarlo.class);

    @AnyLogicInternalCodegenAPI
    public Map<String, IElementDescriptor> getElementDesciptors() {
        return elementDesciptors_xjal;
    }

    @AnyLogicInternalCodegenAPI
    protected static final Font _text_Font = new Font("SansSerif",Font.PLAIN,24);
    @AnyLogicInternalCodegenAPI
    protected static final Font _text1_Font = new Font("SansSerif",Font.PLAIN,12);
    @AnyLogicInternalCodegenAPI
    protected static final Font _text2_Font = _text1_Font;
    @AnyLogicInternalCodegenAPI
    protected static final Color _text1_Color = new Color(-0xb9b7b6,true);
    /**
     * Shape ids for the three texts; _SHAPE_NEXT_ID_xjal is the first id after them.
     */
    @AnyLogicInternalCodegenAPI
    protected static final int _text = 1;
    @AnyLogicInternalCodegenAPI
    protected static final int _text1 = 2;
    @AnyLogicInternalCodegenAPI
    protected static final int _text2 = 3;
    @AnyLogicInternalCodegenAPI
    protected static final int _SHAPE_NEXT_ID_xjal = 4;
    protected ShapeText text;
    protected ShapeText text1;
    protected ShapeText text2;
    protected ShapeTopLevelPresentationGroup presentation;
    protected ShapeModelElementsGroup icon;

    public StatisticsDiscrete huAvailability;
    public StatisticsDiscrete huUseOfAvailability;
    public StatisticsDiscrete huOperatingEfficiency;

    public StatisticsDiscrete luAvailability;
    public StatisticsDiscrete luUseOfAvailability;
    public StatisticsDiscrete luOperatingEfficiency;

    public StatisticsDiscrete totalMinedQuan;
    public StatisticsDiscrete totalCrusherQuan;

    @AnyLogicInternalCodegenAPI
    private static final long serialVersionUID = 155525275749470061L;

    /**
     * Mirrors the root parameters of the same names; onBeforeSimulationRun overwrites them before
     * every run, so they only ever hold the latest run's values.
     */
    public boolean useRimPull;
    public double distanceWeightLU;
    public String llName;
    public String dlName;
    public String htName;
    public boolean traceNodesOnPath;
    public boolean loopForever;
    public String luName;
    public boolean noDelayExperiment;
    public TextFile file_hu_cycles_HeadLess;
    public TextFile file_eq_cycles_HeadLess;
    public TextFile file_lu_cycles_HeadLess;
    public int iterNum;

    @AnyLogicInternalCodegenAPI
    private void _text2_SetDynamicParams_xjal(ShapeText shape) {
        // Runs on every refresh of text2 through its updateDynamicProperties override, replacing
        // the initial "?" with the current count of completed iterations.
        shape.setText(format(getNumberOfCompletedIterations()));
    }

    @AnyLogicInternalCodegenAPI
    private void _createPersistentElementsBP0_xjal() {
        // Positions are in pixels. The counter sits at x 240 and is right-aligned, so a longer
        // number grows leftward toward its label, which starts at x 50.
        text = new ShapeText( SHAPE_DRAW_2D,true,40,30,0,0,UtilitiesColor.royalBlue,"MineofFuture-V3 : MonteCarlo",_text_Font,ALIGNMENT_LEFT);
        text1 = new ShapeText( SHAPE_DRAW_2D,true,50,80,0,0,_text1_Color,"Iterations completed:",_text1_Font,ALIGNMENT_LEFT);
        text2 = new ShapeText( SHAPE_DRAW_2D,true,240,80,0,0,UtilitiesColor.darkSlateBlue,"?",_text2_Font,ALIGNMENT_RIGHT) {
            @AnyLogicInternalCodegenAPI
            private static final long serialVersionUID = 155525345765826361L;

            @Override
            public void updateDynamicProperties() {
                // The counter text is set first, and then the default dynamic update of the shape
                // runs.
                _text2_SetDynamicParams_xjal(this);
                super.updateDynamicProperties();
            }
        };
    }

    @AnyLogicInternalCodegenAPI
    private void _createPersistentElementsAP0_xjal() {
    }

    @AnyLogicInternalCodegenAPI
    private void _createPersistentElementsBS0_xjal() {
    }

    @AnyLogicInternalCodegenAPI
    public ShapeTopLevelPresentationGroup getPresentationShape() {
        return presentation;
    }

    @AnyLogicInternalCodegenAPI
    public ShapeModelElementsGroup getModelElementsShape() {
        return icon;
    }

    /**
     * The experiment window is 1000 by 800.
     */
    public int getWindowWidth() { return 1000; }
    public int getWindowHeight() { return 800; }

    @Override
    @AnyLogicInternalCodegenAPI
    public void onDestroy_xjal() {
        // Order: the files are closed, then each statistic's updater is destroyed and the
        // statistic is logged under its own name, and super.onDestroy_xjal runs last.
        file_eq_cycles.close();
        file_lu_cycles.close();
        file_hu_cycles.close();

        huAvailability.destroyUpdater_xjal();
        huUseOfAvailability.destroyUpdater_xjal();
        huOperatingEfficiency.destroyUpdater_xjal();
        luAvailability.destroyUpdater_xjal();
        luUseOfAvailability.destroyUpdater_xjal();
        luOperatingEfficiency.destroyUpdater_xjal();
        totalMinedQuan.destroyUpdater_xjal();
        totalCrusherQuan.destroyUpdater_xjal();
        logToDB(huAvailability, "huAvailability");
        logToDB(huUseOfAvailability, "huUseOfAvailability");
        logToDB(huOperatingEfficiency, "huOperatingEfficiency");
        logToDB(luAvailability, "luAvailability");
        logToDB(luUseOfAvailability, "luUseOfAvailability");
        logToDB(luOperatingEfficiency, "luOperatingEfficiency");
        logToDB(totalMinedQuan, "totalMinedQuan");
        logToDB(totalCrusherQuan, "totalCrusherQuan");
        super.onDestroy_xjal();
    }

    @AnyLogicInternalCodegenAPI
    public static void main(String[] args) {
        // Stored before construction so that the constructor's setCommandLineArguments_xjal call
        // sees the real arguments.
        COMMAND_LINE_ARGUMENTS_xjal = args;
        prepareBeforeExperimentStart_xjal(MonteCarlo.class);
        MonteCarlo ex = new MonteCarlo();
        ex.setCommandLineArguments_xjal(args);
        IExperimentHost host = new ExperimentHost(ex);
        // setup must run before launch because it uses the host to set zoom, panning and the
        // developer panel.
        ex.setup(host);
        host.launch();
    }

    @AnyLogicInternalCodegenAPI
    public void initDefaultRandomNumberGenerator(Engine engine) {
        // The no-argument java.util.Random is seeded differently at each launch, so two launches
        // do not share a random stream.
        engine.setDefaultRandomGenerator(new Random());
    }


    @AnyLogicInternalCodegenAPI
    public void setupEngine(Engine engine) {
        engine.setATOL(1.0e-5);
        engine.setRTOL(1.0e-5);
        engine.setTTOL(1.0e-5);
        engine.setHTOL(0.001);
        engine.setSolverODE(Engine.SOLVER_ODE_EULER);
        engine.setSolverNAE(Engine.SOLVER_NAE_MODIFIED_NEWTON);
        engine.setSolverDAE(Engine.SOLVER_DAE_RK45_NEWTON);
        engine.setVMethods(427313);
        // When several events fall due at the same model time, the one scheduled last runs first.
        engine.setSimultaneousEventsSelectionMode(Engine.EVENT_SELECTION_LIFO);
        engine.setStartTime(0);
        // With minutes as the time unit, the stop time of 43200 is 720 hours, or 30 days of model
        // time per run.
        engine.setTimeUnit(MINUTE);
        engine.setStartDate(toDate(2018, 5, 1, 0, 0, 0));
        engine.setStopTime(43200);
    }

    @AnyLogicInternalCodegenAPI
    public void setup(IExperimentHost host) {
        setName("MineofFuture-V3 : MonteCarlo");
        _createPersistentElementsBP0_xjal();
        _createPersistentElementsAP0_xjal();
        // The top-level presentation holds the title, the label and the live counter.
        presentation = new ShapeTopLevelPresentationGroup(this,true, 0,0, 0,0,new Object[]{text, text1, text2
        });
        _createPersistentElementsBS0_xjal();
        icon = new ShapeModelElementsGroup(this,(ModelElementDescriptor[])getElementProperty("lanvofen.MonteCarlo.icon","modelElementDescriptors"), new Object[] {
        });
        host.setZoomAndPanningEnabled(true);
        host.setDeveloperPanelEnabled(true);
        host.setDeveloperPanelVisibleOnStart(false);
        // Empties the three cycle tables once per launch, before any iteration runs, so the tables
        // start without rows from an earlier launch.
        deleteFrom(DBDescriptor.hu_cycles).execute();
        deleteFrom(DBDescriptor.lu_cycles).execute();
        deleteFrom(DBDescriptor.eq_cycles).execute();
    }

    @Override
    @AnyLogicInternalCodegenAPI
    public Main createRoot(Engine engine) {
        return new Main(engine, null, null);
    }

    @Override
    @AnyLogicInternalCodegenAPI
    public void onBeforeSimulationRun(Main root) {
        // Runs once before each iteration. It copies the root's current parameter values into this
        // experiment so that they can be read at experiment level.
        useRimPull = root.useRimPull;
        distanceWeightLU = root.distanceWeightLU;
        llName = root.llName;
        dlName = root.dlName;
        htName = root.htName;
        traceNodesOnPath = root.traceNodesOnPath;
        loopForever = root.loopForever;
        luName = root.luName;
        noDelayExperiment = root.noDelayExperiment;
        file_hu_cycles_HeadLess = root.file_hu_cycles_HeadLess;
        file_eq_cycles_HeadLess = root.file_eq_cycles_HeadLess;
        file_lu_cycles_HeadLess = root.file_lu_cycles_HeadLess;
        iterNum = root.iterNum;
    }

    @AnyLogicInternalCodegenAPI
    public void onEngineFinished() {
        // The cast holds because createRoot always builds a Main.
        Main root = (Main)getEngine().getRoot();
        // Each statistic gets exactly one value per iteration. For example, if two runs report 0.8
        // and 0.9 here, huAvailability holds 2 samples with a mean of 0.85.
        huAvailability.add(root.haulUnits.huAvailability());
        huUseOfAvailability.add(root.haulUnits.huUseOfAvailability());
        huOperatingEfficiency.add(root.haulUnits.huOperatingEfficiency());

        luAvailability.add(root.loadUnits.luAvailability());
        luUseOfAvailability.add(root.loadUnits.luUseOfAvailability());
        luOperatingEfficiency.add(root.loadUnits.luOperatingEfficiency());

        // totalMinedQuan is fed from dumpLocations.totalDumpedQuan, not from a load-side figure.
        totalMinedQuan.add(root.dumpLocations.totalDumpedQuan());
        totalCrusherQuan.add(root.dumpLocations.totalCrusherQuan());
    }

    @AnyLogicInternalCodegenAPI
    public void reset() {
        // Each run of the experiment writes the files anew, so a run after an earlier one in the
        // session does not add its headers below that run's rows.
        file_eq_cycles.close();
        file_lu_cycles.close();
        file_hu_cycles.close();
        file_eq_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "eq_cycles.csv", null, null);
        file_lu_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "lu_cycles.csv", null, null);
        file_hu_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "hu_cycles.csv", null, null);
        // The header rows have 5, 14 and 33 columns. Any code that writes rows to these files must
        // keep the same column order.
        file_eq_cycles.println("time_ident,equip_id,equip_name,to_state,iter_num");
        file_lu_cycles.println("time_ident,lu_id,lu_code,lu_type_id,load_location_id,load_location_name,move_time,hang_time,load_time,travel_delay,travel_distance,mined_quan,inactive_time,iter_num");
        file_hu_cycles.println("time_ident,hu_id,hu_type_id,hu_type,empty_travel_time,empty_distance,empty_trip_interrupted,average_empty_speed,empty_tkph,lu_id,lu_code,load_location_id,load_location_name,q_time_at_lu,spot_time,loading_time,material_type_id,load_quan,full_travel_time,full_distance,full_trip_interrupted,average_full_speed,full_tkph,dump_location_id,dump_location_name,q_time_at_dump,dump_time,travel_delay,noh,goh,productivity,iter_num,cycle_start");
        // With replications off, each iteration is one run, which matches the single sample that
        // onEngineFinished adds per iteration.
        setUseReplications(false);
    }

    public int getMaximumIterations() {
        // Caps the experiment at 20 iterations, so each statistic ends with at most 20 samples.
        return 20;
    }

    @Override
    @AnyLogicInternalCodegenAPI
    public void setupRootParameters(Main root, int index, boolean callOnChangeActions) {
        {
            // Every block follows the same pattern. It takes the root's default value, then either
            // goes through the set_ method, which runs the parameter's on-change action, when
            // callOnChangeActions is true, or writes the field directly without that action. Every
            // iteration gets the same values whatever its index.
            boolean param = root._useRimPull_DefaultValue_xjal();
            if(callOnChangeActions) {
                root.set_useRimPull(param);
            } else {
                root.useRimPull = param;
            }
        }
        {
            double param = root._distanceWeightLU_DefaultValue_xjal();
            if(callOnChangeActions) {
                root.set_distanceWeightLU(param);
            } else {
                root.distanceWeightLU = param;
            }
        }
        {
            String param = root._llName_DefaultValue_xjal();
            if(callOnChangeActions) {
                root.set_llName(param);
            } else {
                root.llName = param;
            }
        }
        {
            String param = root._dlName_DefaultValue_xjal();
            if(callOnChangeActions) {
                root.set_dlName(param);
            } else {
                root.dlName = param;
            }
        }
        {
            String param = root._htName_DefaultValue_xjal();
            if(callOnChangeActions) {
                root.set_htName(param);
            } else {
                root.htName = param;
            }
        }
        {
            boolean param = root._traceNodesOnPath_DefaultValue_xjal();
            if(callOnChangeActions) {
                root.set_traceNodesOnPath(param);
            } else {
                root.traceNodesOnPath = param;
            }
        }
        {
            boolean param = root._loopForever_DefaultValue_xjal();
            if(callOnChangeActions) {
                root.set_loopForever(param);
            } else {
                root.loopForever = param;
            }
        }
        {
            String param = root._luName_DefaultValue_xjal();
            if(callOnChangeActions) {
                root.set_luName(param);
            } else {
                root.luName = param;
            }
        }
        {
            boolean param = root._noDelayExperiment_DefaultValue_xjal();
            if(callOnChangeActions) {
                root.set_noDelayExperiment(param);
            } else {
                root.noDelayExperiment = param;
            }
        }
        {
            TextFile param = root._file_hu_cycles_HeadLess_DefaultValue_xjal();
            if(callOnChangeActions) {
                root.set_file_hu_cycles_HeadLess(param);
            } else {
                root.file_hu_cycles_HeadLess = param;
            }
        }
        {
            TextFile param = root._file_eq_cycles_HeadLess_DefaultValue_xjal();
            if(callOnChangeActions) {
                root.set_file_eq_cycles_HeadLess(param);
            } else {
                root.file_eq_cycles_HeadLess = param;
            }
        }
        {
            TextFile param = root._file_lu_cycles_HeadLess_DefaultValue_xjal();
            if(callOnChangeActions) {
                root.set_file_lu_cycles_HeadLess(param);
            } else {
                root.file_lu_cycles_HeadLess = param;
            }
        }
        {
            int param = root._iterNum_DefaultValue_xjal();
            if(callOnChangeActions) {
                root.set_iterNum(param);
            } else {
                root.iterNum = param;
            }
        }
    }

}
