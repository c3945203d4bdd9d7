package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AnyLogicCustomProposalType;
import com.anylogic.engine.LengthUnits;
import com.anylogic.engine.Scale;
import com.anylogic.engine.UtilitiesArray;
import com.anylogic.engine.UtilitiesCollection;
import com.anylogic.engine.markup.Attractor;
import com.anylogic.engine.markup.Level;
import com.anylogic.engine.markup.MarkupSegment;
import com.anylogic.engine.markup.MarkupSegmentLine;
import com.anylogic.engine.markup.Network;
import com.anylogic.engine.markup.NetworkMarkupElement;
import com.anylogic.engine.markup.Node;
import com.anylogic.engine.markup.Path;
import com.anylogic.engine.markup.PathEnd;
import com.anylogic.engine.markup.PathEndType;
import com.anylogic.engine.markup.PointNode;
import com.anylogic.engine.markup.RectangularNode;
import com.anylogic.engine.presentation.UtilitiesColor;
import com.anylogic.engine.routing.IMovement;
import com.anylogic.engine.routing.RouteData;
import com.querydsl.core.Tuple;
import java.util.ArrayList;
import java.util.List;

/**
 * Top-level agent: loads mine settings, nodes and paths from the database, builds the road
 * network, assigns haul units to load units and predicts segment speeds.
 */
public class Main extends Agent {
	// Definition of variables
	
	public boolean useRimPull;
	
	public Network network; // the road network built in constructRoadNetwork

	// Definition of nodes and paths
	
	public Node parkingNode;  // A pointer to the Parking node assigned through DB.
	
	/**
	 * Maximum distance (in meter), used to normalise the distance term of the selection value.
	 */
	
	public final double maxDistance = (int)selectUniqueValue(int.class,"SELECT max_distance FROM general;");
	/**
	 *  need weight. Weight of the ratio of assigned to required trucks in the selection value
	 */
	public final double needWeight = (double)selectUniqueValue(double.class,"SELECT need_weight FROM general;");
	/**
	 * compatibility weight. Weight of the material incompatibility term in the selection value
	 */
	public final double compatibilityWeight = (double)selectUniqueValue(double.class,"SELECT compatibility_weight FROM general;"); 
	/**
	 * maximum number of Equipment that can be assigned
	 */
	public final double maxAssigned = (int)selectUniqueValue(int.class,"SELECT max_assigned FROM general;");
	/**
	 * A variable to store the all nodes. internal to the model
	 */
	public ArrayList<Node> allNodes =  new ArrayList<Node>();
	
	/**
	 * A variable to store the all Paths
	 */
	public ArrayList<Path> allPaths=  new ArrayList<Path>();
	
	
	/**
	 * An arraylist of all paths with detailed properties
	 */
	
	public ArrayList<PathFeatures> allPathsFeatures = new ArrayList<PathFeatures>();
	
	
	/**
	 * An arraylist of all nodes with detailed properties
	 */
	public ArrayList<NodeFeatures> allNodesFeatures = new ArrayList<NodeFeatures>();
	
	
	/**
	 * An arraylist of all haul units on Road
	 */
	public ArrayList<Equipment> equipmentsOnRoads = new ArrayList<Equipment>();
	
	
	
	/*
	 * The loaders, called Load Unit in AnyLogic, used in the mine configuration.
	 */
	@AnyLogicCustomProposalType(value=AnyLogicCustomProposalType.Label.POPULATION, customText = "LoadUnit")
	public _loadUnits_Population loadUnits = new _loadUnits_Population(this);
	
	/*
	 * The rimpull holders of the haul unit types.
	 */
	@AnyLogicCustomProposalType(value=AnyLogicCustomProposalType.Label.POPULATION, customText = "DistributionHolder")
	public _distributionHolders_Population distributionHolders = new _distributionHolders_Population(this);
	
	
	/**
	 * calculate raw selection value for choosing between multiple Load Units
	 */

