package lanvofen;
import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomSerialization;
import com.anylogic.engine.AnyLogicCustomSerializationMode;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.CustomDistribution;
import com.anylogic.engine.Engine;
import com.anylogic.engine.UtilitiesArray;
import com.anylogic.engine.analysis.Chart;
import com.anylogic.engine.analysis.Chart2DPlot;
import com.anylogic.engine.analysis.DataSet;
import com.anylogic.engine.analysis.TimePlot;
import com.anylogic.engine.connectivity.TextFile;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.LevelElement;
import com.anylogic.engine.presentation.Shape3DObject;
import com.anylogic.engine.presentation.ShapeModelElementsGroup;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;
import com.anylogic.engine.presentation.UtilitiesColor;
import com.anylogic.libraries.fluid.BulkConveyor;
import com.anylogic.libraries.fluid.FluidDispose;
import com.anylogic.libraries.fluid.FluidSource;
import com.anylogic.libraries.fluid.Tank;
import com.anylogic.libraries.fluid.Valve;
import com.anylogic.libraries.material_handling.TransporterControl;
import com.anylogic.libraries.processmodeling.Delay;
import com.anylogic.libraries.processmodeling.Enter;
import com.anylogic.libraries.processmodeling.Exit;
import com.anylogic.libraries.processmodeling.Hold;
import com.anylogic.libraries.processmodeling.IResourceUnit;
import com.anylogic.libraries.processmodeling.Queue;
import com.anylogic.libraries.processmodeling.Release;
import com.anylogic.libraries.processmodeling.ResourcePool;
import com.anylogic.libraries.processmodeling.ResourceTaskStart;
import com.anylogic.libraries.processmodeling.Seize;
import com.anylogic.libraries.processmodeling.SelectOutput;
import com.anylogic.libraries.processmodeling.Service;
import com.anylogic.libraries.processmodeling.Sink;
import com.anylogic.libraries.processmodeling.Source;
import java.awt.Font;
import java.util.ArrayList;
import java.util.List;

public class LoadUnit extends Equipment implements IResourceUnit {

//<editor-fold desc="Variables">	
//Initialization Variables
	public int initFaceID;
	public boolean isShovel;
	public double averageSpeed;
	public double baseLoadingTime;
	public double baseSpotTime;
	public ResourcePool loadUnitPool;
	public boolean sequenceBased;
	public boolean useSurgeLoader;
	public double SLMTBF;
	public double SLMTTR;
	public double SLRate;
	public double SLSize;
	public double bucketSize;
	//Uncertainties
	public double hangTime; //Truck Hang Up Time Due to Different Conditions
	public double loadTime;
	//Logging
	public double moveTime;
	public double minedQuan; //Accomplished Ton
	public double numberOfRequiredTrucks;
	public double inActiveTime;
	public MiningSchedule currentSchedule;
	public MiningSchedule nextSchedule;
	public double nextExpectedUpTime; //Provided to Truck for its Wait Decision for LU	
	public double numberOfAssignedTrucks;	
	public boolean isInShortMove;
	public boolean surgeLoaderFailed;
	public TextFile file_lu_cycles;
	public Main mainAgent_lu;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state working = statechart_state.working;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state moving = statechart_state.moving;			
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state moving2LoadLocation = statechart_state.moving2LoadLocation;	
	//Process Elements
	public Seize<EquipmentTask> seize4Move;
	public Release<EquipmentTask> release4move;
	public Sink<EquipmentTask> endLUMove;
	public Sink<EquipmentTask> endEquipDown;
	public Enter<HaulUnit> startLoading;
	public Exit<HaulUnit> endLoading;
	public StepMoveTo moveLU;
	public ResourceTaskStart<LoadUnit> resourceTaskStart;
	public Enter<EquipmentTask> startLUMove;
	public Seize<HaulUnit> seize4Loading;
	public Delay<HaulUnit> delay4Loading;
	public Release<HaulUnit> release4Loading;
	public SelectOutput<HaulUnit> canGetInQueue;
	public BulkConveyor bulkConveyor;
	public Tank surgeHopperTank;
	public Queue<HaulUnit> queueSL;
	public Seize<EquipmentTask> seize4LoadingSL;
	public Release<EquipmentTask> release4SL;
	public Source<EquipmentTask> startLoadingSL;
	public Delay<HaulUnit> delay4Spot;
	public Delay<HaulUnit> delay4Leaving;
	public SelectOutput<HaulUnit> usingSurgeLoader;
	public Seize<EquipmentTask> seize4Down;
	public Delay<EquipmentTask> delay4Down;
	public Release<EquipmentTask> release;
	public Source<EquipmentTask> startSLFail;
	public SelectOutput<EquipmentTask> isUsingSurgeLoader;
	public Sink<EquipmentTask> endSLFail;
	public Service<EquipmentTask> service4SLDown;
	public Delay<EquipmentTask> delay4SLDown;
	public Service<EquipmentTask> service4SLUp;
	public Hold<EquipmentTask> hold4SL;
	public Queue<EquipmentTask> wait4hold;
	public FluidSource fluidSource;
	public Delay<EquipmentTask> delay4LoadingSL;
	public Hold<HaulUnit> hold4SLSpot;
	public SelectOutput<HaulUnit> nonZeroQuan;
	public Valve loadTruck;
	public FluidDispose fluidDispose;
	public Delay<HaulUnit> loadingBySL;
	public Enter<EquipmentTask> enterDownTask;
	public Delay<EquipmentTask> delay4StateChart;
	public Delay<HaulUnit> delay;
	
