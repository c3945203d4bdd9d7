/*
 * Represents one loading site in an AnyLogic mining model. It holds the site's parameters, such as
 * position, capacity, material count and stripping ratio, along with running per-material
 * quantities. When a HaulUnit is served, setHUVariables takes the material type from the
 * LoadUnit's current schedule and calls setTimesNQuan. That call draws the loading time, spot time
 * and load quantity from the matching DistributionHolder in main. setHUVariables then picks a
 * primary or secondary DumpLocation and debits the remaining, moved, stripping and exposed totals.
 * check4LUMove applies the same depletion test to a material and tells every LoadUnit scheduled
 * here for it to re-evaluate. Parameters can also be read and written by name, and the setters
 * fire change hooks only when the value actually differs.
 */
package lanvofen;

import com.anylogic.engine.AbstractLinkToAgent;
import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomSerialization;
import com.anylogic.engine.AnyLogicCustomSerializationMode;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.LinkToAgentCollection;
import com.anylogic.engine.LinkToAgentCollectionImpl;
import com.anylogic.engine.LinkToAgentStandardImpl;
import com.anylogic.engine.Scale;
import com.anylogic.engine.UtilitiesCollection;
import com.anylogic.engine.database.LoggingType;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.LevelElement;
import com.anylogic.engine.markup.Node;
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

@SuppressWarnings({"raw", "StringEquality", "unused", "rawtypes"})
public class LoadLocation extends Agent
{

	public int locationID;
	public String locationName;
	public int maxNumLUs;
	public double easting;
	public double northing;
	public double elevation;
	public int nodeID;
	// Stored and exposed by name only; none of this class's load or dump logic reads it.
	public boolean isStockpile;
	public int dumpLocID;
	public Node locationNode;
	public DumpLocation dumpLoc;
	public int numMaterialTypes;
	// Controls the stripping and exposed accounting. With a value of 0.0 or below, the exposed
	// quantity is never changed and never blocks a load.
	public double strippingRatio;
	// Read and written only through the parameter machinery; the exposed quantity starts from 0.0
	// in setupPlainVariables_LoadLocation_xjal, not from this value.
	public double initialExposedQuan;
	// Changes only whether "Not SR Based" is traced in setHUVariables; the material is taken from
	// the schedule either way.
	public boolean srBased;

	// Indexed by material type id. setHUVariables uses this entry when its checkIfCanAcceptMore
	// returns true, so the array must cover every id a schedule can carry.
	public DumpLocation[] primaryMaterialDestination;

	// Indexed like primaryMaterialDestination; it is the fallback whenever the primary entry for
	// that material refuses more.
	public DumpLocation[] secondaryMaterialDestination;

	// Remaining quantity per material type id. A value at or below 0.0 makes setTimesNQuan set a
	// zero load and makes check4LUMove send the load units away.
	public double[] currentMaterialQuan;

	// Running total hauled per material type id; it only ever grows, by each haul unit's loadQuan.
	public double[] movedMaterialQuan;

	public double currentTotalQuan;
	// Per material type id: true if loading that material exposes more of the other material. This
	// flips which branch of the stripping accounting applies.
	public boolean[] materialIsStripping;
	// Reduced by every load of a stripping material while strippingRatio is above 0.0; nothing in
	// this class adds to it.
	public double currentTotalStripping;
	// Grows by loadQuan / strippingRatio on stripping loads and shrinks by loadQuan on other
	// loads. At or below 0.0 it blocks non-stripping loads.
	public double currentExposedQuan;
	public double movedTotalQuan;
	// Reset to 0 in setupPlainVariables_LoadLocation_xjal; this class does not change it after
	// that.
	public int currentNumLUs;

	// Each _X_DefaultValue_xjal method supplies the value that setParametersToDefaultValues writes
	// straight into the field, without firing any hook.
	@AnyLogicInternalCodegenAPI
	public int _locationID_DefaultValue_xjal()
	{
		return 0;
	}