    LoadUnit getTruckAssignment(HaulUnit hu, boolean fromParking, LoadUnit excludedLU){
    	LoadUnit lu = null;
  
    	// Candidates exclude excludedLU, any unit whose queue cannot take hu, and any unit with
    	// isCalled4PM set. An empty list returns null.
    	List<LoadUnit> luList =  UtilitiesCollection.findAll(loadUnits,l->l!=excludedLU && l.canGetInQ(hu) && !l.isCalled4PM);
    	if (luList.size()!=0) {
	     // calculate "truck choice quotient"
	    	double selectionValue[];
	    
		    selectionValue = new double[luList.size()];
		   
		    for(int iLoop = 0; iLoop<selectionValue.length;iLoop++)
		    {
		    	// Uses the current schedule's material, else the next one; a candidate with
		    	// neither schedule fails here.
		    	int mt = ((luList.get(iLoop).currentSchedule == null)) ? luList.get(iLoop).nextSchedule.materialTypeID : luList.get(iLoop).currentSchedule.materialTypeID;
		    	double p = selectFrom(DBDescriptor.hu_lu_material).where(DBDescriptor.hu_lu_material.lu_type_id.eq(luList.get(iLoop).equipTypeID)
				 		  														  .and(DBDescriptor.hu_lu_material.hu_type_id.eq(hu.equipTypeID))
				 		  														  .and(DBDescriptor.hu_lu_material.material_type_id.eq(mt))).firstResult(DBDescriptor.hu_lu_material.probability);
		    	boolean isAllowed =  selectFrom(DBDescriptor.hu_lu_material).where(DBDescriptor.hu_lu_material.lu_type_id.eq(luList.get(iLoop).equipTypeID) 
						  														   .and(DBDescriptor.hu_lu_material.hu_type_id.eq(hu.equipTypeID))
						  														   .and(DBDescriptor.hu_lu_material.material_type_id.eq(mt))).firstResult(DBDescriptor.hu_lu_material.allowed);
		    	// the fact that these values have got assigned to haul units, i.e., numberOfAssignedTrucks, means a truck is going that place anyway
		    	double dst = 0.0 ;
		    	// Distance stays 0 when the truck already sits at the load location or neither
		    	// schedule exists.
		    	if (  (luList.get(iLoop).currentSchedule != null) && (hu.lastVisitedNode != luList.get(iLoop).currentSchedule.loadLocation.locationNode) )
		    		dst = network.getDistance(hu.lastVisitedNode, luList.get(iLoop).currentSchedule.loadLocation.locationNode, null,LengthUnits.METER) ; 
		    	else if  ( (luList.get(iLoop).nextSchedule != null) && (hu.lastVisitedNode != luList.get(iLoop).nextSchedule.loadLocation.locationNode) )
		    		dst = network.getDistance(hu.lastVisitedNode, luList.get(iLoop).nextSchedule.loadLocation.locationNode, null,LengthUnits.METER);
		    	else
		    		dst = 0;
		    	// Lower is better. Distance, need and incompatibility are soft terms; the 9000 and
		    	// 10000 penalties outweigh them, so an overloaded or disallowed load unit wins
		    	// only when every candidate carries the same penalty. Example: 1500 m of 3000
		    	// gives 0.5, 2 of 4 trucks gives 0.5*needWeight, p 0.8 gives
		    	// 0.2*compatibilityWeight.
		    	selectionValue[iLoop] = dst/maxDistance + luList.get(iLoop).numberOfAssignedTrucks/luList.get(iLoop).numberOfRequiredTrucks * needWeight + (1-p)*compatibilityWeight + (luList.get(iLoop).numberOfAssignedTrucks <= maxAssigned? 0 : 9000) + (isAllowed ? 0: 10000) ; 
		    	// maxAssigned is to prevent to many trucks from goto the same LU before their return
		   } 
		    // The candidate with the smallest selection value is chosen.
		    int nextLoaderID = UtilitiesArray.indexOfMin(selectionValue);
		    lu = luList.get(nextLoaderID);
    	}
		    
    	return lu;
    }
    
