/*
 * Stand-in for AChartEngine's org.achartengine.chart.PieChart (AChartEngine is not served by any
 * registry): one slice per category, sized by its share of the total, coloured by the renderer of
 * the same index, starting at the renderer's start angle, with the category names as labels.
 */
package org.achartengine.chart;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import org.achartengine.model.CategorySeries;
import org.achartengine.model.SeriesSelection;
import org.achartengine.renderer.DefaultRenderer;

public class PieChart extends AbstractChart {
    private final CategorySeries mDataset;
    private final DefaultRenderer mRenderer;
    private float mCenterX, mCenterY, mRadius;
    private float[] mStartAngles = new float[0];
    private float[] mSweeps = new float[0];

    public PieChart(CategorySeries dataset, DefaultRenderer renderer) {
        mDataset = dataset;
        mRenderer = renderer;
    }

    @Override
    public DefaultRenderer getRenderer() {
        return mRenderer;
    }

    @Override
    public void draw(Canvas canvas, int x, int y, int width, int height, Paint paint) {
        DefaultRenderer r = mRenderer;
        setupPaint(paint, r);
        int[] margins = r.getMargins();
        int legendSize = legendSize(r);
        float left = x + margins[1];
        float top = y + margins[0];
        float right = x + width - margins[3];
        float bottom = y + height - margins[2] - legendSize;
        drawBackground(canvas, r, x, y, width, height, paint);

        int count = Math.min(mDataset.getItemCount(), r.getSeriesRendererCount());
        double total = 0;
        for (int i = 0; i < count; i++) {
            total += mDataset.getValue(i);
        }
        mRadius = Math.min(Math.abs(right - left), Math.abs(bottom - top)) * 0.35f * r.getScale();
        mCenterX = (left + right) / 2;
        mCenterY = (top + bottom) / 2;
        RectF oval = new RectF(mCenterX - mRadius, mCenterY - mRadius, mCenterX + mRadius, mCenterY + mRadius);
        mStartAngles = new float[count];
        mSweeps = new float[count];
        float angle = r.getStartAngle();
        paint.setTextSize(r.getLabelsTextSize());
        for (int i = 0; i < count; i++) {
            // With a total of 0, every slice here gets a sweep of 0, so no slice is drawn.
            // AChartEngine divides by the total without this check.
            float sweep = total == 0 ? 0 : (float) (mDataset.getValue(i) / total * 360);
            mStartAngles[i] = angle;
            mSweeps[i] = sweep;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(r.getSeriesRendererAt(i).getColor());
            canvas.drawArc(oval, angle, sweep, true, paint);

            double mid = Math.toRadians(angle + sweep / 2);
            float edgeX = (float) (mCenterX + Math.cos(mid) * mRadius);
            float edgeY = (float) (mCenterY + Math.sin(mid) * mRadius);
            float labelX = (float) (mCenterX + Math.cos(mid) * (mRadius + 20));
            float labelY = (float) (mCenterY + Math.sin(mid) * (mRadius + 20));
            paint.setColor(r.getLabelsColor());
            paint.setStrokeWidth(1);
            canvas.drawLine(edgeX, edgeY, labelX, labelY, paint);
            paint.setTextAlign(Math.cos(mid) >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(mDataset.getCategory(i), labelX, labelY, paint);
            angle += sweep;
        }
        drawTitle(canvas, r, x, y, width, paint);

        String[] titles = new String[count];
        int[] colors = new int[count];
        for (int i = 0; i < count; i++) {
            titles[i] = mDataset.getCategory(i);
            colors[i] = r.getSeriesRendererAt(i).getColor();
        }
        drawLegend(canvas, r, titles, colors, x, y + height - legendSize, width, legendSize, paint);
    }

    /** The slice under the position, within the radius plus the selectable buffer; x value is its index. */
    @Override
    public SeriesSelection getSeriesAndPointForScreenCoordinate(float x, float y) {
        double dx = x - mCenterX;
        double dy = y - mCenterY;
        if (Math.sqrt(dx * dx + dy * dy) > mRadius + mRenderer.getSelectableBuffer()) {
            return null;
        }
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        for (int i = 0; i < mSweeps.length; i++) {
            double relative = ((angle - mStartAngles[i]) % 360 + 360) % 360;
            if (relative <= mSweeps[i]) {
                return new SeriesSelection(i);
            }
        }
        return null;
    }
}
