/*
 * Stand-in for OpenCV for Android's org.opencv.android.OpenCVLoader (the Android OpenCV SDK is not
 * served by any registry). Only the members that the app calls. The OpenCV classes come from
 * org.openpnp:opencv, whose jar carries the native libraries: initDebug() loads them from the jar
 * (nu.pattern.OpenCV.loadLocally), initAsync() loads them through the shared route
 * (nu.pattern.OpenCV.loadShared), there being no OpenCV Manager app to ask, and reports the result
 * to the callback.
 */
package org.opencv.android;

import android.content.Context;
import android.util.Log;

public class OpenCVLoader {
    private static final String TAG = "OpenCVLoader";

    public static final String OPENCV_VERSION_3_1_0 = "3.1.0";

    public static boolean initDebug() {
        try {
            nu.pattern.OpenCV.loadLocally();
            return true;
        } catch (Throwable e) {
            Log.d(TAG, "OpenCV native library not loaded: " + e);
            return false;
        }
    }

    public static boolean initAsync(String Version, Context AppContext, LoaderCallbackInterface Callback) {
        boolean loaded;
        try {
            nu.pattern.OpenCV.loadShared();
            loaded = true;
        } catch (Throwable e) {
            Log.d(TAG, "OpenCV native library not loaded: " + e);
            loaded = false;
        }
        Callback.onManagerConnected(loaded ? LoaderCallbackInterface.SUCCESS : LoaderCallbackInterface.INIT_FAILED);
        return loaded;
    }
}