    /**
     * Needs lu.currentSchedule set. Derives how many trucks keep this load unit busy and its
     * nominal hourly rate, based on the haul unit type with match factor 1.0.
     */
    void  setHURequirement(LoadUnit lu){
    	/*
    	* Set number of required trucks
    	*/
	    Node lln, dln;
	    double baseLoadingTime, baseSpotTime, baseDumpTime;
    	DistributionHolder rimpullHolder;
    	lln = lu.currentSchedule.loadLocation.locationNode;
    	dln =lu.currentSchedule.loadLocation.primaryMaterialDestination[lu.currentSchedule.materialTypeID].locationNode;    // should use the same material here as in the current for compatibility
    	
    	Tuple ds;
    	ds = selectFrom(DBDescriptor.hu_types).where(DBDescriptor.hu_types.match_factor.eq(1.0)).firstResult(DBDescriptor.hu_types.type_id, DBDescriptor.hu_types.avg_empty_speed,
    													DBDescriptor.hu_types.avg_full_speed, DBDescriptor.hu_types.weight, DBDescriptor.hu_types.loaded_weight,
    													DBDescriptor.hu_types.nominal_capacity, DBDescriptor.hu_types.acceleration, DBDescriptor.hu_types.deceleration);
    	baseLoadingTime = lu.baseLoadingTime;
    	baseSpotTime = lu.baseSpotTime;
    	baseDumpTime = 1.1; // minute
    	Tuple hc = selectFrom(DBDescriptor.hu_cycles).where(DBDescriptor.hu_cycles .lu_id.eq(lu.equipID).and(DBDescriptor.hu_cycles.material_type_id.eq(lu.currentSchedule.materialTypeID)))
    						 				  .firstResult(false, DBDescriptor.hu_cycles.loading_time.avg(), DBDescriptor.hu_cycles.load_quan.avg(), DBDescriptor.hu_cycles.spot_time.avg(),DBDescriptor.hu_cycles.dump_time.avg());
    	   	
    	// Without cycle history for this load unit and material the averages are null, so the
    	// defaults above stay.
    	if (hc.get(0, double.class) != null) {
    		// Rescales the observed loading time to a full nominal load. Example: 3 min for an
    		// average 150 loaded gives 0.02 per unit, times capacity 200 gives 4 min.
    		baseLoadingTime = hc.get(0, double.class) / hc.get(1, double.class) * ds.get(DBDescriptor.hu_types.nominal_capacity) ; 
        	baseSpotTime = hc.get(2, double.class); 
        	baseDumpTime = hc.get(3, double.class); 
    	}
    	
    			    	
    	rimpullHolder = UtilitiesCollection.findFirst(distributionHolders, d->d.huTypeID == (int)ds.get(DBDescriptor.hu_types.type_id));
    	// Loaded trip to the dump at full speed and loaded weight, plus the empty return. Seconds
    	// are divided by 60 to give minutes.
    	double tt = ((getRimpullTravelTimeS(lln, dln, ds.get(DBDescriptor.hu_types.avg_full_speed), rimpullHolder, ds.get(DBDescriptor.hu_types.loaded_weight), ds.get(DBDescriptor.hu_types.acceleration), ds.get(DBDescriptor.hu_types.deceleration))/60) +
    		   	   (getRimpullTravelTimeS(dln, lln, ds.get(DBDescriptor.hu_types.avg_empty_speed), rimpullHolder, ds.get(DBDescriptor.hu_types.weight), ds.get(DBDescriptor.hu_types.acceleration), ds.get(DBDescriptor.hu_types.deceleration))/60));
	    	
	    // Full cycle time over the time one truck occupies the loader. Example: tt 12, load 4,
	    // spot 1, dump 1.1 gives 18.1/5 = 3.62 trucks.
	    lu.numberOfRequiredTrucks = (tt+ baseLoadingTime+ baseSpotTime+ baseDumpTime)/ (baseLoadingTime+ baseSpotTime) ;
	    // Loads per hour times capacity. Example: 60/(4+1)*200 = 2400.
	    lu.nominalRate = 60/(baseLoadingTime+ baseSpotTime)*ds.get(DBDescriptor.hu_types.nominal_capacity);
    }

	/**
	 * Reads all nodes from the database, ordered by node id, and returns their features
	 * @return
	 */
	ArrayList<NodeFeatures> constructNodeList(){
		
		// The count only presizes the list.
		int numNodes=(int)(long)(selectFrom(DBDescriptor.nodes).firstResult(DBDescriptor.nodes.node_id.count()));
	    ArrayList<NodeFeatures> nf = new ArrayList<NodeFeatures>(numNodes);
	    // Ordered by id. constructRoadNetwork treats list position as node id, so ids must run
	    // 0..n-1 without gaps.
	    List<Tuple> nodeFeatures = selectFrom(DBDescriptor.nodes).orderBy(DBDescriptor.nodes.node_id.asc()).list();
	    for(Tuple nd : nodeFeatures) {
	    	nf.add(new NodeFeatures( nd.get(DBDescriptor.nodes.node_id), nd.get(DBDescriptor.nodes.easting), nd.get(DBDescriptor.nodes.northing),
	    			                     nd.get(DBDescriptor.nodes.elevation), nd.get(DBDescriptor.nodes.x), nd.get(DBDescriptor.nodes.y), nd.get(DBDescriptor.nodes.z),
	    			                     nd.get(DBDescriptor.nodes.is_area_node)));
	    }
		return nf;
	}
	
	
	/**
	 * Reads all paths from the database, ordered by path id, and returns their features
	 * @return
	 */
	
