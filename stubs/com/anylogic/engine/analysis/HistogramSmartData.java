// Stand-in for the simulation engine's HistogramSmartData: histogram data whose samples are collected as StatisticsDiscrete does (no bins are kept).
package com.anylogic.engine.analysis;

public class HistogramSmartData extends HistogramData {

	public HistogramSmartData(int numberOfIntervals, double initialIntervalWidth, boolean calcCDF,
			boolean calcPercentiles, double lowPercent, double highPercent) {
	}
}
