/*
 * Stand-in for AChartEngine's org.achartengine.renderer.SimpleSeriesRenderer (AChartEngine is not
 * served by any registry). Only the members that the app calls, plus the getters that the
 * stand-in's charts read: how one series (or one pie slice) is drawn.
 */
package org.achartengine.renderer;

import android.graphics.Color;

public class SimpleSeriesRenderer {
    private int mColor = Color.BLUE;
    private boolean mDisplayChartValues = false;
    private float mChartValuesTextSize = 10;
    private float mChartValuesSpacing = 5;
    private int mDisplayChartValuesDistance = 100;

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public boolean isDisplayChartValues() {
        return mDisplayChartValues;
    }

    public void setDisplayChartValues(boolean display) {
        mDisplayChartValues = display;
    }

    public float getChartValuesTextSize() {
        return mChartValuesTextSize;
    }

    public void setChartValuesTextSize(float textSize) {
        mChartValuesTextSize = textSize;
    }

    /** Distance in pixels between a point and its value's text, above the point. */
    public float getChartValuesSpacing() {
        return mChartValuesSpacing;
    }

    public void setChartValuesSpacing(float spacing) {
        mChartValuesSpacing = spacing;
    }

    /** Least horizontal distance in pixels between two values' texts; closer ones are skipped. */
    public int getDisplayChartValuesDistance() {
        return mDisplayChartValuesDistance;
    }

    public void setDisplayChartValuesDistance(int distance) {
        mDisplayChartValuesDistance = distance;
    }
}
