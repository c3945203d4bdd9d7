package lanvofen;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicCustomSerialization;
import com.anylogic.engine.AnyLogicCustomSerializationMode;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.Scale;
import com.anylogic.engine.Statechart;
import com.anylogic.engine.UtilitiesCollection;
import com.anylogic.engine.analysis.TimePlot;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.libraries.fluid.Tank;
import com.anylogic.libraries.processmodeling.Enter;
import com.anylogic.libraries.processmodeling.IResourceUnit;
import com.anylogic.libraries.processmodeling.ResourcePool;
import com.anylogic.libraries.processmodeling.Seize;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Load unit equipment that serves as a resource unit; random delays, standbys, failures and
 * planned maintenance are driven by the timeout events below.
 */
public class LoadUnit extends Equipment implements IResourceUnit {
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
	@AnyLogicInternalCodegenAPI
	static private String[] _parameterNames_xjal;
	public double nextExpectedUpTime;
	@AnyLogicInternalCodegenAPI
	static private Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(LoadUnit.class);
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final Scale scale = new Scale(10.0);
	public EventTimeout randomMoveEvent = new EventTimeout(this);
	public EventTimeout call4PM = new EventTimeout(this);
	public EventTimeout randomDelayLU = new EventTimeout(this);
	public EventTimeout randomStandByLU = new EventTimeout(this);
	public EventTimeout randomFailLU = new EventTimeout(this);
	@AnyLogicInternalCodegenAPI
	public EventTimeout _plot_autoUpdateEvent_xjal = new EventTimeout(this);
	public Statechart<statechart_state> statechart = new Statechart(this, (short) 4);

	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state inActive = statechart_state.inActive;
	@AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
	public static final statechart_state waiting4Assignment = statechart_state.waiting4Assignment;
	public Tank surgeHopperTank;
	public Seize<EquipmentTask> seize4Down;
	public Enter<EquipmentTask> enterDownTask;
	protected TimePlot plot;
	@AnyLogicCustomSerialization(AnyLogicCustomSerializationMode.REFERENCE)
	public transient Main main;

	@AnyLogicInternalCodegenAPI
	protected void onChange_SLSize_xjal(double oldValue) {
		// Changing SLSize resizes the surge hopper tank to the new value.
		Tank self = surgeHopperTank;
		double _value = SLSize;
		surgeHopperTank.set_capacity(_value);
	}

	@AnyLogicInternalCodegenAPI
	public double _bucketSize_DefaultValue_xjal() {
		LoadUnit self = this;
		return 0.0;
	}

	public void set_bucketSize(double value) {
		// An unchanged value returns early, so change handlers fire only on a real change.
		if(value == bucketSize) {
			return;
		}
		double _oldValue_xjal = bucketSize;
		bucketSize = value;
		onChange_bucketSize_xjal(_oldValue_xjal);
		onChange();
	}

	protected void onChange_bucketSize() {
		onChange_bucketSize_xjal(bucketSize);
	}

	@AnyLogicInternalCodegenAPI
	protected void onChange_bucketSize_xjal(double oldValue) {}

	@Override
	public void setParametersToDefaultValues() {
		super.setParametersToDefaultValues();
		initFaceID = _initFaceID_DefaultValue_xjal();
		isShovel = _isShovel_DefaultValue_xjal();
		averageSpeed = _averageSpeed_DefaultValue_xjal();
		baseLoadingTime = _baseLoadingTime_DefaultValue_xjal();
		baseSpotTime = _baseSpotTime_DefaultValue_xjal();
		loadUnitPool = _loadUnitPool_DefaultValue_xjal();
		sequenceBased = _sequenceBased_DefaultValue_xjal();
		useSurgeLoader = _useSurgeLoader_DefaultValue_xjal();
		SLMTBF = _SLMTBF_DefaultValue_xjal();
		SLMTTR = _SLMTTR_DefaultValue_xjal();
		SLRate = _SLRate_DefaultValue_xjal();
		SLSize = _SLSize_DefaultValue_xjal();
		bucketSize = _bucketSize_DefaultValue_xjal();
	}

