// Stand-in for the simulation engine's HistogramData: collected samples' count, mean, spread and bins.
package com.anylogic.engine.analysis;

/** Collects its samples as StatisticsDiscrete does; HistogramSmartData adds the bins. */
public abstract class HistogramData extends StatisticsDiscrete {
}
