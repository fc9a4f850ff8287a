package com.solvavel.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import com.solvavel.crop.R;
import com.solvavel.crop.dscan.OCVLine;
import com.solvavel.crop.dscan.QuadUtil;
import com.solvavel.crop.helper.DSDataHolder;

import java.util.ArrayList;
import java.util.List;

import org.opencv.core.Point;

/**Crop image screen
 * Accepts one arg, wkngIdx -> working bitmap's index in the stack
 */
public class DSCropView extends View {

    /**
     * The tag string differs from the class name; it is kept as it stands.
     */
    public static final String TAG = "com.solvavel.crop:DSNewCropView";

    public Paint mPaint;
    public Bitmap mBitmap = null;
    public long mXoffset, mYoffset;
    public double mScale = 1;
    public static final double TOUCH_VICINITY = 100;
    public float mRadius;

    /**
     * Even indices 0, 2, 4, 6 hold the quad corners in order. Odd index i holds the midpoint
     * between corners i-1 and (i+1)%8, so index 7 joins corners 6 and 0.
     */
    public Point mPoints[] = new Point[8];
    /**
     * Stays -1 while no ball is held, and moves are ignored then.
     */
    public int mTouchIdx = -1;

    public List<Point> mDetectedPts = null;
    public boolean mCanCrop = true;
    public int mWkngIdx = -1;

    /**
     * Creates the view for the bitmap at the given index in the holder.
     */
    public DSCropView(Context context, int idx) {
        super(context);
        mWkngIdx = idx;
        mRadius = context.getResources().getDimension(R.dimen.cornerBallRadius);
        mPaint = new Paint();
    }

    /**
     * If the bounding box's internal angles are near to 90,
     * then only it qualifies for cropping
     * @return
     */
    private boolean canCrop() {
        double maxAngle = 0;
        // Corner (i+2)%8 is tested against the two sides that meet at it. The indices wrap, so the
        // sides 6-0 and 0-2 are also checked.
        for(int i = 0; i < mPoints.length; i+=2) {
            double costh = OCVLine.cosine(
                    mPoints[i],
                    mPoints[(i + 2) % 8],
                    mPoints[(i + 2) % 8],
                    mPoints[(i + 4) % 8]);
            maxAngle = Math.max(maxAngle, Math.abs(costh));
        }
        // If any corner deviates too far from a right angle,
        // then crop is not allowed.
        if(maxAngle < 0.7)
            return true;
        // else
        return false;
    }

    /**
     * A utility method to change the paint variable quickly
     * for any drawing operation
     * @param color
     * @param style
     * @param width
     */
    private void changeColorTo(int color, Paint.Style style, float width) {
        mPaint.setColor(color);
        mPaint.setStyle(style);
        mPaint.setStrokeWidth(width);
    }

    /**
     * Scales the crop points back to the original bitmap's coordinates and returns them
     * @return
     */
    private List<Point> copySelectedCropPoints() {
        List<Point> pList = new ArrayList<Point>();
        for(int i = 0; i < 4; i++) {
            Point pt = mPoints[2 * i];
            // Removes the centering offset first. For example, with an offset of (40, 60), the
            // view point (140, 160) becomes (100, 100).
            Point finalPt = new Point(pt.x - mXoffset, pt.y - mYoffset);
            pList.add(finalPt);
        }
        // The reciprocal undoes the mScale that getDocCorners applied, so the points are returned
        // in original bitmap pixels.
        double s = 1.0 / mScale;
        pList = QuadUtil.getScaledQuad(pList, s);
        return pList;
    }

    /** If the bitmap is not null, need to free the memory before this
     * object is garbage collected.
     * Hence the code is put in a finalizer method
     */
    @Override
    public void finalize() throws Throwable {
        setDisplayBitmap(null);
        super.finalize();
    }

    /**
     * Calculates the dist, between 2 points
     * @param pmovecenter
     * @param pcorner
     * @return
     */
    private double dist(Point pmovecenter, Point pcorner) {
        double x = pcorner.x - pmovecenter.x;
        double y = pcorner.y - pmovecenter.y;
        return Math.sqrt(x * x + y * y);
    }