	@Override
	public boolean setParameter(String _name_xjal, Object _value_xjal, boolean _callOnChange_xjal) {
		switch(_name_xjal) {
		case "initFaceID":
			if(_callOnChange_xjal) {
				set_initFaceID(((Number)_value_xjal).intValue());
			} else {
				initFaceID = ((Number)_value_xjal).intValue();
			}
			return true;
		case "isShovel":
			if(_callOnChange_xjal) {
				set_isShovel((Boolean)_value_xjal);
			} else {
				isShovel = (Boolean)_value_xjal;
			}
			return true;
		case "averageSpeed":
			if(_callOnChange_xjal) {
				set_averageSpeed(((Number)_value_xjal).doubleValue());
			} else {
				averageSpeed = ((Number)_value_xjal).doubleValue();
			}
			return true;
		case "baseLoadingTime":
			if(_callOnChange_xjal) {
				set_baseLoadingTime(((Number)_value_xjal).doubleValue());
			} else {
				baseLoadingTime = ((Number)_value_xjal).doubleValue();
			}
			return true;
		case "baseSpotTime":
			if(_callOnChange_xjal) {
				set_baseSpotTime(((Number)_value_xjal).doubleValue());
			} else {
				baseSpotTime = ((Number)_value_xjal).doubleValue();
			}
			return true;
		case "loadUnitPool":
			if(_callOnChange_xjal) {
				set_loadUnitPool((ResourcePool)_value_xjal);
			} else {
				loadUnitPool = (ResourcePool)_value_xjal;
			}
			return true;
		case "sequenceBased":
			if(_callOnChange_xjal) {
				set_sequenceBased((Boolean)_value_xjal);
			} else {
				sequenceBased = (Boolean)_value_xjal;
			}
			return true;
		case "useSurgeLoader":
			if(_callOnChange_xjal) {
				set_useSurgeLoader((Boolean)_value_xjal);
			} else {
				useSurgeLoader = (Boolean)_value_xjal;
			}
			return true;
		case "SLMTBF":
			if(_callOnChange_xjal) {
				set_SLMTBF(((Number)_value_xjal).doubleValue());
			} else {
				SLMTBF = ((Number)_value_xjal).doubleValue();
			}
			return true;
		case "SLMTTR":
			if(_callOnChange_xjal) {
				set_SLMTTR(((Number)_value_xjal).doubleValue());
			} else {
				SLMTTR = ((Number)_value_xjal).doubleValue();
			}
			return true;
		case "SLRate":
			if(_callOnChange_xjal) {
				set_SLRate(((Number)_value_xjal).doubleValue());
			} else {
				SLRate = ((Number)_value_xjal).doubleValue();
			}
			return true;
		case "SLSize":
			if(_callOnChange_xjal) {
				set_SLSize(((Number)_value_xjal).doubleValue());
			} else {
				SLSize = ((Number)_value_xjal).doubleValue();
			}
			return true;
		case "bucketSize":
			if(_callOnChange_xjal) {
				set_bucketSize(((Number)_value_xjal).doubleValue());
			} else {
				bucketSize = ((Number)_value_xjal).doubleValue();
			}
			return true;
		}
		return super.setParameter(_name_xjal, _value_xjal, _callOnChange_xjal);
	}

	@Override
	public <T> T getParameter(String _name_xjal) {
		Object _result_xjal;

		switch(_name_xjal) {
		case "initFaceID":
			_result_xjal = initFaceID;
			break;
		case "isShovel":
			_result_xjal = isShovel;
			break;
		case "averageSpeed":
			_result_xjal = averageSpeed;
			break;
		case "baseLoadingTime":
			_result_xjal = baseLoadingTime;
			break;
		case "baseSpotTime":
			_result_xjal = baseSpotTime;
			break;
		case "loadUnitPool":
			_result_xjal = loadUnitPool;
			break;
		case "sequenceBased":
			_result_xjal = sequenceBased;
			break;
		case "useSurgeLoader":
			_result_xjal = useSurgeLoader;
			break;
		case "SLMTBF":
			_result_xjal = SLMTBF;
			break;
		case "SLMTTR":
			_result_xjal = SLMTTR;
			break;
		case "SLRate":
			_result_xjal = SLRate;
			break;
		case "SLSize":
			_result_xjal = SLSize;
			break;
		case "bucketSize":
			_result_xjal = bucketSize;
			break;
		default:
			_result_xjal = super.getParameter(_name_xjal);
		}

		return (T)_result_xjal;
	}

