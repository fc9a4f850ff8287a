/*
 * Shows one cropped page from the shared DSDataHolder and lets the user pick a color mode, tune
 * contrast, brightness and saturation in a slider dialog, rotate the view, delete the session or
 * confirm. onResume copies the page at the holder's crop index, replays its stored color mode and
 * slider values, and renders the result. Each slider change reprocesses the color-mode image and
 * redraws. Three Mats form a chain: the original copy, the color-mode result the sliders start
 * from, and the adjusted image shown, which is converted into one reused Bitmap. Confirming writes
 * the settings and rotation back to the holder and moves to the next page or to
 * DSStackImageActivity, while back, stop and leaving for another screen release the images.
 */
package com.solvavel.crop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.solvavel.crop.R;
import com.solvavel.crop.dscan.DScanner;
import com.solvavel.crop.dscan.SrcImageType;
import com.solvavel.crop.helper.DSCropColorMode;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSImageDataHolder;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

public class DSDisplayCroppedImageActivity extends Activity {

	public final static String TAG = "com.solvavel.crop::DisplayCroppedImageActivity";
	public final static int DEFAULT_CONTRAST = 50;
	public final static int DEFAULT_BRIGHNESS = 50;
	public final static int DEFAULT_SATURATION = 100;
	public final static DSCropColorMode DEFAULT_COLOR_MODE = DSCropColorMode.ORIGINAL;

	/**
	 * Private deep copy of the holder's cropped page; the color-mode methods derive from it, and
	 * it is released when a new page is loaded or the screen is torn down.
	 */
	public Mat mMatOriginal;
	/**
	 * Color-mode result that every slider change starts from, so adjustments never compound; kept
	 * as a separate clone because mMatToDisplay is released and replaced on each change.
	 */
	public Mat mMatForWaveParams;
	/**
	 * Image currently shown; each color-mode choice and slider change replaces it and releases the
	 * old one.
	 */
	public Mat mMatToDisplay;
	/**
	 * Reused across redraws while the Mat width stays the same, see updateBitMapToDisplay.
	 */
	public Bitmap mBitMapToDisplay;
	/**
	 * Quarter turns applied to the view only, not to the pixels; the count is stored with the
	 * page's settings on confirm, e.g. three taps give 270 degrees.
	 */
	public int mRotationCount = 0;
	public LinearLayout mLLytGreyBtn;
	public LinearLayout mLLytAutoBtn;
	public LinearLayout mLLytOriginalBtn;
	public Button mBtnAuto;
	public Button mBtnOrij;
	public Button mBtnGrey;
	public Button mBtnBack;
	public Button mBtnRotate;
	public Button mBtnDelete;
	public Button mBtnDone;
	public ToggleButton mTglBtnWave;
	public TextView mTxtVwImageCount;
	/**
	 * Index of the page being edited, read from the holder's crop index in onResume.
	 */
	public int mWkngIdx;
	public SeekBar mSeekBarContrast;
	public SeekBar mSeekBarBrightness;
	public SeekBar mSeekBarSaturation;
	public Dialog mWaveParamDialog;
	public ImageView mImgVwDisplay;
	/**
	 * Holds the defaults until onResume replaces it with the page's stored settings; the slider
	 * listeners write straight into this object.
	 */
	public DSImageDataHolder.ImageProcessedParams mWaveParams = new DSImageDataHolder.ImageProcessedParams(DEFAULT_CONTRAST, DEFAULT_BRIGHNESS, DEFAULT_SATURATION, DEFAULT_COLOR_MODE);
	public AlertDialog mConfirmDialog;
	public DialogInterface.OnClickListener mPositiveButtonListener;
	public DialogInterface.OnClickListener mNegativeButtonListener;
	public DSDataHolder mDholder = DSDataHolder.instance;
	public LinearLayout mStatusBarLayout;

	private void cleanBitmap() {
		if (mBitMapToDisplay != null) {
			mBitMapToDisplay.recycle();
		}
		mBitMapToDisplay = null;
	}

