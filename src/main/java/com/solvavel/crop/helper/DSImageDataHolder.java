/*
 * Holds one captured page through its life: an optional preview bitmap, the upright original Mat,
 * detected and user-selected corners, the cropped Mat and the adjustment settings. A bitmap-built
 * page must call confirmImage before any Mat work; a Mat-built page is rotated upright on
 * construction. Then detectDocEdges finds corners once, the crop screen edits mSelectedCrns,
 * cropImage cuts mCropped from mOriginal, and setProcessedImageParams stores settings that
 * getImageWithParamsApplied applies to a fresh copy for each bitmap or PDF page. setOriginal,
 * setCropped and setPrViewBitmap release what they replace.
 */
package com.solvavel.crop.helper;

import android.graphics.Bitmap;

import com.solvavel.crop.dscan.DScanner;
import com.solvavel.crop.dscan.SrcImageType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Point;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

public class DSImageDataHolder {

    /**
     * One of the DSDataHolder ORIENTATION_ constants, read by rotateImageForOrienation.
     */
    public int mOrientation;
    public Mat mOriginal;
    public SrcImageType mImgType;
    public Mat mCropped;
    public List<Point> mCropPoints;
    /**
     * Corners in mOriginal coordinates; mSelectedCrns starts as a deep copy, so user edits never
     * alter these.
     */
    public List<Point> mDetectedCrns;
    public List<Point> mSelectedCrns;
    public Bitmap mPrVwBitmap;

    public static final String TAG = DSImageDataHolder.class.getSimpleName();

    public static final int DEFAULT_BRIGHTNESS = 50;
    public static final int DEFAULT_CONTRAST = 50;
    public static final int DEFAULT_SATURATION = 100;

    public static DSCropColorMode DEFAULT_COLOR_MODE = DSCropColorMode.ORIGINAL;

    /**
     * The defaults 50, 50 and 100 count as unchanged, so getImageWithParamsApplied skips those
     * steps.
     */
    public ImageProcessedParams imgParams = new ImageProcessedParams(DEFAULT_BRIGHTNESS, DEFAULT_CONTRAST, DEFAULT_SATURATION, DEFAULT_COLOR_MODE);

    /**
     * Preview-only page: mOriginal and mImgType stay unset until confirmImage converts the bitmap.
     */
    public DSImageDataHolder(Bitmap srcImg, int orientation) {
        mPrVwBitmap = srcImg;
        mOrientation = orientation;
        imgParams = new ImageProcessedParams(DEFAULT_BRIGHTNESS, DEFAULT_CONTRAST, DEFAULT_SATURATION, DEFAULT_COLOR_MODE);
    }

    public DSImageDataHolder(Mat original, SrcImageType t, int orientation) {
        mOrientation = orientation;
        // The caller's Mat is not released here; for landscape normal mOriginal is a clone of it.
        mOriginal = rotateImageForOrienation(original, orientation);
        mImgType = t;
        imgParams = new ImageProcessedParams(DEFAULT_BRIGHTNESS, DEFAULT_CONTRAST, DEFAULT_SATURATION, DEFAULT_COLOR_MODE);
    }

    public void addToPDFDoc(DSPDFDoc doc) throws Exception {
        // The edited crop goes through a temp JPEG because addImageToDoc takes a path; that call
        // reads the file fully, so it can be deleted right after.
        File tmpFile = File.createTempFile("temp-crop-", ".jpg");
        System.out.println("ImageDataHolder: Creating a temporary file " + tmpFile.getAbsolutePath());

        Mat imgToConvert = getImageWithParamsApplied();

        // imwrite expects BGR order, so RGBA colour output is swapped to 3-channel BGR first; GREY
        // output skips this.
        if (imgParams.mColorMode != DSCropColorMode.GREY && mImgType == SrcImageType.RGBA)
            Imgproc.cvtColor(imgToConvert, imgToConvert, Imgproc.COLOR_RGB2BGR);

        Imgcodecs.imwrite(tmpFile.getAbsolutePath(), imgToConvert);
        doc.addImageToDoc(tmpFile.getAbsolutePath());
        tmpFile.delete();
        imgToConvert.release();
    }