	//Distributions
	public CustomDistribution tbmDistribution;
		
// Graphical elements
	@AnyLogicInternalCodegenAPI protected static final Font _text3_Font = new Font("SansSerif", 0x00, 10);	
@AnyLogicInternalCodegenAPI protected static final Font _text_Font = _text3_Font;	
@AnyLogicInternalCodegenAPI protected static final Font _text4_Font = _text3_Font;
//</editor-fold>

//<editor-fold desc="Functions">	
	
		void saveCycle(){
			// With no current schedule, the row records location id -1 and an empty name.
			int loadlocid = currentSchedule==null ? -1: currentSchedule.loadLocation.locationID;
			String loadlocName = currentSchedule==null ? "" : currentSchedule.loadLocation.locationName;
			// Writes one comma-separated row per cycle. Column order must stay in step with
			// whatever reads the file.
			file_lu_cycles.println(time()+","+equipID+","+equipTypeID+","+loadlocid+","+loadlocName+","+moveTime+","+hangTime+","+
						loadTime+","+totalTripDelay+","+totalTripDistance+","+minedQuan+","+inActiveTime+","+
						mainAgent_lu.iterationNumber);	
			// Counters are reset after writing, so each row holds only the totals since the
			// previous row.
			moveTime=0;
			hangTime=0;
			loadTime=0;
			minedQuan=0;
			inActiveTime=0;			
			totalTripDelay=0;
			totalTripDistance=0;			
		}
		
		/**
		 * Decides whether a haul unit may join this loader's queue. Branches are checked in order
		 * and the first match wins, so reordering them changes which trucks are admitted or
		 * rerouted. With both schedules null, no truck is ever admitted.
		 */
		boolean canGetInQ(HaulUnit hu){				
			if(currentSchedule==null && nextSchedule==null){
				return false;
			}
			else if(inState(working) && currentSchedule!=null && seize4Move.size()==0 && seize4Down.size()==0 && nextExpectedUpTime<=time()){	
				return true;
			}
			
			else if(inState(moving2LoadLocation) && nextSchedule!=null && hu.loadingNode==nextSchedule.loadLocation.locationNode &&
				 repairTime==0){
						return true;
			}
			else if(useSurgeLoader && !surgeLoaderFailed && surgeHopperTank.amount()+bulkConveyor.amount()>0 &&
						(inState(maintenanceState) || repairTime>0)){
					return true;
			}	
			else if(inState(maintenanceState) && randomFalse(Main.huRerouteProb(nextExpectedUpTime-time()))){				
				return true;
			}		
			
			else if((inState(delayState) || inState(standByState)) && !inState(moving2LoadLocation) &&
					(nextExpectedUpTime-time()<45)){				
				return true;	
			}			
			else if((inState(delayState) || inState(standByState)) && 
					(nextExpectedUpTime-time()>45) && !inState(moving2LoadLocation) && useSurgeLoader && !surgeLoaderFailed && surgeHopperTank.amount()+bulkConveyor.amount()>0){					
					return true;
			}				
			
			
			else if(repairTime==0 && inState(moving) && nextSchedule!=null && isInShortMove){
				return true;
			}
			else {				
				return false;
			}
		}
		
