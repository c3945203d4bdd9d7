package lanvofen;

import static lanvofen.CycleFile.id;
import static lanvofen.CycleFile.num;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.anylogic.engine.Utilities;

import org.junit.jupiter.api.Test;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

/**
 * MonteCarloMultiThread as its main starts it: 20 replications shared by 10 threads, each run with
 * its own engine on the one model database, each writing its own files.
 */
class MultiThreadTest {

	@Test
	void twentyReplicationsWriteTheirOwnFiles() throws Exception {
		// the files as an earlier run of the program left them: each run writes its file anew
		for (int n = 1; n <= 20; n++) {
			for (String name : List.of("hu_cycles", "lu_cycles", "eq_cycles")) {
				Files.writeString(Path.of(name + n + ".csv"), "an earlier run's rows\n");
			}
		}
		Set<Thread> before = Thread.getAllStackTraces().keySet();

		Utilities.prepareBeforeExperimentStart_xjal(MonteCarloMultiThread.class);
		MonteCarloMultiThread ex = new MonteCarloMultiThread(null);
		ex.setCommandLineArguments_xjal(new String[0]);
		ex.run();
		// run() only starts the threads; the program ends when they do
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (!before.contains(thread) && !thread.isDaemon()) {
				thread.join();
			}
		}

		for (int n = 1; n <= 20; n++) {
			CycleFile hu = new CycleFile("hu_cycles" + n + ".csv", CycleFile.HU_HEADER);
			CycleFile lu = new CycleFile("lu_cycles" + n + ".csv", CycleFile.LU_HEADER);
			CycleFile eq = new CycleFile("eq_cycles" + n + ".csv", CycleFile.EQ_HEADER);
			for (CycleFile file : List.of(hu, lu, eq)) {
				assertFalse(file.rows.isEmpty(), "run " + n);
				int run = n;
				assertTrue(file.rows.stream().allMatch(r -> id(r, "iter_num") == run), "run " + n);
			}
			// every truck still completes cycles in the run's last day
			int numHU = ex.selectFrom(DBDescriptor.general).firstResult(DBDescriptor.general.num_hu);
			assertEquals(numHU, hu.rows.stream().filter(r -> num(r, "time_ident") > 8640).map(r -> id(r, "hu_id")).distinct().count(), "run " + n);
		}
	}
}
