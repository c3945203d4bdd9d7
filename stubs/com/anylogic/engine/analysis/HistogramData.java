// Stand-in for the simulation engine's HistogramData: collected samples, as StatisticsDiscrete keeps them.
package com.anylogic.engine.analysis;

public abstract class HistogramData extends StatisticsDiscrete {
}