    public void confirmImage() {
        Mat original = new Mat();
        // bitmapToMat yields a 4-channel RGBA Mat, hence RGBA below; false skips un-premultiplying
        // alpha.
        Utils.bitmapToMat(mPrVwBitmap, original, false);
        setOriginal(rotateImageForOrienation(original, mOrientation));
        // Only the rotation input; mOriginal holds the rotated result, so this Mat can be freed.
        original.release();
        mImgType = SrcImageType.RGBA;
        setPrViewBitmap(null);
    }

    public void cropImage(List<Point> polyPoints) {
        // polyPoints must be in mOriginal coordinates; the scanner is closed right after use.
        DScanner scanner = new DScanner(mOriginal, mImgType);
        mCropped = scanner.crop(polyPoints);
        mCropPoints = polyPoints;
        scanner.close();
    }

    public void detectDocEdges() {
        // A non-empty cached result is kept, so repeat calls neither rerun detection nor discard
        // edits to mSelectedCrns; an empty result is retried next time.
        if (mDetectedCrns != null && !mDetectedCrns.isEmpty())
            return;
        DScanner scanner = new DScanner(mOriginal, mImgType);
        mDetectedCrns = scanner.detectDocEdges();

        mSelectedCrns = clonePointList(mDetectedCrns);
        scanner.close();
    }

    @Override
    public void finalize() throws Throwable {
        // Fallback so the Mats and bitmap are freed even if release was never called.
        release();
        super.finalize();
    }

