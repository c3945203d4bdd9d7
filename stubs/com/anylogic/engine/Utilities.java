// Stand-in for the simulation engine's static utilities the model calls: files, dates and random enum constants.
package com.anylogic.engine;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class Utilities {

	private Utilities() {
	}

	/**
	 * Path of the file, looked for in the working directory first, then on the class path; the name
	 * unchanged when it is found in neither.
	 */
	public static String findExistingFile(String fileName) {
		File file = new File(fileName);
		if (file.exists()) {
			return file.getAbsolutePath();
		}
		URL resource = Utilities.class.getClassLoader().getResource(fileName);
		if (resource != null && "file".equals(resource.getProtocol())) {
			try {
				return new File(resource.toURI()).getAbsolutePath();
			} catch (URISyntaxException e) {
				// fall through to the name as given
			}
		}
		return fileName;
	}

	/** Nothing has to be prepared before an experiment starts. */
	public static void prepareBeforeExperimentStart_xjal(Class<?> experimentClass) {
	}

	/** One of the enum's constants, each equally likely. */
	public static <E extends Enum<E>> E randomFrom(Class<E> type, Random random) {
		E[] constants = type.getEnumConstants();
		return constants[random.nextInt(constants.length)];
	}

	/** The date in the default time zone; month counts from 0 (January), as in java.util.Calendar. */
	public static Date toDate(int year, int month, int day, int hourOfDay, int minute, int second) {
		Calendar calendar = Calendar.getInstance();
		calendar.clear();
		calendar.set(year, month, day, hourOfDay, minute, second);
		return calendar.getTime();
	}
}
