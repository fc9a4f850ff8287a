/*
 * Stand-in for AChartEngine's org.achartengine.GraphicalView (AChartEngine is not served by any
 * registry). Only the members that the app calls: a View that draws its chart on the Canvas over
 * its whole area, remembers where it was last touched, and tells which point lies there.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.chart.AbstractChart;
import org.achartengine.model.SeriesSelection;

public class GraphicalView extends View {
    private final AbstractChart mChart;
    private final Paint mPaint = new Paint();
    private float oldX;
    private float oldY;

    public GraphicalView(Context context, AbstractChart chart) {
        super(context);
        mChart = chart;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mChart.draw(canvas, 0, 0, getWidth(), getHeight(), mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            oldX = event.getX();
            oldY = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /** The point under the last touch, or null when there is none. */
    public SeriesSelection getCurrentSeriesAndPoint() {
        return mChart.getSeriesAndPointForScreenCoordinate(oldX, oldY);
    }

    /** Redraws the chart, from any thread. */
    public void repaint() {
        postInvalidate();
    }
}
