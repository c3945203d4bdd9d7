// Stand-in for the simulation engine's ExperimentHost: runs an experiment, in a plain Swing window when there is a display.
package com.anylogic.engine.gui;

import com.anylogic.engine.AgentConstants;
import com.anylogic.engine.Engine;
import com.anylogic.engine.Experiment;
import com.anylogic.engine.presentation.ShapeButton;
import com.anylogic.engine.presentation.ShapeCheckBox;
import com.anylogic.engine.presentation.ShapeComboBox;
import com.anylogic.engine.presentation.ShapeControl;
import com.anylogic.engine.presentation.ShapeText;
import com.anylogic.engine.presentation.ShapeTopLevelPresentationGroup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.WindowConstants;

public class ExperimentHost implements IExperimentHost {
	private final Experiment<?> experiment;
	private volatile String presentableNote = "";
	/** Runs the experiment and the controls' actions one after another, away from the window's thread. */
	private ExecutorService worker;
	private volatile boolean busy;
	private Thread workerThread;
	private volatile boolean paused;
	private final Semaphore resume = new Semaphore(0);

	public ExperimentHost(Experiment<?> experiment) {
		this.experiment = experiment;
		experiment.setExperimentHost(this);
	}

	/**
	 * Without a display the experiment's run() runs on the calling thread and the experiment is then
	 * destroyed. With one, a window shows the experiment's texts and controls with a Run button and a
	 * status line; closing it ends the experiment.
	 */
	@Override
	public void launch() {
		if (GraphicsEnvironment.isHeadless()) {
			experiment.run();
			experiment.onDestroy_xjal();
			return;
		}
		worker = Executors.newSingleThreadExecutor(r -> {
			Thread t = new Thread(r, "experiment");
			t.setDaemon(true);
			workerThread = t;
			return t;
		});
		SwingUtilities.invokeLater(this::openWindow);
	}

	/**
	 * The engine's host turns the developer panel on or off; this stub ignores the argument and
	 * shows no such panel.
	 */
	@Override
	public void setDeveloperPanelEnabled(boolean enabled) {
	}

	/**
	 * Whether the developer panel is open at start is ignored here as well, since this window has
	 * no such panel.
	 */
	@Override
	public void setDeveloperPanelVisibleOnStart(boolean visible) {
	}

	/** No model animation is drawn; the status line says which agent would be shown. */
	@Override
	public void setPresentable(Object presentable) {
		presentableNote = presentable == null ? "" : "  |  animation of " + presentable + " is not drawn";
	}

	/**
	 * The engine's host uses this to set how fast the model runs; this stub ignores the speed, so
	 * the run's pace does not follow it.
	 */
	@Override
	public void setSpeed(double speed) {
	}

	/**
	 * The engine's host lets the user zoom and pan the animation when this is enabled; this stub
	 * ignores the flag and draws no animation to zoom or pan.
	 */
	@Override
	public void setZoomAndPanningEnabled(boolean enabled) {
	}

	private void submit(Runnable task) {
		worker.submit(() -> {
			busy = true;
			try {
				task.run();
			} catch (Throwable e) {
				e.printStackTrace();
			} finally {
				busy = false;
			}
		});
	}