	@Override
	public String[] getParameterNames() {
		// The name list is built once and cached in a static field shared by all instances: the
		// parent's names first, then this class's.
		String[] result = _parameterNames_xjal;
		if(result == null){
			List<String> list = new ArrayList<>(Arrays.asList(super.getParameterNames()));
			list.add("initFaceID");
			list.add("isShovel");
			list.add("averageSpeed");
			list.add("baseLoadingTime");
			list.add("baseSpotTime");
			list.add("loadUnitPool");
			list.add("sequenceBased");
			list.add("useSurgeLoader");
			list.add("SLMTBF");
			list.add("SLMTTR");
			list.add("SLRate");
			list.add("SLSize");
			list.add("bucketSize");
			result = list.toArray(new String[list.size()]);
			_parameterNames_xjal = result;
		}
		return result;
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public Map<String, IElementDescriptor> getElementDesciptors() {
		return elementDesciptors_xjal;
	}

	@Override
	public Scale getScale() {
	   return scale;
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public String getNameOf(EventTimeout _e) {
		if(_e == randomMoveEvent) return "randomMoveEvent";
		if(_e == call4PM) return "call4PM";
		if(_e == randomDelayLU) return "randomDelayLU";
		if(_e == randomStandByLU) return "randomStandByLU";
		if(_e == randomFailLU) return "randomFailLU";
		if(_e == _plot_autoUpdateEvent_xjal) return "plot auto update event";
		return super.getNameOf(_e);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public EventTimeout.Mode getModeOf(EventTimeout _e) {
		if(_e == randomMoveEvent) return EVENT_TIMEOUT_MODE_USER;
		// The one-shot events keep recurring only because their actions restart them.
		if(_e == call4PM) return EVENT_TIMEOUT_MODE_ONCE;
		if(_e == randomDelayLU) return EVENT_TIMEOUT_MODE_ONCE;
		if(_e == randomStandByLU) return EVENT_TIMEOUT_MODE_ONCE;
		if(_e == randomFailLU) return EVENT_TIMEOUT_MODE_ONCE;
		// The plot is refreshed once every model minute.
		if(_e == _plot_autoUpdateEvent_xjal) return EVENT_TIMEOUT_MODE_CYCLIC;
		return super.getModeOf(_e);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public double getFirstOccurrenceTime(EventTimeout _e) {
		double _t;
		if(_e == randomMoveEvent) {
			_t = 1.0;
			_t = toModelTime(_t, MINUTE);
			return _t;
		}
		if(_e == call4PM) {
			_t = 1.0;
			_t = toModelTime(_t, MINUTE);
			return _t;
		}
		if(_e == randomDelayLU) {
			_t = 1.0;
			_t = toModelTime(_t, MINUTE);
			return _t;
		}
		if(_e == randomStandByLU) {
			_t = 1.0;
			_t = toModelTime(_t, MINUTE);
			return _t;
		}
		if(_e == randomFailLU) {
			_t = 1.0;
			_t = toModelTime(_t, MINUTE);
			return _t;
		}
		if(_e == _plot_autoUpdateEvent_xjal) {
			_t = 1.0;
			_t = toModelTime(_t, MINUTE);
			return _t;
		}
		return super.getFirstOccurrenceTime(_e);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public double evaluateTimeoutOf(EventTimeout _e) {
		double _t;
		if(_e == randomMoveEvent) {
			_t = 1.0;
			_t = toModelTime(_t, MINUTE);
			return _t;
		}
		if(_e == _plot_autoUpdateEvent_xjal) {
			_t = 1.0;
			_t = toModelTime(_t, MINUTE);
			return _t;
		}
		return super.evaluateTimeoutOf(_e);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(EventTimeout _e) {
		if((_e==randomMoveEvent)) {
			EventTimeout self = _e;
			// Load location is re-evaluated every minute only for units that are not sequence
			// based.
			if(!sequenceBased && !main.noDelayExperiment) reEvaluateLoadLocation(true);
		} else
		if((_e==call4PM)) {
			EventTimeout self = _e;
			if(!main.noDelayExperiment){
				// schedule the next planned maintenance of this unit, then apply the one that is due now
				Object nextPM = selectFrom(DBDescriptor.lu_pm).where(DBDescriptor.lu_pm.lu_id.eq(equipID).and(DBDescriptor.lu_pm.event_time.gt(time()))).orderBy(DBDescriptor.lu_pm.event_time.asc()).firstResult(DBDescriptor.lu_pm.event_time);
				// Reschedules this event for the next PM row of this unit strictly after now; with
				// no later row the event is not restarted, so planned maintenance stops for the
				// rest of the run.
				if(nextPM != null) call4PM.restart(((Double)nextPM)-time());
				// Downtime is applied only once model time exceeds 1, so a firing at or before
				// time 1 only schedules the next PM.
				if(time() > 1){
					// Takes the downtime of the latest PM row at or before now, which is the one
					// this firing was scheduled for; if no such row exists the unboxing throws.
					double downTime = (Double)selectFrom(DBDescriptor.lu_pm).where(DBDescriptor.lu_pm.lu_id.eq(equipID).and(DBDescriptor.lu_pm.event_time.loe(time()))).orderBy(DBDescriptor.lu_pm.event_time.desc()).firstResult(DBDescriptor.lu_pm.downtime);
					// Downtimes queue back to back: now 100, next up time 130, downtime 20 gives
					// 150; if the old up time already passed (say 80), it gives 120.
					nextExpectedUpTime = Math.max(time(), nextExpectedUpTime) + downTime;
					repairTime += downTime;
					// While this flag is set, random failures are not applied.
					isCalled4PM = true;
					boolean addTask = true;
					// A queued failure or PM task is turned into a PM task instead of adding a
					// second one, so at most one down task of these types is added here.
					for(int iLoop = seize4Down.size()-1; iLoop>=0; iLoop--) {
						if(seize4Down.get(iLoop).taskType == TaskTypeList.tskPM || seize4Down.get(iLoop).taskType == TaskTypeList.tskFail) {
							seize4Down.get(iLoop).set_taskType(TaskTypeList.tskPM);
							addTask = false;
						}
					}
					// The new task carries the accumulated repairTime, not just this PM's
					// downtime.
					if(addTask) enterDownTask.take(new EquipmentTask(equipID, TaskTypeList.tskPM, 3, repairTime, 0));
				}
			}
		} else
		if((_e==randomDelayLU)) {
			EventTimeout self = _e;
			// With noDelayExperiment set nothing is restarted, so this one-shot event does not
			// fire again.
			if(!main.noDelayExperiment){
				// Needs an entry in main.distributionHolders whose luTypeID matches equipTypeID;
				// with none, dst is null and the call below throws.
				DistributionHolder dst = (DistributionHolder)UtilitiesCollection.findFirst(main.distributionHolders, (d)->{return d.luTypeID == equipTypeID;});
				// A delay is added only when no repair time is pending, the unit is available and
				// not waiting for assignment; the next delay is scheduled either way.
				if(time() > 1 && repairTime == 0 && inState(availableState) && !inState(waiting4Assignment)) addDelay(dst.luTTDDistribution());
				double nextTBD = dst.luTBDDistribution();
				randomDelayLU.restart(nextTBD, MINUTE);
			}
		} else
		if((_e==randomStandByLU)) {
			EventTimeout self = _e;
			if(!main.noDelayExperiment){
				DistributionHolder dst = (DistributionHolder)UtilitiesCollection.findFirst(main.distributionHolders, (d)->{return d.luTypeID == equipTypeID;});
				if(time() > 1 && repairTime == 0 && inState(availableState) && !inState(waiting4Assignment)) addStandBy(dst.luTTSDistribution());
				double nextTBS = dst.luTBSDistribution();
				randomStandByLU.restart(nextTBS, MINUTE);
			}
		} else
		if((_e==randomFailLU)) {
			EventTimeout self = _e;
			if(!main.noDelayExperiment){
				DistributionHolder dst = (DistributionHolder)UtilitiesCollection.findFirst(main.distributionHolders, (d)->{return d.luTypeID == equipTypeID;});
				// Unlike delays and standbys, failures are applied even while repair time is
				// pending, so downtime can stack; a called PM blocks them.
				if(time() > 1 && inState(availableState) && !inState(waiting4Assignment) && !isCalled4PM){
					double downTime = dst.luTTRDistribution();
					nextExpectedUpTime = Math.max(time(), nextExpectedUpTime) + downTime;
					repairTime += downTime;
					boolean addTask = true;
					// An existing failure task absorbs the new downtime through repairTime, so no
					// second failure task is added.
					for(int iLoop = seize4Down.size()-1; iLoop>=0; iLoop--) {
						if(seize4Down.get(iLoop).taskType == TaskTypeList.tskFail) addTask = false;
					}
					if(addTask) enterDownTask.take(new EquipmentTask(equipID, TaskTypeList.tskFail, 10, repairTime, 0));
				}
				double nextTBF = dst.luTBFDistribution();
				randomFailLU.restart(nextTBF, MINUTE);	
			}
		} else
		if(_e == _plot_autoUpdateEvent_xjal){
			plot.updateData();
		} else
		{
			super.executeActionOf(_e);
		}
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public String getNameOf(Statechart _s) {
		if(_s == statechart) return "statechart";
		return super.getNameOf(_s);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public int getIdOf(Statechart _s) {
		if(_s == statechart) return 1;
		return super.getIdOf(_s);
	}

	@Override
	@AnyLogicInternalCodegenAPI
	public void executeActionOf(Statechart _s) {
		if(_s == statechart) {
			// The statechart always starts in inActive.
			enterState(inActive, true);
		} else
		{
			super.executeActionOf(_s);
		}
	}
}
