package lanvofen;

import com.anylogic.engine.AgentConstants;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Utilities;
import com.anylogic.engine.connectivity.TextFile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * One headless run of the shipped mine, built as CustomExperiment.run builds it (seed 1, minutes,
 * the three cycle files), but with the cycle files in a temporary folder and a lower stop time.
 * The run stops at the stop time without being destroyed, so the test can look at the agents;
 * close() stops the engine.
 */
final class HeadlessRun implements AutoCloseable {

	final Engine engine;
	final Main root;
	private final Path folder;
	private final List<TextFile> files = new ArrayList<>();

	private HeadlessRun(double stopTime, Function<Engine, Main> newRoot) throws IOException {
		folder = Files.createTempDirectory("lanvofen-run");
		engine = newEngine(stopTime);
		root = newRoot.apply(engine);
		files.addAll(giveCycleFiles(root, folder));
		engine.start(root);
		engine.runFast();
	}

	/**
	 * An engine set up as CustomExperiment.run sets it up, but with the given stop time. Cycle rows
	 * of earlier runs in this JVM would change the loaders' truck requirement (setHURequirement
	 * averages hu_cycles), so the result tables start empty, as the model's own experiments empty
	 * them in setup().
	 */
	static Engine newEngine(double stopTime) {
		CustomExperiment experiment = new CustomExperiment(null);
		experiment.deleteFrom(DBDescriptor.hu_cycles).execute();
		experiment.deleteFrom(DBDescriptor.lu_cycles).execute();
		experiment.deleteFrom(DBDescriptor.eq_cycles).execute();
		Engine engine = experiment.createEngine();
		engine.setTimeUnit(AgentConstants.MINUTE);
		engine.getDefaultRandomGenerator().setSeed(1);
		engine.setStartTime(0.0);
		engine.setStartDate(Utilities.toDate(2018, 5, 1, 0, 0, 0));
		engine.setStopTime(stopTime);
		return engine;
	}

	/**
	 * Sets the root's parameters to their defaults and gives it the three cycle files in folder,
	 * eq_cycles.csv and hu_cycles.csv with their headers, as CustomExperiment.run does.
	 */
	static List<TextFile> giveCycleFiles(Main root, Path folder) {
		String dir = folder.toString();
		TextFile hu = new TextFile(root, dir, TextFile.WRITE, "hu_cycles.csv", null, null);
		TextFile lu = new TextFile(root, dir, TextFile.WRITE, "lu_cycles.csv", null, null);
		TextFile eq = new TextFile(root, dir, TextFile.WRITE, "eq_cycles.csv", null, null);
		eq.println(String.join(",", CycleFile.EQ_HEADER));
		hu.println(String.join(",", CycleFile.HU_HEADER));
		root.setParametersToDefaultValues();
		root.file_eq_cycles_HeadLess = eq;
		root.file_hu_cycles_HeadLess = hu;
		root.file_lu_cycles_HeadLess = lu;
		return List.of(hu, lu, eq);
	}

	/** Runs the shipped mine from time 0 to stopTime (minutes). */
	static HeadlessRun until(double stopTime) throws IOException {
		return new HeadlessRun(stopTime, engine -> new Main(engine, null, null));
	}

	/** The same with a root that newRoot makes for the engine, such as a Main whose agents look inside. */
	static HeadlessRun until(double stopTime, Function<Engine, Main> newRoot) throws IOException {
		return new HeadlessRun(stopTime, newRoot);
	}

	/** The eq_cycles.csv rows written so far, without the header, split at the commas. */
	List<String[]> eqRows() throws IOException {
		List<String[]> rows = new ArrayList<>();
		List<String> lines = Files.readAllLines(folder.resolve("eq_cycles.csv"));
		for (String line : lines.subList(1, lines.size())) {
			rows.add(line.split(","));
		}
		return rows;
	}

	@Override
	public void close() throws IOException {
		engine.stop();
		files.forEach(TextFile::close);
		try (var files = Files.list(folder)) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Files.delete(file);
			}
		}
		Files.delete(folder);
	}
}