	private void cleanMatForWaveParams() {
		if (mMatForWaveParams != null) {
			mMatForWaveParams.release();
		}
		mMatForWaveParams = null;
	}

	private void cleanMatToDisplay() {
		if (mMatToDisplay != null) {
			mMatToDisplay.release();
		}
		mMatToDisplay = null;
	}

	private void cleanOriginal() {
		if (mMatOriginal != null) {
			mMatOriginal.release();
		}
		mMatOriginal = null;
	}

	/**
	 * Shared teardown for back, stop and goToActivity: resets view rotation and slider values and
	 * frees all image memory; onResume rebuilds everything from the holder.
	 */
	private void cleanUpActivity() {
		mRotationCount = 0;
		mImgVwDisplay.setRotation(0);
		resetWaveParams();
		cleanAllImages();
	}

	/**
	 * Scales by densityDpi over the 160 dpi baseline, e.g. 10 dp at 480 dpi is 10 * 3 = 30 px.
	 */
	private int dpToPx(int dp) {
		return (Math.round(dp * ((float) getApplicationContext().getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT)));
	}

	/**
	 * Always starts from the color-mode base, never from the previous output, so moving a slider
	 * back restores the earlier look. The intermediate is released only when it is neither the
	 * result nor the base, so neither the returned Mat nor mMatForWaveParams is freed here; the
	 * caller owns the result.
	 */
	private Mat applyWaveParams() {
		Mat m1 = DScanner.contrastAndBrighten(mMatForWaveParams, mWaveParams.mContrast, mWaveParams.mBrightness);
		Mat m2 = DScanner.saturateImage(m1, SrcImageType.RGBA, mWaveParams.mSaturation);
		if (m2 != m1 && m1 != mMatForWaveParams) {
			m1.release();
		}
		return m2;
	}

	private Bitmap getBitMapToDisplay() {
		return mBitMapToDisplay;
	}

	/**
	 * setOriginal stores a deep copy, so releases in this activity leave the holder's Mat intact.
	 */
	private void getImageFromHolder() {
		mWkngIdx = mDholder.getCropActivityImageIndex();
		setOriginal(mDholder.getImageAt(mWkngIdx).getCropped());
	}

	private void getImageParamsFromHolder() {
		mWaveParams = mDholder.getImageAt(mWkngIdx).getImageProcParams();
	}

	private Mat getMatForWaveParams() {
		return mMatForWaveParams;
	}

	private Mat getMatToDisplay() {
		return mMatToDisplay;
	}

	/**
	 * Requires mMatToDisplay to be set; the deep copy lets the slider base and the shown image be
	 * released independently.
	 */
	private Mat getMatToDisplayClone() {
		return mMatToDisplay.clone();
	}

	private Mat getOriginal() {
		return mMatOriginal;
	}

	private Mat getOriginalClone() {
		if (mMatOriginal != null) {
			return mMatOriginal.clone();
		}
		else {
			return null;
		}
	}

	/**
	 * This activity is not finished, so returning to it runs onResume again and reloads from the
	 * holder.
	 */
	private void goToActivity(Class<?> activity) {
		startActivity(new Intent(getApplicationContext(), activity));
		cleanUpActivity();
	}

	private void goToCropActivity() {
		onBackPressed();
	}

	private void goToStackImageActivity() {
		goToActivity(DSStackImageActivity.class);
	}

