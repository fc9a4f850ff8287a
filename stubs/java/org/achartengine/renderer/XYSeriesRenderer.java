/*
 * Stand-in for AChartEngine's org.achartengine.renderer.XYSeriesRenderer (AChartEngine is not
 * served by any registry). Only the members that the app calls, plus the getters that the
 * stand-in's charts read.
 */
package org.achartengine.renderer;

import org.achartengine.chart.PointStyle;

public class XYSeriesRenderer extends SimpleSeriesRenderer {
    /** null draws no point markers. */
    private PointStyle mPointStyle = null;
    private boolean mFillPoints = false;
    private float mLineWidth = 1;
    private boolean mFillBelowLine = false;
    private int mFillBelowLineColor = android.graphics.Color.argb(125, 0, 0, 200);

    public PointStyle getPointStyle() {
        return mPointStyle;
    }

    public void setPointStyle(PointStyle style) {
        mPointStyle = style;
    }

    public boolean isFillPoints() {
        return mFillPoints;
    }

    public void setFillPoints(boolean fill) {
        mFillPoints = fill;
    }

    public float getLineWidth() {
        return mLineWidth;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    public boolean isFillBelowLine() {
        return mFillBelowLine;
    }

    public void setFillBelowLine(boolean fill) {
        mFillBelowLine = fill;
    }

    public int getFillBelowLineColor() {
        return mFillBelowLineColor;
    }

    public void setFillBelowLineColor(int color) {
        mFillBelowLineColor = color;
    }
}
