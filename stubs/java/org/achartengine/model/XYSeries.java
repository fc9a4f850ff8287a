/*
 * Stand-in for AChartEngine's org.achartengine.model.XYSeries (AChartEngine is not served by any
 * registry). Only the members that the app calls, plus what the stand-in's charts read: a titled
 * list of (x, y) points in the order added.
 */
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

public class XYSeries {
    private final String mTitle;
    private final List<Double> mX = new ArrayList<>();
    private final List<Double> mY = new ArrayList<>();

    /**
     * scaleNumber picks the Y axis scale; the stand-in draws one scale, 0, the one the app uses.
     */
    public XYSeries(String title, int scaleNumber) {
        mTitle = title;
    }

    public synchronized void add(double x, double y) {
        mX.add(x);
        mY.add(y);
    }

    public String getTitle() {
        return mTitle;
    }

    public synchronized int getItemCount() {
        return mX.size();
    }

    public synchronized double getX(int index) {
        return mX.get(index);
    }

    public synchronized double getY(int index) {
        return mY.get(index);
    }
}
