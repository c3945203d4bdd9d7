package lanvofen;
import com.anylogic.engine.Agent;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.CustomDistribution;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.LinkToAgentAnimationSettings;
import com.anylogic.engine.LinkToAgentAnimationSettingsImpl;
import com.anylogic.engine.Statechart;
import com.anylogic.engine.database.TableElementDatabaseBuilder;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.presentation.LinkToAgentAnimator;
import com.anylogic.engine.presentation.ModelElementDescriptor;
import com.anylogic.engine.presentation.UtilitiesColor;
import com.anylogic.libraries.fluid.BulkConveyor;
import com.anylogic.libraries.fluid.FluidDispose;
import com.anylogic.libraries.fluid.FluidSource;
import com.anylogic.libraries.fluid.Tank;
import com.anylogic.libraries.fluid.Valve;
import com.anylogic.libraries.processmodeling.Delay;
import com.anylogic.libraries.processmodeling.Enter;
import com.anylogic.libraries.processmodeling.Exit;
import com.anylogic.libraries.processmodeling.Hold;
import com.anylogic.libraries.processmodeling.IResourceUnit;
import com.anylogic.libraries.processmodeling.Queue;
import com.anylogic.libraries.processmodeling.Release;
import com.anylogic.libraries.processmodeling.ResourceTaskStart;
import com.anylogic.libraries.processmodeling.Seize;
import com.anylogic.libraries.processmodeling.SelectOutput;
import com.anylogic.libraries.processmodeling.Service;
import com.anylogic.libraries.processmodeling.Sink;
import com.anylogic.libraries.processmodeling.Source;

/**
 * A loading unit that is also a resource unit. It runs its own process flows for loading trucks
 * (direct or by surge loader), for moving, for going down and for surge-loader failures. Messages
 * it receives drive its statechart.
 */
public class LoadUnit extends Equipment implements IResourceUnit   {
  
  public double numberOfAssignedTrucks;
  
  public boolean isInShortMove;
  
  public boolean surgeLoaderFailed;
  
  public com.anylogic.engine.connectivity.TextFile file_lu_cycles;
  
  public Main mainAgent_lu;
  
  public EventTimeout randomMoveEvent= new EventTimeout (this);
  
  public EventTimeout call4PM= new EventTimeout (this);
  
  public EventTimeout randomDelayLU= new EventTimeout (this);
  
  public EventTimeout randomStandByLU= new EventTimeout (this);
  
  public EventTimeout randomFailLU= new EventTimeout (this);
  
  @AnyLogicInternalCodegenAPI
  public EventTimeout _plot_autoUpdateEvent_xjal= new EventTimeout (this);
  
  public Statechart<statechart_state> statechart= new Statechart(this, (short)4);
  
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
  
  public CustomDistribution tbmDistribution;
  
  protected Level level1;
  
  @AnyLogicInternalCodegenAPI
  public static LinkToAgentAnimationSettings _connectedHaulUnits_commonAnimationSettings_xjal;
  
  @AnyLogicInternalCodegenAPI
  public static LinkToAgentAnimationSettings _connectedLoadLocation_commonAnimationSettings_xjal;
  
