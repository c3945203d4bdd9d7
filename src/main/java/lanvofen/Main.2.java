package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.AnyLogicCustomProposalPriority;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.EventTimeout;
import com.anylogic.engine.Scale;
import com.anylogic.engine.connectivity.TextFile;
import com.anylogic.engine.elements.IElementDescriptor;
import com.anylogic.engine.markup.Node;
import com.anylogic.engine.markup.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Model class
 */
public class Main extends Agent {

// parameters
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
    private static String[] _parameterNames_xjal;

    @Override
    public <T> T getParameter(String name) {
        switch (name) {
            // The `(Object)` cast boxes primitive fields such as booleans and ints before the
            // generic cast. A caller that asks for the wrong type only fails when it uses the
            // result.
            case "useRimPull": return (T) (Object) useRimPull;
            case "distanceWeightLU": return (T) (Object) distanceWeightLU;
            case "llName": return (T) (Object) llName;
            case "dlName": return (T) (Object) dlName;
            case "htName": return (T) (Object) htName;
            case "traceNodesOnPath": return (T) (Object) traceNodesOnPath;
            case "loopForever": return (T) (Object) loopForever;
            case "luName": return (T) (Object) luName;
            case "noDelayExperiment": return (T) (Object) noDelayExperiment;
            case "file_hu_cycles_HeadLess": return (T) (Object) file_hu_cycles_HeadLess;
            case "file_eq_cycles_HeadLess": return (T) (Object) file_eq_cycles_HeadLess;
            case "file_lu_cycles_HeadLess": return (T) (Object) file_lu_cycles_HeadLess;
            case "iterNum": return (T) (Object) iterNum;
            // Unknown names are passed on to the superclass rather than rejected here.
            default: return super.getParameter(name);
        }
    }

    @Override
    public String [] getParameterNames() {
        // The name array is static, so it is built on the first call and then shared by every Main
        // instance. Parameter names added or removed later must also be changed here and in
        // getParameter.
        if (_parameterNames_xjal == null) {
            List<String> list = new ArrayList<String>(Arrays.asList(super.getParameterNames()));
            list.add("useRimPull");
            list.add("distanceWeightLU");
            list.add("llName");
            list.add("dlName");
            list.add("htName");
            list.add("traceNodesOnPath");
            list.add("loopForever");
            list.add("luName");
            list.add("noDelayExperiment");
            list.add("file_hu_cycles_HeadLess");
            list.add("file_eq_cycles_HeadLess");
            list.add("file_lu_cycles_HeadLess");
            list.add("iterNum");
            _parameterNames_xjal = list.toArray(new String[list.size()]);
        }
        return _parameterNames_xjal;
    }

    public final double safetyDistance = 30;

    /**
     * These constants are read once, when the agent is constructed, from the single-row `general`
     * table through selectUniqueValue. They are final, so a change to the table only takes effect
     * in a newly built model.
     */
    public final int numMaterialTypes = (Integer) selectUniqueValue(int.class,"SELECT num_material_types FROM general;");
    public int iterationNumber;
    /**
     * The database value is read as an int and widened to double, so any fraction stored in the
     * column is never used.
     */
    public final double maxDistance = (int) selectUniqueValue(int.class,"SELECT max_distance FROM general;");
    public final double needWeight = (Double) selectUniqueValue(double.class,"SELECT need_weight FROM general;");
    public final double compatibilityWeight = (Double) selectUniqueValue(double.class,"SELECT compatibility_weight FROM general;");

    public final double maxAssigned = (int) selectUniqueValue(int.class,"SELECT max_assigned FROM general;");


    public int iter_num;

    public ArrayList<Node> allNodes = new ArrayList<>();
    public ArrayList<Path> allPaths = new ArrayList<>();
    public ArrayList<PathFeatures> allPathsFeatures = new ArrayList<>();
    public ArrayList<NodeFeatures> allNodesFeatures = new ArrayList<>();
    public ArrayList<Equipment> equipmentsOnRoads = new ArrayList<>();

    @AnyLogicInternalCodegenAPI
    private static Map<String, IElementDescriptor> elementDesciptors_xjal = createElementDescriptors(Main.class);
    @AnyLogicInternalCodegenAPI
    public Map<String, IElementDescriptor> getElementDesciptors() {
        return elementDesciptors_xjal;
    }

    /**
     * The scale is static and final, so every Main instance shares the same 0.1 scale.
     */
    @AnyLogicCustomProposalPriority(type = AnyLogicCustomProposalPriority.Type.STATIC_ELEMENT)
    public static final Scale scale = new Scale(0.1);

    public Scale getScale() {
        return scale;
    }

    /**
     * Time events
     */
    public EventTimeout startBreak = new EventTimeout(this);
    public EventTimeout endBreak = new EventTimeout(this);
    public EventTimeout startShift = new EventTimeout(this);

    /**
     * Initialization events
     */
    public EventTimeout initializeLocations = new EventTimeout(this);
    public EventTimeout initializeDistributions = new EventTimeout(this);
    public EventTimeout initializeLUs = new EventTimeout(this);
    public EventTimeout initializeHUs = new EventTimeout(this);

