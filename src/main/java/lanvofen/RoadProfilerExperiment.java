/*
 * Sets up a road-profile test run of the Main model through a start screen of four drop-down lists
 * and two check boxes, and copies the user's choices into each new root in setupRootParameters.
 * Each control's action and its setValueToDefault go through executeShapeControlAction and the
 * getShapeControlDefaultValue methods, which switch on integer shape ids. Because of this, a
 * control's public field is both where its choice is stored and where its default is read from.
 * setup() must run before the screen is used: it builds the controls, clears the three cycle
 * tables and loads the lists from the database. The three cycle CSV files belong to the
 * experiment: they are reopened with header rows in reset() and closed in onDestroy_xjal().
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
import com.anylogic.engine.presentation.ShapeCheckBox;
import com.anylogic.engine.presentation.ShapeComboBox;
import com.anylogic.engine.presentation.ShapeControl;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;

import java.awt.Font;
import java.util.Map;

/**
 * Simulation experiment: establishes the root and GUI.
 */

public class RoadProfilerExperiment extends ExperimentSimulation<Main>
{

  /**
   * Default constructor of the experiment.
   */

  public RoadProfilerExperiment()
  {
    // main() writes the real arguments into the static array before constructing, so this copy
    // sees them; a direct construction sees the empty default array.
    setCommandLineArguments_xjal(COMMAND_LINE_ARGUMENTS_xjal);
    // Both flags start true, and setup() pushes them into the check boxes through
    // setValueToDefault, so the boxes first appear ticked.
    traceNodes = true;
    loop = true;
    // The cycle files, as in Simulation: opened here and anew in reset() with their headers,
    // handed to the root as its headless files in setupRootParameters.
    file_eq_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "eq_cycles.csv", null, null);
    file_lu_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "lu_cycles.csv", null, null);
    file_hu_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "hu_cycles.csv", null, null);
  }

  /**
   * These fields are replaced by reset(), so code must read them at the time of use rather than
   * hold on to an earlier TextFile instance.
   */
  public TextFile file_eq_cycles;
  public TextFile file_lu_cycles;
  public TextFile file_hu_cycles;


  // ==============================================================================
  // Static
  // ==============================================================================

  /**
   * String array containing command line arguments, if any.
   */

  @AnyLogicInternalCodegenAPI
  public static String[] COMMAND_LINE_ARGUMENTS_xjal = new String[0];

  /**
   * Returns one map built per class by createElementDescriptors; every instance of the experiment
   * shares it.
   */
  @AnyLogicInternalCodegenAPI
  public Map<String, IElementDescriptor> getElementDesciptors()
  {
    return elementDesciptors_xjal;
  }

  @AnyLogicInternalCodegenAPI
  private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(
      RoadProfilerExperiment.class);

  /**
   * The names chosen in the combo boxes. They stay null until setup() selects the first row of
   * each list, and reach the root as llName, dlName, htName and luName.
   */
  public String loadLocationName;
  public String dumpLocationName;
  public String huTypeName;
  public String loadUnitName;
  /**
   * Check-box state, copied into the root as traceNodesOnPath and loopForever.
   */
  public boolean traceNodes;
  public boolean loop;


  // ==============================================================================
  // Presentation
  // ==============================================================================

  @Override
  @AnyLogicInternalCodegenAPI
  public void executeShapeControlAction(
      final int shapeId,
      final int coordinatesId,
      final boolean value)
  {
    // For boolean controls, the shape id picks the field that stores the tick state; any id not
    // matched here goes on to the superclass handler.
    switch (shapeId)
    {
      case _chkTrace:
        traceNodes = value;
        return;

      case _chkLoop:
        loop = value;
        return;
    }

    super.executeShapeControlAction(shapeId, coordinatesId, value);
  }

  @Override
  @AnyLogicInternalCodegenAPI
  public void executeShapeControlAction(
      final int shapeId,
      final int coordinatesId,
      final String value)
  {
    // Each combo box stores its chosen item in its own field; for example, choosing an item in the
    // box with id 3 sets huTypeName.
    switch (shapeId)
    {
      case _cmbLoadLoc:
        loadLocationName = value;
        return;

      case _cmbDumpLoc:
        dumpLocationName = value;
        return;

      case _cmbHUType:
        huTypeName = value;
        return;

      case _cmbLoadUnit:
        loadUnitName = value;
        return;
    }

    super.executeShapeControlAction(shapeId, coordinatesId, value);
  }

  @Override
  @AnyLogicInternalCodegenAPI
  public boolean getShapeControlDefaultValueBoolean(
      final int shapeId,
      final int coordinatesId)
  {
    // Defaults are read back from the same fields the actions write, so setValueToDefault restores
    // the last stored choice rather than a fixed value.
    switch (shapeId)
    {
      case _chkTrace:
        return traceNodes;

      case _chkLoop:
        return loop;
    }

    return super.getShapeControlDefaultValueBoolean(shapeId, coordinatesId);
  }

  @Override
  @AnyLogicInternalCodegenAPI
  public String getShapeControlDefaultValueString(
      final int shapeId,
      final int coordinatesId)
  {
    // For combo boxes this is null until a choice has been stored, which is the case when setup()
    // first calls setValueToDefault, before any list has been loaded.
    switch (shapeId)
    {
      case _cmbLoadLoc:
        return loadLocationName;

      case _cmbDumpLoc:
        return dumpLocationName;

      case _cmbHUType:
        return huTypeName;

      case _cmbLoadUnit:
        return loadUnitName;
    }

    return super.getShapeControlDefaultValueString(shapeId, coordinatesId);
  }

  @AnyLogicInternalCodegenAPI
  private void _createPersistentElementsBP0_xjal()
  {
    // Each combo box starts with an empty item list, which setup() fills from the database after
    // the defaults are applied. Every box sits at x 289, one unit below its right-aligned label at
    // x 250; for example, the label is at y 150 and the box at y 151.
    cmbLoadLoc = new ShapeComboBox(
        this,
        true,
        289.0,
        151.0,
        320.0,
        20.0,
        UtilitiesColor.controlDefault,
        UtilitiesColor.controlDefault,
        true,
        _cmbLoadLoc_Font,
        new String[0],
        false,
        ShapeControl.TYPE_STRING)
    {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -6187897598408898257L;

      @AnyLogicInternalCodegenAPI
      public void action()
      {
        // value is the control's current selection; routing it through the shared handler keeps
        // every field update in one switch.
        executeShapeControlAction(_cmbLoadLoc, 0, value);
      }

      @Override
      public void setValueToDefault()
      {
        // The default comes from the shared lookup, so it follows whatever loadLocationName holds
        // at that moment.
        setValue(getShapeControlDefaultValueString(_cmbLoadLoc, 0));
      }
    };
    cmbDumpLoc = new ShapeComboBox(
        this,
        true,
        289.0,
        201.0,
        320.0,
        20.0,
        UtilitiesColor.controlDefault,
        UtilitiesColor.controlDefault,
        true,
        _cmbDumpLoc_Font,
        new String[0],
        false,
        ShapeControl.TYPE_STRING)
    {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -6187897598408898257L;

      @AnyLogicInternalCodegenAPI
      public void action()
      {
        executeShapeControlAction(_cmbDumpLoc, 0, value);
      }

      @Override
      public void setValueToDefault()
      {
        setValue(getShapeControlDefaultValueString(_cmbDumpLoc, 0));
      }
    };
    cmbHUType = new ShapeComboBox(
        this,
        true,
        289.0,
        301.0,
        320.0,
        20.0,
        UtilitiesColor.controlDefault,
        UtilitiesColor.controlDefault,
        true,
        _cmbHUType_Font,
        new String[0],
        false,
        ShapeControl.TYPE_STRING)
    {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -6187897598408898257L;

      @AnyLogicInternalCodegenAPI
      public void action()
      {
        executeShapeControlAction(_cmbHUType, 0, value);
      }

      @Override
      public void setValueToDefault()
      {
        setValue(getShapeControlDefaultValueString(_cmbHUType, 0));
      }
    };
    // The check boxes start at x 299 and have no separate label shape; the caption passed here is
    // their only text.
    chkTrace = new ShapeCheckBox(this, true, 299.0, 341.0, 310.0, 30.0, UtilitiesColor.controlDefault, true, _chkTrace_Font, "Trace Nodes")
    {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -6187897598408898242L;

      @AnyLogicInternalCodegenAPI
      public void action()
      {
        executeShapeControlAction(_chkTrace, 0, value);
      }

      @Override
      public void setValueToDefault()
      {
        // setSelected applies the stored flag, so on first setup the box shows the true value set
        // in the constructor.
        setSelected(getShapeControlDefaultValueBoolean(_chkTrace, 0));
      }
    };
    chkLoop = new ShapeCheckBox(this, true, 299.0, 381.0, 310.0, 30.0, UtilitiesColor.controlDefault, true, _chkLoop_Font, "Loop")
    {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -6187897598408898241L;

      @AnyLogicInternalCodegenAPI
      public void action()
      {
        executeShapeControlAction(_chkLoop, 0, value);
      }

      @Override
      public void setValueToDefault()
      {
        setSelected(getShapeControlDefaultValueBoolean(_chkLoop, 0));
      }
    };
    cmbLoadUnit = new ShapeComboBox(
        this,
        true,
        289.0,
        251.0,
        320.0,
        20.0,
        UtilitiesColor.controlDefault,
        UtilitiesColor.controlDefault,
        true,
        _cmbLoadUnit_Font,
        new String[0],
        false,
        ShapeControl.TYPE_STRING)
    {
      @AnyLogicInternalCodegenAPI
      private static final long serialVersionUID = -6187897598408898246L;

      @AnyLogicInternalCodegenAPI
      public void action()
      {
        executeShapeControlAction(_cmbLoadUnit, 0, value);
      }

      @Override
      public void setValueToDefault()
      {
        setValue(getShapeControlDefaultValueString(_cmbLoadUnit, 0));
      }
    };
    // The title and labels are static text of zero size. They join the presentation group with the
    // controls, but their ids never appear in the action switches.
    text1 = new ShapeText(
        SHAPE_DRAW_2D,
        true,
        50.0,
        40.0,
        0.0,
        0.0,
        UtilitiesColor.royalBlue,
        "Road Profile Test",
        _text1_Font,
        ALIGNMENT_LEFT);
    text2 = new ShapeText(
        SHAPE_DRAW_2D,
        true,
        250.0,
        150.0,
        0.0,
        0.0,
        UtilitiesColor.black,
        "Load Location:",
        _text2_Font,
        ALIGNMENT_RIGHT);
    text3 = new ShapeText(
        SHAPE_DRAW_2D,
        true,
        250.0,
        200.0,
        0.0,
        0.0,
        UtilitiesColor.black,
        "Dump Location:",
        _text3_Font,
        ALIGNMENT_RIGHT);
    text4 = new ShapeText(
        SHAPE_DRAW_2D,
        true,
        250.0,
        300.0,
        0.0,
        0.0,
        UtilitiesColor.black,
        "Haul Unit Type:",
        _text4_Font,
        ALIGNMENT_RIGHT);
    text5 = new ShapeText(
        SHAPE_DRAW_2D,
        true,
        250.0,
        250.0,
        0.0,
        0.0,
        UtilitiesColor.black,
        "Load Unit:",
        _text5_Font,
        ALIGNMENT_RIGHT);
  }

  /**
   * Empty phase hooks; setup() still calls them in order around building the presentation group.
   */
  @AnyLogicInternalCodegenAPI
  private void _createPersistentElementsAP0_xjal()
  {
  }

  @AnyLogicInternalCodegenAPI
  private void _createPersistentElementsBS0_xjal()
  {
  }

  /**
   * Controls and labels share these Font objects, so changing one size changes every shape that
   * uses it.
   */
  @AnyLogicInternalCodegenAPI
  protected static final Font _cmbLoadLoc_Font = new Font("Dialog", Font.PLAIN, 11);

  /**
   * This is the same object as _cmbLoadLoc_Font, so all four combo boxes share one plain 11-point
   * font.
   */
  @AnyLogicInternalCodegenAPI
  protected static final Font _cmbDumpLoc_Font = _cmbLoadLoc_Font;

  @AnyLogicInternalCodegenAPI
  protected static final Font _cmbHUType_Font = _cmbLoadLoc_Font;

  /**
   * A bold 16-point font, shared by both check boxes.
   */
  @AnyLogicInternalCodegenAPI
  protected static final Font _chkTrace_Font = new Font("Dialog", Font.BOLD, 16);

  @AnyLogicInternalCodegenAPI
  protected static final Font _chkLoop_Font = _chkTrace_Font;

  @AnyLogicInternalCodegenAPI
  protected static final Font _cmbLoadUnit_Font = _cmbLoadLoc_Font;

  @AnyLogicInternalCodegenAPI
  protected static final Font _text1_Font = new Font("SansSerif", Font.PLAIN, 24);

  /**
   * Shared by the four field labels; the title uses its own 24-point font.
   */
  @AnyLogicInternalCodegenAPI
  protected static final Font _text2_Font = new Font("SansSerif", Font.BOLD, 16);

  @AnyLogicInternalCodegenAPI
  protected static final Font _text3_Font = _text2_Font;

  @AnyLogicInternalCodegenAPI
  protected static final Font _text4_Font = _text2_Font;

  @AnyLogicInternalCodegenAPI
  protected static final Font _text5_Font = _text2_Font;

  /**
   * @see #getPresentationShape
   */

  protected ShapeComboBox cmbLoadLoc;

  /**
   * @see #getPresentationShape
   */

  protected ShapeComboBox cmbDumpLoc;

  /**
   * @see #getPresentationShape
   */

  protected ShapeComboBox cmbHUType;

  /**
   * @see #getPresentationShape
   */

  protected ShapeCheckBox chkTrace;

  /**
   * @see #getPresentationShape
   */

  protected ShapeCheckBox chkLoop;

  /**
   * @see #getPresentationShape
   */

  protected ShapeComboBox cmbLoadUnit;

  /**
   * @see #getPresentationShape
   */

  protected ShapeText text1;

  /**
   * @see #getPresentationShape
   */

  protected ShapeText text2;

  /**
   * @see #getPresentationShape
   */

  protected ShapeText text3;

  /**
   * @see #getPresentationShape
   */

  protected ShapeText text4;

  /**
   * @see #getPresentationShape
   */

  protected ShapeText text5;

  /**
   * Shape ids are the keys of the switches above and are passed by each control's action, so they
   * must stay distinct. _SHAPE_NEXT_ID_xjal sits one past the highest id, 11.
   */
  @AnyLogicInternalCodegenAPI
  protected static final int _cmbLoadLoc = 1;

  @AnyLogicInternalCodegenAPI
  protected static final int _cmbDumpLoc = 2;

  @AnyLogicInternalCodegenAPI
  protected static final int _cmbHUType = 3;

  @AnyLogicInternalCodegenAPI
  protected static final int _chkTrace = 4;

  @AnyLogicInternalCodegenAPI
  protected static final int _chkLoop = 5;

  @AnyLogicInternalCodegenAPI
  protected static final int _cmbLoadUnit = 6;

  @AnyLogicInternalCodegenAPI
  protected static final int _text1 = 7;

  @AnyLogicInternalCodegenAPI
  protected static final int _text2 = 8;

  @AnyLogicInternalCodegenAPI
  protected static final int _text3 = 9;

  @AnyLogicInternalCodegenAPI
  protected static final int _text4 = 10;

  @AnyLogicInternalCodegenAPI
  protected static final int _text5 = 11;

  @AnyLogicInternalCodegenAPI
  protected static final int _SHAPE_NEXT_ID_xjal = 12;

  /**
   * @see #getPresentationShape
   */

  protected ShapeTopLevelPresentationGroup presentation;

  /**
   * @see #getModelElementsShape
   */

  protected ShapeModelElementsGroup icon;

  @AnyLogicInternalCodegenAPI
  private static final long serialVersionUID = -6187897599533692610L;

  /**
   * Returns the group built in setup(); it is null before setup() runs.
   */
  @AnyLogicInternalCodegenAPI
  public ShapeTopLevelPresentationGroup getPresentationShape()
  {
    return presentation;
  }

  @AnyLogicInternalCodegenAPI
  public ShapeModelElementsGroup getModelElementsShape()
  {
    return icon;
  }

  /**
   * Fixed window size in pixels. It fits the controls, whose right and bottom edges reach x 609
   * (289 + 320) and y 411 (381 + 30).
   */
  public int getWindowWidth()
  {
    return 1000;
  }

  public int getWindowHeight()
  {
    return 800;
  }


  // ==============================================================================
  // Experiment Start
  // ==============================================================================

  @Override
  @AnyLogicInternalCodegenAPI
  public void onDestroy_xjal()
  {
    // Closes whichever three files the constructor or the last reset() opened, before the
    // superclass teardown runs.
    file_eq_cycles.close();
    file_lu_cycles.close();
    file_hu_cycles.close();
    super.onDestroy_xjal();
  }

  @AnyLogicInternalCodegenAPI
  public static void main(final String[] args)
  {
    // The static field is set before prepareBeforeExperimentStart_xjal and before the constructor,
    // which reads it.
    COMMAND_LINE_ARGUMENTS_xjal = args;
    prepareBeforeExperimentStart_xjal(RoadProfilerExperiment.class);

    // Create experiment
    RoadProfilerExperiment ex = new RoadProfilerExperiment();
    ex.setCommandLineArguments_xjal(args);

    // Create standalone experiment host
    IExperimentHost host = new ExperimentHost(ex);

    // Setup host and experiment with each other
    ex.setup(host);

    // Launch
    host.launch();
  }

  @AnyLogicInternalCodegenAPI
  public void initDefaultRandomNumberGenerator(final Engine engine)
  {
    // A fixed seed of 1 makes the default random stream give the same draws in every run, so runs
    // made with the same screen choices can be compared.
    engine.getDefaultRandomGenerator().setSeed(1);
  }

  @Override
  @AnyLogicInternalCodegenAPI
  public Main createRoot(final Engine engine)
  {
    return new Main(engine, null, null);
  }

  @AnyLogicInternalCodegenAPI
  @Override
  public void setupRootParameters(
      final Main model,
      final boolean callOnChangeActions)
  {

    // Each value is copied from this experiment into the new root. When callOnChangeActions is
    // true the set_ methods are used, so Main's on-change code runs; otherwise the fields are
    // written directly and that code is skipped.
    // Parameter: useRimPull
    boolean _Param_useRimPull_xjal = model._useRimPull_DefaultValue_xjal();
    // This value is not offered on the screen; the root keeps its own default here, as it does for
    // distanceWeightLU and iterNum.
    if (callOnChangeActions)
      model.set_useRimPull(_Param_useRimPull_xjal);
    else
      model.useRimPull = _Param_useRimPull_xjal;

    // Parameter: distanceWeightLU
    double _Param_distanceWeightLU_xjal = model._distanceWeightLU_DefaultValue_xjal();
    if (callOnChangeActions)
      model.set_distanceWeightLU(_Param_distanceWeightLU_xjal);
    else
      model.distanceWeightLU = _Param_distanceWeightLU_xjal;

    // Parameter: llName
    String _Param_llName_xjal = loadLocationName;
    // The four chosen names are read from the fields at call time, so the root sees whatever the
    // screen last stored before the run started.
    if (callOnChangeActions)
      model.set_llName(_Param_llName_xjal);
    else
      model.llName = _Param_llName_xjal;

    // Parameter: dlName
    String _Param_dlName_xjal = dumpLocationName;
    if (callOnChangeActions)
      model.set_dlName(_Param_dlName_xjal);
    else
      model.dlName = _Param_dlName_xjal;

    // Parameter: htName
    String _Param_htName_xjal = huTypeName;
    if (callOnChangeActions)
      model.set_htName(_Param_htName_xjal);
    else
      model.htName = _Param_htName_xjal;

    // Parameter: traceNodesOnPath
    boolean _Param_traceNodesOnPath_xjal = traceNodes;
    if (callOnChangeActions)
      model.set_traceNodesOnPath(_Param_traceNodesOnPath_xjal);
    else
      model.traceNodesOnPath = _Param_traceNodesOnPath_xjal;

    // Parameter: loopForever
    boolean _Param_loopForever_xjal = loop;
    if (callOnChangeActions)
      model.set_loopForever(_Param_loopForever_xjal);
    else
      model.loopForever = _Param_loopForever_xjal;

    // Parameter: luName
    String _Param_luName_xjal = loadUnitName;
    if (callOnChangeActions)
      model.set_luName(_Param_luName_xjal);
    else
      model.luName = _Param_luName_xjal;

    // Parameter: noDelayExperiment
    boolean _Param_noDelayExperiment_xjal = true;
    // This flag is always true for this experiment, unlike the other flags, which follow the
    // screen or Main's defaults.
    if (callOnChangeActions)
      model.set_noDelayExperiment(_Param_noDelayExperiment_xjal);
    else
      model.noDelayExperiment = _Param_noDelayExperiment_xjal;

    // Parameter: file_hu_cycles_HeadLess
    TextFile _Param_file_hu_cycles_HeadLess_xjal = file_hu_cycles;
    // The root receives the TextFile objects these fields hold now. After reset(), these are the
    // freshly opened files that already carry their header rows.
    if (callOnChangeActions)
      model.set_file_hu_cycles_HeadLess(_Param_file_hu_cycles_HeadLess_xjal);
    else
      model.file_hu_cycles_HeadLess = _Param_file_hu_cycles_HeadLess_xjal;

    // Parameter: file_eq_cycles_HeadLess
    TextFile _Param_file_eq_cycles_HeadLess_xjal = file_eq_cycles;
    if (callOnChangeActions)
      model.set_file_eq_cycles_HeadLess(_Param_file_eq_cycles_HeadLess_xjal);
    else
      model.file_eq_cycles_HeadLess = _Param_file_eq_cycles_HeadLess_xjal;

    // Parameter: file_lu_cycles_HeadLess
    TextFile _Param_file_lu_cycles_HeadLess_xjal = file_lu_cycles;
    if (callOnChangeActions)
      model.set_file_lu_cycles_HeadLess(_Param_file_lu_cycles_HeadLess_xjal);
    else
      model.file_lu_cycles_HeadLess = _Param_file_lu_cycles_HeadLess_xjal;

    // Parameter: iterNum
    int _Param_iterNum_xjal = model._iterNum_DefaultValue_xjal();
    if (callOnChangeActions)
      model.set_iterNum(_Param_iterNum_xjal);
    else
      model.iterNum = _Param_iterNum_xjal;
  }

  @AnyLogicInternalCodegenAPI
  public void setupEngine(final Engine engine)
  {
    // Numeric tolerances for the engine's equation solvers, used together with the solver choices
    // set below.
    engine.setATOL(1e-5);
    engine.setRTOL(1e-5);
    engine.setTTOL(1e-5);
    engine.setHTOL(1e-3);
    engine.setSolverODE(Engine.SOLVER_ODE_EULER);
    engine.setSolverNAE(Engine.SOLVER_NAE_MODIFIED_NEWTON);
    engine.setSolverDAE(Engine.SOLVER_DAE_RK45_NEWTON);
    engine.setVMethods(0b01101000010100110001);
    // When several events fall at the same time, the one scheduled last runs first.
    engine.setSimultaneousEventsSelectionMode(Engine.EVENT_SELECTION_LIFO);
    engine.setStartTime(0.0);
    engine.setTimeUnit(MINUTE);
    engine.setStartDate(toDate(2018, 5, 1, 0, 0, 0));
    // With minutes as the time unit, 43200 stops the run after 30 days of model time (43200 /
    // 1440).
    engine.setStopTime(43200.0);
    // Runs in real-time mode at scale 1.0 rather than as fast as possible.
    engine.setRealTimeMode(true);
    engine.setRealTimeScale(1.0);
  }

  @AnyLogicInternalCodegenAPI
  public void setup(final IExperimentHost host)
  {
    setName("MineofFuture-V4 : RoadProfilerExperiment");

    // The controls must exist before the presentation group below is built, because the group
    // receives the field references and would otherwise hold nulls.
    _createPersistentElementsBP0_xjal();
    _createPersistentElementsAP0_xjal();

    // presentation
    presentation = new ShapeTopLevelPresentationGroup(this, true, 0.0, 0.0, 0.0, 0.0, new Object[]{
        text1,
        text2,
        text3,
        text4,
        text5,
        cmbLoadLoc,
        cmbDumpLoc,
        cmbHUType,
        chkTrace,
        chkLoop,
        cmbLoadUnit});

    _createPersistentElementsBS0_xjal();

    // icon
    icon = new ShapeModelElementsGroup(
        this,
        (ModelElementDescriptor[]) getElementProperty(
            "lanvofen.RoadProfilerExperiment.icon",
            "modelElementDescriptors"),
        new Object[]{});

    host.setZoomAndPanningEnabled(true);
    host.setDeveloperPanelEnabled(true);
    host.setDeveloperPanelVisibleOnStart(false);

    // Defaults
    cmbLoadLoc.setValueToDefault();
    // These calls run before the lists are loaded, so the combo boxes receive the null name
    // fields; only the check boxes get a real value here.
    cmbDumpLoc.setValueToDefault();
    cmbHUType.setValueToDefault();
    chkTrace.setValueToDefault();
    chkLoop.setValueToDefault();
    cmbLoadUnit.setValueToDefault();

    //Clear previous results
    deleteFrom(DBDescriptor.hu_cycles).execute();
    // The tables are cleared once, here, when the screen is built; reset() only reopens the CSV
    // files.
    deleteFrom(DBDescriptor.lu_cycles).execute();
    deleteFrom(DBDescriptor.eq_cycles).execute();

    //Set load points
    String[] LL = selectFrom(DBDescriptor.load_locations)
        .orderBy(DBDescriptor.load_locations.location_id.asc())
        .list(DBDescriptor.load_locations.location_name)
        .toArray(new String[0]);
    // Items are ordered by location_id ascending, so index 0 is the location with the lowest id.
    // Selecting it with the action flag set also stores its name in loadLocationName, replacing
    // the null default applied above.
    cmbLoadLoc.setItems(LL);
    cmbLoadLoc.setValueIndex(0, true);

    //Set dump points
    String[] DL = selectFrom(DBDescriptor.dump_locations)
        .orderBy(DBDescriptor.dump_locations.location_id.asc())
        .list(DBDescriptor.dump_locations.location_name)
        .toArray(new String[0]);
    // The same pattern applies: the dump location with the lowest location_id becomes the first
    // dumpLocationName.
    cmbDumpLoc.setItems(DL);
    cmbDumpLoc.setValueIndex(0, true);

    //Set load units
    String[] LU = selectFrom(DBDescriptor.lu_list)
        .orderBy(DBDescriptor.lu_list.lu_id.asc())
        .list(DBDescriptor.lu_list.lu_code)
        .toArray(new String[0]);
    // This list shows lu_code values rather than names, ordered by lu_id, and the first code
    // becomes loadUnitName.
    cmbLoadUnit.setItems(LU);
    cmbLoadUnit.setValueIndex(0, true);

    //Set haul unit types
    String[] HT = selectFrom(DBDescriptor.hu_types)
        .orderBy(DBDescriptor.hu_types.type_id.asc())
        .list(DBDescriptor.hu_types.type_name)
        .toArray(new String[0]);
    // The haul unit type with the lowest type_id becomes the first huTypeName.
    cmbHUType.setItems(HT);
    cmbHUType.setValueIndex(0, true);
  }

  @AnyLogicInternalCodegenAPI
  public void reset()
  {
    // Each run writes the files anew, so a run after an earlier one in the session does not
    // add its headers below that run's rows.
    file_eq_cycles.close();
    file_lu_cycles.close();
    file_hu_cycles.close();
    file_eq_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "eq_cycles.csv", null, null);
    file_lu_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "lu_cycles.csv", null, null);
    file_hu_cycles = new TextFile(this, "/lanvofen/", TextFile.WRITE, "hu_cycles.csv", null, null);
    // Each header is written once per reopened file, and rows written after it must follow the
    // same column order. eq_cycles has 5 columns, lu_cycles 14 and hu_cycles 33.
    file_eq_cycles.println("time_ident,equip_id,equip_name,to_state,iter_num");
    file_lu_cycles.println("time_ident,lu_id,lu_code,lu_type_id,load_location_id,load_location_name,move_time,hang_time,load_time,travel_delay,travel_distance,mined_quan,inactive_time,iter_num");
    file_hu_cycles.println("time_ident,hu_id,hu_type_id,hu_type,empty_travel_time,empty_distance,empty_trip_interrupted,average_empty_speed,empty_tkph,lu_id,lu_code,load_location_id,load_location_name,q_time_at_lu,spot_time,loading_time,material_type_id,load_quan,full_travel_time,full_distance,full_trip_interrupted,average_full_speed,full_tkph,dump_location_id,dump_location_name,q_time_at_dump,dump_time,travel_delay,noh,goh,productivity,iter_num,cycle_start");
  }
}
