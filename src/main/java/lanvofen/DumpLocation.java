package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomSerialization;
import com.anylogic.engine.AnyLogicCustomSerializationMode;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.TimeUnits;
import com.anylogic.engine.database.TableInput;
import com.anylogic.engine.markup.Node;
import com.anylogic.libraries.processmodeling.Delay;
import com.anylogic.libraries.processmodeling.Enter;
import com.anylogic.libraries.processmodeling.Exit;
import com.anylogic.libraries.processmodeling.Queue;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

// A dump: trucks arrive through startDumping, wait in dumpQueue, at most dumpCapacity of them
// dump at once in delay4Dumping, and leave through endDumping.
// Units: quantities are tonnes (the loads hu.loadQuan, LoadUnit.minedQuan "Accomplished Ton") and
// the rates maxAllowedRate, crusherInRate and crusherOutRate are tonnes per hour, the unit of the
// hu_cycles productivity column (loadQuan * 60 / minutes); the Dump Locations sheet
// (Qdump_locations) states no units. Model time is minutes, so a rate is divided by 60 where it
// meets time(). A limit left at 0 (an empty cell) means no limit.
@SuppressWarnings({"raw", "StringEquality", "unused", "rawtypes"})
public class DumpLocation extends Agent
{

	public int locationID;
	public String locationName;
	// Most trucks dumping at the same time.
	public int dumpCapacity;
	public double easting;
	public double northing;
	public double elevation;
	public int nodeID;
	// A stockpile: what is dumped here is credited to SPloadLoc, the face that mines it.
	public boolean isStockpile;
	// Index in Main.loadLocations of SPloadLoc.
	public int SPloadLocID;
	public Node locationNode;
	public boolean isCrusher;
	public LoadLocation SPloadLoc;
	// Crusher: tonnes per hour; past this many tonnes taken over the last hour it takes no more
	// loads.
	public double maxAllowedRate;
	// Index in Main.loadLocations of cRejLoadLoc; -1 means none.
	public int cRejLoadLocID;
	public LoadLocation cRejLoadLoc;
	// Crusher reject: the fraction of each load (0.05 is 5 %) that goes to cRejLoadLoc.
	public double cRejRate;
	// Index in Main.loadLocations of pRejLoadLoc; -1 means none.
	public int pRejLoadLocID;
	public LoadLocation pRejLoadLoc;
	// Plant reject: the fraction of each load that goes to pRejLoadLoc.
	public double pRejRate;
	// Material type both rejects are credited as.
	public int rejMaterialTypeID;
	// Rejects are credited in whole batches of this many tonnes.
	public double rejBatchSize;
	// Tonnes per hour a truck can tip into the crusher's hopper.
	public double crusherInRate;
	// Tonnes the crusher's hopper holds.
	public double crusherSize;
	// Tonnes per hour the crusher draws from its hopper.
	public double crusherOutRate;

	// Tonnes dumped here so far.
	public double totalDumpedQuan;
	// Tonnes in the crusher's hopper at hopperTime; a load counts from the start of its dump.
	public double hopperQuan;
	public double hopperTime;
	// The last load, the room checkIfCanAcceptMore asks the hopper for.
	public double lastLoadQuan;
	// Rejects gathered and not yet credited, less than one batch.
	public double cRejQuan;
	public double pRejQuan;
	// { time, tonnes } of each crusher dump ended within the last hour.
	private final ArrayDeque<double[]> dumpsInLastHour = new ArrayDeque<double[]>();

	@AnyLogicInternalCodegenAPI
	public int _locationID_DefaultValue_xjal()
	{
		return 0;
	}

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
	public int _dumpCapacity_DefaultValue_xjal()
	{
		return 1;
	}