	// Every set_X method follows the same order. An equal value returns early with no hooks.
	// Otherwise the field is assigned before onChange_X_xjal receives the previous value, so the
	// hook sees both old and new, and then the agent-level onChange runs.
	public void set_locationID(final int value)
	{
		if( value == locationID )
			return;
		final int oldValue = locationID;
		locationID = value;
		onChange_locationID_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_locationID()
	{
		// Passes the current value as the "old" argument, so an override of
		// onChange_locationID_xjal cannot tell this call from a real change by its argument alone.
		onChange_locationID_xjal( locationID );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_locationID_xjal( int oldValue )
	{
	}


	@AnyLogicInternalCodegenAPI
	public String _locationName_DefaultValue_xjal()
	{
		return null;
	}

	public void set_locationName(final String value)
	{
		// This is reference comparison: a different String object with the same text still counts
		// as a change and fires both hooks.
		if( value == locationName )
			return;
		final String oldValue = locationName;
		locationName = value;
		onChange_locationName_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_locationName()
	{
		onChange_locationName_xjal( locationName );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_locationName_xjal( String oldValue )
	{
	}


	@AnyLogicInternalCodegenAPI
	public int _maxNumLUs_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_maxNumLUs(final int value)
	{
		if( value == maxNumLUs )
			return;
		final int oldValue = maxNumLUs;
		maxNumLUs = value;
		onChange_maxNumLUs_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_maxNumLUs()
	{
		onChange_maxNumLUs_xjal( maxNumLUs );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_maxNumLUs_xjal( int oldValue )
	{
	}


	@AnyLogicInternalCodegenAPI
	public double _easting_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_easting(final double value)
	{
		// For doubles, == means NaN never equals itself, so setting NaN always runs the hooks,
		// even when the field already holds NaN.
		if( value == easting )
			return;
		final double oldValue = easting;
		easting = value;
		onChange_easting_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_easting()
	{
		onChange_easting_xjal( easting );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_easting_xjal( double oldValue )
	{
	}


	@AnyLogicInternalCodegenAPI
	public double _northing_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_northing(final double value)
	{
		if( value == northing )
			return;
		final double oldValue = northing;
		northing = value;
		onChange_northing_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_northing()
	{
		onChange_northing_xjal( northing );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_northing_xjal( double oldValue )
	{
	}


	@AnyLogicInternalCodegenAPI
	public double _elevation_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_elevation(final double value)
	{
		if( value == elevation )
			return;
		final double oldValue = elevation;
		elevation = value;
		onChange_elevation_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_elevation()
	{
		onChange_elevation_xjal( elevation );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_elevation_xjal( double oldValue )
	{
	}


	@AnyLogicInternalCodegenAPI
	public int _nodeID_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_nodeID(final int value)
	{
		if( value == nodeID )
			return;
		final int oldValue = nodeID;
		nodeID = value;
		onChange_nodeID_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_nodeID()
	{
		onChange_nodeID_xjal( nodeID );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_nodeID_xjal( int oldValue )
	{
	}


	@AnyLogicInternalCodegenAPI
	public boolean _isStockpile_DefaultValue_xjal()
	{
		return false;
	}

	public void set_isStockpile(final boolean value)
	{
		if( value == isStockpile )
			return;
		final boolean oldValue = isStockpile;
		isStockpile = value;
		onChange_isStockpile_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_isStockpile()
	{
		onChange_isStockpile_xjal( isStockpile );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_isStockpile_xjal( boolean oldValue )
	{
	}


	@AnyLogicInternalCodegenAPI
	public int _dumpLocID_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_dumpLocID(final int value)
	{
		if( value == dumpLocID )
			return;
		final int oldValue = dumpLocID;
		dumpLocID = value;
		onChange_dumpLocID_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_dumpLocID()
	{
		onChange_dumpLocID_xjal( dumpLocID );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_dumpLocID_xjal( int oldValue )
	{
	}


	@AnyLogicInternalCodegenAPI
	public Node _locationNode_DefaultValue_xjal()
	{
		return null;
	}

	public void set_locationNode(final Node value)
	{
		// Reference identity decides here as well; the same Node instance is ignored, any other
		// instance is a change.
		if( value == locationNode )
			return;
		final Node oldValue = locationNode;
		locationNode = value;
		onChange_locationNode_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_locationNode()
	{
		onChange_locationNode_xjal( locationNode );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_locationNode_xjal( Node oldValue )
	{
	}


	@AnyLogicInternalCodegenAPI
	public DumpLocation _dumpLoc_DefaultValue_xjal()
	{
		return null;
	}

	public void set_dumpLoc(final DumpLocation value)
	{
		if( value == dumpLoc )
			return;
		final DumpLocation oldValue = dumpLoc;
		dumpLoc = value;
		onChange_dumpLoc_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_dumpLoc()
	{
		onChange_dumpLoc_xjal( dumpLoc );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_dumpLoc_xjal( DumpLocation oldValue )
	{
	}


	@AnyLogicInternalCodegenAPI
	public int _numMaterialTypes_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_numMaterialTypes(final int value)
	{
		if( value == numMaterialTypes )
			return;
		final int oldValue = numMaterialTypes;
		numMaterialTypes = value;
		onChange_numMaterialTypes_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_numMaterialTypes()
	{
		onChange_numMaterialTypes_xjal( numMaterialTypes );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_numMaterialTypes_xjal( int oldValue )
	{
	}


	@AnyLogicInternalCodegenAPI
	public double _strippingRatio_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_strippingRatio(final double value)
	{
		if( value == strippingRatio )
			return;
		final double oldValue = strippingRatio;
		strippingRatio = value;
		onChange_strippingRatio_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_strippingRatio()
	{
		onChange_strippingRatio_xjal( strippingRatio );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_strippingRatio_xjal( double oldValue )
	{
	}


	@AnyLogicInternalCodegenAPI
	public double _initialExposedQuan_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_initialExposedQuan(final double value)
	{
		if( value == initialExposedQuan )
			return;
		final double oldValue = initialExposedQuan;
		initialExposedQuan = value;
		onChange_initialExposedQuan_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_initialExposedQuan()
	{
		onChange_initialExposedQuan_xjal( initialExposedQuan );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_initialExposedQuan_xjal( double oldValue )
	{
	}


	@AnyLogicInternalCodegenAPI
	public boolean _srBased_DefaultValue_xjal()
	{
		return false;
	}

	public void set_srBased(final boolean value)
	{
		if( value == srBased )
			return;
		final boolean oldValue = srBased;
		srBased = value;
		onChange_srBased_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_srBased()
	{
		onChange_srBased_xjal( srBased );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_srBased_xjal( boolean oldValue )
	{
	}


	// Writes the defaults directly into the fields after the base class resets its own, so no
	// onChange hooks fire during the reset.
	@Override
	public void setParametersToDefaultValues()
	{
		super.setParametersToDefaultValues();
		locationID = _locationID_DefaultValue_xjal();
		locationName = _locationName_DefaultValue_xjal();
		maxNumLUs = _maxNumLUs_DefaultValue_xjal();
		easting = _easting_DefaultValue_xjal();
		northing = _northing_DefaultValue_xjal();
		elevation = _elevation_DefaultValue_xjal();
		nodeID = _nodeID_DefaultValue_xjal();
		isStockpile = _isStockpile_DefaultValue_xjal();
		dumpLocID = _dumpLocID_DefaultValue_xjal();
		locationNode = _locationNode_DefaultValue_xjal();
		dumpLoc = _dumpLoc_DefaultValue_xjal();
		numMaterialTypes = _numMaterialTypes_DefaultValue_xjal();
		strippingRatio = _strippingRatio_DefaultValue_xjal();
		initialExposedQuan = _initialExposedQuan_DefaultValue_xjal();
		srBased = _srBased_DefaultValue_xjal();
	}

	// Dispatches on the name's hashCode and confirms with equals, so two names sharing a hash
	// cannot be confused. Returns true once a field of this class is written; any other name goes
	// to the base class.
	@Override
	public boolean setParameter(final String name, final Object value, final boolean callOnChange)
	{
		final String key = name;
		switch( key.hashCode() )
		{
			case 1541836688:
				if( key.equals( "locationID" ) )
				{
					// With callOnChange the setter runs, with its equality check and hooks;
					// without it the field is overwritten silently.
					if( callOnChange )
						set_locationID( ((java.lang.Number)value).intValue() );
					else
						locationID = ((java.lang.Number)value).intValue();
					return true;
				}
				break;
			case -58479648:
				if( key.equals( "locationName" ) )
				{
					if( callOnChange )
						set_locationName( (String)value );
					else
						locationName = (String)value;
					return true;
				}
				break;
			case -719422136:
				if( key.equals( "maxNumLUs" ) )
				{
					if( callOnChange )
						set_maxNumLUs( ((java.lang.Number)value).intValue() );
					else
						maxNumLUs = ((java.lang.Number)value).intValue();
					return true;
				}
				break;
			case -1964615995:
				if( key.equals( "easting" ) )
				{
					if( callOnChange )
						set_easting( ((java.lang.Number)value).doubleValue() );
					else
						easting = ((java.lang.Number)value).doubleValue();
					return true;
				}
				break;
			case 1538323645:
				if( key.equals( "northing" ) )
				{
					if( callOnChange )
						set_northing( ((java.lang.Number)value).doubleValue() );
					else
						northing = ((java.lang.Number)value).doubleValue();
					return true;
				}
				break;
			case -4379043:
				if( key.equals( "elevation" ) )
				{
					if( callOnChange )
						set_elevation( ((java.lang.Number)value).doubleValue() );
					else
						elevation = ((java.lang.Number)value).doubleValue();
					return true;
				}
				break;
			case -1040171363:
				if( key.equals( "nodeID" ) )
				{
					if( callOnChange )
						set_nodeID( ((java.lang.Number)value).intValue() );
					else
						nodeID = ((java.lang.Number)value).intValue();
					return true;
				}
				break;
			case -1847640258:
				if( key.equals( "isStockpile" ) )
				{
					// Casting to Boolean unboxes, so a null value here throws NullPointerException
					// instead of storing false.
					if( callOnChange )
						set_isStockpile( (Boolean)value );
					else
						isStockpile = (Boolean)value;
					return true;
				}
				break;
			case -1372730681:
				if( key.equals( "dumpLocID" ) )
				{
					if( callOnChange )
						set_dumpLocID( ((java.lang.Number)value).intValue() );
					else
						dumpLocID = ((java.lang.Number)value).intValue();
					return true;
				}
				break;
			case -58466473:
				if( key.equals( "locationNode" ) )
				{
					if( callOnChange )
						set_locationNode( (com.anylogic.engine.markup.Node)value );
					else
						locationNode = (com.anylogic.engine.markup.Node)value;
					return true;
				}
				break;
			case 2009742508:
				if( key.equals( "dumpLoc" ) )
				{
					if( callOnChange )
						set_dumpLoc( (lanvofen.DumpLocation)value );
					else
						dumpLoc = (lanvofen.DumpLocation)value;
					return true;
				}
				break;
			case 334238124:
				if( key.equals( "numMaterialTypes" ) )
				{
					if( callOnChange )
						set_numMaterialTypes( ((java.lang.Number)value).intValue() );
					else
						numMaterialTypes = ((java.lang.Number)value).intValue();
					return true;
				}
				break;
			case -776409695:
				if( key.equals( "strippingRatio" ) )
				{
					if( callOnChange )
						set_strippingRatio( ((java.lang.Number)value).doubleValue() );
					else
						strippingRatio = ((java.lang.Number)value).doubleValue();
					return true;
				}
				break;
			case -910931795:
				if( key.equals( "initialExposedQuan" ) )
				{
					if( callOnChange )
						set_initialExposedQuan( ((java.lang.Number)value).doubleValue() );
					else
						initialExposedQuan = ((java.lang.Number)value).doubleValue();
					return true;
				}
				break;
			case -1983580012:
				if( key.equals( "srBased" ) )
				{
					if( callOnChange )
						set_srBased( (Boolean)value );
					else
						srBased = (Boolean)value;
					return true;
				}
				break;
		}
		return super.setParameter( name, value, callOnChange );
	}

	// Returns primitives boxed through valueOf and references as they are. The unchecked cast to T
	// fails only where the caller uses the result as the wrong type.
	@Override
	@SuppressWarnings("unchecked")
	public <T> T getParameter(final String name)
	{

		final String key = name;
		switch( key.hashCode() )
		{
			case 1541836688:
				if( key.equals( "locationID" ) )
					return (T)Integer.valueOf( locationID );
				break;
			case -58479648:
				if( key.equals( "locationName" ) )
					return (T)locationName;
				break;
			case -719422136:
				if( key.equals( "maxNumLUs" ) )
					return (T)Integer.valueOf( maxNumLUs );
				break;
			case -1964615995:
				if( key.equals( "easting" ) )
					return (T)Double.valueOf( easting );
				break;
			case 1538323645:
				if( key.equals( "northing" ) )
					return (T)Double.valueOf( northing );
				break;
			case -4379043:
				if( key.equals( "elevation" ) )
					return (T)Double.valueOf( elevation );
				break;
			case -1040171363:
				if( key.equals( "nodeID" ) )
					return (T)Integer.valueOf( nodeID );
				break;
			case -1847640258:
				if( key.equals( "isStockpile" ) )
					return (T)Boolean.valueOf( isStockpile );
				break;
			case -1372730681:
				if( key.equals( "dumpLocID" ) )
					return (T)Integer.valueOf( dumpLocID );
				break;
			case -58466473:
				if( key.equals( "locationNode" ) )
					return (T)locationNode;
				break;
			case 2009742508:
				if( key.equals( "dumpLoc" ) )
					return (T)dumpLoc;
				break;
			case 334238124:
				if( key.equals( "numMaterialTypes" ) )
					return (T)Integer.valueOf( numMaterialTypes );
				break;
			case -776409695:
				if( key.equals( "strippingRatio" ) )
					return (T)Double.valueOf( strippingRatio );
				break;
			case -910931795:
				if( key.equals( "initialExposedQuan" ) )
					return (T)Double.valueOf( initialExposedQuan );
				break;
			case -1983580012:
				if( key.equals( "srBased" ) )
					return (T)Boolean.valueOf( srBased );
				break;
		}
		return super.getParameter( name );
	}

	@AnyLogicInternalCodegenAPI
	private static String[] _parameterNames_xjal;

	// Builds the list once: the base class's names followed by this class's 15 in declaration
	// order. The result is kept in a static field, so every later call and every instance gets the
	// same array object.
	@Override
	public String[] getParameterNames()
	{
		String[] result = _parameterNames_xjal;
		if( result == null )
		{
			final List<String> list = new ArrayList<String>( Arrays.asList( super.getParameterNames() ) );
			list.add( "locationID" );
			list.add( "locationName" );
			list.add( "maxNumLUs" );
			list.add( "easting" );
			list.add( "northing" );
			list.add( "elevation" );
			list.add( "nodeID" );
			list.add( "isStockpile" );
			list.add( "dumpLocID" );
			list.add( "locationNode" );
			list.add( "dumpLoc" );
			list.add( "numMaterialTypes" );
			list.add( "strippingRatio" );
			list.add( "initialExposedQuan" );
			list.add( "srBased" );
			result = list.toArray( new String[ list.size() ] );
			_parameterNames_xjal = result;
		}
		return result;
	}

	// Built once for the class at load time and shared by all LoadLocation instances.
	@AnyLogicInternalCodegenAPI
	private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors( LoadLocation.class );

	@AnyLogicInternalCodegenAPI
	public Map<String, IElementDescriptor> getElementDesciptors()
	{
		return elementDesciptors_xjal;
	}

	@AnyLogicCustomProposalPriority( type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT )
	public static final Scale scale = new Scale( 10.0 );

	@AnyLogicInternalCodegenAPI
	protected static final int _STATECHART_COUNT_xjal = 0;

	public Scale getScale()
	{
		return scale;
	}

	// Runs the loading of one haul unit at this site. Back-references and the material id go onto
	// hu first, because setTimesNQuan looks up its distribution by hu.materialTypeID.
	void setHUVariables(final LoadUnit lu, final HaulUnit hu)
	{
		// Set before anything else so the haul unit points back to this site even if a later step
		// fails.
		hu.loadLocation = this;
		// Every branch below takes the material type from the load unit's current schedule.
		int mt = -1;
		// Both the single-material and multi-material paths set the same material and call
		// setTimesNQuan; only the tracing differs.
		if( numMaterialTypes > 1 )
		{
			if( srBased )
			{
				mt = lu.currentSchedule.materialTypeID;
				hu.materialTypeID = mt;
				setTimesNQuan( lu, hu );
			}
			else
			{
				traceln( "Not SR Based" );
				mt = lu.currentSchedule.materialTypeID;
				hu.materialTypeID = mt;
				setTimesNQuan( lu, hu );
			}
		}
		else
		{
			mt = lu.currentSchedule.materialTypeID;
			hu.materialTypeID = mt;
			setTimesNQuan( lu, hu );
		}
		// TODO ShutDown Mine if Destination Not Available
		// ASSUMPTION: When busy, Primary is available, when Primary is not available, any secondary is available 
		if( primaryMaterialDestination[ mt ].checkIfCanAcceptMore() )
		{
			// The primary destination for material mt is used whenever it reports it can accept
			// more.
			hu.dumpLocation = primaryMaterialDestination[ mt ];
		}
		else
		{
			hu.dumpLocation = secondaryMaterialDestination[ mt ];
		}
		// Must follow the destination choice, since the dumping node is copied from whichever
		// DumpLocation was picked.
		hu.dumpingNode = hu.dumpLocation.locationNode;
		// Uses the loadQuan set by setTimesNQuan. For example, 500 remaining and a load of 100
		// give 400 remaining and +100 moved. A zero load leaves all four totals unchanged.
		currentMaterialQuan[ mt ] -= hu.loadQuan;
		movedMaterialQuan[ mt ] += hu.loadQuan;
		currentTotalQuan -= hu.loadQuan;
		movedTotalQuan += hu.loadQuan;
		if( strippingRatio > 0.0 )
		{
			if( materialIsStripping[ mt ] )
			{
				currentTotalStripping -= hu.loadQuan;
				// Each stripped unit exposes 1 / strippingRatio units; with a ratio of 2.5, a load
				// of 100 adds 40 to the exposed quantity.
				currentExposedQuan += hu.loadQuan / strippingRatio;
			}
			else
			{
				// Can drop below zero: 30 exposed and a load of 100 leave -70, after which
				// setTimesNQuan gives zero for this kind of material until stripping raises it
				// above 0.0.
				currentExposedQuan -= hu.loadQuan;
			}
		}
	}

	// Fills in hu's loadingTime, spotTime and loadQuan. The timing comes from the first
	// DistributionHolder in main that matches the load unit type, haul unit type and material, or
	// from fixed fallbacks when none matches.
	void setTimesNQuan(final LoadUnit lu, final HaulUnit hu)
	{

		double quan = 0.0;
		int passCount;
		double passQuan;
		double passTime;
		DistributionHolder dst;
		// findFirst returns the first match in list order, so when two holders share the same type
		// triple, only the earlier one is ever used.
		dst = UtilitiesCollection.findFirst( main.distributionHolders,
				d -> d.luTypeID == lu.equipTypeID && d.huTypeID == hu.equipTypeID && d.materialTypeID == hu.materialTypeID );
		if( dst != null )
		{
			final double maxQuan = dst.maxQuan;

			// The sample is rounded to the nearest whole pass: 2.4 gives 2, 2.5 gives 3.
			passCount = Math.round( (float)dst.passCountDistribution() );
			// A sample that rounds to zero is traced and redrawn until the count is non-zero.
			while( passCount == 0 )
			{
				traceln( time() + ":Zero Pass Count-LU:" + lu.equipID + "HU:" + hu.equipID + "MT:" + hu.materialTypeID + "LL:" + locationID );
				passCount = Math.round( (float)dst.passCountDistribution() );
			}
			passQuan = dst.passQuanDistribution();
			passTime = dst.passTimeDistribution();
			if( passCount > 1 )
			{
				// Drops at most one pass. For example, 4 passes of 30 against a maxQuan of 100
				// give 120 > 100, so 3 passes remain; 5 passes of 30 would become 4, still 120.
				if( passCount * passQuan > maxQuan )
				{
					// remove last pass
					passCount = passCount - 1;
				}
			}
			// The quantity loaded is always the holder's maxQuan; the pass count and pass quantity
			// only shape the loading time.
			quan = maxQuan;
			// Loading time is the pass count times the sampled pass time, divided by 60: 3 passes
			// of 40 give 2.0.
			hu.loadingTime = ((passCount * passTime) / 60.0);
			// With probability spotTimeProbability, the spot time is drawn from a normal
			// distribution (sigma first, then mean) and clipped at 0.0; otherwise it is 0.0.
			hu.spotTime =
					randomTrue( dst.spotTimeProbability ) ? Math.max( 0.0,
							normal( dst.spotTimeSigma, dst.spotTimeMean ) ) : 0.0;
		}
		else
		{
			// Used when no holder matches: a fixed quantity of 100, a triangular loading time with
			// minimum 0.8, maximum 4.0 and mode 1.8, and a fixed spot time of 0.30.
			quan = 100.0;
			hu.loadingTime = triangular( 0.8, 4.0, 1.8 );
			hu.spotTime = 0.30;
		}
		// The same two tests appear in check4LUMove. A load refused here is what sends the load
		// units working this material elsewhere.
		if( ((currentMaterialQuan[ hu.materialTypeID ] <= 0.0) || 
				((strippingRatio > 0.0) && !materialIsStripping[ hu.materialTypeID ] && (currentExposedQuan <= 0.0))) )
		{
			// nothing to load: material depleted, or non-stripping material not yet exposed
			hu.loadQuan = 0.0;
		}
		else
		{
			hu.loadQuan = quan;
		}
		if( hu.loadQuan == 0.0 )
		{
			// Zero loads are still returned to the caller, so setHUVariables assigns a destination
			// for a haul unit that carries nothing.
			traceln( time() + ":Zero Quan-LU:" + lu.equipID + "HU:" + hu.equipID + "MT:" + hu.materialTypeID + "LL:" + locationID );
		}
	}

	// Takes the material just loaded. If it is used up, or it is a non-stripping material with
	// nothing exposed, every load unit whose current schedule points at this site and material is
	// asked to pick again.
	void check4LUMove(final int lastLoadMTID)
	{

		boolean makeLUsReEvaluate = false;
		if( currentMaterialQuan[ lastLoadMTID ] <= 0.0 )
		{
			makeLUsReEvaluate = true;
		}
		else
		{
			if( (strippingRatio > 0.0) && !materialIsStripping[ lastLoadMTID ] && (currentExposedQuan <= 0.0) )
			{
				makeLUsReEvaluate = true;
			}
		}
		if( makeLUsReEvaluate )
		{
			// The null check runs first so load units without a schedule are skipped rather than
			// dereferenced.
			final List<LoadUnit> lus =
					main.loadUnits.findAll( ( l -> (l.currentSchedule != null) && (l.currentSchedule.loadLocation == this) && (l.currentSchedule.materialTypeID ==
							lastLoadMTID) ) );
			for( final LoadUnit lu : lus )
			{
				// The false argument defers each unit's evaluation instead of running it
				// immediately.
				lu.reEvaluateLoadLocation( false );  // do not evaluate immediately
			}
			return;
		}
	}

	// The default view area of this agent, at the origin with a size of 1000 by 800.
	public ViewArea _origin_VA = new ViewArea( this, "[Origin]", 0.0, 0.0, 1000.0, 800.0 );

	@AnyLogicInternalCodegenAPI
	@Override
	public int getViewAreas(final Map<String, ViewArea> output)
	{
		if( output != null )
		{
			output.put( "_origin_VA", _origin_VA );
		}
		// Reports one view area of its own plus however many the base class adds to the same map.
		return ( 1 +super.getViewAreas( output ) );
	}

	@AnyLogicInternalCodegenAPI
	public boolean isPublicPresentationDefined()
	{
		return false;
	}

	@AnyLogicInternalCodegenAPI
	@Override
	public boolean isEmbeddedAgentPresentationVisible(final Agent agent)
	{
		return super.isEmbeddedAgentPresentationVisible( agent );
	}

	@AnyLogicInternalCodegenAPI
	protected static final int _SHAPE_NEXT_ID_xjal = 1;

	protected Level level;

	@AnyLogicInternalCodegenAPI
	private void _initialize_level_xjal()
	{
		// Adds no shapes, so the level is created and initialized but stays empty.
		level.addAll( new LevelElement[0] );
	}

	private Level[] _getLevels_xjal;

	public Level[] getLevels()
	{
		return _getLevels_xjal;
	}

	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBP0_xjal()
	{
	}

	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsAP0_xjal()
	{
	}

	@AnyLogicInternalCodegenAPI
	private void _createPersistentElementsBS0_xjal()
	{
	}

	// Runs from the constructor path, so level exists before doCreate initializes it and wraps it
	// into the presentation group.
	private void instantiatePersistentElements_xjal()
	{
		level = new Level( this, "level", SHAPE_DRAW_2D3D, 0.0, true, true );
		_getLevels_xjal = new Level[] { level };
		_createPersistentElementsBP0_xjal();
	}

	protected ShapeTopLevelPresentationGroup presentation;

	@AnyLogicInternalCodegenAPI
	public ShapeTopLevelPresentationGroup getPresentationShape()
	{
		return presentation;
	}

	protected ShapeModelElementsGroup icon;

	@AnyLogicInternalCodegenAPI
	public ShapeModelElementsGroup getModelElementsShape()
	{
		return icon;
	}

	// Builds the persistent elements and resolves main right away, so main is available as soon as
	// the agent is constructed with an owner.
	public LoadLocation(final Engine engine_xjal, final Agent owner_xjal, final AgentList<? extends LoadLocation> ownerPop_xjal)
	{
		super( engine_xjal, owner_xjal, ownerPop_xjal );
		instantiateBaseStructureThis_xjal();
	}

	@AnyLogicInternalCodegenAPI
	@Override
	public void onOwnerChanged_xjal()
	{
		super.onOwnerChanged_xjal();
		// Re-resolves main whenever the owner changes, so main always follows the current owner.
		setupReferences_xjal();
	}

	@AnyLogicInternalCodegenAPI
	@Override
	public void instantiateBaseStructure_xjal()
	{
		super.instantiateBaseStructure_xjal();
		instantiateBaseStructureThis_xjal();
	}

	@AnyLogicInternalCodegenAPI
	private void instantiateBaseStructureThis_xjal()
	{
		instantiatePersistentElements_xjal();
		setupReferences_xjal();
	}

	@AnyLogicInternalCodegenAPI
	private void setupReferences_xjal()
	{
		// main ends up null when the owner is not a Main, and then setTimesNQuan and check4LUMove
		// would fail on their first access to main.
		main = get_Main();
	}

	// Not serialized with the agent; it is saved as a reference to the shared Main.
	@AnyLogicCustomSerialization( AnyLogicCustomSerializationMode.REFERENCE )
	public transient Main main;

	public LoadLocation()
	{
	}

	// Assigns the fields directly after marking the parameters as set, so none of the onChange
	// hooks run during construction.
	public LoadLocation(final int locationID, final String locationName, final int maxNumLUs, final double easting, final double northing, final double elevation, final int nodeID, final boolean isStockpile, final int dumpLocID, final Node locationNode, final DumpLocation dumpLoc, final int numMaterialTypes, final double strippingRatio, final double initialExposedQuan, final boolean srBased)
	{
		markParametersAreSet();
		this.locationID = locationID;
		this.locationName = locationName;
		this.maxNumLUs = maxNumLUs;
		this.easting = easting;
		this.northing = northing;
		this.elevation = elevation;
		this.nodeID = nodeID;
		this.isStockpile = isStockpile;
		this.dumpLocID = dumpLocID;
		this.locationNode = locationNode;
		this.dumpLoc = dumpLoc;
		this.numMaterialTypes = numMaterialTypes;
		this.strippingRatio = strippingRatio;
		this.initialExposedQuan = initialExposedQuan;
		this.srBased = srBased;
	}

	@AnyLogicInternalCodegenAPI
	@Override
	public void doCreate()
	{
		super.doCreate();
		// The plain variables are reset before the level is filled and initialized and before the
		// presentation and icon groups are built from it.
		setupPlainVariables_LoadLocation_xjal();
		_createPersistentElementsAP0_xjal();
		_initialize_level_xjal();
		level.initialize();
		presentation = new ShapeTopLevelPresentationGroup( this, true, 0.0, 0.0, 0.0, 0.0, new Object[] { level } );
		icon = new ShapeModelElementsGroup( this, (ModelElementDescriptor[])getElementProperty( "lanvofen.LoadLocation.icon", "modelElementDescriptors" ), new Object[0] );
		icon.setIconOffsets( 0.0, 0.0 );
		// Initial conditions are applied only after the presentation exists.
		setupInitialConditions_xjal( LoadLocation.class );
		_createPersistentElementsBS0_xjal();
	}

	@AnyLogicInternalCodegenAPI
	@Override
	public void doStart()
	{
		super.doStart();
	}

	@AnyLogicInternalCodegenAPI
	public void setupPlainVariables_xjal()
	{
		setupPlainVariables_LoadLocation_xjal();
	}

	@AnyLogicInternalCodegenAPI
	private void setupPlainVariables_LoadLocation_xjal()
	{
		// Resets just these three values. currentMaterialQuan, currentTotalQuan, the arrays and
		// the stripping totals are left as they are.
		currentExposedQuan = 0.0;
		movedTotalQuan = 0.0;
		currentNumLUs = 0;
	}

	@SuppressWarnings("unchecked")
	public Main get_Main()
	{
		// Returns the owner cast to Main, or null for any other owner or no owner.
		final Agent owner = getOwner();
		if( owner instanceof Main )
			return (Main)owner;
		else
			return null;
	}


	// A single static settings object shared by the standard connections of every LoadLocation.
	@AnyLogicInternalCodegenAPI
	public static LinkToAgentAnimationSettings _connections_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(
			false,
			UtilitiesColor.black,
			1.0,
			LINE_STYLE_SOLID,
			ARROW_NONE,
			0.0 );
 
	public LinkToAgentCollection<Agent, Agent> connections = new LinkToAgentStandardImpl( this, _connections_commonAnimationSettings_xjal);

	public LinkToAgentCollection< ? extends Agent, ? extends Agent> getLinkToAgentStandard_xjal()
	{
		return this.connections;
	}

	@AnyLogicInternalCodegenAPI
	public static LinkToAgentAnimationSettings _connectedLoadUnits_commonAnimationSettings_xjal;

	// Creates the link settings lazily and shares them with LoadUnit's matching field. Whichever
	// class asks first creates the object, and both ends of the link then hold the same instance.
	@AnyLogicInternalCodegenAPI
	public static LinkToAgentAnimationSettings _connectedLoadUnits_commonAnimationSettings_xjal()
	{
		if( _connectedLoadUnits_commonAnimationSettings_xjal == null )
		{

			if( LoadUnit._connectedLoadLocation_commonAnimationSettings_xjal == null )
			{
				LoadUnit._connectedLoadLocation_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(
						false,
						UtilitiesColor.black,
						1.0,
						LINE_STYLE_SOLID,
						ARROW_NONE,
						0.0 );

			}
			_connectedLoadUnits_commonAnimationSettings_xjal = LoadUnit._connectedLoadLocation_commonAnimationSettings_xjal;
		}
		return _connectedLoadUnits_commonAnimationSettings_xjal;
	}

	// A bidirectional link. Its peer on each LoadUnit is that unit's connectedLoadLocation, which
	// the override below returns.
	public LinkToAgentCollection<LoadUnit, LoadLocation> connectedLoadUnits = new LinkToAgentCollectionImpl<LoadUnit, LoadLocation>( this, _connectedLoadUnits_commonAnimationSettings_xjal() )
	{
		@Override
		@AnyLogicInternalCodegenAPI
		public AbstractLinkToAgent<LoadLocation, LoadUnit> getBidirectionalPeer_xjal(final LoadUnit agent)
		{
			return agent.connectedLoadLocation;
		}
	};

	@AnyLogicInternalCodegenAPI
	@Override
	public void drawLinksToAgents(final boolean underAgents, final LinkToAgentAnimator animator)
	{
		// Both link collections are drawn only in the pass under agents, each with its own pair of
		// flags.
		super.drawLinksToAgents( underAgents, animator );
		if( underAgents )
			animator.drawLink( this, this.connections, true, true );
		if( underAgents )
			animator.drawLink( this, this.connectedLoadUnits, true, false );
	}

	@AnyLogicInternalCodegenAPI
	private static final long serialVersionUID = 2351030650756219861L;

	@Override
	public AgentList<? extends LoadLocation> getPopulation()
	{
		// The cast is unchecked; it holds as long as the population only ever contains
		// LoadLocation agents.
		return (AgentList<LoadLocation>)super.getPopulation();
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<? extends LoadLocation> agentsInRange(final double range)
	{
		return (List<LoadLocation>)super.agentsInRange( range );
	}

		@AnyLogicInternalCodegenAPI
	public boolean isLoggingToDB( LoggingType loggingType )
	{
		// Always false for every logging type, so this agent is never logged to the database.
		return false;
	}
	@AnyLogicInternalCodegenAPI
	@Override
	public void onDestroy()
	{
		// Destroys this side of the bidirectional link collection before the base class destroys
		// the agent.
		connectedLoadUnits.onDestroy();
		super.onDestroy();
	}


}
