/*
 * Stand-in for AChartEngine's org.achartengine.model.XYMultipleSeriesDataset (AChartEngine is not
 * served by any registry). Only the members that the app calls, plus what the stand-in's charts
 * read: the series in the order added.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYMultipleSeriesDataset {
    private final List<XYSeries> mSeries = new ArrayList<>();

    public synchronized void addSeries(XYSeries series) {
        mSeries.add(series);
    }

    public synchronized int getSeriesCount() {
        return mSeries.size();
    }

    public synchronized XYSeries getSeriesAt(int index) {
        return mSeries.get(index);
    }
}
