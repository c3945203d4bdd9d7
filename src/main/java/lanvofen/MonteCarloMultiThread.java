/*
 * Starts a custom AnyLogic experiment whose run method creates a ThreadParam and passes this
 * experiment to its main method. When started from main, it runs directly, without a window host.
 */
package lanvofen;

import com.anylogic.engine.AgentConstants;
import com.anylogic.engine.AnyLogicInternalCodegenAPI;
import com.anylogic.engine.Engine;
import com.anylogic.engine.ExperimentCustom;
import com.anylogic.engine.Utilities;

public class MonteCarloMultiThread extends ExperimentCustom {
    @AnyLogicInternalCodegenAPI
    public static String[] COMMAND_LINE_ARGUMENTS_xjal = new String[0];

    public MonteCarloMultiThread(Object parentExperiment) {
        super(parentExperiment);
        setCommandLineArguments_xjal(COMMAND_LINE_ARGUMENTS_xjal);
    }

    public void run() {
        ThreadParam threadParam = new ThreadParam();
        threadParam.main(this);
    }

    @AnyLogicInternalCodegenAPI
    public void setupEngine_xjal(Engine engine) {
        engine.setATOL(1.0e-5);
        engine.setRTOL(1.0e-5);
        engine.setTTOL(1.0e-5);
        engine.setHTOL(0.001);
        engine.setSolverODE(Engine.SOLVER_ODE_EULER);
        engine.setSolverNAE(Engine.SOLVER_NAE_MODIFIED_NEWTON);
        engine.setSolverDAE(Engine.SOLVER_DAE_RK45_NEWTON);
        engine.setVMethods(427313);
        engine.setTimeUnit(AgentConstants.MINUTE);
    }
    @AnyLogicInternalCodegenAPI
    public static void main(String[] args) {
        COMMAND_LINE_ARGUMENTS_xjal = args;
        Utilities.prepareBeforeExperimentStart_xjal(MonteCarloMultiThread.class);
        // Built with a null parent experiment, and run is called directly instead of launching a
        // host.
        MonteCarloMultiThread ex = new MonteCarloMultiThread(null);
        ex.setCommandLineArguments_xjal(args);
        ex.run();
    }
}
