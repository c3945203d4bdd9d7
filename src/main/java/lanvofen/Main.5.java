package lanvofen;

import java.util.Iterator;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AgentList;
import com.anylogic.engine.AnyLogicCustomProposalType;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.UtilitiesArray;
import com.anylogic.engine.database.TableInput;
import com.anylogic.engine.markup.Network;
import com.anylogic.libraries.material_handling.TransporterControl;
import com.anylogic.libraries.processmodeling.ResourcePool;

public class Main extends Agent {
    public double distanceWeightLU;
    public Network network;
    /**
     * Read once from the general table when Main is built, and used to size per-material arrays.
     */
    public final int numMaterialTypes = selectUniqueValue(int.class, "SELECT num_material_types FROM general;");
    public ResourcePool<LoadUnit> loadUnitPool;
    public TransporterControl<Equipment> routeProvider;

@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "HaulUnit" )
    public _haulUnits_Population haulUnits = new _haulUnits_Population (this );@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "LoadUnit" )
    public _loadUnits_Population loadUnits = new _loadUnits_Population (this );@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "LoadLocation" )
    public _loadLocations_Population loadLocations = new _loadLocations_Population (this );@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "DumpLocation" )
    public _dumpLocations_Population dumpLocations = new _dumpLocations_Population (this );@AnyLogicCustomProposalType(value = AnyLogicCustomProposalType.Label.POPULATION, customText = "DistributionHolder" )
    public _distributionHolders_Population distributionHolders = new _distributionHolders_Population (this );
    
    /**
     * lu_id is taken to equal the population index, so the lu_list IDs must line up with the unit
     * indices. LIMIT 2 still returns a second row when an lu_id is duplicated, so
     * selectUniqueValue can see that it is not unique.
     */
    private void setupParameters_loadUnits_xjal(LoadUnit self, int index, TableInput _t) { 
self.initFaceID = selectUniqueValue(int.class, "SELECT initial_face_id FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.isShovel = selectUniqueValue(boolean.class, "SELECT is_shovel FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.averageSpeed = selectUniqueValue(double.class, "SELECT average_speed FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.baseLoadingTime = selectUniqueValue(double.class, "SELECT base_loading_time FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.baseSpotTime = selectUniqueValue(double.class, "SELECT base_spot_time FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
// This copies the reference held at this moment, so loadUnitPool must already exist when load
// units are set up.
self.loadUnitPool = loadUnitPool;
self.sequenceBased = selectUniqueValue(boolean.class, "SELECT sequence_based FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.useSurgeLoader = selectUniqueValue(boolean.class, "SELECT use_surge_loader FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.SLMTBF = selectUniqueValue(double.class, "SELECT sl_mtbf FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.SLMTTR = selectUniqueValue(double.class, "SELECT sl_mttr FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.SLRate = selectUniqueValue(double.class, "SELECT sl_rate FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.SLSize = selectUniqueValue(double.class, "SELECT sl_size FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.bucketSize = selectUniqueValue(double.class, "SELECT bucket_size FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
// The ID comes from the index, not from the table.
self.equipID = index;
self.equipName = selectUniqueValue(String.class, "SELECT lu_code FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.equipTypeID = selectUniqueValue(int.class, "SELECT lu_type_id FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
// Derived from the unit's own default, so it is evaluated only after equipTypeID has been assigned
// above.
self.equipTypeName = self._equipTypeName_DefaultValue_xjal();
self.equipTakesBreak = selectUniqueValue(boolean.class, "SELECT takes_break FROM lu_list WHERE lu_id = ? LIMIT 2;", index);
self.repairOnSite = true;
// Like the pool, the route provider must already exist here or every unit gets null.
self.routeProvider = routeProvider;
 }
    @AnyLogicInternalCodegenAPI 
    private void doBeforeCreate_loadUnits_xjal(LoadUnit self, int index, TableInput _t) { 
            // The speed uses the same average_speed column as the parameter above, in km/h.
            self.setSpeed(selectUniqueValue(double.class, "SELECT average_speed FROM lu_list WHERE lu_id = ? LIMIT 2;", index), KPH );
    
    self.setEnvironment(this);
    
        // Every load unit starts at the same fixed point.
        self.setXYZ(-310,-590,0);
    
     }
 protected LoadLocation instantiate_loadLocations_xjal(int index) {
        LoadLocation _result_xjal;      	
        _result_xjal = new LoadLocation (getEngine(), this, loadLocations);
        loadLocations ._add(_result_xjal    );
    
        return _result_xjal;
 }
    
    private void setupParameters_loadLocations_xjal(LoadLocation self, int index, TableInput _t) { 
// Each parameter comes from the table row when one is given, and otherwise from the agent's
// default.
if(_t != null)
self.locationID = _t.getValue("location_id",  int.class);
else self.locationID = self._locationID_DefaultValue_xjal();
if(_t != null)
self.locationName = _t.getValue("location_name",  String.class);
else self.locationName = self._locationName_DefaultValue_xjal();
if(_t != null)
self.maxNumLUs = _t.getValue("max_num_lus",  int.class);
else self.maxNumLUs = self._maxNumLUs_DefaultValue_xjal();
if(_t != null)
self.easting = _t.getValue("easting",  double.class);
else self.easting = self._easting_DefaultValue_xjal();
if(_t != null)
self.northing = _t.getValue("northing",  double.class);
else self.northing = self._northing_DefaultValue_xjal();
if(_t != null)
self.elevation = _t.getValue("elevation",  double.class);
else self.elevation = self._elevation_DefaultValue_xjal();
if(_t != null)
self.nodeID = _t.getValue("node_id",  int.class);
else self.nodeID = self._nodeID_DefaultValue_xjal();
if(_t != null)
self.isStockpile = _t.getValue("is_stockpile",  boolean.class);
else self.isStockpile = self._isStockpile_DefaultValue_xjal();
if(_t != null)
self.dumpLocID = _t.getValue("dump_loc_id",  int.class);
else self.dumpLocID = self._dumpLocID_DefaultValue_xjal();
// Evaluated after nodeID and dumpLocID are set, which is why it sits between the table reads.
self.locationNode = self._locationNode_DefaultValue_xjal();
self.dumpLoc = self._dumpLoc_DefaultValue_xjal();
if(_t != null)
self.numMaterialTypes = _t.getValue("num_material_types",  int.class);
else self.numMaterialTypes = self._numMaterialTypes_DefaultValue_xjal();
if(_t != null)
self.strippingRatio = _t.getValue("stripping_ratio",  double.class);
else self.strippingRatio = self._strippingRatio_DefaultValue_xjal();
if(_t != null)
self.initialExposedQuan = _t.getValue("initial_exposed_quan",  double.class);
else self.initialExposedQuan = self._initialExposedQuan_DefaultValue_xjal();
if(_t != null)
self.srBased = _t.getValue("sr_based",  boolean.class);
else self.srBased = self._srBased_DefaultValue_xjal();
 }
    @AnyLogicInternalCodegenAPI 
    private void doBeforeCreate_loadLocations_xjal(LoadLocation self, int index, TableInput _t) { 
    
    self.setEnvironment(this);
    
     }
 protected DumpLocation instantiate_dumpLocations_xjal(int index) {
        DumpLocation _result_xjal;      	
        _result_xjal = new DumpLocation (getEngine(), this, dumpLocations);
        dumpLocations ._add(_result_xjal    );
    
        return _result_xjal;
 }
    
    private void setupParameters_dumpLocations_xjal(DumpLocation self, int index, TableInput _t) { 
if(_t != null)
self.locationID = _t.getValue("location_id",  int.class);
else self.locationID = self._locationID_DefaultValue_xjal();
if(_t != null)
self.locationName = _t.getValue("location_name",  String.class);
else self.locationName = self._locationName_DefaultValue_xjal();
if(_t != null)
self.dumpCapacity = _t.getValue("dump_capacity",  int.class);
else self.dumpCapacity = self._dumpCapacity_DefaultValue_xjal();
if(_t != null)
self.easting = _t.getValue("easting",  double.class);
else self.easting = self._easting_DefaultValue_xjal();
if(_t != null)
self.northing = _t.getValue("northing",  double.class);
else self.northing = self._northing_DefaultValue_xjal();
if(_t != null)
self.elevation = _t.getValue("elevation",  double.class);
else self.elevation = self._elevation_DefaultValue_xjal();
if(_t != null)
self.nodeID = _t.getValue("node_id",  int.class);
else self.nodeID = self._nodeID_DefaultValue_xjal();
if(_t != null)
self.isStockpile = _t.getValue("is_stockpile",  boolean.class);
else self.isStockpile = self._isStockpile_DefaultValue_xjal();
// Like the node and linked-location fields below, this is derived rather than read, and it follows
// the ID fields it comes after.
self.SPloadLocID = self._SPloadLocID_DefaultValue_xjal();
self.locationNode = self._locationNode_DefaultValue_xjal();
if(_t != null)
self.isCrusher = _t.getValue("is_crusher",  boolean.class);
else self.isCrusher = self._isCrusher_DefaultValue_xjal();
self.SPloadLoc = self._SPloadLoc_DefaultValue_xjal();
if(_t != null)
self.maxAllowedRate = _t.getValue("max_allowed_rate",  double.class);
else self.maxAllowedRate = self._maxAllowedRate_DefaultValue_xjal();
if(_t != null)
self.cRejLoadLocID = _t.getValue("crej_load_loc_id",  int.class);
else self.cRejLoadLocID = self._cRejLoadLocID_DefaultValue_xjal();
self.cRejLoadLoc = self._cRejLoadLoc_DefaultValue_xjal();
if(_t != null)
self.cRejRate = _t.getValue("crej_rate",  double.class);
else self.cRejRate = self._cRejRate_DefaultValue_xjal();
if(_t != null)
self.pRejLoadLocID = _t.getValue("prej_load_loc_id",  int.class);
else self.pRejLoadLocID = self._pRejLoadLocID_DefaultValue_xjal();
self.pRejLoadLoc = self._pRejLoadLoc_DefaultValue_xjal();
if(_t != null)
self.pRejRate = _t.getValue("prej_rate",  double.class);
else self.pRejRate = self._pRejRate_DefaultValue_xjal();
if(_t != null)
self.rejMaterialTypeID = _t.getValue("rej_material_type_id",  int.class);
else self.rejMaterialTypeID = self._rejMaterialTypeID_DefaultValue_xjal();
// Always 200, whatever the table row holds.
self.rejBatchSize = 200;
if(_t != null)
self.crusherInRate = _t.getValue("crusher_in_rate",  double.class);
else self.crusherInRate = self._crusherInRate_DefaultValue_xjal();
if(_t != null)
self.crusherSize = _t.getValue("crusher_size",  double.class);
else self.crusherSize = self._crusherSize_DefaultValue_xjal();
if(_t != null)
self.crusherOutRate = _t.getValue("crusher_out_rate",  double.class);
else self.crusherOutRate = self._crusherOutRate_DefaultValue_xjal();
 }
    @AnyLogicInternalCodegenAPI 
    private void doBeforeCreate_dumpLocations_xjal(DumpLocation self, int index, TableInput _t) { 
    
    self.setEnvironment(this);
    
     }
 protected TransporterControl<Equipment> instantiate_routeProvider_xjal() {
        TransporterControl<Equipment> _result_xjal;      
        // The null argument means this control has no owning population.
        _result_xjal = new TransporterControl (getEngine(), this, null      );
        return _result_xjal;
 }
    
    private void setupParameters_routeProvider_xjal(TransporterControl<Equipment> self, TableInput _t) { 
self.automaticNavigation = self._automaticNavigation_DefaultValue_xjal();
self.avoidCollisions = self._avoidCollisions_DefaultValue_xjal();
self.resolveCollisions = self._resolveCollisions_DefaultValue_xjal();
 }
    @AnyLogicInternalCodegenAPI 
    private void doBeforeCreate_routeProvider_xjal(TransporterControl<Equipment> self, TableInput _t) { 
    
     }
 protected DistributionHolder instantiate_distributionHolders_xjal(int index) {
        DistributionHolder _result_xjal;        
        _result_xjal = new DistributionHolder (getEngine(), this, distributionHolders);
        distributionHolders ._add(_result_xjal      );
    
        return _result_xjal;
 }
    
    private void setupParameters_distributionHolders_xjal(DistributionHolder self, int index, TableInput _t) { 
self.luTypeID = self._luTypeID_DefaultValue_xjal();
self.huTypeID = self._huTypeID_DefaultValue_xjal();
self.materialTypeID = self._materialTypeID_DefaultValue_xjal();
self.maxQuan = self._maxQuan_DefaultValue_xjal();
self.spotTimeProbability = self._spotTimeProbability_DefaultValue_xjal();
self.spotTimeSigma = self._spotTimeSigma_DefaultValue_xjal();
self.spotTimeMean = self._spotTimeMean_DefaultValue_xjal();
 }
    @AnyLogicInternalCodegenAPI 
    private void doBeforeCreate_distributionHolders_xjal(DistributionHolder self, int index, TableInput _t) { 
    
    self.setEnvironment(this);
    
     }
 /**
  * Every new pool unit is a fresh LoadUnit.
  */
 private Agent _loadUnitPool_newUnit_xjal(ResourcePool<LoadUnit> self) {
final Agent _value;
	_value = new LoadUnit();
return _value; 	    
 }
 /**
  * The pool treats the loadUnits population as its unit set.
  */
 private AgentList _loadUnitPool_population_xjal(ResourcePool<LoadUnit> self, LoadUnit unit) {
final AgentList _value;
	_value = loadUnits;
return _value; 	    
 }
 /**
  * Mean over all haul units, or 0 when there are none.
  */
 private double _haulUnits_huAvailability_xjal() {
int cnt = 0;
double value = 0;
Iterator<HaulUnit> _iterator = haulUnits.iterator();
while(_iterator.hasNext()) {
HaulUnit obj = _iterator.next();
	cnt++;
	value += obj.availability;
}
return cnt > 0 ? value / cnt : 0; 	    
 }
 private double _haulUnits_huUseOfAvailability_xjal() {
int cnt = 0;
double value = 0;
Iterator<HaulUnit> _iterator = haulUnits.iterator();
while(_iterator.hasNext()) {
HaulUnit obj = _iterator.next();
	cnt++;
	value += obj.useOfAvailability;
}
return cnt > 0 ? value / cnt : 0; 	    
 }
 private double _haulUnits_huOperatingEfficiency_xjal() {
int cnt = 0;
double value = 0;
Iterator<HaulUnit> _iterator = haulUnits.iterator();
while(_iterator.hasNext()) {
HaulUnit obj = _iterator.next();
	cnt++;
	value += obj.operatingEfficiency;
}
return cnt > 0 ? value / cnt : 0; 	    
 }
 /**
  * The maintenance, standby and delay statistics are totals, not means, so they grow with fleet
  * size.
  */
 private double _haulUnits_huMaintenance_xjal() {
double value = 0;
Iterator<HaulUnit> _iterator = haulUnits.iterator();
while(_iterator.hasNext()) {
HaulUnit obj = _iterator.next();
	value += obj.MTTotal;
}
return value; 	    
 }
 private double _haulUnits_huStandBy_xjal() {
double value = 0;
Iterator<HaulUnit> _iterator = haulUnits.iterator();
while(_iterator.hasNext()) {
HaulUnit obj = _iterator.next();
	value += obj.STTotal;
}
return value; 	    
 }
 private double _haulUnits_huDelay_xjal() {
double value = 0;
Iterator<HaulUnit> _iterator = haulUnits.iterator();
while(_iterator.hasNext()) {
HaulUnit obj = _iterator.next();
	value += obj.DTTotal;
}
return value; 	    
 }
 private double _loadUnits_luAvailability_xjal() {
int cnt = 0;
double value = 0;
Iterator<LoadUnit> _iterator = loadUnits.iterator();
while(_iterator.hasNext()) {
LoadUnit obj = _iterator.next();
// Units named exactly "PBIN" are left out of both the sum and the count. A null name is counted.
if(true && !"PBIN".equals(obj.equipName)) {
	cnt++;
	value += obj.availability;
}
}
return cnt > 0 ? value / cnt : 0; 	    
 }
 private double _loadUnits_luUseOfAvailability_xjal() {
int cnt = 0;
double value = 0;
Iterator<LoadUnit> _iterator = loadUnits.iterator();
while(_iterator.hasNext()) {
LoadUnit obj = _iterator.next();
if(true && !"PBIN".equals(obj.equipName)) {
	cnt++;
	value += obj.useOfAvailability;
}
}
return cnt > 0 ? value / cnt : 0; 	    
 }
 private double _loadUnits_luOperatingEfficiency_xjal() {
int cnt = 0;
double value = 0;
Iterator<LoadUnit> _iterator = loadUnits.iterator();
while(_iterator.hasNext()) {
LoadUnit obj = _iterator.next();
if(true && !"PBIN".equals(obj.equipName)) {
	cnt++;
	value += obj.operatingEfficiency;
}
}
return cnt > 0 ? value / cnt : 0; 	    
 }
 private double _loadUnits_luMaintenance_xjal() {
double value = 0;
Iterator<LoadUnit> _iterator = loadUnits.iterator();
while(_iterator.hasNext()) {
LoadUnit obj = _iterator.next();
// The same "PBIN" exclusion applies to the summed load-unit statistics.
if(!"PBIN".equals(obj.equipName)) {
	value += obj.MTTotal;
}
}
return value; 	    
 }
 private double _loadUnits_luStandBy_xjal() {
double value = 0;
Iterator<LoadUnit> _iterator = loadUnits.iterator();
while(_iterator.hasNext()) {
LoadUnit obj = _iterator.next();
if(!"PBIN".equals(obj.equipName)) {
	value += obj.STTotal;
}
}
return value; 	    
 }
 private double _loadUnits_luDelay_xjal() {
double value = 0;
Iterator<LoadUnit> _iterator = loadUnits.iterator();
while(_iterator.hasNext()) {
LoadUnit obj = _iterator.next();
if(!"PBIN".equals(obj.equipName)) {
	value += obj.DTTotal;
}
}
return value; 	    
 }
 private double _dumpLocations_totalDumpedQuan_xjal() {
double value = 0;
Iterator<DumpLocation> _iterator = dumpLocations.iterator();
while(_iterator.hasNext()) {
DumpLocation obj = _iterator.next();
	value += obj.totalDumpedQuan;
}
return value; 	    
 }
 /**
  * Only crusher locations contribute, so this is part of totalDumpedQuan.
  */
 private double _dumpLocations_totalCrusherQuan_xjal() {
double value = 0;
Iterator<DumpLocation> _iterator = dumpLocations.iterator();
while(_iterator.hasNext()) {
DumpLocation obj = _iterator.next();
if(obj.isCrusher) {
	value += obj.totalDumpedQuan;
}
}
return value; 	    
 }

    void setNextLoadLocation(LoadUnit lu){
        // Math.round on the float value means a location holding less than 0.5 counts as empty. If
        // no location is above that, the whole run ends below.
        LoadLocation nonZeroLL = loadLocations.findFirst(l->(Math.round((float)l.currentTotalQuan)>0));
        if (nonZeroLL!=null){
            if (lu.sequenceBased) {
                MiningSchedule nextms = null;
                //pick the first schedule entry in sequence order that can still be mined
                for (int iLoop=0;iLoop< lu.miningSchedule.size();iLoop++){
                    MiningSchedule ms = lu.miningSchedule.get(iLoop);
                    // A schedule qualifies only if its scheduled quantity is not yet reached and
                    // the location still holds this material type. When the location has a nonzero
                    // stripping ratio, the material must also be a stripping type and the exposed
                    // quantity must not be negative.
                    if (ms.minedQuan<ms.schduledQuan&& ms.loadLocation.currentMaterialQuan[ms.materialTypeID]>0&&((ms.loadLocation.strippingRatio==0)||(ms.loadLocation.materialIsStripping[ms.materialTypeID]&&ms.loadLocation.currentExposedQuan>=0))){
                        nextms = ms;
                        break;
                    }
                }
                // Entries are scanned in list order, so the first qualifying one wins regardless
                // of distance or rates.
                if (nextms!=null) lu.nextSchedule = nextms;
                else{
                    // The message prints only when the unit was already working a schedule, so a
                    // unit that never started stays silent.
                    if (lu.currentSchedule!=null) traceln(time()+":LU "+lu.equipID+" finished the sequence!");
                    lu.nextSchedule = null;
                }
            } else {
                // get desired rates for material types
                double[] desiredRates = selectFrom(DBDescriptor.material_types).list(DBDescriptor.material_types.desired_rate).stream().mapToDouble(num->num).toArray();
                // sum the nominal rates of the other working units per material type
                double[] currentRates = new double[numMaterialTypes];
                // The unit being assigned is excluded, so its own old schedule does not count
                // against the material it may pick again.
                for(LoadUnit l:loadUnits){
                    // materialTypeID indexes an array sized numMaterialTypes, so every type ID
                    // must lie in 0..numMaterialTypes-1.
                    if (l!=lu && l.inState(LoadUnit.working) && l.currentSchedule!=null) currentRates[l.currentSchedule.materialTypeID]+=l.nominalRate;
                }
                // One score per schedule entry. Negative infinity marks an entry as not
                // selectable.
                double[] selectionValue = new double[lu.miningSchedule.size()];
                for (int iLoop=0;iLoop<lu.miningSchedule.size();iLoop++){
                    MiningSchedule ms = lu.miningSchedule.get(iLoop);
                    selectionValue[iLoop] = ms.schduledQuan;
                    // The score starts as the quantity still obtainable, for example min(5000
                    // scheduled, 3000 in place) = 3000.
                    selectionValue[iLoop] = Math.min(selectionValue[iLoop],ms.loadLocation.currentMaterialQuan[ms.materialTypeID]);
                    // At mixed locations, a non-stripping material is further capped by what is
                    // currently exposed.
                    if (ms.loadLocation.numMaterialTypes>1&&!ms.loadLocation.materialIsStripping[ms.materialTypeID]) selectionValue[iLoop]=Math.min(selectionValue[iLoop],ms.loadLocation.currentExposedQuan);
                    // if selectionValue is positive and the location has room for another load unit
                    if (selectionValue[iLoop]>0&&ms.loadLocation.connectedLoadUnits.size()<ms.loadLocation.maxNumLUs){
                        // give higher priority for lower sequence location
                        selectionValue[iLoop]-=(double)(ms.sequence*1000000);
                        // check mined thusfar
                        selectionValue[iLoop]-=ms.minedQuan;
                        // check distance
                        if (lu.lastVisitedNode!=ms.loadLocation.locationNode) selectionValue[iLoop]-= network.getDistance(lu.lastVisitedNode,ms.loadLocation.locationNode,null, METER)*distanceWeightLU;
                        // This adds a rate-shortfall bonus. For a desired rate of 1000 and 400
                        // already served by other units, it adds 100000 * 0.6 = 60000.
                        // desiredRates is indexed by materialTypeID, so the list order of
                        // material_types must follow the type IDs.
                        selectionValue[iLoop]+=100000.0*((desiredRates[ms.materialTypeID]-currentRates[ms.materialTypeID])/desiredRates[ms.materialTypeID]);
                    }
                    else selectionValue[iLoop] = Double.NEGATIVE_INFINITY;
                }
                // Ties go to whichever index indexOfMax returns for equal values.
                int bestRow = UtilitiesArray.indexOfMax(selectionValue);
                // Only an all-negative-infinity array leaves the unit without a next schedule.
                if (selectionValue[bestRow]==Double.NEGATIVE_INFINITY) lu.nextSchedule = null;
                else lu.nextSchedule = lu.miningSchedule.get(bestRow);
            }
        } else {
            traceln("Everything Mined Out!");
            finishSimulation();
        }
    }

 }
