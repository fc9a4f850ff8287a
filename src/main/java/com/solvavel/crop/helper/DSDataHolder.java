/*
 * Process-wide store for one scanning session, reached through the static instance: the captured
 * DSImageDataHolder pages, single or multi shot mode, the page index the crop screen shows, the
 * target activity name, status bar type and logout callback. Pages are appended in capture order,
 * and that order becomes the page order of the PDF and of the bitmap list. releaseAll frees every
 * page's image memory and returns to single-shot mode for a new session.
 */
package com.solvavel.crop.helper;

import android.graphics.Bitmap;

import com.solvavel.crop.interfaces.LogoutCallBackInterface;

import java.util.ArrayList;
import java.util.List;

public class DSDataHolder {

    /**
     * Created eagerly at class load, so getInstance never returns null and all callers share the
     * same state.
     */
    public static DSDataHolder instance = new DSDataHolder();

    public List<DSImageDataHolder> images = new ArrayList<>();
    public String targetActivity = null;
    public int shotMode = SINGLE_SHOT_MODE;
    public int cropActivityImageIndex;
    public LogoutCallBackInterface logoutCallBackInterface;

    public int statusBarType;
    public static final int STATUSBAR_WITH_LOGOUT = 1;
    public static final int STATUSBAR_WITHOUT_LOGOUT = 2;

    public static final int SINGLE_SHOT_MODE = 1;
    public static final int MULTI_SHOT_MODE = 2;

    // for mOrientation of individual images
    public static final int ORIENTATION_PORTRAIT_NORMAL = 1;
    public static final int ORIENTATION_PORTRAIT_REVERSE = 2;
    public static final int ORIENTATION_LANDSCAPE_NORMAL = 3;
    public static final int ORIENTATION_LANDSCAPE_REVERSE = 4;
    public static final int ORIENTATION_CANNOT_DETERMINE = 5;


    public static DSDataHolder getInstance() {
        return instance;
    }

    public void setStatusBarType(int statusBarType) {
        this.statusBarType = statusBarType;
    }

    public int getStatusBarType() {
        return statusBarType;
    }

    public void addImageData(DSImageDataHolder imgData) {
        images.add(imgData);
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getNumOfImages() - 1.
     */
    public DSImageDataHolder getImageAt(int index) {
        return images.get(index);
    }

    public int getShotMode() {
        return shotMode;
    }

    public void releaseAll() {
        // Each page frees its Mats and preview bitmap now, rather than waiting for finalization,
        // before the list is dropped.
        for (DSImageDataHolder image : images) {
            image.release();
        }
        images.clear();
        shotMode =  SINGLE_SHOT_MODE;
    }

    /**
     * One page per image in list order; an exception stops the loop with the earlier images
     * already in the document.
     */
    public void addAllImagesToPDF(DSPDFDoc pdfDoc) throws Exception {
        for (DSImageDataHolder dsimg : images) {
            dsimg.addToPDFDoc(pdfDoc);
        }
    }

    public String getTargetActivity() {
        return targetActivity;
    }

    public void setTargetActivity(String targetActivity) {
        this.targetActivity = targetActivity;
    }

    public void setShotMode(int shotMode) {
        this.shotMode = shotMode;
        // A single-shot session holds one page, so the crop screen index is reset to 0.
        if(shotMode  ==  SINGLE_SHOT_MODE)
            setCropActivityImageIndex(0);
    }

    public void setCropActivityImageIndex(int imgIndex) {
        cropActivityImageIndex = imgIndex;
    }

    public int getCropActivityImageIndex() {
        return cropActivityImageIndex;
    }

    public int getNumOfImages() {
        return images.size();
    }

    public Bitmap getCroppedImageParamsAppliedBitmap(int index) {
        return images.get(index).getBitmapCroppedImageWithParamaApplied();
    }

    /**
     * Builds a fresh bitmap for each page on every call; every page must already hold a cropped
     * image.
     */
    public List<Bitmap> getCroppedImageParamsAppliedBitmap() {
        List<Bitmap> bitmaps = new ArrayList<>();
        for (DSImageDataHolder dsimg : images) {
            bitmaps.add(dsimg.getBitmapCroppedImageWithParamaApplied());
        }
        return bitmaps;
    }

    public LogoutCallBackInterface getLogoutCallBackInterface() {
        return logoutCallBackInterface;
    }

    public void setLogoutCallBackInterface(LogoutCallBackInterface logoutCallBackInterface) {
        this.logoutCallBackInterface = logoutCallBackInterface;
    }
}
