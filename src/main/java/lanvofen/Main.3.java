package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AnyLogicCustomProposalType;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.CustomDistribution;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.UtilitiesArray;
import com.anylogic.engine.UtilitiesCollection;
import com.anylogic.engine.analysis.Histogram;
import com.anylogic.engine.analysis.PieChart;
import com.anylogic.engine.markup.Node;
import com.anylogic.engine.presentation.ViewArea;
import com.anylogic.libraries.material_handling.TransporterControl;
import com.anylogic.libraries.processmodeling.ResourcePool;
import com.querydsl.core.Tuple;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Root agent. It owns the equipment and location populations and runs the shift, break and
 * start-up timeouts in executeActionOf.
 */
public class Main extends Agent {
	
	public ArrayList<Node> allNodes = new ArrayList<Node>();
	
	public ArrayList<Equipment> equipmentsOnRoads = new ArrayList<Equipment>();
	
	//names of the single location, haul unit type and load unit kept by the road profiler and mixed fleet experiments
	public String llName;
	public String dlName;
	public String htName;
	public String luName;
	
	public int nextBreak;
	public boolean noDelayExperiment;
	public EventTimeout startBreak = new EventTimeout(this);
	public EventTimeout endBreak = new EventTimeout(this);
	public EventTimeout startShift = new EventTimeout(this);
	public EventTimeout initializeLocations = new EventTimeout(this);
	public EventTimeout initializeDistributions = new EventTimeout(this);
	public EventTimeout initializeLUs = new EventTimeout(this);
	public EventTimeout initializeHUs = new EventTimeout(this);
	
	public Node parkingNode;
	
	/**
	 * Read once when the agent is constructed; it sizes every per-material array in this class.
	 */
	public final int numMaterialTypes = selectUniqueValue(int.class, "SELECT num_material_types FROM general;");
	
	@AnyLogicInternalCodegenAPI public EventTimeout _chart_autoUpdateEvent_xjal = new EventTimeout(this);
	@AnyLogicInternalCodegenAPI public EventTimeout _chart1_autoUpdateEvent_xjal = new EventTimeout(this);
	