	public void set_dumpCapacity(final int value)
	{
		if( value == dumpCapacity )
			return;
		final int oldValue = dumpCapacity;
		dumpCapacity = value;
		onChange_dumpCapacity_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_dumpCapacity()
	{
		onChange_dumpCapacity_xjal( dumpCapacity );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_dumpCapacity_xjal( int oldValue )
	{
	}

	@AnyLogicInternalCodegenAPI
	public double _easting_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_easting(final double value)
	{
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
	public int _SPloadLocID_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_SPloadLocID(final int value)
	{
		if( value == SPloadLocID )
			return;
		final int oldValue = SPloadLocID;
		SPloadLocID = value;
		onChange_SPloadLocID_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_SPloadLocID()
	{
		onChange_SPloadLocID_xjal( SPloadLocID );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_SPloadLocID_xjal( int oldValue )
	{
	}

	@AnyLogicInternalCodegenAPI
	public Node _locationNode_DefaultValue_xjal()
	{
		return null;
	}

	public void set_locationNode(final Node value)
	{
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
	public boolean _isCrusher_DefaultValue_xjal()
	{
		return false;
	}

	public void set_isCrusher(final boolean value)
	{
		if( value == isCrusher )
			return;
		final boolean oldValue = isCrusher;
		isCrusher = value;
		onChange_isCrusher_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_isCrusher()
	{
		onChange_isCrusher_xjal( isCrusher );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_isCrusher_xjal( boolean oldValue )
	{
	}

	@AnyLogicInternalCodegenAPI
	public LoadLocation _SPloadLoc_DefaultValue_xjal()
	{
		return null;
	}

	public void set_SPloadLoc(final LoadLocation value)
	{
		if( value == SPloadLoc )
			return;
		final LoadLocation oldValue = SPloadLoc;
		SPloadLoc = value;
		onChange_SPloadLoc_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_SPloadLoc()
	{
		onChange_SPloadLoc_xjal( SPloadLoc );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_SPloadLoc_xjal( LoadLocation oldValue )
	{
	}

	@AnyLogicInternalCodegenAPI
	public double _maxAllowedRate_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_maxAllowedRate(final double value)
	{
		if( value == maxAllowedRate )
			return;
		final double oldValue = maxAllowedRate;
		maxAllowedRate = value;
		onChange_maxAllowedRate_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_maxAllowedRate()
	{
		onChange_maxAllowedRate_xjal( maxAllowedRate );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_maxAllowedRate_xjal( double oldValue )
	{
	}

	@AnyLogicInternalCodegenAPI
	public int _cRejLoadLocID_DefaultValue_xjal()
	{
		return -1;
	}

	public void set_cRejLoadLocID(final int value)
	{
		if( value == cRejLoadLocID )
			return;
		final int oldValue = cRejLoadLocID;
		cRejLoadLocID = value;
		onChange_cRejLoadLocID_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_cRejLoadLocID()
	{
		onChange_cRejLoadLocID_xjal( cRejLoadLocID );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_cRejLoadLocID_xjal( int oldValue )
	{
	}

	@AnyLogicInternalCodegenAPI
	public LoadLocation _cRejLoadLoc_DefaultValue_xjal()
	{
		return null;
	}

	public void set_cRejLoadLoc(final LoadLocation value)
	{
		if( value == cRejLoadLoc )
			return;
		final LoadLocation oldValue = cRejLoadLoc;
		cRejLoadLoc = value;
		onChange_cRejLoadLoc_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_cRejLoadLoc()
	{
		onChange_cRejLoadLoc_xjal( cRejLoadLoc );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_cRejLoadLoc_xjal( LoadLocation oldValue )
	{
	}

	@AnyLogicInternalCodegenAPI
	public double _cRejRate_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_cRejRate(final double value)
	{
		if( value == cRejRate )
			return;
		final double oldValue = cRejRate;
		cRejRate = value;
		onChange_cRejRate_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_cRejRate()
	{
		onChange_cRejRate_xjal( cRejRate );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_cRejRate_xjal( double oldValue )
	{
	}

	@AnyLogicInternalCodegenAPI
	public int _pRejLoadLocID_DefaultValue_xjal()
	{
		return -1;
	}

	public void set_pRejLoadLocID(final int value)
	{
		if( value == pRejLoadLocID )
			return;
		final int oldValue = pRejLoadLocID;
		pRejLoadLocID = value;
		onChange_pRejLoadLocID_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_pRejLoadLocID()
	{
		onChange_pRejLoadLocID_xjal( pRejLoadLocID );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_pRejLoadLocID_xjal( int oldValue )
	{
	}

	@AnyLogicInternalCodegenAPI
	public LoadLocation _pRejLoadLoc_DefaultValue_xjal()
	{
		return null;
	}

	public void set_pRejLoadLoc(final LoadLocation value)
	{
		if( value == pRejLoadLoc )
			return;
		final LoadLocation oldValue = pRejLoadLoc;
		pRejLoadLoc = value;
		onChange_pRejLoadLoc_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_pRejLoadLoc()
	{
		onChange_pRejLoadLoc_xjal( pRejLoadLoc );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_pRejLoadLoc_xjal( LoadLocation oldValue )
	{
	}

	@AnyLogicInternalCodegenAPI
	public double _pRejRate_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_pRejRate(final double value)
	{
		if( value == pRejRate )
			return;
		final double oldValue = pRejRate;
		pRejRate = value;
		onChange_pRejRate_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_pRejRate()
	{
		onChange_pRejRate_xjal( pRejRate );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_pRejRate_xjal( double oldValue )
	{
	}

	@AnyLogicInternalCodegenAPI
	public int _rejMaterialTypeID_DefaultValue_xjal()
	{
		return 0;
	}

	public void set_rejMaterialTypeID(final int value)
	{
		if( value == rejMaterialTypeID )
			return;
		final int oldValue = rejMaterialTypeID;
		rejMaterialTypeID = value;
		onChange_rejMaterialTypeID_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_rejMaterialTypeID()
	{
		onChange_rejMaterialTypeID_xjal( rejMaterialTypeID );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_rejMaterialTypeID_xjal( int oldValue )
	{
	}

	@AnyLogicInternalCodegenAPI
	public double _rejBatchSize_DefaultValue_xjal()
	{
		return 200.0;
	}

	public void set_rejBatchSize(final double value)
	{
		if( value == rejBatchSize )
			return;
		final double oldValue = rejBatchSize;
		rejBatchSize = value;
		onChange_rejBatchSize_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_rejBatchSize()
	{
		onChange_rejBatchSize_xjal( rejBatchSize );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_rejBatchSize_xjal( double oldValue )
	{
	}

	@AnyLogicInternalCodegenAPI
	public double _crusherInRate_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_crusherInRate(final double value)
	{
		if( value == crusherInRate )
			return;
		final double oldValue = crusherInRate;
		crusherInRate = value;
		onChange_crusherInRate_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_crusherInRate()
	{
		onChange_crusherInRate_xjal( crusherInRate );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_crusherInRate_xjal( double oldValue )
	{
	}

	@AnyLogicInternalCodegenAPI
	public double _crusherSize_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_crusherSize(final double value)
	{
		if( value == crusherSize )
			return;
		final double oldValue = crusherSize;
		crusherSize = value;
		onChange_crusherSize_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_crusherSize()
	{
		onChange_crusherSize_xjal( crusherSize );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_crusherSize_xjal( double oldValue )
	{
	}

	@AnyLogicInternalCodegenAPI
	public double _crusherOutRate_DefaultValue_xjal()
	{
		return 0.0;
	}

	public void set_crusherOutRate(final double value)
	{
		if( value == crusherOutRate )
			return;
		final double oldValue = crusherOutRate;
		crusherOutRate = value;
		onChange_crusherOutRate_xjal( oldValue );
		onChange();
	}

	/**
	 * supposed to be overriden
	 */
	protected void onChange_crusherOutRate()
	{
		onChange_crusherOutRate_xjal( crusherOutRate );
	}

	/**
	 * supposed to be overriden
	 */
	@AnyLogicInternalCodegenAPI
	protected void onChange_crusherOutRate_xjal( double oldValue )
	{
	}

	@Override
	public void setParametersToDefaultValues()
	{
		super.setParametersToDefaultValues();
		locationID = _locationID_DefaultValue_xjal();
		locationName = _locationName_DefaultValue_xjal();
		dumpCapacity = _dumpCapacity_DefaultValue_xjal();
		easting = _easting_DefaultValue_xjal();
		northing = _northing_DefaultValue_xjal();
		elevation = _elevation_DefaultValue_xjal();
		nodeID = _nodeID_DefaultValue_xjal();
		isStockpile = _isStockpile_DefaultValue_xjal();
		SPloadLocID = _SPloadLocID_DefaultValue_xjal();
		locationNode = _locationNode_DefaultValue_xjal();
		isCrusher = _isCrusher_DefaultValue_xjal();
		SPloadLoc = _SPloadLoc_DefaultValue_xjal();
		maxAllowedRate = _maxAllowedRate_DefaultValue_xjal();
		cRejLoadLocID = _cRejLoadLocID_DefaultValue_xjal();
		cRejLoadLoc = _cRejLoadLoc_DefaultValue_xjal();
		cRejRate = _cRejRate_DefaultValue_xjal();
		pRejLoadLocID = _pRejLoadLocID_DefaultValue_xjal();
		pRejLoadLoc = _pRejLoadLoc_DefaultValue_xjal();
		pRejRate = _pRejRate_DefaultValue_xjal();
		rejMaterialTypeID = _rejMaterialTypeID_DefaultValue_xjal();
		rejBatchSize = _rejBatchSize_DefaultValue_xjal();
		crusherInRate = _crusherInRate_DefaultValue_xjal();
		crusherSize = _crusherSize_DefaultValue_xjal();
		crusherOutRate = _crusherOutRate_DefaultValue_xjal();
	}

	@Override
	public boolean setParameter(final String name, final Object value, final boolean callOnChange)
	{
		final String key = name;
		switch( key.hashCode() )
		{
			case 1541836688:
				if( key.equals( "locationID" ) )
				{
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
			case -286294322:
				if( key.equals( "dumpCapacity" ) )
				{
					if( callOnChange )
						set_dumpCapacity( ((java.lang.Number)value).intValue() );
					else
						dumpCapacity = ((java.lang.Number)value).intValue();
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
					if( callOnChange )
						set_isStockpile( (Boolean)value );
					else
						isStockpile = (Boolean)value;
					return true;
				}
				break;
			case -287402664:
				if( key.equals( "SPloadLocID" ) )
				{
					if( callOnChange )
						set_SPloadLocID( ((java.lang.Number)value).intValue() );
					else
						SPloadLocID = ((java.lang.Number)value).intValue();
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
			case 464076830:
				if( key.equals( "isCrusher" ) )
				{
					if( callOnChange )
						set_isCrusher( (Boolean)value );
					else
						isCrusher = (Boolean)value;
					return true;
				}
				break;
			case -1667336323:
				if( key.equals( "SPloadLoc" ) )
				{
					if( callOnChange )
						set_SPloadLoc( (lanvofen.LoadLocation)value );
					else
						SPloadLoc = (lanvofen.LoadLocation)value;
					return true;
				}
				break;
			case -470865244:
				if( key.equals( "maxAllowedRate" ) )
				{
					if( callOnChange )
						set_maxAllowedRate( ((java.lang.Number)value).doubleValue() );
					else
						maxAllowedRate = ((java.lang.Number)value).doubleValue();
					return true;
				}
				break;
			case 1634549825:
				if( key.equals( "cRejLoadLocID" ) )
				{
					if( callOnChange )
						set_cRejLoadLocID( ((java.lang.Number)value).intValue() );
					else
						cRejLoadLocID = ((java.lang.Number)value).intValue();
					return true;
				}
				break;
			case -847460186:
				if( key.equals( "cRejLoadLoc" ) )
				{
					if( callOnChange )
						set_cRejLoadLoc( (lanvofen.LoadLocation)value );
					else
						cRejLoadLoc = (lanvofen.LoadLocation)value;
					return true;
				}
				break;
			case -802600908:
				if( key.equals( "cRejRate" ) )
				{
					if( callOnChange )
						set_cRejRate( ((java.lang.Number)value).doubleValue() );
					else
						cRejRate = ((java.lang.Number)value).doubleValue();
					return true;
				}
				break;
			case 2115278030:
				if( key.equals( "pRejLoadLocID" ) )
				{
					if( callOnChange )
						set_pRejLoadLocID( ((java.lang.Number)value).intValue() );
					else
						pRejLoadLocID = ((java.lang.Number)value).intValue();
					return true;
				}
				break;
			case 1561975923:
				if( key.equals( "pRejLoadLoc" ) )
				{
					if( callOnChange )
						set_pRejLoadLoc( (lanvofen.LoadLocation)value );
					else
						pRejLoadLoc = (lanvofen.LoadLocation)value;
					return true;
				}
				break;
			case 379096967:
				if( key.equals( "pRejRate" ) )
				{
					if( callOnChange )
						set_pRejRate( ((java.lang.Number)value).doubleValue() );
					else
						pRejRate = ((java.lang.Number)value).doubleValue();
					return true;
				}
				break;
			case -2054325677:
				if( key.equals( "rejMaterialTypeID" ) )
				{
					if( callOnChange )
						set_rejMaterialTypeID( ((java.lang.Number)value).intValue() );
					else
						rejMaterialTypeID = ((java.lang.Number)value).intValue();
					return true;
				}
				break;
			case -1898373244:
				if( key.equals( "rejBatchSize" ) )
				{
					if( callOnChange )
						set_rejBatchSize( ((java.lang.Number)value).doubleValue() );
					else
						rejBatchSize = ((java.lang.Number)value).doubleValue();
					return true;
				}
				break;
			case -1136952723:
				if( key.equals( "crusherInRate" ) )
				{
					if( callOnChange )
						set_crusherInRate( ((java.lang.Number)value).doubleValue() );
					else
						crusherInRate = ((java.lang.Number)value).doubleValue();
					return true;
				}
				break;
			case -85804855:
				if( key.equals( "crusherSize" ) )
				{
					if( callOnChange )
						set_crusherSize( ((java.lang.Number)value).doubleValue() );
					else
						crusherSize = ((java.lang.Number)value).doubleValue();
					return true;
				}
				break;
			case 375597958:
				if( key.equals( "crusherOutRate" ) )
				{
					if( callOnChange )
						set_crusherOutRate( ((java.lang.Number)value).doubleValue() );
					else
						crusherOutRate = ((java.lang.Number)value).doubleValue();
					return true;
				}
				break;
		}
		return super.setParameter( name, value, callOnChange );
	}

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
			case -286294322:
				if( key.equals( "dumpCapacity" ) )
					return (T)Integer.valueOf( dumpCapacity );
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
			case -287402664:
				if( key.equals( "SPloadLocID" ) )
					return (T)Integer.valueOf( SPloadLocID );
				break;
			case -58466473:
				if( key.equals( "locationNode" ) )
					return (T)locationNode;
				break;
			case 464076830:
				if( key.equals( "isCrusher" ) )
					return (T)Boolean.valueOf( isCrusher );
				break;
			case -1667336323:
				if( key.equals( "SPloadLoc" ) )
					return (T)SPloadLoc;
				break;
			case -470865244:
				if( key.equals( "maxAllowedRate" ) )
					return (T)Double.valueOf( maxAllowedRate );
				break;
			case 1634549825:
				if( key.equals( "cRejLoadLocID" ) )
					return (T)Integer.valueOf( cRejLoadLocID );
				break;
			case -847460186:
				if( key.equals( "cRejLoadLoc" ) )
					return (T)cRejLoadLoc;
				break;
			case -802600908:
				if( key.equals( "cRejRate" ) )
					return (T)Double.valueOf( cRejRate );
				break;
			case 2115278030:
				if( key.equals( "pRejLoadLocID" ) )
					return (T)Integer.valueOf( pRejLoadLocID );
				break;
			case 1561975923:
				if( key.equals( "pRejLoadLoc" ) )
					return (T)pRejLoadLoc;
				break;
			case 379096967:
				if( key.equals( "pRejRate" ) )
					return (T)Double.valueOf( pRejRate );
				break;
			case -2054325677:
				if( key.equals( "rejMaterialTypeID" ) )
					return (T)Integer.valueOf( rejMaterialTypeID );
				break;
			case -1898373244:
				if( key.equals( "rejBatchSize" ) )
					return (T)Double.valueOf( rejBatchSize );
				break;
			case -1136952723:
				if( key.equals( "crusherInRate" ) )
					return (T)Double.valueOf( crusherInRate );
				break;
			case -85804855:
				if( key.equals( "crusherSize" ) )
					return (T)Double.valueOf( crusherSize );
				break;
			case 375597958:
				if( key.equals( "crusherOutRate" ) )
					return (T)Double.valueOf( crusherOutRate );
				break;
		}
		return super.getParameter( name );
	}

	@AnyLogicInternalCodegenAPI
	private static String[] _parameterNames_xjal;

	@Override
	public String[] getParameterNames()
	{
		String[] result = _parameterNames_xjal;
		if( result == null )
		{
			final List<String> list = new ArrayList<String>( Arrays.asList( super.getParameterNames() ) );
			list.add( "locationID" );
			list.add( "locationName" );
			list.add( "dumpCapacity" );
			list.add( "easting" );
			list.add( "northing" );
			list.add( "elevation" );
			list.add( "nodeID" );
			list.add( "isStockpile" );
			list.add( "SPloadLocID" );
			list.add( "locationNode" );
			list.add( "isCrusher" );
			list.add( "SPloadLoc" );
			list.add( "maxAllowedRate" );
			list.add( "cRejLoadLocID" );
			list.add( "cRejLoadLoc" );
			list.add( "cRejRate" );
			list.add( "pRejLoadLocID" );
			list.add( "pRejLoadLoc" );
			list.add( "pRejRate" );
			list.add( "rejMaterialTypeID" );
			list.add( "rejBatchSize" );
			list.add( "crusherInRate" );
			list.add( "crusherSize" );
			list.add( "crusherOutRate" );
			result = list.toArray( new String[ list.size() ] );
			_parameterNames_xjal = result;
		}
		return result;
	}

	// Asked by LoadLocation.setHUVariables when loading starts, for the primary destination; on
	// false the truck goes to the secondary one. Only a crusher says no: when it took more than
	// maxAllowedRate tonnes over the last hour, or when its hopper, after the loads already
	// waiting in the queue, has no room for a load like the last one.
	public boolean checkIfCanAcceptMore()
	{
		if( !isCrusher )
			return true;
		if( maxAllowedRate > 0.0 && quanDumpedInLastHour() > maxAllowedRate )
			return false;
		if( crusherSize > 0.0 )
		{
			double quan = hopperQuanNow() + lastLoadQuan;
			for( int i = 0; i < dumpQueue.size(); i++ )
				quan += dumpQueue.get( i ).loadQuan;
			if( quan > crusherSize )
				return false;
		}
		return true;
	}

	// Tonnes in the hopper now: what it held at hopperTime less what the crusher drew since.
	double hopperQuanNow()
	{
		if( crusherOutRate <= 0.0 )
			return hopperQuan;
		return Math.max( 0.0, hopperQuan - crusherOutRate / 60.0 * (time() - hopperTime) );
	}

	// Tonnes of the crusher dumps ended within the last 60 minutes: the rate in tonnes per hour.
	double quanDumpedInLastHour()
	{
		while( !dumpsInLastHour.isEmpty() && dumpsInLastHour.peekFirst()[ 0 ] <= time() - 60.0 )
			dumpsInLastHour.removeFirst();
		double quan = 0.0;
		for( final double[] dump : dumpsInLastHour )
			quan += dump[ 1 ];
		return quan;
	}

	// Minutes to dump a load of quan tonnes, from the 1.1-minute base dump time of
	// Main.setHURequirement. A crusher takes the load no faster than crusherInRate, and, once its
	// hopper is full, no faster than the crusher draws from it: with h tonnes in a hopper of size
	// s, the load q needs at least q / in and (h + q - s) / out. The load is in the hopper from now.
	double startDump(final double quan)
	{
		double dumpTime = 1.1;
		if( isCrusher )
		{
			final double inHopper = hopperQuanNow();
			if( crusherInRate > 0.0 )
				dumpTime = Math.max( dumpTime, quan / (crusherInRate / 60.0) );
			if( crusherSize > 0.0 && crusherOutRate > 0.0 )
				dumpTime = Math.max( dumpTime, (inHopper + quan - crusherSize) / (crusherOutRate / 60.0) );
			hopperQuan = inHopper + quan;
			hopperTime = time();
		}
		lastLoadQuan = quan;
		return dumpTime;
	}

	// Adds quan tonnes of material mt to ll, on the counters LoadLocation.setHUVariables takes
	// each load from.
	void creditMaterial(final LoadLocation ll, final int mt, final double quan)
	{
		ll.currentMaterialQuan[ mt ] += quan;
		ll.currentTotalQuan += quan;
		if( ll.strippingRatio > 0.0 && ll.materialIsStripping[ mt ] )
			ll.currentTotalStripping += quan;
	}

	// Credits the whole batches in quan tonnes of rejects to ll and returns the rest.
	double creditRejects(final LoadLocation ll, final double quan)
	{
		final double batches = rejBatchSize > 0.0 ? Math.floor( quan / rejBatchSize ) * rejBatchSize : quan;
		if( batches > 0.0 )
			creditMaterial( ll, rejMaterialTypeID, batches );
		return quan - batches;
	}

	public Enter<HaulUnit> startDumping;

	public Queue<HaulUnit> dumpQueue;

	public Delay<HaulUnit> delay4Dumping;

	public Exit<HaulUnit> endDumping;

	protected Enter<HaulUnit> instantiate_startDumping_xjal()
	{
		return new Enter<HaulUnit>(getEngine(), this, null);
	}

	private void setupParameters_startDumping_xjal(Enter<HaulUnit> self, TableInput _t)
	{
		self.locationType = self._locationType_DefaultValue_xjal();
		self.locationXYZInNetwork = self._locationXYZInNetwork_DefaultValue_xjal();
		self.addToCustomPopulation = self._addToCustomPopulation_DefaultValue_xjal();
		self.pushProtocol = self._pushProtocol_DefaultValue_xjal();
	}

	private void doBeforeCreate_startDumping_xjal(Enter<HaulUnit> self, TableInput _t)
	{

	}

	protected Queue<HaulUnit> instantiate_dumpQueue_xjal()
	{
		return new Queue<HaulUnit>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 4520938164401752201L;

			public void onAtExit(HaulUnit agent)
			{
				DumpLocation.this._dumpQueue_onAtExit_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_dumpQueue_xjal(Queue<HaulUnit> self, TableInput _t)
	{
		self.capacity = self._capacity_DefaultValue_xjal();
		// every truck sent here waits, however many
		self.maximumCapacity = true;
		self.entityLocation = self._entityLocation_DefaultValue_xjal();
		self.queuing = self._queuing_DefaultValue_xjal();
		self.enableTimeout = self._enableTimeout_DefaultValue_xjal();
		self.enablePreemption = self._enablePreemption_DefaultValue_xjal();
		self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();
		self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
	}

	private void doBeforeCreate_dumpQueue_xjal(Queue<HaulUnit> self, TableInput _t)
	{

	}

	// The truck leaves the queue and starts dumping: msgDumpingStarted (transition21) or isDumping
	// (transition32) moves it from inDumpQueue to dumping, whichever comes first; the flag still
	// holds when the truck comes back to inDumpQueue from inActive, where the message would be lost.
	private void _dumpQueue_onAtExit_xjal(Queue<HaulUnit> self, HaulUnit agent)
	{
		agent.isDumping = true;
		send(EquipmentMessageList.msgDumpingStarted, agent);
		agent.dumpTime = startDump( agent.loadQuan );
	}

	protected Delay<HaulUnit> instantiate_delay4Dumping_xjal()
	{
		return new Delay<HaulUnit>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 4520938164401752202L;

			public double delayTime(HaulUnit agent)
			{
				return DumpLocation.this._delay4Dumping_delayTime_xjal(this, agent);
			}

			@AnyLogicInternalCodegenAPI
			public TimeUnits getUnitsForCodeOf_delayTime() {return MINUTE;}

		}

		;
	}

	private void setupParameters_delay4Dumping_xjal(Delay<HaulUnit> self, TableInput _t)
	{
		self.type = self._type_DefaultValue_xjal();
		// at most dumpCapacity trucks dump at once; the others wait in dumpQueue
		self.capacity = dumpCapacity;
		self.maximumCapacity = dumpCapacity <= 0;
		self.entityLocation = self._entityLocation_DefaultValue_xjal();
		self.pushProtocol = self._pushProtocol_DefaultValue_xjal();
		self.restoreEntityLocationOnExit = self._restoreEntityLocationOnExit_DefaultValue_xjal();
		self.forceStatisticsCollection = self._forceStatisticsCollection_DefaultValue_xjal();
	}

	private void doBeforeCreate_delay4Dumping_xjal(Delay<HaulUnit> self, TableInput _t)
	{

	}

	private double _delay4Dumping_delayTime_xjal(Delay<HaulUnit> self, HaulUnit agent)
	{
		return MINUTE.convertTo(agent.dumpTime, SECOND);
	}

	protected Exit<HaulUnit> instantiate_endDumping_xjal()
	{
		return new Exit<HaulUnit>(getEngine(), this, null)
		{
			private static final long serialVersionUID = 4520938164401752203L;

			public void onExit(HaulUnit agent)
			{
				DumpLocation.this._endDumping_onExit_xjal(this, agent);
			}

		}

		;
	}

	private void setupParameters_endDumping_xjal(Exit<HaulUnit> self, TableInput _t)
	{
	}

	private void doBeforeCreate_endDumping_xjal(Exit<HaulUnit> self, TableInput _t)
	{

	}

	// The truck is out of every block here, so its currentBlock() is null when HaulUnit's
	// transition16 asks. The load is booked, then msgDumpingCompleted ends its dumping state;
	// the truck writes its cycle and finds its next assignment itself.
	private void _endDumping_onExit_xjal(Exit<HaulUnit> self, HaulUnit agent)
	{
		final double quan = agent.loadQuan;
		totalDumpedQuan += quan;
		if( isStockpile )
			creditMaterial( SPloadLoc, agent.materialTypeID, quan );
		if( isCrusher )
		{
			// drops the dumps older than an hour, so the list stays short
			quanDumpedInLastHour();
			dumpsInLastHour.addLast( new double[] { time(), quan } );
			if( cRejLoadLocID > -1 )
				cRejQuan = creditRejects( cRejLoadLoc, cRejQuan + quan * cRejRate );
			if( pRejLoadLocID > -1 )
				pRejQuan = creditRejects( pRejLoadLoc, pRejQuan + quan * pRejRate );
		}
		send( EquipmentMessageList.msgDumpingCompleted, agent );
	}

	public DumpLocation(final Engine engine_xjal, final Agent owner_xjal, final AgentList<? extends DumpLocation> ownerPop_xjal)
	{
		super( engine_xjal, owner_xjal, ownerPop_xjal );
		instantiateBaseStructureThis_xjal();
	}

	@AnyLogicInternalCodegenAPI
	@Override
	public void onOwnerChanged_xjal()
	{
		super.onOwnerChanged_xjal();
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
		startDumping = instantiate_startDumping_xjal();
		dumpQueue = instantiate_dumpQueue_xjal();
		delay4Dumping = instantiate_delay4Dumping_xjal();
		endDumping = instantiate_endDumping_xjal();
		setupReferences_xjal();
	}

	@AnyLogicInternalCodegenAPI
	private void setupReferences_xjal()
	{
		main = get_Main();
	}

	@AnyLogicCustomSerialization( AnyLogicCustomSerializationMode.REFERENCE )
	public transient Main main;

	public DumpLocation()
	{
	}

	public DumpLocation(final int locationID, final String locationName, final int dumpCapacity, final double easting, final double northing, final double elevation, final int nodeID, final boolean isStockpile, final int SPloadLocID, final Node locationNode, final boolean isCrusher, final LoadLocation SPloadLoc, final double maxAllowedRate, final int cRejLoadLocID, final LoadLocation cRejLoadLoc, final double cRejRate, final int pRejLoadLocID, final LoadLocation pRejLoadLoc, final double pRejRate, final int rejMaterialTypeID, final double rejBatchSize, final double crusherInRate, final double crusherSize, final double crusherOutRate)
	{
		markParametersAreSet();
		this.locationID = locationID;
		this.locationName = locationName;
		this.dumpCapacity = dumpCapacity;
		this.easting = easting;
		this.northing = northing;
		this.elevation = elevation;
		this.nodeID = nodeID;
		this.isStockpile = isStockpile;
		this.SPloadLocID = SPloadLocID;
		this.locationNode = locationNode;
		this.isCrusher = isCrusher;
		this.SPloadLoc = SPloadLoc;
		this.maxAllowedRate = maxAllowedRate;
		this.cRejLoadLocID = cRejLoadLocID;
		this.cRejLoadLoc = cRejLoadLoc;
		this.cRejRate = cRejRate;
		this.pRejLoadLocID = pRejLoadLocID;
		this.pRejLoadLoc = pRejLoadLoc;
		this.pRejRate = pRejRate;
		this.rejMaterialTypeID = rejMaterialTypeID;
		this.rejBatchSize = rejBatchSize;
		this.crusherInRate = crusherInRate;
		this.crusherSize = crusherSize;
		this.crusherOutRate = crusherOutRate;
	}

	@AnyLogicInternalCodegenAPI
	@Override
	public void doCreate()
	{
		super.doCreate();
		setupPlainVariables_DumpLocation_xjal();

		setupParameters_startDumping_xjal( startDumping, null );
		doBeforeCreate_startDumping_xjal( startDumping, null );
		startDumping.createAsEmbedded();

		setupParameters_dumpQueue_xjal( dumpQueue, null );
		doBeforeCreate_dumpQueue_xjal( dumpQueue, null );
		dumpQueue.createAsEmbedded();

		setupParameters_delay4Dumping_xjal( delay4Dumping, null );
		doBeforeCreate_delay4Dumping_xjal( delay4Dumping, null );
		delay4Dumping.createAsEmbedded();

		setupParameters_endDumping_xjal( endDumping, null );
		doBeforeCreate_endDumping_xjal( endDumping, null );
		endDumping.createAsEmbedded();

		// startDumping, then dumpQueue, then delay4Dumping, then endDumping.
		this.startDumping.out.connect( this.dumpQueue.in );
		this.dumpQueue.out.connect( this.delay4Dumping.in );
		this.delay4Dumping.out.connect( this.endDumping.in );
		setupInitialConditions_xjal( DumpLocation.class );
	}

	@AnyLogicInternalCodegenAPI
	@Override
	public void doStart()
	{
		super.doStart();
		startDumping.startAsEmbedded();
		dumpQueue.startAsEmbedded();
		delay4Dumping.startAsEmbedded();
		endDumping.startAsEmbedded();
	}

	@AnyLogicInternalCodegenAPI
	private void setupPlainVariables_DumpLocation_xjal()
	{
		totalDumpedQuan = 0.0;
		hopperQuan = 0.0;
		hopperTime = 0.0;
		lastLoadQuan = 0.0;
		cRejQuan = 0.0;
		pRejQuan = 0.0;
		dumpsInLastHour.clear();
	}

	public Main get_Main()
	{
		final Agent owner = getOwner();
		if( owner instanceof Main )
			return (Main)owner;
		else
			return null;
	}

	public List<Object> getEmbeddedObjects()
	{
		List<Object> list = super.getEmbeddedObjects();
		if( list == null )
			list = new LinkedList<Object>();
		list.add( startDumping );
		list.add( dumpQueue );
		list.add( delay4Dumping );
		list.add( endDumping );
		return list;
	}

	@AnyLogicInternalCodegenAPI
	@Override
	public void onDestroy()
	{
		startDumping.onDestroy();
		dumpQueue.onDestroy();
		delay4Dumping.onDestroy();
		endDumping.onDestroy();
		super.onDestroy();
	}

	@AnyLogicInternalCodegenAPI
	@Override
	public void doFinish()
	{
		super.doFinish();
		startDumping.doFinish();
		dumpQueue.doFinish();
		delay4Dumping.doFinish();
		endDumping.doFinish();
	}

	@AnyLogicInternalCodegenAPI
	private static final long serialVersionUID = 4520938164401752200L;

}