  @Override
  @AnyLogicInternalCodegenAPI
  public void doCreate() {
    super.doCreate();
    // The distribution is built only when nothing has been assigned yet, so a value set before
    // creation is kept. The query is bound to equipID at this moment, so that value must already
    // be set. SAMPLE mode with no interpolation draws from the time_between_movement rows of this
    // unit only.
    if(this.tbmDistribution==null) {
    		this.tbmDistribution = new TableElementDatabaseBuilder(this)
    				.setSqlQuery("SELECT time_between_movement FROM lu_tbm WHERE lu_id = ?", equipID)
    				.setOwner(this)
    				.buildCustomDistribution("SAMPLE", CUSTOM_DISTRIBUTION_INTERPOLATION_NONE);
    }
    instantiatePopulations_xjal();
    // Only the fields declared in this class are reset here. mainAgent_lu holds the root agent
    // cast to Main, so creation throws if the root is of another type.
    setupPlainVariables_LoadUnit_xjal();
    _createPersistentElementsAP0_xjal();
    _initialize_level1_xjal();
    level1.initialize();
    presentation.initialize_xjal( false,  false, level1);
    instantiatePopulations_xjal();
    icon.initialize_xjal((ModelElementDescriptor[]) this.getElementProperty("lanvofen.LoadUnit.icon", "modelElementDescriptors"), false, true);
    icon.setIconOffsets( 0.0, 0.0 );
    // For every embedded block the order is fixed: set parameters, run the before-create hook,
    // then createAsEmbedded. Blocks must exist before the port wiring below connects them.
    setupParameters_seize4Move_xjal(seize4Move,null);
    doBeforeCreate_seize4Move_xjal(seize4Move,null);
    seize4Move.createAsEmbedded();
    setupParameters_release4move_xjal(release4move,null);
    doBeforeCreate_release4move_xjal(release4move,null);
    release4move.createAsEmbedded();
    setupParameters_endLUMove_xjal(endLUMove,null);
    doBeforeCreate_endLUMove_xjal(endLUMove,null);
    endLUMove.createAsEmbedded();
    setupParameters_endEquipDown_xjal(endEquipDown,null);
    doBeforeCreate_endEquipDown_xjal(endEquipDown,null);
    endEquipDown.createAsEmbedded();
    setupParameters_startLoading_xjal(startLoading,null);
    doBeforeCreate_startLoading_xjal(startLoading,null);
    startLoading.createAsEmbedded();
    setupParameters_endLoading_xjal(endLoading,null);
    doBeforeCreate_endLoading_xjal(endLoading,null);
    endLoading.createAsEmbedded();
    setupParameters_moveLU_xjal(moveLU,null);
    doBeforeCreate_moveLU_xjal(moveLU,null);
    moveLU.createAsEmbedded();
    setupParameters_resourceTaskStart_xjal(resourceTaskStart,null);
    doBeforeCreate_resourceTaskStart_xjal(resourceTaskStart,null);
    resourceTaskStart.createAsEmbedded();
    setupParameters_startLUMove_xjal(startLUMove,null);
    doBeforeCreate_startLUMove_xjal(startLUMove,null);
    startLUMove.createAsEmbedded();
    setupParameters_seize4Loading_xjal(seize4Loading,null);
    doBeforeCreate_seize4Loading_xjal(seize4Loading,null);
    seize4Loading.createAsEmbedded();
    setupParameters_delay4Loading_xjal(delay4Loading,null);
    doBeforeCreate_delay4Loading_xjal(delay4Loading,null);
    delay4Loading.createAsEmbedded();
    setupParameters_release4Loading_xjal(release4Loading,null);
    doBeforeCreate_release4Loading_xjal(release4Loading,null);
    release4Loading.createAsEmbedded();
    setupParameters_canGetInQueue_xjal(canGetInQueue,null);
    doBeforeCreate_canGetInQueue_xjal(canGetInQueue,null);
    canGetInQueue.createAsEmbedded();
    setupParameters_bulkConveyor_xjal(bulkConveyor,null);
    doBeforeCreate_bulkConveyor_xjal(bulkConveyor,null);
    bulkConveyor.createAsEmbedded();
    setupParameters_surgeHopperTank_xjal(surgeHopperTank,null);
    doBeforeCreate_surgeHopperTank_xjal(surgeHopperTank,null);
    surgeHopperTank.createAsEmbedded();
    setupParameters_queueSL_xjal(queueSL,null);
    doBeforeCreate_queueSL_xjal(queueSL,null);
    queueSL.createAsEmbedded();
    setupParameters_seize4LoadingSL_xjal(seize4LoadingSL,null);
    doBeforeCreate_seize4LoadingSL_xjal(seize4LoadingSL,null);
    seize4LoadingSL.createAsEmbedded();
    setupParameters_release4SL_xjal(release4SL,null);
    doBeforeCreate_release4SL_xjal(release4SL,null);
    release4SL.createAsEmbedded();
    setupParameters_startLoadingSL_xjal(startLoadingSL,null);
    doBeforeCreate_startLoadingSL_xjal(startLoadingSL,null);
    startLoadingSL.createAsEmbedded();
    setupParameters_delay4Spot_xjal(delay4Spot,null);
    doBeforeCreate_delay4Spot_xjal(delay4Spot,null);
    delay4Spot.createAsEmbedded();
    setupParameters_delay4Leaving_xjal(delay4Leaving,null);
    doBeforeCreate_delay4Leaving_xjal(delay4Leaving,null);
    delay4Leaving.createAsEmbedded();
    setupParameters_usingSurgeLoader_xjal(usingSurgeLoader,null);
    doBeforeCreate_usingSurgeLoader_xjal(usingSurgeLoader,null);
    usingSurgeLoader.createAsEmbedded();
    setupParameters_seize4Down_xjal(seize4Down,null);
    doBeforeCreate_seize4Down_xjal(seize4Down,null);
    seize4Down.createAsEmbedded();
    setupParameters_delay4Down_xjal(delay4Down,null);
    doBeforeCreate_delay4Down_xjal(delay4Down,null);
    delay4Down.createAsEmbedded();
    setupParameters_release_xjal(release,null);
    doBeforeCreate_release_xjal(release,null);
    release.createAsEmbedded();
    setupParameters_startSLFail_xjal(startSLFail,null);
    doBeforeCreate_startSLFail_xjal(startSLFail,null);
    startSLFail.createAsEmbedded();
    setupParameters_isUsingSurgeLoader_xjal(isUsingSurgeLoader,null);
    doBeforeCreate_isUsingSurgeLoader_xjal(isUsingSurgeLoader,null);
    isUsingSurgeLoader.createAsEmbedded();
    setupParameters_endSLFail_xjal(endSLFail,null);
    doBeforeCreate_endSLFail_xjal(endSLFail,null);
    endSLFail.createAsEmbedded();
    setupParameters_service4SLDown_xjal(service4SLDown,null);
    doBeforeCreate_service4SLDown_xjal(service4SLDown,null);
    service4SLDown.createAsEmbedded();
    setupParameters_delay4SLDown_xjal(delay4SLDown,null);
    doBeforeCreate_delay4SLDown_xjal(delay4SLDown,null);
    delay4SLDown.createAsEmbedded();
    setupParameters_service4SLUp_xjal(service4SLUp,null);
    doBeforeCreate_service4SLUp_xjal(service4SLUp,null);
    service4SLUp.createAsEmbedded();
    setupParameters_hold4SL_xjal(hold4SL,null);
    doBeforeCreate_hold4SL_xjal(hold4SL,null);
    hold4SL.createAsEmbedded();
    setupParameters_wait4hold_xjal(wait4hold,null);
    doBeforeCreate_wait4hold_xjal(wait4hold,null);
    wait4hold.createAsEmbedded();
    setupParameters_fluidSource_xjal(fluidSource,null);
    doBeforeCreate_fluidSource_xjal(fluidSource,null);
    fluidSource.createAsEmbedded();
    setupParameters_delay4LoadingSL_xjal(delay4LoadingSL,null);
    doBeforeCreate_delay4LoadingSL_xjal(delay4LoadingSL,null);
    delay4LoadingSL.createAsEmbedded();
    setupParameters_hold4SLSpot_xjal(hold4SLSpot,null);
    doBeforeCreate_hold4SLSpot_xjal(hold4SLSpot,null);
    hold4SLSpot.createAsEmbedded();
    setupParameters_nonZeroQuan_xjal(nonZeroQuan,null);
    doBeforeCreate_nonZeroQuan_xjal(nonZeroQuan,null);
    nonZeroQuan.createAsEmbedded();
    setupParameters_loadTruck_xjal(loadTruck,null);
    doBeforeCreate_loadTruck_xjal(loadTruck,null);
    loadTruck.createAsEmbedded();
    setupParameters_fluidDispose_xjal(fluidDispose,null);
    doBeforeCreate_fluidDispose_xjal(fluidDispose,null);
    fluidDispose.createAsEmbedded();
    setupParameters_loadingBySL_xjal(loadingBySL,null);
    doBeforeCreate_loadingBySL_xjal(loadingBySL,null);
    loadingBySL.createAsEmbedded();
    setupParameters_enterDownTask_xjal(enterDownTask,null);
    doBeforeCreate_enterDownTask_xjal(enterDownTask,null);
    enterDownTask.createAsEmbedded();
    setupParameters_delay4StateChart_xjal(delay4StateChart,null);
    doBeforeCreate_delay4StateChart_xjal(delay4StateChart,null);
    delay4StateChart.createAsEmbedded();
    setupParameters_delay_xjal(delay,null);
    doBeforeCreate_delay_xjal(delay,null);
    delay.createAsEmbedded();
    // wire the process flow blocks together
    endLUMove.in.connect((com.anylogic.engine.Port)release4move.out);
    // Units seized for a move are sent out through preparedUnits to moveLU before the task goes
    // on. resourceTaskStart also feeds moveLU, through port1.
    moveLU.port.connect((com.anylogic.engine.Port)seize4Move.preparedUnits);
    seize4Move.out.connect((com.anylogic.engine.Port)release4move.in);
    delay4Loading.in.connect((com.anylogic.engine.Port)seize4Loading.out);
    delay4Loading.out.connect((com.anylogic.engine.Port)release4Loading.in);
    release4Loading.out.connect((com.anylogic.engine.Port)endLoading.in);
    canGetInQueue.outF.connect((com.anylogic.engine.Port)endLoading.in);
    startLUMove.out.connect((com.anylogic.engine.Port)seize4Move.in);
    // A move task preempted while seized goes straight to endLUMove and skips release4move. Only a
    // task that gets through the seize normally passes the release block.
    seize4Move.outPreempted.connect((com.anylogic.engine.Port)endLUMove.in);
    resourceTaskStart.out.connect(moveLU.port1);
    enterDownTask.out.connect((com.anylogic.engine.Port)seize4Down.in);
    // The fluid chain runs fluidSource, then surgeHopperTank, bulkConveyor, the loadTruck valve
    // and fluidDispose. It is wired apart from the truck flow, which only goes through
    // loadingBySL.
    surgeHopperTank.out.connect((com.anylogic.engine.Port)bulkConveyor.in);
    // wait4hold has two inputs: new tasks from startLoadingSL and tasks coming back from
    // release4SL. A surge-loader task therefore loops through hold4SL, seize, delay and release
    // with no sink, and only hold4SL paces it.
    wait4hold.in.connect((com.anylogic.engine.Port)release4SL.out);
    delay4Leaving.out.connect((com.anylogic.engine.Port)endLoading.in);
    release.out.connect((com.anylogic.engine.Port)endEquipDown.in);
    // A surge-loader failure task ends at once at endSLFail when isUsingSurgeLoader is false. Only
    // the true branch seizes through service4SLDown, waits in delay4SLDown and then runs
    // service4SLUp.
    isUsingSurgeLoader.in.connect((com.anylogic.engine.Port)startSLFail.out);
    endSLFail.in.connect((com.anylogic.engine.Port)isUsingSurgeLoader.outF);
    service4SLDown.in.connect((com.anylogic.engine.Port)isUsingSurgeLoader.outT);
    delay4SLDown.in.connect((com.anylogic.engine.Port)service4SLDown.out);
    service4SLUp.in.connect((com.anylogic.engine.Port)delay4SLDown.out);
    service4SLUp.out.connect((com.anylogic.engine.Port)endSLFail.in);
    usingSurgeLoader.outT.connect((com.anylogic.engine.Port)queueSL.in);
    seize4LoadingSL.in.connect((com.anylogic.engine.Port)hold4SL.out);
    hold4SL.in.connect((com.anylogic.engine.Port)wait4hold.out);
    wait4hold.in.connect((com.anylogic.engine.Port)startLoadingSL.out);
    fluidSource.out.connect((com.anylogic.engine.Port)surgeHopperTank.in);
    release4SL.in.connect((com.anylogic.engine.Port)delay4LoadingSL.out);
    delay4LoadingSL.in.connect((com.anylogic.engine.Port)seize4LoadingSL.out);
    queueSL.out.connect((com.anylogic.engine.Port)hold4SLSpot.in);
    hold4SLSpot.out.connect((com.anylogic.engine.Port)nonZeroQuan.in);
    nonZeroQuan.outT.connect((com.anylogic.engine.Port)delay4Spot.in);
    nonZeroQuan.outF.connect((com.anylogic.engine.Port)endLoading.in);
    loadTruck.in.connect((com.anylogic.engine.Port)bulkConveyor.out);
    fluidDispose.in.connect((com.anylogic.engine.Port)loadTruck.out);
    delay4Spot.out.connect((com.anylogic.engine.Port)loadingBySL.in);
    loadingBySL.out.connect((com.anylogic.engine.Port)delay4Leaving.in);
    // A truck accepted by canGetInQueue is split by usingSurgeLoader. True queues in queueSL and
    // waits at hold4SLSpot. False seizes the loader directly.
    canGetInQueue.outT.connect((com.anylogic.engine.Port)usingSurgeLoader.in);
    startLoading.out.connect((com.anylogic.engine.Port)delay.in);
    usingSurgeLoader.outF.connect((com.anylogic.engine.Port)seize4Loading.in);
    // Down tasks pass delay4StateChart before delay4Down, so the seized unit spends that first
    // delay before the main down time starts.
    delay4Down.in.connect((com.anylogic.engine.Port)delay4StateChart.out);
    delay4StateChart.in.connect((com.anylogic.engine.Port)seize4Down.out);
    delay4Down.out.connect((com.anylogic.engine.Port)release.in);
    delay.out.connect((com.anylogic.engine.Port)canGetInQueue.in);
    // Initial conditions are applied only after all blocks are created and wired.
    setupInitialConditions_xjal(LoadUnit.class);
    _createPersistentElementsBS0_xjal();
  }
  