	/**
	 * Delete path: drops all session data, then returns to DSTakePictureActivity with CLEAR_TOP so
	 * the activities above it in the task are closed, and finishes this one.
	 */
	private void goToTakePictureActivity() {
		mDholder.releaseAll();// Clean data of previous session
		Intent intent = new Intent(getApplicationContext(), DSTakePictureActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
	}

	private void initBackButtonListener() {
		// Consuming ACTION_DOWN is what makes the view receive the matching ACTION_UP; the button
		// dims while pressed and acts on release.
		mBtnBack.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						mBtnBack.setAlpha(0.5f);
						return true;

					case MotionEvent.ACTION_UP:
						mBtnBack.setAlpha(1f);
						back(v);
						return true;
				}
				return false;
			}
		});
	}

	/**
	 * Built once and reused. Yes deletes the whole session, and No restores the delete button's
	 * opacity that the click dimmed.
	 */
	private void initConfirmDialog() {
		mConfirmDialog = new AlertDialog.Builder(this, R.style.DialogTheme).create();
		mConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mConfirmDialog.setMessage("Are you sure you want to delete?");
		mConfirmDialog.setCancelable(true);

		mPositiveButtonListener = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				goToTakePictureActivity();
			}
		};

		mNegativeButtonListener = new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				mBtnDelete.setAlpha(1f);
				dialog.dismiss();
			}
		};

		mConfirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", mPositiveButtonListener);
		mConfirmDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "No", mNegativeButtonListener);

	}

	private void initDeleteButtonListener() {
		// Builds the dialog before the click listener can reference it.
		if (mConfirmDialog == null) {
			initConfirmDialog();
		}
		mBtnDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				mBtnDelete.setAlpha(0.5f);
				mConfirmDialog.show();
			}
		});
	}

	private void initDoneButtonListener() {
		mBtnDone.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						mBtnDone.setAlpha(0.5f);
						return true;

					case MotionEvent.ACTION_UP:
						mBtnDone.setAlpha(1f);
						doneColorCorrection();
						return true;
				}
				return false;
			}
		});
	}

	private void initRotateButtonListener() {
		mBtnRotate.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
					case MotionEvent.ACTION_DOWN:
						mBtnRotate.setAlpha(0.5f);
						return true;

					case MotionEvent.ACTION_UP:
						mBtnRotate.setAlpha(1f);
						// The count is not wrapped, so five taps give 450 degrees, which looks the
						// same as 90.
						mRotationCount++;
						mImgVwDisplay.setRotation(mRotationCount * 90);
						return true;
				}
				return false;
			}
		});
	}

	/**
	 * Anchors the dialog to the bottom edge without dimming the screen; with BOTTOM gravity lp.y
	 * is an offset up from the bottom edge.
	 */
	private void initWaveDialogWindowParams(Window window) {

		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
		lp.gravity = Gravity.BOTTOM;

		LinearLayout mControlBarLayout = (LinearLayout) findViewById(R.id.controlbarDisplayLayout);
		lp.x = 0;
		// place the dialog 10 dp above the control bar
		lp.y = mControlBarLayout.getHeight() + dpToPx(10);

		window.setAttributes(lp);
		window.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

	}

	/**
	 * Unchecking the toggle on dismiss keeps it in step with the dialog however the dialog closes.
	 */
	private void initWaveParamDialog() {
		mWaveParamDialog = new Dialog(this, R.style.DialogTheme);
		mWaveParamDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mWaveParamDialog.setContentView(R.layout.progress_dialog);
		initWaveDialogWindowParams(mWaveParamDialog.getWindow());
		initWaveParamDialogSeekBarListeners();
		mWaveParamDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

			@Override
			public void onDismiss(DialogInterface dialog) {
				mTglBtnWave.setChecked(false);
			}
		});
	}

	private void initWaveParamDialogSeekBarListeners() {
		mSeekBarContrast = (SeekBar) mWaveParamDialog.findViewById(R.id.contrastSeekBar);
		mSeekBarBrightness = (SeekBar) mWaveParamDialog.findViewById(R.id.brightnessSeekBar);
		mSeekBarSaturation = (SeekBar) mWaveParamDialog.findViewById(R.id.saturationSeekBar);
		// Defaults are set before the listeners are attached, so no image processing runs while
		// the dialog is being built.
		mSeekBarContrast.setProgress(DEFAULT_CONTRAST);
		mSeekBarBrightness.setProgress(DEFAULT_BRIGHNESS);
		mSeekBarSaturation.setProgress(DEFAULT_SATURATION);
		mSeekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar bar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar bar) {
			}

			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				// Runs for user drags and for setProgress calls alike, since fromUser is ignored:
				// store the value, rebuild from the base, swap it in and redraw.
				mWaveParams.mBrightness = progress;
				Mat m2 = applyWaveParams();
				setMatToDisplay(m2);
				updateDisplay(mMatToDisplay);
			}
		});
		mSeekBarContrast.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar bar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar bar) {
			}

			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				// Same flow as brightness: store, reprocess from the base, replace the shown Mat
				// and redraw.
				mWaveParams.mContrast = progress;
				Mat m2 = applyWaveParams();
				setMatToDisplay(m2);
				updateDisplay(mMatToDisplay);
			}
		});
		mSeekBarSaturation.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
				mWaveParams.mSaturation = progress;
				Mat m2 = applyWaveParams();
				setMatToDisplay(m2);
				updateDisplay(mMatToDisplay);
			}

			@Override
			public void onStartTrackingTouch(SeekBar bar) {
			}

			@Override
			public void onStopTrackingTouch(SeekBar bar) {
			}
		});
	}

	/**
	 * Needs the views from initializeViews and the seek bars from initWaveParamDialog, so onCreate
	 * calls it after both.
	 */
	private void initializeListeners() {
		initBackButtonListener();
		initRotateButtonListener();
		initDeleteButtonListener();
		initDoneButtonListener();
		mTglBtnWave.setOnClickListener(mWaveParamButtonListener);
	}

	private void initializeViews() {
		mLLytGreyBtn = (LinearLayout) findViewById(R.id.bAndWButtonLayout);
		mLLytAutoBtn = (LinearLayout) findViewById(R.id.autoButtonLayout);
		mLLytOriginalBtn = (LinearLayout) findViewById(R.id.originalButtonLayout);
		mBtnAuto = (Button) findViewById(R.id.button1);
		mBtnOrij = (Button) findViewById(R.id.button2);
		mBtnGrey = (Button) findViewById(R.id.button3);
		mBtnBack = (Button) findViewById(R.id.backButton);
		mBtnRotate = (Button) findViewById(R.id.rotateButton);
		mTglBtnWave = (ToggleButton) findViewById(R.id.displayDialogButton);
		mBtnDelete = (Button) findViewById(R.id.deleteDisplayCrop);
		mBtnDone = (Button) findViewById(R.id.croppedImageDoneButton);
		mTxtVwImageCount = (TextView) findViewById(R.id.imageCount);
		mImgVwDisplay = (ImageView) findViewById(R.id.croppedImageView);
		// single page shot mode
		if (mDholder.getShotMode() == DSDataHolder.SINGLE_SHOT_MODE) {
			mTxtVwImageCount.setVisibility(View.INVISIBLE);
		}
		mStatusBarLayout = (LinearLayout) findViewById(R.id.topBar);
		View statusbarView;
		// registration status bar
		if (mDholder.getStatusBarType() == DSDataHolder.STATUSBAR_WITHOUT_LOGOUT) {
			statusbarView = getLayoutInflater().inflate(R.layout.cropstatusbar_registration, mStatusBarLayout, false);
		}
		else {
			statusbarView = getLayoutInflater().inflate(R.layout.cropstatusbar, mStatusBarLayout, false);
		}
		mStatusBarLayout.addView(statusbarView);
	}

	/**
	 * Leaves mColorMode alone; the color-mode methods set it right after calling this.
	 */
	private void resetWaveParams() {
		mWaveParams.mContrast = DEFAULT_CONTRAST;
		mWaveParams.mBrightness = DEFAULT_BRIGHNESS;
		mWaveParams.mSaturation = DEFAULT_SATURATION;
	}

	private void setMatForWaveParams(Mat mat) {
		cleanMatForWaveParams();
		mMatForWaveParams = mat;
	}

	/**
	 * Takes ownership of mat and releases the Mat it replaces.
	 */
	private void setMatToDisplay(Mat mat) {
		cleanMatToDisplay();
		mMatToDisplay = mat;
	}

	/**
	 * A null input leaves no original loaded, since the old one is released first.
	 */
	private void setOriginal(Mat original) {
		cleanOriginal();
		if (original != null) {
			mMatOriginal = original.clone();
		}
	}

	private void toggleLayoutColors(LinearLayout onClikedLayout, LinearLayout otherLayoutA, LinearLayout otherLayoutB) {
		onClikedLayout.setBackgroundColor(this.getResources().getColor(R.color.grey));
		otherLayoutA.setBackgroundColor(this.getResources().getColor(R.color.white));
		otherLayoutB.setBackgroundColor(this.getResources().getColor(R.color.white));
	}

	/**
	 * Keeps the existing Bitmap while its width matches the Mat and recycles it otherwise. A new
	 * Bitmap takes mMatOriginal's dimensions, so the displayed Mat must match them for matToBitmap
	 * to fill it.
	 */
	private void updateBitMapToDisplay(Mat mat) {

		if (null != mBitMapToDisplay) {
			if (mBitMapToDisplay.getWidth() != mat.width()) {
				cleanBitmap();
			}
		}

		if (mBitMapToDisplay == null) {
			mBitMapToDisplay = Bitmap.createBitmap(mMatOriginal.width(), mMatOriginal.height(), Bitmap.Config.ARGB_8888);
		}

		Utils.matToBitmap(mat, mBitMapToDisplay, false);
	}

	/**
	 * Detaches the Bitmap from the view before it is rewritten or recycled, then attaches it again
	 * and forces a redraw.
	 */
	private void updateDisplay(Mat mat) {
		mImgVwDisplay.setImageBitmap(null); // clean
		mImgVwDisplay.setScaleType(ImageView.ScaleType.FIT_CENTER);
		updateBitMapToDisplay(mat);
		mImgVwDisplay.setImageBitmap(mBitMapToDisplay);
		mImgVwDisplay.invalidate();
	}

	/**
	 * Pattern shared with grey and originalColor: derive a fresh image from the original, show it,
	 * keep a clone as the slider base, and reset slider values so they apply to the new base. The
	 * recorded mode is what doneColorCorrection saves.
	 */
	public void autoColor(View view) {
		toggleLayoutColors(mLLytAutoBtn, mLLytOriginalBtn, mLLytGreyBtn);
		Mat orij = DScanner.autoColor(mMatOriginal);
		cleanMatToDisplay();
		mMatToDisplay = orij;
		Mat matForParams = getMatToDisplayClone();
		cleanMatForWaveParams();
		mMatForWaveParams = matForParams;
		updateDisplay(mMatToDisplay);
		resetWaveParams();
		mWaveParams.mColorMode = DSCropColorMode.AUTO;
	}

	public void back(View view) {
		onBackPressed();
	}

	/**
	 * The ImageView is cleared before the Bitmap is recycled, so it never draws a recycled Bitmap.
	 */
	public void cleanAllImages() {
		cleanOriginal();
		cleanMatToDisplay();
		mImgVwDisplay.setImageBitmap(null);
		cleanBitmap();
		cleanMatForWaveParams();
	}

	/**
	 * Clears session data before handing control to the holder's logout callback.
	 */
	public void cropLogout(View view) {
		mDholder.releaseAll();
		mDholder.getLogoutCallBackInterface().cropAARlogout(this);
	}

	/**
	 * Saves this page's mode, slider values and rotation into the holder. In multi-shot mode with
	 * pages left, it advances the holder's crop index and goes back. For example, with 3 pages
	 * index 1 moves to 2, but at index 2 the test 3 < 3 fails and the stack screen opens.
	 */
	public void doneColorCorrection() {
		mDholder.getImageAt(mWkngIdx).setProcessedImageParams(mWaveParams, mRotationCount);
		// multi page shot mode with more images left to process
		if ((mDholder.getShotMode() == DSDataHolder.MULTI_SHOT_MODE) && (mWkngIdx + 1 < mDholder.getNumOfImages())) {
			mWkngIdx += 1;
			mDholder.setCropActivityImageIndex(mWkngIdx);
			onBackPressed();
		}
		else {
			goToActivity(DSStackImageActivity.class);
		}
	}

	public void grey(View view) {
		toggleLayoutColors(mLLytGreyBtn, mLLytAutoBtn, mLLytOriginalBtn);
		Mat bw = DScanner.blackAndWhite(mMatOriginal, SrcImageType.RGBA);
		cleanMatToDisplay();
		mMatToDisplay = bw;
		Mat matForParams = getMatToDisplayClone();
		cleanMatForWaveParams();
		mMatForWaveParams = matForParams;
		updateDisplay(mMatToDisplay);
		resetWaveParams();
		mWaveParams.mColorMode = DSCropColorMode.GREY;
	}

	@Override
	public void onBackPressed() {
		// Cleanup runs before the default back handling finishes the activity.
		cleanUpActivity();
		super.onBackPressed();
	}

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display_cropped_image);
		initWaveParamDialog();
		initializeViews();
		initializeListeners();
		mDholder = DSDataHolder.instance;
		// Starts empty, because onResume loads the images; this needs mImgVwDisplay from
		// initializeViews, so it comes last.
		cleanAllImages();
	}

	@Override
	@SuppressLint("NewApi")
	public void onResume() {
		super.onResume();
		try {
			getImageFromHolder();
			getImageParamsFromHolder(); // contrast etc.
			mTxtVwImageCount.setText(String.valueOf(mWkngIdx + 1));
			// autoColor, grey and originalColor each call resetWaveParams, so the stored slider
			// values are kept here and restored after the mode is replayed.
			int savedContrast = mWaveParams.mContrast;
			int savedBrightness = mWaveParams.mBrightness;
			int savedSaturation = mWaveParams.mSaturation;
			switch (mWaveParams.mColorMode) {
				case AUTO:
					mBtnAuto.callOnClick();
					break;
				case GREY:
					mBtnGrey.callOnClick();
					break;
				case ORIGINAL:
					mBtnOrij.callOnClick();
					break;
				default:
					break;
			}
			mWaveParams.mContrast = savedContrast;
			mWaveParams.mBrightness = savedBrightness;
			mWaveParams.mSaturation = savedSaturation;
			// Reapplies the restored values on top of the mode's base so the page shows with its
			// stored settings.
			setMatToDisplay(applyWaveParams());
			updateDisplay(mMatToDisplay);
		}
		catch (Exception e) {
		}
	}

	@Override
	public void onStop() {
		cleanUpActivity();
		super.onStop();
	}

	public void originalColor(View view) {
		toggleLayoutColors(mLLytOriginalBtn, mLLytGreyBtn, mLLytAutoBtn);
		// A clone, so releasing mMatToDisplay later never frees mMatOriginal.
		Mat orj = getOriginalClone();
		cleanMatToDisplay();
		mMatToDisplay = orj;
		Mat matForParams = getMatToDisplayClone();
		cleanMatForWaveParams();
		mMatForWaveParams = matForParams;
		updateDisplay(mMatToDisplay);
		resetWaveParams();
		mWaveParams.mColorMode = DSCropColorMode.ORIGINAL;
	}

	/**
	 * Syncs the sliders to the current values before showing the dialog. setProgress fires
	 * onProgressChanged when a value changes, so this can reprocess the image once per slider.
	 */
	public View.OnClickListener mWaveParamButtonListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			mTglBtnWave.setChecked(true);
			mSeekBarContrast.setProgress(mWaveParams.mContrast);
			mSeekBarBrightness.setProgress(mWaveParams.mBrightness);
			mSeekBarSaturation.setProgress(mWaveParams.mSaturation);
			mWaveParamDialog.show();
		}
	};
}
