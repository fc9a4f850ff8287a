/*
 * Stand-in for AChartEngine's org.achartengine.chart.XYChart (AChartEngine is not served by any
 * registry): the part of line and bar charts that lays out the plot area, works out the axis
 * ranges (set ones, else the data's), and draws background, margins, grid, axes, labels, axis
 * titles, chart title and legend; subclasses draw each series.
 */
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Path;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.DefaultRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Map;

public abstract class XYChart extends AbstractChart {
    protected final XYMultipleSeriesDataset mDataset;
    protected final XYMultipleSeriesRenderer mRenderer;

    protected double mMinX, mMaxX, mMinY, mMaxY;
    protected float mLeft, mTop, mRight, mBottom;

    protected XYChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        mDataset = dataset;
        mRenderer = renderer;
    }

    @Override
    public DefaultRenderer getRenderer() {
        return mRenderer;
    }

    /** Whether the Y range must reach 0 (bars grow from 0). */
    protected abstract boolean includeZeroY();

    protected abstract void drawSeries(Canvas canvas, Paint paint, XYSeries series, XYSeriesRenderer renderer,
                                       int seriesIndex, int seriesCount);

    @Override
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        XYMultipleSeriesRenderer r = mRenderer;
        setupPaint(paint, r);
        clearClickableAreas();
        int[] margins = r.getMargins();
        int legendSize = legendSize(r);
        float titleSize = (r.getChartTitle() == null || r.getChartTitle().isEmpty()) ? 0 : r.getChartTitleTextSize();
        mLeft = x + margins[1];
        mTop = y + margins[0] + titleSize;
        mRight = x + width - margins[3];
        mBottom = y + height - margins[2] - legendSize;

        drawBackground(canvas, r, x, y, width, height, paint);
        computeRanges();

        if (r.getMarginsColor() != null) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(r.getMarginsColor());
            canvas.drawRect(x, y, x + width, mTop, paint);
            canvas.drawRect(x, mBottom, x + width, y + height, paint);
            canvas.drawRect(x, mTop, mLeft, mBottom, paint);
            canvas.drawRect(mRight, mTop, x + width, mBottom, paint);
        }

        drawLabelsAndGrid(canvas, paint);

        int seriesCount = mDataset.getSeriesCount();
        canvas.save();
        canvas.clipRect(mLeft, mTop, mRight, mBottom);
        for (int i = 0; i < seriesCount; i++) {
            XYSeries series = mDataset.getSeriesAt(i);
            XYSeriesRenderer renderer = (XYSeriesRenderer) r.getSeriesRendererAt(i);
            drawSeries(canvas, paint, series, renderer, i, seriesCount);
        }
        canvas.restore();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(r.getAxesColor());
        canvas.drawLine(mLeft, mBottom, mRight, mBottom, paint);
        canvas.drawLine(mLeft, mTop, mLeft, mBottom, paint);
        paint.setStyle(Paint.Style.FILL);

        drawAxisTitles(canvas, paint, x, y, height);
        drawTitle(canvas, r, x, y, width, paint);

        String[] titles = new String[seriesCount];
        int[] colors = new int[seriesCount];
        for (int i = 0; i < seriesCount; i++) {
            titles[i] = mDataset.getSeriesAt(i).getTitle();
            colors[i] = r.getSeriesRendererAt(i).getColor();
        }
        drawLegend(canvas, r, titles, colors, x, y + height - legendSize, width, legendSize, paint);
    }

    private void computeRanges() {
        double minX = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, minY = Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        for (int i = 0; i < mDataset.getSeriesCount(); i++) {
            XYSeries series = mDataset.getSeriesAt(i);
            for (int j = 0; j < series.getItemCount(); j++) {
                minX = Math.min(minX, series.getX(j));
                maxX = Math.max(maxX, series.getX(j));
                minY = Math.min(minY, series.getY(j));
                maxY = Math.max(maxY, series.getY(j));
            }
        }
        if (minX > maxX) {
            minX = 0;
            maxX = 1;
            minY = 0;
            maxY = 1;
        }
        if (includeZeroY()) {
            minY = Math.min(minY, 0);
            maxY = Math.max(maxY, 0);
        }
        mMinX = Double.isNaN(mRenderer.getXAxisMin()) ? minX : mRenderer.getXAxisMin();
        mMaxX = Double.isNaN(mRenderer.getXAxisMax()) ? maxX : mRenderer.getXAxisMax();
        mMinY = Double.isNaN(mRenderer.getYAxisMin()) ? minY : mRenderer.getYAxisMin();
        mMaxY = Double.isNaN(mRenderer.getYAxisMax()) ? maxY : mRenderer.getYAxisMax();
        if (mMaxX <= mMinX) {
            mMaxX = mMinX + 1;
            mMinX = mMinX - 1;
        }
        if (mMaxY <= mMinY) {
            mMaxY = mMinY + 1;
        }
    }

    protected float toScreenX(double value) {
        return (float) (mLeft + (value - mMinX) * (mRight - mLeft) / (mMaxX - mMinX));
    }

    protected float toScreenY(double value) {
        return (float) (mBottom - (value - mMinY) * (mBottom - mTop) / (mMaxY - mMinY));
    }

    private void drawLabelsAndGrid(Canvas canvas, Paint paint) {
        XYMultipleSeriesRenderer r = mRenderer;
        float textSize = r.getLabelsTextSize();
        paint.setTextSize(textSize);

        // X: numeric labels evenly spread over the range, then the text labels.
        int xLabels = r.getXLabels();
        // The numeric labels here are exactly xLabels values, spread evenly from the range's
        // minimum to its maximum (the Y loop below does the same). AChartEngine instead rounds the
        // range to a step of round numbers, so its label count and values can differ.
        for (int i = 0; i < xLabels; i++) {
            double value = xLabels == 1 ? mMinX : mMinX + i * (mMaxX - mMinX) / (xLabels - 1);
            drawXLabel(canvas, paint, toScreenX(value), formatValue(value));
        }
        for (Map.Entry<Double, String> label : r.getXTextLabels().entrySet()) {
            double value = label.getKey();
            if (value >= mMinX && value <= mMaxX) {
                drawXLabel(canvas, paint, toScreenX(value), label.getValue());
            }
        }

        // Y: the same for scale 0.
        int yLabels = r.getYLabels();
        for (int i = 0; i < yLabels; i++) {
            double value = yLabels == 1 ? mMinY : mMinY + i * (mMaxY - mMinY) / (yLabels - 1);
            drawYLabel(canvas, paint, toScreenY(value), formatValue(value));
        }
        for (Map.Entry<Double, String> label : r.getYTextLabels().entrySet()) {
            double value = label.getKey();
            if (value >= mMinY && value <= mMaxY) {
                drawYLabel(canvas, paint, toScreenY(value), label.getValue());
            }
        }
    }

    private void drawXLabel(Canvas canvas, Paint paint, float sx, String text) {
        XYMultipleSeriesRenderer r = mRenderer;
        if (r.isShowGridX()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(r.getAxesColor());
            canvas.drawLine(sx, mTop, sx, mBottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(r.getXLabelsColor());
        paint.setTextAlign(r.getXLabelsAlign());
        canvas.drawText(text, sx, mBottom + r.getLabelsTextSize() * 4 / 3, paint);
    }

    private void drawYLabel(Canvas canvas, Paint paint, float sy, String text) {
        XYMultipleSeriesRenderer r = mRenderer;
        if (r.isShowGridY()) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1);
            paint.setColor(r.getAxesColor());
            canvas.drawLine(mLeft, sy, mRight, sy, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(r.getYLabelsColor(0));
        Align align = r.getYLabelsAlign(0);
        float padding = r.getYLabelsPadding();
        float sx;
        if (align == Align.LEFT) {
            sx = mLeft + padding;
        } else if (align == Align.CENTER) {
            sx = mLeft - padding - paint.measureText(text) / 2;
        } else {
            sx = mLeft - padding;
        }
        paint.setTextAlign(align);
        canvas.drawText(text, sx, sy + r.getLabelsTextSize() / 3, paint);
    }

    private void drawAxisTitles(Canvas canvas, Paint paint, int x, int y, int height) {
        XYMultipleSeriesRenderer r = mRenderer;
        float size = r.getAxisTitleTextSize();
        paint.setTextSize(size);
        paint.setColor(r.getLabelsColor());
        paint.setTextAlign(Align.CENTER);
        if (r.getXTitle() != null && !r.getXTitle().isEmpty()) {
            canvas.drawText(r.getXTitle(), (mLeft + mRight) / 2, mBottom + r.getLabelsTextSize() * 4 / 3 + size, paint);
        }
        if (r.getYTitle() != null && !r.getYTitle().isEmpty()) {
            float cx = x + size;
            float cy = (mTop + mBottom) / 2;
            canvas.save();
            canvas.rotate(-90, cx, cy);
            canvas.drawText(r.getYTitle(), cx, cy, paint);
            canvas.restore();
        }
    }

    /** Draws the series' values above their points, skipping any closer than the set distance. */
    protected void drawChartValues(Canvas canvas, Paint paint, XYSeries series, XYSeriesRenderer renderer,
                                   float[] xs, float[] ys) {
        if (!renderer.isDisplayChartValues()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(renderer.getColor());
        paint.setTextSize(renderer.getChartValuesTextSize());
        paint.setTextAlign(Align.CENTER);
        float lastX = -Float.MAX_VALUE;
        for (int i = 0; i < xs.length; i++) {
            // Only the horizontal distance to the last drawn value is checked here. AChartEngine
            // also shows a value when it lies far enough from the last one vertically.
            if (i > 0 && Math.abs(xs[i] - lastX) < renderer.getDisplayChartValuesDistance()) {
                continue;
            }
            canvas.drawText(formatValue(series.getY(i)), xs[i], ys[i] - renderer.getChartValuesSpacing(), paint);
            lastX = xs[i];
        }
    }

    protected void drawPoint(Canvas canvas, Paint paint, XYSeriesRenderer renderer, float px, float py) {
        PointStyle style = renderer.getPointStyle();
        if (style == null) {
            return;
        }
        // Here the marker size comes from the line width, with a minimum of 3. AChartEngine takes
        // it from the renderer's point size, which is 3 by default.
        float size = Math.max(3, renderer.getLineWidth() * 2);
        paint.setColor(renderer.getColor());
        paint.setStyle(renderer.isFillPoints() ? Paint.Style.FILL : Paint.Style.STROKE);
        switch (style) {
            case CIRCLE:
                canvas.drawCircle(px, py, size, paint);
                break;
            case SQUARE:
                canvas.drawRect(px - size, py - size, px + size, py + size, paint);
                break;
            case DIAMOND:
                Path path = new Path();
                path.moveTo(px, py - size);
                path.lineTo(px + size, py);
                path.lineTo(px, py + size);
                path.lineTo(px - size, py);
                path.close();
                canvas.drawPath(path, paint);
                break;
        }
    }
}
