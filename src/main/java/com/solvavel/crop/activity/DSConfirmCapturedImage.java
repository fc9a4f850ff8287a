/*
 * Shows image 0 from the shared DSDataHolder so the user can accept or discard it before cropping.
 * onCreate sets the layout, inflates one of two status bars depending on the holder's status bar
 * type, and wires the two touch listeners. onResume then loads the preview bitmap each time the
 * screen comes to the foreground. Done confirms image 0 and opens DSCropActivity, while Cancel
 * releases the holder and closes. Both buttons dim while pressed and act when the finger lifts.
 */
package com.solvavel.crop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solvavel.crop.R;
import com.solvavel.crop.helper.DSDataHolder;

public class DSConfirmCapturedImage extends Activity {

    public static final String TAG = "Camera Activity";
    public int mCurrentShotMode = DSDataHolder.SINGLE_SHOT_MODE;
    public Button mBtnDone;
    public Button mBtnCancel;
    public ImageView mImgView;
    /**
     * Refers to the shared holder instance; this screen reads the image and the status bar type
     * from it, not from Intent extras.
     */
    public DSDataHolder mDHolder = DSDataHolder.instance;
    public LinearLayout mStatusBarLayout;


    /**
     * Releases everything in the holder before finishing, so the discarded capture is not handed
     * on; the user returns to whatever activity lies beneath.
     */
    private void performCancelAction() {
        mDHolder.releaseAll();
        finish();
    }

    private void initCancelButtonListener() {
        mBtnCancel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true for ACTION_DOWN consumes the gesture so this listener also
                // receives the matching ACTION_UP; any other action returns false and leaves the
                // alpha as it is.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        mBtnCancel.setAlpha(1F);
                        performCancelAction();
                        return true;
                    case MotionEvent.ACTION_DOWN:
                        mBtnCancel.setAlpha(0.5F);
                        return true;
                }
                return false;
            }
        });
    }

    private void initPhotoConfirmationAndDoneButtonListener() {
        mBtnDone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        // Image 0 is confirmed before the crop screen opens, and this activity
                        // finishes so Back from cropping does not land here again.
                        mDHolder.getImageAt(0).confirmImage();
                        mBtnDone.setAlpha(1F);
                        Intent reviewIntent = new Intent(DSConfirmCapturedImage.this, DSCropActivity.class);
                        startActivity(reviewIntent);
                        finish();
                        return true;
                    case MotionEvent.ACTION_DOWN:
                        mBtnDone.setAlpha(0.5F);
                        return true;
                }
                return false;
            }
        });
    }

    private void initializeButtonsAndViews() {
        mImgView = findViewById(R.id.previewImageView);
        mBtnDone = findViewById(R.id.cameraDoneButton);
        mBtnCancel = findViewById(R.id.controlBarCancelButton);
        mStatusBarLayout = findViewById(R.id.topBar);

        View statusBar;
        // Only STATUSBAR_WITHOUT_LOGOUT selects the registration layout; every other type gets the
        // default flipped bar. Passing false for attachToRoot lets addView below attach it exactly
        // once.
        if (mDHolder.getStatusBarType() == DSDataHolder.STATUSBAR_WITHOUT_LOGOUT) {
            statusBar = getLayoutInflater().inflate(R.layout.cropstatusbar_flipped_registration, mStatusBarLayout, false);
        } else {
            statusBar = getLayoutInflater().inflate(R.layout.cropstatusbar_flipped, mStatusBarLayout, false);
        }
        mStatusBarLayout.addView(statusBar);
    }

    /**
     * Public with a single View parameter, the shape of an onClick handler named in a layout; the
     * holder is released before this activity is passed to the logout callback.
     */
    public void cropLogout(View view) {
        mDHolder.releaseAll();
        mDHolder.getLogoutCallBackInterface().cropAARlogout(this);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.preview_captured_image);
        initializeButtonsAndViews();
        initCancelButtonListener();
        initPhotoConfirmationAndDoneButtonListener();//goes to crop
    }

    @Override
    public void onResume() {
        super.onResume();
            // Runs after onCreate and on every return to the foreground, so the preview is
            // reloaded each time; it expects the holder to contain an image at index 0.
            mImgView.setImageBitmap(mDHolder.getImageAt(0).getPreviewImageBitmap());
    }

}
