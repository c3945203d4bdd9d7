package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentArrayList;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.connectivity.TextFile;
import com.anylogic.engine.database.TableInput;
import com.anylogic.engine.markup.Network;
import com.anylogic.engine.markup.Node;

public class Main extends Agent
{
  public double huAvailability;
  public double huUseOfAvailability;
  public double huOperatingEfficiency;
  public double luAvailability;
  public double luUseOfAvailability;
  public double luOperatingEfficiency;
  public double huMaintenance;
  public double huStandBy;
  public double huDelay;
  public double luMaintenance;
  public double luStandBy;
  public double luDelay;

  /**
   * Populations are owned by the agent passed to the constructor. Creating an agent at an index
   * always runs instantiate, then parameter setup, then the pre-create step, then create().
   */
  public class _distributionHolders_Population extends AgentArrayList<DistributionHolder>
  {
  
  	  @AnyLogicInternalCodegenAPI
  	  private static final long serialVersionUID = 588436436793630306L;
  
  	_distributionHolders_Population(Agent owner) {
  		super(owner);
  	}
  	
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public DistributionHolder instantiateAgent(int index) {
  	   return instantiate_distributionHolders_xjal(index);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callSetupParameters(DistributionHolder agent, int index, TableInput tableInput) {
  	   setupParameters_distributionHolders_xjal(agent, index, tableInput);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callCreate(DistributionHolder agent, int index, TableInput tableInput) {
  	   // The per-agent preparation must come before create(), so the agent starts with its
  	   // prepared state in place.
  	   doBeforeCreate_distributionHolders_xjal(agent, index, tableInput);
  	   agent.create();
  	}
  
  	/**
  	 * Agents in this population are not drawn. The haul and load unit populations return true.
  	 */
  	@AnyLogicInternalCodegenAPI
  	public boolean isPresentationEnabled()
  	{
  	  return false;
  	}
  }
  
  
  
  public class _dumpLocations_Population extends AgentArrayList<DumpLocation>
  {
  
  	  @AnyLogicInternalCodegenAPI
  	  private static final long serialVersionUID = 588436435517459235L;

  	_dumpLocations_Population(Agent owner) {
  		super(owner);
  	}
  	
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public DumpLocation instantiateAgent(int index) {
  	   return instantiate_dumpLocations_xjal(index);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callSetupParameters(DumpLocation agent, int index, TableInput tableInput) {
  	   setupParameters_dumpLocations_xjal(agent, index, tableInput);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callCreate(DumpLocation agent, int index, TableInput tableInput) {
  	   doBeforeCreate_dumpLocations_xjal(agent, index, tableInput);
  	   agent.create();
  	}
  
  	@AnyLogicInternalCodegenAPI
  	public boolean isPresentationEnabled()
  	{
  	  return false;
  	}

    /**
     * Returns the total that the owning Main computes for this population, through its own helper.
     */
    public double totalDumpedQuan() {
        return _dumpLocations_totalDumpedQuan_xjal();
	}
    
    public double totalCrusherQuan() {
        return _dumpLocations_totalCrusherQuan_xjal();
	}
  }

  


  public class _haulUnits_Population extends AgentArrayList<HaulUnit>
  {
  
  	  @AnyLogicInternalCodegenAPI
  	  private static final long serialVersionUID = 588436435500949346L;

  	_haulUnits_Population(Agent owner) {
  		super(owner);
  	}
  	
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public HaulUnit instantiateAgent(int index) {
  	   return instantiate_haulUnits_xjal(index);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callSetupParameters(HaulUnit agent, int index, TableInput tableInput) {
  	   setupParameters_haulUnits_xjal(agent, index, tableInput);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callCreate(HaulUnit agent, int index, TableInput tableInput) {
  	   doBeforeCreate_haulUnits_xjal(agent, index, tableInput);
  	   agent.create();
  	}
  
  	@AnyLogicInternalCodegenAPI
  	public boolean isPresentationEnabled()
  	{
  	  return true;
  	}
  
    /**
     * Returns the figure Main computes for the whole haul unit population, not for a single unit.
     */
    public double huAvailability( )
    {
      return _haulUnits_huAvailability_xjal();
    }
    public double huUseOfAvailability( )
    {
      return _haulUnits_huUseOfAvailability_xjal();
    }
    public double huOperatingEfficiency( )
    {
      return _haulUnits_huOperatingEfficiency_xjal();
    }
    public double huMaintenance( )
    {
      return _haulUnits_huMaintenance_xjal();
    }
    public double huStandBy( )
    {
      return _haulUnits_huStandBy_xjal();
    }
    public double huDelay( )
    {
      return _haulUnits_huDelay_xjal();
    }
  }



  public class _loadLocations_Population extends AgentArrayList<LoadLocation>
  {
  
  	  @AnyLogicInternalCodegenAPI
  	  private static final long serialVersionUID = 588436436793630322L;

  	_loadLocations_Population(Agent owner) {
  		super(owner);
  	}
  	
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public LoadLocation instantiateAgent(int index) {
  	   return instantiate_loadLocations_xjal(index);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callSetupParameters(LoadLocation agent, int index, TableInput tableInput) {
  	   setupParameters_loadLocations_xjal(agent, index, tableInput);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callCreate(LoadLocation agent, int index, TableInput tableInput) {
  	   doBeforeCreate_loadLocations_xjal(agent, index, tableInput);
  	   agent.create();
  	}
  
  	@AnyLogicInternalCodegenAPI
  	public boolean isPresentationEnabled()
  	{
  	  return false;
  	}
  }



  public class _loadUnits_Population extends AgentArrayList<LoadUnit>
  {
  
  	  @AnyLogicInternalCodegenAPI
  	  private static final long serialVersionUID = 588436436575799846L;

  	_loadUnits_Population(Agent owner) {
  		super(owner);
  	}
  	
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public LoadUnit instantiateAgent(int index) {
  	   return instantiate_loadUnits_xjal(index);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callSetupParameters(LoadUnit agent, int index, TableInput tableInput) {
  	   setupParameters_loadUnits_xjal(agent, index, tableInput);
  	}
  
  	@Override
  	@AnyLogicInternalCodegenAPI
  	public void callCreate(LoadUnit agent, int index, TableInput tableInput) {
  	   doBeforeCreate_loadUnits_xjal(agent, index, tableInput);
  	   agent.create();
  	}
  
  	@AnyLogicInternalCodegenAPI
  	public boolean isPresentationEnabled()
  	{
  	  return true;
  	}
  
    /**
     * Returns the figure Main computes for the whole load unit population, not for a single unit.
     */
    public double luAvailability( )
    {
      return _loadUnits_luAvailability_xjal();
    }
    public double luUseOfAvailability( )
    {
      return _loadUnits_luUseOfAvailability_xjal();
    }
    public double luOperatingEfficiency( )
    {
      return _loadUnits_luOperatingEfficiency_xjal();
    }
    public double luMaintenance( )
    {
      return _loadUnits_luMaintenance_xjal();
    }
    public double luStandBy( )
    {
      return _loadUnits_luStandBy_xjal();
    }
    public double luDelay( )
    {
      return _loadUnits_luDelay_xjal();
    }
  }



  /**
   * WRITE_APPEND adds to the file's existing content instead of truncating it.
   */
  public TextFile coordFile = new TextFile(this, "/lanvofen/", TextFile.WRITE_APPEND, "", null, null);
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
private static String[] _parameterNames_xjal;  public Network network;
  public Node parkingNode;
  public NodeFeatures cOrigin;
  public int nextBreak;
  
    
    
@AnyLogicInternalCodegenAPI
public boolean _useRimPull_DefaultValue_xjal() {
	Main self = this;
    return true;
}

public void set_useRimPull( boolean value ) {
    // Setting the current value again is a no-op: neither the hook nor onChange() runs.
    if ( value == useRimPull )
        return;
    boolean _oldValue_xjal = useRimPull;
    useRimPull = value;
	// The hook receives the previous value, and the field already holds the new one by then. It
	// runs before the agent-wide onChange().
	onChange_useRimPull_xjal(_oldValue_xjal);
	onChange();
}

/**
 * Passes the current value into the hook's oldValue argument, so inside the hook both values are
 * the same.
 */
protected void onChange_useRimPull() {
	onChange_useRimPull_xjal(useRimPull);
}

@AnyLogicInternalCodegenAPI
protected void onChange_useRimPull_xjal(boolean oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public double _distanceWeightLU_DefaultValue_xjal() {
	Main self = this;
    return 2.0;
}

public void set_distanceWeightLU( double value ) {
    if ( value == distanceWeightLU )
        return;
    double _oldValue_xjal = distanceWeightLU;
    distanceWeightLU = value;
	onChange_distanceWeightLU_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_distanceWeightLU() {
	onChange_distanceWeightLU_xjal(distanceWeightLU);
}

@AnyLogicInternalCodegenAPI
protected void onChange_distanceWeightLU_xjal(double oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public String _llName_DefaultValue_xjal() {
	Main self = this;
    return null;
}

public void set_llName( String value ) {
    // Strings are compared by reference. A different String object with the same text still counts
    // as a change and fires both notifications. Two nulls count as equal.
    if ( value == llName )
        return;
    String _oldValue_xjal = llName;
    llName = value;
	onChange_llName_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_llName() {
	onChange_llName_xjal(llName);
}

@AnyLogicInternalCodegenAPI
protected void onChange_llName_xjal(String oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public String _dlName_DefaultValue_xjal() {
	Main self = this;
    return null;
}

public void set_dlName( String value ) {
    if ( value == dlName )
        return;
    String _oldValue_xjal = dlName;
    dlName = value;
	onChange_dlName_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_dlName() {
	onChange_dlName_xjal(dlName);
}

@AnyLogicInternalCodegenAPI
protected void onChange_dlName_xjal(String oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public String _htName_DefaultValue_xjal() {
	Main self = this;
    return null;
}

public void set_htName( String value ) {
    if ( value == htName )
        return;
    String _oldValue_xjal = htName;
    htName = value;
	onChange_htName_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_htName() {
	onChange_htName_xjal(htName);
}

@AnyLogicInternalCodegenAPI
protected void onChange_htName_xjal(String oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public boolean _traceNodesOnPath_DefaultValue_xjal() {
	Main self = this;
    return false;
}

public void set_traceNodesOnPath( boolean value ) {
    if ( value == traceNodesOnPath )
        return;
    boolean _oldValue_xjal = traceNodesOnPath;
    traceNodesOnPath = value;
	onChange_traceNodesOnPath_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_traceNodesOnPath() {
	onChange_traceNodesOnPath_xjal(traceNodesOnPath);
}

@AnyLogicInternalCodegenAPI
protected void onChange_traceNodesOnPath_xjal(boolean oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public boolean _loopForever_DefaultValue_xjal() {
	Main self = this;
    return true;
}

public void set_loopForever( boolean value ) {
    if ( value == loopForever )
        return;
    boolean _oldValue_xjal = loopForever;
    loopForever = value;
	onChange_loopForever_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_loopForever() {
	onChange_loopForever_xjal(loopForever);
}

@AnyLogicInternalCodegenAPI
protected void onChange_loopForever_xjal(boolean oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public String _luName_DefaultValue_xjal() {
	Main self = this;
    return null;
}

public void set_luName( String value ) {
    if ( value == luName )
        return;
    String _oldValue_xjal = luName;
    luName = value;
	onChange_luName_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_luName() {
	onChange_luName_xjal(luName);
}

@AnyLogicInternalCodegenAPI
protected void onChange_luName_xjal(String oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public boolean _noDelayExperiment_DefaultValue_xjal() {
	Main self = this;
    return false;
}

public void set_noDelayExperiment( boolean value ) {
    if ( value == noDelayExperiment )
        return;
    boolean _oldValue_xjal = noDelayExperiment;
    noDelayExperiment = value;
	onChange_noDelayExperiment_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_noDelayExperiment() {
	onChange_noDelayExperiment_xjal(noDelayExperiment);
}

@AnyLogicInternalCodegenAPI
protected void onChange_noDelayExperiment_xjal(boolean oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public TextFile _file_hu_cycles_HeadLess_DefaultValue_xjal() {
	Main self = this;
    return null;
}

public void set_file_hu_cycles_HeadLess( TextFile value ) {
    // Compared by reference, so only the same TextFile instance counts as unchanged.
    if ( value == file_hu_cycles_HeadLess )
        return;
    TextFile _oldValue_xjal = file_hu_cycles_HeadLess;
    file_hu_cycles_HeadLess = value;
	onChange_file_hu_cycles_HeadLess_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_file_hu_cycles_HeadLess() {
	onChange_file_hu_cycles_HeadLess_xjal(file_hu_cycles_HeadLess);
}

@AnyLogicInternalCodegenAPI
protected void onChange_file_hu_cycles_HeadLess_xjal(TextFile oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public TextFile _file_eq_cycles_HeadLess_DefaultValue_xjal() {
	Main self = this;
    return null;
}

public void set_file_eq_cycles_HeadLess( TextFile value ) {
    if ( value == file_eq_cycles_HeadLess )
        return;
    TextFile _oldValue_xjal = file_eq_cycles_HeadLess;
    file_eq_cycles_HeadLess = value;
	onChange_file_eq_cycles_HeadLess_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_file_eq_cycles_HeadLess() {
	onChange_file_eq_cycles_HeadLess_xjal(file_eq_cycles_HeadLess);
}

@AnyLogicInternalCodegenAPI
protected void onChange_file_eq_cycles_HeadLess_xjal(TextFile oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public TextFile _file_lu_cycles_HeadLess_DefaultValue_xjal() {
	Main self = this;
    return null;
}

public void set_file_lu_cycles_HeadLess( TextFile value ) {
    if ( value == file_lu_cycles_HeadLess )
        return;
    TextFile _oldValue_xjal = file_lu_cycles_HeadLess;
    file_lu_cycles_HeadLess = value;
	onChange_file_lu_cycles_HeadLess_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_file_lu_cycles_HeadLess() {
	onChange_file_lu_cycles_HeadLess_xjal(file_lu_cycles_HeadLess);
}

@AnyLogicInternalCodegenAPI
protected void onChange_file_lu_cycles_HeadLess_xjal(TextFile oldValue) {
}

    
    
@AnyLogicInternalCodegenAPI
public int _iterNum_DefaultValue_xjal() {
	Main self = this;
    // -1 is the default for iterNum. It lies outside the range of values 0 and above.
    return -1;
}

public void set_iterNum( int value ) {
    if ( value == iterNum )
        return;
    int _oldValue_xjal = iterNum;
    iterNum = value;
	onChange_iterNum_xjal(_oldValue_xjal);
	onChange();
}

protected void onChange_iterNum() {
	onChange_iterNum_xjal(iterNum);
}

@AnyLogicInternalCodegenAPI
protected void onChange_iterNum_xjal(int oldValue) {
}


  /**
   * The superclass defaults are applied first, then this class's own. Fields are assigned
   * directly, so no onChange hooks fire while the defaults are restored.
   */
  public void setParametersToDefaultValues() {
	super.setParametersToDefaultValues();
    useRimPull = _useRimPull_DefaultValue_xjal();
    distanceWeightLU = _distanceWeightLU_DefaultValue_xjal();
    llName = _llName_DefaultValue_xjal();
    dlName = _dlName_DefaultValue_xjal();
    htName = _htName_DefaultValue_xjal();
    traceNodesOnPath = _traceNodesOnPath_DefaultValue_xjal();
    loopForever = _loopForever_DefaultValue_xjal();
    luName = _luName_DefaultValue_xjal();
    noDelayExperiment = _noDelayExperiment_DefaultValue_xjal();
    file_hu_cycles_HeadLess = _file_hu_cycles_HeadLess_DefaultValue_xjal();
    file_eq_cycles_HeadLess = _file_eq_cycles_HeadLess_DefaultValue_xjal();
    file_lu_cycles_HeadLess = _file_lu_cycles_HeadLess_DefaultValue_xjal();
    iterNum = _iterNum_DefaultValue_xjal();
  }
  
	/**
	 * Looks up the parameter by its exact, case-sensitive name and returns true once it is
	 * handled. When _callOnChange_xjal is false the field is written directly, so neither the
	 * per-parameter hook nor onChange() runs. A value of the wrong type throws ClassCastException.
	 */
	public boolean setParameter(String _name_xjal, Object _value_xjal, boolean _callOnChange_xjal) {
		switch ( _name_xjal ) {
		case "useRimPull":
		   if ( _callOnChange_xjal ) {
	           // Unboxing a null Boolean throws NullPointerException, so a boolean parameter can
	           // never be set to null here.
	           set_useRimPull((Boolean)_value_xjal);
	       }
	       else {
	           // A direct write with no equality check and no change notification, even if the
	           // value differs.
	           useRimPull = (Boolean)_value_xjal;
	       }
		   return true;
		case "distanceWeightLU":
		   if ( _callOnChange_xjal ) {
	           // Any Number subclass is accepted. An Integer 3, for example, becomes 3.0.
	           set_distanceWeightLU(((Number)_value_xjal).doubleValue());
	       }
	       else {
	           distanceWeightLU = ((Number)_value_xjal).doubleValue();
	       }
		   return true;
		case "llName":
		   if ( _callOnChange_xjal ) {
	           set_llName((String)_value_xjal);
	       }
	       else {
	           llName = (String)_value_xjal;
	       }
		   return true;
		case "dlName":
		   if ( _callOnChange_xjal ) {
	           set_dlName((String)_value_xjal);
	       }
	       else {
	           dlName = (String)_value_xjal;
	       }
		   return true;
		case "htName":
		   if ( _callOnChange_xjal ) {
	           set_htName((String)_value_xjal);
	       }
	       else {
	           htName = (String)_value_xjal;
	       }
		   return true;
		case "traceNodesOnPath":
		   if ( _callOnChange_xjal ) {
	           set_traceNodesOnPath((Boolean)_value_xjal);
	       }
	       else {
	           traceNodesOnPath = (Boolean)_value_xjal;
	       }
		   return true;
		case "loopForever":
		   if ( _callOnChange_xjal ) {
	           set_loopForever((Boolean)_value_xjal);
	       }
	       else {
	           loopForever = (Boolean)_value_xjal;
	       }
		   return true;
		case "luName":
		   if ( _callOnChange_xjal ) {
	           set_luName((String)_value_xjal);
	       }
	       else {
	           luName = (String)_value_xjal;
	       }
		   return true;
		case "noDelayExperiment":
		   if ( _callOnChange_xjal ) {
	           set_noDelayExperiment((Boolean)_value_xjal);
	       }
	       else {
	           noDelayExperiment = (Boolean)_value_xjal;
	       }
		   return true;
		case "file_hu_cycles_HeadLess":
		   if ( _callOnChange_xjal ) {
	           set_file_hu_cycles_HeadLess((TextFile)_value_xjal);
	       }
	       else {
	           file_hu_cycles_HeadLess = (TextFile)_value_xjal;
	       }
		   return true;
		case "file_eq_cycles_HeadLess":
		   if ( _callOnChange_xjal ) {
	           set_file_eq_cycles_HeadLess((TextFile)_value_xjal);
	       }
	       else {
	           file_eq_cycles_HeadLess = (TextFile)_value_xjal;
	       }
		   return true;
		case "file_lu_cycles_HeadLess":
		   if ( _callOnChange_xjal ) {
	           set_file_lu_cycles_HeadLess((TextFile)_value_xjal);
	       }
	       else {
	           file_lu_cycles_HeadLess = (TextFile)_value_xjal;
	       }
		   return true;
		case "iterNum":
		   if ( _callOnChange_xjal ) {
	           // intValue() truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2. A long
	           // beyond the int range wraps instead of failing.
	           set_iterNum(((Number)_value_xjal).intValue());
	       }
	       else {
	           iterNum = ((Number)_value_xjal).intValue();
	       }
		   return true;
		// Names not listed here go to the superclass, which decides the return value.
		default:
		   return super.setParameter(_name_xjal, _value_xjal, _callOnChange_xjal);
		}
	}
  

}
