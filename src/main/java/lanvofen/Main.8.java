package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalType;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.analysis.Chart;
import com.anylogic.engine.analysis.DataItem;
import com.anylogic.engine.analysis.Histogram;
import com.anylogic.engine.analysis.HistogramData;
import com.anylogic.engine.analysis.HistogramSmartData;
import com.anylogic.engine.analysis.PieChart;
import com.anylogic.engine.connectivity.TextFile;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.LevelElement;
import com.anylogic.engine.presentation.Camera3D;
import com.anylogic.engine.presentation.ShapeAgentPopulationGroup;
import com.anylogic.engine.presentation.ShapeEmbeddedObjectPresentation;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.ShapeWindow3D;
import com.anylogic.engine.presentation.ViewArea;
import com.anylogic.libraries.material_handling.TransporterControl;
import com.anylogic.libraries.processmodeling.ResourcePool;

import java.awt.Color;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Main extends Agent {

	@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "HaulUnit")
	public _haulUnits_Population haulUnits = new _haulUnits_Population(this);
	@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "LoadUnit")
	public _loadUnits_Population loadUnits = new _loadUnits_Population(this);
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
	public ResourcePool<LoadUnit> loadUnitPool;
	public TransporterControl<Equipment> routeProvider;
	public HistogramSmartData hdNonZeroDelays = new HistogramSmartData(10, 0.1, true, false, 0.1, 0.1);
	public HistogramSmartData fullSpeed = new HistogramSmartData(10, 0.1, false, false, 0.1, 0.1);
	public HistogramSmartData emptySpeed = new HistogramSmartData(10, 0.1, false, false, 0.1, 0.1);
	public HistogramSmartData statBunchingDelays = new HistogramSmartData(10, 0.1, true, false, 0.1, 0.1);
	public double emptyDistanceSum;
	public double fullSpeedAvg;
	public double emptySpeedAvg;

	/**
	 * This overwrites the stored sum directly with no recomputation.
	 */
	public void update_emptyDistanceSum(double _value) {
		emptyDistanceSum = _value;
	}

	/**
	 * Returns 0 while hu_cycles has no rows at all. Otherwise it averages average_full_speed over
	 * only the rows whose full trip was not interrupted.
	 */
	public void update_fullSpeedAvg() { fullSpeedAvg = (int)selectFrom(DBDescriptor.hu_cycles).count() == 0 ? 0 : (double)selectFrom(DBDescriptor.hu_cycles).where(DBDescriptor.hu_cycles.full_trip_interrupted.eq(false)).firstResult(DBDescriptor.hu_cycles.average_full_speed.avg()); }

	/**
	 * This overwrites the cached average directly. The database is not queried, unlike the
	 * no-argument overload.
	 */
	public void update_fullSpeedAvg(double _value) {
		fullSpeedAvg = _value;
	}

	/**
	 * This mirrors update_fullSpeedAvg for the empty leg. It returns 0 on an empty hu_cycles table
	 * and skips rows where empty_trip_interrupted is true.
	 */
	public void update_emptySpeedAvg() { emptySpeedAvg = (int)selectFrom(DBDescriptor.hu_cycles).count() == 0 ? 0 : (double)selectFrom(DBDescriptor.hu_cycles).where(DBDescriptor.hu_cycles.empty_trip_interrupted.eq(false)).firstResult(DBDescriptor.hu_cycles.average_empty_speed.avg()); }

	public void update_emptySpeedAvg(double _value) {
		emptySpeedAvg = _value;
	}

	public ViewArea OutputView = new ViewArea(this, "Model Outputs", -1000, 0,1000, 800);
	public ViewArea RoadAnalyzerView = new ViewArea(this, "Road Analyzer", -1000, 800,1000, 800);
	public ViewArea _origin_VA = new ViewArea(this, "[Origin]", 0, 0,1000, 800);
	/**
	 * These bounds equal the window3d shape's position and size in
	 * _createPersistentElementsBP0_xjal. Move both together or the view area no longer frames the
	 * 3D window.
	 */
	@AnyLogicInternalCodegenAPI	public ViewArea _window3d_VA = new ViewArea(this, "[window3d]", -610, 850,560, 350);

	@Override
	@AnyLogicInternalCodegenAPI
	public int getViewAreas(Map<String,ViewArea> _output) {
		if(_output!=null) {
			_output.put("OutputView",OutputView);
			_output.put("RoadAnalyzerView",RoadAnalyzerView);
			_output.put("_origin_VA",_origin_VA);
			_output.put("_window3d_VA",_window3d_VA);
		}
		// The 4 must match the number of put calls above. Adding or removing a view area means
		// changing both. The count is returned even when _output is null.
		return 4 + super.getViewAreas(_output);
	}

	@AnyLogicInternalCodegenAPI
	protected static final Font _txtObject_Font = new Font("SansSerif", Font.PLAIN, 8);
	@AnyLogicInternalCodegenAPI
	protected static final Font _text_Font = new Font("SansSerif", Font.PLAIN, 10);
	/**
	 * This shares the same Font instance as _text_Font, so both texts always render alike.
	 */
	@AnyLogicInternalCodegenAPI
	protected static final Font _text1_Font = _text_Font;
	@AnyLogicInternalCodegenAPI
	protected static final int _window3d = 1;
	@AnyLogicInternalCodegenAPI
	protected static final int _chart = 2;
	@AnyLogicInternalCodegenAPI
	protected static final int _chart1 = 3;
	@AnyLogicInternalCodegenAPI
	protected static final int _chart2 = 4;
	@AnyLogicInternalCodegenAPI
	protected static final int _chart3 = 5;
	@AnyLogicInternalCodegenAPI
	protected static final int _chart4 = 6;
	@AnyLogicInternalCodegenAPI
	protected static final int _haulUnits_presentation = 7;
	@AnyLogicInternalCodegenAPI
	protected static final int _loadUnits_presentation = 8;
	@AnyLogicInternalCodegenAPI
	protected static final int _txtObject = 9;
	@AnyLogicInternalCodegenAPI
	protected static final int _text = 10;
	@AnyLogicInternalCodegenAPI
	protected static final int _text1 = 11;
	@AnyLogicInternalCodegenAPI
	protected static final int _camera = 12;
	/**
	 * Shape ids run 1 to 12 with no gaps, and this holds the next free id. A new shape takes 13,
	 * and this value moves up by one.
	 */
	@AnyLogicInternalCodegenAPI
	protected static final int _SHAPE_NEXT_ID_xjal = 13;
	protected ShapeWindow3D window3d;
	protected Histogram chart;
	protected PieChart chart1;
	protected Histogram chart2;
	protected Histogram chart3;
	protected Histogram chart4;
	protected ShapeAgentPopulationGroup haulUnits_presentation;
	protected ShapeAgentPopulationGroup loadUnits_presentation;
	protected ShapeText txtObject;
	protected ShapeText text;
	protected ShapeText text1;
	protected Camera3D camera;
	protected Level level;
	private Level[] _getLevels_xjal;
	protected ShapeTopLevelPresentationGroup presentation;
	protected ShapeModelElementsGroup icon;

	@AnyLogicInternalCodegenAPI
	public boolean isPublicPresentationDefined() {
		return true;
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public boolean isEmbeddedAgentPresentationVisible(Agent _a) {
		// The leading true changes nothing. Visibility is decided by the superclass alone.
		return true && super.isEmbeddedAgentPresentationVisible(_a);
	}

	@AnyLogicInternalCodegenAPI
	private void _initialize_level_xjal() {
		// Every field listed here must already be assigned. That means the BP0 shapes and the AP0
		// charts and population groups must exist before this runs, or nulls go into the level.
		level.addAll(new LevelElement[] {haulUnits_presentation, loadUnits_presentation, txtObject, text, text1, camera, window3d, chart, chart1, chart2, chart3, chart4});
	}

	/**
	 * The "Bunching" slice counts only trips that lost a non-zero time to bunching.
	 */
	@AnyLogicInternalCodegenAPI
	private double  _chart1_DataItem0Value() { return hdNonZeroDelays.count(); }
	
	/**
	 * The "No Bunching" slice is the total minus the bunching count, so hdNonZeroDelays must only
	 * hold samples also counted in statBunchingDelays. For example, 50 recorded trips with 12
	 * non-zero delays gives slices of 12 and 38.
	 */
	@AnyLogicInternalCodegenAPI
	private double  _chart1_DataItem1Value() { return statBunchingDelays.count() - hdNonZeroDelays.count(); }
	
	@AnyLogicInternalCodegenAPI
	protected ShapeEmbeddedObjectPresentation _haulUnits_presentation_createShapeWithStaticProperties_xjal(Agent _a, int _index) {
		ShapeEmbeddedObjectPresentation shape;
		{
			// Each haul unit gets its own embedded presentation at the fixed offset (-310, -620).
			// The index is not used, so all haul units share that spot within the group.
			shape = new ShapeEmbeddedObjectPresentation(this, SHAPE_DRAW_2D3D, true, -310.0, -620.0, 0.0, 0.0, false, true, _a);
		}
		return shape;
	}
	
	@AnyLogicInternalCodegenAPI
	protected ShapeEmbeddedObjectPresentation _loadUnits_presentation_createShapeWithStaticProperties_xjal(Agent _a, int _index) {
		ShapeEmbeddedObjectPresentation shape;
		{
			// Load units are drawn 30 units below haul units, at (-310, -590).
			shape = new ShapeEmbeddedObjectPresentation(this, SHAPE_DRAW_2D3D, true, -310.0, -590.0, 0.0, 0.0, false, true, _a);
		}
		return shape;
	}
	
	public Level[] getLevels() {
		return _getLevels_xjal;
	}

	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBP0_xjal() {
		{
			camera = new Camera3D(499.0, 1572.09, 486.36, 0.37681658816873687, -1.434660591876117);
			window3d = new ShapeWindow3D(this, false, -610.0, 850.0, 560.0, 350.0, WINDOW_3D_NAVIGATION_FULL, 2000.0);
			txtObject = new ShapeText(SHAPE_DRAW_2D, true, 200.0, -50.0, 0.0, 0.0, black, "TEST", _txtObject_Font, ALIGNMENT_LEFT);
			// The "TEST" label is built but kept hidden.
			txtObject.setVisible(false);
			text = new ShapeText(SHAPE_DRAW_2D, true, -580.0, 1220.0, 0.0, 0.0, black, "Use mouse scroll to zoom in/out", _text_Font, ALIGNMENT_LEFT);
			text1 = new ShapeText(SHAPE_DRAW_2D, true, -250.0, 1220.0, 0.0, 0.0, black, "Hold Alt key and use mouse to rotate", _text1_Font, ALIGNMENT_LEFT);
		}
	}
	
	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsAP0_xjal() {
		{
			List<HistogramData> _items = new ArrayList<HistogramData>(1);
			HistogramData _item = hdNonZeroDelays;
			_items.add(_item);
			List<String> _titles = new ArrayList<String>(1);
			_titles.add("Non-Zero Min/Trip Lost to Bunching");
			List<Histogram.Appearance> _appearances = new ArrayList<Histogram.Appearance>(1);
			_appearances.add(
				new Histogram.Appearance(
					violetRed,
					chocolate,
					violetRed,
					oliveDrab,
					1.0f,
					coral
				)
			);
			chart = new Histogram(this, true, -380.0, 1230.0, 280.0, 230.0, null, null, 50.0, 30.0, 200.0, 140.0, white, black, black, 30.0, Chart.SOUTH, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, darkGray, darkGray, true, false, true, 0.8, _items, _titles, _appearances);
			List<DataItem> _items1 = new ArrayList<DataItem>(2);
			_items1.add(new DataItem() {
				@Override
				
				public void update() {
					setValue(_chart1_DataItem0Value());
				}
				
			}
			);
			_items1.add(new DataItem() {
				@Override
				
				public void update() {
					setValue(_chart1_DataItem1Value());
				}
				
			}
			);
			List<String> _titles1 = new ArrayList<String>(2);
			_titles1.add("Bunching");
			_titles1.add("No Bunching");
			List<Color> _colors = new ArrayList<Color>(2);
			_colors.add(yellowGreen);
			_colors.add(dodgerBlue);
			// Slice order follows _items1, _titles1 and _colors by index. Item 0 is "Bunching" in
			// yellowGreen, and item 1 is "No Bunching" in dodgerBlue.
			chart1 = new PieChart(this, true, -610.0, 1240.0, 240.0, 210.0, null, null, 50.0, 20.0, 160.0, 140.0, null, black, 40.0, Chart.SOUTH, _items1, _titles1, _colors);
			List<HistogramData> _items2 = new ArrayList<HistogramData>(1);
			HistogramData _item1 = fullSpeed;
			_items2.add(_item1);
			List<String> _titles2 = new ArrayList<String>(1);
			_titles2.add("Full Speed");
			List<Histogram.Appearance> _appearances1 = new ArrayList<Histogram.Appearance>(1);
			_appearances1.add(
				new Histogram.Appearance(
					lightSlateBlue,
					orange,
					darkOrange,
					lightSlateBlue,
					5.0f,
					violetRed
				)
			);
			// Both chart2 and chart4 plot the same fullSpeed data under the same title, so they
			// always show identical bars. chart3 is the one that plots emptySpeed.
			chart2 = new Histogram(this, true, -960.0, 830.0, 310.0, 211.483, null, null, 40.0, 20.0, 250.0, 161.483, white, black, black, 30.0, Chart.NONE, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, darkGray, darkGray, true, false, true, 0.8, _items2, _titles2, _appearances1);
			List<HistogramData> _items3 = new ArrayList<HistogramData>(1);
			HistogramData _item2 = emptySpeed;
			_items3.add(_item2);
			List<String> _titles3 = new ArrayList<String>(1);
			_titles3.add("EmptySpeed");
			List<Histogram.Appearance> _appearances2 = new ArrayList<Histogram.Appearance>(1);
			_appearances2.add(
				new Histogram.Appearance(
					lightSlateBlue,
					orange,
					darkOrange,
					lightSlateBlue,
					5.0f,
					violetRed
				)
			);
			chart3 = new Histogram(this, true, -960.0, 1070.0, 312.73, 207.156, null, null, 40.0, 20.0, 252.73000000000002, 157.156, white, black, black, 30.0, Chart.NONE, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, darkGray, darkGray, true, false, true, 0.8, _items3, _titles3, _appearances2);
			List<HistogramData> _items4 = new ArrayList<HistogramData>(1);
			HistogramData _item3 = fullSpeed;
			_items4.add(_item3);
			List<String> _titles4 = new ArrayList<String>(1);
			_titles4.add("Full Speed");
			List<Histogram.Appearance> _appearances3 = new ArrayList<Histogram.Appearance>(1);
			_appearances3.add(
				new Histogram.Appearance(
					lightSlateBlue,
					orange,
					darkOrange,
					lightSlateBlue,
					5.0f,
					violetRed
				)
			);
			chart4 = new Histogram(this, true, -960.0, 1290.0, 310.0, 211.483, null, null, 40.0, 20.0, 250.0, 161.483, white, black, black, 30.0, Chart.NONE, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, darkGray, darkGray, true, false, true, 0.8, _items4, _titles4, _appearances3);
			haulUnits_presentation = new ShapeAgentPopulationGroup(this, SHAPE_DRAW_2D3D, true, haulUnits) {
				@AnyLogicInternalCodegenAPI
				private static final long serialVersionUID = 588436367850823219L;
				
				public ShapeEmbeddedObjectPresentation createShapeWithStaticProperties_xjal(Agent _a,  int index) {
					ShapeEmbeddedObjectPresentation _e = _haulUnits_presentation_createShapeWithStaticProperties_xjal(_a, index);
					return _e;
				}
			};
			loadUnits_presentation = new ShapeAgentPopulationGroup(this, SHAPE_DRAW_2D3D, true, loadUnits) {
				@AnyLogicInternalCodegenAPI
				private static final long serialVersionUID = 588436371090132775L;
				
				public ShapeEmbeddedObjectPresentation createShapeWithStaticProperties_xjal(Agent _a,  int index) {
					ShapeEmbeddedObjectPresentation _e = _loadUnits_presentation_createShapeWithStaticProperties_xjal(_a, index);
					return _e;
				}
			};
		}
	}
	
	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBS0_xjal() {
		{
		}
	}
	
	/**
	 * The level is created and stored in _getLevels_xjal before any shapes. Until this runs,
	 * getLevels returns null.
	 */
	private void instantiatePersistentElements_xjal() {
		level = new Level(this, "level", SHAPE_DRAW_2D3D, 0.0, true, true);
		_getLevels_xjal = new Level[] {level};
		_createPersistentElementsBP0_xjal();
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public int getCameras3D(Map<String,Camera3D> _output) {
		if(_output!=null) {
			_output.put("camera", camera);
		}
		// The 1 counts the single camera put above and must change with it.
		return 1 + super.getCameras3D(_output);
	}

	@AnyLogicInternalCodegenAPI
	public ShapeTopLevelPresentationGroup getPresentationShape() {
		return presentation;
	}

	@AnyLogicInternalCodegenAPI
	public ShapeModelElementsGroup getModelElementsShape() {
		return icon;
	}

	public Main(Engine engine, Agent owner, AgentList<? extends Main> ownerPopulation) {
		super(engine, owner, (AgentList)ownerPopulation);
		instantiateBaseStructureThis_xjal();
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void onOwnerChanged_xjal() {
		super.onOwnerChanged_xjal();
		// setupReferences_xjal runs again after an owner change, as well as at base-structure
		// setup.
		setupReferences_xjal();
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void instantiateBaseStructure_xjal() {
		// Both this override and the engine constructor call instantiateBaseStructureThis_xjal. It
		// therefore builds the pools and shapes whichever way the agent is set up.
		super.instantiateBaseStructure_xjal();
		instantiateBaseStructureThis_xjal();
	}

	@AnyLogicInternalCodegenAPI
	private void instantiateBaseStructureThis_xjal() {
		// The pool and route provider are built before the presentation elements. References are
		// wired last, once all of these exist.
		loadUnitPool = instantiate_loadUnitPool_xjal();
		routeProvider = instantiate_routeProvider_xjal();
		instantiatePersistentElements_xjal();
		setupReferences_xjal();
	}

	@AnyLogicInternalCodegenAPI
	private void setupReferences_xjal() {}

	public Main() {
		super();
	}

	/**
	 * Unlike the engine constructor, this one and the no-arg one build no pools or shapes.
	 * Parameters are marked as set before they are assigned.
	 */
	public Main(boolean useRimPull, double distanceWeightLU, String llName, String dlName, String htName, boolean traceNodesOnPath, boolean loopForever, String luName, boolean noDelayExperiment, TextFile file_hu_cycles_HeadLess, TextFile file_eq_cycles_HeadLess, TextFile file_lu_cycles_HeadLess, int iterNum) {
		super();
		markParametersAreSet();
		this.useRimPull = useRimPull;
		this.distanceWeightLU = distanceWeightLU;
		this.llName = llName;
		this.dlName = dlName;
		this.htName = htName;
		this.traceNodesOnPath = traceNodesOnPath;
		this.loopForever = loopForever;
		this.luName = luName;
		this.noDelayExperiment = noDelayExperiment;
		this.file_hu_cycles_HeadLess = file_hu_cycles_HeadLess;
		this.file_eq_cycles_HeadLess = file_eq_cycles_HeadLess;
		this.file_lu_cycles_HeadLess = file_lu_cycles_HeadLess;
		this.iterNum = iterNum;
	}

	@AnyLogicInternalCodegenAPI
	private void instantiatePopulations_xjal() {}

}