    public Bitmap getBitmapCroppedImageWithParamaApplied() {
        // The applied-settings Mat is a temporary copy, converted into a same-size ARGB_8888
        // bitmap and then released.
        Mat image = getImageWithParamsApplied();
        Bitmap cropped = Bitmap.createBitmap(image.width(), image.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(image, cropped, false);
        image.release();
        return cropped;
    }

    public Mat getCropped() {
        return mCropped;
    }

    public Mat getImage() {
        return mOriginal;
    }

    public ImageProcessedParams getImageProcParams() {
        // Returns a copy, so a settings screen can edit it without touching stored values until
        // setProcessedImageParams.
        return new ImageProcessedParams(imgParams.mBrightness, imgParams.mContrast, imgParams.mSaturation, imgParams.mColorMode);
    }

    public Mat getImageWithParamsApplied() {
        return getImageWithParamsApplied(imgParams.mBrightness, imgParams.mContrast, imgParams.mSaturation);
    }

    public Bitmap getOriginalBitmap() {
        Bitmap bmp = Bitmap.createBitmap(mOriginal.width(), mOriginal.height(), Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(mOriginal, bmp, false);
        return bmp;
    }

    public List<Point> getOriginalDetectedDocCorners() {
        // Detects lazily on first use; the returned list is the live cached one.
        if (mDetectedCrns == null)
            detectDocEdges();
        return mDetectedCrns;
    }

    public Bitmap getPreviewImageBitmap() {
        return mPrVwBitmap;
    }

    public List<Point> getSelectedDocCorners() {
        // Returns the live list, so moving its points changes the selection directly.
        if (mSelectedCrns == null)
            detectDocEdges();

        return mSelectedCrns;
    }

    public boolean hasCropped() {
        return mCropped != null;
    }

    public void release() {
        // Corner lists and settings survive; only image memory is freed.
        setPrViewBitmap(null);
        setOriginal(null);
        setCropped(null);
    }

    public void rotateOriginalImage() {
        // Both corner lists get the same quarter turn, using the rotated size, so they stay on the
        // page; mCropped is not rotated.
        Mat rotOriginal = DScanner.rotate(mOriginal, DScanner.Rotation.ROTATE_90);

        if (mDetectedCrns != null) {
            rotateQuadBy90(mDetectedCrns, rotOriginal.width(), rotOriginal.height());
            rotateQuadBy90(mSelectedCrns, rotOriginal.width(), rotOriginal.height());
        }

        setOriginal(rotOriginal);
    }

    /**
     * Whole turns such as 4 or 8 leave the crop alone; 5 acts as one quarter turn.
     */
    public void setProcessedImageParams(ImageProcessedParams params, int rotate90) {

        // rotate90 counts quarter turns to apply to the cropped image
        if (rotate90 % 4 != 0)
            setCropped(applyRotationToCropped(rotate90));

        // Copied so later changes to the caller's object do not leak in; null keeps the current
        // settings.
        if (params != null) {
            this.imgParams = new ImageProcessedParams(params.mBrightness, params.mContrast, params.mSaturation, params.mColorMode);
        }
    }

    /**
     * After using <code>getSelectedDocCorners()</code> to get handle to the list of points of selected corners, use this method to update the list
     * @param polyPoints list of points of corners selected, points should be in original image co ordinates
     */
    public void setSelectedDocCorners(List<Point> polyPoints) {
        mSelectedCrns = polyPoints;
    }

    /**
     * ORIGINAL maps to null, telling getImageWithParamsApplied to clone the crop instead.
     */
    private Mat applyColorMode(DSCropColorMode colorMode, Mat src) {
        switch (colorMode) {
            case AUTO:
                return DScanner.autoColor(src);
            case GREY:
                return DScanner.blackAndWhite(src, mImgType);
            default:
                return null;
        }
    }

    /**
     * The only caller skips multiples of 4, so 1, 2 and 3 select 90, 180 and 270 degrees.
     */
    private Mat applyRotationToCropped(int rotate90) {
        rotate90 %= 4;
        switch (rotate90) {
            case 1:
                return DScanner.rotate(mCropped, DScanner.Rotation.ROTATE_90);
            case 2:
                return DScanner.rotate(mCropped, DScanner.Rotation.ROTATE_180);
            case 3:
                return DScanner.rotate(mCropped, DScanner.Rotation.ROTATE_270);
        }
        return null;
    }

    private List<Point> clonePointList(List<Point> original) {
        List<Point> clone = new ArrayList<>(original.size());
        for (Point point : original) {
            clone.add(new Point(point.x, point.y));
        }
        return clone;
    }

    /**
     * Flip a quadrilateral along <code>flipCode</code> axis
     * @param polyPoints an ordered list of vertices of the quadilateral in corner order TL,TR,BR,BL
     * @param flipCode 0 for horizontal flip, 1 for vertical flip; other codes leave the points unchanged
     * @param imgWidth width of image on which quadilateral drawn
     * @param imgHeight height of image on which quadilateral drawn
     */
    private void flipQuad(List<Point> polyPoints, int flipCode, int imgWidth, int imgHeight) {
        //0 flip horizontally
        //1 flip vertically
        for (Point pt : polyPoints) {
            // Code 0 mirrors y, e.g. y=20 on a 300-high image becomes 280; code 1 mirrors x
            // against imgWidth.
            if (flipCode == 0) {
                pt.y = imgHeight - (pt.y);
            } else if (flipCode == 1) {
                pt.x = imgWidth - (pt.x);
            }
        }
    }

    public static double getScaleFactor(double dimension, double idealDim) {
        return idealDim / dimension;
    }

    public static double getScaleFactorToFit(double sW, double sH, double iW, double iH) {
        // Smaller ratio so both sides fit: 2000x1000 into 800x800 gives min(0.4, 0.8) = 0.4, i.e.
        // 800x400; any non-positive size gives 1.
        if (sW > 0 && iW > 0 && sH > 0 && iH > 0)
            return Math.min(getScaleFactor(sW, iW), getScaleFactor(sH, iH));
        else
            return 1;
    }

    private boolean hasBrightnessContrastChanged(int brightness, int contrast) {
        return brightness != DEFAULT_BRIGHTNESS || contrast != DEFAULT_CONTRAST;
    }

    private boolean hasSaturationChanged(int saturation) {
        return saturation != DEFAULT_SATURATION;
    }

    private Mat getImageWithParamsApplied(int brightness, int contrast, int saturation) {
        // Colour mode comes from imgParams, the other values from the arguments; each step makes a
        // new Mat, intermediates are released, and the caller must release the result.
        Mat work = null; // work on this image Mat
        if (imgParams.mColorMode != DSCropColorMode.ORIGINAL) {
            work = applyColorMode(imgParams.mColorMode, mCropped);
        }

        if (work == null) {
            // Cloning keeps mCropped itself unmodified by later steps.
            work = mCropped.clone();
        }

        if (hasBrightnessContrastChanged(brightness, contrast) || hasSaturationChanged(saturation)) {

            Mat updatedWork = null;
            if (hasBrightnessContrastChanged(brightness, contrast)) {
                updatedWork = DScanner.contrastAndBrighten(work, contrast, brightness);
            }

            if (hasSaturationChanged(saturation)) {
                Mat saturated = DScanner.saturateImage(updatedWork != null ? updatedWork : work, mImgType, saturation);
                if (updatedWork != null)
                    updatedWork.release();
                updatedWork = saturated;
            }
            // At least one step ran, so updatedWork is non-null and replaces work.
            work.release();
            work = updatedWork;

        }

        return work;
    }

    // Top Left -> Top-Right
    // Top-Right -> Bottom-Right
    // Bottom-Right -> Bottom Left
    // Bottom Left -> Top Left
    private void rotateQuadBy90(List<Point> polyPoints, int imgWidth, int imgHeight) {
        // Clockwise quarter turn: on a 400x300 image, rotated width is 300, so (10,20) transposes
        // to (20,10) and flips to (280,10).
        transposeQuad(polyPoints);
        flipQuad(polyPoints, 1, imgWidth, imgHeight);
    }

    private Mat rotateImageForOrienation(Mat original, int orientation) {
        // Portrait normal turns 90 degrees, landscape reverse 180, portrait reverse 270; landscape
        // normal needs no turn, and an undetermined orientation is treated as portrait normal.
        if (orientation == DSDataHolder.ORIENTATION_PORTRAIT_NORMAL) {
            return DScanner.rotate(original, DScanner.Rotation.ROTATE_90);
        } else if (orientation == DSDataHolder.ORIENTATION_LANDSCAPE_REVERSE) {
            return DScanner.rotate(original, DScanner.Rotation.ROTATE_180);
        } else if (orientation == DSDataHolder.ORIENTATION_PORTRAIT_REVERSE) {
            return DScanner.rotate(original, DScanner.Rotation.ROTATE_270);
        } else if (orientation == DSDataHolder.ORIENTATION_LANDSCAPE_NORMAL) {
            // Cloned so mOriginal never shares storage with the caller's Mat.
            return original.clone();
        } else {
            // case for : ORIENTATION_CANNOT_DETERMINE
            return DScanner.rotate(original, DScanner.Rotation.ROTATE_90);
        }

    }

    private void setCropped(Mat newCropped) {
        if (mCropped != null)
            mCropped.release();
        mCropped = newCropped;
    }

    private void setOriginal(Mat newImg) {
        if (mOriginal != null)
            mOriginal.release();
        mOriginal = newImg;
    }

    private void setPrViewBitmap(Bitmap newBitmap) {
        // Recycles the current preview bitmap and clears the field; every call here passes null.
        if (mPrVwBitmap != null)
            mPrVwBitmap.recycle();
        mPrVwBitmap = null;
    }

    // swaps x and y of every corner
    private void transposeQuad(List<Point> polyPoints) {
        for (Point point : polyPoints) {
            double tmp = point.x;
            point.x = point.y;
            point.y = tmp;
        }
    }

    /**
     * Plain value holder for the four settings; the holder copies it on the way in and out.
     */
    public static class ImageProcessedParams {
        public DSCropColorMode mColorMode = DEFAULT_COLOR_MODE;
        public int mBrightness = 50;
        public int mContrast = 50;
        public int mSaturation = 100;

        public ImageProcessedParams(int brightness, int contrast, int saturation, DSCropColorMode colorMode) {
            mBrightness = brightness;
            mContrast = contrast;
            mSaturation = saturation;
            mColorMode = colorMode;
        }
    }
}