  @Override
  @AnyLogicInternalCodegenAPI
  public void doStart() {
    super.doStart();
    // The timeout events and the statechart start before the embedded blocks. Any action they take
    // at time zero runs before the blocks have started.
    randomMoveEvent.start();
    call4PM.start();
    randomDelayLU.start();
    randomStandByLU.start();
    randomFailLU.start();
    _plot_autoUpdateEvent_xjal.start();
    this.statechart.start();
    seize4Move.startAsEmbedded();
    release4move.startAsEmbedded();
    endLUMove.startAsEmbedded();
    endEquipDown.startAsEmbedded();
    startLoading.startAsEmbedded();
    endLoading.startAsEmbedded();
    moveLU.startAsEmbedded();
    resourceTaskStart.startAsEmbedded();
    startLUMove.startAsEmbedded();
    seize4Loading.startAsEmbedded();
    delay4Loading.startAsEmbedded();
    release4Loading.startAsEmbedded();
    canGetInQueue.startAsEmbedded();
    bulkConveyor.startAsEmbedded();
    surgeHopperTank.startAsEmbedded();
    queueSL.startAsEmbedded();
    seize4LoadingSL.startAsEmbedded();
    release4SL.startAsEmbedded();
    startLoadingSL.startAsEmbedded();
    delay4Spot.startAsEmbedded();
    delay4Leaving.startAsEmbedded();
    usingSurgeLoader.startAsEmbedded();
    seize4Down.startAsEmbedded();
    delay4Down.startAsEmbedded();
    release.startAsEmbedded();
    startSLFail.startAsEmbedded();
    isUsingSurgeLoader.startAsEmbedded();
    endSLFail.startAsEmbedded();
    service4SLDown.startAsEmbedded();
    delay4SLDown.startAsEmbedded();
    service4SLUp.startAsEmbedded();
    hold4SL.startAsEmbedded();
    wait4hold.startAsEmbedded();
    fluidSource.startAsEmbedded();
    delay4LoadingSL.startAsEmbedded();
    hold4SLSpot.startAsEmbedded();
    nonZeroQuan.startAsEmbedded();
    loadTruck.startAsEmbedded();
    fluidDispose.startAsEmbedded();
    loadingBySL.startAsEmbedded();
    enterDownTask.startAsEmbedded();
    delay4StateChart.startAsEmbedded();
    delay.startAsEmbedded();
  }
  
