/*
 * Reads a pin code and opens BranchdetailsActivity with it once the field is not empty. Setup
 * follows the branch menu: it sets the theme and an empty StrictMode VM policy, publishes a static
 * exitHandler that finishes on what == 0, and looks up views before attaching listeners.
 * EcollectHelper.COUNTER_CLASS is static and shared with other screens. It is started in onResume
 * and onPause and restarted on each user interaction. The back and home buttons open Home, while
 * the hardware back key returns to LocatebranchMainActivity.
 */
package com.solvavel.ecollectCF.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.ecollectCF.helper.EcollectHelper;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

public class LocatebyPincodeActivity extends Activity

{
	/* Variable Declaration */
	public Button locatebypincodebtn, next, reset, save, back, dashboard;
	/**
	 * Static so outside code can finish this screen with a what == 0 message. It points at the
	 * latest instance's handler.
	 */
	public static Handler exitHandler;
	private Handler ownExitHandler;
	/**
	 * Used as the alert title when validate rejects the input.
	 */
	public static final String FEATURENAME = "Locate Branch by Pincode";
	public static final String ERROR_MESS = "Error code : ";
	public final String TAG = "LocatebyPincodeActivity";

	public EditText pincodeedittext;
	public ToggleButton logOut;
	public ImageView myBankLogo;

	@Override
	public void onBackPressed() {
		// The back key returns to the branch menu, unlike the on-screen back button, which opens
		// Home.
		UiHelper.navigateTo(this, LocatebranchMainActivity.class, false);
		return;
	}

	@Override
	public void onResume() {
		super.onResume();
		// EcollectHelper.COUNTER_CLASS is started in onResume and onPause and restarted in
		// onUserInteraction on any touch or key.
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	@SuppressLint("HandlerLeak")
	public void onCreate(Bundle savedInstanceState) {
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pincodescreenmain);
		StrictMode.VmPolicy.Builder builder1 = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder1.build());

		/** Finishes this screen when a message with what == 0 arrives */
		exitHandler = ownExitHandler = new Handler() {
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0)
					finish();
			}
		};
		// initializeAllViews must run first, because clickListener uses every field it assigns.
		initializeAllViews();
		clickListener();
	}

	private void initializeAllViews() {
		// A missing or mistyped view is absorbed by this catch and leaves that field and the later
		// ones null. clickListener then stops attaching listeners at the first null field.
		try {
			logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
			pincodeedittext = (EditText) findViewById(R.id.pincodeedittext);

			back = (Button) findViewById(R.id.backbutton);
			save = (Button) findViewById(R.id.savebtn);
			dashboard = (Button) findViewById(R.id.homebutton);
			reset = (Button) findViewById(R.id.resetbtn);
			next = (Button) findViewById(R.id.nextbtn);
			locatebypincodebtn = (Button) findViewById(R.id.locatebypincodebtn);
			myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

		} catch (Exception e) {

		}
	}

	private void clickListener() {
		try {
			logOut.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CommonHelper.logout(LocatebyPincodeActivity.this);
				}
			});
			// The press is dimmed on ACTION_DOWN, which returns true so that ACTION_UP arrives.
			// Release opens Home and finishes this screen.
			back.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN:
						back.setAlpha(0.6f);
						break;

					case MotionEvent.ACTION_UP:
						back.setAlpha(1.0f);
						final Intent back = new Intent(LocatebyPincodeActivity.this, Home.class);
						startActivity(back);
						finish();
						break;

					default:
						return false;
					}
					return true;
				}
			});
			dashboard.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN:
						dashboard.setAlpha(0.6f);
						break;

					case MotionEvent.ACTION_UP:
						dashboard.setAlpha(1.0f);
						final Intent back = new Intent(LocatebyPincodeActivity.this, Home.class);
						startActivity(back);
						finish();
						break;

					default:
						return false;
					}
					return true;
				}
			});
			// These are dimmed and get no listener here.
			save.setAlpha(0.6f);
			next.setAlpha(0.6f);
			reset.setAlpha(0.6f);
			myBankLogo.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN:
						myBankLogo.setAlpha(0.6f);
						break;

					case MotionEvent.ACTION_UP:
						myBankLogo.setAlpha(1.0f);
						// When online, the URL opens in another app and this screen stays; when
						// offline, only an alert appears.
						if (CommonHelper.isOnline(getApplicationContext())) {
							final Intent myBankIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(EcollectConstants.MYBANK_URL));
							startActivity(myBankIntent);
						} else {
							CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), TAG,
									"Need internet connection to complete this action.");
						}

						break;

					default:
						return false;
					}
					return true;
				}
			});
			locatebypincodebtn.setOnClickListener(new View.OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(View arg0) {
					// validate shows its own alert on failure, so nothing else happens here.
					if (validate()) {
						Intent intent = new Intent(LocatebyPincodeActivity.this, BranchdetailsActivity.class);
						Bundle bundle = new Bundle();
						// The key "pincode" carries the mode value "pincode", and areapin carries
						// the raw text. For example, typing 560001 sends areapin "560001" with no
						// trimming or length check.
						bundle.putString("pincode", "pincode");
						bundle.putString("areapin", pincodeedittext.getText().toString());
						intent.putExtras(bundle);
						startActivity(intent);
						// Finishing here means that going back from BranchdetailsActivity does not
						// return to this form.
						finish();
					}
				}
			});

		} catch (Exception e) {

		}

	}

	// ------------------------------Validation
	// Method-------------------------------------------//
	public boolean validate() {
		// Only the empty string is rejected. Inputs such as " " or "12" pass and are sent
		// unchanged.
		String Pincode = pincodeedittext.getText().toString();
		if (Pincode == null || Pincode.equals("")) {
			CommonHelper.showCustomAlert(getApplicationContext(), getLayoutInflater(), FEATURENAME, "Please enter Pin code");
			return false;
		}
		return true;
	}

	@Override
	public void onUserInteraction() {
		// cancel runs before start so the counter is stopped and then started again on each touch
		// or key press.
		EcollectHelper.COUNTER_CLASS.cancel();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// replaces the default 'Back' button action
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
		EcollectHelper.COUNTER_CLASS.start();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Runs after super.onDestroy. The static field takes the helper's result for this
		// instance's handler.
		exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
	}

}