	//haulUnits population
	@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "HaulUnit")
	public _haulUnits_Population haulUnits = new _haulUnits_Population(this);
	
	 //loadUnits population
	@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "LoadUnit")
	public _loadUnits_Population loadUnits = new _loadUnits_Population(this);
	
	//loadLocations population
	@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "LoadLocation")
	public _loadLocations_Population loadLocations = new _loadLocations_Population(this);
	
	//dumpLocations population
	@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "DumpLocation")
	public _dumpLocations_Population dumpLocations = new _dumpLocations_Population(this);
	
	public TransporterControl<Equipment> routeProvider;
	
	public ResourcePool<LoadUnit> loadUnitPool;
	
	public ViewArea RoadAnalyzerView = new ViewArea(this, "Road Analyzer", -1000.0, 800.0, 1000.0, 800.0);
	protected Histogram chart;
	protected PieChart chart1;
	
	//runs the action of each timeout event of this agent
	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(EventTimeout _e) {
		if (_e == startBreak) {
			//exit if the break is off (for experiments)
			if(noDelayExperiment) return;
			EventTimeout self = _e;
			
			//find the specific break
			Tuple currentBreak;
			// A breaks row must exist for every id nextBreak reaches; with no match, currentBreak
			// is null and the get calls below throw.
			currentBreak = selectFrom(DBDescriptor.breaks).where(DBDescriptor.breaks.break_id.eq(nextBreak))
					.firstResult(DBDescriptor.breaks.break_name, DBDescriptor.breaks.time_to_next, DBDescriptor.breaks.max_length,
							DBDescriptor.breaks.lu_status, DBDescriptor.breaks.hu_status);
			
			//schedule next break
			if((double)currentBreak.get(DBDescriptor.breaks.time_to_next)>0) startBreak.restart(((double)currentBreak.get(DBDescriptor.breaks.time_to_next)), MINUTE);
			
			//set break length
			endBreak.restart(((double)currentBreak.get(DBDescriptor.breaks.max_length)), MINUTE);
			
			//set custom distributions
			double huTimes[] = selectFrom(DBDescriptor.random_delays).where(DBDescriptor.random_delays.reference_group.eq("HU")
					.and(DBDescriptor.random_delays.delay_type.eq((String)currentBreak.get(DBDescriptor.breaks.break_name))))
					.list(DBDescriptor.random_delays.time).stream().mapToDouble(num -> num).toArray();
			// Times and rates come from two separate queries and are paired by position, so
			// huTimes[i] matches huRates[i] only if both queries return rows in the same order.
			double huRates[] = selectFrom(DBDescriptor.random_delays).where(DBDescriptor.random_delays.reference_group.eq("HU")
					.and(DBDescriptor.random_delays.delay_type.eq((String)currentBreak.get(DBDescriptor.breaks.break_name))))
					.list(DBDescriptor.random_delays.rate).stream().mapToDouble(num -> num).toArray();
			// One distribution per break per group; get() is called once per unit below, so each
			// unit draws its own break length.
			CustomDistribution huCD = new CustomDistribution(huTimes, huRates, CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR, this); 	
			
			double luTimes[] = selectFrom(DBDescriptor.random_delays).where(DBDescriptor.random_delays.reference_group.eq("LU")
					.and(DBDescriptor.random_delays.delay_type.eq((String)currentBreak.get(DBDescriptor.breaks.break_name))))
					.list(DBDescriptor.random_delays.time).stream().mapToDouble(num -> num).toArray();
			double luRates[] = selectFrom(DBDescriptor.random_delays).where(DBDescriptor.random_delays.reference_group.eq("LU")
					.and(DBDescriptor.random_delays.delay_type.eq((String)currentBreak.get(DBDescriptor.breaks.break_name))))
					.list(DBDescriptor.random_delays.rate).stream().mapToDouble(num -> num).toArray();
			CustomDistribution luCD = new CustomDistribution(luTimes, luRates, CUSTOM_DISTRIBUTION_INTERPOLATION_LINEAR, this); 	
			
			String breakStatusLU = (String)currentBreak.get(DBDescriptor.breaks.lu_status);
			String breakStatusHU = (String)currentBreak.get(DBDescriptor.breaks.hu_status);
			
			// Advanced after the lookup so the next startBreak reads the following row. The chain
			// stops at a row whose time_to_next is not positive, until startShift resets it.
			nextBreak++;
			
			for(LoadUnit lu : loadUnits){
				// Loaders only break while producing and not under repair.
				if(lu.equipTakesBreak && lu.inState(lu.productionState) && lu.repairTime == 0){
					// Any status other than "Delay" is treated as stand-by.
					if(breakStatusLU.equals("Delay")){
						lu.addDelay(luCD.get());
					} else {
						lu.addStandBy(luCD.get());
					}
				}
			}
			for (HaulUnit hu : haulUnits){
				if(hu.equipTakesBreak) {
					if(breakStatusHU.equals("Delay")){
						// A truck already queued at a non-surge loader starts its break at once
						// and is flagged so endBreak can resume it. Any other truck accumulates
						// the length with +=, so overlapping breaks add up, and takes the break
						// later via isCalled4Break.
						if(hu.inState(hu.inLoadUnitQueue) && !hu.loadUnit.useSurgeLoader){
							send(EquipmentMessageList.msgDelay, hu);
							send(EquipmentMessageList.msgInActive, hu);
							hu.isHavingBreakinLUQ = true;
						} else {
							hu.delayLength += huCD.get();
							hu.isCalled4Break = true;
						}
					} else {
						if(hu.inState(hu.inLoadUnitQueue) && !hu.loadUnit.useSurgeLoader){
							send(EquipmentMessageList.msgStandBy, hu);
							send(EquipmentMessageList.msgInActive, hu);
							hu.isHavingBreakinLUQ = true;
						} else {
							hu.standByLength += huCD.get();
							hu.isCalled4Break = true;
						}
					}
				}
			}
		} else if (_e == endBreak) {
			EventTimeout self = _e;
			for(LoadUnit ld : loadUnits){
				ld.isCalled4Break = false;
			}
			for(HaulUnit hu : haulUnits){
				hu.isCalled4Break = false;
				// Only trucks that broke while queued are resumed by message here. msgProduction
				// goes before msgActive, the same order used at start-up.
				if(hu.isHavingBreakinLUQ){
					send(EquipmentMessageList.msgProduction, hu);
					send(EquipmentMessageList.msgActive, hu);
					hu.isHavingBreakinLUQ = false;
				}
			}
		} else if (_e == startShift) {
			EventTimeout self = _e;
			// The restarted event runs after this action returns, so it already sees nextBreak
			// reset to 0.
			startBreak.restart(0, SECOND);
			nextBreak = 0;
			for(HaulUnit hu : haulUnits){
				// Locking to a loader is redrawn at every shift start.
				hu.isLocked2LoadUnit = randomTrue(hu.lockProbability);
			}
		} else if (_e == initializeLocations) {
			EventTimeout self = _e;
			// Dump locations are filtered before load locations, so the dumpLocations.get(0) calls
			// below refer to the single kept dump location. If dlName matches none, the population
			// is empty and get(0) throws.
			if(getExperiment() instanceof RoadProfilerExperiment || getExperiment() instanceof MixedFleetAnalyzer){
				//For the road profiler and mixed fleet experiments only the named dump location and load location are kept.
				RoadAnalyzerView.navigateTo();
				
				//Iterate backwards so that removals do not shift the indices still to be visited.
				for(int iLoop = dumpLocations.size() - 1; iLoop >= 0; iLoop--){
					DumpLocation dl = dumpLocations.get(iLoop);
					if(dl.locationName.equals(dlName)){
						// isStockpile and both reject ids are forced off before the links are
						// resolved, so the stockpile and reject links below always end up null.
						dl.set_locationNode(allNodes.get(dl.nodeID));
						dl.set_isStockpile(false);
						dl.set_cRejLoadLocID(-1);
						dl.set_pRejLoadLocID(-1);
						dl.setLocation(dl.locationNode);
						dl.set_SPloadLoc(dl.isStockpile ? loadLocations(dl.SPloadLocID) : null);
						dl.set_cRejLoadLoc(dl.cRejLoadLocID > -1 ? loadLocations(dl.cRejLoadLocID) : null);
						dl.set_pRejLoadLoc(dl.pRejLoadLocID > -1 ? loadLocations(dl.pRejLoadLocID) : null);
					}else{
						remove_dumpLocations(dl);
					}
				}
				for(int iLoop = loadLocations.size() - 1; iLoop >= 0; iLoop--){
					LoadLocation ll = loadLocations.get(iLoop);
					if(ll.locationName.equals(llName)){
						ll.set_locationNode(allNodes.get(ll.nodeID));
						ll.set_isStockpile(false);
						ll.setLocation(ll.locationNode);
						ll.set_dumpLoc(ll.isStockpile ? dumpLocations(ll.dumpLocID) : null);
						
						//localize location
						double mQ[] = new double[numMaterialTypes];
						double mQLag[] = new double[numMaterialTypes];
						boolean mIsStrip[] = new boolean[numMaterialTypes];
						DumpLocation mPDL[] = new DumpLocation[numMaterialTypes];
						DumpLocation mSDL[] = new DumpLocation[numMaterialTypes];
						double totalQuan = 0;
						double totalStripQuan = 0;
					
						for(int mLoop = 0; mLoop < numMaterialTypes; mLoop++){
							// Each material gets 999999 as its quantity and is marked stripping,
							// so the face does not run out. With 3 material types both totals are
							// 2,999,997.
							mQ[mLoop] = 999999;
							mIsStrip[mLoop] = true;
							mPDL[mLoop] = dumpLocations.get(0);
							mSDL[mLoop] = dumpLocations.get(0);
							totalQuan+=999999;
							totalStripQuan+=999999;
						}
						
						ll.currentMaterialQuan = mQ;
						ll.currentTotalQuan = totalQuan;
						ll.currentTotalStripping = totalStripQuan;
						ll.materialIsStripping = mIsStrip;
						ll.movedMaterialQuan = new double[numMaterialTypes];
						
						ll.primaryMaterialDestination = mPDL;
						ll.secondaryMaterialDestination = mSDL;
						ll.currentExposedQuan = ll.initialExposedQuan;
					}else{
						remove_loadLocations(ll);
					}
				}
			}else{
				// Materials with no load_loc_material row keep the array defaults: quantity 0, not
				// stripping, null destinations.
				for(LoadLocation ll : loadLocations){
					
					ll.set_locationNode(allNodes.get(ll.nodeID));
					ll.setLocation(ll.locationNode);
					
					ll.set_dumpLoc(ll.isStockpile ? dumpLocations(ll.dumpLocID) : null);
					
					//localize location
					double mQ[] = new double[numMaterialTypes];
					double mQLag[] = new double[numMaterialTypes];
					boolean mIsStrip[] = new boolean[numMaterialTypes];
					DumpLocation mPDL[] = new DumpLocation[numMaterialTypes];
					DumpLocation mSDL[] = new DumpLocation[numMaterialTypes];
					double totalQuan = 0;
					double totalStripQuan = 0;
					
					List<Tuple> loadLocMaterial;
					loadLocMaterial = selectFrom(DBDescriptor.load_loc_material).where(DBDescriptor.load_loc_material.load_loc_id.eq(ll.locationID)).
						list(DBDescriptor.load_loc_material.material_type_id, DBDescriptor.load_loc_material.quan, DBDescriptor.load_loc_material.primary_dump_loc_id, DBDescriptor.load_loc_material.secondary_dump_loc_id,
								DBDescriptor.load_loc_material.is_stripping);
					for(Tuple llM : loadLocMaterial){
						// material_type_id is used as an array index and must lie in
						// 0..numMaterialTypes-1. The dump location ids index the dumpLocations
						// population by position.
						mQ[llM.get(DBDescriptor.load_loc_material.material_type_id)] = llM.get(DBDescriptor.load_loc_material.quan);
						mIsStrip[llM.get(DBDescriptor.load_loc_material.material_type_id)] = llM.get(DBDescriptor.load_loc_material.is_stripping);
						mPDL[llM.get(DBDescriptor.load_loc_material.material_type_id)] = dumpLocations.get(llM.get(DBDescriptor.load_loc_material.primary_dump_loc_id));
						mSDL[llM.get(DBDescriptor.load_loc_material.material_type_id)] = dumpLocations.get(llM.get(DBDescriptor.load_loc_material.secondary_dump_loc_id));
						totalQuan+=llM.get(DBDescriptor.load_loc_material.quan);
						// Stripping quantity counts only when the face has a positive stripping
						// ratio.
						if(ll.strippingRatio > 0 && mIsStrip[llM.get(DBDescriptor.load_loc_material.material_type_id)] ) totalStripQuan+=llM.get(DBDescriptor.load_loc_material.quan);
					}
					
					ll.currentMaterialQuan = mQ;
					ll.currentTotalQuan = totalQuan;
					ll.currentTotalStripping = totalStripQuan;
					ll.materialIsStripping = mIsStrip;
					ll.movedMaterialQuan = new double[numMaterialTypes];
					
					ll.primaryMaterialDestination = mPDL;
					ll.secondaryMaterialDestination = mSDL;
					ll.currentExposedQuan = ll.initialExposedQuan;
				}
				
				// Dump location links resolve load locations by population index, so load_loc ids
				// must equal population positions.
				for(DumpLocation dl : dumpLocations){
					
					dl.set_locationNode(allNodes.get(dl.nodeID));
					dl.setLocation(dl.locationNode);
					
					dl.set_SPloadLoc(dl.isStockpile ? loadLocations(dl.SPloadLocID) : null);
					dl.set_cRejLoadLoc(dl.cRejLoadLocID > -1 ? loadLocations(dl.cRejLoadLocID) : null);
					dl.set_pRejLoadLoc(dl.pRejLoadLocID > -1 ? loadLocations(dl.pRejLoadLocID) : null);
					
				}
			}
		} else if (_e == initializeDistributions) {
			EventTimeout self = _e;
			int luTypes = selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.num_lu_types);
			int huTypes = selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.num_hu_types);
			for(int i = 0; i < luTypes; i++){
				for(int j = 0; j < huTypes; j++){
					for(int k = 0; k < numMaterialTypes; k++){
						// Every combination of loader type, truck type and material needs a row,
						// or firstResult is null and get throws. Only allowed combinations create
						// a distribution holder.
						Tuple hlm = selectFrom(DBDescriptor.hu_lu_material).where(DBDescriptor.hu_lu_material.lu_type_id.eq(i).and(DBDescriptor.hu_lu_material.hu_type_id.eq(j)
								.and(DBDescriptor.hu_lu_material.material_type_id.eq(k)))).firstResult(DBDescriptor.hu_lu_material.max_quan, DBDescriptor.hu_lu_material.allowed, DBDescriptor.hu_lu_material.spot_time_probability,
								DBDescriptor.hu_lu_material.spot_time_sigma, DBDescriptor.hu_lu_material.spot_time_mean);
						if(hlm.get(DBDescriptor.hu_lu_material.allowed)) add_distributionHolders(i,j,k,hlm.get(DBDescriptor.hu_lu_material.max_quan), hlm.get(DBDescriptor.hu_lu_material.spot_time_probability),
								hlm.get(DBDescriptor.hu_lu_material.spot_time_sigma),hlm.get(DBDescriptor.hu_lu_material.spot_time_mean)	);
					}
				}
			}
			
		} else if (_e == initializeLUs) {
			EventTimeout self = _e;
			LoadUnit lu;
			
			// Backwards iteration lets removals leave the remaining indices valid. This branch
			// relies on initializeLocations having already left a single load location at index 0.
			if(getExperiment() instanceof RoadProfilerExperiment || getExperiment() instanceof MixedFleetAnalyzer){
				int numLus = selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.num_lu);
				loadUnitPool.set_homeNodes(parkingNode);
				loadUnitPool.set_capacity(numLus);
				for(int jLoop = loadUnits.size() - 1; jLoop >= 0; jLoop--){
					lu = loadUnits.get(jLoop);
					if(lu.equipName.equals(luName)){
						MiningSchedule ms;
						lu.allowedMaterial = new boolean[numMaterialTypes];
						// Ends as the highest allowed material index, or -1 if the loader type
						// allows none.
						int matT = -1;
						for(int iLoop = 0; iLoop < numMaterialTypes; iLoop++){
							if(selectFrom(DBDescriptor.hu_lu_material).where(DBDescriptor.hu_lu_material.lu_type_id.eq(lu.equipTypeID)
									.and(DBDescriptor.hu_lu_material.material_type_id.eq(iLoop).and(DBDescriptor.hu_lu_material.allowed.isTrue()))).hasResults()) {
								lu.allowedMaterial[iLoop] = true;
								matT = iLoop;
							}
						}
						// deliver is handled immediately, so the unit is initialized before its
						// schedule is set. The send calls below are queued and handled later.
						deliver(EquipmentMessageList.msgInitialized, lu);
						ms = new MiningSchedule(loadLocations.get(0), matT, 0, 999999);
						lu.miningSchedule.add(ms);

						lu.currentSchedule = lu.miningSchedule.get(0);
						// Counts the loaders working at each face.
						lu.currentSchedule.loadLocation.currentNumLUs++;
						lu.connectedLoadLocation.connectTo(lu.currentSchedule.loadLocation);
						lu.setLocation(allNodes.get(lu.currentSchedule.loadLocation.nodeID));
						lu.lastVisitedNode = allNodes.get(lu.currentSchedule.loadLocation.nodeID);
						
						// Called after currentSchedule is set, which it reads from the loader.
						setHURequirement(lu);
						
						equipmentsOnRoads.add(lu);
						send(EquipmentMessageList.msgProduction, lu);
						send(EquipmentMessageList.msgActive, lu);
						if(lu.useSurgeLoader) lu.startLoadingSL.inject();
					}else{
						remove_loadUnits(lu);
					}
				}
				return;
			}
			
			//load in the mining schedule from the database
			
			List<Tuple> possibleLLs;
			
			int numLus = selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.num_lu);
			loadUnitPool.set_homeNodes(parkingNode);
			loadUnitPool.set_capacity(numLus);
			//find lu in population, add its mining schedule, send msgProduction and msgActive
			for(int iLoop = 0; iLoop < loadUnits.size(); iLoop++){
				lu = loadUnits.get(iLoop);
				MiningSchedule ms;
				lu.allowedMaterial = new boolean[numMaterialTypes];
				for(int iLoop1 = 0; iLoop1 < numMaterialTypes; iLoop1++){
					if(selectFrom(DBDescriptor.hu_lu_material).where(DBDescriptor.hu_lu_material.lu_type_id.eq(lu.equipTypeID)
							.and(DBDescriptor.hu_lu_material.material_type_id.eq(iLoop1).and(DBDescriptor.hu_lu_material.allowed.isTrue()))).hasResults()) lu.allowedMaterial[iLoop1] = true;
				}
				deliver(EquipmentMessageList.msgInitialized, lu);
				// Ordered by sequence, so miningSchedule.get(0) is the lowest sequence.
				// Sequence-based loaders need at least one row.
				possibleLLs = selectFrom(DBDescriptor.lu_schedule).where(DBDescriptor.lu_schedule.lu_id.eq(lu.equipID)).orderBy(DBDescriptor.lu_schedule.sequence.asc())
						.list(DBDescriptor.lu_schedule.load_loc_id, DBDescriptor.lu_schedule.material_type_id, DBDescriptor.lu_schedule.sequence, DBDescriptor.lu_schedule.quan);
				Iterator iterator = possibleLLs.iterator();
				while(iterator.hasNext()){
					Tuple l = (Tuple)iterator.next();
					// load_loc_id indexes the loadLocations population by position.
					ms = new MiningSchedule(loadLocations.get(l.get(DBDescriptor.lu_schedule.load_loc_id)),
							l.get(DBDescriptor.lu_schedule.material_type_id),l.get(DBDescriptor.lu_schedule.sequence),
							l.get(DBDescriptor.lu_schedule.quan));
					lu.miningSchedule.add(ms);
				}
				
				if(lu.sequenceBased){
					lu.currentSchedule = lu.miningSchedule.get(0);
				} else {
					// Start on the material with the largest remaining quantity. If the face holds
					// several materials and has exposed quantity, the last non-stripping material
					// with quantity left wins instead. For example, quantities [500, 300, 200]
					// with stripping [true, false, false] give 0 from indexOfMax and then 2 from
					// the loop.
					LoadLocation loadLoc = loadLocations.get(lu.initFaceID);
					int matID = UtilitiesArray.indexOfMax(loadLoc.currentMaterialQuan);
					if(loadLoc.numMaterialTypes > 1 && loadLoc.currentExposedQuan > 0){
						for(int iLoop1 = 0; iLoop1 < numMaterialTypes; iLoop1++){
							if(!loadLoc.materialIsStripping[iLoop1] && loadLoc.currentMaterialQuan[iLoop1] > 0) matID = iLoop1;
						}
					}
					// The lambda below needs an effectively final copy of matID.
					int mt = matID;
					// findFirst returns null when no schedule row matches this location and
					// material, so lu_schedule must hold a row for initFaceID with the chosen
					// material; line 387 dereferences the result.
					ms = UtilitiesCollection.findFirst(lu.miningSchedule, m -> (m.loadLocation == loadLoc && m.materialTypeID == mt));

					lu.currentSchedule = ms;
					// Random face moves are scheduled only for loaders that are not
					// sequence-based.
					lu.randomMoveEvent.restart(lu.tbmDistribution());
				}
				lu.currentSchedule.loadLocation.currentNumLUs++;
				lu.connectedLoadLocation.connectTo(lu.currentSchedule.loadLocation);
				lu.setLocation(allNodes.get(lu.currentSchedule.loadLocation.nodeID));
				lu.lastVisitedNode = allNodes.get(lu.currentSchedule.loadLocation.nodeID);
				
				setHURequirement(lu);
				
				equipmentsOnRoads.add(lu);
				send(EquipmentMessageList.msgProduction, lu);
				send(EquipmentMessageList.msgActive, lu);
				if(lu.useSurgeLoader) lu.startLoadingSL.inject();
			}
			
		} else if (_e == initializeHUs) {
			EventTimeout self = _e;
			// Only the road profiler takes this branch; the mixed fleet analyzer builds the full
			// fleet below. One truck is added for each type whose name matches htName, whatever
			// its num_hu.
			if(getExperiment() instanceof RoadProfilerExperiment){
				int[] numHUofTypes = selectFrom(DBDescriptor.hu_types).orderBy(DBDescriptor.hu_types.type_id.asc()).list(DBDescriptor.hu_types.num_hu).stream().mapToInt(d -> d).toArray();
				int huID = 0;
				for(int iLoop = 0; iLoop < numHUofTypes.length; iLoop++){
					HaulUnit hu;
					// Types are looked up by loop index, so type_id values must run 0..n-1 without
					// gaps.
					Tuple ht = selectFrom(DBDescriptor.hu_types).where(DBDescriptor.hu_types.type_id.eq(iLoop))
							.firstResult(DBDescriptor.hu_types.type_name, DBDescriptor.hu_types.match_factor, DBDescriptor.hu_types.weight, DBDescriptor.hu_types.lock_probability, DBDescriptor.hu_types.min_empty_speed,
									DBDescriptor.hu_types.avg_empty_speed, DBDescriptor.hu_types.max_empty_speed, DBDescriptor.hu_types.min_full_speed, DBDescriptor.hu_types.avg_full_speed, DBDescriptor.hu_types.max_full_speed,
									DBDescriptor.hu_types.nominal_capacity, DBDescriptor.hu_types.loaded_weight, DBDescriptor.hu_types.takes_break, DBDescriptor.hu_types.is_electric, DBDescriptor.hu_types.recharge_delay, DBDescriptor.hu_types.acceleration, DBDescriptor.hu_types.deceleration);
					if(ht.get(DBDescriptor.hu_types.type_name).equals(htName)){
						hu = add_haulUnits(huID, "T"+huID, iLoop, ht.get(DBDescriptor.hu_types.type_name), ht.get(DBDescriptor.hu_types.takes_break), true, routeProvider, ht.get(DBDescriptor.hu_types.match_factor), ht.get(DBDescriptor.hu_types.weight),
								ht.get(DBDescriptor.hu_types.lock_probability), ht.get(DBDescriptor.hu_types.min_empty_speed), ht.get(DBDescriptor.hu_types.avg_empty_speed), ht.get(DBDescriptor.hu_types.max_empty_speed), ht.get(DBDescriptor.hu_types.min_full_speed),
								ht.get(DBDescriptor.hu_types.avg_full_speed), ht.get(DBDescriptor.hu_types.max_full_speed), ht.get(DBDescriptor.hu_types.nominal_capacity), ht.get(DBDescriptor.hu_types.loaded_weight), ht.get(DBDescriptor.hu_types.is_electric),
								ht.get(DBDescriptor.hu_types.recharge_delay), ht.get(DBDescriptor.hu_types.acceleration), ht.get(DBDescriptor.hu_types.deceleration));
						hu.setLocation(parkingNode);
						hu.lastVisitedNode = parkingNode;
						equipmentsOnRoads.add(hu);
						send(EquipmentMessageList.msgProduction, hu);
						send(EquipmentMessageList.msgActive, hu);
						// Incremented only when a truck is added, so names stay consecutive from
						// "T0".
						huID++;
					}
				}
				return;
			}
			//load in the haul unit info from the database
			int[] numHUofTypes = selectFrom(DBDescriptor.hu_types).orderBy(DBDescriptor.hu_types.type_id.asc()).list(DBDescriptor.hu_types.num_hu).stream().mapToInt(d -> d).toArray();
			int huID = 0;
			for(int iLoop = 0; iLoop < numHUofTypes.length; iLoop++){
				HaulUnit hu;
				Tuple ht = selectFrom(DBDescriptor.hu_types).where(DBDescriptor.hu_types.type_id.eq(iLoop))
						.firstResult(DBDescriptor.hu_types.type_name, DBDescriptor.hu_types.match_factor, DBDescriptor.hu_types.weight, DBDescriptor.hu_types.lock_probability, DBDescriptor.hu_types.min_empty_speed,
								DBDescriptor.hu_types.avg_empty_speed, DBDescriptor.hu_types.max_empty_speed, DBDescriptor.hu_types.min_full_speed, DBDescriptor.hu_types.avg_full_speed, DBDescriptor.hu_types.max_full_speed,
								DBDescriptor.hu_types.nominal_capacity, DBDescriptor.hu_types.loaded_weight, DBDescriptor.hu_types.takes_break, DBDescriptor.hu_types.is_electric, DBDescriptor.hu_types.recharge_delay, DBDescriptor.hu_types.acceleration, DBDescriptor.hu_types.deceleration);
				// Ids run on across types. For example, num_hu [3, 2] gives type 0 T0–T2 and type
				// 1 T3–T4.
				for(int jLoop = 0; jLoop < numHUofTypes[iLoop]; jLoop++){
					hu = add_haulUnits(huID, "T"+huID, iLoop, ht.get(DBDescriptor.hu_types.type_name), ht.get(DBDescriptor.hu_types.takes_break), true, routeProvider, ht.get(DBDescriptor.hu_types.match_factor), ht.get(DBDescriptor.hu_types.weight),
							ht.get(DBDescriptor.hu_types.lock_probability), ht.get(DBDescriptor.hu_types.min_empty_speed), ht.get(DBDescriptor.hu_types.avg_empty_speed), ht.get(DBDescriptor.hu_types.max_empty_speed), ht.get(DBDescriptor.hu_types.min_full_speed),
							ht.get(DBDescriptor.hu_types.avg_full_speed), ht.get(DBDescriptor.hu_types.max_full_speed), ht.get(DBDescriptor.hu_types.nominal_capacity), ht.get(DBDescriptor.hu_types.loaded_weight), ht.get(DBDescriptor.hu_types.is_electric),
							ht.get(DBDescriptor.hu_types.recharge_delay), ht.get(DBDescriptor.hu_types.acceleration), ht.get(DBDescriptor.hu_types.deceleration));
					hu.setLocation(parkingNode);
					hu.lastVisitedNode = parkingNode;
					equipmentsOnRoads.add(hu);
					send(EquipmentMessageList.msgProduction, hu);
					send(EquipmentMessageList.msgActive, hu);
					huID++;
				}
			}
		} else if (_e == _chart_autoUpdateEvent_xjal) {
			chart.updateData();
		} else if (_e == _chart1_autoUpdateEvent_xjal) {
			chart1.updateData();
		} else {
			super.executeActionOf(_e);
		}
	}
}