  @Override
  @AnyLogicInternalCodegenAPI
  public void setupPlainVariables_xjal() {
    // The superclass variables are set up first, then the ones of this class.
    super.setupPlainVariables_xjal();
    setupPlainVariables_LoadUnit_xjal();
  }
  
  @AnyLogicInternalCodegenAPI
  private void setupPlainVariables_LoadUnit_xjal() {
    numberOfAssignedTrucks = 0.0;
    // A new unit counts as being in a short move. It starts with no assigned trucks and with the
    // surge loader not failed.
    isInShortMove = true;
    surgeLoaderFailed = false;
    file_lu_cycles = init_lu_cycles();
    mainAgent_lu = (Main) getRootAgent();
  }
  
  /**
   * Unlike mainAgent_lu, which is the root agent, this returns the direct owner. It gives null
   * when that owner is not a Main.
   */
  public Main get_Main() {
    Agent owner = getOwner();
    if(owner instanceof Main)
    {
      return (Main)owner;
    }
    return null;
  }
  
  @AnyLogicInternalCodegenAPI
  public static LinkToAgentAnimationSettings _connectedHaulUnits_commonAnimationSettings_xjal () {
    
    // Created lazily and kept in a static field, so all LoadUnit instances share one settings
    // object. It is the same object HaulUnit holds for its side of the link: whichever class asks
    // first creates it, and the other reuses it.
    if(_connectedHaulUnits_commonAnimationSettings_xjal == null) {
      
      if(lanvofen.HaulUnit._connectedLoadUnit_commonAnimationSettings_xjal == null) {
        
        lanvofen.HaulUnit._connectedLoadUnit_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(false, UtilitiesColor.black, 1.0, LINE_STYLE_SOLID, ARROW_NONE, 0.0);
        
      }
      _connectedHaulUnits_commonAnimationSettings_xjal = lanvofen.HaulUnit._connectedLoadUnit_commonAnimationSettings_xjal;
      
    }
    
    return _connectedHaulUnits_commonAnimationSettings_xjal;
  }
  