		/**
		 * Turns a down task into statechart messages and then purges queued trucks.
		 */
		void onEquipDown(EquipmentTask equipTask){			
			
			// Tasks with zero or negative length are only traced. No message is sent and no trucks
			// are removed.
			if(equipTask.taskLength>0){
				
				if(equipTask.taskType==TaskTypeList.tskFail){
					hasFailed=true;
					// msgInActive is sent for a later event, while the specific wait message is
					// delivered at once, so the statechart handles the wait message first.
					send(EquipmentMessageList.msgInActive, this);
					deliver(EquipmentMessageList.msgWait4Repair, this);
				}
				else if(equipTask.taskType==TaskTypeList.tskPM){
					send(EquipmentMessageList.msgInActive, this);
					deliver(EquipmentMessageList.msgWait4PM,this);
				}
				else if(equipTask.taskType==TaskTypeList.tskDelay){
					send(EquipmentMessageList.msgInActive, this);
					deliver(EquipmentMessageList.msgDelay,this);
				}
				else if(equipTask.taskType==TaskTypeList.tskStandBy){
					send(EquipmentMessageList.msgInActive, this);
					deliver(EquipmentMessageList.msgStandBy,this);
				}		
				// Runs for every positive-length task after its messages, including task types
				// that match none of the branches above.
				removeHUsFromQ();
			}						
			else{
				traceln( time()+"-Zero Length Task-"+"LU:"+equipID+"-Type-"+equipTask.taskType);				
			}
			
		}
		
		void removeHUsfromSLQ(HaulUnit hu){
			// The valve is closed before reading amountDispensedSoFar, so the truck's loadQuan is
			// the final dispensed amount.
			loadTruck.close();			
			hu.loadQuan=loadTruck.amountDispensedSoFar();			
			// The loop walks backward because trucks are removed from queueSL inside it. A forward
			// loop would skip the element after each removal.
			for(int iLoop=queueSL.size()-1;iLoop>=0;iLoop--){
				HaulUnit huQ=queueSL.get(iLoop);
				if(!canGetInQ(huQ)){
					queueSL.remove(huQ);
					// Subtracting matchFactor keeps numberOfAssignedTrucks in step with the trucks
					// still queued here.
					numberOfAssignedTrucks=numberOfAssignedTrucks-huQ.matchFactor;
					huQ.isRerouting=true;
					send(EquipmentMessageList.msgRerouting,huQ);
				}
			}
			// The loading delay for this truck ends only after the queue has been purged.
			loadingBySL.stopDelay(hu);
			
		}
		
		void addDelay(double downTime){	
			
				// New downtime stacks on any outage still pending instead of starting from now. At
				// time 100 with nextExpectedUpTime 130, adding 20 gives 150; with
				// nextExpectedUpTime 80 it gives 120.
				nextExpectedUpTime=Math.max(time(), nextExpectedUpTime)+downTime;	
				delayLength=delayLength+downTime;
				boolean addTask=true;
				// Only one delay task may sit in seize4Down. If one is already there, the extra
				// time only extends delayLength and nextExpectedUpTime.
				for(int iLoop=seize4Down.size()-1;iLoop>=0;iLoop--){
					if(seize4Down.get(iLoop).taskType==TaskTypeList.tskDelay){
						addTask=false;
					}
				}
			
			if(addTask){
				// The task carries the accumulated delayLength, not just this call's downTime.
				// Priority 6 matches the delay priority given in the diagram note.
				enterDownTask.take(new EquipmentTask(equipID, TaskTypeList.tskDelay,6, delayLength, 0.0));
			}
						
		}
		
