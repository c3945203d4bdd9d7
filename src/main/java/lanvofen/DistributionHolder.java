/*
 * An agent that loads, once per instance, a set of lookup curves and random distributions from
 * database tables and exposes them for sampling. Its seven parameters are set first, through the
 * parameterised constructor, setParameter or the set_ methods. doCreate then binds the three type
 * ids into SQL queries and builds two table functions from hu_rimpull and fifteen custom
 * distributions. The first three distributions come from the pass tables, and the other twelve
 * come from random_delays, split into HU and LU groups. Each same-named method delegates to the
 * object built in doCreate, so none of them can be called before doCreate has run.
 */
package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomSerialization;
import com.anylogic.engine.AnyLogicCustomSerializationMode;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.CustomDistribution;
import com.anylogic.engine.Engine;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentStandardImpl;
import com.anylogic.engine.Scale;
import com.anylogic.engine.TableFunction;
import com.anylogic.engine.database.LoggingType;
import com.anylogic.engine.database.TableElementDatabaseBuilder;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.LevelElement;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;
import com.anylogic.engine.presentation.ViewArea;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class DistributionHolder extends Agent
{
	/**
	 * Bound into the three pass-table queries and the six LU random_delays queries when doCreate
	 * builds them.
	 */
	public int luTypeID;

	@AnyLogicInternalCodegenAPI
	public int _luTypeID_DefaultValue_xjal()
	{
		return 0;
	}

	/**
	 * A value equal to the current one returns early, so no hook fires. The hook receives the
	 * previous value, then the general onChange runs. The distributions already built in doCreate
	 * keep the value they were queried with.
	 */
	public void set_luTypeID(int _newVal)
	{
		if( _newVal == this.luTypeID ) return;
		int _oldVal = this.luTypeID;
		this.luTypeID = _newVal;
		onChange_luTypeID_xjal(_oldVal);
		onChange();
	}

	/**
	 * Passes the current value as the "old" value, so the hook sees no difference between old and
	 * new.
	 */
	protected void onChange_luTypeID()
	{
		onChange_luTypeID_xjal(luTypeID);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_luTypeID_xjal( int oldValue ) {}

	/**
	 * Bound into the rimpull and retard queries, the three pass-table queries and the six HU
	 * random_delays queries in doCreate.
	 */
	public int huTypeID;

	@AnyLogicInternalCodegenAPI
	public int _huTypeID_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_huTypeID(int _newVal)
	{
		if( _newVal == this.huTypeID ) return;
		int _oldVal = this.huTypeID;
		this.huTypeID = _newVal;
		onChange_huTypeID_xjal(_oldVal);
		onChange();
	}

	protected void onChange_huTypeID()
	{
		onChange_huTypeID_xjal(huTypeID);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_huTypeID_xjal( int oldValue ) {}

	/**
	 * Only the three pass-table queries use this id. It takes part in none of the random_delays or
	 * hu_rimpull lookups.
	 */
	public int materialTypeID;

	@AnyLogicInternalCodegenAPI
	public int _materialTypeID_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_materialTypeID(int _newVal)
	{
		if( _newVal == this.materialTypeID ) return;
		int _oldVal = this.materialTypeID;
		this.materialTypeID = _newVal;
		onChange_materialTypeID_xjal(_oldVal);
		onChange();
	}

	protected void onChange_materialTypeID()
	{
		onChange_materialTypeID_xjal(materialTypeID);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_materialTypeID_xjal( int oldValue ) {}

	public double maxQuan;

	@AnyLogicInternalCodegenAPI
	public double _maxQuan_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_maxQuan(double _newVal)
	{
		// The check uses ==, so NaN never equals itself. Setting NaN always passes through and
		// fires both hooks, even when the field already holds NaN.
		if( _newVal == this.maxQuan ) return;
		double _oldVal = this.maxQuan;
		this.maxQuan = _newVal;
		onChange_maxQuan_xjal(_oldVal);
		onChange();
	}

	protected void onChange_maxQuan()
	{
		onChange_maxQuan_xjal(maxQuan);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_maxQuan_xjal( double oldValue ) {}

	public double spotTimeProbability;

	@AnyLogicInternalCodegenAPI
	public double _spotTimeProbability_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_spotTimeProbability(double _newVal)
	{
		if( _newVal == this.spotTimeProbability ) return;
		double _oldVal = this.spotTimeProbability;
		this.spotTimeProbability = _newVal;
		onChange_spotTimeProbability_xjal(_oldVal);
		onChange();
	}

	protected void onChange_spotTimeProbability()
	{
		onChange_spotTimeProbability_xjal(spotTimeProbability);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_spotTimeProbability_xjal( double oldValue ) {}

	public double spotTimeSigma;

	@AnyLogicInternalCodegenAPI
	public double _spotTimeSigma_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_spotTimeSigma(double _newVal)
	{
		if( _newVal == this.spotTimeSigma ) return;
		double _oldVal = this.spotTimeSigma;
		this.spotTimeSigma = _newVal;
		onChange_spotTimeSigma_xjal(_oldVal);
		onChange();
	}

	protected void onChange_spotTimeSigma()
	{
		onChange_spotTimeSigma_xjal(spotTimeSigma);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_spotTimeSigma_xjal( double oldValue ) {}

	public double spotTimeMean;

	@AnyLogicInternalCodegenAPI
	public double _spotTimeMean_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_spotTimeMean(double _newVal)
	{
		if( _newVal == this.spotTimeMean ) return;
		double _oldVal = this.spotTimeMean;
		this.spotTimeMean = _newVal;
		onChange_spotTimeMean_xjal(_oldVal);
		onChange();
	}

	protected void onChange_spotTimeMean()
	{
		onChange_spotTimeMean_xjal(spotTimeMean);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_spotTimeMean_xjal( double oldValue ) {}

	/**
	 * Writes the fields directly rather than through the setters, so no change hooks fire. All
	 * seven parameters return to zero.
	 */
	@Override
	public void setParametersToDefaultValues()
	{
		super.setParametersToDefaultValues();
		this.luTypeID = _luTypeID_DefaultValue_xjal();
		this.huTypeID = _huTypeID_DefaultValue_xjal();
		this.materialTypeID = _materialTypeID_DefaultValue_xjal();
		this.maxQuan = _maxQuan_DefaultValue_xjal();
		this.spotTimeProbability = _spotTimeProbability_DefaultValue_xjal();
		this.spotTimeSigma = _spotTimeSigma_DefaultValue_xjal();
		this.spotTimeMean = _spotTimeMean_DefaultValue_xjal();
	}

	/**
	 * With _notifyChange true, the value goes through the setter and its hooks. Otherwise only the
	 * field is written. The value must be a Number: a null value fails on unboxing and any other
	 * type fails the cast. intValue truncates, so 3.7 passed for luTypeID is stored as 3. Names
	 * not listed here go to the superclass.
	 */
	@Override
	public boolean setParameter(String _parameterName, Object _newValue, boolean _notifyChange)
	{
		switch( _parameterName )
		{
			case "luTypeID":
				if( _notifyChange )
				{
					set_luTypeID(((Number)_newValue).intValue());
				}
				else
				{
					this.luTypeID = ((Number)_newValue).intValue();
				}
				return true;
			case "huTypeID":
				if( _notifyChange )
				{
					set_huTypeID(((Number)_newValue).intValue());
				}
				else
				{
					this.huTypeID = ((Number)_newValue).intValue();
				}
				return true;
			case "materialTypeID":
				if( _notifyChange )
				{
					set_materialTypeID(((Number)_newValue).intValue());
				}
				else
				{
					this.materialTypeID = ((Number)_newValue).intValue();
				}
				return true;
			case "maxQuan":
				if( _notifyChange )
				{
					set_maxQuan(((Number)_newValue).doubleValue());
				}
				else
				{
					this.maxQuan = ((Number)_newValue).doubleValue();
				}
				return true;
			case "spotTimeProbability":
				if( _notifyChange )
				{
					set_spotTimeProbability(((Number)_newValue).doubleValue());
				}
				else
				{
					this.spotTimeProbability = ((Number)_newValue).doubleValue();
				}
				return true;
			case "spotTimeSigma":
				if( _notifyChange )
				{
					set_spotTimeSigma(((Number)_newValue).doubleValue());
				}
				else
				{
					this.spotTimeSigma = ((Number)_newValue).doubleValue();
				}
				return true;
			case "spotTimeMean":
				if( _notifyChange )
				{
					set_spotTimeMean(((Number)_newValue).doubleValue());
				}
				else
				{
					this.spotTimeMean = ((Number)_newValue).doubleValue();
				}
				return true;
			default:
				return super.setParameter(_parameterName, _newValue, _notifyChange);
		}
	}

	/**
	 * Primitives are boxed as Integer or Double. The unchecked cast to T means a caller expecting
	 * the wrong type fails where the result is used, not here.
	 */
	@Override
	public <T> T getParameter(String _parameterName)
	{
		switch( _parameterName )
		{
			case "luTypeID":
				return (T)(Object)this.luTypeID;
			case "huTypeID":
				return (T)(Object)this.huTypeID;
			case "materialTypeID":
				return (T)(Object)this.materialTypeID;
			case "maxQuan":
				return (T)(Object)this.maxQuan;
			case "spotTimeProbability":
				return (T)(Object)this.spotTimeProbability;
			case "spotTimeSigma":
				return (T)(Object)this.spotTimeSigma;
			case "spotTimeMean":
				return (T)(Object)this.spotTimeMean;
			default:
				return super.getParameter(_parameterName);
		}
	}

	@AnyLogicInternalCodegenAPI
	private static String[] parameterNames;
	/**
	 * Built on the first call and cached in a static field, so every instance shares one array.
	 * The superclass names come first, followed by these seven in declaration order.
	 */
	@Override
	public String[] getParameterNames()
	{
		if( parameterNames == null )
		{
			List<String> list = new ArrayList<>(Arrays.asList(super.getParameterNames()));
			list.add("luTypeID");
			list.add("huTypeID");
			list.add("materialTypeID");
			list.add("maxQuan");
			list.add("spotTimeProbability");
			list.add("spotTimeSigma");
			list.add("spotTimeMean");
			parameterNames = list.toArray(new String[list.size()]);
		}
		return parameterNames;
	}

	// one-time calculation and reuse of element descriptors - array of properties for elements such as populations, variables, etc.
	@AnyLogicInternalCodegenAPI
	private static Map<String, IElementDescriptor> elementDescriptors = createElementDescriptors(DistributionHolder.class);

	@AnyLogicInternalCodegenAPI
	public Map<String, IElementDescriptor> getElementDesciptors()
	{
		return elementDescriptors;
	}

	/**
	 * A static field, so every DistributionHolder shares this one Scale of 10.0.
	 */
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final Scale scale = new Scale(10.0);

	@AnyLogicInternalCodegenAPI protected static final int _STATECHART_COUNT_xjal = 0;

	public Scale getScale()
	{
		return scale;
	}
	/**
	 * Built in doCreate from the force and speed rows of hu_rimpull where is_retard is false. It
	 * stays null until then, unless it is assigned beforehand.
	 */
	public TableFunction rimpull;

	/**
	 * Delegates to the table function, which interpolates linearly between rows. With
	 * OUTOFRANGE_NEAREST, an argument beyond the table gives the value at the nearest end instead
	 * of extrapolating.
	 */
	public final double rimpull( double x )
	{
		return rimpull.get(x);
	}

	/**
	 * Built from the same hu_rimpull query as rimpull, but with is_retard true, for the same
	 * huTypeID.
	 */
	public TableFunction retard;

	public final double retard( double x )
	{
		return retard.get(x);
	}

	/**
	 * Built from the pass_counts rows matching all three type ids, read as a PDF with linear
	 * interpolation between points.
	 */
	public CustomDistribution passCountDistribution;
	/**
	 * Each call draws a fresh random sample rather than returning a stored value.
	 */
	public double passCountDistribution()
	{
		return passCountDistribution.get();
	}

	public CustomDistribution passTimeDistribution;
	public double passTimeDistribution()
	{
		return passTimeDistribution.get();
	}

	public CustomDistribution passQuanDistribution;
	public double passQuanDistribution()
	{
		return passQuanDistribution.get();
	}

	/**
	 * The six hu*Distribution fields share the random_delays table. They are filtered by huTypeID,
	 * group "HU" and the delay type code that matches their name.
	 */
	public CustomDistribution huTBFDistribution;
	public double huTBFDistribution()
	{
		return huTBFDistribution.get();
	}

	public CustomDistribution huTTRDistribution;
	public double huTTRDistribution()
	{
		return huTTRDistribution.get();
	}

	public CustomDistribution huTBDDistribution;
	public double huTBDDistribution()
	{
		return huTBDDistribution.get();
	}

	public CustomDistribution huTTDDistribution;
	public double huTTDDistribution()
	{
		return huTTDDistribution.get();
	}

	public CustomDistribution huTBSDistribution;
	public double huTBSDistribution()
	{
		return huTBSDistribution.get();
	}

	public CustomDistribution huTTSDistribution;
	public double huTTSDistribution()
	{
		return huTTSDistribution.get();
	}

	/**
	 * The six lu*Distribution fields mirror the HU ones, filtered by luTypeID and group "LU". The
	 * same numeric id in both groups therefore selects different rows.
	 */
	public CustomDistribution luTBFDistribution;
	public double luTBFDistribution()
	{
		return luTBFDistribution.get();
	}

	public CustomDistribution luTTRDistribution;
	public double luTTRDistribution()
	{
		return luTTRDistribution.get();
	}

	public CustomDistribution luTBDDistribution;
	public double luTBDDistribution()
	{
		return luTBDDistribution.get();
	}

	public CustomDistribution luTTDDistribution;
	public double luTTDDistribution()
	{
		return luTTDDistribution.get();
	}

	public CustomDistribution luTBSDistribution;
	public double luTBSDistribution()
	{
		return luTBSDistribution.get();
	}

	public CustomDistribution luTTSDistribution;
	public double luTTSDistribution()
	{
		return luTTSDistribution.get();
	}

	/**
	 * A view area at the origin, 1000 by 800 in size, registered under "_origin_VA".
	 */
	public ViewArea _origin_VA = new ViewArea(this, "[Origin]", 0.0, 0.0, 1000.0, 800.0);
	
	@AnyLogicInternalCodegenAPI
	@Override
	public int getViewAreas(Map<String, ViewArea> _viewAreas) 
	{
		if( _viewAreas != null )
		{
			_viewAreas.put("_origin_VA", _origin_VA);
		}
		return 1+super.getViewAreas(_viewAreas);
	}

	@AnyLogicInternalCodegenAPI
	public boolean isPublicPresentationDefined()
	{
		return false ;
	}

	@Override
	@AnyLogicInternalCodegenAPI public boolean isEmbeddedAgentPresentationVisible( Agent agent ) {
		return super.isEmbeddedAgentPresentationVisible(agent);
	}

	@AnyLogicInternalCodegenAPI protected static final int _SHAPE_NEXT_ID_xjal = 1;
	protected Level level;
	private Level[] levels;

	/**
	 * Adds an empty element array, so the level holds no shapes. The level must already exist,
	 * which instantiatePersistentElements ensures.
	 */
	@AnyLogicInternalCodegenAPI
	private void initializeLevel()
	{
		level.addAll(new LevelElement[]
		{
		});
		
	}

	public Level[] getLevels()
	{
		return levels;
	}
	protected ShapeTopLevelPresentationGroup presentation;

	@AnyLogicInternalCodegenAPI
	private void createPersistentElementsBP0()
	{
	}
	protected ShapeModelElementsGroup icon;

	@AnyLogicInternalCodegenAPI
	private void createPersistentElementsAP0()
	{
	}
	/**
	 * Creates the level and the levels array that getLevels returns. doCreate later calls
	 * initializeLevel and level.initialize, which both fail if this has not run.
	 */
	private void instantiatePersistentElements()
	{
		level = new Level(this, "level", SHAPE_DRAW_2D3D, 0, true, true) ;
		levels = new Level[]{level}; 
		createPersistentElementsBP0();
	}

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
	 * Builds the level and the main reference immediately, unlike the two constructors without an
	 * engine.
	 */
	public DistributionHolder(Engine _engine, Agent _owner, AgentList<? extends DistributionHolder> _ownerPopulation)
	{
		super(_engine, _owner, _ownerPopulation);

		instantiateBaseStructureThis();
	}

	/**
	 * The main reference depends on the owner, so it has to be recomputed whenever the owner
	 * changes.
	 */
	@Override
	@AnyLogicInternalCodegenAPI
	public void onOwnerChanged_xjal()
	{
		super.onOwnerChanged_xjal();
		setupReferences();
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void instantiateBaseStructure_xjal()
	{
		// This is the route by which agents made with the engine-less constructors get their level
		// and main reference.
		super.instantiateBaseStructure_xjal();
		instantiateBaseStructureThis();
	}

	@AnyLogicInternalCodegenAPI
	private void instantiateBaseStructureThis()
	{
		instantiatePersistentElements();
		setupReferences();
		
	}

	@AnyLogicInternalCodegenAPI
	private void setupReferences()
	{
		// Null when the owner is missing or is not a Main.
		main = get_Main();
	}

	/**
	 * Builds nothing. Parameters keep their Java defaults, and level stays null until
	 * instantiateBaseStructure_xjal runs.
	 */
	public DistributionHolder()
	{
	}

	/**
	 * Marks the parameters as set, then writes the fields directly, so no change hooks fire. The
	 * level is not created here.
	 */
	public DistributionHolder( int luTypeID, int huTypeID, int materialTypeID, double maxQuan, double spotTimeProbability, double spotTimeSigma, double spotTimeMean )
	{
		markParametersAreSet();
		this.luTypeID = luTypeID;
		this.huTypeID = huTypeID;
		this.materialTypeID = materialTypeID;
		this.maxQuan = maxQuan;
		this.spotTimeProbability = spotTimeProbability;
		this.spotTimeSigma = spotTimeSigma;
		this.spotTimeMean = spotTimeMean;
	}

	/**
	 * Each null check keeps a table or distribution that was already assigned before doCreate and
	 * skips its query. Queries bind the parameter values current at this moment. For example, with
	 * huTypeID 4, rimpull reads hu_type_id 4 with is_retard false, and retard reads the same id
	 * with is_retard true. Later setter calls do not rebuild anything.
	 */
	@Override
	@AnyLogicInternalCodegenAPI
	public void doCreate()
	{
		super.doCreate();
		if( rimpull == null )
		{
			rimpull = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT force, speed FROM hu_rimpull WHERE hu_type_id = ? AND is_retard = ?", huTypeID, false).buildTableFunction(TableFunction.INTERPOLATION_LINEAR, 1,TableFunction.OUTOFRANGE_NEAREST, 0);
		}
		if( retard == null )
		{
			retard = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT force, speed FROM hu_rimpull WHERE hu_type_id = ? AND is_retard = ?", huTypeID, true).buildTableFunction(TableFunction.INTERPOLATION_LINEAR, 1,TableFunction.OUTOFRANGE_NEAREST, 0);
		}
		if( passCountDistribution == null )
		{
			// The pass tables are keyed on the combination of all three ids, bound in the order
			// lu, hu, material to match the placeholders.
			passCountDistribution = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT pass_count, rate FROM pass_counts WHERE lu_type_id = ? AND hu_type_id = ? AND material_type_id = ?", luTypeID, huTypeID, materialTypeID).setOwner(this).buildCustomDistribution("PDF", CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR);
		}
		if( passTimeDistribution == null )
		{
			passTimeDistribution = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT pass_time, rate FROM pass_time WHERE lu_type_id = ? AND hu_type_id = ? AND material_type_id = ?", luTypeID, huTypeID, materialTypeID).setOwner(this).buildCustomDistribution("PDF", CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR);
		}
		if( passQuanDistribution == null )
		{
			passQuanDistribution = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT quan, rate FROM pass_quan WHERE lu_type_id = ? AND hu_type_id = ? AND material_type_id = ?", luTypeID, huTypeID, materialTypeID).setOwner(this).buildCustomDistribution("PDF", CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR);
		}
		if( huTBFDistribution == null )
		{
			// The placeholders bind, in order, the reference type id, the delay type code and the
			// group. Swapping the last two would match no intended rows.
			huTBFDistribution = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT time, rate FROM random_delays WHERE reference_type_id = ? AND delay_type = ? AND reference_group = ?", huTypeID, "TBF", "HU").setOwner(this).buildCustomDistribution("PDF", CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR);
		}
		if( huTTRDistribution == null )
		{
			huTTRDistribution = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT time, rate FROM random_delays WHERE reference_type_id = ? AND delay_type = ? AND reference_group = ?", huTypeID, "TTR", "HU").setOwner(this).buildCustomDistribution("PDF", CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR);
		}
		if( huTBDDistribution == null )
		{
			huTBDDistribution = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT time, rate FROM random_delays WHERE reference_type_id = ? AND delay_type = ? AND reference_group = ?", huTypeID, "TBD", "HU").setOwner(this).buildCustomDistribution("PDF", CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR);
		}
		if( huTTDDistribution == null )
		{
			huTTDDistribution = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT time, rate FROM random_delays WHERE reference_type_id = ? AND delay_type = ? AND reference_group = ?", huTypeID, "TTD", "HU").setOwner(this).buildCustomDistribution("PDF", CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR);
		}
		if( huTBSDistribution == null )
		{
			huTBSDistribution = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT time, rate FROM random_delays WHERE reference_type_id = ? AND delay_type = ? AND reference_group = ?", huTypeID, "TBS", "HU").setOwner(this).buildCustomDistribution("PDF", CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR);
		}
		if( huTTSDistribution == null )
		{
			huTTSDistribution = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT time, rate FROM random_delays WHERE reference_type_id = ? AND delay_type = ? AND reference_group = ?", huTypeID, "TTS", "HU").setOwner(this).buildCustomDistribution("PDF", CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR);
		}
		if( luTBFDistribution == null )
		{
			// Identical to the HU block except for luTypeID and group "LU", so edits to one block
			// usually need mirroring in the other.
			luTBFDistribution = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT time, rate FROM random_delays WHERE reference_type_id = ? AND delay_type = ? AND reference_group = ?", luTypeID, "TBF", "LU").setOwner(this).buildCustomDistribution("PDF", CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR);
		}
		if( luTTRDistribution == null )
		{
			luTTRDistribution = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT time, rate FROM random_delays WHERE reference_type_id = ? AND delay_type = ? AND reference_group = ?", luTypeID, "TTR", "LU").setOwner(this).buildCustomDistribution("PDF", CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR);
		}
		if( luTBDDistribution == null )
		{
			luTBDDistribution = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT time, rate FROM random_delays WHERE reference_type_id = ? AND delay_type = ? AND reference_group = ?", luTypeID, "TBD", "LU").setOwner(this).buildCustomDistribution("PDF", CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR);
		}
		if( luTTDDistribution == null )
		{
			luTTDDistribution = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT time, rate FROM random_delays WHERE reference_type_id = ? AND delay_type = ? AND reference_group = ?", luTypeID, "TTD", "LU").setOwner(this).buildCustomDistribution("PDF", CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR);
		}
		if( luTBSDistribution == null )
		{
			luTBSDistribution = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT time, rate FROM random_delays WHERE reference_type_id = ? AND delay_type = ? AND reference_group = ?", luTypeID, "TBS", "LU").setOwner(this).buildCustomDistribution("PDF", CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR);
		}
		if( luTTSDistribution == null )
		{
			luTTSDistribution = new TableElementDatabaseBuilder(this).setSqlQuery("SELECT time, rate FROM random_delays WHERE reference_type_id = ? AND delay_type = ? AND reference_group = ?", luTypeID, "TTS", "LU").setOwner(this).buildCustomDistribution("PDF", CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR);
		}
		setupPlainVariablesDistributionHolder();
		createPersistentElementsAP0();
		// The level is filled and initialised before the presentation group wraps it, so the group
		// receives a ready level.
		initializeLevel();
		level.initialize();
		presentation = new ShapeTopLevelPresentationGroup(this, true, 0, 0, 0, 0, new Object[]{ level });
		// The icon's descriptors are read from an element property keyed by the class's qualified
		// name plus ".icon".
		icon = new ShapeModelElementsGroup(this,(ModelElementDescriptor[])getElementProperty("lanvofen.DistributionHolder.icon", "modelElementDescriptors"));
		icon.setIconOffsets( 0.0,  0.0);
		// This runs after every table, distribution and presentation object exists, so
		// initial-condition setup can use them.
		setupInitialConditions_xjal(DistributionHolder.class);
		createPersistentElementsBS0();
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void doStart()
	{
		super.doStart();
	}

	@AnyLogicInternalCodegenAPI
	public void setupPlainVariables_xjal()
	{
		setupPlainVariablesDistributionHolder();
	}

	@AnyLogicInternalCodegenAPI
	private void setupPlainVariablesDistributionHolder()
	{
	}

	@AnyLogicInternalCodegenAPI
	private void createPersistentElementsBS0()
	{
	}

	/**
	 * Returns null instead of throwing when the owner is absent or of another type.
	 */
	public Main get_Main()
	{
		Agent _owner = getOwner();
		return _owner instanceof Main ?(Main)_owner:null;
	}

	/**
	 * Marked transient, and the annotation asks for it to be serialised as a reference rather than
	 * a copy. It is refreshed by setupReferences.
	 */
	@AnyLogicCustomSerialization(AnyLogicCustomSerializationMode.REFERENCE)
	public transient Main main;

	/**
	 * A static field, so every instance's connections share one black, solid, arrowless line
	 * style.
	 */
	@AnyLogicInternalCodegenAPI
	public static LinkToAgentAnimationSettings _connections_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(false,UtilitiesColor.black,1.0,LINE_STYLE_SOLID,ARROW_NONE,0.0);

	/**
	 * Link collection returned by getLinkToAgentStandard_xjal and drawn in drawLinksToAgents.
	 */
	public LinkToAgentCollection<Agent, Agent> connections = new LinkToAgentStandardImpl(this,_connections_commonAnimationSettings_xjal);
	public LinkToAgentCollection<? extends Agent, ? extends Agent> getLinkToAgentStandard_xjal(){
		return connections;
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void drawLinksToAgents(boolean _first, LinkToAgentAnimator _animator){
		super.drawLinksToAgents(_first, _animator);
		// Drawn only when _first is true. On other passes, only the superclass's links are drawn.
		if (_first) _animator.drawLink(this, this.connections,true, true);
	}

	@Override
	public AgentList<? extends DistributionHolder> getPopulation()
	{
		// Narrows the superclass result with an unchecked cast, so the list is only as typed as
		// the population the agent was created in.
		return (AgentList<? extends DistributionHolder>)super.getPopulation();
	}

	@Override
	public List<? extends DistributionHolder> agentsInRange(final double _range)
	{
		// Narrows the superclass result with an unchecked cast, just as getPopulation does.
		return (List<? extends DistributionHolder>)super.agentsInRange(_range);
	}

	@AnyLogicInternalCodegenAPI private static final long serialVersionUID = 756650132075897270L;

	/**
	 * Returns false for every logging type, so this agent is excluded from database logging.
	 */
	@AnyLogicInternalCodegenAPI
	public boolean isLoggingToDB(LoggingType loggingType)
	{
		return false;
	}

}
