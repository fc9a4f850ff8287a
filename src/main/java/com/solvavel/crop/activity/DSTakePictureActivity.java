/*
 * Runs a camera screen that stores captured photos in the shared DSDataHolder, in one of two
 * modes. In single-shot mode each picture goes straight to DSConfirmCapturedImage; in multi-shot
 * mode pictures pile up with a running count until Done opens DSCropActivity. A shutter press
 * records the current OrientationListener reading, may autofocus first, and then takePhoto fires
 * jpegCallback, which scales and stores the image. The camera is opened in onResume and released
 * in onPause, so mCamera and the listener are only usable between those calls. Cancel discards the
 * batch; Back goes to the activity class named in the launching intent, asking first when
 * multi-shot images exist.
 */
package com.solvavel.crop.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.solvavel.crop.R;
import com.solvavel.crop.helper.DSDataHolder;
import com.solvavel.crop.helper.DSImageDataHolder;
import com.solvavel.crop.interfaces.LogoutCallBackInterface;
import com.solvavel.crop.view.DSPreview;

import java.io.ByteArrayOutputStream;

import org.opencv.android.BaseLoaderCallback;
import org.opencv.android.LoaderCallbackInterface;
import org.opencv.android.OpenCVLoader;

@SuppressLint("WorldReadableFiles")
public class DSTakePictureActivity extends Activity {

