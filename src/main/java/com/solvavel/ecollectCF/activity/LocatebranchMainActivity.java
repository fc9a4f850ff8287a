/*
 * Shows the branch-finder menu and sends each tap on to the next screen, opening a branch search
 * only when CommonHelper.isOnline reports a connection. onCreate applies the theme, the optional
 * FLAG_SECURE flag and an empty StrictMode VM policy. It then publishes a Handler in the static
 * exitHandler, looks up the views, and only after that attaches listeners, because clickListener
 * dereferences the fields that initializeAllViews fills. The near-me entry opens
 * BranchdetailsActivity with pincode set to "nearme", while the other two entries open their own
 * screens. The back key, the back button and the home button each lead to Home.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.solvavel.commons.helper.CommonHelper;
import com.solvavel.e2e.activity.converts.Home;
import com.solvavel.e2e.utils.AppUtils;
import com.solvavel.ecollectCF.constants.EcollectConstants;
import com.solvavel.encollect_ugro.R;

import unnamed.UiHelper;

/**
 * Branch-finder menu with three entries, search by location, near me and by pincode. Every button
 * that leaves this screen also finishes it.
 */
public class LocatebranchMainActivity extends Activity

{
	public Button back, save, dashboard, reset, next;

	public ToggleButton logOut;
	public ImageView myBankLogo;
	public RelativeLayout ByLocationLayout, NearMeLayout, ByPincodeLayout;
	/**
	 * Static so that code outside this activity can finish the screen by sending a message with
	 * what == 0. It holds the handler of the most recently created instance.
	 */
	public static Handler exitHandler;
	/**
	 * Kept per instance so that onDestroy can pass CommonHelper.releaseExitHandler the handler
	 * this instance published, even after a later instance has overwritten the static field.
	 */
	private Handler ownExitHandler;
	public final String TAG = "LocatebranchMainActivity";

	@Override
	public void onBackPressed() {
		// onKeyDown routes the hardware back key here as well, so both reach Home through
		// UiHelper.navigateTo.
		UiHelper.navigateTo(this, Home.class, false);
		return;
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	@SuppressLint("HandlerLeak")
	public void onCreate(Bundle savedInstanceState) {
		// setTheme runs before super.onCreate and setContentView so the layout inflates with
		// AppThemePurple. Because it comes after AppUtils.getTheme, it is the last theme set here.
		AppUtils.getTheme(this);
		setTheme(R.style.AppThemePurple);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.locatebranchmain);
		// FLAG_SECURE keeps the window out of screenshots and non-secure displays, and is applied
		// only when the constant is true.
		if (EcollectConstants.SCREENSHOT_DISABLE)
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
		// A builder with no detect or penalty calls produces an empty policy, so setVmPolicy
		// replaces any VM policy installed earlier in the process.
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
		// The order matters: clickListener reads the view fields that initializeAllViews assigns.
		initializeAllViews();
		clickListener();
	}

	@Override
	public void onDestroy() {
		// The static field takes whatever CommonHelper.releaseExitHandler returns, given this
		// instance's handler and the current static value.
		exitHandler = CommonHelper.releaseExitHandler(ownExitHandler, exitHandler);
		super.onDestroy();
	}

	private void initializeAllViews() {
		// findViewById returns null for an id missing from locatebranchmain, and a view of another
		// type throws ClassCastException. The catch absorbs that exception, so the remaining
		// fields stay null.
		try {
			logOut = (ToggleButton) findViewById(R.id.issuereceiptlogout);
			ByLocationLayout = (RelativeLayout) findViewById(R.id.bylocationRel);
			NearMeLayout = (RelativeLayout) findViewById(R.id.nearmeRel);
			ByPincodeLayout = (RelativeLayout) findViewById(R.id.bypincodeRel);

			back = (Button) findViewById(R.id.backbutton);
			save = (Button) findViewById(R.id.savebtn);
			dashboard = (Button) findViewById(R.id.homebutton);
			reset = (Button) findViewById(R.id.resetbtn);
			next = (Button) findViewById(R.id.nextbtn);
			myBankLogo = (ImageView) findViewById(R.id.mybanklogo);

		} catch (Exception e) {

		}
	}

	/**
	 * If any view field is null, the resulting exception is caught at the end, and none of the
	 * listeners after that point are attached.
	 */
	private void clickListener() {
		try {
			logOut.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CommonHelper.logout(LocatebranchMainActivity.this);
				}
			});
			// ACTION_DOWN must return true, otherwise the view receives no ACTION_UP. The press
			// dims the button to 0.6, and release restores it to 1.0 before navigating.
			back.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN:
						back.setAlpha(0.6f);
						break;

					case MotionEvent.ACTION_UP:
						back.setAlpha(1.0f);
						// This local Intent shadows the button field only from its declaration
						// onward, so the setAlpha call just above still reaches the button.
						final Intent back = new Intent(LocatebranchMainActivity.this, Home.class);
						startActivity(back);
						finish();
						break;

					default:
						// MOVE, CANCEL and other actions are not consumed, so a cancelled press
						// leaves the alpha at 0.6.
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
						final Intent back = new Intent(LocatebranchMainActivity.this, Home.class);
						startActivity(back);
						finish();
						break;

					default:
						return false;
					}
					return true;
				}
			});
			// These three buttons are only shown dimmed; no listener is attached to them here.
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
						// Opens EcollectConstants.MYBANK_URL through an ACTION_VIEW intent without
						// finishing, so returning comes back to this menu.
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

			ByLocationLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {

					// This case does nothing, but falling through to return true is what lets the
					// later ACTION_UP arrive.
					case MotionEvent.ACTION_DOWN:
						break;

					case MotionEvent.ACTION_UP:
						// When offline, an alert is shown and the screen stays open, with no
						// navigation.
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent intent = new Intent(LocatebranchMainActivity.this, LocatebranchByLocationActivity.class);
							startActivity(intent);
							finish();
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
			NearMeLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN:

						break;

					case MotionEvent.ACTION_UP:
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent intent1 = new Intent(LocatebranchMainActivity.this, BranchdetailsActivity.class);
							Bundle bundle1 = new Bundle();
							// LocatebyPincodeActivity uses the same key with the value "pincode"
							// plus an areapin extra; this entry adds no areapin.
							bundle1.putString("pincode", "nearme");
							intent1.putExtras(bundle1);
							startActivity(intent1);
							finish();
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
			ByPincodeLayout.setOnTouchListener(new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					switch (event.getAction()) {

					case MotionEvent.ACTION_DOWN:

						break;

					case MotionEvent.ACTION_UP:
						if (CommonHelper.isOnline(getApplicationContext())) {
							Intent intent = new Intent(LocatebranchMainActivity.this, LocatebyPincodeActivity.class);
							startActivity(intent);
							finish();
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

		} catch (Exception e) {

		}

	}

	/**
	 * Empty here, so unlike LocatebyPincodeActivity, touches and key presses do not restart
	 * EcollectHelper.COUNTER_CLASS on this screen.
	 */
	@Override
	public void onUserInteraction() {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// replaces the default 'Back' button action
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Consumes the back key by returning true, so the default finish never runs and
			// navigation goes through onBackPressed.
			onBackPressed();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}
}
