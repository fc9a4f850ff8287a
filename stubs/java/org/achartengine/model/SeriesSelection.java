/*
 * Stand-in for AChartEngine's org.achartengine.model.SeriesSelection (AChartEngine is not served by
 * any registry). Only the members that the app calls: the x value of the point (or, for a pie, the
 * index of the slice) under the last touch.
 */
package org.achartengine.model;

public class SeriesSelection {
    private final double mXValue;

    public SeriesSelection(double xValue) {
        mXValue = xValue;
    }

    public double getXValue() {
        return mXValue;
    }
}