	public static final String TAG = "Camera Activity";
	public static final String SINGLE_SHOT = "Singleshot";
	public static final String MULTI_SHOT = "MultiShot";
	/**
	 * Starts as single-shot and is copied into the holder by initDataHolder and by both toggle
	 * methods, so the activity and the holder agree on the mode.
	 */
	public int mCurrentShotMode = DSDataHolder.SINGLE_SHOT_MODE;
	/**
	 * Counts pictures in the current multi-shot batch and is shown in mTxtVwImageCount; it is
	 * reset to 0 whenever the toggles, cancel or initDataHolder release the holder.
	 */
	public int mCurrentPictureCount = 0;
	public DSDataHolder mDHolder = DSDataHolder.instance;
	public AlertDialog mConfirmDialog;
	public TextView mTxtVwImageCount;
	public Button mBtnDone, mBtnCancel, mBtnCameraShutter, mBtnSingleShot,
			mBtnMultiShot;
	public DialogInterface.OnClickListener mPositiveButtonListener,
			mNegativeButtonListener;
	public LinearLayout mStatusBarLayout;
	public Context mContext;
	public OrientationListener mOrientationListner;
	public LogoutCallBackInterface mLogoutCallBackInterface;
	public Camera mCamera;
	public DSPreview mPreview;
	/**
	 * Set by each shutter click and cleared just before takePhoto runs.
	 */
	public boolean isCaptured = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.upload_doc_flipped);
		initDataHolder();
		initCameraView();
		initializeButtonsAndViews();
		initSingleShotMultiShotButtons();
		initCameraButtonListener();
		initCancelButtonListener();
		initPhotoConfirmationAndDoneButtonListener();
	}

	/**
	 * SUCCESS does nothing here; any other status is passed to the base class handling.
	 */
	public BaseLoaderCallback mLoaderCallback = new BaseLoaderCallback(this) {
		@Override
		public void onManagerConnected(int status) {
			switch (status) {
			case LoaderCallbackInterface.SUCCESS: {
				return;
			}
			default: {
				super.onManagerConnected(status);
			}
				break;
			}
		}
	};

	public Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			Bitmap realImage = BitmapFactory.decodeByteArray(data, 0, data.length);
			String dimensions = realImage.getWidth() + " " + realImage.getHeight();
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			realImage.compress(Bitmap.CompressFormat.JPEG, 100, stream);
			// Scales each side to 70%, so a 4000x3000 capture becomes 2800x2100 (4000*0.7 and
			// 3000*0.7, truncated by the int casts).
			double ratio = 0.7;
			Bitmap scaledImage = Bitmap.createScaledBitmap(realImage,
					(int) (realImage.getWidth() * ratio),
					(int) (realImage.getHeight() * ratio), true);
			String dimensionsAfterScaling = scaledImage.getWidth() + " "
					+ scaledImage.getHeight();
			// Stores the image only when the decoded bitmap has nonzero width and height.
			// Single-shot stores it unconfirmed and opens the confirm screen; multi-shot passes
			// autocrop true, marking it confirmed, then bumps the counter and enables Done and
			// Cancel.
			if (realImage.getHeight() != 0 && realImage.getWidth() != 0) {
				if (mCurrentShotMode == DSDataHolder.SINGLE_SHOT_MODE) {
					addToDataHolder(scaledImage, mOrientationListner.getLastOrientation(), false);
					Intent i = new Intent(DSTakePictureActivity.this, DSConfirmCapturedImage.class);
					startActivity(i);
				} else {
					addToDataHolder(scaledImage, mOrientationListner.getLastOrientation(), true);
					mCurrentPictureCount++;
					mTxtVwImageCount.setText("" + mCurrentPictureCount);
					enableButton(mBtnDone);
					enableButton(mBtnCancel);
				}
			}
			// Only multi-shot re-enables the shutter and restarts the preview here, because
			// Camera.takePicture stops the preview; single-shot has already moved to the confirm
			// screen.
			if (mCurrentShotMode == DSDataHolder.MULTI_SHOT_MODE) {
				enableButton(mBtnCameraShutter);
				resetCam();
			}
		}
	};

	/**
	 * The dialog is built on first use and reused afterwards.
	 */
	private void confirmBackPressed() {
		if (mConfirmDialog == null) {
			initConfirmDialog();
		}
		mConfirmDialog.show();
	}

	/**
	 * With alpha false the button is disabled but keeps its normal look; the shutter handler uses
	 * this for the mode button that is not active.
	 */
	private void disableButton(Button b, boolean alpha) {
		if (alpha) {
			b.setAlpha(0.5f);
		}
		b.setEnabled(false);
	}

	private void enableButton(Button b) {
		b.setAlpha(1f);
		b.setEnabled(true);
	}

	/**
	 * When no target was passed, nothing happens and the holder is not released. The name must be
	 * a full class name for Class.forName; if lookup fails, the trace is printed and nothing
	 * starts. Only FLAG_ACTIVITY_CLEAR_TASK is set on the intent.
	 */
	private void goToTargetActivity() {
		try {
			String targetActivity = mDHolder.getTargetActivity();
			if (targetActivity != null) {
				mDHolder.releaseAll();
				Intent i = new Intent(getApplicationContext(),
						Class.forName(targetActivity));
				i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(i);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void initCameraButtonListener() {
		mBtnCameraShutter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				isCaptured = true;
				// Snapshots the live orientation at the moment of the press, so the stored image
				// uses it rather than the reading when the JPEG arrives.
				mOrientationListner.setLastOrientation(mOrientationListner.getOrientation());
				String orientationMessage = "Orientation is : " + mOrientationListner.getLastOrientation();
				disableButton(mBtnCameraShutter, true);
				try{
					// When continuous-picture focus is supported, the photo is taken from
					// autoFocusCallback; otherwise it is taken at once. If any camera call throws,
					// the trace is printed and the shutter stays disabled until cancel or onResume
					// enables it again.
					if (mCamera.getParameters().getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
						mCamera.autoFocus(autoFocusCallback);
				    }else{
				    	if(isCaptured){
							isCaptured = false;
							takePhoto();
				    	}
				    }
				}catch(Exception e){
					e.printStackTrace();
				}
				// The other mode button is disabled without dimming while a capture is in
				// progress.
				if (mCurrentShotMode == DSDataHolder.SINGLE_SHOT_MODE) {
					disableButton(mBtnMultiShot, false);
				} else {
					disableButton(mBtnSingleShot, false);
				}
			}
		});
	}

	/**
	 * DSPreview wraps the layout's SurfaceView and is added to cameraLayout; a camera is attached
	 * to it later, in onResume.
	 */
	private void initCameraView() {
		mPreview = new DSPreview(this, (SurfaceView) findViewById(R.id.cameraView));
		mPreview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        ((FrameLayout) findViewById(R.id.cameraLayout)).addView(mPreview);
        mPreview.setKeepScreenOn(true);
	}
	
	
	 /**
	  * Both branches clear isCaptured and take the photo, so a failed focus still captures.
	  */
	 public Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
	        @Override
	        public void onAutoFocus(boolean success, Camera camera) {
	        	if(isCaptured && success){
	        		isCaptured = false;
	        		takePhoto();
	        	}else{
	        		isCaptured = false;
	        		takePhoto();
	        	}
	        }
	    };

	private void initCancelButtonListener() {
		// Dims on press and acts on release; returning true consumes these events, and any other
		// action returns false.
		mBtnCancel.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mBtnCancel.setAlpha(0.5f);
					return true;
				case MotionEvent.ACTION_UP:
					mBtnCancel.setAlpha(1f);
					performCancelAction();
					return true;
				}
				return false;
			}
		});
	}

	@Override
	public void onBackPressed() {
		// Asks for confirmation only in multi-shot mode with at least one stored image; otherwise
		// it goes to the target and then finishes through the default back handling.
		if ((mCurrentShotMode == DSDataHolder.MULTI_SHOT_MODE) && (mDHolder.getNumOfImages() >= 1)) {
			confirmBackPressed();
		} else {
			goToTargetActivity();
			super.onBackPressed();
		}
	}

	private void initConfirmDialog() {
		mConfirmDialog = new AlertDialog.Builder(DSTakePictureActivity.this, R.style.DialogTheme).create();
		mConfirmDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mConfirmDialog.setMessage("Are you sure you want to go back?");
		mConfirmDialog.setCancelable(true);
		mPositiveButtonListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				goToTargetActivity();
			}
		};
		// The No button has no action of its own; the dialog just closes.
		mNegativeButtonListener = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		};
		mConfirmDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", mPositiveButtonListener);
		mConfirmDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", mNegativeButtonListener);
	}

	/**
	 * Clears images from any earlier session before storing mode and extras. When extras exist,
	 * "statusBarType" must be present, because unboxing a missing value into int throws
	 * NullPointerException.
	 */
	private void initDataHolder() {
		mDHolder.releaseAll();
		mDHolder.setShotMode(mCurrentShotMode);
		if (getIntent().getExtras() != null) {
			String targetActivity = (String) getIntent().getExtras().get(
					"targetActivity");
			mDHolder.setTargetActivity(targetActivity);
			int statusBarType = (Integer) getIntent().getExtras().get(
					"statusBarType");
			// The registration status bar is always used, whatever type was passed
			mDHolder.setStatusBarType(DSDataHolder.STATUSBAR_WITHOUT_LOGOUT);
			// The logout callback arrives as a Serializable extra and is kept in the holder, where
			// cropLogout reads it.
			mLogoutCallBackInterface = (LogoutCallBackInterface) getIntent()
					.getSerializableExtra("logout");
			mDHolder.setLogoutCallBackInterface(mLogoutCallBackInterface);
		}
		mCurrentPictureCount = 0;
	}

	private void initOpenCV() {
		// initDebug tries the bundled OpenCV first. Only if it fails does the async loader start,
		// and the callback is then called directly with SUCCESS, which returns without action.
		if (!OpenCVLoader.initDebug()) {
			OpenCVLoader.initAsync(OpenCVLoader.OPENCV_VERSION_3_1_0, this, mLoaderCallback);
			mLoaderCallback.onManagerConnected(LoaderCallbackInterface.SUCCESS);
		}
	}

	private void initPhotoConfirmationAndDoneButtonListener() {
		mBtnDone.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					mBtnDone.setAlpha(0.5f);
					return true;
				case MotionEvent.ACTION_UP:
					mBtnDone.setAlpha(1f);
					// Done opens the crop screen only when the holder has at least one image;
					// otherwise the release does nothing.
					if (mDHolder.getNumOfImages() != 0) {
						Intent crop = new Intent(DSTakePictureActivity.this, DSCropActivity.class);
						startActivity(crop);
					}
					return true;
				}
				return false;
			}
		});
	}

	/**
	 * Clicking the mode that is already active does nothing, so the toggles, which release the
	 * holder, only run on a real change.
	 */
	private void initSingleShotMultiShotButtons() {
		mBtnSingleShot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCurrentShotMode != DSDataHolder.SINGLE_SHOT_MODE) {
					toggleToSingleShot();
				}
			}
		});
		mBtnMultiShot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mCurrentShotMode != DSDataHolder.MULTI_SHOT_MODE) {
					toggleToMultiShot();
				}
			}
		});
	}

	private void initializeButtonsAndViews() {
		mBtnSingleShot = (Button) findViewById(R.id.singleShot);
		mBtnMultiShot = (Button) findViewById(R.id.multiShot);
		mBtnDone = (Button) findViewById(R.id.cameraDoneButton);
		mBtnCancel = (Button) findViewById(R.id.controlBarCancelButton);
		mBtnCameraShutter = (Button) findViewById(R.id.cameraShutter);
		mTxtVwImageCount = (TextView) findViewById(R.id.imageCount);
		mStatusBarLayout = (LinearLayout) findViewById(R.id.topBar);
		mTxtVwImageCount.setVisibility(View.GONE);
		// The status bar layout depends on the holder's type, so initDataHolder must run before
		// this method, as it does in onCreate.
		mStatusBarLayout.removeAllViews();
		View statusBarLayout;
		int statusBarType = mDHolder.getStatusBarType();
		if (statusBarType == DSDataHolder.STATUSBAR_WITHOUT_LOGOUT) {
			statusBarLayout = getLayoutInflater().inflate(R.layout.cropstatusbar_flipped_registration, mStatusBarLayout, false);
		} else {
			statusBarLayout = getLayoutInflater().inflate(R.layout.cropstatusbar_flipped, mStatusBarLayout, false);
		}
		mStatusBarLayout.addView(statusBarLayout);
	}

	/**
	 * Discards the batch, resets the counter and controls, and restarts the preview, which may
	 * still be stopped after the last takePicture.
	 */
	private void performCancelAction() {
		mDHolder.releaseAll();
		mCurrentPictureCount = 0;
		mTxtVwImageCount.setText("0");
		enableButton(mBtnSingleShot);
		enableButton(mBtnMultiShot);
		enableButton(mBtnCameraShutter);
		disableButton(mBtnCancel, true);
		disableButton(mBtnDone, true);
		resetCam();
	}
	
	/**
	 * Needs a non-null mCamera, which is null after onPause or when opening failed.
	 */
	private void resetCam() {
	    mCamera.startPreview();
	    mPreview.setCamera(mCamera);
	}
	 
	 private void takePhoto(){
		 // Passes only the JPEG callback; no shutter or raw callbacks are used.
		 mCamera.takePicture(null, null, jpegCallback);
	 }

	/**
	 * Switching mode discards any images captured so far.
	 */
	private void toggleToMultiShot() {
		mCurrentShotMode = DSDataHolder.MULTI_SHOT_MODE;
		mCurrentPictureCount = 0;
		mDHolder.releaseAll();
		mDHolder.setShotMode(mCurrentShotMode);
		mBtnMultiShot.setBackgroundResource(R.drawable.multi_shot_active);
		mBtnSingleShot.setBackgroundResource(R.drawable.single_shot);
		mTxtVwImageCount.setVisibility(View.VISIBLE);
		mTxtVwImageCount.setText("" + mCurrentPictureCount);
	}

	private void toggleToSingleShot() {
		mCurrentShotMode = DSDataHolder.SINGLE_SHOT_MODE;
		mCurrentPictureCount = 0;
		mDHolder.releaseAll();
		mDHolder.setShotMode(mCurrentShotMode);
		mTxtVwImageCount.setVisibility(View.GONE);
		mBtnSingleShot.setBackgroundResource(R.drawable.single_shot_active);
		mBtnMultiShot.setBackgroundResource(R.drawable.multi_shot);
	}

	private void addToDataHolder(Bitmap b, int orientation, boolean autocrop) {
		DSImageDataHolder imgHolder = new DSImageDataHolder(b, orientation);
		// With autocrop set, the image is marked confirmed before it is added, so multi-shot
		// images skip the confirm screen.
		if (autocrop) {
			imgHolder.confirmImage();
		}
		mDHolder.addImageData(imgHolder);
	}

	/**
	 * Maps sensor degrees to DSDataHolder orientation constants. mOrientation tracks the live
	 * value and mLastPhotoOrientation holds the value snapshot at the last shutter press; both are
	 * -1 until set.
	 */
	public static class OrientationListener extends OrientationEventListener {

		public int mOrientation = -1;
		public int mLastPhotoOrientation = -1;

		public OrientationListener(Context context) {
			super(context);
		}

		public int getLastOrientation() {
			return mLastPhotoOrientation;
		}

		public int getOrientation() {
			return mOrientation;
		}

		@Override
		public void onOrientationChanged(int orientation) {
			int previousOrientation = mOrientation;
			// A reading of exactly 0 maps to cannot-determine; every other value falls into one of
			// four bands.
			if (orientation == 0) {
				if (mOrientation != DSDataHolder.ORIENTATION_CANNOT_DETERMINE) {
					mOrientation = DSDataHolder.ORIENTATION_CANNOT_DETERMINE;
				}
			} else {
				// The bands are [225,315) landscape normal, [135,225) portrait reverse and
				// [45,135) landscape reverse; below 45 or from 315 up is portrait normal. For
				// example, 300 gives landscape normal, 100 gives landscape reverse and 10 gives
				// portrait normal.
				if (orientation < 315 && orientation >= 45) {
					if (orientation < 315 && orientation >= 225) {
						if (mOrientation != DSDataHolder.ORIENTATION_LANDSCAPE_NORMAL) {
							mOrientation = DSDataHolder.ORIENTATION_LANDSCAPE_NORMAL;
						}
					} else {
						if (orientation < 225 && orientation >= 135) {
							if (mOrientation != DSDataHolder.ORIENTATION_PORTRAIT_REVERSE) {
								mOrientation = DSDataHolder.ORIENTATION_PORTRAIT_REVERSE;
							}
						} else {
							if (mOrientation != DSDataHolder.ORIENTATION_LANDSCAPE_REVERSE) {
								mOrientation = DSDataHolder.ORIENTATION_LANDSCAPE_REVERSE;
							}
						}
					}
				} else {
					if (mOrientation != DSDataHolder.ORIENTATION_PORTRAIT_NORMAL) {
						mOrientation = DSDataHolder.ORIENTATION_PORTRAIT_NORMAL;
					}
				}
			}
			if (previousOrientation != mOrientation) {
				String change = "Orientation changed from " + previousOrientation + " to " + mOrientation;
			}
		}

		public void setLastOrientation(int mLastPhotoOrientation) {
			this.mLastPhotoOrientation = mLastPhotoOrientation;
		}
	}

	@Override
	public void onPause() {
		// Detaches the camera from DSPreview before releasing it, then nulls mCamera so the
		// preview no longer holds a released camera.
		if (mCamera != null) {
            mCamera.stopPreview();
            mPreview.setCamera(null);
            mCamera.release();
            mCamera = null;
        }
		if (mOrientationListner != null) {
			mOrientationListner.disable();
		}
		super.onPause();
	}

	@Override
	public void onDestroy() {
	    super.onDestroy();
		if (mOrientationListner != null) {
			mOrientationListner.disable();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Opens camera 0. If that throws RuntimeException, a toast is shown and mCamera stays
		// null.
		if(Camera.getNumberOfCameras() > 0){
			try{
				mCamera = Camera.open(0);
				mCamera.startPreview();
		        mPreview.setCamera(mCamera);
	        } catch (RuntimeException ex) {
	        	Toast.makeText(mContext, "Camera Not Found.", Toast.LENGTH_LONG).show();
	        }
		}
		
		initOpenCV();
		// A new listener is created on each resume; the previous one was disabled in onPause.
		mOrientationListner = new OrientationListener(
				getApplicationContext());
		if (mOrientationListner.canDetectOrientation()) {
			mOrientationListner.enable();
		}
		// Shutter and mode buttons are re-enabled on every resume, and Cancel is disabled.
		enableButton(mBtnCameraShutter);
		enableButton(mBtnSingleShot);
		enableButton(mBtnMultiShot);
		disableButton(mBtnCancel, true);
		// In single-shot mode the toggle reapplies that mode's look and also releases any held
		// images.
		if (mDHolder.getShotMode() == DSDataHolder.SINGLE_SHOT_MODE) {
			toggleToSingleShot();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	/**
	 * Clears the holder, then calls the logout callback, which relies on one having been passed in
	 * the launching intent.
	 */
	public void cropLogout(View v) {
		mDHolder.releaseAll();
		mDHolder.getLogoutCallBackInterface().cropAARlogout(this);
	}

}
