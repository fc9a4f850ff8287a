/*
 * Lets the user adjust a crop region on one image held in the shared DSDataHolder and crop it.
 * Each onStart picks the single-shot or multi-shot display from the holder. It then runs edge
 * detection for the working image in an AsyncTask behind a non-cancelable progress dialog, and
 * afterwards rebuilds the layout's content with a fresh DSCropView for that index. The buttons
 * rotate the view, widen or reset its bounds, or crop and open DSDisplayCroppedImageActivity.
 * onStop releases the crop view's bitmap, so every return to this screen repeats detection.
 */
package com.solvavel.crop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.crop.R;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.view.DSCropView;

import java.util.List;

import org.opencv.core.Point;

import unnamed.UiHelper;

public class DSCropActivity extends Activity {

    public static final String TAG = "com.solvavel.crop::CropActivity";
    /**
     * Index into the holder's images that detection, display and cropping all use; it stays 0 in
     * single-shot mode and comes from the holder's crop index in multi-shot mode.
     */
    public int mWkngIdx = 0;
    public Button mBtnBack;
    public Button mBtnDone;
    public Button mBtnMaximiseBounds;
    public Button mBtnMinCropBounds;
    public Button mBtnRotate;
    public RelativeLayout mLnrLytImageDispay = null;
    public ProgressDialog mDlgProgress = null;
    public LinearLayout mStatusBarLayout = null;
    public TextView mTxtVwImageCount;
    public DSCropView mCropView = null;
    public DSDataHolder mDHolder = DSDataHolder.instance;
    public AlertDialog mConfirmDialog;
    public DialogInterface.OnClickListener mPositiveButtonListener;
    public DialogInterface.OnClickListener mNegativeButtonListener;


    /**
     * Only releases the current crop view through setCropView; the container still holds that view
     * until displayImage clears it.
     */
    private void cleanUpActivity() {
        setCropView(null);
    }

    /**
     * The dialog is built on first use and reused for later back presses.
     */
    private void confirmBackPressed() {
        if (mConfirmDialog == null) {
            initConfirmDialog();
        }
        mConfirmDialog.show();
    }

    /**
     * Clearing the container and releasing the old view's bitmap before creating the new
     * DSCropView keeps a single crop view alive; it runs from onPostExecute, after detection for
     * mWkngIdx has finished.
     */
    private void displayImage() {
        mLnrLytImageDispay.removeAllViews();
        setCropView(null);
        mCropView = new DSCropView(this, mWkngIdx);
        mLnrLytImageDispay.addView(mCropView);
    }

    /**
     * Starts from the application context and does not finish this activity, so it stays on the
     * back stack; only its crop view bitmap is released.
     */
    private void goToActivity(Class<?> cls) {
        Intent processingIntent = new Intent(getApplicationContext(), cls);
        startActivity(processingIntent);
        setCropView(null);
    }

    private void goToDisplayCroppedImageActivity() {
        goToActivity(DSDisplayCroppedImageActivity.class);
    }

