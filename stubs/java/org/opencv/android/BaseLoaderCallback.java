/*
 * Stand-in for OpenCV for Android's org.opencv.android.BaseLoaderCallback (the Android OpenCV SDK
 * is not served by any registry). Only the members that the app calls. As in OpenCV, a status
 * other than SUCCESS means OpenCV can't be used, and the activity that asked is finished.
 */
package org.opencv.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    private static final String TAG = "OpenCVLoader/BaseLoaderCallback";

    protected Context mAppContext;

    public BaseLoaderCallback(Context AppContext) {
        mAppContext = AppContext;
    }

    @Override
    public void onManagerConnected(int status) {
        if (status == SUCCESS) {
            return;
        }
        Log.e(TAG, "OpenCV loading failed, status " + status);
        if (mAppContext instanceof Activity) {
            ((Activity) mAppContext).finish();
        }
    }
}