    /**
     * Technical events used for auto-updating the charts
     */
    @AnyLogicInternalCodegenAPI
    public EventTimeout _chart_autoUpdateEvent_xjal = new EventTimeout(this);

    @AnyLogicInternalCodegenAPI
    public EventTimeout _chart1_autoUpdateEvent_xjal = new EventTimeout(this);

    @AnyLogicInternalCodegenAPI
    protected static final int _STATECHART_COUNT_xjal = 0;

    @Override
    @AnyLogicInternalCodegenAPI
    public String getNameOf(EventTimeout event) {
        // Events are matched by reference, so only these exact EventTimeout fields get the names
        // below.
        if (event == startBreak) return "startBreak";
        if (event == endBreak) return "endBreak";
        if (event == startShift) return "startShift";
        if (event == initializeLocations) return "initializeLocations";
        if (event == initializeDistributions) return "initializeDistributions";
        if (event == initializeLUs) return "initializeLUs";
        if (event == initializeHUs) return "initializeHUs";
        if (event == _chart_autoUpdateEvent_xjal) return "chart auto update event";
        if (event == _chart1_autoUpdateEvent_xjal) return "chart1 auto update event";
        return super.getNameOf(event);
    }

    @Override
    @AnyLogicInternalCodegenAPI
    public EventTimeout.Mode getModeOf(EventTimeout event) {
        if (event == startBreak) return EVENT_TIMEOUT_MODE_USER;
        if (event == endBreak) return EVENT_TIMEOUT_MODE_USER;
        if (event == startShift) return EVENT_TIMEOUT_MODE_CYCLIC;
        if (event == initializeLocations) return EVENT_TIMEOUT_MODE_ONCE;
        if (event == initializeDistributions) return EVENT_TIMEOUT_MODE_ONCE;
        if (event == initializeLUs) return EVENT_TIMEOUT_MODE_ONCE;
        if (event == initializeHUs) return EVENT_TIMEOUT_MODE_ONCE;
        if (event == _chart_autoUpdateEvent_xjal) return EVENT_TIMEOUT_MODE_CYCLIC;
        if (event == _chart1_autoUpdateEvent_xjal) return EVENT_TIMEOUT_MODE_CYCLIC;
        return super.getModeOf(event);
    }

    @Override
    @AnyLogicInternalCodegenAPI
    public double getFirstOccurrenceTime(EventTimeout event) {
        // The first occurrence of startBreak is 4 years into the run, and its timeout evaluates to
        // zero.
        if (event == startBreak) {
            double time = 4;
            time = toModelTime(time, YEAR);
            return time;
        }
        if (event == endBreak) {
            double time = 0;
            time = toModelTime(time, MINUTE);
            return time;
        }
        // The first shift starts 420 minutes (7 hours) into the run. It then repeats every 12
        // hours, so shifts start at hours 7, 19, 31 and so on.
        if (event == startShift) {
            double time = 420;
            time = toModelTime(time, MINUTE);
            return time;
        }
        // The four initialization events run once each, ordered only by their millisecond offsets:
        // distributions at 1, locations at 2, LUs at 3 and HUs at 4. Changing any of these offsets
        // can reorder the setup steps.
        if (event == initializeLocations) {
            double time = 2;
            time = toModelTime(time, MILLISECOND);
            return time;
        }
        if (event == initializeDistributions) {
            double time = 1;
            time = toModelTime(time, MILLISECOND);
            return time;
        }
        if (event == initializeLUs) {
            double time = 3;
            time = toModelTime(time, MILLISECOND);
            return time;
        }
        if (event == initializeHUs) {
            double time = 4;
            time = toModelTime(time, MILLISECOND);
            return time;
        }
        if (event == _chart_autoUpdateEvent_xjal) {
            double time = 0;
            time = toModelTime(time, MINUTE);
            return time;
        }
        if (event == _chart1_autoUpdateEvent_xjal) {
            double time = 0;
            time = toModelTime(time, MINUTE);
            return time;
        }
        return super.getFirstOccurrenceTime(event);
    }

    @Override
    @AnyLogicInternalCodegenAPI
    public double evaluateTimeoutOf(EventTimeout event) {
        if (event == startBreak) {
            double time = 0;
            time = toModelTime(time, MINUTE);
            return time;
        }
        if (event == endBreak) {
            double time = 0;
            time = toModelTime(time, MINUTE);
            return time;
        }
        if (event == startShift) {
            double time = 12;
            time = toModelTime(time, HOUR);
            return time;
        }
        // Both chart update events first fire at time zero and then repeat every model minute.
        if (event == _chart_autoUpdateEvent_xjal) {
            double time = 1;
            time = toModelTime(time, MINUTE);
            return time;
        }
        if (event == _chart1_autoUpdateEvent_xjal) {
            double time = 1;
            time = toModelTime(time, MINUTE);
            return time;
        }
        return super.evaluateTimeoutOf(event);
    }
}
