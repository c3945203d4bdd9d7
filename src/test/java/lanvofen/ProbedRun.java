package lanvofen;

import com.anylogic.engine.Agent;
import com.anylogic.engine.Engine;
import com.anylogic.engine.EventTimeout;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

/**
 * One headless run of the shipped mine, built as CustomExperiment.run builds it (seed 1, minutes,
 * the three cycle files in a temporary folder), with two looks inside taken through the model's
 * own classes: every message a truck receives is logged with its time, and a probe can run after
 * Main's one-minute chart event. The run is stopped (engine.stop) before the results are read.
 */
final class ProbedRun {

	/** A message a truck received, with the loader it was assigned to at that moment. */
	static final class Msg {
		final double time;
		final HaulUnit hu;
		final Object msg;
		final LoadUnit lu;

		Msg(double time, HaulUnit hu, Object msg, LoadUnit lu) {
			this.time = time;
			this.hu = hu;
			this.msg = msg;
			this.lu = lu;
		}
	}

	final Main root;
	final List<Msg> messages = new ArrayList<>();
	final List<Map<String, String>> huCycles;
	final List<Map<String, String>> eqCycles;

	/**
	 * Runs the mine to stopTime minutes. noDelays sets Main.noDelayExperiment (no breaks, failures,
	 * PM, delays or random loader moves); afterStart runs once the agents exist, before the first
	 * event; probe runs every model minute.
	 */
	ProbedRun(double stopTime, boolean noDelays, Consumer<Main> afterStart, Consumer<Main> probe) {
		try {
			Path folder = Files.createTempDirectory("lanvofen-probed");
			Engine engine = HeadlessRun.newEngine(stopTime);
			root = new Main(engine, null, null) {
				@Override
				public void executeActionOf(EventTimeout e) {
					super.executeActionOf(e);
					if (e == _chart_autoUpdateEvent_xjal && probe != null)
						probe.accept(this);
				}

				@Override
				protected HaulUnit instantiate_haulUnits_xjal(int index) {
					HaulUnit haulUnit = new HaulUnit(getEngine(), this, haulUnits) {
						@Override
						public void onReceive(Object msg, Agent sender) {
							messages.add(new Msg(time(), this, msg, loadUnit));
							super.onReceive(msg, sender);
						}
					};
					haulUnits._add(haulUnit);
					return haulUnit;
				}
			};
			HeadlessRun.giveCycleFiles(root, folder);
			root.noDelayExperiment = noDelays;
			engine.start(root);
			if (afterStart != null)
				afterStart.accept(root);
			engine.runFast();
			engine.stop();
			huCycles = read(folder.resolve("hu_cycles.csv"));
			eqCycles = read(folder.resolve("eq_cycles.csv"));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Rows of a cycle file as column name to value. */
	private static List<Map<String, String>> read(Path file) throws IOException {
		List<String> lines = Files.readAllLines(file);
		List<String> header = Arrays.asList(lines.get(0).split(","));
		List<Map<String, String>> rows = new ArrayList<>();
		for (String line : lines.subList(1, lines.size())) {
			String[] cells = line.split(",", -1);
			Map<String, String> row = new HashMap<>();
			for (int i = 0; i < header.size(); i++)
				row.put(header.get(i), cells[i]);
			rows.add(row);
		}
		return rows;
	}

	static double num(Map<String, String> row, String column) {
		return Double.parseDouble(row.get(column));
	}

	static int id(Map<String, String> row, String column) {
		return (int)Math.round(num(row, column));
	}
}