    /**
     * There are 8 points (4 marking the quad {0,2,4,6} and 4 middle points {1,3,5,7}).
     * Lines are drawn between the corner points, and a ball at each of the 8 points.
     * @param canvas
     */
    private void drawFlexiQuad(Canvas canvas) {
        String colorStr = mCanCrop ? "blue" : "red";
        int borderColor = Color.parseColor(colorStr);
        changeColorTo(borderColor, Paint.Style.STROKE, 4);
        for(int i = 0; i < mPoints.length; i+=2) {
            canvas.drawLine((float)mPoints[i].x, (float)mPoints[i].y,
                    (float)mPoints[(i+2) % 8].x, (float)mPoints[(i+2) % 8].y,
                    mPaint);
        }
        // Paint.setColor also sets alpha from the color, so setAlpha must come after it. Each ball
        // is first filled half-transparent, then outlined in the border color.
        changeColorTo(Color.parseColor("#ffffff"), Paint.Style.FILL, 1);
        mPaint.setAlpha(125);
        for(int i = 0; i < mPoints.length; i++) {
            canvas.drawCircle((float)mPoints[i].x, (float)mPoints[i].y, mRadius, mPaint);
        }
        changeColorTo(borderColor, Paint.Style.STROKE, 1);
        for(int i = 0; i < mPoints.length; i++) {
            canvas.drawCircle((float)mPoints[i].x, (float)mPoints[i].y, mRadius, mPaint);
        }
    }

    /**
     * Used in debug to draw the borderlines
     * @param canvas
     */
    private void drawViewBorder(Canvas canvas) {
        changeColorTo(Color.parseColor("yellow"), Paint.Style.STROKE, 5);
        Rect border = new Rect(0, 0, getWidth(), getHeight());
        canvas.drawRect(border, mPaint);
        border = new Rect((int)mXoffset, (int)mYoffset, Math.round(getWidth() - mXoffset), Math.round(getHeight() - mYoffset));
        canvas.drawRect(border, mPaint);
    }

    /**
     * Need to scale down the points to fit into the scalled down bitmap.
     * Else the points may be only partially visible, only touch area visible.
     * @return
     */
    private List<Point> getDocCorners() {
        List<Point> selectedDocCorners = DSDataHolder.instance.getImageAt(mWkngIdx).getSelectedDocCorners();
        // The corners from the holder are in original bitmap pixels. The view offsets are added
        // later in initFlexiQuadPoints.
        selectedDocCorners = QuadUtil.getScaledQuad(selectedDocCorners, mScale);
        return selectedDocCorners;
    }

    private List<Point> getOriginalDocCorners() {
        List<Point> origDocCorners = DSDataHolder.instance.getImageAt(mWkngIdx).getOriginalDetectedDocCorners();
        origDocCorners = QuadUtil.getScaledQuad(origDocCorners, mScale);
        return origDocCorners;
    }

    /**
     * Returns only the scaling factor for the image to fit into the view
     * @param w1
     * @param h1
     * @param w2
     * @param h2
     * @return
     */
    private double getScaleFactor(double w1, double h1, double w2, double h2) {
        double s1 = w2 / w1;
        double s2 = h2 / h1;
        // The smaller ratio keeps both sides inside. For example, a 2000x1000 image in a 1000x800
        // box gives min(0.5, 0.8) = 0.5.
        return Math.min(s1, s2);
    }

    /**
     * Returns the index/number of the points touched
     * @param touchPt
     * @return
     */
    private int identifyTouchPoint(Point touchPt) {
        int idx = -1;
        // The 100 px box test already bounds a hit to about 141 px, so this start value only marks
        // that nothing has been found yet. The nearest point inside the box wins.
        double minDst = 200;
        for(int i = 0; i < mPoints.length; i++) {
            if(!isInVicinity(mPoints[i], touchPt)) continue;
            double dst = dist(touchPt, mPoints[i]);
            if(dst < minDst) {
                idx = i;
                minDst = dst;
            }
        }
        return idx;
    }

    /**
     * These document points are initialized with points detected in holder class.
     */
    private void initFlexiQuadPoints() {
        int i = 0;
        // Only the first four points are used, and they are placed at the even indices.
        for(Point pt : mDetectedPts) {
            mPoints[2 * i] = new Point(pt.x + mXoffset, pt.y + mYoffset);
            i++;
            if(i == 4) break;
        }
        reInitMidPoints();
    }

    /**
     * RETURNS - True if the touch point is within a 100px radius
     * from the detected edge point.
     * @param pmovecenter
     * @param pcorner
     * @return
     */
    private boolean isInVicinity(Point pmovecenter, Point pcorner) {
        if(pcorner.x >= pmovecenter.x - TOUCH_VICINITY && 
                pcorner.x <= pmovecenter.x + TOUCH_VICINITY) {
            if(pcorner.y >= pmovecenter.y - TOUCH_VICINITY && 
                    pcorner.y <= pmovecenter.y + TOUCH_VICINITY)
                return true;
        }
        return false;
    }

