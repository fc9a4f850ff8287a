/*
 * Stand-in for OpenCV for Android's org.opencv.android.LoaderCallbackInterface (the Android
 * OpenCV SDK is not served by any registry; the desktop org.openpnp:opencv build is, without the
 * org.opencv.android package). Only the members that the app calls.
 */
package org.opencv.android;

public interface LoaderCallbackInterface {
    /** OpenCV initialization finished successfully. */
    int SUCCESS = 0;
    /** OpenCV library initialization has failed. */
    int INIT_FAILED = 0xff;

    void onManagerConnected(int status);
}