	ArrayList<PathFeatures> constructPathList(){
		
		int numPaths = (int)(long)(selectFrom(DBDescriptor.paths).firstResult(DBDescriptor.paths.path_id.count()));
	    ArrayList<PathFeatures> pf = new ArrayList<PathFeatures>(numPaths);
	    // Ordered by id. Path ids index allPathsArray, so they must run 0..n-1 without gaps.
	    List<Tuple> pathFeatures = selectFrom(DBDescriptor.paths).orderBy(DBDescriptor.paths.path_id.asc()).list();
	    for(Tuple pt : pathFeatures) {
	    	pf.add(new PathFeatures( pt.get(DBDescriptor.paths.path_id), pt.get(DBDescriptor.paths.from_node_id), pt.get(DBDescriptor.paths.to_node_id),
	    			                     pt.get(DBDescriptor.paths.from_easting),pt.get(DBDescriptor.paths.from_northing), pt.get(DBDescriptor.paths.from_elevation),
	    			                     pt.get(DBDescriptor.paths.to_easting),pt.get(DBDescriptor.paths.to_northing),pt.get(DBDescriptor.paths.to_elevation),
	    			                     pt.get(DBDescriptor.paths.center_easting),pt.get(DBDescriptor.paths.center_northing),pt.get(DBDescriptor.paths.center_elevation),
	    			                     pt.get(DBDescriptor.paths.center_x),pt.get(DBDescriptor.paths.center_y),pt.get(DBDescriptor.paths.center_z),
	    			                     pt.get(DBDescriptor.paths.segment_delta_elevation),pt.get(DBDescriptor.paths.segment_grade),pt.get(DBDescriptor.paths.segment_distance),
	    			                     pt.get(DBDescriptor.paths.horizontal_distance),pt.get(DBDescriptor.paths.rolling_resistence),pt.get(DBDescriptor.paths.bearing),
	    			                     pt.get(DBDescriptor.paths.grade_type),pt.get(DBDescriptor.paths.cum_flat_distance),pt.get(DBDescriptor.paths.cum_up_hill_distance),
	    			                     pt.get(DBDescriptor.paths.cum_down_hill_distance),pt.get(DBDescriptor.paths.is_intersection),pt.get(DBDescriptor.paths.is_heading),
	    			                     pt.get(DBDescriptor.paths.is_dump), pt.get(DBDescriptor.paths.max_speed)));
	    }
		return pf;
	}
	

	public NodeFeatures cOrigin;
	