	private void openWindow() {
		JFrame frame = new JFrame(experiment.getClass().getSimpleName());
		JPanel canvas = new JPanel(null);
		canvas.setPreferredSize(new Dimension(experiment.getWindowWidth(), experiment.getWindowHeight()));
		List<Runnable> refreshers = new ArrayList<>();
		ShapeTopLevelPresentationGroup presentation = experiment.getPresentationShape();
		if (presentation != null)
			for (Object shape : presentation.getContents())
				addShape(canvas, shape, refreshers);

		JButton run = new JButton("Run");
		run.addActionListener(e -> {
			if (paused) {
				paused = false;
				resume.release();
			} else if (!busy)
				submit(experiment::run);
		});
		JLabel status = new JLabel();
		JPanel bar = new JPanel(new FlowLayout(FlowLayout.LEFT));
		bar.add(run);
		bar.add(status);
		refreshers.add(() -> status.setText(statusText()));

		frame.getContentPane().add(canvas, BorderLayout.CENTER);
		frame.getContentPane().add(bar, BorderLayout.SOUTH);
		frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				frame.dispose();
				try {
					experiment.onDestroy_xjal();
				} finally {
					System.exit(0);
				}
			}
		});
		Timer timer = new Timer(500, e -> refreshers.forEach(Runnable::run));
		refreshers.forEach(Runnable::run);
		timer.start();
		frame.pack();
		frame.setLocationRelativeTo(null);
		frame.setVisible(true);
	}

	/**
	 * Called by the engine when the model pauses the run: a run started from this window waits
	 * until the user presses Run again; a run on any other thread goes on.
	 */
	public void waitWhilePaused() {
		if (Thread.currentThread() != workerThread)
			return;
		paused = true;
		resume.acquireUninterruptibly();
	}

	private String statusText() {
		String text = paused ? "paused: Run goes on" : busy ? "running" : String.valueOf(experiment.getState());
		Engine engine = experiment.getEngine();
		if (engine != null)
			text += "  |  model time " + String.format("%.2f", engine.time());
		return text + presentableNote;
	}

	/** Adds one shape of the presentation: texts as labels, controls as Swing controls at their place. */
	private void addShape(JPanel canvas, Object shape, List<Runnable> refreshers) {
		if (shape instanceof ShapeText) {
			ShapeText st = (ShapeText) shape;
			JLabel label = new JLabel();
			if (st.getFont() != null)
				label.setFont(st.getFont());
			if (st.getColor() != null)
				label.setForeground(st.getColor());
			Runnable refresh = () -> {
				st.updateDynamicProperties();
				label.setText(st.getText());
				label.setVisible(st.isVisible());
				Dimension d = label.getPreferredSize();
				int x = (int) st.getX(), y = (int) st.getY();
				if (st.getAlignment() == AgentConstants.ALIGNMENT_RIGHT)
					x -= d.width;
				else if (st.getAlignment() == AgentConstants.ALIGNMENT_CENTER)
					x -= d.width / 2;
				label.setBounds(x, y, d.width, d.height);
			};
			refresh.run();
			refreshers.add(refresh);
			canvas.add(label);
		} else if (shape instanceof ShapeButton) {
			ShapeButton sb = (ShapeButton) shape;
			JButton button = new JButton(sb.getText());
			button.addActionListener(e -> submit(sb::action));
			place(canvas, button, sb, refreshers);
		} else if (shape instanceof ShapeCheckBox) {
			ShapeCheckBox sc = (ShapeCheckBox) shape;
			JCheckBox box = new JCheckBox(sc.getText(), sc.isSelected());
			box.addActionListener(e -> {
				boolean selected = box.isSelected();
				submit(() -> sc.setSelected(selected, true));
			});
			refreshers.add(() -> {
				if (box.isSelected() != sc.isSelected())
					box.setSelected(sc.isSelected());
			});
			place(canvas, box, sc, refreshers);
		} else if (shape instanceof ShapeComboBox) {
			ShapeComboBox sc = (ShapeComboBox) shape;
			JComboBox<String> combo = new JComboBox<>(sc.getItems());
			combo.setSelectedItem(sc.getValue());
			combo.addActionListener(e -> {
				Object item = combo.getSelectedItem();
				if (item != null && !item.equals(sc.getValue()))
					submit(() -> sc.setValue((String) item, true));
			});
			place(canvas, combo, sc, refreshers);
		}
	}

	private void place(JPanel canvas, JComponent component, ShapeControl control, List<Runnable> refreshers) {
		if (control.getFont() != null)
			component.setFont(control.getFont());
		component.setBounds((int) control.getX(), (int) control.getY(), (int) control.getWidth(),
				(int) control.getHeight());
		refreshers.add(() -> {
			component.setEnabled(control.isEnabled());
			component.setVisible(control.isVisible());
		});
		canvas.add(component);
	}
}