		void addStandBy(double downTime){
			
				nextExpectedUpTime=Math.max(time(), nextExpectedUpTime)+downTime;
				standByLength=standByLength+downTime;
				boolean addTask=true;
				// Same single-task rule as addDelay, applied to standby tasks.
				for(int iLoop=seize4Down.size()-1;iLoop>=0;iLoop--){
					if(seize4Down.get(iLoop).taskType==TaskTypeList.tskStandBy){
						addTask=false;
					}
				}
			if(addTask){
				enterDownTask.take(new EquipmentTask(equipID, TaskTypeList.tskStandBy,6, standByLength, 0.0));
			}
			
		}	
		
/**
 * Picks the output file by experiment type. Any other experiment falls back to the headless file
 * held by main.
 */
TextFile init_lu_cycles() {
	if(getExperiment() instanceof MonteCarlo){
		return((MonteCarlo)getExperiment()).file_lu_cycles;
	}
	if(getExperiment() instanceof Simulation){
	return ((Simulation)getExperiment()).file_lu_cycles;
	}
	return main.file_lu_cycles_HeadLess;
}
	
/**
 * Each call draws a new sample.
 */
public double tbmDistribution() {
	return tbmDistribution.get();
}
//</editor-fold>

@AnyLogicInternalCodegenAPI
private double __plot_expression0_dataSet_xjal_YValue() {
	return numberOfRequiredTrucks;
}

@AnyLogicInternalCodegenAPI
private double __plot_expression1_dataSet_xjal_YValue() {
	return numberOfAssignedTrucks;
}

@Override
@AnyLogicInternalCodegenAPI
public boolean isPublicPresentationDefined() {
	// Returns true whatever the superclass reports.
	super.isPublicPresentationDefined();
	return true;
}

@Override
@AnyLogicInternalCodegenAPI
public boolean isEmbeddedAgentPresentationVisible(Agent _a) {
	return super.isEmbeddedAgentPresentationVisible(_a);
}

//GRAPHICAL ELEMENTS
//==================
// Shape: dragline
protected Shape3DObject dragline;

@AnyLogicInternalCodegenAPI
 private void _initialize_level1_xjal() {
	level1.addAll(new LevelElement[]{dragline, text3, text, text4, plot});
}
protected ShapeText text3;
protected ShapeText text;
protected ShapeText text4;

protected Level level1;

private Level[] _getLevels_xjal;
@Override
public Level[] getLevels() {
	return _getLevels_xjal;
}

@AnyLogicCustomSerialization(AnyLogicCustomSerializationMode.REFERENCE)
public transient Main main;

protected TimePlot plot;

@AnyLogicInternalCodegenAPI
  private  void _createPersistentElementsBP0_xjal(){
	dragline = new Shape3DObject(this, SHAPE_DRAW_2D3D, true, 0, 0, 0, 0, 1, true, "/lanvofen/", "3d/dragline.dae", OBJECT_3D_XYZ_AXIS_ORDER, OBJECT_3D_INTERNAL_LIGHTING_OFF, false, -86, -18, 172D, 37D, null, _dragline_customColors_xjal);
	// These notes are created hidden and only record block priorities: move 2 or 5, failure 10, PM
	// 3, delay 6, load 4.
	text3 = new ShapeText(SHAPE_DRAW_2D, true, 110D, 760D, 0, 0, UtilitiesColor.red, "Move priority is 2 for random and 5 for out of material", _text3_Font, ALIGNMENT_LEFT);
	text3.setVisible(false);
	
	
	text = new ShapeText(SHAPE_DRAW_2D, true, 550D, 740D, 0, 0, UtilitiesColor.red, "Failure priority is 10, PM priority is 3, Delay priority is 6", _text_Font, ALIGNMENT_LEFT);
	text.setVisible(false);
	
	
	text4 = new ShapeText(SHAPE_DRAW_2D, true, 190D, 420D, 0, 0, UtilitiesColor.red, "Load priority is 4", _text4_Font, ALIGNMENT_LEFT);
	text4.setVisible(false);
	
	
}

@AnyLogicInternalCodegenAPI
private void _createPersistentElementsAP0_xjal() {
	List<DataSet> _items = new ArrayList<DataSet>(2);
	_items.add(_plot_expression0_dataSet_xjal);
	_items.add(_plot_expression1_dataSet_xjal);
	List<String> _titles = new ArrayList<String>(2);
	_titles.add("numberOfRequiredTrucks");
	_titles.add("numberOfAssignedTrucks");
	List<Chart2DPlot.Appearance> _appearances = new ArrayList<Chart2DPlot.Appearance>(2);
	_appearances.add(new Chart2DPlot.Appearance(UtilitiesColor.slateGray, true, false, Chart.INTERPOLATION_LINEAR, 1, Chart.POINT_NONE));
	_appearances.add(new Chart2DPlot.Appearance(UtilitiesColor.darkMagenta, true, false, Chart.INTERPOLATION_LINEAR, 1, Chart.POINT_NONE));
	// The time window is 500 units wide and moves with model time.
	plot = new TimePlot(this, true, 1050D, 460D, 390D, 210D, null, null, 30D, 10D, 350D, 170D, UtilitiesColor.white, UtilitiesColor.black, UtilitiesColor.black, 0D, Chart.NONE, 500D, Chart.WINDOW_MOVES_WITH_TIME, null, Chart.SCALE_AUTO, 0D, 0D, Chart.GRID_DEFAULT, Chart.GRID_DEFAULT, UtilitiesColor.darkGray, UtilitiesColor.darkGray, _items, _titles, _appearances);
}

@AnyLogicInternalCodegenAPI
  private  void _createPersistentElementsBS0_xjal(){
}

private void instantiatePersistentElements_xjal(){
	level1 = new Level(this, "level1", SHAPE_DRAW_2D3D, 0, true, true);
	// This agent's level is appended after the inherited levels.
	_getLevels_xjal = (Level[])UtilitiesArray.concatenateArrays(super.getLevels(), new Level[]{level1});
	_createPersistentElementsBP0_xjal();
}

@Override
@AnyLogicInternalCodegenAPI
public ShapeTopLevelPresentationGroup getPresentationShape() {
	return presentation;
}

@Override
@AnyLogicInternalCodegenAPI
public ShapeModelElementsGroup getModelElementsShape() {
	return icon;
}

public LoadUnit(Engine _engine, Agent _owner, AgentList<? extends LoadUnit> ownerPopulation) {
	super(_engine, _owner, ownerPopulation);
	instantiateBaseStructureThis_xjal();
}

@Override
@AnyLogicInternalCodegenAPI
public void onOwnerChanged_xjal() {
	super.onOwnerChanged_xjal();
	// The main reference is refreshed whenever the owner changes.
	setupReferences_xjal();
}

@Override
@AnyLogicInternalCodegenAPI
public void instantiateBaseStructure_xjal() {
	super.instantiateBaseStructure_xjal();
	instantiateBaseStructureThis_xjal();
}

@AnyLogicInternalCodegenAPI
private void instantiateBaseStructureThis_xjal() {
	//Objects directly nested in this agent
	seize4Move = instantiate_seize4Move_xjal();
	release4move = instantiate_release4move_xjal();
	endLUMove = instantiate_endLUMove_xjal();
	endEquipDown = instantiate_endEquipDown_xjal();
	startLoading = instantiate_startLoading_xjal();
	endLoading = instantiate_endLoading_xjal();
	moveLU = instantiate_moveLU_xjal();
	resourceTaskStart = instantiate_resourceTaskStart_xjal();
	startLUMove = instantiate_startLUMove_xjal();
	seize4Loading = instantiate_seize4Loading_xjal();
	delay4Loading = instantiate_delay4Loading_xjal();
	release4Loading = instantiate_release4Loading_xjal();
	canGetInQueue = instantiate_canGetInQueue_xjal();
	bulkConveyor = instantiate_bulkConveyor_xjal();
	surgeHopperTank = instantiate_surgeHopperTank_xjal();
	queueSL = instantiate_queueSL_xjal();
	seize4LoadingSL = instantiate_seize4LoadingSL_xjal();
	release4SL = instantiate_release4SL_xjal();
	startLoadingSL = instantiate_startLoadingSL_xjal();
	delay4Spot = instantiate_delay4Spot_xjal();
	delay4Leaving = instantiate_delay4Leaving_xjal();
	usingSurgeLoader = instantiate_usingSurgeLoader_xjal();
	seize4Down = instantiate_seize4Down_xjal();
	delay4Down = instantiate_delay4Down_xjal();
	release = instantiate_release_xjal();
	startSLFail = instantiate_startSLFail_xjal();
	isUsingSurgeLoader = instantiate_isUsingSurgeLoader_xjal();
	endSLFail = instantiate_endSLFail_xjal();
	service4SLDown = instantiate_service4SLDown_xjal();
	delay4SLDown = instantiate_delay4SLDown_xjal();
	service4SLUp = instantiate_service4SLUp_xjal();
	hold4SL = instantiate_hold4SL_xjal();
	wait4hold = instantiate_wait4hold_xjal();
	fluidSource = instantiate_fluidSource_xjal();
	delay4LoadingSL = instantiate_delay4LoadingSL_xjal();
	hold4SLSpot = instantiate_hold4SLSpot_xjal();
	nonZeroQuan = instantiate_nonZeroQuan_xjal();
	loadTruck = instantiate_loadTruck_xjal();
	fluidDispose = instantiate_fluidDispose_xjal();
	loadingBySL = instantiate_loadingBySL_xjal();
	enterDownTask = instantiate_enterDownTask_xjal();
	delay4StateChart = instantiate_delay4StateChart_xjal();
	delay = instantiate_delay_xjal();
	instantiatePersistentElements_xjal();
	setupReferences_xjal();
}

@AnyLogicInternalCodegenAPI
private void setupReferences_xjal() {
	main = get_Main();
}

@AnyLogicInternalCodegenAPI
private void instantiatePopulations_xjal() {}
/**
 * The no-argument constructor builds no process blocks or shapes.
 */
public LoadUnit(){}
public LoadUnit(int equipID,
	String equipName,
	int equipTypeID,
	String equipTypeName,
	boolean equipTakesBreak,
	boolean repairOnSite,
	TransporterControl routeProvider,
	int initFaceID,
	boolean isShovel,
	double averageSpeed,
	double baseLoadingTime,
	double baseSpotTime,
	ResourcePool loadUnitPool,
	boolean sequenceBased,
	boolean useSurgeLoader,
	double SLMTBF,
	double SLMTTR,
	double SLRate,
	double SLSize,
	double bucketSize
	) {
    super(equipID,equipName,equipTypeID,equipTypeName,equipTakesBreak,repairOnSite,routeProvider);
	this.initFaceID = initFaceID;
	this.isShovel = isShovel;
	this.averageSpeed = averageSpeed;
	this.baseLoadingTime = baseLoadingTime;
	this.baseSpotTime = baseSpotTime;
	this.loadUnitPool = loadUnitPool;
	this.sequenceBased = sequenceBased;
	this.useSurgeLoader = useSurgeLoader;
	this.SLMTBF = SLMTBF;
	this.SLMTTR = SLMTTR;
	this.SLRate = SLRate;
	this.SLSize = SLSize;
	this.bucketSize = bucketSize;
}
}