  @AnyLogicInternalCodegenAPI
  public void _onReceive_connectedHaulUnits_xjal(Object _msg_xjal, Agent _sender_xjal) {
    
    this.statechart.fireEvent(_msg_xjal);
    
  }
  
  @AnyLogicInternalCodegenAPI
  public static LinkToAgentAnimationSettings _connectedLoadLocation_commonAnimationSettings_xjal () {
    
    // Same lazy sharing as for the haul-unit link, here with LoadLocation's field for its side of
    // the link.
    if(_connectedLoadLocation_commonAnimationSettings_xjal == null) {
      
      if(lanvofen.LoadLocation._connectedLoadUnits_commonAnimationSettings_xjal == null) {
        
        lanvofen.LoadLocation._connectedLoadUnits_commonAnimationSettings_xjal = new LinkToAgentAnimationSettingsImpl(false, UtilitiesColor.black, 1.0, LINE_STYLE_SOLID, ARROW_NONE, 0.0);
        
      }
      _connectedLoadLocation_commonAnimationSettings_xjal = lanvofen.LoadLocation._connectedLoadUnits_commonAnimationSettings_xjal;
      
    }
    
    return _connectedLoadLocation_commonAnimationSettings_xjal;
  }
  
  @Override
  @AnyLogicInternalCodegenAPI
  public void onReceive(Object _msg_xjal, Agent _sender_xjal) {
    
    // The superclass handles the message first, and only then is it fired into the statechart.
    super.onReceive(_msg_xjal, _sender_xjal);
    this.statechart.fireEvent(_msg_xjal);
    
  }
  
  @Override
  @AnyLogicInternalCodegenAPI
  public void drawLinksToAgents(boolean _underAgents_xjal, LinkToAgentAnimator _animator_xjal) {
    
    super.drawLinksToAgents(_underAgents_xjal, _animator_xjal);
    
    // Links are drawn only in the pass under the agents, and only to connectedHaulUnits. Links to
    // the load location are not drawn here.
    if(_underAgents_xjal) {
      
      _animator_xjal.drawLink(this, connectedHaulUnits, true, false);
      
    }
  }
  
}
