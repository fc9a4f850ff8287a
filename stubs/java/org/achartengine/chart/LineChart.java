/*
 * Stand-in for AChartEngine's org.achartengine.chart.LineChart (AChartEngine is not served by any
 * registry): each series as a line through its points, optionally filled below, with point
 * markers and values.
 */
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

public class LineChart extends XYChart {

    public LineChart(XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(dataset, renderer);
    }

    @Override
    protected boolean includeZeroY() {
        return false;
    }

    @Override
    protected void drawSeries(Canvas canvas, Paint paint, XYSeries series, XYSeriesRenderer renderer,
                              int seriesIndex, int seriesCount) {
        int count = series.getItemCount();
        if (count == 0) {
            return;
        }
        float[] xs = new float[count];
        float[] ys = new float[count];
        for (int i = 0; i < count; i++) {
            xs[i] = toScreenX(series.getX(i));
            ys[i] = toScreenY(series.getY(i));
        }
        if (renderer.isFillBelowLine()) {
            Path fill = new Path();
            fill.moveTo(xs[0], mBottom);
            for (int i = 0; i < count; i++) {
                fill.lineTo(xs[i], ys[i]);
            }
            fill.lineTo(xs[count - 1], mBottom);
            fill.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(renderer.getFillBelowLineColor());
            canvas.drawPath(fill, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(renderer.getLineWidth());
        paint.setColor(renderer.getColor());
        for (int i = 1; i < count; i++) {
            canvas.drawLine(xs[i - 1], ys[i - 1], xs[i], ys[i], paint);
        }
        paint.setStrokeWidth(1);
        int buffer = mRenderer.getSelectableBuffer();
        for (int i = 0; i < count; i++) {
            drawPoint(canvas, paint, renderer, xs[i], ys[i]);
            addClickableArea(new RectF(xs[i] - buffer, ys[i] - buffer, xs[i] + buffer, ys[i] + buffer), series.getX(i));
        }
        drawChartValues(canvas, paint, series, renderer, xs, ys);
    }
}
