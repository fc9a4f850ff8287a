package com.solvavel.crop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.solvavel.crop.R;

/**
 * View which draws a stack of images.
 * A image stack is as shown below
 * --------
 * |  2   |
 * |      |
 * |      |
 * --------
 * 
 * It has few properties which can be set from the Dimens.xml file.
 */
public class DSImageStackView extends View {

	public Bitmap mBitmapImg;
	public Paint mPaint;
	public int mCount, mImageGap;
	public int mStrokeWidth;
	/**
	 * For holding the offset from edges.
	 */
	public long mXoffset, mYoffset;
	public double mScale;
	public static final int STACK_IMAGE_PADDING = 120;
	
	public DSImageStackView(Context context) {
		super(context);
		/**
		 * mPaint is STYLE based, hence only 1 global paint can be used.
		 */
		mPaint = new Paint();
		mScale = 1;
		initOnDrawParameters();
	}
	
	public DSImageStackView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint = new Paint();
		mScale = 1;
		initOnDrawParameters();
	}
	
	public DSImageStackView(Context context, AttributeSet attrs,
		    int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		mPaint = new Paint();
		mScale = 1;
		initOnDrawParameters();
	}
	
	/**
	 * Draws a rectangle from the internal parameters.
	 * @param colorCode
	 * @param style
	 * @param shift
	 * @param canvas
	 */
	private void drawRectangle(int colorCode, Paint.Style style, int shift, Canvas canvas) {
		mPaint.setColor(colorCode);
		mPaint.setStyle(style);
		Rect r = new Rect((int)mXoffset + shift, (int)mYoffset + shift,
				(int)(mXoffset + mBitmapImg.getWidth() * mScale) + shift, 
				(int)(mYoffset + mBitmapImg.getHeight() * mScale) + shift);
		canvas.drawRect(r, mPaint);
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
        return Math.min(s1, s2);
    }
	
	/**
	 * Initializes the configurable parameters from the dimens.xml
	 */
	private void initOnDrawParameters() {
		mImageGap =  (int) getContext().getResources().getDimension(R.dimen.stackImageGapWidth);
		mStrokeWidth = (int) getContext().getResources().getDimension(R.dimen.stackImageStrokeWidth);
		// The stroke width is set once here. Drawing later changes only the color and style.
		mPaint.setStrokeWidth(mStrokeWidth);
	}
	
	/**
	 * stackOffset is split over both sides by the centering. With 120, there are at least 60 px
	 * per side for the back rectangles.
	 */
	private void setImageScaleFactor(int stackOffset) {
		// To fit all bitmaps in the view box.
        mScale = getScaleFactor(
        		getmBitmapImg().getWidth(), 
        		getmBitmapImg().getHeight(), 
        		getWidth() - stackOffset, 
        		getHeight() - stackOffset);
        
        // Recalculate the scaled offsets which are to be mapped to the scaled bitmap.
        // Find the 2 offsets(top & left) for the scaled bitmap
        mXoffset = Math.round((getWidth() - getmBitmapImg().getWidth() * mScale) / 2.0);
        mYoffset = Math.round((getHeight() - getmBitmapImg().getHeight() * mScale) / 2.0);
	}
	
	
	/**
	 * @return the mBitmapImg
	 */
	public Bitmap getmBitmapImg() {
		return mBitmapImg;
	}
	
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Drawing rectangles of different colors, having a width margin (stack gap).
		if(mBitmapImg != null && !mBitmapImg.isRecycled()) {
			// Setting scale values to display the image in its most readable size,
			// leaving room for the stack padding.
			setImageScaleFactor(STACK_IMAGE_PADDING); // SET the scaling parameters.

			
			// For showing a stack of bitmaps.
			if(mCount > 1) {
				drawRectangle(Color.WHITE, Paint.Style.STROKE, 2 * (mStrokeWidth + mImageGap), canvas);
				drawRectangle(Color.BLACK, Paint.Style.FILL, mStrokeWidth + mImageGap, canvas);
				drawRectangle(Color.WHITE, Paint.Style.STROKE, mStrokeWidth + mImageGap, canvas);
			}
			
			// Front rect is black / filled.
			drawRectangle(Color.BLACK, Paint.Style.FILL, 0, canvas);
			
			// Border line for the front rect which should always be seen clearly.
			drawRectangle(Color.WHITE, Paint.Style.STROKE, 0, canvas);
			
			// Places your bitmap after last drawing of a black rectangle.
			// Calculation of size of the bimap; actual bitmap size is scaled, incremental offsets are added to fit in bounds.
			Rect rect = new Rect((int)mXoffset + mStrokeWidth, (int)mYoffset + mStrokeWidth,
					(int)(mXoffset + mBitmapImg.getWidth() * mScale) - mStrokeWidth, 
					(int)(mYoffset + mBitmapImg.getHeight() * mScale) - mStrokeWidth);
			canvas.drawBitmap(mBitmapImg, null, rect, mPaint);
		}
	}
	
	/**
	 * This does not redraw by itself. A count above 1 draws the stacked back rectangles.
	 */
	public void setmBitmapImg(Bitmap mBitmapImg, int count) {
		this.mBitmapImg = mBitmapImg;
		this.mCount = count;
	}
}
