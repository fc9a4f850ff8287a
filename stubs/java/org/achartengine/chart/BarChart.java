/*
 * Stand-in for AChartEngine's org.achartengine.chart.BarChart (AChartEngine is not served by any
 * registry): each point as a bar from 0 to its value; with several series the bars of one X value
 * stand side by side (Type.DEFAULT).
 */
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class BarChart extends XYChart {

    public enum Type {
        DEFAULT
    }

    public BarChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer, Type type) {
        super(dataset, renderer);
    }

    @Override
    protected boolean includeZeroY() {
        return true;
    }

    private float barWidth(XYSeries series, int seriesCount) {
        float width = mRenderer.getBarWidth();
        if (width > 0) {
            return width;
        }
        // With no bar width set, the width here comes from the smallest screen gap between
        // neighbouring X values, split among the series. AChartEngine works from the spread
        // between the first and last points instead.
        float slot = mRight - mLeft;
        for (int i = 1; i < series.getItemCount(); i++) {
            float d = Math.abs(toScreenX(series.getX(i)) - toScreenX(series.getX(i - 1)));
            if (d > 0) {
                slot = Math.min(slot, d);
            }
        }
        return (float) (slot / Math.max(1, seriesCount) / (1 + mRenderer.getBarSpacing()));
    }

    @Override
    protected void drawSeries(Canvas canvas, Paint paint, XYSeries series, XYSeriesRenderer renderer,
                              int seriesIndex, int seriesCount) {
        int count = series.getItemCount();
        if (count == 0) {
            return;
        }
        float width = barWidth(series, seriesCount);
        float offset = (seriesIndex - (seriesCount - 1) / 2f) * width;
        float base = toScreenY(Math.max(mMinY, Math.min(0, mMaxY)));
        float[] xs = new float[count];
        float[] ys = new float[count];
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(renderer.getColor());
        for (int i = 0; i < count; i++) {
            xs[i] = toScreenX(series.getX(i)) + offset;
            ys[i] = toScreenY(series.getY(i));
            RectF bar = new RectF(xs[i] - width / 2, Math.min(ys[i], base), xs[i] + width / 2, Math.max(ys[i], base));
            canvas.drawRect(bar, paint);
            addClickableArea(bar, series.getX(i));
        }
        drawChartValues(canvas, paint, series, renderer, xs, ys);
    }
}