    /**
     * Assumes the point are not same, which is true in this case.
     * The line through both points is compared with the vertical axis;
     * it counts as vertical if the absolute cosine exceeds 0.7.
     */
    private boolean isVertical(Point p1, Point p2) {
        double x1 = 0;
        double y1 = 0;
        double x2 = 0;
        // The reference is a vertical vector, and its length only needs to be non-zero. If the
        // width is 0 or both points coincide, the cosine is NaN and the result is false.
        double y2 = getWidth();

        double vx = x2 - x1;
        double vy = y1 - y2;
        double dx = p1.x - p2.x;
        double dy = p1.y - p2.y;
        double p1p2 = dx * dx + dy * dy;
        double p3p4 = vy * vy + vx * vx;
        double ans = vy * dy + vx * dx;
        double costh = ans / (Math.sqrt(p1p2 * p3p4));
        // This is true when the line lies within about 45.6 degrees of vertical.
        if(Math.abs(costh) > 0.7) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Returns a @midPoint (x,y) of the input points
     * Used for flexiquad.
     * @param p1
     * @param p2
     * @return
     */
    private Point midPointOf(Point p1, Point p2) {
        return new Point((p1.x + p2.x) / 2, (p1.y + p2.y) / 2);
    }

    /**
     * A few clubbed action >>
     * 1. Checks if the new location is out of bounds.
     * 2. Iterate throughh each points and arrange the mid points too.
     * 3. Takes care of situtation if the corner is end of horizontal and vertical lines.
     *    Or in other words, rectangle lying very askew formation.
     * @param pt
     */
    private void moveTouchPointTo(Point pt) {

        /**
         * 1. Check out of bounds
         */
        resetPointToBounds(pt);
        /**
         * 2. Shift corner and midpoints
         */

        Point touchPoint = mPoints[mTouchIdx];
        long delX, delY; // Distance by which the adjacent corners are moved.
        Point p1; // Will be assigned a corner point
        Point p2; // Will be assigned a corner point


        // A corner follows the finger. A midpoint instead shifts both adjacent corners, along x
        // for a vertical side and along y otherwise.
        if(mTouchIdx % 2 == 0) {
            /**
             * Selected touch point is a corner point.
             */
            touchPoint.x = pt.x; // Simple change the position of the corner.
            touchPoint.y = pt.y;
        } else {
            // get the adjacent corner point 
            p1 = mPoints[mTouchIdx - 1];
            p2 = mPoints[(mTouchIdx + 1) % 8];
            if(isVertical(p1, p2)) {
                // This is the drag rounded to whole pixels. For example, a midpoint at x=300
                // dragged to 312.6 gives -round(-12.6) = 13.
                delX = -1 * Math.round(touchPoint.x - pt.x);
                p1.x += delX;
                // Each corner is clamped on its own, so near an edge the two corners can move by
                // different amounts.
                resetPointToBounds(p1);
                p2.x += delX;
                resetPointToBounds(p2);
            } else {
                delY = -1 * Math.round(touchPoint.y - pt.y);
                p1.y += delY;
                resetPointToBounds(p1);
                p2.y += delY;
                resetPointToBounds(p2);
            }
        }

        /**
         * 3. Rearrange all middle points, taking into consideration
         * the effect that displacing one mid-point may have on other points
         */
        for(int i = 1; i < mPoints.length; i+=2) {
            mPoints[i].x = (mPoints[i - 1].x + mPoints[(i + 1) % 8].x) / 2;
            mPoints[i].y = (mPoints[i - 1].y + mPoints[(i + 1) % 8].y) / 2;
        }
    }

    /**
     * Just calls midPointOf() to recalculate all the mid lines.
     */
    private void reInitMidPoints() {
        for(int i = 1; i < mPoints.length; i+=2) {
            mPoints[i] = midPointOf(mPoints[i - 1], mPoints[(i + 1) % 8]);
        }
    }

    /**
     * Prevents point going out of bounds and resets it to boundary
     * @param pt
     */
    private void resetPointToBounds(Point pt) {
        // Points are kept on the displayed bitmap, inside [offset, size - offset] on each axis.
        if(pt.x < mXoffset)
            pt.x = mXoffset;
        else if(pt.x > getWidth() - mXoffset)
            pt.x = getWidth() - mXoffset;
        if(pt.y < mYoffset)
            pt.y = mYoffset;
        else if(pt.y > getHeight() - mYoffset)
            pt.y = getHeight() - mYoffset;
    }

    /**
     * Re-assignment of bitmap requires recycle of old bitmap
     * @param newBitmap
     */
    private void setDisplayBitmap(Bitmap newBitmap) {
        if(mBitmap != null) mBitmap.recycle();
        mBitmap = newBitmap;
    }

    /**
     * Saves the crop points in the datadholder class for future use
     */
    private void setSelectedDocCornersToHolder() {
        DSDataHolder.instance.getImageAt(mWkngIdx)
        .setSelectedDocCorners(copySelectedCropPoints());
    }

    /**
     * Method to release image bitmap and all its ram.
     */
    public void releaseBitmap() {
        setDisplayBitmap(null);
    }

    public void resetToDetectedPoins() {
        // This restores the originally detected corners and also stores them as the current
        // selection.
        mDetectedPts = getOriginalDocCorners();
        initFlexiQuadPoints();
        setSelectedDocCornersToHolder();
        mCanCrop = canCrop();
        invalidate();
    }

    /**
     * Rotates the original image in the holder and reloads it.
     */
    public void rotate() {
        DSDataHolder.instance.getImageAt(mWkngIdx).rotateOriginalImage();
        // Reloading recomputes the scale and offsets for the rotated dimensions.
        getImageFromHolder();
        invalidate();
    }

    /**
     * Public go-to method to get an image from the holder
     * Must be present as the view may be reused from time to time.
     */
    public void getImageFromHolder() {
        Bitmap orgBM = DSDataHolder.instance.getImageAt(mWkngIdx).getOriginalBitmap();
        // This reserves a ball radius on every side, so balls on the bitmap edge stay inside the
        // view. For example, a radius of 20 leaves 40 px less width and height.
        int twiceCornerRadius = Math.round(mRadius) * 2;
        mScale = getScaleFactor(orgBM.getWidth(), orgBM.getHeight(), 
                getWidth() - twiceCornerRadius, getHeight() - twiceCornerRadius);
        // The offsets below read mBitmap, and getDocCorners reads mScale, so this order must be
        // kept.
        setDisplayBitmap(orgBM);

        // Getting the detected points.
        mDetectedPts = getDocCorners();

        // Offsets that center the scaled bitmap within the view.
        mXoffset = Math.round((getWidth() - mBitmap.getWidth() * mScale) / 2.0);
        mYoffset = Math.round((getHeight() - mBitmap.getHeight() * mScale) / 2.0);
        initFlexiQuadPoints();

        mCanCrop = canCrop();
    }

    /**
     * Public go-to method to get the seleectd points of the user from this view pane.
     * Scaled back to the original bitmap's points.
     * Note, this crop is not possible if the bounding box isn't a rectangle
     * @return
     */
    public List<Point> getSelectedCropPoints() {
        // Returns null while any corner is too far from a right angle.
        if(!mCanCrop) return null;
        return copySelectedCropPoints();
    }

    public void maximiseFlexiQuadBounds() {
        // The corners span the whole displayed bitmap. That is a rectangle, so cropping is allowed
        // without a test.
        mPoints[0] = new Point(mXoffset, mYoffset);
        mPoints[2] = new Point(getWidth() - mXoffset, mYoffset);
        mPoints[4] = new Point(getWidth() - mXoffset, getHeight() - mYoffset);
        mPoints[6] = new Point(mXoffset, getHeight() - mYoffset);
        reInitMidPoints();
        mCanCrop = true;
        setSelectedDocCornersToHolder();
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Loading happens here because the view size that the scale depends on is not known in the
        // constructor. After releaseBitmap, the image is loaded again on the next draw.
        if(mBitmap == null || mDetectedPts == null) {
            canvas.getHeight();
            getImageFromHolder();
        }
        canvas.drawBitmap(mBitmap, null, new Rect(
                (int) mXoffset, (int)mYoffset,
                (int) (mXoffset + mBitmap.getWidth() * mScale),
                (int) (mYoffset + mBitmap.getHeight() * mScale)), mPaint);
        drawFlexiQuad(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        Point touchPt = new Point(event.getX(), event.getY());
        switch(action) {
        case MotionEvent.ACTION_DOWN:
            mTouchIdx = identifyTouchPoint(touchPt);
            break;
        case MotionEvent.ACTION_MOVE:
            // A drag that started away from every ball does nothing.
            if(mTouchIdx == -1) break;
            moveTouchPointTo(touchPt);
            mCanCrop = canCrop();
            invalidate();
            break;
        case MotionEvent.ACTION_UP:
            mTouchIdx = -1;
            // The selection reaches the holder only when the finger lifts, not on each move.
            setSelectedDocCornersToHolder();
            break;
        }
        // Always consuming the event keeps MOVE and UP events arriving after DOWN.
        return true;
    }
}