    /**
     * The holder is released first so capture starts over. FLAG_ACTIVITY_CLEAR_TOP reuses an
     * existing DSTakePictureActivity in the task and closes the activities above it, and finish
     * removes this one.
     */
    private void goToTakePictureActivity() {
        mDHolder.releaseAll();
        Intent intent = new Intent(getApplicationContext(), DSTakePictureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    private void initBackButtonListener() {
        mBtnBack.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_DOWN dims the button to half opacity and ACTION_UP restores it before
                // acting; returning true for both keeps the gesture with this listener.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        mBtnBack.setAlpha(1F);
                        onBackPressed();
                        return true;
                    case MotionEvent.ACTION_DOWN:
                        mBtnBack.setAlpha(0.5F);
                        return true;
                }
                return false;
            }
        });
    }

    private void initConfirmDialog() {
        mConfirmDialog = new AlertDialog.Builder(
                this, R.style.DialogTheme).create();
        // Clears the dialog window's background so that only the DialogTheme styling shows.
        mConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mConfirmDialog.setMessage("Are you sure you want to go back?");
        mConfirmDialog.setCancelable(true);
        mPositiveButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                goToTakePictureActivity();
            }
        };
        // No only restores the back button's opacity; the dialog closes itself after either
        // button.
        mNegativeButtonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mBtnBack.setAlpha(1F);
            }
        };
        mConfirmDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", mPositiveButtonListener);
        mConfirmDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", mNegativeButtonListener);
    }

    private void initCropDoneListener() {
        mBtnDone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        mBtnDone.setAlpha(1F);
                        crop();
                        return true;
                    case MotionEvent.ACTION_DOWN:
                        mBtnDone.setAlpha(0.5F);
                        return true;
                }
                return false;
            }
        });
    }

    private void initMaximiseBoundsButtonListener() {
        mBtnMaximiseBounds.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        mBtnMaximiseBounds.setAlpha(1F);
                        mCropView.maximiseFlexiQuadBounds();
                        return true;
                    case MotionEvent.ACTION_DOWN:
                        mBtnMaximiseBounds.setAlpha(0.5F);
                        return true;
                }
                return false;
            }
        });
    }

    private void initMinimizeBoundsButtonListener() {
        mBtnMinCropBounds.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        mBtnMinCropBounds.setAlpha(1F);
                        mCropView.resetToDetectedPoins();
                        return true;
                    case MotionEvent.ACTION_DOWN:
                        mBtnMinCropBounds.setAlpha(0.5F);
                        return true;
                }
                return false;
            }
        });
    }

    private void initRotateButtonListener() {
        mBtnRotate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        mBtnRotate.setAlpha(1F);
                        mCropView.rotate();
                        return true;
                    case MotionEvent.ACTION_DOWN:
                        mBtnRotate.setAlpha(0.5F);
                        return true;
                }
                return false;
            }
        });
    }

    private void initializeMultiShotView() {
        // Example: with a holder crop index of 2, mWkngIdx becomes 2 and the counter shows 3,
        // because the display is one-based.
        mWkngIdx = mDHolder.getCropActivityImageIndex();
        setCurrentImageNumber(mWkngIdx + 1);
        mTxtVwImageCount.setVisibility(View.VISIBLE);
    }

    private void setCropView(DSCropView cropView) {
        if (mCropView != null) {
            mCropView.releaseBitmap();
        }
        mCropView = cropView;
    }

    private void setCurrentImageNumber(int imageNumber) {
        // Appending to "" turns the number into text; setText with a bare int would be read as a
        // string resource id.
        mTxtVwImageCount.setText("" + imageNumber);
    }

    @SuppressLint("NewApi")
    public void crop() {
        // A null list means the view has no usable selection; nothing is cropped and a toast is
        // shown instead.
        List<Point> cropPoints = mCropView.getSelectedCropPoints();
        if (cropPoints != null) {
            // Stores the crop on the holder's image at the working index before the next screen
            // opens and reads it.
            mDHolder.getImageAt(mWkngIdx).cropImage(cropPoints);
            goToActivity(DSDisplayCroppedImageActivity.class);
        } else {
            Toast.makeText(this, "Cant crop", Toast.LENGTH_LONG).show();
        }
    }


    public void cropLogout(View view) {
        mDHolder.releaseAll();
        mDHolder.getLogoutCallBackInterface().cropAARlogout(this);
    }


    public void detectDocEdgesInBackground() {
        new AsyncTask<Integer, Integer, Boolean>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                mDlgProgress.show();
            }

            @Override
            public Boolean doInBackground(Integer... params) {
                // Stays false if detectDocEdges throws; the exception is caught so onPostExecute
                // still runs and dismisses the dialog.
                boolean result = false;
                try {
                    // execute passes mWkngIdx, so n normally equals it; the field is read directly
                    // only if no parameter is supplied.
                    int n = mWkngIdx;
                    if (params.length > 0) {
                        n = params[0];
                    }
                    mDHolder.getImageAt(n).detectDocEdges();
                    // Asks the runtime for a garbage collection after detection; the runtime may
                    // ignore the request.
                    System.gc();
                    result = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return result;
            }

            @Override
            public void onPostExecute(Boolean result) {
                super.onPostExecute(result);
                mDlgProgress.dismiss();
                // The crop view is rebuilt whether or not detection succeeded; a failure only adds
                // the toast.
                displayImage();
                if (!result) {
                    UiHelper.showToast(DSCropActivity.this, "Could not detect Doc edges", Toast.LENGTH_LONG);
                }
            }

        }.execute(new Integer[]{mWkngIdx});
    }

    public void initializeListeners() {
        initBackButtonListener();
        initRotateButtonListener();
        initMaximiseBoundsButtonListener();
        initMinimizeBoundsButtonListener();
        initCropDoneListener();
    }

    public void initializeSingleShotView() {
        mTxtVwImageCount.setVisibility(View.INVISIBLE);
    }

    public void initializeViews() {
        mTxtVwImageCount = findViewById(R.id.imageCount);
        mLnrLytImageDispay = findViewById(R.id.resize);
        mBtnBack = findViewById(R.id.cropActivityBackButton);
        mBtnMaximiseBounds = findViewById(R.id.cropActivityMaxButton);
        mBtnMinCropBounds = findViewById(R.id.cropActivityMinButton);
        mBtnDone = findViewById(R.id.cropActivityDoneButton);
        mBtnRotate = findViewById(R.id.cropActivityRotateButton);
        mStatusBarLayout = findViewById(R.id.topBar);

        View statusBar;
        if (mDHolder.getStatusBarType() == DSDataHolder.STATUSBAR_WITHOUT_LOGOUT) {
            statusBar = getLayoutInflater().inflate(R.layout.cropstatusbar_registration, mStatusBarLayout, false);
        } else {
            statusBar = getLayoutInflater().inflate(R.layout.cropstatusbar, mStatusBarLayout, false);
        }
        mStatusBarLayout.addView(statusBar);

        // Non-cancelable so Back cannot dismiss it while detection runs; it is shown in
        // onPreExecute and dismissed in onPostExecute.
        final ProgressDialog progressDialog = new ProgressDialog(this, R.style.DialogTheme);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setTitle("Processing image...");
        progressDialog.setMessage("Detecting edges...");
        progressDialog.setCancelable(false);
        mDlgProgress = progressDialog;
    }

    @Override
    public void onBackPressed() {
        // in multi-shot mode, step back to the previous image before leaving
        if (mDHolder.getShotMode() == DSDataHolder.MULTI_SHOT_MODE && mWkngIdx > 0) {
            // Example: in multi-shot mode at index 2, the index drops to 1, is stored in the
            // holder, and DSDisplayCroppedImageActivity opens. At index 0, or in single-shot mode,
            // the confirmation dialog is shown instead.
            --mWkngIdx;
            mDHolder.setCropActivityImageIndex(mWkngIdx);
            goToActivity(DSDisplayCroppedImageActivity.class);
        } else {
            confirmBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.display_captured_image);
        // Assigns the same shared instance the field initializer already holds.
        mDHolder = DSDataHolder.instance;
        initializeViews();
        initializeListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The shot mode is read again on every start. Single-shot hides the image counter and
        // keeps mWkngIdx; multi-shot reloads the index from the holder before detection runs for
        // it.
        mDHolder = DSDataHolder.instance;
        if (mDHolder.getShotMode() == DSDataHolder.SINGLE_SHOT_MODE) {
            initializeSingleShotView();
        } else {
            initializeMultiShotView();
        }
        detectDocEdgesInBackground();
    }

    @Override
    public void onStop() {
        // Releasing here leaves no bitmap while the activity is stopped; the next onStart runs
        // detection and builds a new view.
        cleanUpActivity();
        super.onStop();
    }

}
