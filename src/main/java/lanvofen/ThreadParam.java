/*
 * Starts ConcurrentThreadsToRun RunnableParam threads that share this object, counting each start,
 * and endRoutine prints the shared data set's size and Y mean.
 */
package lanvofen;

import com.anylogic.engine.ExperimentCustom;
import com.anylogic.engine.analysis.DataSet;

public class ThreadParam {
	
	public int ConcurrentThreadsToRun = 10;
	public int Replications = 20;
	public int curThreadsRunning = 0;
	public ExperimentCustom expCustom;
	public int runNumber = 0;
	/**
	 * Capacity comes from Replications when the object is built, so later changes to Replications
	 * do not resize it.
	 */
	public DataSet dataset = new DataSet(Replications);
	
	public void main(ExperimentCustom ExpCustom){		
		expCustom =  ExpCustom;
		
			for(int i = 0; i < ConcurrentThreadsToRun; i++ ){
				curThreadsRunning++;
				new RunnableParam(this).start();
			}

	}
		
	public void endRoutine(){
		System.out.println(dataset.size());
		System.out.println(dataset.getYMean());
	}
}