	/**
	 * Construct the road network from the nodes and paths stored in the database. Save it in a variable of type Network.
	 */
	void constructRoadNetwork()
	{
		/**
		 * Origin of mine coordinates. 
		 */
		
		ArrayList<NodeFeatures> nf = constructNodeList();
		ArrayList<PathFeatures> pf = constructPathList();
		
		
		NodeFeatures cOriginVar = new NodeFeatures(-1, (int)selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.easting), 
															 (int)selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.northing),
															 (int)selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.elevation),
															 -1,-1,-1,false);
		cOrigin	= cOriginVar;
		Scale scale = getScale();
		network = new Network(this, "myNetwork", SHAPE_DRAW_2D3D, 0.0, true, true);
		int numberOfNodes =  nf.size();
		int numberOfPaths =  pf.size();
		Path allPathsArray[] = new Path[numberOfPaths]; 
		Node allNodesArray[] = new Node[numberOfNodes];
		
		// Paths are built before nodes because nodes attach to path ends by looking them up in
		// allPathsArray.
		for(int iLoop=0; iLoop<numberOfPaths ; iLoop++)
		{
			PathFeatures pathFeatures = pf.get(iLoop);
			MarkupSegment ms;
			// Coordinates are taken relative to the mine origin. Northing is subtracted the other
			// way round because screen y grows downward.
			ms = new MarkupSegmentLine( scale.toPixels(pathFeatures.fromEasting-cOrigin.easting, LengthUnits.METER),  scale.toPixels(cOrigin.northing-pathFeatures.fromNorthing, LengthUnits.METER), scale.toPixels(pathFeatures.fromElevation-cOrigin.elevation, LengthUnits.METER),  
				   scale.toPixels(pathFeatures.toEasting-cOrigin.easting,LengthUnits.METER),  scale.toPixels(cOrigin.northing-pathFeatures.toNorthing,LengthUnits.METER), scale.toPixels(pathFeatures.toElevation-cOrigin.elevation, LengthUnits.METER));
			allPathsArray[iLoop] = new Path(this, SHAPE_DRAW_2D3D, true, false, false, Double.POSITIVE_INFINITY, false, Integer.MAX_VALUE, PATH_DASHEDLINE, UtilitiesColor.dodgerBlue, 1, new MarkupSegment[]{ms});
			pathFeatures.pathObject = allPathsArray[iLoop];
			allPaths.add(allPathsArray[iLoop]);
			network.addAll(new NetworkMarkupElement[]{allPathsArray[iLoop]});
		}
		for(int iLoop=0; iLoop<numberOfNodes ; iLoop++)
		{	
			NodeFeatures nodeFeatures = nf.get(iLoop);
			if(nodeFeatures.isAreaNode == true)
			{
			
				int pathBeginingIDs[];
				// The loop index is used as the node id here.
				pathBeginingIDs = selectFrom(DBDescriptor.paths).where(DBDescriptor.paths.from_node_id.eq(iLoop)).list(DBDescriptor.paths.path_id).stream().mapToInt(d->d).toArray();
				int pathEndingIDs[] = selectFrom(DBDescriptor.paths).where(DBDescriptor.paths.to_node_id.eq(iLoop)).list(DBDescriptor.paths.path_id).stream().mapToInt(d->d).toArray();
				int numberOfPathEnds = pathBeginingIDs.length + pathEndingIDs.length;
				PathEnd []pathEnds = new PathEnd[numberOfPathEnds];
				int jLoop=0;
				for(int pID: pathBeginingIDs)
				{
					pathEnds[jLoop] = new PathEnd(allPathsArray[pID],PathEndType.BEGIN);
					jLoop++;
				}
				for(int pID: pathEndingIDs)
				{
					pathEnds[jLoop] = new PathEnd(allPathsArray[pID],PathEndType.END);
					jLoop++;
				}
				// Area nodes become 5 by 5 rectangles holding all their path ends. Other nodes
				// become point nodes.
				allNodesArray[iLoop] = new RectangularNode(this, SHAPE_DRAW_2D3D, true,
					 scale.toPixels(nodeFeatures.easting-cOrigin.easting,LengthUnits.METER), scale.toPixels(cOrigin.northing-nodeFeatures.northing,LengthUnits.METER), scale.toPixels(nodeFeatures.elevation-cOrigin.elevation,LengthUnits.METER), 5, 5, 0.0, null,UtilitiesColor.darkRed ,1.0,LINE_STYLE_DASHED , POSITION_CHOICE_RANDOM, pathEnds, new Attractor[]{} );
			}
			else{
				PointNode pn = new PointNode(this, scale.toPixels(nodeFeatures.easting-cOrigin.easting,LengthUnits.METER), scale.toPixels(cOrigin.northing-nodeFeatures.northing,LengthUnits.METER), scale.toPixels(nodeFeatures.elevation-cOrigin.elevation,LengthUnits.METER));
				// add connections
				int pathBeginingIDs[] = selectFrom(DBDescriptor.paths).where(DBDescriptor.paths.from_node_id.eq(iLoop)).list(DBDescriptor.paths.path_id).stream().mapToInt(d->d).toArray();
				int pathEndingIDs[] = selectFrom(DBDescriptor.paths).where(DBDescriptor.paths.to_node_id.eq(iLoop)).list(DBDescriptor.paths.path_id).stream().mapToInt(d->d).toArray();
				for(int pID: pathBeginingIDs)
					pn.addConnection(allPathsArray[pID],PathEndType.BEGIN);
				for(int pID: pathEndingIDs)
					pn.addConnection(allPathsArray[pID],PathEndType.END);
				pn.setDrawMode(SHAPE_DRAW_2D3D);
				pn.setFillColor(UtilitiesColor.dodgerBlue);
				// Initialized only after all its connections are added.
				pn.initialize();
				allNodesArray[iLoop] = pn;
			}
			
			nodeFeatures.nodeObject = allNodesArray[iLoop];
			allNodes.add(allNodesArray[iLoop]);
			network.addAll( new NetworkMarkupElement[]{allNodesArray[iLoop]});
		}
		
		// The parking node id indexes the array directly, so it must be a valid node id.
		parkingNode = allNodesArray[(int)selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.parking_node_id)];
		allNodesFeatures.addAll(nf);
		allPathsFeatures.addAll(pf);
		// The level is initialized only after the network holds every path and node.
		Level level=new Level(this,"myLevel",SHAPE_DRAW_2D3D,0);
		level.add(network);
		level.initialize();
	}
	
	

	/**
	 * Returns the node features of the route's nodes in travel order. Path movements are skipped.
	 * A node missing from allNodesFeatures adds null.
	 */
	List<NodeFeatures> getRouteNFs(RouteData route)
	{
		List<NodeFeatures> listNF =  new ArrayList<NodeFeatures>();
		List<IMovement> mList =route.getMovements();
		for(int iLoop = 0;iLoop<mList.size();iLoop++ )
		{
			if(mList.get(iLoop).getNetworkElement() instanceof Node)
			{
				Node nodeObject = (Node)(mList.get(iLoop).getNetworkElement());
				NodeFeatures nf = UtilitiesCollection.findFirst(allNodesFeatures, f->f.nodeObject==nodeObject );
				listNF.add((NodeFeatures) nf);
			}
		}
		return listNF;
		
	}
	
	
	/**
	 * Returns two speeds in m/s. Index 0 sets the expected travel time; both are lowered when a
	 * slower unit ahead on the same path would make this one wait.
	 */
	double [] getSegSpeedsMPS(Equipment eq, PathFeatures pf)
	{
		//**** For segment speed prediction
		double segSpeedsMPS[] = new double[2];
		
		if(useRimPull && eq instanceof HaulUnit)
		{
			double weight;
			HaulUnit hu = (HaulUnit)eq;
			weight = hu.isLoaded ? hu.loadedWeight*1000  : hu.weight*1000;
			segSpeedsMPS  = getUninterruptedSegSpeeds(pf ,eq.initialSpeed ,hu.rimpullHolder ,weight , hu.segExitSpeedMPS, hu.acceleration );
			
		}
		else{
		     // Caps the speed at the path maximum and converts km/h to m/s. Example: 36 km/h gives
		     // 10 m/s.
		     segSpeedsMPS[0] = Math.min(eq.initialSpeed, pf.maxSpeed) / 3.6;
		     segSpeedsMPS[1] = segSpeedsMPS[0];
		}
	
		//**** For headway prediction
		double expectedSegmentTravelTimeS = pf.segmentDistance / segSpeedsMPS[0];  // default speed is considered
		// time() is in minutes, so seconds are divided by 60.
		double potentialSegmentExitTime = time()+expectedSegmentTravelTimeS / 60; 
		
		
		// Among other units currently on this path, picks the one leaving last.
		Equipment slowestEquipmentOnPath = UtilitiesCollection.top(UtilitiesCollection.filter(equipmentsOnRoads, e -> (e!=eq && e.currentPF !=null && e.currentPF.pathID == pf.pathID)),
				e-> e.pathExitTime);
		
		if(slowestEquipmentOnPath!=null)
		{
			double latestSegmentExitTime = slowestEquipmentOnPath.pathExitTime ;
			// Slows down only if the unit ahead would leave later than this one could. The gap is
			// added to the trip delay.
			if(latestSegmentExitTime > potentialSegmentExitTime)
			{
				eq.totalTripDelay +=  latestSegmentExitTime - potentialSegmentExitTime;
				// keeps a 30 m safety distance behind the slowest equipment; minutes are converted to seconds
				double tailingwSafetyDistanceSpeedMPS =  (pf.segmentDistance - 30 )/ ((latestSegmentExitTime - time()) *60);
		         // Never slower than the leader's average speed.
		         segSpeedsMPS[0] = Math.max(slowestEquipmentOnPath.segAvgSpeedMPS,  tailingwSafetyDistanceSpeedMPS);
		         segSpeedsMPS[1]  = segSpeedsMPS[0];
		         // Marks the path red to show that a unit was held up there.
		         pf.pathObject.setLineColor(UtilitiesColor.red);
			}
		}
		
		
		return segSpeedsMPS;
	}
	


}
