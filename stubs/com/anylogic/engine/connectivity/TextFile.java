// Stand-in for the simulation engine's text file element: writes lines to a file in the working directory.
package com.anylogic.engine.connectivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

/**
 * The file opens when the element is made (WRITE empties it, WRITE_APPEND adds to it) and every
 * println/printf is flushed, so the file is complete even if nobody closes it. A file without a
 * name opens nothing; writing to it fails.
 */
public class TextFile {

	public static final int WRITE = 1;
	public static final int WRITE_APPEND = 2;

	private final String fileName;
	private PrintWriter writer;

	/**
	 * The directory null or "/lanvofen/" (the model's own folder) means the working directory.
	 * The owner, an agent or an experiment, and the last two arguments are not needed.
	 */
	public TextFile(Object owner, String directory, int mode, String fileName, String extra1, String extra2) {
		this.fileName = fileName;
		if (fileName == null || fileName.isEmpty()) {
			return;
		}
		File file = directory == null || directory.isEmpty() || directory.equals("/lanvofen/") ? new File(fileName) : new File(directory, fileName);
		try {
			writer = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file, mode == WRITE_APPEND), StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException("Cannot open " + file, e);
		}
	}

	public void println(Object line) {
		writer().println(line);
		writer.flush();
	}

	public void printf(String format, Object... args) {
		writer().printf(format, args);
		writer.flush();
	}

	public void close() {
		if (writer != null) {
			writer.close();
			writer = null;
		}
	}

	private PrintWriter writer() {
		if (writer == null) {
			throw new IllegalStateException(fileName == null || fileName.isEmpty() ? "The text file has no name" : "The text file " + fileName + " is closed");
		}
		return writer;
	}
}
