/*
 * Stand-in for AChartEngine's org.achartengine.chart.AbstractChart (AChartEngine is not served by
 * any registry): a chart that draws itself into a rectangle of a Canvas and tells which point lies
 * under a screen position of its last drawing.
 */
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractChart {

    /** Screen areas of the points (bars, slices' bounding boxes) of the last drawing. */
    protected final List<RectF> mClickableAreas = new ArrayList<>();
    protected final List<Double> mClickableX = new ArrayList<>();

    public abstract void draw(Canvas canvas, int x, int y, int width, int height, Paint paint);

    public abstract DefaultRenderer getRenderer();

    public SeriesSelection getSeriesAndPointForScreenCoordinate(float x, float y) {
        for (int i = mClickableAreas.size() - 1; i >= 0; i--) {
            if (mClickableAreas.get(i).contains(x, y)) {
                return new SeriesSelection(mClickableX.get(i));
            }
        }
        return null;
    }

    protected void addClickableArea(RectF area, double xValue) {
        mClickableAreas.add(area);
        mClickableX.add(xValue);
    }

    protected void clearClickableAreas() {
        mClickableAreas.clear();
        mClickableX.clear();
    }

    protected void setupPaint(Paint paint, DefaultRenderer renderer) {
        paint.reset();
        paint.setAntiAlias(renderer.isAntialiasing());
        if (renderer.getTextTypeface() != null) {
            paint.setTypeface(renderer.getTextTypeface());
        }
    }

    protected static String formatValue(double value) {
        if (value == Math.rint(value) && Math.abs(value) < 1e15) {
            return Long.toString((long) value);
        }
        return String.valueOf(Math.round(value * 100) / 100.0);
    }

    /**
     * Height that the legend takes at the bottom: none when it's hidden, else the set height, or
     * (with fit legend) at least what one line of legend text needs.
     */
    protected int legendSize(DefaultRenderer renderer) {
        if (!renderer.isShowLegend()) {
            return 0;
        }
        int size = renderer.getLegendHeight();
        if (size == 0 || renderer.isFitLegend()) {
            size = Math.max(size, (int) (renderer.getLegendTextSize() * 2));
        }
        return size;
    }

    /** Draws a colour square and the title for each entry, left to right, along the bottom. */
    protected void drawLegend(Canvas canvas, DefaultRenderer renderer, String[] titles, int[] colors,
                              int x, int y, int width, int height, Paint paint) {
        if (!renderer.isShowLegend()) {
            return;
        }
        float textSize = renderer.getLegendTextSize();
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.LEFT);
        float currentX = x + 10;
        float baseline = y + height - (height - textSize) / 2;
        for (int i = 0; i < titles.length; i++) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors[i]);
            canvas.drawRect(currentX, baseline - textSize * 0.8f, currentX + textSize * 0.8f, baseline, paint);
            currentX += textSize;
            String title = titles[i] == null ? "" : titles[i];
            paint.setColor(renderer.getLabelsColor());
            canvas.drawText(title, currentX, baseline, paint);
            currentX += paint.measureText(title) + textSize;
            if (currentX > x + width) {
                break;
            }
        }
    }

    protected void drawTitle(Canvas canvas, DefaultRenderer renderer, int x, int y, int width, Paint paint) {
        String title = renderer.getChartTitle();
        if (title == null || title.isEmpty()) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(renderer.getLabelsColor());
        paint.setTextSize(renderer.getChartTitleTextSize());
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(title, x + width / 2f, y + renderer.getChartTitleTextSize(), paint);
    }

    protected void drawBackground(Canvas canvas, DefaultRenderer renderer, int x, int y, int width, int height, Paint paint) {
        if (renderer.isApplyBackgroundColor()) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(renderer.getBackgroundColor());
            canvas.drawRect(x, y, x + width, y + height, paint);
        }
    }
}
