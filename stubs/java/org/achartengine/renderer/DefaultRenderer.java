/*
 * Stand-in for AChartEngine's org.achartengine.renderer.DefaultRenderer (AChartEngine is not served
 * by any registry). Only the members that the app calls, plus the getters that the stand-in's
 * charts read: how a whole chart is drawn, and the renderers of its series (or pie slices) in
 * order. The stand-in's chart view has no zoom, pan or zoom buttons, and always passes clicks to
 * its OnClickListener, so the setters of those features change nothing.
 */
package org.achartengine.renderer;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

public class DefaultRenderer {
    private String mChartTitle = "";
    private float mChartTitleTextSize = 15;
    private int mBackgroundColor = Color.BLACK;
    private boolean mApplyBackgroundColor = false;
    private int mLabelsColor = Color.LTGRAY;
    private float mLabelsTextSize = 10;
    private boolean mShowLegend = true;
    private float mLegendTextSize = 12;
    private int mLegendHeight = 0;
    private boolean mFitLegend = false;
    /** top, left, bottom, right */
    private int[] mMargins = new int[] {20, 30, 10, 20};
    private float mScale = 1;
    private float mStartAngle = 0;
    private int mSelectableBuffer = 15;
    private boolean mAntialiasing = true;
    private Typeface mTextTypeface = null;
    private final List<SimpleSeriesRenderer> mRenderers = new ArrayList<>();

    public String getChartTitle() {
        return mChartTitle;
    }

    public void setChartTitle(String title) {
        mChartTitle = title;
    }

    public float getChartTitleTextSize() {
        return mChartTitleTextSize;
    }

    public void setChartTitleTextSize(float textSize) {
        mChartTitleTextSize = textSize;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public boolean isApplyBackgroundColor() {
        return mApplyBackgroundColor;
    }

    public void setApplyBackgroundColor(boolean apply) {
        mApplyBackgroundColor = apply;
    }

    /** Colour of the chart title, the axis titles and the pie's slice labels. */
    public int getLabelsColor() {
        return mLabelsColor;
    }

    public void setLabelsColor(int color) {
        mLabelsColor = color;
    }

    public float getLabelsTextSize() {
        return mLabelsTextSize;
    }

    public void setLabelsTextSize(float textSize) {
        mLabelsTextSize = textSize;
    }

    public boolean isShowLegend() {
        return mShowLegend;
    }

    public void setShowLegend(boolean showLegend) {
        mShowLegend = showLegend;
    }

    public float getLegendTextSize() {
        return mLegendTextSize;
    }

    public void setLegendTextSize(float textSize) {
        mLegendTextSize = textSize;
    }

    public int getLegendHeight() {
        return mLegendHeight;
    }

    public void setLegendHeight(int height) {
        mLegendHeight = height;
    }

    /** When set, the legend gets at least the height its text needs. */
    public boolean isFitLegend() {
        return mFitLegend;
    }

    public void setFitLegend(boolean fit) {
        mFitLegend = fit;
    }

    public int[] getMargins() {
        return mMargins;
    }

    public void setMargins(int[] margins) {
        mMargins = margins;
    }

    /** Scales the pie's radius. */
    public float getScale() {
        return mScale;
    }

    public void setScale(float scale) {
        mScale = scale;
    }

    /** Angle in degrees, clockwise from 3 o'clock, where the first pie slice starts. */
    public float getStartAngle() {
        return mStartAngle;
    }

    public void setStartAngle(float startAngle) {
        mStartAngle = startAngle;
    }

    /** Distance in pixels around a point within which a touch selects it. */
    public int getSelectableBuffer() {
        return mSelectableBuffer;
    }

    public void setSelectableBuffer(int buffer) {
        mSelectableBuffer = buffer;
    }

    public boolean isAntialiasing() {
        return mAntialiasing;
    }

    public void setAntialiasing(boolean antialiasing) {
        mAntialiasing = antialiasing;
    }

    public Typeface getTextTypeface() {
        return mTextTypeface;
    }

    public void setTextTypeface(String typefaceName, int style) {
        mTextTypeface = Typeface.create(typefaceName, style);
    }

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        mRenderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return mRenderers.size();
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        return mRenderers.get(index);
    }

    public void setZoomButtonsVisible(boolean visible) {
    }

    public void setZoomEnabled(boolean enabled) {
    }

    public void setExternalZoomEnabled(boolean enabled) {
    }

    public void setPanEnabled(boolean enabled) {
    }

    public void setClickEnabled(boolean enabled) {
    }

    public void setInScroll(boolean inScroll) {
    }
}
